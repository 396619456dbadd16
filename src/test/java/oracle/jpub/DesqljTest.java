/*
 * Runs the publisher with -desqlj and checks which .sqlj, .java and .class files stay on disk,
 * first for a package generated from the schema in desqlj.sql and then for a .sqlj file given on
 * the command line. Each generated run writes under its own subdirectory of tmp, so the cases do
 * not see each other's files. A failing translation runs in a separate process so that its exit
 * status and printed output can be checked.
 */
package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** -desqlj through Doit: generated and given .sqlj files translated and compiled. */
class DesqljTest extends StandInTest
{
  @BeforeAll
  static void load() throws Exception { load("desqlj.sql"); }

  boolean exists(String file) { return Files.exists(tmp.resolve(file)); }

  @Test
  void packageTranslatedAndItsSqljDeletedExceptUnder8i() throws Exception
  {
    // With -compile=false the run returns only the translated .java, and neither the .sqlj nor a
    // .class is left.
    String[] files = run("p", "-sql=EMP_PKG", "-desqlj", "-compile=false");
    assertArrayEquals(new String[] { tmp.resolve("p/EmpPkg.java").toString() }, files);
    assertTrue(read("p/EmpPkg.java").contains("call SCOTT.EMP_PKG.GET_NAME("));
    assertFalse(exists("p/EmpPkg.sqlj") || exists("p/EmpPkg.class"));
    // Under -compatible=8i the .sqlj is kept beside the .java it was translated into.
    run("8", "-sql=EMP_PKG", "-desqlj", "-compile=false", "-compatible=8i");
    assertTrue(exists("8/EmpPkg.sqlj") && exists("8/EmpPkg.java"));
    // -compile=notranslate stops before translation, so only the .sqlj exists.
    run("n", "-sql=EMP_PKG", "-desqlj", "-compile=notranslate", "-compatible=8i");
    assertTrue(exists("n/EmpPkg.sqlj") && !exists("n/EmpPkg.java"));
    // with no method left, the constructors still have their context
    run("f", "-sql=EMP_PKG", "-desqlj", "-compatible=8i", "-filtermodes=1,in-");
    assertTrue(exists("f/EmpPkg.class"), messages.toString());
  }

  @Test
  void givenFileTranslatedAndCompiledWithoutConnection() throws Exception
  {
    Path given = Files.createDirectories(tmp.resolve("g")).resolve("Given.sqlj");
    Files.writeString(given, "public class Given {\n  #sql public static context Ctx;\n}\n");
    // No -user or -url is given, so translating and compiling must work without a database.
    Doit.main(new String[] { "-desqlj", "-d=" + tmp.resolve("g"), "-sqlj", given.toString() }, handler);
    assertEquals("", messages.toString());
    assertTrue(exists("g/Given.sqlj") && exists("g/Given.java") && exists("g/Given$Ctx.class"));
  }

  @Test
  void translationErrorReportedWithFileAndLineAndTheRunEndsWithItsStatus() throws Exception
  {
    Path bad = Files.writeString(tmp.resolve("Bad.sqlj"),
                                 "public class Bad {\n  void f() {\n    #sql { SELECT 'x FROM DUAL };\n  }\n}\n");
    // The statement's quote is never closed, which makes translation fail.
    Process p = start("oracle.jpub.Doit", "-desqlj", "-sqlj", bad.toString());
    String out = new String(p.getInputStream().readAllBytes());
    assertEquals(1, p.waitFor(), out);
    assertTrue(out.contains(bad + ":3.5: "), out);
  }
}
