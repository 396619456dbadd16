package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** -desqlj through Doit: generated and given .sqlj files translated, compiled and run. */
class DesqljTest extends StandInTest
{
  @BeforeAll
  static void load() throws Exception { load("desqlj.sql"); }

  boolean exists(String file) { return Files.exists(tmp.resolve(file)); }

  @Test
  void packageTranslatedAndItsSqljDeletedExceptUnder8i() throws Exception
  {
    String[] files = run("p", "-sql=EMP_PKG", "-desqlj", "-compile=false");
    assertArrayEquals(new String[] { tmp.resolve("p/EmpPkg.java").toString() }, files);
    assertTrue(read("p/EmpPkg.java").contains("call SCOTT.EMP_PKG.GET_NAME("));
    assertFalse(exists("p/EmpPkg.sqlj") || exists("p/EmpPkg.class"));
    run("8", "-sql=EMP_PKG", "-desqlj", "-compile=false", "-compatible=8i");
    assertTrue(exists("8/EmpPkg.sqlj") && exists("8/EmpPkg.java"));
    run("n", "-sql=EMP_PKG", "-desqlj", "-compile=notranslate", "-compatible=8i");
    assertTrue(exists("n/EmpPkg.sqlj") && !exists("n/EmpPkg.java"));
  }

  static String rows(ResultSet rs) throws Exception
  {
    String s = "";
    while (rs.next())
      s += rs.getString(1) + "=" + rs.getInt(2) + " ";
    return s;
  }

  @Test
  void statementsClassCompiledAndRunOnTheStandIn() throws Exception
  {
    Path classes = tmp.resolve("Classes");
    run("s", "-sqlstatement.class=Stmts",
        "-sqlstatement.getEmps=SELECT ENAME, SAL FROM EMP WHERE SAL > :{minSal NUMBER}",
        "-sqlstatement.raise=UPDATE EMP SET SAL = SAL + :{amt NUMBER} WHERE EMPNO = :{id NUMBER}",
        "-desqlj", "-d=" + classes);
    Properties login = new Properties();
    login.put("user", "scott");
    login.put("password", "tiger");
    try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, getClass().getClassLoader());
         Connection c = new oracle.jdbc.OracleDriver().connect(URL, login))
    {
      Class<?> k = loader.loadClass("Stmts");
      Object s = k.getConstructor(Connection.class).newInstance(c);
      java.lang.reflect.Method query = k.getMethod("getEmps", BigDecimal.class);
      assertEquals("ANN=800 BOB=1600 ", rows((ResultSet) query.invoke(s, BigDecimal.ONE)));
      assertEquals(1, k.getMethod("raise", BigDecimal.class, BigDecimal.class).invoke(s, BigDecimal.TEN, BigDecimal.ONE));
      assertEquals("BOB=1600 ", rows((ResultSet) query.invoke(s, new BigDecimal(810))));
    }
  }

  @Test
  void givenFileTranslatedAndCompiledWithoutConnection() throws Exception
  {
    Path given = Files.createDirectories(tmp.resolve("g")).resolve("Given.sqlj");
    Files.writeString(given, "public class Given {\n  #sql public static context Ctx;\n}\n");
    Doit.main(new String[] { "-desqlj", "-d=" + tmp.resolve("g"), "-sqlj", given.toString() }, handler);
    assertEquals("", messages.toString());
    assertTrue(exists("g/Given.sqlj") && exists("g/Given.java") && exists("g/Given$Ctx.class"));
  }

  @Test
  void translationErrorReportedWithFileAndLineAndTheRunEndsWithItsStatus() throws Exception
  {
    Path bad = Files.writeString(tmp.resolve("Bad.sqlj"),
                                 "public class Bad {\n  void f() {\n    #sql { SELECT 'x FROM DUAL };\n  }\n}\n");
    Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                                   "-cp", System.getProperty("java.class.path"), "oracle.jpub.Doit",
                                   "-desqlj", "-sqlj", bad.toString()).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    assertEquals(1, p.waitFor(), out);
    assertTrue(out.contains(bad + ":3.5: "), out);
  }
}
