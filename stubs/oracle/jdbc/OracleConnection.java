/*
 * Stand-in for the database vendor's JDBC connection interface (not available here): a
 * java.sql.Connection plus the members this project calls. The stand-in driver's connections
 * implement it (see Wrapper).
 */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection
{
  /** Sizes the driver's statement cache. */
  public void setStmtCacheSize(int size) throws SQLException;
}
