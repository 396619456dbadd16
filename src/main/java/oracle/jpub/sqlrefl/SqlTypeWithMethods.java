/*
 * Builds, for one SQL object type read from the database, an array of Method descriptions by
 * walking row iterators that subclasses supply: one over the type's methods, and for each method
 * one over its result and one over its parameters. getDeclaredMethods reflects once per instance
 * and caches the array, and hasMethods goes through it. Each method must pass a name-only check by
 * the instance filter, then a full check in acceptMethod (the instance filter plus every filter
 * Publisher returns), and finally must map to a Java member name through JavaMap. Accepted methods
 * are staged in a static vector shared by all instances, which reflectMethods copies out and
 * clears; sqlTypeInit replaces the static vectors.
 */
package oracle.jpub.sqlrefl;

import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.publish.JavaMap;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.MethodFilter;
import oracle.jpub.publish.Publisher;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Subclasses decide where the method, parameter and result rows come from by implementing the
 * three abstract iterator factories; the reflection loop, filtering and caching live here.
 */
public abstract class SqlTypeWithMethods extends SqlTypeWithFields{
    /**
     * Consulted twice per method: first with only the name and isRaw true, then inside
     * acceptMethod with the full Method and isRaw false. When null, the name check passes every
     * name.
     */
    protected MethodFilter m_methodFilter = null;
    /**
     * Filled on the first getDeclaredMethods call. It stays null if reflection throws, so the next
     * call runs reflection again.
     */
    private Method[]       m_methods;
    private Field[]        m_fields;

    private static Vector  theSqlFields        = new Vector();
    /**
     * Staging area that each reflectMethods call appends to and clears before returning. The final
     * copy reads from index 0, so it relies on the vector being empty when a call starts.
     */
    private static Vector  theMethods          = new Vector();
  
    public SqlTypeWithMethods(SqlName sqlName, int typecode,
                              boolean pubImplicitly, SqlType parentType, MethodFilter methodFilter)
        throws SQLException
    {
        super( sqlName, typecode, pubImplicitly, parentType);
        m_methodFilter = methodFilter;
    }

    // default reflection method chooser. Can be overridden by a subclass to
    // provide a more specific reflection method chooser
    protected boolean acceptMethod(Method m, boolean isRaw)
    {

      // Results are combined with a logical AND, so a method is accepted only if the instance
      // filter (when set) and every publisher filter accept it. Because && short-circuits, once
      // one filter rejects, the later publisher filters are not called. For example, if the
      // instance filter returns false, no publisher filter sees the method.
      boolean accepted = true;
      MethodFilter[] publisherFilters = null;

      if (m_methodFilter != null)
      {
        accepted = m_methodFilter.acceptMethod(m, isRaw);
      }
  
      // A null array from getMethodFilters means there are no extra filters. Both branches return
      // the same value.
      if ((publisherFilters = Publisher.getMethodFilters()) != null)
      {
        for (int i = 0; i < publisherFilters.length; i++)
        {
          accepted = accepted && publisherFilters[i].acceptMethod(m, isRaw);
        }

        return accepted;
      }
      else
      {
        return accepted;
      }
        
    }
  
    // returns the methods for a type
    public Method[] getDeclaredMethods() throws SQLException, JPubException
    {
        // An empty array is cached too, since only null triggers reflection. A type with no
        // methods is therefore queried once.
        if (m_methods != null)
            return m_methods;
        
        m_methods = reflectMethods(getSqlName());
        return m_methods;
    }

    /**
     * Supplies one row per method of the type. reflectMethods reads METHOD_NAME, METHOD_NO,
     * METHOD_TYPE, PARAMETERS and RESULTS from each row and closes the iterator in a finally
     * block.
     */
    protected abstract methodIter getMethodIter(String schemaName, String typeName)
        throws SQLException;

    /**
     * Returns the parameter rows of one method, identified by name and number so that overloads
     * sharing a name stay apart. reflectMethods reads at most PARAMETERS rows from it.
     */
    protected abstract paramIterItf getParamIter(String schemaName, String typeName,
                                              String methodName, Integer methodNo)
        throws SQLException;

    /**
     * Returns the rows describing one method's return value. Only the first row is used.
     */
    protected abstract resultIterItf getResultIter(String schemaName, String typeName,
                                                   String methodName, Integer methodNo)
        throws SQLException;

