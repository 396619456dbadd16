/*
 * Turns #sql clauses into Java source text written to a PrintWriter. generate wraps each
 * executable statement in a block and hands transaction operations to TransactionStatement and all
 * others to statement. statement prepares a JDBC statement through the execution context, binds
 * host expressions with setter and reads results back with getter, both driven by the JDBC_TYPES
 * table. The chosen code generator's name is kept in the static s_codegen, which setCodegen writes
 * and jdbcOnly reads. generateContext and generateIterator write whole class declarations and do
 * not depend on that state.
 */
package oracle.sqlj.codegen;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGExpr;
import oracle.sqlj.codegen.engine.CGString;

import sqlj.framework.JSClass;
import sqlj.javac.JavaParserImpl;
import sqlj.semantics.sql.SQLUtil;
import sqlj.syntax.ExecElem;

/**
 * Writes the Java code of #sql clauses: context classes, named iterator classes and executable
 * statements, which run over JDBC through the connection context's execution context.
 * Transaction statements are written by TransactionStatement. The code generator in use is
 * chosen by name from the codegen entries of sqlj.mesg.SemanticDefaults_oracle; with a JDBC one,
 * transaction statements call the connection directly.
 */
public class Generator
{
  private static final ResourceBundle DEFAULTS = ResourceBundle.getBundle("sqlj.mesg.SemanticDefaults_oracle");

  /**
   * Null means the default generator, which factory resolves through the bundle's "codegen" entry.
   */
  private static String s_codegen = null;

  /** Chooses the code generator by name, null for the default one; false when there is none by that name. */
  public static boolean setCodegen(String name)
  {
    try
    {
      // Called only to check that the entry exists: on MissingResourceException s_codegen keeps
      // its previous value.
      factory(name);
      s_codegen = name;
      return true;
    }
    catch (MissingResourceException e)
    {
      return false;
    }
  }

  /** True when the chosen code generator's factory is a JDBC one. */
  public static boolean jdbcOnly()
  {
    return factory(s_codegen).endsWith("JDBCCodeGenFactory");
  }

  /** The factory of the code generator of that name, null for the default one. */
  private static String factory(String name)
  {
    // The name "x" looks up "codegen@x", while null first reads "codegen" and then looks up
    // "codegen@" plus that value; either lookup throws MissingResourceException when its key is
    // absent.
    return DEFAULTS.getString("codegen@" + ((name == null) ? DEFAULTS.getString("codegen") : name));
  }

  // Java type, suffix of its JDBC getter and setter, java.sql.Types constant
  private static final String[][] JDBC_TYPES = {
    { "boolean", "Boolean", "BIT" }, { "byte", "Byte", "TINYINT" }, { "short", "Short", "SMALLINT" },
    { "int", "Int", "INTEGER" }, { "long", "Long", "BIGINT" }, { "float", "Float", "REAL" },
    { "double", "Double", "DOUBLE" },
    { "java.lang.Boolean", "Boolean", "BIT" }, { "java.lang.Byte", "Byte", "TINYINT" },
    { "java.lang.Short", "Short", "SMALLINT" }, { "java.lang.Integer", "Int", "INTEGER" },
    { "java.lang.Long", "Long", "BIGINT" }, { "java.lang.Float", "Float", "REAL" },
    { "java.lang.Double", "Double", "DOUBLE" },
    { "java.lang.String", "String", "VARCHAR" }, { "java.math.BigDecimal", "BigDecimal", "NUMERIC" },
    { "java.sql.Date", "Date", "DATE" }, { "java.sql.Time", "Time", "TIME" },
    { "java.sql.Timestamp", "Timestamp", "TIMESTAMP" }, { "byte[]", "Bytes", "VARBINARY" } };

  /**
   * Exact name match against the first column, so char, java.lang.Character and any class not
   * listed give null.
   */
  private static String[] jdbcType(JSClass type)
  {
    for (String[] t : JDBC_TYPES)
      if (t[0].equals(type.getName()))
        return t;
    return null;
  }

  private static boolean isWrapper(JSClass type)
  {
    // Callers test this only after jdbcType found a row, so in practice it picks out the boxed
    // rows of JDBC_TYPES.
    return type.getName().startsWith("java.lang.") && !type.getName().equals("java.lang.String");
  }

