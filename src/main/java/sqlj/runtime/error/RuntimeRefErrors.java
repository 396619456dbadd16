/*
 * Static helpers that translated statements call to fail with a SQLException carrying a fixed
 * message and SQLState; each method always throws, so it never returns normally.
 */
package sqlj.runtime.error;

import java.sql.SQLException;

/**
 * The errors that translated statements raise.
 */
public class RuntimeRefErrors
{
   /**
    * The private constructor keeps the class to its static methods.
    */
   private RuntimeRefErrors() {}

   public static void raise_WRONG_NUM_COLS(int expected, int found) throws SQLException
   {
      // For example, raise_WRONG_NUM_COLS(3, 2) throws "expected 3, found 2" with SQLState 42000.
      throw new SQLException("wrong number of columns in select list: expected "
                             + expected + ", found " + found, "42000");
   }

   public static void raise_NO_ROW_SELECT_INTO() throws SQLException
   {
      throw new SQLException("no rows found for select into statement", "02000");
   }

   public static void raise_MULTI_ROW_SELECT_INTO() throws SQLException
   {
      throw new SQLException("multiple rows found for select into statement", "21000");
   }
}
