/*
 * Reflects the attributes of a structured SQL object type into an array of Field objects, kept per
 * instance in two caches: one for all attributes and one for published attributes only.
 * getDeclaredFields fills each cache through reflectFields, which takes attribute rows from the
 * subclass's getFieldInfo. When only published attributes are wanted, it drops those without a
 * JavaMap member name. It settles each attribute type's owner with one or two ALL_TYPES queries on
 * the default SQLJ connection. Fields collect in a static Vector shared by every instance, which
 * is copied out and then emptied. The nested iterators read query columns, and fieldInfo keeps one
 * row so rows can be passed to SqlType.reorder.
 */
package oracle.jpub.sqlrefl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.publish.JavaMap;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.Publisher;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;

/**
 * A class for reflecting on structured Object Types.
**/
public abstract class SqlTypeWithFields extends SqlType
{
   /**
    * Published-only attributes, null until the first successful getDeclaredFields(true); each
    * later call with true returns this same array.
    */
   private Field[] m_fieldsPublishedOnly;

   /**
    * All attributes whatever their publication, null until the first successful
    * getDeclaredFields(false).
    */
   private Field[] m_fields;

   /**
    * Scratch list shared by all instances: reflectFields appends Fields here and empties it just
    * before returning its array.
    */
   private static Vector theSqlFields = new Vector();

   // constructor
   public SqlTypeWithFields(SqlName name, int typecode, boolean external, SqlType parent)
      throws SQLException
   {
     super(name, typecode, external, parent);
   }

   // public interface method
   public Field[] getDeclaredFields(boolean publishedOnly)
      throws SQLException, JPubException
   {
      // The two caches fill independently, so one instance may run the database queries twice,
      // once for each flag value; if reflectFields throws, nothing is cached and the next call
      // tries again.
      if(publishedOnly)
      {
         if(m_fieldsPublishedOnly == null)
         {
            // one time reflection
            m_fieldsPublishedOnly = reflectFields(publishedOnly);
         }
         if(JavaOptions.DEBUG())
            System.out.println("[SqlTypeWithFields] getDeclaredFields: " + publishedOnly + ", " + m_fieldsPublishedOnly.length);

         return m_fieldsPublishedOnly;
      }
      else
      {
         if(m_fields == null)
         {
            // one time reflection
            m_fields = reflectFields(publishedOnly);
         }
         if(JavaOptions.DEBUG())
            System.out.println("[SqlTypeWithFields] getDeclaredFields: " + publishedOnly + ", " + m_fields.length);

         return m_fields;
      }
   }

   /**
    * Get field info for this schema object.
    */
   protected abstract fieldInfo[] getFieldInfo() throws SQLException;

   /**
    * Get field info for specified result set iterator.
    */
   protected fieldInfo[] getFieldInfo(fieldIter iter) throws SQLException
   {
      // The row count is unknown until the iterator is exhausted, so rows are gathered in a Vector
      // first and copied into an array afterwards.
      Vector vct = new Vector();
      while (iter.next())
         vct.addElement(new fieldInfo(iter));
      // No rows gives null rather than an empty array; reflectFields treats null as a type with no
      // attributes and returns a zero-length Field array.
      if (vct.size() == 0)
         return null;
      fieldInfo[] fi = new fieldInfo[vct.size()];
      for (int i=0; i<vct.size(); i++)
         fi[i] = (fieldInfo)vct.elementAt(i);
      // Each fieldInfo exposes FIELD_SEQUENCE through SEQUENCE() for SqlType.reorder, and the
      // result is cast back to a fieldInfo array.
      return (fieldInfo[])SqlType.reorder(fi);
   }

