/*
 * Drives Doit end to end against a schema loaded from person.sql and checks the generated sources,
 * the returned file lists and the messages sent to the handler. Each run writes under its own
 * subdirectory of tmp, named by its first argument. Cases that depend on JVM-wide state, such as
 * the locale or a registered driver, are run in a separate JVM through java or doit and read from
 * that process's output.
 */
package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The generator's jobs through Doit, on a stand-in database loaded with person.sql. */
class DoitTest extends StandInTest
{
  @BeforeAll
  static void load() throws Exception { load("person.sql"); }

  @Test
  void usageAndOptionErrors() throws Exception
  {
    // With no arguments no file is generated, and the usage text goes to the handler.
    assertEquals(0, Doit.main(new String[0], handler).length);
    assertMessage("   jpub <options>");
    Doit.main(new String[] { "-nosuchoption" }, handler);
    assertMessage("J2T-101, ERROR: option -nosuchoption is not valid");
    // A jpub.-prefixed entry in a props file is read as an option, and a bad value in it gets the
    // same J2T-108 error as on the command line.
    Path props = Files.write(tmp.resolve("jpub.props"), "jpub.case=sideways\n".getBytes());
    Doit.main(new String[] { "-props=" + props }, handler);
    assertMessage("J2T-108, ERROR: Option -case=sideways is not valid");
  }

  @Test
  void messagesFollowTheLocale() throws Exception
  {
    // Setting the language in a new JVM makes Doit pick the German messages.
    String out = java("-Duser.language=de", "oracle.jpub.Doit", "-case=sideways");
    assertTrue(out.contains("J2T-108, FEHLER: Option -case=sideways ist ung\u00fcltig"), out);
  }

  @Test
  void objectTypeWithRefSubtypeAndMethods() throws Exception
  {
    // System.out is swapped for a buffer and restored in finally, even if run throws, to prove
    // nothing is printed outside the handler.
    PrintStream stdout = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    String[] files;
    try { files = run("t", "-types=PERSON", "-package=p"); } finally { System.setOut(stdout); }
    assertEquals("", printed.toString(), "every message goes to the handler");
    assertMessage("SCOTT.PERSON");
    assertEquals(6, files.length, String.join(" ", files));
    String person = read("t/p/Person.sqlj");
    assertTrue(person.contains("public java.math.BigDecimal getSalary()"), person);
    assertTrue(person.contains("public java.sql.Timestamp getBirthDate()"), person);
    assertTrue(person.contains("public Address getHome()"), person);
    assertTrue(person.contains("public PersonRef getSpouse()"), person);
    assertTrue(person.contains("public String greeting ()") && person.contains("public Person rename ("), person);
    assertTrue(read("t/p/Employee.java").contains("public class Employee extends Person"));
    assertTrue(read("t/p/PersonRef.java").contains("public class PersonRef"));
  }

  @Test
  void oraDataIsTheDefaultWhereTheDriverHasIt() throws Exception
  {
    // No -usertypes option is given, so this shows the default form of the generated classes.
    Doit.main(new String[] { "-user=scott/tiger", "-url=" + URL, "-dir=" + tmp.resolve("o"), "-types=PERSON" }, handler);
    assertFalse(messages.toString().contains("J2T-152"), messages.toString());
    assertTrue(read("o/Address.java").contains("public class Address implements ORAData, ORADataFactory"));
  }

  @Test
  void optionsShapeTheOutput() throws Exception
  {
    // The name pair after PERSON generates PersonBase and a Person that extends it.
    run("s", "-sql=PERSON:PersonBase:Person");
    assertTrue(read("s/PersonBase.sqlj").contains("public class PersonBase"));
    assertTrue(read("s/Person.sqlj").contains("public class Person extends PersonBase"));
    run("m", "-types=PERSON", "-methods=false");
    assertFalse(read("m/Person.java").contains("greeting"));
    run("j", "-types=PERSON", "-usertypes=jdbc");
    assertTrue(read("j/Person.sqlj").contains("public class Person implements SQLData"));
    run("c", "-types=PERSON", "-context=generated");
    assertTrue(read("c/Person.sqlj").contains("#sql static context _Ctx;"));
  }

