package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;

/**
 * The base of connection context classes: a JDBC connection, the profiles of
 * the context class, and an execution context of its own.
 */
public abstract class ConnectionContextImpl implements ConnectionContext
{
   private Connection m_conn;
   private final ProfileGroup m_profiles;
   private final ExecutionContext m_execCtx = new ExecutionContext();
   private boolean m_closed = false;

   protected ConnectionContextImpl(ProfileGroup profiles, Connection conn)
      throws SQLException
   {
      // Every constructor passes through here, so a context never holds a null connection.
      if (conn == null)
         throw new SQLException("cannot create a connection context on a null connection");
      m_profiles = profiles;
      m_conn = conn;
   }

   /** Shares the JDBC connection of another context. */
   protected ConnectionContextImpl(ProfileGroup profiles, ConnectionContext other)
      throws SQLException
   {
      // Both contexts then share one connection, so closing either with CLOSE_CONNECTION closes it
      // for the other too.
      this(profiles, other.getConnection());
   }

   protected ConnectionContextImpl(ProfileGroup profiles, String url, String user,
                                   String password, boolean autoCommit)
      throws SQLException
   {
      this(profiles, DriverManager.getConnection(url, user, password));
      // Only the URL constructors set the commit mode; the others keep the connection's current
      // mode.
      m_conn.setAutoCommit(autoCommit);
   }

   protected ConnectionContextImpl(ProfileGroup profiles, String url, Properties info,
                                   boolean autoCommit)
      throws SQLException
   {
      this(profiles, DriverManager.getConnection(url, info));
      m_conn.setAutoCommit(autoCommit);
   }

   protected ConnectionContextImpl(ProfileGroup profiles, String url, boolean autoCommit)
      throws SQLException
   {
      this(profiles, DriverManager.getConnection(url));
      m_conn.setAutoCommit(autoCommit);
   }

   public Connection getConnection()
   {
      return m_conn;
   }

   public ExecutionContext getExecutionContext()
   {
      return m_execCtx;
   }

   /** Closes the context and its JDBC connection. */
   public void close() throws SQLException
   {
      close(CLOSE_CONNECTION);
   }

   /**
    * Closes the context; the JDBC connection is closed too when
    * <code>closeConnection</code> is true, and kept open otherwise.
    */
   public synchronized void close(boolean closeConnection) throws SQLException
   {
      // A second close does nothing, so after close(KEEP_CONNECTION) a later close() leaves the
      // connection open.
      if (m_closed)
         return;
      m_closed = true;
      if (closeConnection)
         m_conn.close();
   }

   public boolean isClosed()
   {
      return m_closed;
   }

   // savepoints set by translated SAVEPOINT statements, by name
   private final java.util.Hashtable m_savepoints = new java.util.Hashtable();

   public void setSavepoint(String name, Object savepoint)
   {
      // A Hashtable rejects a null name or savepoint with NullPointerException. Setting a name
      // again replaces its old savepoint.
      m_savepoints.put(name, savepoint);
   }

   /** The savepoint set under the name; an error when there is none. */
   public Object getSavepoint(String name) throws SQLException
   {
      Object savepoint = m_savepoints.get(name);
      // A name never set, or already released, is an error here.
      if (savepoint == null)
         throw new SQLException("no savepoint " + name);
      return savepoint;
   }

   public void releaseSavepoint(String name)
   {
      // This only forgets the name; the connection's savepoint is left as it is.
      m_savepoints.remove(name);
   }
}
