/*
 * Stand-in for the database vendor's JDBC savepoint type (not available here): what the stand-in
 * connection's oracleSetSavepoint returns, holding the H2 connection's own savepoint.
 */
package oracle.jdbc;

import java.sql.Savepoint;

/**
 * Unlike the vendor's interface, this does not implement java.sql.Savepoint.
 */
public class OracleSavepoint
{
  final Savepoint m_savepoint;

  OracleSavepoint(Savepoint savepoint)
  {
    m_savepoint = savepoint;
  }
}
