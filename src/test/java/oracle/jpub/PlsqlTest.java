package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** PL/SQL packages, records, index-by tables, BOOLEAN and top-level subprograms, on plsql.sql. */
class PlsqlTest extends StandInTest
{
  /**
   * Loaded once for the whole class, before any test runs.
   */
  @BeforeAll
  static void load() throws Exception { load("plsql.sql"); }

  /** Runs writing also the wrapper script w.sql to the folder dir. */
  @Override
  String[] args(String dir, String... options)
  {
    // Puts -plsqlfile first, in front of the caller's options, and super.args then adds the user,
    // URL and -dir in front of both.
    return super.args(dir, join(new String[] { "-plsqlfile=" + tmp.resolve(dir).resolve("w.sql") }, options));
  }

  @Test
  void packageBecomesClassWithOneMethodPerSubprogram() throws Exception
  {
    // The option EMP_ACT:EmpAct names the class, so the class is written as EmpAct.sqlj.
    run("p", "-sql=EMP_ACT:EmpAct");
    String c = read("p/EmpAct.sqlj");
    assertTrue(c.contains("public java.math.BigDecimal raise (\n    java.math.BigDecimal id,\n"
                          + "    String name[],\n    java.math.BigDecimal sal[])"), c);
    // OUT and INOUT arguments are bound through the first element of a one-element array, here
    // dept[0] and sal[0].
    assertTrue(c.contains("CALL SCOTT.EMP_ACT.MOVE(\n      :id,\n      :OUT (dept[0]),\n      :INOUT (sal[0]))"), c);
    // Overloaded subprograms keep one Java method for each signature.
    assertTrue(c.contains("public void log (\n    String msg)")
               && c.contains("public void log (\n    java.math.BigDecimal code)"), c);
    // PL/SQL types pass through the conversion functions, BOOLEAN as INTEGER
    assertTrue(c.contains("public EmpActEmpRec getEmp (") && c.contains(
      "VALUES(JPUB_PLSQL_WRAPPER.PL2EMP_ACT_EMP_REC(SCOTT.EMP_ACT.GET_EMP("), c);
    // The table argument is converted to its PL/SQL form inside the call through
    // EMP_ACT_NUM_TAB2PL.
    assertTrue(c.contains("CALL SCOTT.EMP_ACT.PUT_ALL(\n      JPUB_PLSQL_WRAPPER.EMP_ACT_NUM_TAB2PL(:sals))"), c);
    assertTrue(c.contains("public boolean isOk (\n    boolean flag)") && c.contains(
      "VALUES(SYS.SQLJUTL.BOOL2INT(SCOTT.EMP_ACT.IS_OK(\n      SYS.SQLJUTL.INT2BOOL(:flag))))"), c);
    // The record's SQL type name is taken from the package name and the record name joined by an
    // underscore.
    assertTrue(read("p/EmpActEmpRec.java").contains("_SQL_NAME = \"SCOTT.EMP_ACT_EMP_REC\""));
    assertTrue(read("p/EmpActNumTab.java").contains("EmpActNumTab(java.math.BigDecimal[] a)"));
  }

  @Test
  void outArgumentsAreReturnedOrHeldInTheUserSubclass() throws Exception
  {
    // -genpattern=%2Base:%2 yields EmpActBase and EmpAct in package q, and -outarguments=return
    // packs the OUT values and the result into EmpActraise_Out.
    run("r", "-sql=EMP_ACT:EmpAct", "-genpattern=%2Base:%2", "-package=q", "-outarguments=return");
    assertTrue(read("r/q/EmpActBase.sqlj").contains("public class EmpActBase"));
    String c = read("r/q/EmpAct.sqlj");
    assertTrue(c.contains("public q.EmpActraise_Out raise(java.math.BigDecimal id, java.math.BigDecimal "), c);
    // __jRt_0 holds the function's result, which is copied into the result object next to each OUT
    // value.
    assertTrue(c.contains(".setName_out(name_out[0]);") && c.contains(".set__return(__jRt_0);"), c);
    assertTrue(read("r/q/EmpActraise_Out.java").contains("public void setName_out(String name_out)"));
    // holders as a style's default holder declares them; in a JVM of its own, as styles stay set
    Path style = Files.write(tmp.resolve("holder.properties"), String.join("\n", "TRANSFORMATION",
      "DEFAULT_HOLDER", "HOLDER %*.%CHolder TYPES %CHolder.java", "package %*;",
      "public class %CHolder { public %p.%c value; }", "END_HOLDER", "OUT", "%1.value = %2[0];",
      "END_OUT", "OUT_BEFORE_CALL", "%2 = new %p.%c[1];", "END_OUT_BEFORE_CALL",
      "END_DEFAULT_HOLDER", "END_TRANSFORMATION", "").getBytes());
    // In this run, the output of the JVM of its own is the only place to see its messages, such as
    // the J2T-138 note.
    String out = doit(args("h", "-sql=EMP_ACT:EmpActBase:EmpAct", "-style=" + style, "-package=q",
      "-outarguments=holder"));
    assertTrue(out.contains("J2T-138"), out);
    c = read("h/q/EmpAct.sqlj");
    // The HOLDER pattern %*.%CHolder puts the holder for String in the run's package, as
    // q.StringHolder.
    assertTrue(c.contains("public void move(java.math.BigDecimal id, q.StringHolder _xdept_out_x, "), c);
    // The OUT_BEFORE_CALL code allocates the array before the call, and the OUT code copies its
    // first element into the holder afterwards.
    assertTrue(c.contains("dept_out = new String[1];") && c.contains("_xdept_out_x.value = dept_out[0];"), c);
    assertTrue(read("h/q/StringHolder.java").contains("public class StringHolder { public String value; }"));
  }