   // return the reflected fields
   private Field[]
      reflectFields(boolean publishedOnly) throws SQLException, JPubException
   {

      fieldInfo[] fi;
      int publicfields = 0;

      // Subclasses supply the rows, typically by running their own query and passing its iterator
      // to getFieldInfo(fieldIter).
      fi = getFieldInfo();
      if (fi != null)
      {
         /* Reflect only on the attributes. */

         for (int i=0; i<fi.length; i++)
         {
            try
            {
               // Counted before the work so that the unpublished branch can undo it; if a
               // SQLException is thrown after this line and handled by the Publisher, the handler
               // undoes the count, since no Field was added.
               publicfields++;    // tentatively

               int fieldNo = fi[i].FIELD_NO;

               // An attribute with no Java member name in a JavaMap built for this type is skipped
               // when only published fields are wanted, undoing the tentative count.
               if (publishedOnly && new JavaMap(this).getMemberName(fi[i].FIELD_NAME)==null)
                  publicfields--;
               else
               {
                  // Starts as the owner given in the attribute row; the lookups below may replace
                  // it.
                  String typeOwner = fi[i].FIELD_TYPE_OWNER;

                  fieldTypeIter ati = null;
                  try
                  {
                     java.sql.PreparedStatement stmt = null;
                     // Connection and execution context both come from the SQLJ default context,
                     // and the cast needs that context to be a ConnectionContextImpl.
                     java.sql.Connection conn = ((sqlj.runtime.ref.ConnectionContextImpl)sqlj.runtime.ref.DefaultContext.getDefaultContext()).getConnection();
                     ExecutionContext execCtxReflFld = ((sqlj.runtime.ref.ConnectionContextImpl)sqlj.runtime.ref.DefaultContext.getDefaultContext()).getExecutionContext();
                     String SqlStatementString;

                     // The first lookup checks that a non-predefined type with this name exists
                     // under the owner given in the row.
                     SqlStatementString = "SELECT OWNER FROM ALL_TYPES\n                  WHERE OWNER =  ?  AND TYPE_NAME =  ? \n                        AND PREDEFINED='NO'";
                     stmt = (conn).prepareStatement(SqlStatementString);
                     // A zero setting in the execution context means unset, so only nonzero
                     // limits, timeouts and fetch settings are copied onto the statement and the
                     // JDBC defaults stay otherwise.
                     if (execCtxReflFld.getMaxRows() != 0)
                        stmt.setMaxRows(execCtxReflFld.getMaxRows());
                     if (execCtxReflFld.getMaxFieldSize() != 0)
                         stmt.setMaxFieldSize(execCtxReflFld.getMaxFieldSize());
                     if (execCtxReflFld.getQueryTimeout() != 0)
                         stmt.setQueryTimeout(execCtxReflFld.getQueryTimeout());
                     if (execCtxReflFld.getFetchSize() != 0)
                         stmt.setFetchSize(execCtxReflFld.getFetchSize());
                     if (execCtxReflFld.getFetchDirection() != 0)
                         stmt.setFetchDirection(execCtxReflFld.getFetchDirection());
                     stmt.setString(1, typeOwner);
                     stmt.setString(2, fi[i].FIELD_TYPE_NAME);

                     ati = new fieldTypeIter(new sqlj.runtime.ref.JdbcRTResultSet(stmt.executeQuery(), stmt, null));

                     // No row under the given owner: that iterator is closed and the type is
                     // searched for by name alone, across all owners.
                     if (!ati.next())
                     {
                        if (ati != null) try { ati.close(); } catch (SQLException e) {/*ignore*/}
                        java.sql.PreparedStatement stmt2 = null;
                        java.sql.Connection conn2 = ((sqlj.runtime.ref.ConnectionContextImpl)sqlj.runtime.ref.DefaultContext.getDefaultContext()).getConnection();
                        ExecutionContext execCtxReflFld2 = ((sqlj.runtime.ref.ConnectionContextImpl)sqlj.runtime.ref.DefaultContext.getDefaultContext()).getExecutionContext();
                        String SqlStatementString2;

                        // With no ORDER BY the rows come in no set order, so if several owners
                        // have a type of this name, the owner taken is whichever row comes first.
                        SqlStatementString2 = "SELECT OWNER FROM ALL_TYPES\n                  WHERE TYPE_NAME =  ? \n                        AND PREDEFINED='NO'";
                        stmt2 = (conn2).prepareStatement(SqlStatementString2);
                        if (execCtxReflFld2.getMaxRows() != 0)
                           stmt2.setMaxRows(execCtxReflFld2.getMaxRows());
                        if (execCtxReflFld2.getMaxFieldSize() != 0)
                            stmt2.setMaxFieldSize(execCtxReflFld2.getMaxFieldSize());
                        if (execCtxReflFld2.getQueryTimeout() != 0)
                            stmt2.setQueryTimeout(execCtxReflFld2.getQueryTimeout());
                        if (execCtxReflFld2.getFetchSize() != 0)
                            stmt2.setFetchSize(execCtxReflFld2.getFetchSize());
                        if (execCtxReflFld2.getFetchDirection() != 0)
                            stmt2.setFetchDirection(execCtxReflFld2.getFetchDirection());
                        stmt2.setString(1, fi[i].FIELD_TYPE_NAME);

                        ati = new fieldTypeIter(new sqlj.runtime.ref.JdbcRTResultSet(stmt2.executeQuery(), stmt2, null));
                        // Example: the row names owner A, but type T exists only under owner B, so
                        // the second query yields B and typeOwner becomes B; if neither query
                        // finds a row, A is kept.
                        if (ati.next())
                            typeOwner = ati.OWNER();
                     }
                  }
                  finally
                  {
                     // Closes whichever iterator was opened last, after the first lookup or the
                     // fallback, even when a query throws.
                     if (ati != null) try { ati.close(); } catch (SQLException e) {/*ignore*/}
                  }

                  // The Field pairs the attribute name with the SqlType returned by
                  // SqlType.addPlsqlDBType, given the settled owner, the type name, subname and
                  // modifier, the PL/SQL package and method coordinates, and this as the enclosing
                  // type, plus the length, precision and scale, each of which may be null.
                  theSqlFields.addElement(new Field(fi[i].FIELD_NAME,
                                          SqlType.addPlsqlDBType(typeOwner, fi[i].FIELD_TYPE_NAME, fi[i].FIELD_TYPE_SUBNAME, fi[i].FIELD_TYPE_MOD, false,
fi[i].FIELD_PACKAGE_NAME, fi[i].FIELD_METHOD_NAME, fi[i].FIELD_METHOD_NO, fi[i].FIELD_SEQUENCE,
                                          this),
                                          fi[i].FIELD_DATA_LENGTH,fi[i].FIELD_DATA_PRECISION,fi[i].FIELD_DATA_SCALE));

                  if (JavaOptions.DEBUG())
                    System.out.println("[SqlTypeWithFields] reflectFields: " + typeOwner + "." + fi[i].FIELD_TYPE_NAME+" "+fi[i].FIELD_TYPE_MOD+" "+fi[i].FIELD_PACKAGE_NAME+" "+fi[i].FIELD_METHOD_NAME);
               }
            }
            catch (SQLException e)
            {
               // Without a Publisher the exception propagates, ending the whole reflection and
               // leaving the shared Vector as it is. With one, the tentative count is undone, the
               // handler is told, and the loop moves on to the next attribute.
               Publisher p = Publisher.getPublisher();
               if (p == null)
                  throw e;
               else
               {
                  publicfields--;
                  p.handleException(e);
               }
            }
         }
      }
      // Sized by publicfields, not by theSqlFields, so elements left over from an earlier
      // reflection could be returned if the shared vector was not emptied. Each skipped or failed
      // field leaves publicfields at the count of added Fields.
      Field[] theFields = new Field[publicfields];
      for (int j=0;j < publicfields;j++)
      {
         // Example: with three attributes where the second is unpublished, the count goes 1, then
         // 2 and back to 1, then 2, and the Vector holds the first and third Fields, so both are
         // copied in order.
         theFields[j] = (Field) theSqlFields.elementAt(j);
      }
      theSqlFields.removeAllElements(); // empty it out for the next reflection
      return theFields;
   }

