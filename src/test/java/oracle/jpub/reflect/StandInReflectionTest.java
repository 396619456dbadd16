package oracle.jpub.reflect;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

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
  @TempDir static Path dir;
  static Connection conn;
  static DefaultContext ctx;

  public static String twice(String s) { return s + s; }
  public static String fail() { throw new IllegalStateException("failed in the server"); }

  @BeforeAll static void load() throws Exception
  {
    System.setProperty("jpub.db", dir.toString());
    Path rows = Files.writeString(dir.resolve("scott.sql"),
        "CREATE USER SCOTT PASSWORD 'TIGER';\n"
      + "INSERT INTO ALL_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES\n"
      + " ('SCOTT', 'java/util/Vector', 'JAVA CLASS'), ('SYS', 'java/util/Stack', 'JAVA CLASS');\n"
      + "INSERT INTO ALL_ARGUMENTS (OWNER, PACKAGE_NAME, OBJECT_NAME, ARGUMENT_NAME, POSITION,"
      + " SEQUENCE, DATA_LEVEL, DATA_TYPE) VALUES ('SCOTT', 'EMP_PKG', 'GET_NAME', NULL, 0, 1, 0,"
      + " 'VARCHAR2'), ('SCOTT', 'EMP_PKG', 'GET_NAME', 'ID', 1, 2, 0, 'NUMBER');\n");
    oracle.jdbc.Load.main(new String[] { "sys", rows.toString() });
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
      Server.main(new String[] { "java.util.Vector", "java.io.File", "-5", "java.io.File" });
    }
    finally
    {
      System.setOut(out);
    }
    String text = buf.toString();
    assertTrue(text.contains("class java.util.Vector") && text.contains("*size()int"), text);
    String staticOnly = text.substring(text.lastIndexOf("class java.io.File"));
    assertTrue(staticOnly.contains("listRoots()java.io.File[]"), staticOnly);
    assertFalse(staticOnly.contains("getName()"), staticOnly);
  }

  @Test void invokeRunsAStaticMethodInTheDatabase() throws SQLException
  {
    String cls = getClass().getName();
    assertEquals("abab", Client.invoke(ctx, cls, "twice", "Ljava/lang/String;", new Object[] { "ab" }));
    Object error = Client.invoke(ctx, cls, "fail", "", new Object[0]);
    assertEquals("failed in the server", ((IllegalStateException) error).getMessage());
  }

  @Test void robjectsAreEvaluatedByTheServer() throws Exception
  {
    assertEquals(4, new RObject(ctx, "java.lang.Math", "max", "II", new Object[] { 3, 4 }, null, false).evaluate());
    RObject failing = new RObject(ctx, getClass().getName(), "fail", "", new Object[0], null, false);
    InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> Client.evaluate(ctx, failing));
    assertTrue(e.getTargetException() instanceof IllegalStateException);
  }

  @Test void reflectOnAPackageReadsTheUsersJavaClasses() throws SQLException
  {
    try (CallableStatement cs = conn.prepareCall("{ ? = call SYS.SQLJUTL2.REFLECT( ? , ? ) }"))
    {
      cs.registerOutParameter(1, Types.VARCHAR);
      cs.setString(2, "java.util.*");
      cs.setInt(3, Server.FLAG_RESET);
      cs.executeUpdate();
      assertTrue(cs.getString(1).contains("class java.util.Vector"), cs.getString(1));
      assertFalse(cs.getString(1).contains("java.util.Stack"));
    }
  }

  /** The method query of SqlPackageType, read through the runtime's iterator. */
  @Test void loadedRowsAnswerThePackageQuery() throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement("SELECT OBJECT_NAME AS METHOD_NAME, OVERLOAD AS METHOD_NO,\n"
        + " 'PUBLIC' AS METHOD_TYPE, NVL(MAX(DECODE(SEQUENCE, 0, 0, POSITION)), 0) AS PARAMETERS,\n"
        + " NVL(MAX(1-POSITION), 0) AS RESULTS FROM ALL_ARGUMENTS WHERE OWNER = ? AND\n"
        + " PACKAGE_NAME = ? AND DATA_LEVEL = 0 group by OBJECT_NAME, OVERLOAD");
    ps.setString(1, "SCOTT");
    ps.setString(2, "EMP_PKG");
    ResultSetIterImpl it = new ResultSetIterImpl(new JdbcRTResultSet(ps.executeQuery(), ps, null));
    int results = it.findColumn("RESULTS");
    assertTrue(it.next());
    assertEquals("GET_NAME", it.getResultSet().getString(it.findColumn("METHOD_NAME")));
    assertEquals(1, it.getResultSet().getInt(it.findColumn("PARAMETERS")));
    assertEquals(1, it.getResultSet().getInt(results));
    assertFalse(it.next());
    it.close();
    assertTrue(ps.isClosed());
  }
}
