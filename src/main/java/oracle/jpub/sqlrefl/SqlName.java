package oracle.jpub.sqlrefl;

import java.util.Hashtable;

import oracle.jpub.Options;
import oracle.jpub.publish.JavaUtil;
import oracle.jpub.publish.Publisher;
import oracle.jpub.publish.StyleMap;

/**
 * The name of a SQL type (schema and type name, "PACKAGE.TYPE" for PL/SQL types) and the Java
 * names it is published under. A PL/SQL type also names the SQL type it is converted to and the
 * two conversion functions.
 */
public class SqlName extends Name
{
  /** Prefix of the generated methods that a user subclass overrides with converted types. */
  private static final String RENAME_PREFIX = "inh_";

  /** SQL names made up for Java types (determineSqlName), to keep them unique. */
  private static Hashtable m_madeUpNames = new Hashtable();

  /**
   * Checked only by determineSqlName against its upper-case name. The match is exact, so entries
   * must stay upper case.
   */
  private static final String[] SQL_RESERVED = {
    "ACCESS", "ADD", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "AUDIT", "BETWEEN", "BY", "CHAR",
    "CHECK", "CLUSTER", "COLUMN", "COMMENT", "COMPRESS", "CONNECT", "CREATE", "CURRENT", "DATE",
    "DECIMAL", "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "EXCLUSIVE", "EXISTS",
    "FILE", "FLOAT", "FOR", "FROM", "GRANT", "GROUP", "HAVING", "IDENTIFIED", "IMMEDIATE", "IN",
    "INCREMENT", "INDEX", "INITIAL", "INSERT", "INTEGER", "INTERSECT", "INTO", "IS", "LEVEL",
    "LIKE", "LOCK", "LONG", "MAXEXTENTS", "MINUS", "MODE", "MODIFY", "NOAUDIT", "NOCOMPRESS",
    "NOT", "NOWAIT", "NULL", "NUMBER", "OF", "OFFLINE", "ON", "ONLINE", "OPTION", "OR", "ORDER",
    "PCTFREE", "PRIOR", "PUBLIC", "RAW", "RENAME", "RESOURCE", "REVOKE", "ROW", "ROWID",
    "ROWNUM", "ROWS", "SELECT", "SESSION", "SET", "SHARE", "SIZE", "SMALLINT", "START",
    "SUCCESSFUL", "SYNONYM", "SYSDATE", "TABLE", "THEN", "TO", "TRIGGER", "UID", "UNION",
    "UNIQUE", "UPDATE", "USER", "VALIDATE", "VALUES", "VARCHAR", "VARCHAR2", "VIEW", "WHENEVER",
    "WHERE", "WITH" };

  private boolean m_isUserDefined;
  private String m_targetTypeName;
  private String m_intoConversion;
  private String m_outOfConversion;

  /**
   * @param schema          the owner, or null
   * @param typeName        the type name ("PACKAGE.TYPE" for a PL/SQL type)
   * @param isUserDefined   whether the type is user-defined and gets a Java class of its own
   * @param isPlsql         whether it is a PL/SQL type, converted to a SQL type to be passed
   *                        (the target type and conversions say how)
   * @param generate        whether its class is generated (Type.getUserTypes holds such types)
   * @param targetTypeName  the SQL type a PL/SQL type is converted to, or null
   * @param intoConversion  the function converting the SQL type into the PL/SQL type, or null
   * @param outOfConversion the function converting the PL/SQL type into the SQL type, or null
   */
  public SqlName(String schema, String typeName, boolean isUserDefined, boolean isPlsql,
                 boolean generate, String targetTypeName, String intoConversion,
                 String outOfConversion)
  {
    super(schema, typeName);
    m_isUserDefined = isUserDefined;
    m_targetTypeName = targetTypeName;
    m_intoConversion = intoConversion;
    m_outOfConversion = outOfConversion;
    // Only user-defined types get a default Java name; e.g. PKG.REC_T gives class PkgRecT under
    // -case=mixed.
    if (isUserDefined && typeName != null)
    {
      // Dots become '_' before conversion, so a PL/SQL package never becomes a Java package; the
      // default package in effect now is used.
      String[] pc = splitJavaName(sqlIdToJavaId(typeName.replace('.', '_'), true),
                                  JavaName.getDefaultPackage());
      m_declPackage = m_usePackage = pc[0];
      m_declClass = m_useClass = pc[1];
    }
  }