   public static void
   sqlTypeInit()
   {
       // Replaces the shared Vector with a new empty one, discarding any Fields left by a
       // reflection that ended in an exception.
       theSqlFields = new Vector();
   }

   /**
   * Sqlj iterator to handle field_Type owner query
   */
   static class fieldTypeIter extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
   {
      /**
       * Iterator over the single OWNER column of the ALL_TYPES lookups.
       */
      public fieldTypeIter(sqlj.runtime.profile.RTResultSet rs) throws SQLException
      {
        super(rs);
      }

      /**
       * Field initializers run after super(rs) has set the result set, so the column index is
       * looked up by name once, when the iterator is built.
       */
      private int OWNERNdx = findColumn("OWNER");

      /**
       * Reads the current row, so it is only valid after next() has returned true.
       */
      public String OWNER() throws SQLException {
            ResultSet rs = getResultSet();

            return
                           rs.getString(OWNERNdx);
      }
   }

   /**
    * Named iterator over the attribute metadata query; every column below must be present in that
    * query's result.
    */
   static class fieldIter extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
   {
      public fieldIter(sqlj.runtime.profile.RTResultSet rs) throws SQLException
      {
        super(rs);
      }

      private int FIELD_NAMENdx              = findColumn("FIELD_NAME");
      private int FIELD_TYPE_NAMENdx         = findColumn("FIELD_TYPE_NAME");
      private int FIELD_TYPE_SUBNAMENdx      = findColumn("FIELD_TYPE_SUBNAME");
      private int FIELD_TYPE_OWNERNdx        = findColumn("FIELD_TYPE_OWNER");
      private int FIELD_TYPE_MODNdx          = findColumn("FIELD_TYPE_MOD");
      private int FIELD_METHOD_NAMENdx       = findColumn("FIELD_METHOD_NAME");
      private int FIELD_METHOD_NONdx         = findColumn("FIELD_METHOD_NO");
      private int FIELD_PACKAGE_NAMENdx      = findColumn("FIELD_PACKAGE_NAME");
      private int FIELD_SEQUENCENdx          = findColumn("FIELD_SEQUENCE");
      private int FIELD_DATA_LEVELNdx        = findColumn("FIELD_DATA_LEVEL");
      private int FIELD_DATA_LENGTHNdx       = findColumn("FIELD_DATA_LENGTH");
      private int FIELD_DATA_PRECISIONNdx    = findColumn("FIELD_DATA_PRECISION");
      private int FIELD_DATA_SCALENdx        = findColumn("FIELD_DATA_SCALE");
      private int FIELD_NONdx                = findColumn("FIELD_NO");

