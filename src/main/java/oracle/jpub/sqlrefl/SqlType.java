package oracle.jpub.sqlrefl;

import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.JavaPublisher;
import oracle.jpub.publish.MethodFilter;
import oracle.jpub.publish.Publisher;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * A SQL type. Instances of this class are the predefined SQL types (VARCHAR2, NUMBER, ...) and
 * the SQL types a type map names; its subclasses are the types read from the data dictionary.
 * The add...Type factories turn a name into its type, reading the dictionary once per name.
 */
public class SqlType extends Type
{
  /**
   * A row of a dictionary query that reorder puts in the order of its SEQUENCE.
   */
  public interface sequencedInfo
  {
    public int SEQUENCE() throws SQLException;
  }

  /** Type codes, as oracle.jdbc.OracleTypes numbers them. */
  public static final int BIT = -7, CHAR = 1, NUMBER = 2, DECIMAL = 3, INTEGER = 4, SMALLINT = 5,
    FLOAT = 6, REAL = 7, DOUBLE = 8, VARCHAR = 12, LONGVARCHAR = -1, DATE = 91, TIMESTAMP = 93,
    TIMESTAMPTZ = -101, TIMESTAMPLTZ = -102, INTERVALYM = -103, INTERVALDS = -104, RAW = -2,
    LONGVARBINARY = -4, ROWID = -8, CURSOR = -10, BFILE = -13, PLSQL_INDEX_TABLE = -14,
    BINARY_FLOAT = 100, BINARY_DOUBLE = 101, STRUCT = 2002, ARRAY = 2003, BLOB = 2004,
    CLOB = 2005, REF = 2006, OPAQUE = 2007, JAVA_STRUCT = 2008;
  /** Type code of a type that is not supported; the writers comment out what uses it. */
  public static final int UNSUPPORTED = 1997;
  /** Type code of a PL/SQL record. */
  public static final int PLSQL_RECORD = 1992;

  /** Built-in SQL types: name, type code. */
  private static final Object[][] BUILTINS = {
    {"VARCHAR2", new Integer(VARCHAR)}, {"VARCHAR", new Integer(VARCHAR)},
    {"NVARCHAR2", new Integer(VARCHAR)}, {"CHAR", new Integer(CHAR)},
    {"CHARACTER", new Integer(CHAR)}, {"NCHAR", new Integer(CHAR)},
    {"LONG", new Integer(LONGVARCHAR)}, {"NUMBER", new Integer(NUMBER)},
    {"NUMERIC", new Integer(NUMBER)}, {"DECIMAL", new Integer(DECIMAL)},
    {"DEC", new Integer(DECIMAL)}, {"INTEGER", new Integer(INTEGER)}, {"INT", new Integer(INTEGER)},
    {"SMALLINT", new Integer(SMALLINT)}, {"FLOAT", new Integer(FLOAT)},
    {"REAL", new Integer(REAL)}, {"DOUBLE PRECISION", new Integer(DOUBLE)},
    {"BINARY_INTEGER", new Integer(INTEGER)}, {"PLS_INTEGER", new Integer(INTEGER)},
    {"NATURAL", new Integer(INTEGER)}, {"NATURALN", new Integer(INTEGER)},
    {"POSITIVE", new Integer(INTEGER)}, {"POSITIVEN", new Integer(INTEGER)},
    {"SIGNTYPE", new Integer(INTEGER)}, {"BINARY_FLOAT", new Integer(BINARY_FLOAT)},
    {"BINARY_DOUBLE", new Integer(BINARY_DOUBLE)}, {"DATE", new Integer(DATE)},
    {"TIMESTAMP", new Integer(TIMESTAMP)}, {"TIMESTAMP WITH TIME ZONE", new Integer(TIMESTAMPTZ)},
    {"TIMESTAMP WITH TZ", new Integer(TIMESTAMPTZ)},
    {"TIMESTAMP WITH LOCAL TIME ZONE", new Integer(TIMESTAMPLTZ)},
    {"TIMESTAMP WITH LOCAL TZ", new Integer(TIMESTAMPLTZ)},
    {"INTERVAL YEAR TO MONTH", new Integer(INTERVALYM)},
    {"INTERVAL DAY TO SECOND", new Integer(INTERVALDS)}, {"RAW", new Integer(RAW)},
    {"LONG RAW", new Integer(LONGVARBINARY)}, {"BLOB", new Integer(BLOB)},
    {"CLOB", new Integer(CLOB)}, {"NCLOB", new Integer(CLOB)}, {"BFILE", new Integer(BFILE)},
    {"ROWID", new Integer(ROWID)}, {"UROWID", new Integer(ROWID)},
    {"REF CURSOR", new Integer(CURSOR)} };

