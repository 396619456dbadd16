package sqlj.semantics.sql;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import sqlj.javac.ExpressionNode;
import sqlj.javac.JavaParserImpl;
import sqlj.runtime.profile.SetTransactionDescriptor;

/**
 * The SQL text of a statement: its host expressions (":x", ":IN x", ":OUT x", ":INOUT x",
 * ":(expr)") are replaced by JDBC "?" markers and, when a parser is given, parsed as Java; its
 * operation type is told by its first keyword. String literals, quoted names and comments are
 * left alone, as are ":=" and "::".
 */
public class SQLUtil
{
  public static final int QUERY = 1;
  /**
   * DML is also the fallback for empty text and for any first word not listed below.
   */
  public static final int DML = 2;          // any other statement, run for its update count
  public static final int VALUES = 3;
  public static final int CALL = 4;
  public static final int BLOCK = 5;        // BEGIN ... END; or DECLARE ...
  public static final int COMMIT = 11;
  public static final int ROLLBACK = 12;
  public static final int SET_TRANSACTION = 17;
  public static final int SAVEPOINT = 20;
  public static final int RELEASE_SAVEPOINT = 22;

  /** A host expression: its mode (IN, OUT or INOUT) and its Java expression. */
  public static class Host
  {
    public final String mode;
    public final ExpressionNode expression;

    Host(String mode, ExpressionNode expression)
    {
      this.mode = mode;
      this.expression = expression;
    }
  }

  private final String m_original;
  private final String m_jdbc;
  private final List<Host> m_hosts = new ArrayList<Host>();

  public SQLUtil(JavaParserImpl parser, String text)
  {
    this(parser, text, 0);
  }

  /**
   * @param parser parses and types the host expressions; null leaves them unparsed
   * @param text the SQL text
   * @param offset where the text begins in the parser's source
   */
  public SQLUtil(JavaParserImpl parser, String text, int offset)
  {
    m_original = text.trim();
    StringBuffer jdbc = new StringBuffer();
    int n = text.length();
    // For example, "SELECT a INTO :x FROM t WHERE b = :IN (y+1)" becomes "SELECT a INTO ? FROM t
    // WHERE b = ?", with hosts IN x and IN (y+1).
    for (int i = 0; i < n; )
    {
      // end is at least i + 1. A plain character is copied alone, and a literal, quoted name or
      // comment is copied whole, so colons inside it are never host markers.
      int end = Math.max(i + 1, skipSql(text, i));
      // These two-character pairs are copied as they are, so a cast or an assignment is never read
      // as a host expression.
      if (text.startsWith("::", i) || text.startsWith(":=", i))
        end = i + 2;
      else if (text.charAt(i) == ':' && i + 1 < n)
      {
        // Blanks are allowed after the colon, as in ": x".
        int j = skipSpace(text, i + 1);
        String mode = "IN";
        int w = j;
        while (w < n && Character.isLetter(text.charAt(w)))
          w++;
        String word = text.substring(j, w).toUpperCase();
        int after = skipSpace(text, w);
        // A mode word counts only when a blank or '(' follows it and a name or '(' comes after
        // that. So ":in" alone and ":out2" stay plain names.
        if ((word.equals("IN") || word.equals("OUT") || word.equals("INOUT")) && after < n
            && (after > w || text.charAt(after) == '(')
            && (text.charAt(after) == '(' || Character.isJavaIdentifierStart(text.charAt(after))))
        {
          mode = word;
          j = after;
        }
        int k = j;
        // k lands one past the matching ')', or at the text's end if it is unclosed. The
        // parentheses stay part of the expression text.
        if (j < n && text.charAt(j) == '(')
          k = closingParen(text, j) + 1;
        else
          while (k < n && (k == j ? Character.isJavaIdentifierStart(text.charAt(k))
                                  : Character.isJavaIdentifierPart(text.charAt(k))))
            k++;
        // A colon followed by neither a name nor '(' is copied unchanged.
        if (k > j)
        {
          String expr = text.substring(j, k);
          // Hosts are listed in the order their markers appear. Without a parser they are still
          // listed, with a null expression.
          m_hosts.add(new Host(mode, (parser == null) ? null : parser.parseExpression(expr, offset + j)));
          jdbc.append('?');
          i = k;
          continue;
        }
      }
      jdbc.append(text, i, end);
      i = end;
    }
    m_jdbc = jdbc.toString();
  }

  /**
   * The end of the string literal, quoted name or comment at i of SQL text (the text's end if it
   * is not closed), else i.
   */
  public static int skipSql(String text, int i)
  {
    char c = text.charAt(i);
    String close = (c == '\'' || c == '"') ? String.valueOf(c)
                 : text.startsWith("--", i) ? "\n" : text.startsWith("/*", i) ? "*/" : null;
    if (close == null)
      return i;
    // The search starts after the opening character, so a quote cannot close itself. In 'it''s'
    // the doubled quote ends one literal and starts the next, so the whole run is still skipped.
    int e = text.indexOf(close, i + 1);
    // a line comment ends before its newline
    return (e < 0) ? text.length() : close.equals("\n") ? e : e + close.length();
  }

  private static int skipSpace(String text, int i)
  {
    while (i < text.length() && Character.isWhitespace(text.charAt(i)))
      i++;
    return i;
  }

