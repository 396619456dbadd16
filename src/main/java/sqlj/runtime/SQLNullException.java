package sqlj.runtime;

import java.sql.SQLException;

/**
 * Thrown when a SQL NULL is read into a Java primitive.
 */
public class SQLNullException extends SQLException
{
   public SQLNullException()
   {
      // SQLSTATE 22002 means a null value with no indicator.
      super("cannot fetch null into primitive data type", "22002");
   }
}