  /** Default lengths of the types a PL/SQL declaration must give a length. */
  private static final String[][] LENGTHS = {
    {"VARCHAR2", "4000"}, {"VARCHAR", "4000"}, {"NVARCHAR2", "2000"}, {"CHAR", "2000"},
    {"NCHAR", "1000"}, {"RAW", "2000"}, {"UROWID", "4000"} };

  /** Predefined types and type-mapped types by SQL name ("NAME" or "SCHEMA.NAME"). */
  private static Hashtable m_predefinedTypes;
  /** Types read from the dictionary, by "SCHEMA.NAME" (PL/SQL types by their full key). */
  private static Hashtable m_dbTypes;
  /** PL/SQL types that need SQL types and conversion functions in the wrapper package. */
  private static Vector m_plsqlUserTypes;

  /**
   * The factories return this shared instance for names they cannot resolve.
   */
  public static SqlType UNKNOWN_TYPE;
  public static SqlType REF_CURSOR_TYPE;

  static
  {
    // The registry is built when the class loads; sqlTypeInit can reset it later.
    sqlTypeInit();
  }

  /**
   * lookupDbType adds FINAL and ABSTRACT to this default.
   */
  protected int m_modifiers = Modifier.PUBLIC;
  protected SqlType m_supertype;
  /**
   * lookupDbType fills this as subtypes are read.
   */
  protected Vector m_subtypes = new Vector();
  private Hashtable m_attributes;
  private String m_version;

  /**
   * @param name          the SQL name
   * @param typecode      the type code (see getTypecode)
   * @param pubImplicitly whether the type is published only because another type uses it
   *                      (not kept: nothing reads it)
   * @param parentType    the type in whose context this type was found, or null (not kept)
   */
  public SqlType(SqlName name, int typecode, boolean pubImplicitly, SqlType parentType)
  {
    super(name, typecode);
  }

  /**
   * Resets the type registry and creates the predefined types.
   */
  public static void sqlTypeInit()
  {
    // This discards every type registered so far, and the factories no longer find instances
    // created earlier.
    typeInit();
    m_predefinedTypes = new Hashtable();
    m_dbTypes = new Hashtable();
    m_plsqlUserTypes = new Vector();
    for (int i = 0; i < BUILTINS.length; i++)
    {
      String n = (String) BUILTINS[i][0];
      SqlType t = new SqlType(new SqlName(null, n, false, false, false, null, null, null),
                              ((Integer) BUILTINS[i][1]).intValue(), false, null);
      m_predefinedTypes.put(n, t);
    }
    // The lookup must follow the loop that fills the map.
    REF_CURSOR_TYPE = (SqlType) m_predefinedTypes.get("REF CURSOR");
    UNKNOWN_TYPE = new SqlType(new SqlName(null, "UNKNOWN", false, false, false, null, null,
                                           null), UNSUPPORTED, false, null);
    // PL/SQL BOOLEAN is passed as INTEGER, converted by the functions of SYS.SQLJUTL
    SqlType bool = new SqlType(new SqlName(null, "BOOLEAN", false, true, false, "INTEGER",
                                           "SYS.SQLJUTL.INT2BOOL", "SYS.SQLJUTL.BOOL2INT"),
                               BIT, false, null);
    // One instance is stored under both names.
    m_predefinedTypes.put("BOOLEAN", bool);
    m_predefinedTypes.put("PL/SQL BOOLEAN", bool);
  }

  // ---------------------------------------------------------------------------------------
  // properties

  public SqlName getSqlName()
  {
    return (SqlName) m_name;
  }

  public int getJdbcTypecode()
  {
    return m_typecode;
  }

  /**
   * Predefined SQL types are mapped to Java types that need no generated class.
   */
  public boolean isPrimitive()
  {
    return !getSqlName().isUserDefined();
  }

  public int getModifiers() throws SQLException
  {
    return m_modifiers;
  }

  public SqlType getSupertype() throws SQLException, JPubException
  {
    return m_supertype;
  }

  public boolean isCollection()
  {
    // A PL/SQL index-by table counts both as a collection and as a PL/SQL table.
    return m_typecode == ARRAY || m_typecode == PLSQL_INDEX_TABLE;
  }

  public boolean isOpaque()
  {
    return m_typecode == OPAQUE;
  }

  public boolean isStruct()
  {
    return m_typecode == STRUCT;
  }

  public boolean isJavaStruct()
  {
    return m_typecode == JAVA_STRUCT;
  }

  public boolean isPlsqlRecord()
  {
    return m_typecode == PLSQL_RECORD;
  }

  public boolean isPlsqlTable()
  {
    return m_typecode == PLSQL_INDEX_TABLE;
  }

  public boolean isPackage()
  {
    return false;
  }

  public boolean isSqlStatement()
  {
    return false;
  }