  private static String sqlType(JSClass type)
  {
    String[] t = jdbcType(type);
    // int gives "java.sql.Types.INTEGER"; a type with no row gives "java.sql.Types.OTHER".
    return "java.sql.Types." + ((t == null) ? "OTHER" : t[2]);
  }

  /** Binds the value of a Java expression of the given type to parameter index of __sJT_st. */
  private static String setter(JSClass type, int index, String expr)
  {
    String[] t = jdbcType(type);
    // A type with no row is bound untyped. Boxed types go through setObject with their SQL type,
    // so a null value still carries a type. Every other row uses its typed setter, e.g. int, index
    // 2 and expression x give "__sJT_st.setInt(2, x);".
    if (t == null)
      return "__sJT_st.setObject(" + index + ", " + expr + ");";
    if (isWrapper(type))
      return "__sJT_st.setObject(" + index + ", " + expr + ", java.sql.Types." + t[2] + ");";
    return "__sJT_st.set" + t[1] + "(" + index + ", " + expr + ");";
  }

  /**
   * Writes the code that reads column or parameter index of source as the given type and ends it
   * with the statement begun by assign ("x = " or "return "). SQL NULL read into a primitive
   * throws SQLNullException.
   */
  private static void getter(PrintWriter out, String indent, JSClass type, String source,
                             String index, String assign)
  {
    String[] t = jdbcType(type);
    // No cast is written for invalid_TYPE, since "<invalid>" is not a Java type name.
    if (t == null)
      out.println(indent + assign + (type == JSClass.invalid_TYPE ? "" : "(" + type.getName() + ") ")
                  + source + ".getObject(" + index + ");");
    else if (type.isPrimitive() || isWrapper(type))
    {
      // Every boxed or primitive row's suffix lowercases to its primitive name, e.g. "Int" to
      // "int".
      String primitive = t[1].toLowerCase();
      // The opening brace scopes __sJT_v, so several getters in one method do not clash. wasNull
      // is tested after the get call, which it must follow.
      out.println(indent + "{ " + primitive + " __sJT_v = " + source + ".get" + t[1] + "(" + index + ");");
      if (type.isPrimitive())
        out.println(indent + "  if (" + source + ".wasNull()) throw new sqlj.runtime.SQLNullException();\n"
                    + indent + "  " + assign + "__sJT_v; }");
      else
        out.println(indent + "  " + assign + source + ".wasNull() ? null : " + type.getName() + ".valueOf(__sJT_v); }");
    }
    else
      out.println(indent + assign + source + ".get" + t[1] + "(" + index + ");");
  }

  /** Writes a connection context class, as "#sql [modifiers] context name;" declares it. */
  public static void generateContext(String modifiers, String name, PrintWriter out)
  {
    // The generated getDefaultContext builds its context lazily from the runtime's default
    // connection and returns null if there is none or if construction throws SQLException. All
    // instances share the static ProfileGroup.
    out.println(modifiers + "class " + name + "\n"
      + "  extends sqlj.runtime.ref.ConnectionContextImpl\n"
      + "  implements sqlj.runtime.ConnectionContext\n{\n"
      + "  private static java.util.Map m_typeMap = null;\n"
      + "  private static " + name + " defaultContext = null;\n"
      + "  private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();\n\n"
      + "  public " + name + "(String url, String user, String password, boolean check) throws java.sql.SQLException\n"
      + "  { super(profiles, url, user, password, check); }\n"
      + "  public " + name + "(String url, java.util.Properties prop, boolean check) throws java.sql.SQLException\n"
      + "  { super(profiles, url, prop, check); }\n"
      + "  public " + name + "(String url, boolean check) throws java.sql.SQLException\n"
      + "  { super(profiles, url, check); }\n"
      + "  public " + name + "(java.sql.Connection conn) throws java.sql.SQLException\n"
      + "  { super(profiles, conn); }\n"
      + "  public " + name + "(sqlj.runtime.ConnectionContext cc) throws java.sql.SQLException\n"
      + "  { super(profiles, cc); }\n\n"
      + "  public static " + name + " getDefaultContext()\n  {\n"
      + "    if (defaultContext == null)\n    {\n"
      + "      java.sql.Connection conn = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();\n"
      + "      if (conn != null)\n      {\n"
      + "        try { defaultContext = new " + name + "(conn); } catch (java.sql.SQLException e) { }\n"
      + "      }\n    }\n    return defaultContext;\n  }\n"
      + "  public static sqlj.runtime.profile.Profile getProfile(Object profileKey)\n"
      + "  { return profiles.getProfile(profileKey); }\n"
      + "  public static Object getProfileKey(sqlj.runtime.profile.Loader loader, String resourcePrefix)\n"
      + "    throws java.sql.SQLException\n"
      + "  { return profiles.getProfileKey(loader, resourcePrefix); }\n"
      + "  public java.util.Map getTypeMap() { return m_typeMap; }\n"
      + "  public static void setDefaultContext(" + name + " context) { defaultContext = context; }\n"
      + "}");
  }

