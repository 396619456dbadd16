package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.jpub.mesg.AbstractMessages;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.io.TempDir;

/** Doit run as SCOTT on a stand-in database that each test class loads with its own script. */
abstract class StandInTest
{
  static final String URL = "jdbc:oracle:thin:@localhost:1521:X";
  /**
   * Static, so one folder serves every test of a class, and the database loaded into it once is
   * shared by all of them.
   */
  @TempDir static Path tmp;
  StringBuilder messages = new StringBuilder();
  AbstractMessages handler = new AbstractMessages() {
    public void printError(String s) { messages.append(s).append('\n'); }
    public void handleException(Exception e) { messages.append(e.getMessage()).append('\n'); }
  };

  /** Loads the script, a resource of this package, into a new stand-in under tmp/db. */
  static void load(String script) throws Exception
  {
    // Set before Load runs, because Load and the in-JVM driver find the database folder through
    // this property; it stays set until every test has run.
    System.setProperty("jpub.db", tmp.resolve("db").toString());
    // "sys" is the SYS password, with which the database is made on first use.
    oracle.jdbc.Load.main(new String[] { "sys", Paths.get(StandInTest.class.getResource(script).toURI()).toString() });
  }

  @AfterAll
  static void unset() { System.clearProperty("jpub.db"); }

  static String[] join(String[] first, String... then)
  {
    // For example, join({"a", "b"}, "c") gives {"a", "b", "c"}.
    String[] all = Arrays.copyOf(first, first.length + then.length);
    System.arraycopy(then, 0, all, first.length, then.length);
    return all;
  }

  /** The options of a run as SCOTT writing to the folder dir, then the given ones. */
  String[] args(String dir, String... options)
  {
    return join(new String[] { "-user=scott/tiger", "-url=" + URL, "-compatible=CustomDatum",
                               "-dir=" + tmp.resolve(dir) }, options);
  }

  /** Runs Doit with the options, writing to the folder dir; returns the files' names. */
  String[] run(String dir, String... options)
  {
    // Cleared so that assertMessage sees only this run's errors.
    messages.setLength(0);
    return Doit.main(args(dir, options), handler);
  }

  static String read(String file) throws Exception { return Files.readString(tmp.resolve(file)); }

  void assertMessage(String text) { assertTrue(messages.indexOf(text) >= 0, messages.toString()); }

  static Connection connect() throws SQLException { return DriverManager.getConnection(URL, "scott", "tiger"); }

  /** A program started in its own JVM on the test's class path, its errors sent to its output. */
  static Process start(String... args) throws Exception
  {
    String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    // Errors are merged into the output so that a caller reading only the output also sees stack
    // traces.
    return new ProcessBuilder(join(new String[] { java, "-cp", System.getProperty("java.class.path") }, args))
      .redirectErrorStream(true).start();
  }

  /** The output of a program run in its own JVM on the test's class path. */
  static String java(String... args) throws Exception
  {
    // readAllBytes returns when the child closes its output, and the exit code is never checked.
    return new String(start(args).getInputStream().readAllBytes());
  }

  /** The output of Doit run with the arguments in its own JVM on the stand-in. */
  static String doit(String... args) throws Exception
  {
    // A child JVM does not get this JVM's system properties, so the database folder is passed on
    // with -D.
    return java(join(new String[] { "-Djpub.db=" + tmp.resolve("db"), "oracle.jpub.Doit" }, args));
  }
}