  /**
   * The fields of the supertypes, then the type's own.
   */
  public Field[] getFields(boolean publishedOnly) throws SQLException, JPubException
  {
    // Supertype fields come first, recursively up the chain. Own fields exclude inherited ones, so
    // none repeats: two inherited and three own give five, with the inherited ones at 0 and 1.
    Field[] own = getDeclaredFields(publishedOnly);
    SqlType st = getSupertype();
    if (st == null)
      return own;
    Field[] inherited = st.getFields(publishedOnly);
    Field[] all = new Field[inherited.length + own.length];
    System.arraycopy(inherited, 0, all, 0, inherited.length);
    System.arraycopy(own, 0, all, inherited.length, own.length);
    return all;
  }

  public boolean hasMethodsInSubclasses() throws SQLException, JPubException
  {
    // This searches the whole subtree, but only the subtypes read so far.
    for (int i = 0; i < m_subtypes.size(); i++)
    {
      SqlType st = (SqlType) m_subtypes.elementAt(i);
      if (st.hasMethods() || st.hasMethodsInSubclasses())
        return true;
    }
    return false;
  }

  /**
   * The types that name this type as their supertype.
   */
  SqlType[] getSubtypes()
  {
    // A copy is returned, so callers cannot change m_subtypes.
    SqlType[] res = new SqlType[m_subtypes.size()];
    m_subtypes.copyInto(res);
    return res;
  }

  public boolean hasConversion()
  {
    return getSqlName().hasConversion();
  }

  public String getIntoConversionQualified()
  {
    return qualifyConversion(getSqlName().getIntoConversion());
  }

  public String getOutOfConversionQualified()
  {
    return qualifyConversion(getSqlName().getOutOfConversion());
  }

  private static String qualifyConversion(String fun)
  {
    // A name with a dot, like SYS.SQLJUTL.INT2BOOL, is left as it is. A bare name gets the wrapper
    // package: "PL2T" with package "W" gives "W.PL2T". It stays unchanged when the package is null
    // or empty.
    if (fun == null || fun.indexOf('.') >= 0)
      return fun;
    String pkg = JavaPublisher.getWrapperPackage();
    return (pkg == null || pkg.equals("")) ? fun : pkg + "." + fun;
  }

  /**
   * The CREATE TYPE statements of the SQL type a PL/SQL type is converted to; null for types
   * that are passed as they are.
   */
  public String getSqlTypeDecl() throws SQLException, JPubException
  {
    return null;
  }

  /** The DROP TYPE statements matching getSqlTypeDecl. */
  public String getSqlTypeDrop() throws SQLException, JPubException
  {
    // Only PL/SQL records and tables get a SQL type made for them. FORCE drops it even when other
    // types depend on it.
    if (!isPlsqlRecord() && !isPlsqlTable())
      return null;
    return "DROP TYPE " + getSqlName().getTargetTypeName() + " FORCE;\n";
  }

  /** The declarations of the conversion functions, for the wrapper package specification. */
  public String getConversionFunDecl() throws SQLException, JPubException
  {
    if (!isPlsqlRecord() && !isPlsqlTable())
      return null;
    String[] heads = conversionFun(";\n");
    return "   -- Declare the conversion functions of the PL/SQL type "
      + getSqlName().getFullTypeName(1) + "\n" + heads[0] + heads[1];
  }

  /** The bodies of the conversion functions, for the wrapper package body. */
  public String getConversionFunBody() throws SQLException, JPubException
  {
    return null;
  }

  /** The version an input file gives the type, or null. */
  public String getVersion()
  {
    return m_version;
  }

  public void setVersion(String version)
  {
    m_version = version;
  }

  /**
   * The Java names an input file gives the attributes and methods (TRANSLATE ... AS ...),
   * by SQL name (a quoted name without its quotes, others in upper case); null if it gives none.
   */
  public Hashtable getAttributes()
  {
    return m_attributes;
  }

  public void addAttribute(String sqlName, String javaName)
  {
    if (m_attributes == null)
      m_attributes = new Hashtable();
    // Keys are normalized so lookups match however the name was written: ename and ENAME share a
    // key, while "eName" keeps its case.
    m_attributes.put(normalize(sqlName), javaName);
  }

  public String toString()
  {
    return getSqlName().getFullTypeName(1);
  }

  // ---------------------------------------------------------------------------------------
  // static helpers

  /**
   * Puts the rows in the order of their SEQUENCE (a stable sort of the given array, which is
   * returned).
   */
  public static sequencedInfo[] reorder(sequencedInfo[] rows) throws SQLException
  {
    // This is an insertion sort in place. The strict > leaves rows with equal SEQUENCE in their
    // input order. Empty and one-row arrays come back unchanged.
    for (int i = 1; i < rows.length; i++)
    {
      sequencedInfo r = rows[i];
      int seq = r.SEQUENCE();
      int j = i - 1;
      while (j >= 0 && rows[j].SEQUENCE() > seq)
      {
        rows[j + 1] = rows[j];
        j--;
      }
      rows[j + 1] = r;
    }
    return rows;
  }