    public boolean hasMethods()
        throws SQLException, JPubException
    {
        // Triggers reflection on the first call, so it can throw whatever getDeclaredMethods
        // throws.
        return getDeclaredMethods().length > 0;
    }

    // reflects methods of a type and adds them to theMethods
    // iterates through the method list of the type found in the database and builds new
    // Method's for accepted methods
    private Method[] reflectMethods(SqlName sqlName)
        throws SQLException, JPubException
    {
      // Runs one method query for the type, builds a Method for each row that survives the filters
      // and JavaMap, and returns them in query order. Each iterator is closed in a finally block
      // with close errors ignored, so a close failure cannot replace an exception raised by the
      // body.
      String schemaName = sqlName.getSchemaName();
      String typeName = sqlName.getTypeName();

      if (JavaOptions.DEBUG())
        System.out.println(
          "[SqlTypeWithMethods] reflecMethods <" + schemaName + ", " + typeName + ">");
        
      // Counts rows that passed the name check, minus later rejections. At the end it equals the
      // number of Methods appended to theMethods during this call, which sizes the returned array.
      int methodsAdded = 0;
      methodIter rtMethodIter = null;

      try {
        rtMethodIter = getMethodIter(schemaName, typeName);
        // run through the method list from the resultSetIterator
        // build new method objects for accepted methods, plus return types and check param
        // adds new built method objects to theMethods

        while (rtMethodIter.next())
        {
          String methodName = rtMethodIter.METHOD_NAME();
          Integer methodNo = rtMethodIter.METHOD_NO();

          // The probe Method carries only the name, flags -1 and isRaw true. This lets the filter
          // reject a method before any result or parameter query runs for it.
          boolean nameAccepted = true;
              
          // check if the method should be reflected
          // the only info we have is the name - no class object yet

          if (m_methodFilter != null)
            nameAccepted = m_methodFilter.acceptMethod(
                        new Method(methodName, null, -1, null, null, null, null), true);
          if (!nameAccepted)
          {
            if (JavaOptions.DEBUG())
              System.out.println("[SqlTypeWithMethods] Method <" + methodName + "> not approved.");
            continue;
          }
          // now we know that method should be reflected, start constructing
          // the method object to add it to theMethods
          methodsAdded++;

          // method flags: public, with MAP / ORDER marker bits
          int methodFlags = Modifier.PUBLIC;
          // Modifier.PUBLIC is 1. MAP toggles the top bit, giving 0x80000001, and ORDER gives
          // 0x40000001. Any other method type leaves the flags at 1.
          String methodType = rtMethodIter.METHOD_TYPE();
          if (methodType.equals("MAP")) methodFlags ^= 0x80000000;
          else if (methodType.equals("ORDER")) methodFlags ^= 0x40000000;
          // Stays null when RESULTS is 0, when the result iterator has no row, or when the type
          // lookup fails and a publisher handles the error.
          SqlType retType = null;
          
          // Select RESULTS
          if (rtMethodIter.RESULTS() > 0)
          {
            resultIterItf rtResultIter = null;

            // got a result use method "getResultIter" from this class
            try {
              rtResultIter = getResultIter(schemaName, typeName, methodName, methodNo);

              // Only the first result row is read; any further rows are ignored.
              if (rtResultIter.next())
              {
                try {
                  retType = SqlType.addPlsqlDBType(
                    rtResultIter.RESULT_TYPE_OWNER(), rtResultIter.RESULT_TYPE_NAME(),
                    rtResultIter.RESULT_TYPE_SUBNAME(), rtResultIter.RESULT_TYPE_MOD(),
                    rtResultIter.NCHAR_FORM_OF_USE(), typeName, rtResultIter.METHOD_NAME(),
                    rtResultIter.METHOD_NO(), rtResultIter.SEQUENCE(), this);
                }
                catch (SQLException e) {
                  // With a Publisher present, the error goes to handleException and reflection
                  // continues with retType still null. Without one, the exception is rethrown and
                  // the enclosing finally blocks close both open iterators.
                  Publisher publisher = Publisher.getPublisher();
                  if (publisher == null)
                    throw e;                // no publisher - throw
                  else
                    publisher.handleException(e);// handle exception
                }
              }
            }
            finally
            {
              try {
                // A close failure is swallowed so that it neither hides an exception from the
                // lookup above nor stops the remaining methods.
                if (rtResultIter != null) rtResultIter.close();
              }
              catch (SQLException e) { }
            }
          }
          
          // now get the parameters
          int parameters = rtMethodIter.PARAMETERS();
          Vector paramClasses = new Vector();
          Vector paramNames = new Vector();
          Vector paramModes = new Vector();
          // When the count is 0, no parameter query runs and the method gets empty parameter
          // arrays.
          if (parameters > 0)
          {
            paramIterItf rtParamIter = null;
            try {
              rtParamIter = getParamIter(schemaName, typeName, methodName, methodNo);

              // Reads up to PARAMETERS rows and stops early when the iterator runs out. For
              // example, with PARAMETERS 3 and only two rows returned, len below becomes 2.
              for (int idx = 0; idx < parameters; idx++)
              {
                if (rtParamIter.next() == false)
                  break;

                // All three vectors must stay the same length for the copy below, so every value
                // is read before any is added. A parameter whose lookup fails and whose error a
                // publisher handles is left out of all three vectors.
                try {
                  String paramName = rtParamIter.PARAM_NAME();
          
                  // parameter modes: 1 = IN, 2 = OUT, 3 = IN OUT
                  String dirFlag = rtParamIter.PARAM_MODE();
                  // A null mode and any text other than exactly IN or OUT both map to
                  // Method.INOUT.
                  Integer paramMode = new Integer(dirFlag == null ? Method.INOUT :
                    (dirFlag.equals("IN") ? Method.IN :
                    (dirFlag.equals("OUT") ? Method.OUT : Method.INOUT)));
                  SqlType paramType = SqlType.addPlsqlDBType(
                    rtParamIter.PARAM_TYPE_OWNER(), rtParamIter.PARAM_TYPE_NAME(),
                    rtParamIter.PARAM_TYPE_SUBNAME(), rtParamIter.PARAM_TYPE_MOD(),
                    rtParamIter.NCHAR_FORM_OF_USE(), typeName, rtParamIter.METHOD_NAME(),
                    rtParamIter.METHOD_NO(), rtParamIter.SEQUENCE(), this);
                  paramNames.addElement(paramName);
                  paramModes.addElement(paramMode);
                  paramClasses.addElement(paramType);
                }
                catch (SQLException e) {
                  // This is the same rule as for the result type: with a publisher, the failed
                  // parameter is dropped and the loop moves to the next row.
                  Publisher publisher = Publisher.getPublisher();
                  if (publisher == null)
                    throw e;                // no publisher - throw
                  else
                    publisher.handleException(e);// handle exception
                }
              }
            }
            finally
            {
              try {
      	        // Close errors are ignored here for the same reason as for the result iterator.
      	        if (rtParamIter != null) rtParamIter.close();
              }
              catch (SQLException e) { }
            }
          }
          
          // store temporary classes to real classes
          int len = paramClasses.size();
          // The three arrays are filled at the same index, so pclasses[i], pnames[i] and pmodes[i]
          // describe one parameter, in iterator order.
          Type [] pclasses = new Type[len];
          String[] pnames = new String[len];
          int[] pmodes    = new int[len];
          for( int i=0; i<len; i++ )
          {
            pclasses[i] = (Type)paramClasses.elementAt(i);
            pnames[i]   = (String)paramNames.elementAt(i);
            pmodes[i]   = ((Integer)paramModes.elementAt(i)).intValue();
          }
          // everything selected, add the complete method to the vector
          Method m = new Method( methodName, methodNo, methodFlags, retType, pclasses, pnames, pmodes);
          // This is the second filter pass, now with the return type, parameters and flags known.
          // The instance filter runs again here, this time with isRaw false.
          if (acceptMethod(m, false))
          {
            // A JavaMap for this type is asked for the method's Java member name. A null result
            // means the name has no mapping, so the method is dropped and the counter rolled back.
            if((new JavaMap(this)).getMemberName(methodName) == null)
            {
              // abort method reflection if oracle methodName can't be mapped to a Javaname
              methodsAdded--;
              if (JavaOptions.DEBUG())
                System.out.println("SqlTypeWithMethods: Method <" + methodName + "> rejected");
            }
            else
            {
              // Only here does a Method enter the shared staging vector, matching the single path
              // on which methodsAdded is not decremented.
              theMethods.addElement(m);
              if (JavaOptions.DEBUG())
                System.out.println("SqlTypeWithMethods: Method <" + methodName + "> accepted");
            }
          }
          else
          {
            // Filter rejection undoes the increment made after the name check.
            methodsAdded--;
            if (JavaOptions.DEBUG())
              System.out.println("SqlTypeWithMethods: Method <" + methodName + "> rejected");
          }
        }
      }
      finally {
        try {
          // Closing in this outer finally releases the method iterator both after normal
          // completion and when a per-method exception escapes the loop.
          if (rtMethodIter != null) rtMethodIter.close();
        }
        catch (SQLException e) {}
      }
        
      // convert internal vectors to array & return
      Method[] methods = new Method[methodsAdded];
      // Copies the first methodsAdded entries, which are exactly those staged by this call.
      // Clearing afterwards leaves the vector empty for the next call on this or any other
      // instance.
      for (int i = 0; i < methodsAdded; i++)
        methods[i] = (Method)theMethods.elementAt(i);
      theMethods.removeAllElements();
      return methods;
    }
    