  /**
   * Writes a named iterator class, as "#sql [modifiers] iterator name (type column, ...);"
   * declares it: one accessor per column, found by name in the query's result.
   */
  public static void generateIterator(String modifiers, String name, JSClass[] types,
                                      String[] columns, PrintWriter out)
  {
    out.println(modifiers + "class " + name
                + " extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator\n{");
    out.println("  public " + name + "(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException\n"
                + "  {\n    super(resultSet);\n  }");
    // These field initializers run after super(resultSet), so each column index is looked up once
    // per iterator. The types array is read at the same positions as columns.
    for (int i = 0; i < columns.length; i++)
      out.println("  private int " + columns[i] + "Ndx = findColumn(\"" + columns[i] + "\");");
    for (int i = 0; i < columns.length; i++)
    {
      out.println("  public " + types[i].getName() + " " + columns[i] + "() throws java.sql.SQLException\n  {");
      out.println("    java.sql.ResultSet rs = getResultSet();");
      getter(out, "    ", types[i], "rs", columns[i] + "Ndx", "return ");
      out.println("  }");
    }
    out.println("}");
  }

  /** Writes an executable statement as a block. */
  public static void generate(ExecElem elem, PrintWriter out) throws SQLException
  {
    // Operation codes above SQLUtil.BLOCK are the transaction statements.
    int op = elem.getSQL().getOperationType();
    // The block keeps the __sJT_ temporaries local, so two statements in one method cannot
    // collide.
    out.println("{");
    if (op > SQLUtil.BLOCK)
      TransactionStatement.generate(elem, out);
    else
      statement(elem, op, out);
    out.println("}");
  }

