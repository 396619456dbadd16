package sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An iterator whose columns are read by name.
 */
public interface NamedIterator
{
   public boolean next() throws SQLException;

   public void close() throws SQLException;

   public ResultSet getResultSet() throws SQLException;
}
