package oracle.jpub;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.jpub.mesg.Messages;
import oracle.jpub.publish.JavaOptions;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.ProfileGroup;

/**
 * The <tt>Konnection</tt> class provides a Java representation of JDBC connection context.
 */
public class Konnection
{
   /**
    ** Create a Konnection representing a JDBC connection to the
    ** <code>url</code> database, for <code>user</code> with 
    ** <code>password</code>, using the default driver (Oracle).
    **
    ** @param url      a database URL
    ** @param user     a database user
    ** @param password a password
    ** @see Konnection#Konnection(java.lang.String,java.lang.String,java.lang.String,java.lang.String)
    */
    public Konnection(String url, String user, String password)
      throws SQLException
    {
       this(url, user, password, "oracle.jdbc.OracleDriver");
    }

   /**
    ** Create a Konnection representing a JDBC connection to the
    ** <code>url</code> database, for <code>user</code> with 
    ** <code>password</code>, using the JDBC driver <code>driverClass</code>.
    **
    ** <p>If no connection has yet been opened with the driver class,
    ** this constructor registers it with <tt>DriverManager</tt> and opens
    ** the connection; otherwise it does nothing.</p>
    **
    ** <p>The constructor installs new default connection contexts
    ** (<tt>DefaultContext</tt> and <tt>Pre9i</tt>) on the opened
    ** connection, closing the previous ones.</p>
    **
    ** @param url      a database URL
    ** @param user     a database user
    ** @param password a password
    ** @param driverClass a driver class name
    */
    public Konnection(String url, String user, String password, String driverClass)
      throws SQLException
    {
       super();

       // register driverClass until a connection is opened with it: use
       // hash table containment to avoid double registration.
       if ( Konnection.registeredDrivers.get( driverClass )  == null ) 
       {
          // also add the driver class name to the Hash Table
          try {
             DriverManager.registerDriver( 
               (Driver)Class.forName( driverClass ).newInstance() 
             );

             m_conn = getTheConnection( url, user, password );

             // after the connection has been opened, add to Hashtable
             Konnection.registeredDrivers.put( driverClass, isRegistered );
             try
             {
               // set statement cache size; failures are ignored
               ((OracleConnection)m_conn).setStmtCacheSize(20);
             }
             catch (Throwable throwable)
             {
             }
             // close the previous default contexts and install new ones
             try {
                // close(false) releases the old DefaultContext without closing its JDBC
                // connection. The old Pre9i context is closed together with its connection. Errors
                // are ignored so the new contexts are still installed.
                if (DefaultContext.getDefaultContext() != null) {
                   ((ConnectionContextImpl) DefaultContext.getDefaultContext()).close(false);
                }
                if (Pre9i.getDefaultContext() != null) {
                   ((ConnectionContextImpl) Pre9i.getDefaultContext()).close(true);
                }
             } catch (SQLException e) {
             }
             // Both default contexts share m_conn, so closing this Konnection also invalidates
             // them.
             DefaultContext.setDefaultContext( new DefaultContext( m_conn ) );
             Pre9i.setDefaultContext(new Pre9i(m_conn));
             
             // These limits apply to the shared default execution context, so they affect every
             // statement run through DefaultContext.
             if (JavaOptions.DEBUG_CODECOVER) {
               // limit the default execution context
               ExecutionContext kEc;
                kEc = ((ConnectionContextImpl) 
                      DefaultContext.getDefaultContext()).getExecutionContext();
                kEc.setMaxRows(100);
                kEc.setMaxFieldSize(100);
                kEc.setQueryTimeout(10);
                kEc.setFetchSize(10);
                kEc.setFetchDirection(ResultSet.FETCH_FORWARD);
             }

             String ver = m_conn.getMetaData().getDatabaseProductVersion().toUpperCase();
             int i = ver.indexOf("ORACLE");
             // Leading text before "ORACLE" is dropped so the prefix checks below can match. If
             // "ORACLE" is absent, ver is kept whole and none of the prefixes match.
             if (i > 0) ver = ver.substring(i);
             if (JavaOptions.DEBUG()) 
                 System.out.println("JDBC driver: "+ver);
             // This flag is static, so the most recently opened connection decides geqOracle9()
             // for every instance.
             m_geq9i = (ver.startsWith("ORACLE9") || 
                        ver.startsWith("ORACLE DATABASE 10G") || 
                        ver.startsWith("ORACLE1") || 
                        ver.startsWith("ORACLE2") || 
                        ver.startsWith("ORACLE3"));
          }
          catch (SQLException sql)
          {
             // A SQLException from registering or connecting keeps its message in regErr. Any
             // other failure, such as an unknown class or a driver that cannot be instantiated, is
             // reported only as cannotReg.
             if (JavaOptions.DEBUG()) sql.printStackTrace();
             throw new SQLException( 
               Messages.getMessages().regErr( sql.getMessage(), driverClass ) 
             );
          }
          catch (Exception all)
          {
             if (JavaOptions.DEBUG()) all.printStackTrace();
             throw new SQLException ( 
               Messages.getMessages().cannotReg( driverClass ) 
             );
          }

          // JDBC 2.0 support is assumed first and then cleared by the checks that follow.
          m_jdbc2 = true;
         
          if (driverClass.equals("oracle.jdbc.OracleDriver")) 
          {
            DatabaseMetaData md =  m_conn.getMetaData();
            // JDBC2 driver checks
            int majorV = md.getDriverMajorVersion();
            int minorV = md.getDriverMinorVersion();
            // The driver version is packed as major*32+minor, so 8.1 gives 257 and 9.0 gives 288.
            // Anything below 8.1 is not treated as JDBC 2.0.
            int driverV = majorV * 32 + minorV;
            int jdbc2_0V = 257;
            if (driverV < jdbc2_0V){
              m_jdbc2 = false;
            }
            else if (driverV == jdbc2_0V)
            {
               // At exactly 8.1, the fifth character of the driver version string is read as the
               // patch digit. For example, "8.1.6..." yields 6, and versions below 8.1.6 are not
               // JDBC 2.0. A non-digit there yields -1, which also counts as below 6.
               int version = 
                 Character.digit(md.getDriverVersion().charAt(4), 10);
               if (version < 6)
                  m_jdbc2 = false;
            }
          }
          
          // This check runs for every driver class, not only the Oracle one.
          try
          {
            // check that java.sql.BatchUpdateException is available
            Class.forName("java.sql.BatchUpdateException");
          }
          catch (Exception e)
          {
            m_jdbc2 = false;
          }

       }
    }         

