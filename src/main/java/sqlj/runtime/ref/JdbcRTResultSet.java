package sqlj.runtime.ref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sqlj.runtime.profile.RTResultSet;

/**
 * A JDBC result set together with the statement that produced it; closing
 * it closes both.
 */
public class JdbcRTResultSet implements RTResultSet
{
   private final ResultSet m_rs;
   private final Statement m_stmt;

   /**
    * @param rs the rows
    * @param stmt the statement that produced them, closed with them; may be null
    * @param context the statement's owner in the translated code; the callers
    *        here pass null and the result set needs nothing from it
    */
   public JdbcRTResultSet(ResultSet rs, Statement stmt, Object context)
   {
      m_rs = rs;
      m_stmt = stmt;
   }

   public ResultSet getJDBCResultSet()
   {
      return m_rs;
   }

   public void close() throws SQLException
   {
      // The statement is closed even when closing the rows throws. An exception from the
      // statement's close then replaces the first one.
      try
      {
         m_rs.close();
      }
      finally
      {
         if (m_stmt != null)
            m_stmt.close();
      }
   }
}