  /**
   * The type as a PL/SQL declaration writes it: types that need a length get their longest
   * one, e.g. VARCHAR2 gives VARCHAR2(4000).
   */
  public static String printTypeWithLength(String typeName)
  {
    // A name with a parenthesis already has its length and is returned as it is, and so is null.
    if (typeName == null || typeName.indexOf('(') >= 0)
      return typeName;
    // The match is on the trimmed upper-case name, but the original text is kept: "varchar2" gives
    // "varchar2(4000)".
    String t = typeName.trim().toUpperCase();
    for (int i = 0; i < LENGTHS.length; i++)
      if (LENGTHS[i][0].equals(t))
        return typeName + "(" + LENGTHS[i][1] + ")";
    return typeName;
  }

  /**
   * The type a value of type t is declared with in a SQL type: the target type of a type that is
   * converted, else its name with the length, or the precision and scale, the data dictionary
   * gives (REF and the object type for a REF); the PL/SQL integer types are INTEGER in SQL.
   */
  static String sqlDeclType(Type t, Integer length, Integer precision, Integer scale)
  {
    SqlType st = (SqlType) t;
    SqlName n = st.getSqlName();
    // Order matters here. A converted PL/SQL type is declared as its target SQL type, and a
    // user-defined one by its name (a REF as "REF " plus the object type), before any length is
    // considered. t must be a SqlType.
    if (st.hasConversion())
      return n.getTargetTypeName();
    if (n.isUserDefined())
      return st.toString();
    // Every type with code INTEGER becomes INTEGER, including BINARY_INTEGER, PLS_INTEGER and
    // NATURAL.
    if (st.m_typecode == INTEGER)
      return "INTEGER";
    String name = n.getTypeName();
    // Precision is used only for NUMBER and DECIMAL. Precision 10 with scale 2 gives NUMBER(10,2);
    // scale null or 0 gives NUMBER(10).
    if (precision != null && (st.m_typecode == NUMBER || st.m_typecode == DECIMAL))
      return name + "(" + precision + ((scale == null || scale.intValue() == 0) ? "" : "," + scale)
             + ")";
    // A length is used only for the types LENGTHS lists. VARCHAR2 with 30 gives VARCHAR2(30), DATE
    // with 7 stays DATE, and VARCHAR2 without a length gives VARCHAR2(4000).
    if (length != null && !printTypeWithLength(name).equals(name))
      return name + "(" + length + ")";
    return printTypeWithLength(name);
  }

  /**
   * The statement a conversion function of the wrapper package assigns a value with: to :=
   * from, through the function of type t that converts into the PL/SQL type (into) or out of it.
   */
  static String convertAssign(Type t, String to, String from, boolean into)
  {
    String f = into ? t.getIntoConversionQualified() : t.getOutOfConversionQualified();
    // To x from y with the function W.T2PL gives "      x := W.T2PL(y);\n". Without a function it
    // is a plain assignment.
    return "      " + to + " := " + (f == null ? from : f + "(" + from + ")") + ";\n";
  }

  /**
   * The heads of the conversion functions of a PL/SQL type, each followed by end: the function
   * converting out of the PL/SQL type into the SQL type, then the one converting back.
   */
  String[] conversionFun(String end)
  {
    SqlName n = getSqlName();
    // Element 0 converts out of the PL/SQL type and element 1 converts back. getConversionFunDecl
    // passes ";\n" to turn them into declarations.
    return new String[] {
      "   FUNCTION " + n.getOutOfConversion() + "(aPlsqlItem " + n.getFullTypeName(1)
      + ")\n   RETURN " + n.getTargetTypeName() + end,
      "   FUNCTION " + n.getIntoConversion() + "(aSqlItem " + n.getTargetTypeName()
      + ")\n   RETURN " + n.getFullTypeName(1) + end };
  }

  /**
   * The PL/SQL types found so far, for the wrapper package.
   */
  public static Enumeration getPlsqlUserTypes()
  {
    return m_plsqlUserTypes.elements();
  }

