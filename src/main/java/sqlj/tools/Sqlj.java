/*
 * Translates .sqlj sources into .java files and then compiles them. For each .sqlj file the whole
 * text is read and scanned for #sql clauses, skipping the spans that JavaParserImpl.skipJava steps
 * over. Each clause is recorded and blanked in a copy of the text, which is the only text the Java
 * parser sees. Each clause is then turned into generated code and spliced into a copy of the
 * original source between the untouched Java pieces. The options live in static fields shared by
 * every call, and the one Log counts errors across all files; any error stops the run before
 * compilation.
 */
package sqlj.tools;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.sqlj.codegen.Generator;

import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.LogEntry;
import sqlj.framework.error.Position;
import sqlj.javac.JavaParserImpl;
import sqlj.semantics.sql.SQLUtil;
import sqlj.syntax.ExecElem;
import sqlj.util.io.OracleOutputStreamWriter;
import sqlj.util.io.UCode_CharStream;

/**
 * The translator of .sqlj files: each becomes a .java file beside it, in which every #sql clause
 * is replaced by its Java code; then the produced and the given .java files are compiled with the
 * JDK compiler, unless -compile=false. Options: -d=dir (where classes go), -classpath=path or
 * "-classpath path", -compile=false, -codegen=name. Options stay set until resetStaticVariables.
 */
public class Sqlj
{
  /**
   * Null means javac gets no -d option.
   */
  private static String s_dir = null;
  private static String s_classpath = null;
  private static boolean s_compile = true;

  /**
   * statusMain only sets the options named on its own command line, so a second run in the same
   * JVM keeps the first run's options unless this is called in between; it also clears the
   * generator's codegen choice.
   */
  public static void resetStaticVariables()
  {
    s_dir = null;
    s_classpath = null;
    s_compile = true;
    Generator.setCodegen(null);
  }

  public static void main(String[] args)
  {
    System.exit(statusMain(args));
  }

  /** Translates and compiles the files the arguments name; 0 when all went well, else 1. */
  public static int statusMain(String[] args)
  {
    Log log = new Log();
    List<String> sources = new ArrayList<String>();
    for (String a : args)
    {
      // All arguments are read before any file is touched, so an option placed after a file name
      // still applies to it. "-classpath=" and "-classpath " are both 11 characters long, so
      // "-classpath lib/a.jar" given as one argument yields "lib/a.jar".
      if (a.startsWith("-d="))
        s_dir = a.substring(3);
      else if (a.startsWith("-classpath=") || a.startsWith("-classpath "))
        s_classpath = a.substring(11).trim();
      else if (a.startsWith("-compile="))
        s_compile = !a.substring(9).equalsIgnoreCase("false");
      else if (a.startsWith("-codegen="))
      {
        // A codegen name the generator rejects is an error, and the run stops at the check below.
        if (!Generator.setCodegen(a.substring(9)))
          log.addEntry(new LogEntry("CodegenErrors", "m8", a.substring(9)));
      }
      else if (a.startsWith("-"))
        log.addEntry(new LogEntry("TranslatorErrors", "m8", a, "command line"));
      else if (a.endsWith(".sqlj") || a.endsWith(".java"))
        sources.add(a);
      else
        log.addEntry(new LogEntry("TranslatorErrors", "m1", a));
    }
    // A bad argument ends the run before any file is read.
    if (log.errorCount() > 0)
      return 1;

    List<String> javaFiles = new ArrayList<String>();
    for (String f : sources)
    {
      if (f.endsWith(".java"))
        javaFiles.add(f);
      else
      {
        log.setFileName(f);
        // The output goes beside the source, so "x/Foo.sqlj" becomes "x/Foo.java".
        String java = f.substring(0, f.length() - ".sqlj".length()) + ".java";
        // A file that fails is left out, but the remaining files are still translated, so their
        // errors are reported too.
        if (translate(f, java, log))
          javaFiles.add(java);
      }
    }
    if (log.errorCount() > 0)
      return 1;
    // Returns 0 without compiling when -compile=false was given or when there is nothing to
    // compile.
    return (s_compile && !javaFiles.isEmpty()) ? compile(javaFiles, log) : 0;
  }