    /**
     * Replaces both static vectors with new empty ones, discarding anything staged before.
     */
    public static void sqlTypeInit()
    {
        theMethods    = new Vector();
        theSqlFields  = new Vector();
    }

    /**
     * A SQLJ named iterator over method rows, whose columns are located by name rather than by
     * position.
     */
    static class methodIter extends ResultSetIterImpl implements NamedIterator
    {
        public methodIter(sqlj.runtime.profile.RTResultSet resultSet)
            throws SQLException
        {
            super(resultSet);
        }
        
        /**
         * Field initializers run after super(resultSet) returns, so each index is resolved once
         * against the wrapped result set. Every named column must therefore be present in the
         * query.
         */
        private int METHOD_NAMENdx = findColumn("METHOD_NAME");
        private int METHOD_NONdx = findColumn("METHOD_NO");
        private int METHOD_TYPENdx = findColumn("METHOD_TYPE");
        private int PARAMETERSNdx = findColumn("PARAMETERS");
        private int RESULTSNdx = findColumn("RESULTS");

        public String METHOD_NAME() throws SQLException
        {
            return getResultSet().getString(METHOD_NAMENdx);
        }

        /**
         * getInt yields 0 for SQL NULL, so wasNull, checked right after the read, tells a real 0
         * from NULL and maps NULL to null.
         */
        public Integer METHOD_NO() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(METHOD_NONdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public String METHOD_TYPE() throws SQLException
        {
            return getResultSet().getString(METHOD_TYPENdx);
        }

        /**
         * An int return cannot express NULL, so a NULL count throws SQLNullException. This call
         * sits outside the per-method handlers, so the exception leaves reflectMethods.
         */
        public int PARAMETERS() throws SQLException
        {
            int recVal = getResultSet().getInt(PARAMETERSNdx);
            if (getResultSet().wasNull())
                throw new SQLNullException();
            return recVal;
        }

        /**
         * A NULL count raises SQLNullException in the same way. Any value above 0 makes
         * reflectMethods query the result iterator.
         */
        public int RESULTS() throws SQLException
        {
            int recVal = getResultSet().getInt(RESULTSNdx);
            if (getResultSet().wasNull())
                throw new SQLNullException();
            return recVal;
        }
    }