  @Test
  void caseMapsNames() throws Exception
  {
    // Each row holds a -case value, the class name it yields and its getter for BIRTH_DATE. For
    // example, same keeps PERSON and getBIRTH_DATE(), while lower gives person and
    // getbirth_date().
    String[][] cases = { { "mixed", "Person", "getBirthDate()" }, { "same", "PERSON", "getBIRTH_DATE()" },
                         { "lower", "person", "getbirth_date()" } };
    for (String[] c : cases)
    {
      run(c[0], "-types=PERSON", "-methods=false", "-case=" + c[0]);
      assertTrue(read(c[0] + "/" + c[1] + ".java").contains("java.sql.Timestamp " + c[2]), c[0]);
    }
  }

  @Test
  void mappingChoosesJavaTypes() throws Exception
  {
    // Each row holds a -mapping value, a getter expected in Employee and one expected in Person.
    String[][] cases = { { "jdbc", "int getEmpno()", "String getName()" },
                         { "objectjdbc", "Integer getEmpno()", "java.math.BigDecimal getAge()" },
                         { "oracle", "oracle.sql.NUMBER getEmpno()", "oracle.sql.CHAR getName()" } };
    for (String[] c : cases)
    {
      run(c[0], "-types=EMPLOYEE", "-methods=false", "-mapping=" + c[0]);
      String employee = read(c[0] + "/Employee.java");
      assertTrue(employee.contains(c[1]), employee);
      assertTrue(read(c[0] + "/Person.java").contains(c[2]), c[0]);
    }
  }

  @Test
  void connectionAndTypeErrors() throws Exception
  {
    // In a JVM of its own: each run registers the driver again, and every registered driver tries the password.
    String out = doit("-user=SCOTT/WRONG", "-url=" + URL, "-types=PERSON");
    assertTrue(out.contains("J2T-103, ERROR: unable to connect to the database as user SCOTT"), out);
    // The same schema still connects in this JVM after the failed login in the other process.
    run("u", "-types=PERSON");
    // A URL no driver accepts gives the same J2T-103 error.
    Doit.main(new String[] { "-user=SCOTT/tiger", "-url=jdbc:none:", "-types=PERSON" }, handler);
    assertMessage("J2T-103, ERROR: unable to connect to the database as user SCOTT");
    // a failed connection leaves the driver free for the next attempt
    Konnection.resetRegisteredDrivers();
    // Used directly, Konnection throws the SQLException instead of reporting it.
    assertThrows(java.sql.SQLException.class, () -> new Konnection("jdbc:none:", "scott", "tiger"));
    Konnection k = new Konnection(URL, "scott", "tiger");
    assertNotNull(k.getConnection());
    k.close();
    // An unknown type generates no file and is reported through the handler.
    assertEquals(0, run("n", "-types=NO_SUCH_TYPE").length);
    assertMessage("Unable to determine the type of type NO_SUCH_TYPE");
  }

  @Test
  void inputFileChecker() throws Exception
  {
    // The input mixes CRLF and LF line ends and ends with a // comment.
    Path good = Files.write(tmp.resolve("good.in"),
      "SQL PERSON AS p.Person\r\nTYPE EMPLOYEE GENERATE EmpBase AS Emp TRANSLATE EMPNO AS id // x\n".getBytes());
    String out = java("oracle.jpub.publish.IntypeParser", good.toString());
    assertTrue(out.contains("Intype file read successfully") && out.contains("EMPNO -> id"), out);
    Path bad = Files.write(tmp.resolve("bad.in"), "SQL PERSON AS\n".getBytes());
    out = java("oracle.jpub.publish.IntypeParser", bad.toString());
    // Column 14 is just past "SQL PERSON AS", where a class name was expected.
    assertTrue(out.contains("Encountered \"<EOF>\" at line 1, column 14") && out.contains("errors during parse"), out);
  }
}