  /** Compiles the files with the JDK compiler; its errors are reported. */
  private static int compile(List<String> files, Log log)
  {
    List<String> args = new ArrayList<String>();
    if (s_dir != null)
    {
      // Creates the output directory so that it exists before javac writes into it.
      new File(s_dir).mkdirs();
      args.add("-d");
      args.add(s_dir);
    }
    args.add("-classpath");
    // Without -classpath, javac is given the translator's own class path.
    args.add((s_classpath != null) ? s_classpath : System.getProperty("java.class.path"));
    args.add("-nowarn");
    args.addAll(files);
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    // Compiler output and errors share one buffer so they can be logged as one entry;
    // getSystemJavaCompiler returns null when no compiler is available.
    if (javac != null && javac.run(null, messages, messages, args.toArray(new String[0])) == 0)
      return 0;
    log.setFileName(null);  // the compiler's messages name their files
    log.addEntry(new LogEntry("TranslatorErrors", "t65", (javac == null) ? "javax.tools" : messages.toString()));
    return 1;
  }

  // ------------------------------------------------------------------ translation

  /** A #sql clause: [start, end) in the source; for a statement, its parts. */
  private static class Clause
  {
    /**
     * A half-open range; for a statement it also covers a ';' that follows the closing brace.
     */
    int start, end;
    String context, target, sql, declaration;
    /**
     * The index of the SQL text in the source, so that host expressions are parsed at their true
     * positions.
     */
    int sqlOffset;
  }

  private static boolean translate(String file, String javaFile, Log log)
  {
    String src;
    try
    {
      src = read(new UCode_CharStream(new FileInputStream(file), null, log));
    }
    catch (FileNotFoundException e)
    {
      log.addEntry(new LogEntry("TranslatorErrors", "m5", file));
      return false;
    }
    catch (IOException e)
    {
      return false;  // UCode_CharStream has reported it
    }

    List<Clause> clauses = new ArrayList<Clause>();
    char[] javaText = src.toCharArray();
    for (int i = 0; i < src.length(); )
    {
      // A span that skipJava steps over is passed whole, so "#sql" inside it is never taken for a
      // clause.
      int next = JavaParserImpl.skipJava(src, i);
      if (next > i)
      {
        i = next;
        continue;
      }
      // The character after "#sql" must not continue an identifier, so "#sqlx" is not a clause.
      if (src.startsWith("#sql", i) && !Character.isJavaIdentifierPart(charAt(src, i + 4)))
      {
        Clause c = clause(src, i);
        if (c == null)
        {
          log.addEntry(new LogEntry("JavacErrors", "m44"), JavaParserImpl.lineOf(src, i), JavaParserImpl.columnOf(src, i));
          return false;
        }
        clauses.add(c);
        // Blanking keeps the line breaks, so every index, line and column in the parser's text
        // matches the source.
        for (int k = c.start; k < c.end; k++)
          if (javaText[k] != '\n' && javaText[k] != '\r')
            javaText[k] = ' ';
        i = c.end;
      }
      else
        i++;
    }

    JavaParserImpl parser = new JavaParserImpl(new String(javaText), log);
    StringWriter buffer = new StringWriter();
    PrintWriter out = new PrintWriter(buffer);
    int copied = 0;
    for (Clause c : clauses)
    {
      // The Java between clauses is copied as written, from the original text rather than the
      // blanked one.
      out.print(src.substring(copied, c.start));
      copied = c.end;
      // the code is indented as the clause was
      String indent = src.substring(src.lastIndexOf('\n', c.start - 1) + 1, c.start);
      StringWriter code = new StringWriter();
      PrintWriter codeOut = new PrintWriter(code);
      try
      {
        if (c.declaration != null)
          declaration(c, parser, codeOut, log);
        else
          Generator.generate(new ExecElem(c.context,
                                          (c.target == null) ? null : parser.parseExpression(c.target, c.start),
                                          new SQLUtil(parser, c.sql, c.sqlOffset), parser), codeOut);
        codeOut.flush();
        // Generated lines after the first get the indent only when it is blank; a clause that
        // follows code on its line adds no prefix.
        out.print(code.toString().trim().replace("\n", "\n" + (indent.trim().isEmpty() ? indent : "")));
      }
      catch (SQLException | RuntimeException e)
      {
        // The loop goes on to the remaining clauses so that their errors are reported as well.
        log.addEntry(new LogEntry("TranslatorErrors", "m12"),
                     parser.lineOf(c.start), parser.columnOf(c.start));
      }
    }
    out.print(src.substring(copied));
    out.flush();
    // errorCount counts every error logged so far, earlier files included.
    if (log.errorCount() > 0)
      return false;
    // With no encoding name, the writer uses the platform's default encoding.
    try (OracleOutputStreamWriter w = new OracleOutputStreamWriter(new FileOutputStream(javaFile)))
    {
      w.write(buffer.toString());
    }
    catch (IOException e)
    {
      log.addEntry(new LogEntry("TranslatorErrors", "m11", javaFile));
      return false;
    }
    return true;
  }