    /**
     * Holds the two calls reflectMethods needs to advance and release an iterator. This lets
     * getParamIter and getResultIter return implementations not based on ResultSetIterImpl.
     */
    public interface IterItf
    {
        public boolean next()
            throws SQLException;

        public void close()
            throws SQLException;
    }

    /**
     * Accessors for a parameter row. reflectMethods uses PARAM_NAME, PARAM_MODE, the PARAM_TYPE_*
     * columns, NCHAR_FORM_OF_USE, METHOD_NAME, METHOD_NO and SEQUENCE to resolve each parameter
     * type.
     */
    public interface paramIterItf extends IterItf
    {
        public Integer DATA_LENGTH()                  throws SQLException;
        public Integer DATA_PRECISION()               throws SQLException;
        public Integer DATA_SCALE()                   throws SQLException;
        public String  METHOD_NAME()                  throws SQLException;
        public Integer METHOD_NO()                    throws SQLException;
        public boolean NCHAR_FORM_OF_USE()            throws SQLException;
        public String  PARAM_MODE()                   throws SQLException;
        public String  PARAM_NAME()                   throws SQLException;
        public String  PARAM_NO()                     throws SQLException;
        public String  PARAM_TYPE_MOD()               throws SQLException;
        public String  PARAM_TYPE_NAME()              throws SQLException;
        public String  PARAM_TYPE_OWNER()             throws SQLException;
        public String  PARAM_TYPE_SUBNAME()           throws SQLException;
        public int     SEQUENCE()                     throws SQLException;
    }

