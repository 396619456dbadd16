package sqlj.javac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.LogEntry;

/**
 * The Java side of a source being translated: its package, imports and the declarations it makes
 * (fields, parameters, locals, each visible in the block that holds it), and the parser of host
 * expressions. A host expression is a name, an integer literal, an indexed or parenthesized
 * expression or a conditional (?:); any other Java text is kept as written, untyped. Errors found
 * while typing wait until flushMessages hands them to the error log.
 */
public class JavaParserImpl
{
  /**
   * Includes true, false and null so they are never taken as names. Primitive type names are left
   * out, so "int x" is read as a declaration just like "Foo x".
   */
  private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
    "abstract", "assert", "break", "case", "catch", "class", "const", "continue", "default", "do",
    "else", "enum", "extends", "final", "finally", "for", "goto", "if", "implements", "import",
    "instanceof", "interface", "native", "new", "package", "private", "protected", "public",
    "return", "static", "strictfp", "super", "switch", "synchronized", "this", "throw", "throws",
    "transient", "try", "void", "volatile", "while", "true", "false", "null"));

  private final String m_source;
  /**
   * The offset of each line's first character, ascending from 0; lineOf binary-searches this list.
   */
  private final List<Integer> m_lineStarts = new ArrayList<Integer>();
  private final ErrorLog m_log;
  private String m_package = null;
  private final List<String> m_imports = new ArrayList<String>();
  // blocks as {start, end} offsets; declarations as {name, type, offset, block}
  private final List<int[]> m_blocks = new ArrayList<int[]>();
  /**
   * Block -1 marks a declaration outside every brace, which is visible at any offset.
   */
  private final List<Object[]> m_decls = new ArrayList<Object[]>();
  /**
   * Parameters wait here until the next "{" gives them a block. A ";" outside parentheses, as
   * after a method with no body, drops them.
   */
  private final List<Object[]> m_pending = new ArrayList<Object[]>();

  /**
   * @param javaText the source with its #sql clauses blanked out, offsets and lines unchanged
   * @param log where errors go
   */
  public JavaParserImpl(String javaText, ErrorLog log)
  {
    m_source = javaText;
    m_log = log;
    m_lineStarts.add(0);
    for (int i = 0; i < javaText.length(); i++)
      if (javaText.charAt(i) == '\n')
        m_lineStarts.add(i + 1);
    scan(tokenize(javaText, 0));
  }

  // ---------------------------------------------------------------- tokens

  /** The end of a Java comment, string or character literal at i (the text's end if it is not closed), else i. */
  public static int skipJava(String s, int i)
  {
    char c = s.charAt(i);
    if (s.startsWith("//", i))
      return (s.indexOf('\n', i) < 0) ? s.length() : s.indexOf('\n', i);
    if (s.startsWith("/*", i))
      return (s.indexOf("*/", i + 2) < 0) ? s.length() : s.indexOf("*/", i + 2) + 2;
    if (c == '"' || c == '\'')
    {
      // A backslash skips the next character, so in "a\"b" the escaped quote does not end the
      // literal.
      for (i++; i < s.length() && s.charAt(i) != c; i++)
        if (s.charAt(i) == '\\')
          i++;
      // Math.min keeps the end of an unclosed literal at the text's length.
      return Math.min(i + 1, s.length());
    }
    return i;
  }

  private static List<Token> tokenize(String s, int base)
  {
    List<Token> toks = new ArrayList<Token>();
    int i = 0, n = s.length();
    while (i < n)
    {
      char c = s.charAt(i);
      int start = i, end = skipJava(s, i);
      if (Character.isWhitespace(c))
        i++;
      else if (end > i)
      {
        // comments are dropped, literals kept
        i = end;
        // Comments yield no token.
        if (c == '"' || c == '\'')
          toks.add(new Token(s.substring(start, end), base + start, 0));
      }
      else if (Character.isJavaIdentifierPart(c))
      {
        while (i < n && Character.isJavaIdentifierPart(s.charAt(i)))
          i++;
        toks.add(new Token(s.substring(start, i), base + start, 0));
      }
      else
        toks.add(new Token(String.valueOf(s.charAt(i++)), base + start, 0));
    }
    return toks;
  }

  private static boolean isName(List<Token> t, int i)
  {
    return i < t.size() && Character.isJavaIdentifierStart(t.get(i).image.charAt(0))
           && !KEYWORDS.contains(t.get(i).image);
  }

  private static String at(List<Token> t, int i)
  {
    // Out of range gives "", so lookahead past either end never throws.
    return (i < t.size() && i >= 0) ? t.get(i).image : "";
  }

  // ---------------------------------------------------------------- declarations

  // token.line holds the offset here; the column is unused
  private void scan(List<Token> t)
  {
    // The stack of blocks not yet closed. Its top is the block new declarations go to, or -1 when
    // it is empty. A "}" with nothing open is ignored.
    List<Integer> open = new ArrayList<Integer>();
    // Counting parentheses tells parameters and for-loop variables from fields and locals. It also
    // keeps a ";" inside for(...) from dropping pending parameters.
    int parens = 0;
    for (int i = 0; i < t.size(); i++)
    {
      // Names right after "." or "new" are member accesses or constructor calls, so they are never
      // taken as declarations.
      String s = t.get(i).image;
      if (s.equals("{"))
      {
        // A block runs to Integer.MAX_VALUE until its "}" is seen, so an unclosed block reaches
        // the end of the text.
        m_blocks.add(new int[] { t.get(i).line, Integer.MAX_VALUE });
        open.add(m_blocks.size() - 1);
        // Pending parameters belong to the block just opened, such as a method body.
        for (Object[] d : m_pending)
          d[3] = m_blocks.size() - 1;
        m_pending.clear();
      }
      else if (s.equals("}") && !open.isEmpty())
        m_blocks.get(open.remove(open.size() - 1))[1] = t.get(i).line;
      else if (s.equals("("))
        parens++;
      else if (s.equals(")"))
        parens--;
      else if (s.equals(";") && parens == 0)
        m_pending.clear();
      else if ((s.equals("package") || s.equals("import")) && open.isEmpty())
      {
        // "static" is dropped and the tokens are joined, so "import static a.B.c;" records "a.B.c"
        // and "import java.util.*;" records "java.util.*".
        StringBuffer name = new StringBuffer();
        for (i++; i < t.size() && !at(t, i).equals(";"); i++)
          if (!at(t, i).equals("static"))
            name.append(at(t, i));
        if (s.equals("package"))
          m_package = name.toString();
        else
          m_imports.add(name.toString());
      }
      else if (isName(t, i) && !at(t, i - 1).equals(".") && !at(t, i - 1).equals("new"))
        i = declaration(t, i, parens > 0, open.isEmpty() ? -1 : open.get(open.size() - 1));
    }
  }

  /** Records the declaration "Type name" starting at token i, if there is one; returns the last token used. */
  private int declaration(List<Token> t, int i, boolean inParens, int block)
  {
    int j = i;
    // Type arguments are skipped, not kept: "List<String> x" records type "List", and "a.b.C[] y"
    // records "a.b.C[]".
    StringBuffer type = new StringBuffer(at(t, j));
    while (at(t, j + 1).equals(".") && isName(t, j + 2))
    {
      type.append('.').append(at(t, j + 2));
      j += 2;
    }
    if (at(t, j + 1).equals("<"))
    {
      int depth = 0;
      // This counts "<" and ">" up to the matching close. It stops early at { } ; ( or at the end,
      // since at() gives "" there and indexOf("") is 0. If the bracket is still open, the "<" was
      // a comparison such as "a < b", not a type.
      do
      {
        j++;
        depth += at(t, j).equals("<") ? 1 : at(t, j).equals(">") ? -1 : 0;
      } while (depth > 0 && j < t.size() && "{};(".indexOf(at(t, j)) < 0);
      if (depth > 0)
        return i;
    }
    while (at(t, j + 1).equals("[") && at(t, j + 2).equals("]"))
    {
      type.append("[]");
      j += 2;
    }
    // The name must be followed by = ; , ) [ or :, the last for "for (T x : list)". The isEmpty
    // test is needed because indexOf("") is 0.
    if (!isName(t, j + 1) || "=;,)[:".indexOf(at(t, j + 2)) < 0 || at(t, j + 2).isEmpty())
      return i;
    for (int k = j + 1; ; k += 2)
    {
      // "String y[]" declares an array too
      String dims = "";
      for (int e = k + 1; at(t, e).equals("[") && at(t, e + 1).equals("]"); e += 2)
        dims += "[]";
      Object[] d = { at(t, k), type + dims, t.get(k).line, block };
      m_decls.add(d);
      // Inside parentheses only one declaration is taken. Returning k lets scan reach the next
      // parameter after the comma.
      if (inParens)
      {
        m_pending.add(d);
        return k;
      }
      // "int a, b;" and "long v = 20, d;" declare both; the scan goes on from a or v, through the initializer
      int e = k + 1;
      // This skips an initializer to the first "," or ";" outside brackets, so "int a = f(1, 2),
      // b;" declares a and b only.
      for (int depth = 0; at(t, k + 1).equals("=") && e < t.size() && (depth > 0 || !",;".contains(at(t, e))); e++)
        depth += "([{".contains(at(t, e)) ? 1 : ")]}".contains(at(t, e)) ? -1 : 0;
      if (!at(t, e).equals(",") || !isName(t, e + 1) || ",;=".indexOf(at(t, e + 2)) < 0)
        return j + 1;
      // Setting k to e - 1 makes k += 2 land on the name after the comma.
      k = e - 1;
    }
  }

  /** The type of a parsed expression. */
  public static JSClass typeOf(ExpressionNode node)
  {
    return node.getType();
  }

  /** The type a source name of a type stands for, by the imports and the package. */
  public JSClass resolveType(String name)
  {
    // "int[][]" splits into base "int" and dims "[][]"; the dims go back onto each candidate.
    String base = name.replace("[]", "");
    String dims = name.substring(base.length());
    List<String> candidates = new ArrayList<String>();
    // Qualified names and primitives are taken as written.
    if (base.indexOf('.') >= 0 || JSClass.forName(base).isPrimitive())
      candidates.add(base);
    else
    {
      // The lookup order is single-type imports, the file's package, java.lang, then on-demand
      // imports. The first class that loads wins.
      for (String imp : m_imports)
        if (imp.endsWith("." + base))
          candidates.add(imp);
      if (m_package != null)
        candidates.add(m_package + "." + base);
      candidates.add("java.lang." + base);
      for (String imp : m_imports)
        if (imp.endsWith(".*"))
          candidates.add(imp.substring(0, imp.length() - 1) + base);
    }
    for (String c : candidates)
    {
      JSClass type = JSClass.forName(c + dims);
      if (type.isLoaded())
        return type;
    }
    // When no candidate loads, the name as written is returned, and it may be unloaded too.
    return JSClass.forName(name);
  }

  /**
   * The types of the names visible at the given offset: of the declarations whose block holds the
   * offset, the nearest one before it, else the nearest one after it (a field declared later).
   */
  public Function<String, JSClass> scopeAt(final int offset)
  {
    return name -> {
      Object[] best = null;
      for (Object[] d : m_decls)
      {
        int off = (Integer) d[2];
        int block = (Integer) d[3];
        // Only declarations of the same name count, and only at top level or in a block whose
        // braces strictly enclose the offset.
        if (!d[0].equals(name)
            || (block >= 0 && !(m_blocks.get(block)[0] < offset && offset < m_blocks.get(block)[1])))
          continue;
        int bestOff = (best == null) ? 0 : (Integer) best[2];
        // A declaration before the offset always beats one after it. Among those before, the
        // latest wins; among those after, the earliest. With declarations at 10, 50 and 90, offset
        // 60 gives 50; with only 90 declared, it gives 90. A declaration at the offset itself
        // counts as after.
        if (best == null || (off < offset ? (bestOff > offset || off > bestOff)
                                          : (bestOff > offset && off < bestOff)))
          best = d;
      }
      // An undeclared name gives null, which NameNode turns into invalid_TYPE.
      return (best == null) ? null : resolveType((String) best[1]);
    };
  }

  // ---------------------------------------------------------------- host expressions

  /**
   * Parses the Java text of a host expression found at the given offset of the source, typed by
   * the declarations visible there.
   */
  public ExpressionNode parseExpression(String text, int offset)
  {
    // Tokens first carry source offsets, then are rewritten to line and column.
    List<Token> toks = tokenize(text, offset);
    for (int k = 0; k < toks.size(); k++)
    {
      Token tk = toks.get(k);
      toks.set(k, new Token(tk.image, lineOf(tk.line), columnOf(tk.line)));
    }
    // The parse state lives in fields, so a parser handles one parse at a time.
    m_toks = toks;
    m_next = 0;
    // For example, "a + b" parses as the name a and stops at "+", so the whole text is kept.
    ExpressionNode node = expression();
    // other text is kept as written: no declared name is such a text, so its type is invalid_TYPE
    if (node == null || m_next != toks.size())
      node = new NameNode(this, new Token(text, lineOf(offset), columnOf(offset)));
    node.setScope(scopeAt(offset));
    node.setPackageName(m_package);
    return node;
  }

  private List<Token> m_toks;
  private int m_next;

  private Token peek(String image)
  {
    return (m_next < m_toks.size() && m_toks.get(m_next).image.equals(image)) ? m_toks.get(m_next) : null;
  }

  // expression: primary [ '?' expression ':' expression ]; null when the text is anything else
  private ExpressionNode expression()
  {
    ExpressionNode cond = primary();
    Token q = peek("?");
    if (cond == null || q == null)
      return cond;
    // Conditionals nest to the right: "a ? b : c ? d : e" is a ? b : (c ? d : e).
    m_next++;
    ExpressionNode then = expression();
    Token colon = peek(":");
    // A missing ":" fails the whole text, which is then kept as written.
    if (then == null || colon == null)
      return null;
    m_next++;
    ExpressionNode otherwise = expression();
    return (otherwise == null) ? null : new TernaryOperatorNode(this, cond, q, then, colon, otherwise);
  }

  // primary: ( name | integer | '(' expression ')' ) { '[' expression ']' }
  private ExpressionNode primary()
  {
    if (m_next >= m_toks.size())
      return null;
    Token tk = m_toks.get(m_next++);
    // Only unsigned decimal digits make a literal, and keywords such as this or null make no node.
    ExpressionNode node;
    if (tk.image.equals("("))
    {
      ExpressionNode inner = expression();
      if (inner == null || peek(")") == null)
        return null;
      m_next++;
      node = new ParenNode(this, tk, inner);
    }
    else if (tk.image.matches("[0-9]+"))
      node = new LiteralNode(this, tk);
    else if (Character.isJavaIdentifierStart(tk.image.charAt(0)) && !KEYWORDS.contains(tk.image))
      node = new NameNode(this, tk);
    else
      return null;
    // Any number of indexes is allowed: "a[i][j]" is an IndexNode of an IndexNode.
    while (peek("[") != null)
    {
      m_next++;
      ExpressionNode index = expression();
      if (index == null || peek("]") == null)
        return null;
      m_next++;
      node = new IndexNode(this, node, index);
    }
    return node;
  }

  // ---------------------------------------------------------------- errors

  private final List<Object[]> m_messages = new ArrayList<Object[]>();

  /** Notes the JavacErrors message number n at the given line and column. */
  void Error(int n, int row, int column)
  {
    // The key is "m" plus the number, so Error(44, r, c) records "m44". Nothing reaches the log
    // until flushMessages.
    m_messages.add(new Object[] { new LogEntry("JavacErrors", "m" + n), row, column });
  }

  /** Hands the errors noted so far to the error log; returns their number. */
  public int flushMessages()
  {
    int count = m_messages.size();
    for (Object[] m : m_messages)
      m_log.addEntry((LogEntry) m[0], (Integer) m[1], (Integer) m[2]);
    // The list is cleared so each message is logged only once across flushes.
    m_messages.clear();
    return count;
  }

  /** The line (from 1) of an offset of the source. */
  public int lineOf(int offset)
  {
    int line = java.util.Collections.binarySearch(m_lineStarts, offset);
    return (line >= 0) ? line + 1 : -line - 1;
  }

  /** The column (from 1) of an offset of the source. */
  public int columnOf(int offset)
  {
    return columnOf(m_source, offset);
  }

  /** The line (from 1) of an offset of a text, counted afresh (for a text no parser holds). */
  public static int lineOf(String text, int offset)
  {
    int line = 1;
    for (int i = text.indexOf('\n'); i >= 0 && i < offset; i = text.indexOf('\n', i + 1))
      line++;
    return line;
  }

  /** The column (from 1) of an offset of a text. */
  public static int columnOf(String text, int offset)
  {
    // lastIndexOf gives -1 on the first line. In "ab\ncd", offset 1 gives column 2 and offset 4
    // gives 4 - 2 = 2.
    return offset - text.lastIndexOf('\n', offset - 1);
  }

  // ---------------------------------------------------------------- nodes

  /** A name, or Java text of none of the forms above, typed by the scope. */
  private static class NameNode extends ExpressionNode
  {
    final Token m_name;

    NameNode(JavaParserImpl parser, Token name)
    {
      super(parser);
      m_name = name;
    }

    public int getColumn() { return m_name.column; }
    public int getRow() { return m_name.line; }
    public void getTextTo(StringBuffer buffer) { buffer.append(m_name.image); }
    public boolean isConstant() { return false; }

    JSClass getType()
    {
      JSClass type = getScope().apply(m_name.image);
      // Names the scope does not know are typed invalid_TYPE, never null.
      return (type == null) ? JSClass.invalid_TYPE : type;
    }

    public Object getValue() throws IllegalAccessException
    {
      throw new IllegalAccessException("not a constant: " + m_name.image);
    }
  }

  /**
   * This reuses NameNode's position and text; only constancy, type and value differ.
   */
  private static class LiteralNode extends NameNode
  {
    LiteralNode(JavaParserImpl parser, Token literal)
    {
      super(parser, literal);
    }

    public boolean isConstant() { return true; }
    JSClass getType() { return JSClass.forName("int"); }
    public Object getValue() { return Integer.valueOf(m_name.image); }
  }

  private static class ParenNode extends ExpressionNode
  {
    private final Token m_open;
    private final ExpressionNode m_inner;

    ParenNode(JavaParserImpl parser, Token open, ExpressionNode inner)
    {
      super(parser);
      m_open = open;
      m_inner = inner;
    }

    public int getColumn() { return m_open.column; }
    public int getRow() { return m_open.line; }
    public boolean isConstant() { return m_inner.isConstant(); }
    JSClass getType() { return m_inner.getType(); }
    public Object getValue() throws IllegalAccessException { return m_inner.getValue(); }
    void scopeChanged() { m_inner.setScope(getScope()); }

    public void getTextTo(StringBuffer buffer)
    {
      buffer.append('(');
      m_inner.getTextTo(buffer);
      buffer.append(')');
    }
  }

  private static class IndexNode extends ExpressionNode
  {
    private final ExpressionNode m_array;
    private final ExpressionNode m_index;

    IndexNode(JavaParserImpl parser, ExpressionNode array, ExpressionNode index)
    {
      super(parser);
      m_array = array;
      m_index = index;
    }

    public int getColumn() { return m_array.getColumn(); }
    public int getRow() { return m_array.getRow(); }
    public boolean isConstant() { return false; }
    /**
     * The array's element type, e.g. int for a name declared int[].
     */
    JSClass getType() { return m_array.getType().getComponentType(); }

    public Object getValue() throws IllegalAccessException
    {
      throw new IllegalAccessException("not a constant: " + this);
    }

    void scopeChanged()
    {
      m_array.setScope(getScope());
      m_index.setScope(getScope());
    }

    public void getTextTo(StringBuffer buffer)
    {
      m_array.getTextTo(buffer);
      buffer.append('[');
      m_index.getTextTo(buffer);
      buffer.append(']');
    }
  }
}