  /** 
   * Close the underlying connection.
   *
   ** @see Konnection#getConnection()
   */
   public void close()
   {
      // A failed close is ignored, and calling close when no connection was opened does nothing.
      try
      {
        if (m_conn != null)
           m_conn.close();
      }
      catch (SQLException e)
      {
         // swallow the exception
      }
   }

  /**
   * Return true if the database is Oracle version 9 or later.
   */
   public static boolean geqOracle9()
   {
     return m_geq9i;
   }

  /**
   * Return the underlying JDBC connection.
   */
   public OracleConnection getConnection()
   {
      return (OracleConnection)m_conn;
   }

   private static Connection getTheConnection(String url, String user, String password)
    throws SQLException
   {
     // if user is SYS or INTERNAL, it needs to be connected with sysdba role
     if (user.equalsIgnoreCase("SYS") || user.equalsIgnoreCase("INTERNAL"))
     {
          Properties props = new Properties();
          props.put("user", user);
          props.put("password", password);
          props.put("internal_logon", "sysdba");
          return DriverManager.getConnection(url, props); 
     }
     else
        return DriverManager.getConnection(url, user, password);
   }

  /**
   * Clear the driver registry.
   */
   public static void resetRegisteredDrivers()
   {
      // After a reset, the next constructor registers its driver with DriverManager again and
      // opens a new connection.
      registeredDrivers = new Hashtable();
   }

  /**
   * Get the status of this connection, return true if Konnection supports JDBC 2.0
   * 
   * @return <code>true</code> if JDBC 2.0 connection, else <code>false</code>
   */
   public boolean supportsJdbc2()
   {
      return m_jdbc2;
   }

  /**
   * SQLJ connection context class with its own profile group.
   */

   public static class Pre9i
     extends    ConnectionContextImpl
     implements ConnectionContext
   {
     private static Map m_typeMap = null;
     private static Pre9i defaultContext=null;
     /**
      * The profile group is static, so every Pre9i context shares the same set of profiles.
      */
     private static final ProfileGroup profiles = new ProfileGroup();

     public Pre9i(String url, String user, String password, boolean check)
       throws SQLException
     {
       super(profiles, url, user, password, check);
     }

     public Pre9i(String url, Properties prop, boolean check)
      throws SQLException
     {
       super(profiles, url, prop, check);
     }

     public Pre9i(String url, boolean check)
       throws SQLException
     {
       super(profiles, url, check);
     }

     public Pre9i( Connection conn)
     throws SQLException
     {
        super(profiles, conn); 
     }

     public Pre9i( ConnectionContext cc)
     throws SQLException
     {
        super(profiles, cc); 
     }

    public static Pre9i getDefaultContext() {
        // The default context is built lazily from the runtime's default connection. If there is
        // no connection, or construction fails, null is returned and creation is retried on the
        // next call.
        if (defaultContext == null) {
            Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
            if (conn != null) {
                try {
                    defaultContext = new Pre9i(conn);
                } catch (SQLException e) {
                }
            }
        }
        return defaultContext;
    }
    
     public static Profile getProfile(Object profileKey)
    {
        return profiles.getProfile(profileKey);
    }
    
     public static Object getProfileKey(Loader loader, String resourcePrefix)
    throws SQLException
    {
        return profiles.getProfileKey(loader, resourcePrefix);
    }

     public Map getTypeMap()
    {
        return m_typeMap;
    }
    public static void setDefaultContext(Pre9i context)
    {
        defaultContext = context;
    }


   }

   private          Connection m_conn;
   private          boolean    m_jdbc2    = false;
   private static   boolean    m_geq9i;
   private static   Hashtable  registeredDrivers = new Hashtable();
   private static final Boolean isRegistered = new Boolean(true);
}
