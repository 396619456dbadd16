/*
 * Stand-in for the database vendor's JDBC connection interface (not available here): a
 * java.sql.Connection plus the members this project calls. The stand-in driver's connections
 * implement it (see ConnectionProxy).
 */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection
{
  /** Sizes the driver's statement cache. */
  public void setStmtCacheSize(int size) throws SQLException;

  /** Sets a named savepoint (called by reflection from translated code, see OracleSavepoint). */
  public default OracleSavepoint oracleSetSavepoint(String name) throws SQLException
  {
    return new OracleSavepoint(setSavepoint(name));
  }

  public default void oracleRollback(OracleSavepoint savepoint) throws SQLException
  {
    rollback(savepoint.m_savepoint);
  }

  public default void oracleReleaseSavepoint(OracleSavepoint savepoint) throws SQLException
  {
    releaseSavepoint(savepoint.m_savepoint);
  }
}
