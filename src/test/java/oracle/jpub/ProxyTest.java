/*
 * Publishes Java classes through Doit: proxies built from compiled class files or from calc
 * classes on the class path, Java clients of server-side classes, and a WSDL run that cannot go
 * on. The args override drops the user and URL, so each test adds -user itself when it needs the
 * load step, and run captures standard output in printed so the test can check the load commands.
 * compile uses the system Java compiler and returns a class loader, which lets the generated proxy
 * or client be compiled and then called by reflection.
 */
package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import oracle.jpub.genproxy.ClassFileResolver;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Proxies for Java classes through Doit (the classes in the test package calc), on proxies.sql. */
class ProxyTest extends StandInTest
{
  /**
   * Holds the standard output of the most recent run; it is set in the finally block, so it is
   * filled even if Doit throws.
   */
  String printed;

  @BeforeAll
  static void load() throws Exception { load("proxies.sql"); }

  /** The options of a run writing to the folder dir, then the given ones. */
  @Override
  String[] args(String dir, String... options)
  {
    // Unlike StandInTest.args, no -user or -url is added, so a run without -user reaches no
    // database and prints no load step.
    return join(new String[] { "-compatible=CustomDatum", "-dir=" + tmp.resolve(dir) }, options);
  }

  /** Runs Doit writing to the folder dir; what it prints goes to printed. */
  @Override
  String[] run(String dir, String... options)
  {
    // The real stream is kept so that the finally block can restore it before printed is taken.
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try { return super.run(dir, options); }
    finally { System.setOut(stdout); printed = out.toString(); }
  }