  private static String read(UCode_CharStream in) throws IOException
  {
    StringBuffer text = new StringBuffer();
    try
    {
      while (true)
        text.append(in.readChar());
    }
    catch (EOFException e)
    {
      // The end of input shows up as an EOFException; Done then releases the stream's buffers.
      in.Done();
      return text.toString();
    }
  }

  private static char charAt(String s, int i)
  {
    // Past the end it gives a space, so a clause at the very end of the text reads as a word break
    // instead of throwing.
    return (i < s.length()) ? s.charAt(i) : ' ';
  }

  private static int skipSpace(String s, int i)
  {
    while (i < s.length())
    {
      // Each step skips one whitespace character or one whole comment; anything else ends the
      // loop.
      int next = Character.isWhitespace(s.charAt(i)) ? i + 1
               : (s.startsWith("//", i) || s.startsWith("/*", i)) ? JavaParserImpl.skipJava(s, i) : i;
      if (next == i)
        break;
      i = next;
    }
    return i;
  }

  /**
   * Reads the clause "#sql [ctx] target = { SQL };", "#sql [ctx] { SQL };" or "#sql ... ;" (a
   * declaration) at start; null when it does not end.
   */
  private static Clause clause(String s, int start)
  {
    Clause c = new Clause();
    c.start = start;
    int i = skipSpace(s, start + 4);
    // Nested brackets are counted, so "[ctxs[0]]" gives the context "ctxs[0]".
    if (charAt(s, i) == '[')
    {
      int depth = 0, j = i;
      for (; j < s.length(); j = Math.max(j + 1, JavaParserImpl.skipJava(s, j)))
        if (s.charAt(j) == '[')
          depth++;
        else if (s.charAt(j) == ']' && --depth == 0)
          break;
      // An unclosed context leaves the clause unreadable, which the caller reports as m44.
      if (j >= s.length())
        return null;
      c.context = s.substring(i + 1, j).trim();
      i = skipSpace(s, j + 1);
    }
    int k = i, parens = 0;
    // Parentheses are counted, so a '{', ';' or '=' inside an argument list does not end the
    // target.
    for (; k < s.length(); k = Math.max(k + 1, JavaParserImpl.skipJava(s, k)))
    {
      char ch = s.charAt(k);
      parens += (ch == '(') ? 1 : (ch == ')') ? -1 : 0;
      if (parens == 0 && (ch == '{' || ch == ';' || (ch == '=' && charAt(s, k + 1) != '=')))
        break;
    }
    if (k >= s.length())
      return null;
    // A ';' before any brace marks a declaration, which runs up to that ';'.
    if (s.charAt(k) == ';')
    {
      c.declaration = s.substring(i, k).trim();
      c.end = k + 1;
      return c;
    }
    if (s.charAt(k) == '=')
    {
      c.target = s.substring(i, k).trim();
      k = skipSpace(s, k + 1);
      // An assignment must be followed by the SQL block, or the clause is unreadable.
      if (charAt(s, k) != '{')
        return null;
    }
    // the SQL text: to the matching brace, its strings, quoted names and comments skipped
    int depth = 0, j = k;
    // Braces are counted while SQL strings and comments are skipped, so "{ SELECT '}' FROM t }"
    // ends at the last brace.
    for (; j < s.length(); j = Math.max(j + 1, SQLUtil.skipSql(s, j)))
      if (s.charAt(j) == '{')
        depth++;
      else if (s.charAt(j) == '}' && --depth == 0)
        break;
    if (j >= s.length())
      return null;
    c.sql = s.substring(k + 1, j);
    c.sqlOffset = k + 1;
    // The clause also takes a ';' that follows the brace, even across whitespace or comments.
    c.end = skipSpace(s, j + 1);
    if (charAt(s, c.end) == ';')
      c.end++;
    return c;
  }