  /**
   * Registers the Java class a type map (-typemap) gives a SQL type; later references to that
   * SQL name resolve to the returned type. An entry may go on with three more fields, as the
   * type map log writes them for a PL/SQL type: the SQL type it is passed as and the functions
   * converting into and out of it (NAME:JavaClass:TARGET:INTO:OUTOF).
   * @param schema    the schema of the SQL type, or null
   * @param sqlName   the SQL type name
   * @param javaName  the Java class
   * @param precision the third field (the function converting the target type into the type)
   * @param scale     the fourth field (the function converting the type into the target type)
   * @param length    the second field (the target SQL type), or null
   */
  public static SqlType addPredefinedType(String schema, String sqlName, String javaName,
                                          String precision, String scale, String length)
  {
    // The built-in type code is kept only for an unqualified built-in name; anything else is taken
    // as an object type (STRUCT).
    SqlType builtin = (SqlType) m_predefinedTypes.get(sqlName);
    int typecode = (schema == null && builtin != null) ? builtin.getTypecode() : STRUCT;
    SqlName name = new SqlName(schema, sqlName, true, length != null, false, length, precision,
                               scale);
    name.setLangName(null, javaName, null, null, null, null, null, null, true);
    SqlType t = new SqlType(name, typecode, false, null);
    if (JavaOptions.DEBUG())
      System.out.println("[SqlType] addPredefinedType " + name + " -> " + javaName + " ("
                         + length + "," + precision + "," + scale + ")");
    // This replaces any earlier entry under the same key.
    m_predefinedTypes.put(name.getFullTypeName(1), t);
    return t;
  }

  // ---------------------------------------------------------------------------------------
  // factories

  /**
   * Finds the type of a name given by the user (-types, -sql, an input file or a SQL statement
   * parameter) and, with generateMe, adds it to the types to be published.
   * @param schema     the schema, or null for the current user's (then any schema's)
   * @param name       the type or package name; quoted names keep their case
   * @param classType  3 (TYPE) an object, collection or opaque type; 7 (SQL) such a type or a
   *                   PL/SQL package; 12 (TOPLEVEL) the top-level subprograms
   * @param generateMe whether the type's class is generated
   * @param line       input position of the declaration (0 when unknown), for messages
   * @param col        input column of the declaration (0 when unknown)
   * @param filter     the methods to publish, or null for all
   */
  public static SqlType addSqlUserType(String schema, String name, int classType,
                                    boolean generateMe, int line, int col, MethodFilter filter)
    throws SQLException, JPubException
  {
    // Names are normalized first, so registry keys and dictionary queries see quoted names as
    // given and all others in upper case.
    schema = normalize(schema);
    name = normalize(name);
    if (JavaOptions.DEBUG())
      System.out.println("[SqlType] addSqlUserType " + schema + "." + name + " kind " + classType
                         + " at " + line + ":" + col);
    SqlType t;
    boolean connected = getConnection() != null;
    if (classType == 12)
    {
      // Top-level subprograms belong to a schema, not to a named type. With a connection, the
      // current user's schema is the default.
      if (schema == null && connected)
        schema = currentUser();
      SqlName sn = new SqlName(schema, "", true, false, generateMe, null, null, null);
      t = new SqlToplevelType(sn, null, filter);
    }
    else if (schema == null && m_predefinedTypes.get(normalizeTypeName(name)) != null)
    {
      return (SqlType) m_predefinedTypes.get(normalizeTypeName(name));
    }
    else if (!connected)
    {
      // Without a database the kind of the type cannot be read; the entry is kept as an object
      // type, which is what TYPE names.
      t = new SqlObjectType(new SqlName(schema, name, true, false, generateMe, null, null, null),
                            null, filter);
    }
    else
    {
      t = lookupDbType(schema, name, null, generateMe, filter);
      // Packages are tried only for kinds other than TYPE (3), and only when no type has the name.
      if (t == null && classType != 3)
        t = lookupPackage(schema, name, filter);
      if (t == null)
        throw new JPubException(JPubMessages.errorDetermineType(
          classType == 3 ? "type" : "type or package", (schema == null ? "" : schema + ".") + name,
          "not found in the data dictionary"));
    }
    if (generateMe)
      publish(t);
    return t;
  }

