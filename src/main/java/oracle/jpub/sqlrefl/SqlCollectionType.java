/*
 * Finds the element type of a VARRAY or nested TABLE type, with its length, precision and scale.
 * getComponentType calls makeElementType, which runs the ALL_COLL_TYPES query of elementTypeIter
 * for this type's owner and name. It reads the first row through CollTypeIter and registers the
 * element type with addSqlDBType, passing this collection as parent. The length, precision and
 * scale fields are filled only as a side effect of that first read. When a publisher is running, a
 * SQL error yields UNKNOWN_TYPE.
 */
package oracle.jpub.sqlrefl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.publish.Publisher;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * A collection type (VARRAY or nested TABLE); its element type comes from ALL_COLL_TYPES.
 */
public class SqlCollectionType extends SqlType
{
  private SqlType m_elementType;

  /** Length, precision and scale of the element type; null where the dictionary gives none. */
  protected Integer m_elemTypeLength;
  protected Integer m_elemTypePrecision;
  protected Integer m_elemTypeScale;

  public SqlCollectionType(SqlName name, int typecode, boolean pubImplicitly, SqlType parent)
  {
    super(name, typecode, pubImplicitly, parent);
  }

  /**
   * The element type, read once.
   */
  public Type getComponentType() throws SQLException, JPubException
  {
    // Only a non-null result is cached: if the dictionary has no row, the query runs again on the
    // next call.
    if (m_elementType == null)
      m_elementType = makeElementType();
    return m_elementType;
  }

  /**
   * Iterator over the dictionary row describing the element type.
   */
  protected SqlCollectionTypeIterItf elementTypeIter() throws SQLException
  {
    // CollTypeIter looks up all ten column names when it is built, so the query supplies the
    // columns ALL_COLL_TYPES lacks as NULL or 0 constants.
    PreparedStatement stmt = prepare(
      "SELECT ELEM_TYPE_NAME, ELEM_TYPE_OWNER, ELEM_TYPE_MOD,\n"
      + "  NULL AS ELEM_TYPE_PACKAGE_NAME, NULL AS ELEM_TYPE_METHOD_NAME,\n"
      + "  NULL AS ELEM_TYPE_METHOD_NO, 0 AS ELEM_TYPE_SEQUENCE, LENGTH AS ELEM_TYPE_LENGTH,\n"
      + "  PRECISION AS ELEM_TYPE_PRECISION, SCALE AS ELEM_TYPE_SCALE\n"
      + "  FROM ALL_COLL_TYPES WHERE OWNER = ? AND TYPE_NAME = ?");
    stmt.setString(1, getSqlName().getSchemaName());
    stmt.setString(2, getSqlName().getTypeName());
    return new CollTypeIter(new JdbcRTResultSet(stmt.executeQuery(), stmt, null));
  }

  /**
   * Makes the element type from the first row of elementTypeIter.
   */
  protected SqlType makeElementType() throws SQLException, JPubException
  {
    SqlType result = null;
    CollTypeIter iter = null;
    try
    {
      // An override of elementTypeIter must still return a CollTypeIter, or this cast fails.
      iter = (CollTypeIter) elementTypeIter();
      // Only the first row is read; with no row, result stays null and the three element fields
      // keep their old values.
      if (iter.next())
      {
        m_elemTypeLength = iter.ELEM_TYPE_LENGTH();
        m_elemTypePrecision = iter.ELEM_TYPE_PRECISION();
        m_elemTypeScale = iter.ELEM_TYPE_SCALE();
        // The column values are read before addSqlDBType runs.
        result = addSqlDBType(iter.ELEM_TYPE_OWNER(), iter.ELEM_TYPE_NAME(), null,
                              iter.ELEM_TYPE_MOD(), false, this);
      }
    }
    catch (SQLException e)
    {
      // Without a publisher the exception propagates to the caller. With one, it is reported, and
      // UNKNOWN_TYPE is returned and cached by getComponentType.
      Publisher pub = Publisher.getPublisher();
      if (pub == null)
        throw e;
      pub.handleException(e);
      result = UNKNOWN_TYPE;
    }
    finally
    {
      // A failure while closing is ignored, so it cannot replace the result or an exception
      // already in flight.
      if (iter != null)
        try { iter.close(); } catch (SQLException e) { }
    }
    return result;
  }

