package oracle.jpub.sqlrefl;

import java.sql.SQLException;

import oracle.jpub.publish.MethodFilter;

/**
 * An opaque SQL type (OPAQUE in ALL_TYPES, and SYS.XMLTYPE and the SYS.ANY types): values are
 * passed whole; its methods are read like an object type's.
 */
public class SqlOpaqueType extends SqlObjectType
{
  public SqlOpaqueType(SqlName name, SqlType parent, MethodFilter filter) throws SQLException
  {
    // OPAQUE rather than STRUCT, so lookupDbType reads no subtypes for it.
    super(name, OPAQUE, parent, filter);
  }

  /**
   * An opaque type shows no attributes.
   */
  protected fieldInfo[] getFieldInfo()
  {
    // Null rather than an empty array, so callers must allow for having no field list.
    return null;
  }
}
