package oracle.jpub.reflect;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** The jobs of the database stand-in and the reflection server, on a database made by Load. */
class StandInReflectionTest
{
  /**
   * JUnit makes one folder for the whole class, and it holds both the script and the database.
   */
  @TempDir static Path dir;
  static Connection conn;
  static DefaultContext ctx;

  /**
   * Public and static, so the server can call it by class name; it always throws, which lets the
   * test check how a failure travels back.
   */
  public static String fail() { throw new IllegalStateException("failed in the server"); }

  @BeforeAll static void load() throws Exception
  {
    System.setProperty("jpub.db", dir.toString());
    // SCOTT owns one row, a JAVA CLASS named java/util/Vector, which the iterator test reads back.
    Path rows = Files.writeString(dir.resolve("scott.sql"),
        "CREATE USER SCOTT PASSWORD 'TIGER';\n"
      + "INSERT INTO ALL_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES ('SCOTT', 'java/util/Vector', 'JAVA CLASS');\n");
    oracle.jdbc.Load.main(new String[] { "sys", rows.toString() });
    // The password is TIGER here, as the script creates it.
    conn = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "scott", "TIGER");
    ctx = new DefaultContext(conn);
  }

  @AfterAll static void close() throws SQLException
  {
    conn.close();
    System.clearProperty("jpub.db");
  }

  @Test void mainPrintsTheReflectionOfEachClassUnderTheFlags()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf));
    try
    {
      // The -5 flag changes how the classes after it are printed; java.io.File is given again
      // after it so its two printouts can be compared.
      Server.main(new String[] { "java.util.Vector", "java.io.File", "-5", "java.io.File" });
    }
    finally
    {
      System.setOut(out);
    }
    String text = buf.toString();
    assertTrue(text.contains("class java.util.Vector") && text.contains("*size()int"), text);
    // lastIndexOf picks the second java.io.File section, the one printed under the flag.
    String staticOnly = text.substring(text.lastIndexOf("class java.io.File"));
    assertTrue(staticOnly.contains("listRoots()java.io.File[]"), staticOnly);
    assertFalse(staticOnly.contains("getName()"), staticOnly);
  }

  @Test void robjectsAreEvaluatedByTheServer() throws Exception
  {
    // "II" is the signature of two int arguments, so the server evaluates max(3, 4) and returns 4.
    assertEquals(4, new RObject(ctx, "java.lang.Math", "max", "II", new Object[] { 3, 4 }, null, false).evaluate());
    RObject failing = new RObject(ctx, getClass().getName(), "fail", "", new Object[0], null, false);
    // An exception thrown by the server-side method comes back wrapped in
    // InvocationTargetException.
    InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> Client.evaluate(ctx, failing));
    assertTrue(e.getTargetException() instanceof IllegalStateException);
  }

  /** Closing an iterator over loaded rows closes its statement too. */
  @Test void loadedRowsAreReadThroughTheRuntimesIterator() throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement("SELECT OBJECT_NAME FROM ALL_OBJECTS WHERE OWNER = ?");
    ps.setString(1, "SCOTT");
    // The runtime result set is given the statement, so it can close that statement when it is
    // closed.
    ResultSetIterImpl it = new ResultSetIterImpl(new JdbcRTResultSet(ps.executeQuery(), ps, null));
    assertTrue(it.next());
    assertEquals("java/util/Vector", it.getResultSet().getString(it.findColumn("OBJECT_NAME")));
    it.close();
    // Closing the iterator has also closed the prepared statement.
    assertTrue(ps.isClosed());
  }
}