  /**
   * Named iterator over the ALL_COLL_TYPES row of elementTypeIter.
   */
  static class CollTypeIter extends ResultSetIterImpl
    implements NamedIterator, SqlCollectionTypeIterItf
  {
    /**
     * Field initializers run after super(resultSet), so each index is resolved by name once,
     * against the wrapped result set.
     */
    private int ELEM_TYPE_NAMENdx = findColumn("ELEM_TYPE_NAME");
    private int ELEM_TYPE_OWNERNdx = findColumn("ELEM_TYPE_OWNER");
    private int ELEM_TYPE_MODNdx = findColumn("ELEM_TYPE_MOD");
    private int ELEM_TYPE_PACKAGE_NAMENdx = findColumn("ELEM_TYPE_PACKAGE_NAME");
    private int ELEM_TYPE_METHOD_NAMENdx = findColumn("ELEM_TYPE_METHOD_NAME");
    private int ELEM_TYPE_METHOD_NONdx = findColumn("ELEM_TYPE_METHOD_NO");
    private int ELEM_TYPE_SEQUENCENdx = findColumn("ELEM_TYPE_SEQUENCE");
    private int ELEM_TYPE_LENGTHNdx = findColumn("ELEM_TYPE_LENGTH");
    private int ELEM_TYPE_PRECISIONNdx = findColumn("ELEM_TYPE_PRECISION");
    private int ELEM_TYPE_SCALENdx = findColumn("ELEM_TYPE_SCALE");

    public CollTypeIter(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
    {
      super(resultSet);
    }

    private Integer integer(int ndx) throws SQLException
    {
      ResultSet rs = getResultSet();
      int v = rs.getInt(ndx);
      // wasNull separates SQL NULL from 0: a NULL LENGTH gives null, not an Integer of 0.
      return rs.wasNull() ? null : new Integer(v);
    }

    public String ELEM_TYPE_NAME() throws SQLException
    {
      return getResultSet().getString(ELEM_TYPE_NAMENdx);
    }

    public String ELEM_TYPE_OWNER() throws SQLException
    {
      return getResultSet().getString(ELEM_TYPE_OWNERNdx);
    }

    public String ELEM_TYPE_MOD() throws SQLException
    {
      return getResultSet().getString(ELEM_TYPE_MODNdx);
    }

    public String ELEM_TYPE_PACKAGE_NAME() throws SQLException
    {
      return getResultSet().getString(ELEM_TYPE_PACKAGE_NAMENdx);
    }

    public String ELEM_TYPE_METHOD_NAME() throws SQLException
    {
      return getResultSet().getString(ELEM_TYPE_METHOD_NAMENdx);
    }

    public Integer ELEM_TYPE_METHOD_NO() throws SQLException
    {
      return integer(ELEM_TYPE_METHOD_NONdx);
    }

    public int ELEM_TYPE_SEQUENCE() throws SQLException
    {
      // A primitive int cannot carry NULL, so NULL raises SQLNullException; the query always
      // supplies 0 here.
      int v = getResultSet().getInt(ELEM_TYPE_SEQUENCENdx);
      if (getResultSet().wasNull())
        throw new SQLNullException();
      return v;
    }

    public Integer ELEM_TYPE_LENGTH() throws SQLException
    {
      return integer(ELEM_TYPE_LENGTHNdx);
    }

    public Integer ELEM_TYPE_PRECISION() throws SQLException
    {
      return integer(ELEM_TYPE_PRECISIONNdx);
    }

    public Integer ELEM_TYPE_SCALE() throws SQLException
    {
      return integer(ELEM_TYPE_SCALENdx);
    }
  }
}