  private static void statement(ExecElem elem, int op, PrintWriter out)
  {
    CGExecElem cge = new CGExecElem(elem);
    CGExpr connection = cge.getConnection();
    CGExpr opctx = cge.getExecutionContext();
    String jdbc = (String) cge.getSQL().queryText().nextElement();
    // Codes from VALUES upward need a CallableStatement.
    boolean call = (op >= SQLUtil.VALUES);
    if (op == SQLUtil.VALUES)
    {
      // VALUES(f(...)) is the call { ? = call f(...) }
      String value = jdbc.substring("VALUES".length()).trim();
      if (value.startsWith("(") && value.endsWith(")"))
        value = value.substring(1, value.length() - 1);
      jdbc = "{ ? = call " + value + " }";
    }
    else if (op == SQLUtil.CALL)
      jdbc = "{ " + jdbc + " }";
    JSClass targetType = (elem.getTarget() == null) ? JSClass.invalid_TYPE : JavaParserImpl.typeOf(elem.getTarget());
    String target = (elem.getTarget() == null) ? null : elem.getTarget().toString();
    // SELECT ... INTO :a, ... FROM ...: the query runs without its INTO list, whose host
    // expressions take the columns of its one row
    int[] into = (op == SQLUtil.QUERY && target == null) ? SQLUtil.intoList(jdbc) : null;
    if (into != null)
      jdbc = jdbc.substring(0, into[0]) + jdbc.substring(into[1]);

    // declareTemp makes connection and opctx print as __sJT_conn and __sJT_ec afterwards, so these
    // declarations must come before the prepareStatement line.
    out.println("  " + connection.declareTemp("__sJT_conn"));
    out.println("  " + opctx.declareTemp("__sJT_ec"));
    out.println("  java.sql." + (call ? "CallableStatement" : "PreparedStatement") + " __sJT_st = "
                + (call ? "(java.sql.CallableStatement) " : "") + opctx + ".prepareStatement("
                + connection + ", " + new CGString(jdbc) + ", " + call + ");");
    int first = 1;
    // The function result takes parameter 1, so host parameters start at 2.
    if (op == SQLUtil.VALUES)
    {
      out.println("  __sJT_st.registerOutParameter(1, " + sqlType(targetType) + ");");
      first = 2;
    }
    List<SQLUtil.Host> hosts = new ArrayList<SQLUtil.Host>(cge.getSQL().getHostExpressions());
    List<SQLUtil.Host> columns = new ArrayList<SQLUtil.Host>();
    if (into != null)
      columns.addAll(hosts.subList(into[2], into[2] + into[3]));
    // INTO hosts receive columns instead of being bound as parameters.
    hosts.removeAll(columns);
    // With VALUES and two hosts, the parameter indexes are 2 and 3.
    for (int i = 0; i < hosts.size(); i++)
    {
      SQLUtil.Host h = hosts.get(i);
      JSClass type = JavaParserImpl.typeOf(h.expression);
      // OUT parameters are registered but not bound, and INOUT parameters are both. Without a call
      // every host is bound, whatever its mode.
      if (!call || !h.mode.equals("OUT"))
        out.println("  " + setter(type, first + i, h.expression.toString()));
      if (call && !h.mode.equals("IN"))
        out.println("  __sJT_st.registerOutParameter(" + (first + i) + ", " + sqlType(type) + ");");
    }
    if (op == SQLUtil.QUERY && target != null)
    {
      // The plain ResultSetIterator interface gets the runtime's implementation class; any other
      // iterator type is instantiated by its own name.
      String iterClass = targetType.getName().equals("sqlj.runtime.ResultSetIterator")
                         ? "sqlj.runtime.ref.ResultSetIterImpl" : targetType.getName();
      out.println("  " + target + " = new " + iterClass
                  + "(new sqlj.runtime.ref.JdbcRTResultSet(__sJT_st.executeQuery(), __sJT_st, null));");
    }
    else if (into != null)
    {
      out.println("  try\n  {\n    java.sql.ResultSet __sJT_rs = __sJT_st.executeQuery();");
      // A SELECT INTO must yield exactly as many columns as INTO targets, and exactly one row,
      // checked again after reading.
      out.println("    if (__sJT_rs.getMetaData().getColumnCount() != " + columns.size() + ")\n"
                  + "      sqlj.runtime.error.RuntimeRefErrors.raise_WRONG_NUM_COLS(" + columns.size()
                  + ", __sJT_rs.getMetaData().getColumnCount());");
      out.println("    if (!__sJT_rs.next())\n      sqlj.runtime.error.RuntimeRefErrors.raise_NO_ROW_SELECT_INTO();");
      for (int i = 0; i < columns.size(); i++)
        getter(out, "    ", JavaParserImpl.typeOf(columns.get(i).expression), "__sJT_rs", String.valueOf(i + 1),
               columns.get(i).expression + " = ");
      out.println("    if (__sJT_rs.next())\n      sqlj.runtime.error.RuntimeRefErrors.raise_MULTI_ROW_SELECT_INTO();");
      // The statement is closed even when a check raises an error.
      out.println("  }\n  finally\n  {\n    __sJT_st.close();\n  }");
    }
    else if (!call)
      out.println("  " + opctx + ".executeUpdate(__sJT_st);");
    else
    {
      out.println("  try\n  {\n    __sJT_st.execute();");
      // The result is read from index 1 and OUT or INOUT values from the same indexes they were
      // registered at.
      if (op == SQLUtil.VALUES)
        getter(out, "    ", targetType, "__sJT_st", "1", target + " = ");
      for (int i = 0; i < hosts.size(); i++)
        if (!hosts.get(i).mode.equals("IN"))
          getter(out, "    ", JavaParserImpl.typeOf(hosts.get(i).expression), "__sJT_st", String.valueOf(first + i),
                 hosts.get(i).expression + " = ");
      out.println("  }\n  finally\n  {\n    __sJT_st.close();\n  }");
    }
    // Passes the statement's errors to the error log; their count is not used.
    cge.getMessages();
  }
}
