/*
 * Part of the database stand-in (see OracleDriver): wraps the H2 connection the stand-in driver
 * hands out so that it implements OracleConnection and reports what the vendor's database
 * reports: its version in DatabaseMetaData, and its own column type names (VARCHAR2, NUMBER,
 * DATE, ...) in result-set metadata. Statements and result sets are wrapped on the way out.
 */
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ConnectionProxy implements InvocationHandler
{
  /** The interfaces whose instances are wrapped when a wrapped call returns them. */
  private static final List<Class<?>> WRAPPED = Arrays.asList(Connection.class, Statement.class,
      PreparedStatement.class, CallableStatement.class, ResultSet.class, ResultSetMetaData.class,
      DatabaseMetaData.class);

  private final Object m_target;

  private ConnectionProxy(Object target)
  {
    m_target = target;
  }

  static OracleConnection wrap(Connection conn)
  {
    return (OracleConnection) proxy(conn);
  }

  /** A proxy with every wrapped interface the target implements; a connection is an OracleConnection. */
  private static Object proxy(Object target)
  {
    List<Class<?>> itfs = new ArrayList<Class<?>>();
    for (Class<?> c : WRAPPED)
      if (c.isInstance(target))
        itfs.add(c == Connection.class ? OracleConnection.class : c);
    return Proxy.newProxyInstance(ConnectionProxy.class.getClassLoader(),
                                  itfs.toArray(new Class<?>[0]), new ConnectionProxy(target));
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
  {
    String name = m.getName();
    if (m.isDefault())
      return InvocationHandler.invokeDefault(proxy, m, args);
    if (name.equals("equals") && args.length == 1)
      return proxy == args[0];
    if (name.equals("setStmtCacheSize"))
      throw new SQLFeatureNotSupportedException("the stand-in database has no statement cache");
    if (m_target instanceof ResultSetMetaData && name.equals("getColumnTypeName"))
      return typeName((ResultSetMetaData) m_target, (Integer) args[0]);
    if (m_target instanceof DatabaseMetaData)
    {
      OracleDriver d = new OracleDriver();
      switch (name)
      {
        case "getDatabaseProductVersion":
          // The code checks that the version names the vendor's database, release 9 or later;
          // the vendor's name is taken from this interface's name.
          return OracleConnection.class.getSimpleName().replace("Connection", "")
                 + "9i Release " + d.getMajorVersion() + "." + d.getMinorVersion()
                 + ".0.1.0 (stand-in on H2 "
                 + ((DatabaseMetaData) m_target).getDatabaseProductVersion() + ")";
        case "getDriverMajorVersion": return d.getMajorVersion();
        case "getDriverMinorVersion": return d.getMinorVersion();
        case "getDriverVersion": return d.getMajorVersion() + "." + d.getMinorVersion() + ".0.1";
      }
    }
    Object result;
    try
    {
      result = m.invoke(m_target, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getTargetException();
    }
    return result == null || !WRAPPED.contains(m.getReturnType()) ? result : proxy(result);
  }

  /** The vendor's name for the type H2 reports for a column. */
  private static String typeName(ResultSetMetaData md, int column) throws SQLException
  {
    String h2 = md.getColumnTypeName(column);
    switch (h2)
    {
      case "CHARACTER VARYING": return "VARCHAR2";
      case "CHARACTER": return "CHAR";
      case "NUMERIC": case "DECFLOAT": case "INTEGER": case "BIGINT": case "SMALLINT":
      case "TINYINT": return "NUMBER";
      // the vendor's DATE is a TIMESTAMP(0) in H2's Oracle mode
      case "TIMESTAMP": return md.getScale(column) == 0 ? "DATE" : "TIMESTAMP";
      case "BINARY VARYING": return "RAW";
      case "BINARY LARGE OBJECT": return "BLOB";
      case "CHARACTER LARGE OBJECT": return "CLOB";
      case "REAL": return "BINARY_FLOAT";
      case "DOUBLE PRECISION":
        return md.getColumnType(column) == java.sql.Types.FLOAT ? "NUMBER" : "BINARY_DOUBLE";
      default: return h2;
    }
  }
}
