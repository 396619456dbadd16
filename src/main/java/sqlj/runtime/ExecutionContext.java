package sqlj.runtime;

/**
 * The settings that statements run through a connection context copy onto
 * their JDBC statements. Zero means the setting was never given, and the
 * statement keeps its own default.
 */
public class ExecutionContext
{
   /**
    * Zero is never pushed to a statement, so setting any of these back to 0 leaves the statement's
    * own default.
    */
   private int m_maxRows = 0;
   private int m_maxFieldSize = 0;
   private int m_queryTimeout = 0;
   private int m_fetchSize = 0;
   private int m_fetchDirection = 0;

   public int getMaxRows() { return m_maxRows; }
   public void setMaxRows(int maxRows) { m_maxRows = maxRows; }

   public int getMaxFieldSize() { return m_maxFieldSize; }
   public void setMaxFieldSize(int maxFieldSize) { m_maxFieldSize = maxFieldSize; }

   public int getQueryTimeout() { return m_queryTimeout; }
   public void setQueryTimeout(int queryTimeout) { m_queryTimeout = queryTimeout; }

   public int getFetchSize() { return m_fetchSize; }
   public void setFetchSize(int fetchSize) { m_fetchSize = fetchSize; }

   public int getFetchDirection() { return m_fetchDirection; }
   public void setFetchDirection(int fetchDirection) { m_fetchDirection = fetchDirection; }

   // ------------------------------------------------------------------
   // Statements of translated code: update count, batching, transactions

   private int m_updateCount = 0;
   private boolean m_batching = false;
   private int m_batchLimit = 0;
   private int m_batchCount = 0;
   private java.sql.PreparedStatement m_batchStmt = null;
   private String m_batchSql = null;
   private String m_lastSql = null;

   /** The rows the last statement changed; -2 when it was added to a batch. */
   public int getUpdateCount() { return m_updateCount; }

   public boolean isBatching() { return m_batching; }

   /** While batching, DML statements are added to a batch instead of run. */
   public void setBatching(boolean batching) { m_batching = batching; }

   /** The batch runs by itself once it holds this many statements; 0 means no limit. */
   public void setBatchLimit(int limit) { m_batchLimit = limit; }

   /**
    * The statement translated code runs the SQL text with, carrying this context's settings.
    * While batching, the pending batch's statement is handed back for the same DML text; for any
    * other statement, or once batching is off, the pending batch runs first.
    */
   public java.sql.PreparedStatement prepareStatement(java.sql.Connection conn, String sql,
                                                      boolean call)
      throws java.sql.SQLException
   {
      // A call or a different text ends reuse. m_batchSql is the text executeUpdate recorded.
      if (m_batching && m_batchStmt != null && !call && sql.equals(m_batchSql))
         return m_batchStmt;
      // The pending batch runs before any other statement is prepared, so statements reach the
      // database in the order they were given.
      if (m_batchStmt != null)
         executeBatch();
      java.sql.PreparedStatement st = call ? conn.prepareCall(sql) : conn.prepareStatement(sql);
      if (m_maxRows != 0) st.setMaxRows(m_maxRows);
      if (m_maxFieldSize != 0) st.setMaxFieldSize(m_maxFieldSize);
      if (m_queryTimeout != 0) st.setQueryTimeout(m_queryTimeout);
      if (m_fetchSize != 0) st.setFetchSize(m_fetchSize);
      if (m_fetchDirection != 0) st.setFetchDirection(m_fetchDirection);
      // executeUpdate takes the batch's text from here, so it must follow the prepareStatement
      // that made its statement.
      m_lastSql = sql;
      return st;
   }

   /** Runs a DML statement and closes it, or adds it to the batch while batching. */
   public void executeUpdate(java.sql.PreparedStatement st) throws java.sql.SQLException
   {
      if (m_batching)
      {
         // A reused statement gains one more parameter set per call.
         st.addBatch();
         m_batchStmt = st;
         m_batchSql = m_lastSql;
         // SUCCESS_NO_INFO is -2: the row count is not known until the batch runs.
         m_updateCount = java.sql.Statement.SUCCESS_NO_INFO;
         // With a limit of 3, the third statement runs the batch. A limit of 0 is never reached,
         // since the count is at least 1 here.
         if (++m_batchCount == m_batchLimit)
            executeBatch();
         return;
      }
      try
      {
         m_updateCount = st.executeUpdate();
      }
      finally
      {
         // Statements run alone are closed here even when they fail; batched ones are closed by
         // executeBatch.
         st.close();
      }
   }

   /** Runs the pending batch; the update count of each of its statements, none without a batch. */
   public int[] executeBatch() throws java.sql.SQLException
   {
      if (m_batchStmt == null)
         return new int[0];
      java.sql.PreparedStatement st = m_batchStmt;
      // State is cleared before the run, so a failing batch is dropped, not retried by the next
      // call.
      m_batchStmt = null;
      m_batchSql = null;
      m_batchCount = 0;
      try
      {
         return st.executeBatch();
      }
      finally
      {
         st.close();
      }
   }

   public void oracleCommit(ConnectionContext ctx) throws java.sql.SQLException
   {
      ctx.getConnection().commit();
   }

   public void oracleRollback(ConnectionContext ctx) throws java.sql.SQLException
   {
      ctx.getConnection().rollback();
   }

   /** Sets a savepoint of the given name on the context's connection. */
   public Object oracleSetSavepoint(sqlj.runtime.ref.ConnectionContextImpl ctx, String name)
      throws java.sql.SQLException
   {
      return ctx.getConnection().setSavepoint(name);
   }

   public void oracleRollbackToSavepoint(sqlj.runtime.ref.ConnectionContextImpl ctx, Object savepoint)
      throws java.sql.SQLException
   {
      ctx.getConnection().rollback((java.sql.Savepoint) savepoint);
   }

   public void oracleReleaseSavepoint(sqlj.runtime.ref.ConnectionContextImpl ctx, Object savepoint)
      throws java.sql.SQLException
   {
      ctx.getConnection().releaseSavepoint((java.sql.Savepoint) savepoint);
   }
}
