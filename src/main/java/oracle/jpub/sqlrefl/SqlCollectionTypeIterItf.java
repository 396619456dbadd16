/*
 * Column accessors for one dictionary row describing a collection's element type;
 * SqlCollectionType.CollTypeIter implements them over an ALL_COLL_TYPES query.
 */
package oracle.jpub.sqlrefl;

import java.sql.SQLException;

/**
 * The columns describing the element type of a collection.
 */
public interface SqlCollectionTypeIterItf
{
  public String  ELEM_TYPE_NAME()         throws SQLException;
  public String  ELEM_TYPE_OWNER()        throws SQLException;
  public String  ELEM_TYPE_MOD()          throws SQLException;
  public String  ELEM_TYPE_PACKAGE_NAME() throws SQLException;
  public String  ELEM_TYPE_METHOD_NAME()  throws SQLException;
  public Integer ELEM_TYPE_METHOD_NO()    throws SQLException;
  /**
   * This is the only primitive column, so an implementation must signal SQL NULL another way; the
   * Integer columns return null instead.
   */
  public int     ELEM_TYPE_SEQUENCE()     throws SQLException;
  public Integer ELEM_TYPE_LENGTH()       throws SQLException;
  public Integer ELEM_TYPE_PRECISION()    throws SQLException;
  public Integer ELEM_TYPE_SCALE()        throws SQLException;
}