  /** Compiles the files into the folder out; returns a class loader of the folder. */
  ClassLoader compile(String out, String... files) throws Exception
  {
    // createDirectories also succeeds when the folder exists, so ws can be compiled into twice,
    // and the second compile finds the first one's classes through the class path built below.
    Path classes = Files.createDirectories(tmp.resolve(out));
    List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.toString(), "-cp",
      System.getProperty("java.class.path") + File.pathSeparator + classes));
    for (String file : files)
      args.add(tmp.resolve(file).toString());
    // The null streams send the compiler's messages to the standard streams, and 0 means that
    // every file compiled.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    // The test's loader is the parent and is asked first, so the generated class can use the
    // test's libraries and classes.
    return new URLClassLoader(new java.net.URL[] { classes.toUri().toURL() }, getClass().getClassLoader());
  }

  /** A web service's classes, compiled to tmp/ws for the class-file reader; unlike calc's, its port runs. */
  static final String[] SERVICE = {
    "Port", "public interface Port extends java.rmi.Remote { String echo(String s, int n)"
      + " throws java.rmi.RemoteException; void reset() throws java.rmi.RemoteException; }",
    "Svc", "public interface Svc extends javax.xml.rpc.Service { Port getPort()"
      + " throws javax.xml.rpc.ServiceException; }",
    "Svc_Impl", "public class Svc_Impl { public Port getPort() { return new Port() {"
      + " public String echo(String s, int n) { return s + n; } public void reset() {} }; } }" };

  @Test
  void proxyClassesFromClassFilesWriteScriptsAndAWrapperThatRuns() throws Exception
  {
    Files.createDirectories(tmp.resolve("src/ws"));
    for (int i = 0; i < SERVICE.length; i += 2)
      Files.writeString(tmp.resolve("src/ws/" + SERVICE[i] + ".java"), "package ws; " + SERVICE[i + 1]);
    compile("ws", "src/ws/Port.java", "src/ws/Svc.java", "src/ws/Svc_Impl.java");
    // The folder of class files is given instead of class names, so the classes are read from the
    // files.
    String[] files = run("p", "-proxyclasses=" + tmp.resolve("ws"));
    // The five files are SvcJPub.java and the four scripts that are read below.
    assertEquals(5, files.length, messages.toString());
    // Without -user, no load step is executed or attempted.
    assertFalse(printed.contains("Executing") || printed.contains("Problem with"), printed);
    String wrapper = read("p/plsql_wrapper.sql");
    assertTrue(wrapper.contains("FUNCTION echo(p0 VARCHAR2,p1 NUMBER) RETURN VARCHAR2;"), wrapper);
    assertTrue(wrapper.contains("name 'ws.SvcJPub.echo(java.lang.String,int) return java.lang.String';"), wrapper);
    assertTrue(wrapper.contains("PROCEDURE reset\n   as language java\n   name 'ws.SvcJPub.reset()';"), wrapper);
    assertTrue(read("p/plsql_dropper.sql").contains("DROP PACKAGE JPUB_PLSQL_WRAPPER;"));
    assertTrue(read("p/plsql_grant.sql").contains("dbms_java.grant_permission('<USER>', "));
    assertTrue(read("p/plsql_revoke.sql").contains("dbms_java.revoke_permission('<USER>', "));
    // The proxy is compiled next to the service classes so it can reach Svc_Impl, and its static
    // echo then goes through the port.
    Class<?> proxy = compile("ws", "p/SvcJPub.java").loadClass("ws.SvcJPub");
    assertEquals("a1", proxy.getMethod("echo", String.class, int.class).invoke(null, "a", 1));
    proxy.getMethod("reset").invoke(null);
  }

  @Test
  void aClassFileIsReadEvenWhenItsClassIsOnTheClassPath() throws Exception
  {
    Files.createDirectories(tmp.resolve("src/calc"));
    Files.writeString(tmp.resolve("src/calc/Calc.java"), "package calc; public interface Calc { int sub(int a, int b); }");
    compile("cc", "src/calc/Calc.java");
    ClassFileResolver resolver = new ClassFileResolver();
    resolver.putClass("calc.Calc", Files.newInputStream(tmp.resolve("cc/calc/Calc.class")));
    // The method name is taken from the class file put into the resolver, whose source declares
    // only sub.
    assertEquals("sub", resolver.getClass("calc.Calc").getDeclaredMethods()[0].getName());
  }

  @Test
  void proxyOptionsAndTheLoadStep() throws Exception
  {
    // The unknown setting bogus is reported, while suffix(Px) and oraclesoap still take effect.
    String[] files = run("o", "-user=scott/tiger", "-proxyclasses=calc.CalcService",
      "-proxyopts=suffix(Px),oraclesoap,bogus");
    assertMessage("Unrecognized setting in -proxyopts: bogus");
    // With oraclesoap only the Java proxy is written, so there is one file.
    assertEquals(1, files.length, "no PL/SQL without the vendor SOAP mode");
    assertTrue(read("o/CalcServicePx.java").contains("public CalcServicePx()"));
    // the load tools are run with the password hidden; where they are absent the files stay
    assertTrue(printed.contains("Executing: loadjava -user scott/**** -resolve "), printed);
    // The password appears neither in the printed command nor anywhere else in the output.
    assertFalse(printed.contains("tiger"), printed);
    // The load tool cannot be run here, so the user is asked to run the printed command by hand.
    assertTrue(printed.contains("Please run the command above manually"), printed);
    // The load step is also logged to a file in the output folder.
    assertTrue(read("o/jpub_proxyload.log").contains("Executing: loadjava"));
    // noload prints no command, and without suffix(Px) the default suffix JPub comes back.
    run("n", "-user=scott/tiger", "-proxyclasses=calc.CalcService", "-proxyopts=noload");
    assertFalse(printed.contains("Executing"), printed);
    assertTrue(Files.exists(tmp.resolve("n/CalcServiceJPub.java")), "the suffix of the run before is not kept");
    assertTrue(Files.exists(tmp.resolve("n/plsql_wrapper.sql")));
    // the bean a port returns is built as the SQL type that the wrapper returns
    String type = read("n/plsql_wrapper.sql").replaceAll("(?s).*FUNCTION where\\(p0 NUMBER\\) RETURN (\\w+);.*", "$1");
    // The regex keeps only the return type of where; the proxy must build its descriptor with that
    // same SQL type name.
    assertTrue(read("n/CalcServiceJPub.java").contains("createDescriptor(\"" + type + "\""), type);
  }

  @Test
  void javaClientsCallTheServerSideClass() throws Exception
  {
    // -java=calc.Tools writes a client in package pj that calls the class on the server through a
    // Connection.
    run("j", "-user=scott/tiger", "-java=calc.Tools", "-package=pj");
    String client = read("j/Tools.java");
    assertTrue(client.contains("public char first(java.lang.String p0)"), client);
    assertTrue(client.contains("inherited()"), client);
    // Methods named notStatic and notSerializable are expected to be left out of the client.
    assertFalse(client.contains("notStatic") || client.contains("notSerializable"), client);
    Class<?> tools = compile("j", "j/Tools.java").loadClass("pj.Tools");
    try (Connection conn = connect())
    {
      Object t = tools.getConstructor(Connection.class).newInstance(conn);
      assertEquals("abab", tools.getMethod("twice", String.class).invoke(t, "ab"));
      assertEquals('x', tools.getMethod("first", String.class).invoke(t, "xy"));
      // char 'x' has code 120, returned as an int.
      assertEquals(120, tools.getMethod("code", char.class).invoke(t, 'x'));
      // The server's exception reaches the client, and reflection wraps it in
      // InvocationTargetException.
      InvocationTargetException e = assertThrows(InvocationTargetException.class,
        () -> tools.getMethod("first", String.class).invoke(t, ""));
      assertEquals("empty", e.getTargetException().getMessage());
    }
    // With declaredonly the inherited method is dropped, and the wildcard still leaves out the
    // class of another owner.
    run("d", "-user=scott/tiger", "-java=calc.*", "-package=pj", "-proxyopts=declaredonly");
    assertFalse(read("d/Tools.java").contains("inherited()"));
    assertFalse(Files.exists(tmp.resolve("d/ToolsBase.java")), "another owner's class is left out");
  }

  @Test
  void proxyClassesAtServerReflectTheUsersPackage() throws Exception
  {
    // @server reflects calc.* from the user's classes in the database, and noload keeps the run
    // from trying the load tools.
    run("s", "-user=scott/tiger", "-proxyclasses@server=calc.*", "-proxyopts=noload");
    String wrapper = read("s/plsql_wrapper.sql");
    assertTrue(wrapper.contains("FUNCTION add(p0 NUMBER,p1 NUMBER) RETURN NUMBER;"), wrapper);
  }

  @Test
  void wsdlWithoutTheCompileToolIsReported() throws Exception
  {
    try
    {
      // A file of the user's own is placed first, to show that the run does not clear the folder.
      Files.writeString(Files.createDirectories(tmp.resolve("w")).resolve("keep.txt"), "mine");
      // The WSDL cannot be compiled here, so the run writes no files and reports an error.
      assertEquals(0, run("w", "-proxywsdl=http://localhost/calc?WSDL").length);
      assertTrue(printed.contains("Error: Cannot run CompileTool for the given wsdl file."), printed);
      assertTrue(Files.exists(tmp.resolve("w/keep.txt")), "the WSDL's folder is made inside -dir, which keeps its files");
    }
    finally { Files.deleteIfExists(Paths.get("JPubWSconfig.xml")); }
  }
}