  /**
   * Groups: 1 the modifiers (each followed by whitespace), 2 the kind, 3 the name, 4 the text in
   * parentheses if present.
   */
  private static final Pattern DECLARATION =
    Pattern.compile("((?:\\w+\\s+)*)(context|iterator)\\s+(\\w+)\\s*(?:\\((.*)\\))?", Pattern.DOTALL);

  /** "[modifiers] context Name" or "[modifiers] iterator Name (Type column, ...)". */
  private static void declaration(Clause c, JavaParserImpl parser, PrintWriter out, Log log)
  {
    Matcher m = DECLARATION.matcher(c.declaration);
    boolean matches = m.matches();
    boolean iterator = matches && m.group(2).equals("iterator");
    if (matches && !iterator && m.group(4) == null)
    {
      Generator.generateContext(m.group(1), m.group(3), out);
      return;
    }
    if (iterator && m.group(4) != null)
    {
      String[] cols = m.group(4).split(",");
      JSClass[] types = new JSClass[cols.length];
      String[] names = new String[cols.length];
      for (int i = 0; i < cols.length; i++)
      {
        String col = cols[i].trim();
        // Splits at the last space, so "java.math.BigDecimal amount" gives the type
        // "java.math.BigDecimal" and the name "amount"; a column with no space gets a null type.
        int sp = col.lastIndexOf(' ');
        names[i] = col.substring(sp + 1);
        types[i] = (sp < 0) ? null : parser.resolveType(col.substring(0, sp).trim());
      }
      // One unresolved or missing type sends the whole declaration to the m43 error below.
      if (!java.util.Arrays.asList(types).contains(null))
      {
        Generator.generateIterator(m.group(1), m.group(3), types, names, out);
        return;
      }
    }
    // Reached for a declaration that does not match, a context with a column list, an iterator
    // without one, or a type that failed.
    log.addEntry(new LogEntry("JavacErrors", "m43"), parser.lineOf(c.start), parser.columnOf(c.start));
  }

  /** Prints each error with its place, and counts them. */
  private static class Log implements ErrorLog
  {
    /**
     * Set per file by the caller, so each message names the file it came from.
     */
    private String m_file = null;
    private int m_errors = 0;

    public void addEntry(LogEntry entry)
    {
      m_errors++;
      System.err.println(((m_file == null) ? "" : m_file + ": ") + entry);
    }

    public void addEntry(LogEntry entry, int line, int column)
    {
      m_errors++;
      System.err.println(new Position(m_file, line, column) + ": " + entry);
    }

    public int errorCount()
    {
      return m_errors;
    }

    public String getFileName()
    {
      return m_file;
    }

    public void setFileName(String file)
    {
      m_file = file;
    }
  }
}
