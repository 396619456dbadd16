package sqlj.runtime.ref;

import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;

/**
 * The base of translated iterators: rows of a result set, columns found by name.
 */
public class ResultSetIterImpl implements sqlj.runtime.ResultSetIterator
{
   private final RTResultSet m_rs;

   /**
    * The wrapper is kept whole so that close also closes the statement that produced the rows.
    */
   public ResultSetIterImpl(RTResultSet rs) throws SQLException
   {
      m_rs = rs;
   }

   /** The 1-based index of the named column. */
   public int findColumn(String name) throws SQLException
   {
      return getResultSet().findColumn(name);
   }

   /**
    * This moves the JDBC rows directly, so getResultSet always shows the current row.
    */
   public boolean next() throws SQLException
   {
      return getResultSet().next();
   }

   /** Closes the rows and their statement. */
   public void close() throws SQLException
   {
      m_rs.close();
   }

   public ResultSet getResultSet() throws SQLException
   {
      return m_rs.getJDBCResultSet();
   }
}