  /** The index of the parenthesis closing the one at i, Java strings skipped. */
  private static int closingParen(String text, int i)
  {
    int depth = 0;
    for (; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // Quotes inside the Java expression are stepped over, backslash escapes included, so
      // parentheses in strings are not counted.
      if (c == '"' || c == '\'')
      {
        for (i++; i < text.length() && text.charAt(i) != c; i++)
          if (text.charAt(i) == '\\')
            i++;
      }
      else if (c == '(')
        depth++;
      else if (c == ')' && --depth == 0)
        return i;
    }
    // When nothing closes it, the last index is returned, and the caller takes the rest of the
    // text as the expression.
    return text.length() - 1;
  }

  /**
   * The list "INTO ?, ..." of the JDBC text of a SELECT ... INTO: { its start, its end (the FROM
   * or the text's end), the number of markers before it, the number in it }; null when the text
   * has no INTO outside parentheses.
   */
  public static int[] intoList(String jdbc)
  {
    int depth = 0, markers = 0, into = -1, before = 0, i = 0;
    while (i < jdbc.length())
    {
      int w = i;
      while (w < jdbc.length() && Character.isJavaIdentifierPart(jdbc.charAt(w)))
        w++;
      // Only words at depth 0 count, so an INTO or FROM inside parentheses is ignored.
      String word = (depth == 0) ? jdbc.substring(i, w).toUpperCase() : "";
      if (into < 0 && word.equals("INTO"))
      {
        into = i;
        before = markers;
      }
      else if (into >= 0 && word.equals("FROM"))
        break;
      depth += (jdbc.charAt(i) == '(') ? 1 : (jdbc.charAt(i) == ')') ? -1 : 0;
      markers += (jdbc.charAt(i) == '?') ? 1 : 0;
      // This steps past a whole word, literal or comment, or one character. Markers inside
      // literals are therefore not counted. For example, "SELECT ?, a INTO ?, ? FROM t" gives
      // before 1 and 2 in the list.
      i = Math.max(Math.max(i + 1, w), skipSql(jdbc, i));
    }
    return (into < 0) ? null : new int[] { into, i, before, markers - before };
  }

  /** The JDBC text, from its first keyword on (comments before it dropped). */
  public Enumeration queryText()
  {
    Vector v = new Vector();
    v.addElement(m_jdbc.substring(keywordStart(m_jdbc)).trim());
    return v.elements();
  }

  private static int keywordStart(String s)
  {
    int i = skipSpace(s, 0);
    // Leading comments are skipped so that the first keyword decides the operation type.
    while (s.startsWith("--", i) || s.startsWith("/*", i))
      i = skipSpace(s, skipSql(s, i));
    return i;
  }

  /** The statement as written, trimmed. */
  public String getOriginalString()
  {
    return m_original;
  }

  public List<Host> getHostExpressions()
  {
    return m_hosts;
  }

  private String[] words()
  {
    return (m_jdbc.substring(keywordStart(m_jdbc)).toUpperCase() + " ").split("[^A-Z_]+");
  }

  public int getOperationType()
  {
    String[] w = words();
    // Empty text splits into no words. Text starting with a non-letter such as '(' gives an empty
    // first word. Both fall to DML.
    String first = (w.length == 0) ? "" : w[0];
    switch (first)
    {
      // A WITH clause is taken as the start of a query.
      case "SELECT": case "WITH": return QUERY;
      case "VALUES": return VALUES;
      case "CALL": return CALL;
      case "BEGIN": case "DECLARE": return BLOCK;
      case "COMMIT": return COMMIT;
      case "ROLLBACK": return ROLLBACK;
      case "SAVEPOINT": return SAVEPOINT;
      case "RELEASE": return RELEASE_SAVEPOINT;
      // Any SET other than SET TRANSACTION runs as DML.
      case "SET": return (w.length > 1 && w[1].equals("TRANSACTION")) ? SET_TRANSACTION : DML;
      default: return DML;
    }
  }

  /**
   * For SET TRANSACTION, its access mode (1 READ ONLY, 2 READ WRITE, 3 not given) and isolation
   * level (the java.sql.Connection TRANSACTION_ value, 0 when not given); null for others.
   */
  public Object getDescriptor()
  {
    if (getOperationType() != SET_TRANSACTION)
      return null;
    // The words are rejoined with single blanks and padded at both ends. Phrases then match whole
    // words whatever the case, spacing, line breaks or commas. For example, "set transaction read
    // only, isolation level serializable" gives access 1 and TRANSACTION_SERIALIZABLE.
    String text = " " + String.join(" ", words()) + " ";
    int access = text.contains(" READ ONLY ") ? 1 : text.contains(" READ WRITE ") ? 2 : 3;
    int isolation = text.contains(" LEVEL READ UNCOMMITTED ") ? Connection.TRANSACTION_READ_UNCOMMITTED
                  : text.contains(" LEVEL READ COMMITTED ") ? Connection.TRANSACTION_READ_COMMITTED
                  : text.contains(" LEVEL REPEATABLE READ ") ? Connection.TRANSACTION_REPEATABLE_READ
                  : text.contains(" LEVEL SERIALIZABLE ") ? Connection.TRANSACTION_SERIALIZABLE : 0;
    return new SetTransactionDescriptor(access, isolation);
  }
}
