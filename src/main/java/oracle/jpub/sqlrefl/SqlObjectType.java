/*
 * Reads an object type's own attributes and methods from the data dictionary views, on the default
 * context's connection through prepare. Each query binds the owner and the type name, and the
 * method queries also bind the method name and number. The query renames its columns to shared
 * names and fills missing ones with NULL or constants, so the generic field, method, parameter and
 * result iterators can read the rows. getFieldInfo consumes and closes its iterator itself. The
 * method, parameter and result iterators are returned open for the caller to read.
 */
package oracle.jpub.sqlrefl;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.jpub.publish.MethodFilter;

import sqlj.runtime.ref.JdbcRTResultSet;

/**
 * A SQL object type: its attributes come from ALL_TYPE_ATTRS, its methods from
 * ALL_TYPE_METHODS, ALL_METHOD_PARAMS and ALL_METHOD_RESULTS. Inherited attributes and methods
 * belong to the supertype.
 */
public class SqlObjectType extends SqlTypeWithMethods
{
  /**
   * Public types read from ALL_TYPES get the STRUCT type code.
   */
  public SqlObjectType(SqlName name, SqlType parent, MethodFilter filter) throws SQLException
  {
    this(name, STRUCT, parent, filter);
  }

  /**
   * Lets a subclass pass its own type code, as the opaque type does with OPAQUE.
   */
  protected SqlObjectType(SqlName name, int typecode, SqlType parent, MethodFilter filter)
    throws SQLException
  {
    super(name, typecode, true, parent, filter);
  }

  protected fieldInfo[] getFieldInfo() throws SQLException
  {
    // INHERITED = 'NO' leaves inherited attributes to the supertype, whose fields getFields puts
    // first. Columns an attribute lacks are NULL, and its data level is 0.
    PreparedStatement stmt = prepare(
      "SELECT ATTR_NAME AS FIELD_NAME, ATTR_TYPE_NAME AS FIELD_TYPE_NAME,\n"
      + "  NULL AS FIELD_TYPE_SUBNAME, ATTR_TYPE_OWNER AS FIELD_TYPE_OWNER,\n"
      + "  ATTR_TYPE_MOD AS FIELD_TYPE_MOD, NULL AS FIELD_METHOD_NAME,\n"
      + "  NULL AS FIELD_METHOD_NO, NULL AS FIELD_PACKAGE_NAME, ATTR_NO AS FIELD_SEQUENCE,\n"
      + "  0 AS FIELD_DATA_LEVEL, LENGTH AS FIELD_DATA_LENGTH,\n"
      + "  PRECISION AS FIELD_DATA_PRECISION, SCALE AS FIELD_DATA_SCALE, ATTR_NO AS FIELD_NO\n"
      + "  FROM ALL_TYPE_ATTRS WHERE OWNER = ? AND TYPE_NAME = ? AND INHERITED = 'NO'\n"
      + "  ORDER BY ATTR_NO");
    stmt.setString(1, getSqlName().getSchemaName());
    stmt.setString(2, getSqlName().getTypeName());
    fieldIter iter = new fieldIter(new JdbcRTResultSet(stmt.executeQuery(), stmt, null));
    // The iterator, and with it the statement, is closed even when reading the rows throws.
    try
    {
      return getFieldInfo(iter);
    }
    finally
    {
      iter.close();
    }
  }

  protected methodIter getMethodIter(String schemaName, String typeName) throws SQLException
  {
    PreparedStatement stmt = prepare(
      "SELECT METHOD_NAME, METHOD_NO, METHOD_TYPE, PARAMETERS, RESULTS\n"
      + "  FROM ALL_TYPE_METHODS WHERE OWNER = ? AND TYPE_NAME = ? AND INHERITED = 'NO'\n"
      + "  ORDER BY METHOD_NO");
    stmt.setString(1, schemaName);
    stmt.setString(2, typeName);
    // The result set and statement stay open inside the returned iterator.
    return new methodIter(new JdbcRTResultSet(stmt.executeQuery(), stmt, null));
  }

  protected paramIterItf getParamIter(String schemaName, String typeName, String methodName,
                                      Integer methodNo) throws SQLException
  {
    // SEQUENCE is PARAM_NO, so reorder keeps the declared order. NCHAR_FORM_OF_USE is 1 only for
    // the NCHAR_CS character set, e.g. NVARCHAR2, and otherwise 0.
    return new paramIter(queryMethod(
      "SELECT PARAM_NAME, PARAM_NO, PARAM_MODE, PARAM_TYPE_MOD, PARAM_TYPE_OWNER,\n"
      + "  PARAM_TYPE_NAME, NULL AS PARAM_TYPE_SUBNAME,\n"
      + "  DECODE(CHARACTER_SET_NAME, 'NCHAR_CS', 1, 0) AS NCHAR_FORM_OF_USE,\n"
      + "  METHOD_NAME, METHOD_NO, PARAM_NO AS SEQUENCE, NULL AS DATA_LENGTH,\n"
      + "  NULL AS DATA_PRECISION, NULL AS DATA_SCALE\n"
      + "  FROM ALL_METHOD_PARAMS WHERE OWNER = ? AND TYPE_NAME = ? AND METHOD_NAME = ?\n"
      + "  AND METHOD_NO = ? ORDER BY PARAM_NO", schemaName, typeName, methodName, methodNo));
  }

  protected resultIterItf getResultIter(String schemaName, String typeName, String methodName,
                                        Integer methodNo) throws SQLException
  {
    // A result is given SEQUENCE 0. No ORDER BY is needed because each method number identifies
    // one method.
    return new resultIter(queryMethod(
      "SELECT RESULT_TYPE_MOD, RESULT_TYPE_OWNER, RESULT_TYPE_NAME,\n"
      + "  NULL AS RESULT_TYPE_SUBNAME,\n"
      + "  DECODE(CHARACTER_SET_NAME, 'NCHAR_CS', 1, 0) AS NCHAR_FORM_OF_USE,\n"
      + "  METHOD_NAME, METHOD_NO, 0 AS SEQUENCE, NULL AS DATA_LENGTH,\n"
      + "  NULL AS DATA_PRECISION, NULL AS DATA_SCALE\n"
      + "  FROM ALL_METHOD_RESULTS WHERE OWNER = ? AND TYPE_NAME = ? AND METHOD_NAME = ?\n"
      + "  AND METHOD_NO = ?", schemaName, typeName, methodName, methodNo));
  }

  /** Runs a query on a method's rows, given its owner, type name, method name and number. */
  private JdbcRTResultSet queryMethod(String sql, String schemaName, String typeName,
                                      String methodName, Integer methodNo) throws SQLException
  {
    PreparedStatement stmt = prepare(sql);
    stmt.setString(1, schemaName);
    stmt.setString(2, typeName);
    stmt.setString(3, methodName);
    // A null methodNo fails here with a NullPointerException before the query runs.
    stmt.setInt(4, methodNo.intValue());
    return new JdbcRTResultSet(stmt.executeQuery(), stmt, null);
  }
}