      /**
       * Nullable numeric columns: getInt gives 0 for SQL NULL, so wasNull is checked afterwards
       * and null is returned instead of 0.
       */
      public Integer FIELD_DATA_LENGTH() throws SQLException {
            ResultSet rs = getResultSet();
                  Integer __jPt = new Integer(rs.getInt(FIELD_DATA_LENGTHNdx));
                  if (rs.wasNull()) __jPt = null;
            return __jPt;
      }
      /**
       * This column is required: a SQL NULL raises SQLNullException rather than yielding 0, and
       * the same holds for FIELD_NO and FIELD_SEQUENCE.
       */
      public int FIELD_DATA_LEVEL() throws SQLException { ResultSet rs = getResultSet();
                  int __jPt = rs.getInt(FIELD_DATA_LEVELNdx);
                  if (rs.wasNull()) throw new SQLNullException();
            return __jPt;
      }
      public Integer FIELD_DATA_PRECISION() throws SQLException { ResultSet rs = getResultSet();
                  Integer __jPt = new Integer(rs.getInt(FIELD_DATA_PRECISIONNdx));
                  if (rs.wasNull()) __jPt = null;
            return __jPt;
      }
      public Integer FIELD_DATA_SCALE() throws SQLException { ResultSet rs = getResultSet();
                  Integer __jPt = new Integer(rs.getInt(FIELD_DATA_SCALENdx));
                  if (rs.wasNull()) __jPt = null;
            return __jPt;
      }
      /**
       * String columns return whatever getString gives, which is null for SQL NULL.
       */
      public String FIELD_METHOD_NAME() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_METHOD_NAMENdx);
      }
      public Integer FIELD_METHOD_NO() throws SQLException { ResultSet rs = getResultSet();
                  Integer __jPt = new Integer(rs.getInt(FIELD_METHOD_NONdx));
                  if (rs.wasNull()) __jPt = null;
            return __jPt;
      }
      public String FIELD_NAME() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_NAMENdx);
      }
      public int FIELD_NO() throws SQLException { ResultSet rs = getResultSet();
                  int __jPt = rs.getInt(FIELD_NONdx);
                  if (rs.wasNull()) throw new SQLNullException();
            return __jPt;
      }
      public String FIELD_PACKAGE_NAME() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_PACKAGE_NAMENdx);
      }
      public int FIELD_SEQUENCE() throws SQLException { ResultSet rs = getResultSet();
                  int __jPt = rs.getInt(FIELD_SEQUENCENdx);
                  if (rs.wasNull()) throw new SQLNullException();
            return __jPt;
      }
      public String FIELD_TYPE_MOD() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_TYPE_MODNdx);
      }
      public String FIELD_TYPE_NAME() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_TYPE_NAMENdx);
      }
      public String FIELD_TYPE_OWNER() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_TYPE_OWNERNdx);
      }
      public String FIELD_TYPE_SUBNAME() throws SQLException { ResultSet rs = getResultSet();

            return
                              rs.getString(FIELD_TYPE_SUBNAMENdx);
      }
   }

   /**
    * fieldInfo holds information about an object type's field.
    * Used by metadata queries.
    */
   class fieldInfo implements sequencedInfo
   {
      /**
       * Each row is copied into these fields so the iterator can move on; as an inner class, every
       * instance also holds a reference to its enclosing SqlTypeWithFields.
       */
      String  FIELD_NAME;
      String  FIELD_TYPE_NAME;
      String  FIELD_TYPE_SUBNAME;
      String  FIELD_TYPE_OWNER;
      String  FIELD_TYPE_MOD;
      String  FIELD_METHOD_NAME;
      Integer FIELD_METHOD_NO;
      String  FIELD_PACKAGE_NAME;
      int     FIELD_SEQUENCE;
      int     FIELD_DATA_LEVEL;
      Integer FIELD_DATA_LENGTH;
      Integer FIELD_DATA_PRECISION;
      Integer FIELD_DATA_SCALE;
      int     FIELD_NO;
      /**
       * Reads every column of the iterator's current row; a NULL in FIELD_SEQUENCE,
       * FIELD_DATA_LEVEL or FIELD_NO throws and ends getFieldInfo.
       */
      fieldInfo(fieldIter iter) throws SQLException
      {
         FIELD_NAME           = iter.FIELD_NAME();
         FIELD_TYPE_NAME      = iter.FIELD_TYPE_NAME();
         FIELD_TYPE_SUBNAME   = iter.FIELD_TYPE_SUBNAME();
         FIELD_TYPE_OWNER     = iter.FIELD_TYPE_OWNER();
         FIELD_TYPE_MOD       = iter.FIELD_TYPE_MOD();
         FIELD_METHOD_NAME    = iter.FIELD_METHOD_NAME();
         FIELD_METHOD_NO      = iter.FIELD_METHOD_NO();
         FIELD_PACKAGE_NAME   = iter.FIELD_PACKAGE_NAME();
         FIELD_SEQUENCE       = iter.FIELD_SEQUENCE();
         FIELD_DATA_LEVEL     = iter.FIELD_DATA_LEVEL();
         FIELD_DATA_LENGTH    = iter.FIELD_DATA_LENGTH();
         FIELD_DATA_PRECISION = iter.FIELD_DATA_PRECISION();
         FIELD_DATA_SCALE     = iter.FIELD_DATA_SCALE();
         FIELD_NO             = iter.FIELD_NO();
      }
      /**
       * Ordering key handed to SqlType.reorder through the sequencedInfo interface.
       */
      public int SEQUENCE() throws SQLException { return FIELD_SEQUENCE ; }
   }
}
