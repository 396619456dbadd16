package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** SQL statements (-sqlstatement.*) published through Doit, on a stand-in loaded with statements.sql. */
class SqlStatementTest extends StandInTest
{
  @BeforeAll
  static void load() throws Exception { load("statements.sql"); }

  /**
   * Picks the first public method with this name and this number of arguments whose first
   * parameter accepts the first argument, so raise(BigDecimal, BigDecimal) and raise(BigDecimal[],
   * BigDecimal[]) are told apart only by the first argument; if no method matches,
   * NoSuchMethodException is thrown.
   */
  static Object call(Object o, String method, Object... args) throws Exception
  {
    for (java.lang.reflect.Method m : o.getClass().getMethods())
      if (m.getName().equals(method) && m.getParameterCount() == args.length
          && (args.length == 0 || m.getParameterTypes()[0].isInstance(args[0])))
        return m.invoke(o, args);
    throw new NoSuchMethodException(method);
  }

  /** Runs Doit with the options, translating and compiling into dir; the class made there on conn. */
  Object statements(String dir, Connection conn, String... options) throws Exception
  {
    // -desqlj and -d are put after the caller's options, so the class is compiled into the run's
    // own folder.
    run(dir, join(options, "-desqlj", "-d=" + tmp.resolve(dir)));
    return new URLClassLoader(new URL[] { tmp.resolve(dir).toUri().toURL() }, getClass().getClassLoader())
      .loadClass("SQLStatements").getConstructor(Connection.class).newInstance(conn);
  }

  @Test
  void queryAndDmlMethodsRunOnTheTable() throws Exception
  {
    // -sqlstatement.class names the class EmpStmts instead of SQLStatements, and a :{name TYPE}
    // tag becomes a method parameter.
    run("q", "-sqlstatement.class=EmpStmts",
        "-sqlstatement.from=select ename, sal, hiredate from emp where empno >= :{lo NUMBER} order by empno",
        "-sqlstatement.raise=update emp set sal = sal + :{amount NUMBER} where empno = :{id NUMBER}",
        "-desqlj", "-d=" + tmp.resolve("classes"));
    try (Connection conn = connect(); URLClassLoader loader = new URLClassLoader(
           new URL[] { tmp.resolve("classes").toUri().toURL() }, getClass().getClassLoader()))
    {
      Object stmts = loader.loadClass("EmpStmts").getConstructor(Connection.class).newInstance(conn);
      BigDecimal one = BigDecimal.ONE;
      // With lo = 1, two rows come back in empno order.
      Object[] rows = (Object[]) call(stmts, "fromBeans", one);
      assertEquals(2, rows.length);
      assertEquals("ALLEN", call(rows[1], "getEname"));
      assertEquals(java.sql.Timestamp.valueOf("1980-12-17 00:00:00"), call(rows[0], "getHiredate"));
      // With lo = 2 the ResultSet method starts at ALLEN, which is rows[1] above.
      ResultSet rs = (ResultSet) call(stmts, "from", new BigDecimal(2));
      assertTrue(rs.next());
      assertEquals("ALLEN", rs.getString("ENAME"));
      // raise(10, 1) adds 10 to employee 1 and updates one row.
      assertEquals(1, call(stmts, "raise", BigDecimal.TEN, one));
      // The array form runs as a batch of pairs: employee 1 gets 1 more and employee 2 gets 1, so
      // employee 1 has gained 11 in all, which is why 811 is checked and then 1601.
      call(stmts, "raise", new BigDecimal[] { one, one }, new BigDecimal[] { one, new BigDecimal(2) });
      rows = (Object[]) call(stmts, "fromBeans", one);
      assertEquals(811, ((BigDecimal) call(rows[0], "getSal")).intValue());
      assertEquals(1601, ((BigDecimal) call(rows[1], "getSal")).intValue());
    }
  }

  @Test
  void singleDmlAfterABatchReturnsItsUpdateCount() throws Exception
  {
    try (Connection conn = connect())
    {
      Object stmts = statements("bt", conn,
                                "-sqlstatement.raise=update emp set sal = sal * :{pct NUMBER} where empno = :{id NUMBER}");
      BigDecimal one = BigDecimal.ONE;
      // A batch of one row runs first, so the single call below must report its own count of 1.
      call(stmts, "raise", new BigDecimal[] { one }, new BigDecimal[] { one });
      assertEquals(1, call(stmts, "raise", one, one));
    }
  }

  @Test
  void beanQueryReturnsTheRowsOfColumnsNamedWithAnUnderscore() throws Exception
  {
    try (Connection conn = connect())
    {
      Object stmts = statements("us", conn, "-sqlstatement.ids=select prod_id, title from product");
      Object[] rows = (Object[]) call(stmts, "idsBeans");
      assertEquals(1, rows.length);
      // The column prod_id becomes getProdId, with the underscore dropped and the next letter
      // capitalized.
      assertEquals(7, ((BigDecimal) call(rows[0], "getProdId")).intValue());
      assertEquals("PEN", call(rows[0], "getTitle"));
    }
  }

  @Test
  void questionMarkInTheQueryKeepsTheMethodHeadAndTheQuery() throws Exception
  {
    // The ? sits inside a quoted literal; the head of the method and the start of the query must
    // still come out whole.
    run("qm", "-sqlstatement.return=resultset",
        "-sqlstatement.byId=select ename from emp where ename <> 'a?b' and empno = :{id NUMBER}");
    String s = read("qm/SQLStatements.sqlj");
    assertTrue(s.contains("public java.sql.ResultSet byId (\n    java.math.BigDecimal id)\n  throws SQLException\n"), s);
    assertTrue(s.contains("iter = {select ename from emp where ename <> 'a"), s);
  }

  @Test
  void returnOptionChoosesTheQueryMethods() throws Exception
  {
    run("r", "-sqlstatement.return=resultset", "-sqlstatement.names=select ename from emp");
    String r = read("r/SQLStatements.sqlj");
    // With resultset, only the ResultSet method is written, with no Beans method and no row class.
    assertTrue(r.contains("public java.sql.ResultSet names (") && !r.contains("namesBeans"), r);
    assertFalse(Files.exists(tmp.resolve("r/SQLStatements_namesRow.java")));
    run("b", "-sqlstatement.return=beans", "-package=p", "-sqlstatement.names=select ename from emp");
    String b = read("b/p/SQLStatements.sqlj");
    // With beans, the row class is written in package p, and the method returns an array of it.
    assertTrue(b.contains("public p.SQLStatements_namesRow[] namesBeans (") && !b.contains("ResultSet names"), b);
    String row = read("b/p/SQLStatements_namesRow.java");
    assertTrue(row.contains("public class SQLStatements_namesRow") && row.contains("public String getEname()"), row);
  }

  @Test
  void badStatementsGiveMessages() throws Exception
  {
    // A misspelt keyword reports a syntax error.
    run("e", "-sqlstatement.bad=select ename frm emp");
    assertMessage("Syntax error in SQL statement");
    // The query names an unknown column, so the method is not generated and no row class is
    // written.
    run("u", "-sqlstatement.badges=select ename, badge from emp");
    assertMessage("J2T-105, ERROR: Method \"badges\" was not generated");
    assertFalse(Files.exists(tmp.resolve("u/SQLStatements_badgesRow.java")));
    // A parameter tag without a type is rejected with J2T-155.
    run("p", "-sqlstatement.one=select ename from emp where empno = :{id}");
    assertMessage("J2T-155, Wrong format for the parameter specification: :{id}.");
  }
}