  /**
   * Sets the Java names the type is published under.
   * @param declClass   the generated class (GENERATE), or null for the use class
   * @param useClass    the class the code uses (AS), or null for the default name
   * @param useItf      the interface of the use class, or null
   * @param defaultName the SQL name the use class is made from when none is given, or null
   * @param declItf     the interface of the generated class, or null
   * @param targetTypeName, intoConversion, outOfConversion as in the constructor; null keeps
   *                    the value
   * @param hasAs       whether useClass was given by the user (AS); a name not given so is
   *                    made from the SQL name by the -case rules
   */
  public void setLangName(String declClass, String useClass, String useItf, String defaultName,
                          String declItf, String targetTypeName, String intoConversion,
                          String outOfConversion, boolean hasAs)
  {
    // The default package is read now; names set before it changes keep the old one.
    String dflt = JavaName.getDefaultPackage();
    // defaultName only fills in a missing useClass.
    if (useClass == null && defaultName != null)
      useClass = defaultName;
    if (useClass != null)
    {
      // Conversion turns every dot into '_' or drops it, so a name not given by AS always ends up
      // in the default package.
      if (!hasAs)
        useClass = sqlIdToJavaId(useClass, true);
      String[] pc = splitJavaName(useClass, dflt);
      m_usePackage = pc[0];
      m_useClass = pc[1];
    }
    // Without GENERATE the generated class is the use class, so hasUserSubclass gives false.
    if (declClass != null)
    {
      // declClass is never case-converted; without a package it gets the default package.
      String[] pc = splitJavaName(declClass, dflt);
      m_declPackage = pc[0];
      m_declClass = pc[1];
    }
    else
    {
      m_declPackage = m_usePackage;
      m_declClass = m_useClass;
    }
    if (useItf != null)
    {
      // An interface without a package takes its class's package, not the default package.
      String[] pc = splitJavaName(useItf, m_usePackage);
      m_useItfPackage = pc[0];
      m_useItf = pc[1];
    }
    if (declItf != null)
    {
      String[] pc = splitJavaName(declItf, m_declPackage);
      m_declItfPackage = pc[0];
      m_declItf = pc[1];
    }
    // null keeps the earlier value, so this method can set these but never clear them.
    if (targetTypeName != null)
      m_targetTypeName = targetTypeName;
    if (intoConversion != null)
      m_intoConversion = intoConversion;
    if (outOfConversion != null)
      m_outOfConversion = outOfConversion;
  }

  public String getSchemaName()
  {
    return m_context;
  }

  public String getTypeName()
  {
    return m_name;
  }

  public boolean isUserDefined()
  {
    return m_isUserDefined;
  }

  /**
   * Whether the use class is a user subclass of a separately generated class.
   */
  public boolean hasUserSubclass()
  {
    // Class and package must both match for the two to be one class; e.g. a.C and b.C count as a
    // subclass.
    return m_useClass != null && m_declClass != null
           && !(m_useClass.equals(m_declClass) && m_usePackage.equals(m_declPackage));
  }

  /**
   * The prefix given to the generated accessors and methods when a user subclass overrides
   * them with the types of a style (-style) that converts types in the subclass; "" otherwise.
   */
  public String renameJavaMethodPrefix()
  {
    // Both conditions are needed, and StyleMap is asked again on each call.
    return (hasUserSubclass() && StyleMap.renameRequired()) ? RENAME_PREFIX : "";
  }

  /**
   * The SQL name: level 0 gives the type name alone, level 1 qualifies it with the schema.
   */
  public String getFullTypeName(int level)
  {
    // Any level below 1 gives the bare name; a null or empty schema never adds a dot.
    if (level < 1 || m_context == null || m_context.equals(""))
      return m_name;
    return m_context + "." + m_name;
  }

  /**
   * The SQL type values of this type are passed as: the target type of a PL/SQL type, the type
   * itself otherwise.
   */
  public String getTargetTypeName()
  {
    // Falls back to the qualified name; e.g. schema S and type T give S.T.
    return m_targetTypeName != null ? m_targetTypeName : getFullTypeName(1);
  }

  public boolean hasConversion()
  {
    return m_intoConversion != null || m_outOfConversion != null;
  }

  public String getIntoConversion()
  {
    return m_intoConversion;
  }

  public String getOutOfConversion()
  {
    return m_outOfConversion;
  }

  public boolean equals(Object o)
  {
    // Only schema and type name count. Java names, conversions and the user-defined flag do not.
    if (!(o instanceof SqlName))
      return false;
    SqlName n = (SqlName) o;
    return same(m_context, n.m_context) && same(m_name, n.m_name);
  }

  public int hashCode()
  {
    // Built from the same two parts as equals, so equal names hash alike. A null toString hashes
    // to 0.
    return toString() == null ? 0 : toString().hashCode();
  }

