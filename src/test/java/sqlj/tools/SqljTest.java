/*
 * Drives the translator end to end: writes .sqlj sources to a temporary folder, translates and
 * compiles them through Sqlj.statusMain, then loads or runs the generated classes against H2
 * databases. Other tests call the runtime's statement batching and the SQL text parser directly,
 * and check the exit status and messages when translation fails. The translator keeps static
 * state, so each translation is preceded by resetStaticVariables.
 */
package sqlj.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SqljTest
{
  /**
   * The embedded statements cover an isolation level, a host expression that is a conditional,
   * savepoints, a value query that calls a Java function, and a named iterator.
   */
  static final String SOURCE =
      "public class Emp {\n"
    + "  #sql public static context Ctx;\n"
    + "  #sql public static iterator EmpIter (String name, int sal);\n"
    + "  public static String run(java.sql.Connection conn, boolean flag) throws java.sql.SQLException {\n"
    + "    Ctx ctx = new Ctx(conn);\n"
    + "    String a = \"ann\";\n"
    + "    String b = \"bob\";\n"
    + "    int raise = 5;\n"
    + "    #sql [ctx] { SET TRANSACTION ISOLATION LEVEL READ COMMITTED };\n"
    + "    #sql [ctx] { INSERT INTO emp VALUES (:(flag ? a : b), 10) };\n"
    + "    #sql [ctx] { SAVEPOINT before_raise };\n"
    + "    #sql [ctx] { UPDATE emp SET sal = sal + :raise };\n"
    + "    #sql [ctx] { INSERT INTO emp VALUES ('tmp', 0) };\n"
    + "    #sql [ctx] { ROLLBACK TO SAVEPOINT before_raise };\n"
    + "    #sql [ctx] { RELEASE SAVEPOINT before_raise };\n"
    + "    #sql [ctx] { COMMIT };\n"
    + "    int doubled;\n"
    + "    #sql [ctx] doubled = { VALUES(twice(:raise)) };\n"
    + "    EmpIter it;\n"
    + "    #sql [ctx] it = { SELECT name, sal FROM emp ORDER BY name };\n"
    + "    String rows = \"\";\n"
    + "    while (it.next()) rows += it.name() + \"=\" + it.sal() + \" \";\n"
    + "    it.close();\n"
    + "    return rows + doubled;\n"
    + "  }\n"
    + "}\n";

  /**
   * Called from SQL through the alias created in translatesCompilesAndRuns.
   */
  public static int twice(int x)
  {
    return 2 * x;
  }

  /**
   * Both the translator's and H2's code locations are joined, so the compiler can see the runtime
   * and the JDBC driver.
   */
  private static String classpath() throws Exception
  {
    return new File(Sqlj.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
         + new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
  }

  @Test
  void translatesCompilesAndRuns(@TempDir Path dir) throws Exception
  {
    Path sqlj = Files.writeString(dir.resolve("Emp.sqlj"), SOURCE);
    // Clears static state left over from an earlier translation in the same JVM.
    Sqlj.resetStaticVariables();
    assertEquals(0, Sqlj.statusMain(new String[] { "-d=" + dir.resolve("classes"), "-classpath " + classpath(), sqlj.toString() }));
    assertTrue(Files.exists(dir.resolve("Emp.java")));

    try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:sqljtest;MODE=Oracle");
         URLClassLoader loader = new URLClassLoader(new java.net.URL[] { dir.resolve("classes").toUri().toURL() },
                                                    getClass().getClassLoader()))
    {
      // Auto-commit is off so that the savepoint and the rollbacks in Emp.run act on one
      // transaction.
      conn.setAutoCommit(false);
      conn.createStatement().execute("CREATE TABLE emp (name VARCHAR2(20), sal NUMBER(10))");
      // Makes twice(:raise) in Emp's VALUES query run the static method above.
      conn.createStatement().execute("CREATE ALIAS twice FOR 'sqlj.tools.SqljTest.twice'");
      // With flag false, (flag ? a : b) picks "bob". Bob is inserted with 10, the raise sets the
      // pay to 15 and tmp is added, and both are undone by the rollback to the savepoint. After
      // the commit, twice(5) gives 10, so run returns "bob=10 " + 10.
      Object rows = loader.loadClass("Emp").getMethod("run", Connection.class, boolean.class).invoke(null, conn, false);
      // the row inserted before the savepoint stays, unchanged; what came after it is undone
      assertEquals("bob=10 10", rows);
      // The row was committed inside run, so this rollback leaves it in place, and the count is 1.
      conn.rollback();
      ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM emp");
      rs.next();
      assertEquals(1, rs.getInt(1));
    }
  }

  @Test
  void savepointStatementsCompileUnderTheJdbcGenerator(@TempDir Path dir) throws Exception
  {
    // Only the exit status is checked: the three savepoint statements must translate and compile
    // with -codegen=jdbc.
    Path sqlj = Files.writeString(dir.resolve("Sp.sqlj"), "import java.sql.SQLException;\npublic class Sp {\n"
      + "  static void run(sqlj.runtime.ref.DefaultContext ctx) throws SQLException {\n    #sql [ctx] { SAVEPOINT s };\n"
      + "    #sql [ctx] { ROLLBACK TO SAVEPOINT s };\n    #sql [ctx] { RELEASE SAVEPOINT s };\n  }\n}\n");
    Sqlj.resetStaticVariables();
    assertEquals(0, Sqlj.statusMain(new String[] { "-codegen=jdbc", "-d=" + dir.resolve("classes"), "-classpath " + classpath(), sqlj.toString() }));
    // Reset again so that the next test does not start from the state this -codegen=jdbc run
    // leaves.
    Sqlj.resetStaticVariables();
  }

  @Test
  void selectIntoAndASecondDeclaratorRunOnTheStandInByUrl(@TempDir Path dir) throws Exception
  {
    // Creates user SCOTT with a schema of the same name and two rows, so that a login as scott
    // resolves the bare table name item to SCOTT.ITEM.
    Path rows = Files.writeString(dir.resolve("items.sql"), "CREATE USER SCOTT PASSWORD 'tiger';\n"
      + "CREATE SCHEMA SCOTT AUTHORIZATION SCOTT;\nCREATE TABLE SCOTT.ITEM (ID INT, NAME VARCHAR2(9), PRICE INT);\n"
      + "INSERT INTO SCOTT.ITEM VALUES (1, 'pen', 3), (2, 'ink', 7);\n");
    // Load places the database in the folder this property names; clearing it afterwards lets
    // other code fall back to the default folder.
    System.setProperty("jpub.db", dir.resolve("db").toString());
    // The first argument is the password the SYS account is created with, and the rest are scripts
    // to run.
    oracle.jdbc.Load.main(new String[] { "sys", rows.toString() });
    System.clearProperty("jpub.db");
    Path sqlj = Files.writeString(dir.resolve("Shop.sqlj"), "public class Shop {\n"
      + "  public static void main(String[] a) throws java.sql.SQLException {\n"
      + "    sqlj.runtime.ref.DefaultContext.setDefaultContext(new sqlj.runtime.ref.DefaultContext(\n"
      + "      java.sql.DriverManager.getConnection(\"jdbc:oracle:thin:@h:1521:X\", \"scott\", \"tiger\")));\n"
      + "    int n, price;\n    String name;\n"
      + "    #sql { SELECT COUNT(*) INTO :n FROM item };\n"
      + "    #sql { SELECT name, price INTO :name, :price FROM item WHERE id = :n };\n"
      + "    long v = 20, d;\n    #sql d = { VALUES(:v + 1) };\n"
      + "    System.out.println(n + \" \" + name + \" \" + price + \" \" + d);\n"
      + "    #sql { SELECT name INTO :name FROM item WHERE id = 0 };\n  }\n}\n");
    Sqlj.resetStaticVariables();
    assertEquals(0, Sqlj.statusMain(new String[] { "-d=" + dir.resolve("classes"), "-classpath " + classpath(), sqlj.toString() }));
    // A separate JVM runs Shop's main, given the same database folder through -Djpub.db. Errors go
    // into the same stream, so the exception from the last query shows up in the output that is
    // read.
    Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djpub.db=" + dir.resolve("db"),
                                   "-cp", dir.resolve("classes") + File.pathSeparator + classpath(), "Shop")
      .redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    // COUNT(*) gives n = 2, id 2 is ink at 7, and v + 1 is 21. The last query asks for id 0, finds
    // no row, and fails with that message.
    assertTrue(out.startsWith("2 ink 7 21\n") && out.contains("SQLException: no rows found for select into statement"), out);
  }

  @Test
  void pendingBatchRunsBeforeAStatementThatIsNotBatched() throws Exception
  {
    try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:batch"))
    {
      conn.createStatement().execute("CREATE TABLE t (n INT)");
      sqlj.runtime.ExecutionContext ec = new sqlj.runtime.ExecutionContext();
      for (int i = 0; i < 3; i++)
      {
        // The first two inserts (i = 0 and 1) are batched and the third is not; the count of 3
        // shows that the two pending rows ran along with the third.
        ec.setBatching(i < 2);
        java.sql.PreparedStatement st = ec.prepareStatement(conn, "INSERT INTO t VALUES (?)", false);
        st.setInt(1, i);
        ec.executeUpdate(st);
      }
      ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM t");
      rs.next();
      assertEquals(3, rs.getInt(1));
    }
  }

  @Test
  void castsAndAssignmentsAreNoHostExpressions()
  {
    // Only :z is a host expression and becomes ?, while the :: cast and the := assignment stay as
    // written.
    assertEquals("SELECT x::int, y := ? FROM t",
                 new sqlj.semantics.sql.SQLUtil(null, "SELECT x::int, y := :z FROM t").queryText().nextElement());
  }

  @Test
  void nonBooleanConditionFailsWithItsMessage(@TempDir Path dir) throws Exception
  {
    Path sqlj = Files.writeString(dir.resolve("Emp.sqlj"), SOURCE.replace("flag ? a", "raise ? a"));
    // The stream and the locale are saved so the finally block can restore them even if an
    // assertion fails.
    PrintStream err = System.err;
    Locale locale = Locale.getDefault();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try
    {
      System.setErr(new PrintStream(out, true, "UTF-8"));
      Sqlj.resetStaticVariables();
      // Translation fails with exit status 1 even with compiling turned off.
      assertEquals(1, Sqlj.statusMain(new String[] { "-compile=false", sqlj.toString() }));
      assertEquals(1, Sqlj.statusMain(new String[] { "-bogus", sqlj.toString() }));
      // With a Danish default locale, the same error comes out in Danish, as the second message
      // check expects.
      Locale.setDefault(new Locale("da"));
      assertEquals(1, Sqlj.statusMain(new String[] { sqlj.toString() }));
    }
    finally
    {
      System.setErr(err);
      Locale.setDefault(locale);
    }
    String messages = out.toString("UTF-8");
    assertTrue(messages.contains("Emp.sqlj:10.44: Conditional expression requires the first operand to be boolean."), messages);
    assertTrue(messages.contains("Emp.sqlj:10.44: Betinget udtryk kræver, at den første operand er boolsk."), messages);
    assertTrue(messages.contains("Unrecognized option found in command line: -bogus"), messages);
    // Each run failed, so no Java source was written.
    assertTrue(!Files.exists(dir.resolve("Emp.java")));
  }
}
