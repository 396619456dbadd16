/*
 * Stand-in for the database vendor's JDBC driver and for its database server (neither is
 * available here). It accepts jdbc:oracle: URLs in the thin and oci forms and never contacts the
 * host they name: the SQL work is handed on to an H2 database in Oracle compatibility mode, in the
 * folder named by the system property "jpub.db" or the environment variable JPUB_DB (default:
 * the folder "jpubdb" in the working directory). The database is created and filled by Load.
 * Every user logs in with the password H2 holds for it; a user with a schema of its own name
 * works in that schema, and everyone sees the dictionary tables of the PUBLIC schema.
 * While a server-side routine (ServerRoutines) runs, defaultConnection() and the URL
 * jdbc:default:connection give the calling session's connection.
 */
package oracle.jdbc;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class OracleDriver implements java.sql.Driver
{
  private static final String DEFAULT_URL = "jdbc:default:connection";

  /** The session connection of the server-side call running on this thread. */
  private static final ThreadLocal<OracleConnection> SESSION = new ThreadLocal<OracleConnection>();

  /**
   * The default connection. Each session of the vendor's database has a JVM of its own, so what
   * server-side code keeps of it stays with its session; here all sessions share one JVM, and
   * every call on this connection goes to the session of the call in progress on its thread.
   */
  private static final OracleConnection CURRENT = (OracleConnection) Proxy.newProxyInstance(
      OracleDriver.class.getClassLoader(), new Class<?>[] { OracleConnection.class },
      (proxy, m, args) -> {
        if (SESSION.get() == null)
          throw new SQLException("no server-side call in progress");
        try
        {
          return m.invoke(SESSION.get(), args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      });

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

  /**
   * The H2 URL that stands for every jdbc:oracle: URL. The database is named sys, so that its
   * catalog name qualifies the server-side routines as the code calls them (SYS.SQLJUTL2.INVOKE).
   */
  public static String h2Url()
  {
    return "jdbc:h2:file:" + databaseFolder().replace('\\', '/') + "/sys;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH";
  }

  public boolean acceptsURL(String url)
  {
    return url != null
           && (url.startsWith("jdbc:oracle:") || (url.equals(DEFAULT_URL) && SESSION.get() != null));
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    if (url.equals(DEFAULT_URL))
      return defaultConnection();
    Properties p = new Properties();
    String user = info == null ? null : info.getProperty("user");
    if (user != null)
      p.setProperty("user", user);
    if (info != null && info.getProperty("password") != null)
      p.setProperty("password", info.getProperty("password"));
    // the database must have been made by Load
    Connection conn = new org.h2.Driver().connect(h2Url() + ";IFEXISTS=TRUE", p);
    if (user != null)
    {
      try (java.sql.Statement s = conn.createStatement())
      {
        conn.setSchema(user.toUpperCase());
        s.execute("SET SCHEMA_SEARCH_PATH \"" + conn.getSchema().replace("\"", "\"\"") + "\", PUBLIC");
      }
      catch (SQLException e)
      {
        // the user has no schema of its own: it works in PUBLIC
      }
    }
    return ConnectionProxy.wrap(conn);
  }

  /** The connection of the server-side call in progress on this thread, or null outside one. */
  public Connection defaultConnection()
  {
    return SESSION.get() == null ? null : CURRENT;
  }

  /** Runs a server-side routine with the calling session's connection as the default one. */
  static <T> T serve(Connection session, Supplier<T> routine)
  {
    OracleConnection outer = SESSION.get();
    SESSION.set(ConnectionProxy.wrap(session));
    try
    {
      return routine.get();
    }
    finally
    {
      SESSION.set(outer);
    }
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  /**
   * Fixed at 9.2 whatever H2 version runs, where the vendor's driver reports its own release;
   * ConnectionProxy builds the reported database and driver versions from these values.
   */
  public int getMajorVersion() { return 9; }
  public int getMinorVersion() { return 2; }
  public boolean jdbcCompliant() { return false; }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
