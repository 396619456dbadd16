/*
 * Stand-in for the database vendor's JDBC driver (not available here). It accepts jdbc:oracle:
 * URLs in the thin and oci forms and never contacts the host they name: the SQL work is handed on
 * to an H2 database in Oracle compatibility mode, in the folder named by the system property
 * "jpub.db" or the environment variable JPUB_DB (default: the folder "jpubdb" in the working
 * directory).
 */
package oracle.jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements java.sql.Driver
{
  static
  {
    try { java.sql.DriverManager.registerDriver(new OracleDriver()); }
    catch (SQLException e) { throw new ExceptionInInitializerError(e); }
  }

  /** The folder of the stand-in database. */
  public static String databaseFolder()
  {
    String dir = System.getProperty("jpub.db");
    if (dir == null)
      dir = System.getenv("JPUB_DB");
    if (dir == null)
      dir = "jpubdb";
    return new File(dir).getAbsolutePath();
  }

  /** The H2 URL that stands for every jdbc:oracle: URL. */
  public static String h2Url()
  {
    return "jdbc:h2:file:" + databaseFolder().replace('\\', '/') + "/db;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH";
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    Properties p = new Properties();
    if (info != null)
    {
      if (info.getProperty("user") != null)
        p.setProperty("user", info.getProperty("user"));
      if (info.getProperty("password") != null)
        p.setProperty("password", info.getProperty("password"));
    }
    return new org.h2.Driver().connect(h2Url(), p);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() { return 9; }
  public int getMinorVersion() { return 2; }
  public boolean jdbcCompliant() { return false; }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
