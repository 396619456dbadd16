package sqlj.runtime;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The runtime's view of its environment. Its default connection is the
 * connection of the server-side call in progress (the JDBC URL
 * <code>jdbc:default:connection</code>), and null outside one.
 */
public class RuntimeContext
{
   private static final RuntimeContext m_runtime = new RuntimeContext();

   public static RuntimeContext getRuntime()
   {
      return m_runtime;
   }

   public Connection getDefaultConnection()
   {
      try
      {
         // Each call makes a new lookup. Any SQLException, such as no driver taking the URL, gives
         // null.
         return DriverManager.getConnection("jdbc:default:connection");
      }
      catch (SQLException e)
      {
         return null;
      }
   }
}