    /**
     * Result-set-backed implementation of paramIterItf. As in methodIter, column indices are
     * resolved once by name, and nullable numbers come back as Integer.
     */
    static class paramIter extends ResultSetIterImpl implements NamedIterator, paramIterItf
    {
        public paramIter(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
        {
            super( resultSet );
        }

        private  int PARAM_NAMENdx        = findColumn("PARAM_NAME");
        private  int PARAM_NONdx          = findColumn("PARAM_NO");
        private  int PARAM_MODENdx        = findColumn("PARAM_MODE");
        private  int PARAM_TYPE_MODNdx    = findColumn("PARAM_TYPE_MOD");
        private  int PARAM_TYPE_OWNERNdx  = findColumn("PARAM_TYPE_OWNER");
        private  int PARAM_TYPE_NAMENdx   = findColumn("PARAM_TYPE_NAME");
        private  int PARAM_TYPE_SUBNAMENdx= findColumn("PARAM_TYPE_SUBNAME");
        private  int NCHAR_FORM_OF_USENdx = findColumn("NCHAR_FORM_OF_USE");
        private  int METHOD_NAMENdx       = findColumn("METHOD_NAME");
        private  int METHOD_NONdx         = findColumn("METHOD_NO");
        private  int SEQUENCENdx          = findColumn("SEQUENCE");
        private  int DATA_LENGTHNdx       = findColumn("DATA_LENGTH");
        private  int DATA_PRECISIONNdx    = findColumn("DATA_PRECISION");
        private  int DATA_SCALENdx        = findColumn("DATA_SCALE");

        /**
         * A NULL length returns null rather than the 0 that getInt reports.
         */
        public Integer DATA_LENGTH() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(DATA_LENGTHNdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public Integer DATA_PRECISION() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(DATA_PRECISIONNdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public Integer DATA_SCALE() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(DATA_SCALENdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public String METHOD_NAME() throws SQLException
        {
            return getResultSet().getString(METHOD_NAMENdx);
        }

        public Integer METHOD_NO() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(METHOD_NONdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        /**
         * getBoolean reports false for NULL, so wasNull is checked afterwards, and NULL raises
         * SQLNullException instead of silently meaning false.
         */
        public boolean NCHAR_FORM_OF_USE() throws SQLException
        {
            boolean recVal = getResultSet().getBoolean(NCHAR_FORM_OF_USENdx);
            if (getResultSet().wasNull())
                throw new SQLNullException();
            return recVal;
        }

        public String PARAM_MODE() throws SQLException
        {
            return getResultSet().getString(PARAM_MODENdx);
        }

        public String PARAM_NAME() throws SQLException
        {
            return getResultSet().getString(PARAM_NAMENdx);
        }

        /**
         * PARAM_NO is read as a String, unlike METHOD_NO, which is read as an Integer.
         */
        public String PARAM_NO() throws SQLException
        {
            return getResultSet().getString(PARAM_NONdx);
        }

        public String PARAM_TYPE_MOD() throws SQLException
        {
            return getResultSet().getString(PARAM_TYPE_MODNdx);
        }

        public String PARAM_TYPE_NAME() throws SQLException
        {
            return getResultSet().getString(PARAM_TYPE_NAMENdx);
        }

        public String PARAM_TYPE_OWNER() throws SQLException
        {
            return getResultSet().getString(PARAM_TYPE_OWNERNdx);
        }

        public String PARAM_TYPE_SUBNAME() throws SQLException
        {
            return getResultSet().getString(PARAM_TYPE_SUBNAMENdx);
        }

        /**
         * SEQUENCE is passed to addPlsqlDBType with the owner and names. A NULL SEQUENCE throws,
         * since an int cannot hold it.
         */
        public int SEQUENCE() throws SQLException
        {
            int recVal = getResultSet().getInt(SEQUENCENdx);
            if (getResultSet().wasNull())
                throw new SQLNullException();
            return recVal;
        }
    }

    /**
     * Accessors for a result row. reflectMethods reads the RESULT_TYPE_* columns,
     * NCHAR_FORM_OF_USE, METHOD_NAME, METHOD_NO and SEQUENCE from the first row only.
     */
    public interface resultIterItf extends IterItf
    {
        public Integer DATA_LENGTH()                  throws SQLException;
        public Integer DATA_PRECISION()               throws SQLException;
        public Integer DATA_SCALE()                   throws SQLException;
        public String METHOD_NAME()                   throws SQLException;
        public Integer METHOD_NO()                    throws SQLException;
        public boolean NCHAR_FORM_OF_USE()            throws SQLException;
        public String RESULT_TYPE_MOD()               throws SQLException;
        public String RESULT_TYPE_NAME()              throws SQLException;
        public String RESULT_TYPE_OWNER()             throws SQLException;
        public String RESULT_TYPE_SUBNAME()           throws SQLException;
        int SEQUENCE()                                throws SQLException;
    }

    /**
     * Result-set-backed implementation of resultIterItf. Its column indices are resolved in field
     * initializers, after the superclass constructor has wrapped the result set.
     */
    static class resultIter extends ResultSetIterImpl implements NamedIterator, resultIterItf
    {
        public resultIter(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
        {
            super( resultSet );
        }

        private   int RESULT_TYPE_MODNdx    = findColumn("RESULT_TYPE_MOD");
        private   int RESULT_TYPE_OWNERNdx  = findColumn("RESULT_TYPE_OWNER");
        private   int RESULT_TYPE_NAMENdx   = findColumn("RESULT_TYPE_NAME");
        private   int RESULT_TYPE_SUBNAMENdx= findColumn("RESULT_TYPE_SUBNAME");
        private   int NCHAR_FORM_OF_USENdx  = findColumn("NCHAR_FORM_OF_USE");
        private   int METHOD_NAMENdx        = findColumn("METHOD_NAME");
        private   int METHOD_NONdx          = findColumn("METHOD_NO");
        private   int SEQUENCENdx           = findColumn("SEQUENCE");
        private   int DATA_LENGTHNdx        = findColumn("DATA_LENGTH");
        private   int DATA_PRECISIONNdx     = findColumn("DATA_PRECISION");
        private   int DATA_SCALENdx         = findColumn("DATA_SCALE");

        public Integer DATA_LENGTH() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(DATA_LENGTHNdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public Integer DATA_PRECISION() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(DATA_PRECISIONNdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public Integer DATA_SCALE() throws SQLException
        {
            Integer recVal = new Integer(getResultSet().getInt(DATA_SCALENdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public String METHOD_NAME() throws SQLException
        {
            return getResultSet().getString(METHOD_NAMENdx);
        }

        public Integer METHOD_NO() throws SQLException
        {
            // NULL maps to null, matching the nullable Integer that addPlsqlDBType receives as the
            // method number.
            Integer recVal = new Integer(getResultSet().getInt(METHOD_NONdx));
            if (getResultSet().wasNull())
                recVal = null;
            return recVal;
        }

        public boolean NCHAR_FORM_OF_USE() throws SQLException
        {
            // As in paramIter, a NULL flag throws SQLNullException rather than being read as
            // false.
            boolean recVal = getResultSet().getBoolean(NCHAR_FORM_OF_USENdx);
            if (getResultSet().wasNull())
                throw new SQLNullException();
            return recVal;
        }

        public String RESULT_TYPE_MOD() throws SQLException
        {
            return getResultSet().getString(RESULT_TYPE_MODNdx);
        }

        public String RESULT_TYPE_NAME() throws SQLException
        {
            return getResultSet().getString(RESULT_TYPE_NAMENdx);
        }

        public String RESULT_TYPE_OWNER() throws SQLException
        {
            return getResultSet().getString(RESULT_TYPE_OWNERNdx);
        }

        public String RESULT_TYPE_SUBNAME() throws SQLException
        {
            return getResultSet().getString(RESULT_TYPE_SUBNAMENdx);
        }

        public int SEQUENCE() throws SQLException
        {
            // A NULL sequence throws, so an int is always returned to addPlsqlDBType.
            int recVal = getResultSet().getInt(SEQUENCENdx);
            if (getResultSet().wasNull())
                throw new SQLNullException();
            return recVal;
        }
    }
}