  private static boolean same(String a, String b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Forgets every made-up name, so names handed out before can be made up again afterwards.
   */
  public static void initStaticVariables()
  {
    m_madeUpNames = new Hashtable();
  }

  /**
   * Turns a SQL identifier into a Java identifier as -case says: same keeps it, upper and lower
   * change its case, mixed (the default) drops the underscores and capitalizes the letters that
   * followed them, putting the other letters in lower case unless the name has lower case
   * letters already. Class names start with an upper case letter and other names with a lower
   * case one, except with -case=same. Quotes are removed, characters a Java name cannot hold
   * become '_', and a Java keyword gets a trailing '_'.
   */
  public static String sqlIdToJavaId(String sqlId, boolean isClass)
  {
    if (sqlId == null)
      return null;
    String id = sqlId;
    // Quotes go only when the name is quoted at both ends. A lone quote is dropped or becomes '_'
    // like any other character a Java name cannot hold.
    if (id.length() >= 2 && id.charAt(0) == '"' && id.charAt(id.length() - 1) == '"')
      id = id.substring(1, id.length() - 1);
    StringBuffer sb = new StringBuffer();
    // -case is read on every call, so a change applies to names converted afterwards.
    int mode = Publisher.getCase();
    if (mode == Options.CASE_SAME || mode == Options.CASE_UPPER || mode == Options.CASE_LOWER)
    {
      for (int i = 0; i < id.length(); i++)
      {
        char c = id.charAt(i);
        // These modes drop no character; each one a Java name cannot hold becomes '_'.
        sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
      }
      if (mode == Options.CASE_UPPER)
        id = sb.toString().toUpperCase();
      else if (mode == Options.CASE_LOWER)
        id = sb.toString().toLowerCase();
      else
        id = sb.toString();
    }
    else
    {
      // a name that has lower case letters already (a quoted SQL name, a Java name) keeps them
      boolean keepCase = !id.equals(id.toUpperCase());
      // E.g. EMP_NAME gives EmpName for a class and empName otherwise.
      boolean upperNext = isClass;
      for (int i = 0; i < id.length(); i++)
      {
        char c = id.charAt(i);
        // upperNext is set only after something is written, so leading separators are dropped
        // without capitalizing and repeated ones collapse; e.g. _X gives x for a member.
        if (c == '_' || !Character.isJavaIdentifierPart(c))
        {
          if (sb.length() > 0)
            upperNext = true;
          continue;
        }
        if (upperNext)
          sb.append(Character.toUpperCase(c));
        else if (sb.length() == 0)
          sb.append(Character.toLowerCase(c));
        else
          sb.append(keepCase ? c : Character.toLowerCase(c));
        upperNext = false;
      }
      // A name made only of separators, e.g. __, gives _, so the result is never empty.
      id = sb.length() > 0 ? sb.toString() : "_";
    }
    // id holds only characters a Java name can hold: this adds the leading and the keyword's '_'
    return JavaUtil.getIdentifier(id);
  }

  /**
   * Makes up a SQL name for a Java type: the package prefix (if any) and the simple names of the
   * Java types, upper case, joined by '_', at most 30 characters, and not used before.
   * @param pkg        a prefix for the name, or null
   * @param javaNames  the Java type names the SQL name stands for
   * @param suffix     appended to the name, or null
   * @param isReserved isReserved[0] is set when the name was changed to avoid a SQL reserved
   *                   word or a name made up before
   */
  public static String determineSqlName(String pkg, String[] javaNames, String suffix,
                                        boolean[] isReserved)
  {
    StringBuffer sb = new StringBuffer();
    // An empty package adds nothing, not a lone '_'.
    if (pkg != null && pkg.length() > 0)
      sb.append(pkg).append('_');
    for (int i = 0; i < javaNames.length; i++)
    {
      String n = javaNames[i];
      // lastIndexOf gives -1 for an unqualified name, so substring keeps the whole name.
      n = n.substring(n.lastIndexOf('.') + 1);
      if (i > 0)
        sb.append('_');
      sb.append(n);
    }
    if (suffix != null)
      sb.append(suffix);
    StringBuffer name = new StringBuffer();
    for (int i = 0; i < sb.length(); i++)
    {
      // Non-ASCII letters stay at or above 128 after toUpperCase and so become '_'; e.g. pkg p
      // with java.util.List and Integer gives P_LIST_INTEGER.
      char c = Character.toUpperCase(sb.charAt(i));
      name.append((Character.isLetterOrDigit(c) && c < 128) ? c : '_');
    }
    String base = name.toString();
    // Cutting to 30 can make two names the same; the numbering loop below keeps them apart.
    if (base.length() > 30)
      base = base.substring(0, 30);
    boolean changed = false;
    // Only a whole-name match counts; e.g. TABLE gives TABLE_, while a reserved word inside a
    // longer name is kept.
    for (int i = 0; i < SQL_RESERVED.length; i++)
      if (SQL_RESERVED[i].equals(base))
      {
        base = base.length() < 30 ? base + "_" : base.substring(0, 29) + "_";
        changed = true;
      }
    String result = base;
    // The base is cut so the number always fits in 30; e.g. a 30-character base used before
    // becomes its first 29 characters plus 1.
    for (int n = 1; m_madeUpNames.containsKey(result); n++)
    {
      String num = String.valueOf(n);
      result = (base.length() + num.length() > 30 ? base.substring(0, 30 - num.length()) : base)
               + num;
      changed = true;
    }
    // Recorded even when unchanged, so the same call made twice gives BASE and then BASE1.
    m_madeUpNames.put(result, result);
    // isReserved may be null or empty; the flag is then not reported. It also covers a number
    // added for a name made up before.
    if (isReserved != null && isReserved.length > 0)
      isReserved[0] = changed;
    return result;
  }
}
