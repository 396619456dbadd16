package sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A connection context: a JDBC connection together with the execution context
 * that the statements run on it use.
 */
public interface ConnectionContext
{
   /** Argument of <code>close</code>: keep the JDBC connection open. */
   public static final boolean KEEP_CONNECTION = false;
   /** Argument of <code>close</code>: close the JDBC connection too. */
   public static final boolean CLOSE_CONNECTION = true;

   public Connection getConnection();

   public ExecutionContext getExecutionContext();

   public void close() throws SQLException;

   /**
    * Pass CLOSE_CONNECTION or KEEP_CONNECTION. In ConnectionContextImpl, close() passes
    * CLOSE_CONNECTION.
    */
   public void close(boolean closeConnection) throws SQLException;

   public boolean isClosed();
}
