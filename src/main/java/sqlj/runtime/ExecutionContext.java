package sqlj.runtime;

/**
 * The settings that statements run through a connection context copy onto
 * their JDBC statements. Zero means the setting was never given, and the
 * statement keeps its own default.
 */
public class ExecutionContext
{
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
}
