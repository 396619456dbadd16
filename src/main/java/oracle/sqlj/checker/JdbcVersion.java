package oracle.sqlj.checker;

import java.sql.Driver;

/**
 * The version of the JDBC driver found on the class path, and the runtime library that goes with
 * it. Read by sqlj.mesg.SemanticDefaults_oracle for its "jdbc-version" and
 * "expected-runtime-version" entries.
 */
public class JdbcVersion
{
  private static final String[] DRIVERS = { "oracle.jdbc.OracleDriver", "oracle.jdbc.driver.OracleDriver" };

  private static Driver driver() throws ClassNotFoundException
  {
    // The newer driver class name is tried first; any failure to load or construct a class moves
    // on to the next name.
    for (int i = 0; i < DRIVERS.length; i++)
    {
      try
      {
        return (Driver) Class.forName(DRIVERS[i]).getDeclaredConstructor().newInstance();
      }
      catch (Exception e) {}
    }
    // This is reached only when no name works, and it reports the first name.
    throw new ClassNotFoundException(DRIVERS[0]);
  }

  /** The driver's version, e.g. "9.2", or its implementation version where its package has one. */
  public static String to_string() throws ClassNotFoundException
  {
    Driver d = driver();
    Package p = d.getClass().getPackage();
    if (p != null && p.getImplementationVersion() != null)
      return p.getImplementationVersion();
    // For example, major 9 and minor 2 give "9.2".
    return d.getMajorVersion() + "." + d.getMinorVersion();
  }

  /**
   * runtime.zip for a driver before 9 (8i compatibility), runtime11.zip under JDK 1.1,
   * runtime12.zip otherwise.
   */
  public static String getRecommendedRuntimeZip() throws ClassNotFoundException
  {
    if (driver().getMajorVersion() < 9)
      return "runtime.zip";
    // A missing property reads as "", which never matches "1.1".
    if (System.getProperty("java.specification.version", "").startsWith("1.1"))
      return "runtime11.zip";
    return "runtime12.zip";
  }
}