  /**
   * Finds the type of a name the data dictionary gives (a column or attribute type), with
   * REF for a reference to an object type.
   * @param schema  the owner, or null for a predefined type (or the current user's)
   * @param name    the type name
   * @param subname the name of a type within a package, or null
   * @param mod     "REF" for a REF, else null
   * @param ncharFormOfUse whether a character type has the national character set
   * @param parent  the type that uses it, or null
   */
  public static SqlType addSqlDBType(String schema, String name, String subname, String mod,
                                     boolean ncharFormOfUse, SqlType parent)
    throws SQLException, JPubException
  {
    if ("REF".equals(mod))
    {
      // The referent is resolved first and may be UNKNOWN_TYPE. Keying by "REF " plus its name
      // gives every REF to one type the same instance.
      SqlType referent = addSqlDBType(schema, name, subname, null, false, parent);
      String key = "REF " + referent.getSqlName().getFullTypeName(1);
      SqlType ref = (SqlType) m_dbTypes.get(key);
      if (ref == null)
      {
        ref = new SqlRefType(referent, parent);
        m_dbTypes.put(key, ref);
      }
      return ref;
    }
    String n = normalizeTypeName(name);
    // A national-character-set value reports CHAR, VARCHAR2 or CLOB. The N prefix picks NCHAR,
    // NVARCHAR2 or NCLOB, which share those type codes but keep their own names.
    if (ncharFormOfUse && (n.equals("CHAR") || n.equals("VARCHAR2") || n.equals("CLOB")))
      n = "N" + n;
    SqlType t = null;
    if (schema != null)
      t = (SqlType) m_predefinedTypes.get(schema + "." + n);
    // Plain predefined names count only with no schema, SYS or PUBLIC, so a user type in another
    // schema named like a built-in is read from the dictionary. A type-map entry for SCHEMA.NAME
    // is tried first.
    if (t == null && (schema == null || schema.equals("SYS") || schema.equals("PUBLIC")))
      t = (SqlType) m_predefinedTypes.get(n);
    if (t != null)
      return t;
    // The subname is added only after the predefined lookups, so the dictionary is asked for
    // NAME.SUBNAME.
    if (subname != null)
      n = n + "." + subname;
    t = lookupDbType(schema, n, parent, false, null);
    if (t == null)
    {
      if (JavaOptions.DEBUG())
        System.out.println("[SqlType] unsupported type " + schema + "." + n);
      // Types that cannot be read all share UNKNOWN_TYPE, whose type code is UNSUPPORTED, rather
      // than failing.
      return UNKNOWN_TYPE;
    }
    // A type found through another is published only when that type is published, and only in
    // transitive mode.
    if (parent != null && isUserType(parent) && Publisher.getTransitive())
      publish(t);
    return t;
  }

  /**
   * Finds the type of an attribute, argument or result: a PL/SQL record or index-by table of a
   * subprogram, a REF, or a SQL type.
   * @param packageName, methodName, methodNo, sequence locate the argument of a subprogram
   *        whose PL/SQL type is described by the rows that follow it
   */
  public static SqlType addPlsqlDBType(String schema, String name, String subname, String mod,
                                       boolean ncharFormOfUse, String packageName,
                                       String methodName, Integer methodNo, int sequence,
                                       SqlType parent)
    throws SQLException, JPubException
  {
    if (name == null)
      return UNKNOWN_TYPE;
    if ("PL/SQL RECORD".equals(mod) || "PL/SQL TABLE".equals(mod))
    {
      String typeName = (subname != null) ? name + "." + subname : name;
      // A type-map entry under the schema-qualified name (NAME.SUBNAME for a packaged type) wins
      // over building the type.
      SqlType mapped = (SqlType) m_predefinedTypes.get(schema + "." + typeName);
      if (mapped != null)
        return mapped;
      // The key starts with the mod, so a record, a table and a SQL type of the same name stay
      // apart.
      String key = mod + " " + schema + "." + typeName;
      SqlType t = (SqlType) m_dbTypes.get(key);
      if (t == null)
      {
        // the SQL type it is passed as, and the functions of the wrapper package converting
        // into the PL/SQL type (TARGET2PL) and out of it (PL2TARGET)
        String target = SqlName.determineSqlName(null, new String[] { typeName.replace('.', '_') },
                                                 null, null);
        SqlName sn = new SqlName(schema, typeName, true, true, true, target, target + "2PL",
                                 "PL2" + target);
        if ("PL/SQL RECORD".equals(mod))
          t = new PlsqlRecordType(sn, packageName, methodName, methodNo, sequence, null, parent);
        else
          t = new PlsqlTableType(sn, PLSQL_INDEX_TABLE, packageName, parent);
        m_dbTypes.put(key, t);
        // the type of a field or element goes before the PL/SQL type that uses it
        int at = m_plsqlUserTypes.indexOf(parent);
        // A field or element type goes just before the PL/SQL type that uses it, so declarations
        // come out in dependency order. A parent not in the list, null included, puts it at the
        // end. With [R], a field type F of R gives [F, R].
        m_plsqlUserTypes.insertElementAt(t, at < 0 ? m_plsqlUserTypes.size() : at);
      }
      // This also runs for a type found earlier, so a later user that is published still publishes
      // it.
      if (parent != null && isUserType(parent) && Publisher.getTransitive())
        publish(t);
      return t;
    }
    if ("REF CURSOR".equals(name))
      return REF_CURSOR_TYPE;
    return addSqlDBType(schema, name, subname, mod, ncharFormOfUse, parent);
  }