  @Test
  void wrapperAndDropperScriptsAndTypeMapLog() throws Exception
  {
    // a '.' in the folder: the dropper is named after the file
    run("w.x", "-sql=EMP_ACT:EmpAct", "-plsqlpackage=MY_WRAP", "-plsqlmap=always",
        "-typemaplog=" + tmp.resolve("w.x/tm.log"));
    assertMessage("J2T-138, NOTE: Wrote PL/SQL package MY_WRAP");
    String w = read("w.x/w.sql");
    // The record becomes an SQL object type with the same columns, and its REF column keeps its
    // owner.
    assertTrue(w.contains("CREATE OR REPLACE TYPE EMP_ACT_EMP_REC AS OBJECT (\n   EMPNO NUMBER(4),\n"
                          + "   ENAME VARCHAR2(10),\n   MGR REF SCOTT.EMP_T\n);"), w);
    assertTrue(w.contains("CREATE OR REPLACE TYPE EMP_ACT_NUM_TAB AS TABLE OF NUMBER;"), w);
    assertTrue(w.contains("CREATE OR REPLACE PACKAGE MY_WRAP AS\n"), w);
    assertTrue(w.contains("   FUNCTION EMP_ACT_EMP_REC2PL(aSqlItem EMP_ACT_EMP_REC)\n   RETURN SCOTT.EMP_ACT.EMP_REC IS\n"
                          + "      aPlsqlItem SCOTT.EMP_ACT.EMP_REC;\n   BEGIN\n"
                          + "      aPlsqlItem.EMPNO := aSqlItem.EMPNO;\n"), w);
    // Each PL/SQL element is appended at LAST of the SQL table.
    assertTrue(w.contains("         aSqlItem(aSqlItem.LAST) := aPlsqlItem(i);"), w);
    // -plsqlmap=always: the subprograms with converted types are called through the package
    assertTrue(w.contains("      FLAG_ := SYS.SQLJUTL.INT2BOOL(FLAG);\n"
                          + "      RETURN_ := SYS.SQLJUTL.BOOL2INT(SCOTT.EMP_ACT.IS_OK(FLAG_));"), w);
    // Because of -plsqlmap=always, the Java call goes through MY_WRAP instead of wrapping
    // SCOTT.EMP_ACT.IS_OK inline.
    assertTrue(read("w.x/EmpAct.sqlj").contains("VALUES(MY_WRAP.EMP_ACT$IS_OK("));
    // The dropper takes its name from w.sql even though the folder name has a dot; the types are
    // dropped before the package, and the script ends with exit.
    assertEquals("DROP TYPE EMP_ACT_EMP_REC FORCE;\nDROP TYPE EMP_ACT_NUM_TAB FORCE;\nDROP PACKAGE MY_WRAP;\nexit\n",
                 read("w.x/w_drop.sql"));
    // The log records the PL/SQL type, the Java class, the SQL type, and both conversion functions
    // in MY_WRAP.
    assertTrue(read("w.x/tm.log").contains("jpub.addtypemap=SCOTT.EMP_ACT.EMP_REC:EmpActEmpRec:EMP_ACT_EMP_REC:"
                                         + "MY_WRAP.EMP_ACT_EMP_REC2PL:MY_WRAP.PL2EMP_ACT_EMP_REC\n"));
  }

  @Test
  void toplevelSubprogramsAndMissingPackage() throws Exception
  {
    // -sql=toplevel publishes the schema's top-level subprograms as the class Toplevel.
    run("t", "-sql=toplevel");
    String c = read("t/Toplevel.sqlj");
    assertTrue(c.contains("VALUES(NEXT_ID())") && c.contains("CALL RESET_ID(\n      :startAt)"), c);
    // An unknown name writes no files and gives an error message.
    assertEquals(0, run("n", "-sql=NO_PKG").length);
    assertMessage("Unable to determine the type of type or package NO_PKG");
  }
}
