package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;

/**
 * The connection context that statements use when they name none.
 */
public class DefaultContext extends ConnectionContextImpl implements ConnectionContext
{
   /**
    * Every DefaultContext shares this one profile group, so a profile registered through one
    * instance is found through any other.
    */
   private static final ProfileGroup profiles = new ProfileGroup();
   private static DefaultContext defaultContext = null;

   public DefaultContext(Connection conn) throws SQLException
   {
      super(profiles, conn);
   }

   public DefaultContext(ConnectionContext other) throws SQLException
   {
      super(profiles, other);
   }

   /**
    * The context installed by <code>setDefaultContext</code>; without one, a
    * context is built on the runtime's default connection when there is one
    * (inside a server-side call), and null is returned otherwise.
    */
   public static synchronized DefaultContext getDefaultContext()
   {
      if (defaultContext == null)
      {
         Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
         if (conn != null)
         {
            // If building the context fails, the default stays unset and null is returned. The
            // next call tries the runtime's connection again.
            try
            {
               defaultContext = new DefaultContext(conn);
            }
            catch (SQLException e)
            {
            }
         }
      }
      return defaultContext;
   }

   public static synchronized void setDefaultContext(DefaultContext context)
   {
      defaultContext = context;
   }
}