  /**
   * Adds a type to the types to be published, with its supertypes and, when the publisher is
   * transitive, its subtypes.
   */
  static void publish(SqlType t) throws SQLException, JPubException
  {
    // A REF is published through its referent.
    if (t instanceof SqlRefType)
      t = ((SqlRefType) t).getReferent();
    // Predefined types are never published. A type already published is skipped, which also ends
    // the recursion between a supertype and its subtypes.
    if (t == null || !t.getSqlName().isUserDefined() || isUserType(t))
      return;
    // Supertypes go first, so a type is added after its supertype.
    SqlType st = t.getSupertype();
    if (st != null && Publisher.getTransitive())
      publish(st);
    addUserType(t);
    if (Publisher.getTransitive())
    {
      // The copy holds only the subtypes read so far.
      SqlType[] subs = t.getSubtypes();
      for (int i = 0; i < subs.length; i++)
        publish(subs[i]);
    }
  }

  /**
   * Reads a type from ALL_TYPES: the current user's when no schema is given, else any
   * schema's. Returns null when there is none.
   */
  private static SqlType lookupDbType(String schema, String name, SqlType parent,
                                      boolean generateMe, MethodFilter filter)
    throws SQLException, JPubException
  {
    // Without a schema the current user is needed, and that takes a connection.
    if (schema == null && getConnection() == null)
      return null;
    String owner = (schema == null) ? currentUser() : schema;
    SqlType t = (SqlType) m_dbTypes.get(owner + "." + name);
    if (t != null)
      return t;
    // The given owner is tried first. With no schema given, a type of that name in any schema
    // follows, and the alphabetically first owner wins (ORDER BY OWNER).
    String[] row = readTypeRow(owner, name);
    if (row == null && schema == null)
      row = readTypeRow(null, name);
    if (row == null)
      return null;
    // The owner found may differ from the one asked for, so the cache is checked again under it.
    // Otherwise a second instance of the same type would be created.
    owner = row[0];
    t = (SqlType) m_dbTypes.get(owner + "." + name);
    if (t != null)
      return t;
    String typecode = row[1];
    SqlName sn = new SqlName(owner, name, true, false, generateMe, null, null, null);
    // TYPECODE picks the class. SYS.XMLTYPE and the SYS types whose names start with ANY are
    // opaque whatever their TYPECODE says.
    if ("COLLECTION".equals(typecode))
      t = new SqlCollectionType(sn, ARRAY, true, parent);
    else if ("OPAQUE".equals(typecode)
             || (owner.equals("SYS") && (name.equals("XMLTYPE") || name.startsWith("ANY"))))
      t = new SqlOpaqueType(sn, parent, filter);
    else
      t = new SqlObjectType(sn, parent, filter);
    // The type is registered before its supertype and subtypes are read. readSubtypes looks each
    // subtype up, and that looks this type up again as its supertype. The cache entry returns this
    // instance instead of recursing without end.
    m_dbTypes.put(owner + "." + name, t);
    // FINAL = 'YES' adds final and INSTANTIABLE = 'NO' adds abstract, on top of the default
    // public.
    if ("YES".equals(row[2]))
      t.m_modifiers |= Modifier.FINAL;
    if ("NO".equals(row[3]))
      t.m_modifiers |= Modifier.ABSTRACT;
    if (row[5] != null)
    {
      // The supertype is read the same way and linked both ways. getFields and
      // hasMethodsInSubclasses walk these links.
      t.m_supertype = lookupDbType(row[4], row[5], parent, false, null);
      if (t.m_supertype != null)
        t.m_supertype.m_subtypes.addElement(t);
    }
    // Only object types have their subtypes read; collections and opaque types get none.
    if (t.isStruct())
      readSubtypes(t);
    return t;
  }

  /**
   * Reads the types that name t as their supertype.
   */
  private static void readSubtypes(SqlType t) throws SQLException, JPubException
  {
    // Names are collected and the statement is closed before any subtype is read, so the recursive
    // lookups never run while this result set is open.
    Vector names = new Vector();
    PreparedStatement stmt = prepare("SELECT OWNER, TYPE_NAME FROM ALL_TYPES\n"
                                     + "  WHERE SUPERTYPE_OWNER = ? AND SUPERTYPE_NAME = ?");
    stmt.setString(1, t.getSqlName().getSchemaName());
    stmt.setString(2, t.getSqlName().getTypeName());
    ResultSet rs = stmt.executeQuery();
    try
    {
      while (rs.next())
        names.addElement(new String[] { rs.getString(1), rs.getString(2) });
    }
    finally
    {
      rs.close();
      stmt.close();
    }
    for (int i = 0; i < names.size(); i++)
    {
      String[] n = (String[]) names.elementAt(i);
      // reading the subtype links it to its supertype
      lookupDbType(n[0], n[1], null, false, null);
    }
  }

