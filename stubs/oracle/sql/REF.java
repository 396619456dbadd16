/*
 * Stand-in for the database vendor's REF value class (not available here): a reference to an
 * object in the database, read on a connection. The generator probes its getConnection by name.
 */
package oracle.sql;

import java.sql.Connection;

/**
 * Unlike the vendor class, this does not implement java.sql.Ref.
 */
public class REF
{
  private final Connection m_conn;

  public REF(Connection conn)
  {
    m_conn = conn;
  }

  /** The connection the reference was read on. */
  public Connection getConnection()
  {
    return m_conn;
  }
}
