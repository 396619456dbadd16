/*
 * Part of the database stand-in (see OracleDriver): loads SQL files of tables and dictionary
 * rows, the schema a user would have created in the vendor's database, into the stand-in
 * database. It connects as SYS, the administrator (making the database, with the given password,
 * on first use), installs the dictionary (dictionary.sql) and runs each file in turn.
 *
 *   java -cp <classes and H2> oracle.jdbc.Load <SYS password> <file.sql>...
 */
package oracle.jdbc;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Properties;

import org.h2.tools.RunScript;

public class Load
{
  public static void main(String[] args) throws Exception
  {
    if (args.length == 0)
    {
      System.err.println("usage: java oracle.jdbc.Load <SYS password> <file.sql>...");
      System.exit(1);
    }
    Properties p = new Properties();
    p.setProperty("user", "SYS");
    p.setProperty("password", args[0]);
    try (Connection conn = new org.h2.Driver().connect(OracleDriver.h2Url(), p))
    {
      try (Reader dictionary = new InputStreamReader(
             Load.class.getResourceAsStream("dictionary.sql"), StandardCharsets.UTF_8))
      {
        RunScript.execute(conn, dictionary);
      }
      for (int i = 1; i < args.length; i++)
      {
        try (Reader file = new FileReader(args[i], StandardCharsets.UTF_8))
        {
          RunScript.execute(conn, file);
        }
        System.out.println("loaded " + args[i] + " into " + OracleDriver.databaseFolder());
      }
    }
  }
}