  /**
   * {OWNER, TYPECODE, FINAL, INSTANTIABLE, SUPERTYPE_OWNER, SUPERTYPE_NAME} of a user-defined
   * type, or null.
   */
  private static String[] readTypeRow(String owner, String name) throws SQLException
  {
    PreparedStatement stmt = prepare(owner == null
      ? "SELECT OWNER, TYPECODE, FINAL, INSTANTIABLE, SUPERTYPE_OWNER, SUPERTYPE_NAME\n"
        + "  FROM ALL_TYPES WHERE TYPE_NAME = ? ORDER BY OWNER"
      : "SELECT OWNER, TYPECODE, FINAL, INSTANTIABLE, SUPERTYPE_OWNER, SUPERTYPE_NAME\n"
        + "  FROM ALL_TYPES WHERE TYPE_NAME = ? AND OWNER = ?");
    stmt.setString(1, name);
    if (owner != null)
      stmt.setString(2, owner);
    ResultSet rs = stmt.executeQuery();
    try
    {
      // No row gives null, and the statement is still closed.
      if (!rs.next())
        return null;
      String[] row = new String[6];
      for (int i = 0; i < 6; i++)
        row[i] = rs.getString(i + 1);
      return row;
    }
    finally
    {
      rs.close();
      stmt.close();
    }
  }

  /**
   * Reads a PL/SQL package from ALL_OBJECTS, or returns null.
   */
  private static SqlType lookupPackage(String schema, String name, MethodFilter filter)
    throws SQLException
  {
    // Unlike a type, a package is looked for only in the given or current user's schema. The
    // "PACKAGE " key keeps it apart from a type of the same name.
    String owner = (schema == null) ? currentUser() : schema;
    PreparedStatement stmt = prepare("SELECT OWNER FROM ALL_OBJECTS\n"
      + "  WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE = 'PACKAGE'");
    stmt.setString(1, owner);
    stmt.setString(2, name);
    ResultSet rs = stmt.executeQuery();
    try
    {
      if (!rs.next())
        return null;
    }
    finally
    {
      rs.close();
      stmt.close();
    }
    String key = "PACKAGE " + owner + "." + name;
    SqlType t = (SqlType) m_dbTypes.get(key);
    if (t == null)
    {
      t = new SqlPackageType(new SqlName(owner, name, true, false, true, null, null, null),
                             null, filter);
      m_dbTypes.put(key, t);
    }
    return t;
  }

  /**
   * A name as the dictionary holds it: a quoted name without its quotes, any other upper case.
   */
  static String normalize(String name)
  {
    if (name == null)
      return null;
    name = name.trim();
    // The length check keeps a lone quote character from counting as a quoted name. Surrounding
    // blanks are trimmed first.
    if (name.length() >= 2 && name.charAt(0) == '"' && name.charAt(name.length() - 1) == '"')
      return name.substring(1, name.length() - 1);
    return name.toUpperCase();
  }

  /**
   * A type name without the lengths and precisions the dictionary may add, e.g.
   * "TIMESTAMP(6) WITH TIME ZONE" gives "TIMESTAMP WITH TIME ZONE".
   */
  private static String normalizeTypeName(String name)
  {
    StringBuffer sb = new StringBuffer();
    // The depth counter also drops nested parentheses: "INTERVAL DAY(2) TO SECOND(6)" gives
    // "INTERVAL DAY TO SECOND". Only the ends are trimmed.
    int depth = 0;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == '(')
        depth++;
      else if (c == ')')
        depth--;
      else if (depth == 0)
        sb.append(c);
    }
    return sb.toString().trim();
  }

  /**
   * The connection of the default context, or null when there is none.
   */
  static Connection getConnection()
  {
    DefaultContext ctx = DefaultContext.getDefaultContext();
    return (ctx == null) ? null : ctx.getConnection();
  }

  static String currentUser() throws SQLException
  {
    // The name is upper-cased to match OWNER in the dictionary. This needs a connection.
    return getConnection().getMetaData().getUserName().toUpperCase();
  }

  /**
   * Prepares a query on the default context's connection with its execution context's limits.
   */
  static PreparedStatement prepare(String sql) throws SQLException
  {
    // The default context must be a ConnectionContextImpl, or the cast fails.
    ConnectionContextImpl ctx = (ConnectionContextImpl) DefaultContext.getDefaultContext();
    PreparedStatement stmt = ctx.getConnection().prepareStatement(sql);
    ExecutionContext ec = ctx.getExecutionContext();
    // A zero setting is left to the driver, and the others follow the execution context. The
    // caller closes the statement.
    if (ec.getMaxRows() != 0)
      stmt.setMaxRows(ec.getMaxRows());
    if (ec.getMaxFieldSize() != 0)
      stmt.setMaxFieldSize(ec.getMaxFieldSize());
    if (ec.getQueryTimeout() != 0)
      stmt.setQueryTimeout(ec.getQueryTimeout());
    if (ec.getFetchSize() != 0)
      stmt.setFetchSize(ec.getFetchSize());
    if (ec.getFetchDirection() != 0)
      stmt.setFetchDirection(ec.getFetchDirection());
    return stmt;
  }
}
