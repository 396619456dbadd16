package sqlj.runtime.profile;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The result of a query as the runtime hands it to an iterator.
 */
public interface RTResultSet
{
   /** The JDBC result set that holds the rows. */
   public ResultSet getJDBCResultSet() throws SQLException;

   /** Closes the result set and the statement that produced it. */
   public void close() throws SQLException;
}
