package sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The rows of a query, handed to translated code as a JDBC result set.
 */
public interface ResultSetIterator
{
   public boolean next() throws SQLException;

   public void close() throws SQLException;

   public ResultSet getResultSet() throws SQLException;
}
