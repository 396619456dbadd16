/*
 * Holds a code-generation tool's command-line settings and hands them to the rest of the program
 * through getters. The constructor picks the message sink, lets a subclass strip a heading from
 * argv, and either explains usage or passes the rest to the subclass's processOptions. Several
 * getters (compatibility, type map, SQL text, statement list, types, output file) work out their
 * value on first call and keep it in a field, so later calls return the stored result. Message
 * sink, statement, cache and compile settings are static, so every instance shares them.
 */
package oracle.jpub;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.sqlrefl.SqlType;

/**
 * Subclasses supply argument parsing, usage text and the fatal-state tests. They may also override
 * typeifyTypes and typeifySqlStatement, whose base versions here return empty strings.
 */
public abstract class Options {

  /**
   * Codes for m_case, which the constructor copies from its argCase argument.
   */
  public static final int CASE_SAME = 1;
  public static final int CASE_UPPER = 2;
  public static final int CASE_LOWER = 3;
  public static final int CASE_MIXED = 4;
  public static final int CASE_OPPOSITE = 5;
  protected int m_case;

  /**
   * Codes for m_schemaNames, which defaults to SCHEMA_ALWAYS.
   */
  public static final int SCHEMA_ALWAYS = 1;
  public static final int SCHEMA_IF_NEEDED = 2;
  public static final int SCHEMA_FROM_INTYPE = 3;


  public static final int ACCESS_PRIVATE = 1;
  public static final int ACCESS_PROTECTED = 2;

  /**
   * Each non-empty access string ends in a space so it can be put straight in front of a
   * declaration. JAVA_ACCESS_BASE_PROTECTED differs from JAVA_ACCESS_PROTECTED only by a second
   * trailing space, so equals() can still tell them apart.
   */
  public static final String JAVA_ACCESS_PUBLIC = "public ";
  public static final String JAVA_ACCESS_PROTECTED = "protected ";
  public static final String JAVA_ACCESS_BASE_PROTECTED = "protected  ";
  public static final String JAVA_ACCESS_PACKAGE = "";

  /**
   * Codes for m_typemapMode, which defaults to PLSQL_MAP_ON.
   */
  public static final int PLSQL_MAP_ON = 1;
  public static final int PLSQL_MAP_OFF = 2;
  public static final int PLSQL_MAP_ALWAYS = 3;

  public static final int GENERATE_SUBCLASS_ON = 1;
  public static final int GENERATE_SUBCLASS_OFF = 2;
  public static final int GENERATE_SUBCLASS_FORCE = 3;
  public static final int GENERATE_SUBCLASS_CALL_SUPER = 4;

  /**
   * Accepted spellings for m_outArguments, which defaults to "array".
   */
  public static final String OUT_ARGUMENTS_ARRAY = "array";
  public static final String OUT_ARGUMENTS_HOLDER = "holder";
  public static final String OUT_ARGUMENTS_RETURN = "return";

  /**
   * Static, so each constructor call replaces the sink for every instance. The static parseMap
   * also reports its errors through this field.
   */
  protected static AbstractMessages m_amessages;
  /**
   * Built on the first getTypeMap call and returned unchanged after that.
   */
  private Hashtable m_theTypeMap = null;
  protected int m_typemapMode = PLSQL_MAP_ON;
  /**
   * Set by getCompatibility after its first run, so the class probes and fallback messages happen
   * at most once per instance.
   */
  private boolean m_compatChecked = false;

  protected String directory = "";

  protected boolean omitSchemaNames = false;

  protected String driver = "oracle.jdbc.OracleDriver";
  protected String errfname = null;
  protected int m_methods = 20;
  protected int m_mapping;
  protected String outfname = null;
  /**
   * Filled in lazily by getOuttype from directory and outfname.
   */
  protected File outtypes = null;
  protected String pakkage = null;
  protected String password = "";
  protected String database = "";
  protected String m_inputfile = null;
  /**
   * Holds the raw user value until getCompatibility rewrites it to "both", "both8i", "ORAData" or
   * "CustomDatum". Other values are left as given.
   */
  protected String m_compatibility = "ORAData";
  /**
   * Bit set that getCompatibility ORs COMPATIBLE_8i and COMPATIBLE_9i into. These are the bit
   * values 1 and 2.
   */
  protected int m_compatVersion = 0;
  public static int COMPATIBLE_8i = 1;
  public static int COMPATIBLE_9i = 2;
  protected String m_access = JAVA_ACCESS_PUBLIC;
  protected boolean m_context = false;
  protected String m_context_class = "DefaultContext";
  protected boolean m_forceSqljExtensionForTesting = false;
  /**
   * Cache for getSql, derived from m_sqlString.
   */
  private String m_sql = null;
  protected String m_sqlString = null;
  /**
   * Cache for getTypes, derived from m_typesString.
   */
  private String m_types = null;
  protected String m_typesString = null;
  protected String m_filtertypes = null;
  protected String m_filtermodes = null;
  protected String url = "jdbc:oracle:oci8:@";
  /**
   * Set to true when no arguments remain after printHeading.
   */
  protected boolean m_badOption = false;
  /**
   * Falls back to "8859_1" only when the file.encoding system property is absent.
   */
  protected String m_encoding = System.getProperty("file.encoding", "8859_1");
  protected String user = "";
  protected boolean m_transitive = true;
  /**
   * User type-map entries; getTypeMap appends them after m_defaulttypemap.
   */
  protected String m_typemap = "";

  // default typemap
  protected String m_defaulttypemap = "";

  protected String m_plsqlWrapperFile = "plsql_wrapper.sql";
  protected String m_plsqlWrapperPackage = "JPUB_PLSQL_WRAPPER";
  protected String m_plsqlDropperFile = "plsql_dropper.sql";
  protected int m_schemaNames = SCHEMA_ALWAYS;
  protected int m_generateSubclass = GENERATE_SUBCLASS_ON;
  protected boolean m_serializable = false;
  protected boolean m_toString = false;
  /**
   * When null, genPattern returns its input unchanged.
   */
  protected String m_genPattern;
  protected static String m_sqlStatementsType = null;
  protected static String m_sqlStatementsTypeDefault = "SQLStatements";
  protected static Vector  m_sqlStatementStrings = null;
  /**
   * Static cache for getSqlStatements, so the first instance to build it fixes the value for all
   * instances.
   */
  protected static String m_sqlStatements = null;
  protected String m_typemaplog = null;
  protected boolean m_typemaplogAppend = false;
  protected String m_proxyClasses = null;
  protected String m_proxyClassesAtServer = null;
  protected String m_proxyOptions = null;
  protected String m_javaClasses = null;
  protected String m_wsdl = null;
  protected String m_httpproxy = null;
  protected boolean m_loadFiles = false;
  protected String m_proxyLoadLog = "jpub_proxyload.log";
  protected String m_endpoint = null;
  protected String m_plsqlGrantFile = "plsql_grant.sql";
  protected String m_plsqlRevokeFile = "plsql_revoke.sql";
  protected String m_outArguments = OUT_ARGUMENTS_ARRAY;
  /**
   * A value of -1 means no size was given; resetStmtCache reports whether it was set to zero or
   * more.
   */
  protected static int m_stmtCacheSize = -1;

  protected static boolean m_desqlj = false;
  /**
   * Bit flags for m_compile. doCompile and noTranslate test them with &, so NOTRANSLATE (4) can be
   * combined with either compile value.
   */
  protected static int COMPILE_FALSE = 1;
  protected static int COMPILE_TRUE = 2;
  protected static int NOTRANSLATE = 4;
  protected static int m_compile = COMPILE_TRUE;
  protected static Vector m_sqljArgs = null;

  /**
   * Builds the settings from argv. printHeading runs first and may shorten the array. An empty or
   * null result prints usage and marks the options bad instead of parsing. Otherwise the case and
   * mapping modes are stored before processOptions runs, so the subclass parser can read them.
   */
  public Options(String[] argv, int argCase, int argMapping,
                 AbstractMessages amessages) throws JPubException {
    // Needs to be assigned before anything can print an error, including the static parseMap.
    m_amessages = amessages == null ? JpubErrorLog
        .getDefaultAbstractMessages() : amessages;
    String[] finalargv = printHeading(argv);

    if (finalargv == null || finalargv.length == 0) {
      explain();
      m_badOption = true;
    } else {
      m_case = argCase;
      m_mapping = argMapping;
      processOptions(finalargv);
    }
  }

  public boolean appendTypeMapLog() {
    return m_typemaplogAppend;
  }

  /**
   * Class objects for the MutableStruct constructor probe in getConstructor. Each one is loaded on
   * first use and then reused.
   */
  static Class sqlStructClass;
  static Class intArrayClass;
  static Class oraDataFactoryArrayClass;

  /*
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class loadClassLiteral(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static boolean desqlj() {
    return m_desqlj;
  }

  public static boolean doCompile() {
    return (m_compile & COMPILE_TRUE) > 0;
  }

  public abstract void explain();

  public boolean fSEFT() {
    return m_forceSqljExtensionForTesting;
  }

  /**
   * Expands m_genPattern against each top-level comma-separated piece of input. A piece is split
   * on ':' (and on '#', which is treated as ':'), and each "%n" in the pattern is replaced by the
   * n-th element. Example with withName true, pattern "%2Impl:%2", input "SCOTT.EMP:Emp": the
   * elements are [SCOTT.EMP, Emp], both %2 become Emp, and the result is "SCOTT.EMP:EmpImpl:Emp".
   * A piece where no "%n" matched is copied through unchanged.
   */
  private String genPattern(String input, boolean withName) {
    int i, j;

    if (m_genPattern == null)
      return input;

    if (input == null)
      return input;

    String gp = m_genPattern;
    // Without the leading name, each "%n" with n of 2 or more shifts down to "%(n-1)", while "%1"
    // stays. Example: "%2Impl:%2" becomes "%1Impl:%1", so the input "SQLStatements" expands to
    // "SQLStatementsImpl:SQLStatements".
    if (!withName && gp.indexOf(":") >= 0) {
      for (i = gp.length() - 1; i >= 0; i--) {
        if (gp.charAt(i) == '%' && i != gp.length() - 1) {
          int cp = gp.charAt(i + 1) - '1';
          if (cp >= 1) {
            gp = gp.substring(0, i) + "%" + cp + gp.substring(i + 2);
          }
        }
      }
    }

    String ret = "";

    // split input string into multiple strings for complex genpatterns
    // comma = arg separator
    // parenthese does nest
    Vector inputs = new Vector();
    // Commas inside parentheses do not split, because parenCount is only zero outside them. A
    // trailing comma adds no empty piece, and an empty input yields no pieces, so the method
    // returns "".
    int parenCount = 0;
    int start = 0;
    for (i = 0; i < input.length(); i++) {
      if (input.charAt(i) == '(')
        parenCount++;
      if (input.charAt(i) == ')')
        parenCount--;
      if (parenCount == 0 && input.charAt(i) == ',') {
        inputs.addElement(input.substring(start, i));
        start = i + 1;
      } else if (i == input.length() - 1)
        inputs.addElement(input.substring(start));
    }

    for (j = 0; j < inputs.size(); j++) {
      input = (String) inputs.elementAt(j);

      boolean didPattern = false;
      String[] allElems;
      // Any '#' is turned into ':' first, so both act as element separators.
      StringTokenizer st2 = new StringTokenizer(input.replace('#', ':'), ":");
      allElems = new String[st2.countTokens()];
      int argCount = 0;
      while (st2.countTokens() > 0) {
        allElems[argCount] = st2.nextToken();
        argCount ++;
      }

      String gp2 = gp;
      // The scan runs right to left, so text just substituted at position i lies behind the scan
      // and is never expanded again. A "%" with a digit outside 1..element count is left as it is.
      for (i = gp2.length() - 1; i >= 0; i--) {
        if (gp2.charAt(i) == '%' && i != gp2.length() - 1) {
          int cp = gp2.charAt(i + 1) - '0';
          if (cp < 1 || cp > allElems.length)
            continue;
          didPattern = true;
          gp2 = gp2.substring(0, i) + allElems[cp - 1] + gp2.substring(i + 2);
        }
      }

      ret += (ret.equals("") ? "" : ",");
      // Pieces are joined with commas. Only expanded pieces get the first element and ':'
      // prefixed, and only when withName is true.
      ret += (didPattern ? ((withName ? allElems[0] + ":" : "") + gp2) : input);
    }

    return ret;
  }

  public int getCase() {
    return m_case;
  }

  public int getCompatVersion() {
    // getCompatibility has to run first, because it is what ORs the version bits into
    // m_compatVersion.
    getCompatibility();
    return m_compatVersion;
  }

  /**
   * Resolves the compatibility setting once. "both", "both8i", "ORAData" and "9i" each require
   * oracle.sql.ORADataFactory and a MutableStruct constructor taking (STRUCT, int[],
   * ORADataFactory[]); if either lookup throws an Exception, an error is printed and the setting
   * falls back to "CustomDatum". "both8i" and "8i" also turn on the context with class "_Ctx" and
   * set COMPATIBLE_8i. "9i" sets COMPATIBLE_9i and is rewritten to "ORAData".
   */
  public String getCompatibility() {
    if (!m_compatChecked) {
      if (m_compatibility.equalsIgnoreCase("both")) {
        try {
          Class.forName("oracle.sql.ORADataFactory");
          Class.forName("oracle.jpub.runtime.MutableStruct").getConstructor(new Class[] { (sqlStructClass != null ? sqlStructClass : (sqlStructClass = loadClassLiteral("oracle.sql.STRUCT"))), (intArrayClass != null ? intArrayClass : (intArrayClass = loadClassLiteral("[I"))), (oraDataFactoryArrayClass != null ? oraDataFactoryArrayClass : (oraDataFactoryArrayClass = loadClassLiteral("[Loracle.sql.ORADataFactory;"))) });
          m_compatibility = "both";
        } catch (Exception e) {
          m_amessages.printError(JPubMessages.notORADataCompatible());
          m_compatibility = "CustomDatum";
        }
      }
      // Not chained to the "both" test above. Either way, a value already rewritten to "both" or
      // "CustomDatum" matches none of the branches below.
      if (m_compatibility.equalsIgnoreCase("both8i")) {
        try {
          Class.forName("oracle.sql.ORADataFactory");
          Class.forName("oracle.jpub.runtime.MutableStruct").getConstructor(new Class[] { (sqlStructClass != null ? sqlStructClass : (sqlStructClass = loadClassLiteral("oracle.sql.STRUCT"))), (intArrayClass != null ? intArrayClass : (intArrayClass = loadClassLiteral("[I"))), (oraDataFactoryArrayClass != null ? oraDataFactoryArrayClass : (oraDataFactoryArrayClass = loadClassLiteral("[Loracle.sql.ORADataFactory;"))) });
          m_compatibility = "both8i";
          // These context settings come after the probe, so a failed probe leaves the context
          // untouched.
          m_context = true;
          m_context_class = "_Ctx";
          m_compatVersion |= COMPATIBLE_8i;
        } catch (Exception e) {
          m_amessages.printError(JPubMessages.notORADataCompatible());
          m_compatibility = "CustomDatum";
        }
      } else if (m_compatibility.equalsIgnoreCase("ORAData") || m_compatibility.equalsIgnoreCase("9i")) {
        try {
          Class.forName("oracle.sql.ORADataFactory");
          Class.forName("oracle.jpub.runtime.MutableStruct").getConstructor(new Class[] { (sqlStructClass != null ? sqlStructClass : (sqlStructClass = loadClassLiteral("oracle.sql.STRUCT"))), (intArrayClass != null ? intArrayClass : (intArrayClass = loadClassLiteral("[I"))), (oraDataFactoryArrayClass != null ? oraDataFactoryArrayClass : (oraDataFactoryArrayClass = loadClassLiteral("[Loracle.sql.ORADataFactory;"))) });
          if (m_compatibility.equalsIgnoreCase("9i"))
            m_compatVersion |= COMPATIBLE_9i;
          m_compatibility = "ORAData";
        } catch (Exception e) {
          m_amessages.printError(JPubMessages.notORADataCompatible());
          m_compatibility = "CustomDatum";
        }
      } else if (m_compatibility.equalsIgnoreCase("8i")) {
        m_compatibility = "CustomDatum";
        m_context = true;
        m_context_class = "_Ctx";
        m_compatVersion |= COMPATIBLE_8i;
      }
      // Set on every path, including fallbacks, so a failed probe's error is printed only once.
      m_compatChecked = true;
    }
    return m_compatibility;
  }

  public boolean getContext() {
    return m_context;
  }

  public String getContextClass() {
    return m_context_class;
  }

  public String getDatabase() {
    return database;
  }

  public String getDir() {
    return directory;
  }

  public String getDriver() {
    return driver;
  }

  public String getEncoding() {
    return m_encoding;
  }

  public String getEndpoint() {
    return m_endpoint;
  }

  public String getErrFname() {
    return errfname;
  }

  public String getFilterModes() {
    return m_filtermodes;
  }

  public String getFilterTypes() {
    return m_filtertypes;
  }

  public String getGenPattern() {
    return m_genPattern;
  }

  public int getGenerateSubclass() {
    return m_generateSubclass;
  }

  public String getHTTPProxy() {
    return m_httpproxy;
  }

  public String getInputfile() {
    return m_inputfile;
  }

  public String getJavaAccess() {
    return m_access;
  }

  public String getJavaClasses() {
    return m_javaClasses;
  }

  public String getJavaUserAccess() {
    // JAVA_ACCESS_BASE_PROTECTED is used internally, make it better understandble for users 
    if (m_access.equals(JAVA_ACCESS_BASE_PROTECTED)) {
      return JAVA_ACCESS_PUBLIC;
    }
    return m_access;
  }

  public boolean getLoadFiles() {
    return m_loadFiles;
  }

  public int getMapping() {
    return m_mapping;
  }

  public int getMethods() {
    return m_methods;
  }

  public boolean getOmitSchemaNames() {
    return omitSchemaNames;
  }

  public String getOutArguments() {
    return m_outArguments;
  }

  public File getOuttype() {
    // Resolved once. With a non-empty directory the file is outfname inside it; otherwise outfname
    // is used as given.
    if (outtypes == null) {
      if (directory != null && directory.length() != 0)
        outtypes = new File(directory,outfname);
      else
        outtypes = new File(outfname);
    }
    return outtypes;
  }

  public String getOuttypeName() {
    return outfname;
  }

  public String getPLSQLDropperFile() {
    return m_plsqlDropperFile;
  }

  public String getPLSQLGrantFile() {
    return m_plsqlGrantFile;
  }

  public String getPLSQLRevokeFile() {
    return m_plsqlRevokeFile;
  }

  public String getPLSQLWrapperFile() {
    return m_plsqlWrapperFile;
  }

  public String getPLSQLWrapperPackage() {
    return m_plsqlWrapperPackage;
  }

  public String getPackage() {
    return pakkage;
  }

  public String getPassword() {
    return password;
  }

  public String getProxyClasses() {
    return m_proxyClasses;
  }

  public String getProxyClassesAtServer() {
    return m_proxyClassesAtServer;
  }

  public String getProxyLoadLog() {
    return m_proxyLoadLog;
  }

  public String getProxyOptions() {
    return m_proxyOptions;
  }

  public int getSchemaNames() {
    return m_schemaNames;
  }

  public boolean getSerializable() {
    return m_serializable;
  }

  /** Gets the SQL text specified at the command line. */
  public String getSql() {
    // Expands the genPattern with names kept, then passes the result to typeifyTypes with the tag
    // "SQL". The debug print runs on every call, not only the first.
    if (m_sql == null) {
      m_sql = genPattern(m_sqlString, true);
      m_sql = typeifyTypes(m_sql, "SQL");
    }
    if (JavaOptions.DEBUG() && m_sql != null && m_sql.length() > 0)
      System.out.println("[Options] " + m_sql);
    return m_sql;
  }

  public String getSqlStatements() {
    // Built once into a static field. The statements type name (the user value, or "SQLStatements"
    // by default) goes through genPattern without names and then typeifyTypes. Each stored
    // statement is then appended after a single space. With no statements recorded the cached
    // result is "".
    if (m_sqlStatements == null) {
      m_sqlStatements = "";
      if (m_sqlStatementStrings != null) {
        String sqlStatementsType = null;
        if (m_sqlStatementsType != null) {
          sqlStatementsType = genPattern(m_sqlStatementsType, false);
        } else {
          sqlStatementsType = genPattern(m_sqlStatementsTypeDefault, false);
        }
        m_sqlStatements = typeifyTypes(sqlStatementsType, "SQLSTATEMENTS_TYPE");
        for (int i = 0; i < m_sqlStatementStrings.size(); i++) {
          m_sqlStatements += " "
              + typeifySqlStatement((String) m_sqlStatementStrings.elementAt(i));
        }
      }
    }
    if (JavaOptions.DEBUG() && m_sqlStatements != null
        && m_sqlStatements.length() > 0)
      System.out.println("[Options] getSqlStatements: " + m_sqlStatements);
    return m_sqlStatements;
  }

  public static int getStmtCacheSize() {
    return m_stmtCacheSize;
  }

  public boolean getToString() {
    return m_toString;
  }

  public boolean getTransitive() {
    return m_transitive;
  }

  public Hashtable getTypeMap() {
    // An example of the composed string: a default "A:x" with the user entry "B:y" gives
    // "A:x,B:y". If either part is empty, no comma is added. User entries come later, so they
    // replace default entries that have the same key.
    if (m_theTypeMap == null) {
      String defaulttypemap = m_defaulttypemap;
      // compose type map from default type map + -type but don't add stray ","
      if (!defaulttypemap.equals("") && !m_typemap.equals(""))
        defaulttypemap += ",";
      
      m_theTypeMap = parseMap(defaulttypemap + m_typemap);
    }
    return m_theTypeMap;
  }

  public String getTypeMapLog() {
    return m_typemaplog;
  }

  public int getTypeMapMode() {
    return m_typemapMode;
  }

  /** Gets the types specified at the command line. */
  public String getTypes() {
    // Passes the raw -types text through typeifyTypes with the tag "TYPE" and keeps the result.
    if (m_types == null) {
      m_types = typeifyTypes(m_typesString, "TYPE");
    }
    if (JavaOptions.DEBUG() && m_types != null && m_types.length() > 0) {
      System.out.println("[Options] getTypes: " + m_types);
    }
    return m_types;
  }

  public String getUrl() {
    return url;
  }

  public String getUser() {
    return user;
  }

  public String getWSDL() {
    return m_wsdl;
  }

  public abstract boolean isFatal();

  /** Tests whether -intypes option has incorrect value. */
  public abstract boolean isIntypeFatal();

  public static boolean noTranslate() {
    return (m_compile & NOTRANSLATE) > 0;
  }

  /**
   * A name wrapped in double quotes loses the quotes and keeps its case, so "\"Emp\"" gives Emp.
   * Any other name is upper-cased, so " emp " gives EMP.
   */
  private static String normalizeSql(String s) {
    s = s.trim(); // trim must occur before checking for first and last char
    if (s.startsWith("\"") && s.endsWith("\"")) {
      return (s.substring(1, s.length() - 1));
    } else {
      return s.toUpperCase();
    }
  }

  /**
   * Turns comma-separated entries into a table keyed by SQL name. "SQLNAME:JavaClass" maps a
   * built-in type, and "SQLNAME:JavaClass:length:precision:scale" adds the extra values; for
   * example, "NUMBER:java.math.BigDecimal:22:10:2" gives length 22, precision 10 and scale 2. A
   * bare "JavaClass" is loaded and its SQL name is read from its public _SQL_NAME or _SQL_TYPENAME
   * field. An entry that fails is reported and skipped, and the rest are still processed.
   */
  private static Hashtable parseMap(String mapping) {
    Hashtable ret = new Hashtable();
    StringTokenizer st = new StringTokenizer(mapping, ",");

    while (st.hasMoreElements()) {
      String nextMap = st.nextToken();

      int colon = nextMap.indexOf(":");
      String javaName = nextMap.substring(colon + 1).trim();

      String schema = null;
      String sqlname = null;
      String length = null;
      String precision = null;
      String scale = null;
      String newSqlname = null;
      boolean hadError = false;
      int colon2 = javaName.indexOf(":");
      if (colon2 >= 0) {
        String extras = javaName.substring(colon2 + 1);
        String originalName = javaName;
        javaName = javaName.substring(0, colon2);
        int colon3 = extras.indexOf(":");
        // Length and precision must be non-empty (colon3 and colon4 greater than zero). Otherwise
        // length stays null and the entry is rejected below.
        if (colon3 > 0) {
          String extras2 = extras.substring(colon3 + 1);
          int colon4 = extras2.indexOf(":");
          if (colon4 > 0) {
            length = extras.substring(0, colon3);
            precision = extras2.substring(0, colon4);
            scale = extras2.substring(colon4 + 1);
          }
        }
        if (length == null) {
          String sqlTypeName = nextMap.substring(0, colon);
          m_amessages.printError(JPubMessages.invalidTypeMapEntry(sqlTypeName, originalName));
          hadError = true;
        }
      }
      if (colon < 0) {
        // The type is an object type, <javaClass>
        try {
          Class cls = Class.forName(javaName);
          try {
            Field sqlNameField = null;
            try {
              sqlNameField = cls.getField("_SQL_NAME");
            } catch (NoSuchFieldException e) {
              try {
                sqlNameField = cls.getField("_SQL_TYPENAME");
              } catch (Exception e2) {
                // Rethrows the _SQL_NAME lookup failure, which the Throwable handler below
                // reports.
                throw e;
              }  
            }
            newSqlname = (String) sqlNameField.get(null);
            int dotPos = newSqlname.indexOf(".");
            // Only the first '.' splits the name, so "A.B.C" gives schema A and name "B.C". Names
            // read from a class field are used as the key without normalizeSql.
            if (dotPos < 0) {
              sqlname = newSqlname;
            } else {
              schema = newSqlname.substring(0, dotPos);
              sqlname = newSqlname.substring(dotPos + 1);
            }
          } catch (Throwable e) {
            m_amessages
                .printError("ERROR: Unable to determine _SQL_NAME property of Java class "
                    + javaName
                    + " used in SQL-Java type mapping. Received the exception: "
                    + e);
            hadError = true;
          }
        } catch (ClassNotFoundException e) {
          m_amessages.printError("Error: could not load Java class " + javaName
              + " used in SQL-Java type mapping.");
          hadError = true;
        }
      } else {
        // else is a non-object type
        if (!hadError) {
          String sqlTypeName = nextMap.substring(0, colon);
          int dotPos = sqlTypeName.indexOf(".");
          // Example: "scott.emp:Emp" gives schema "scott", name "emp" and the key "SCOTT.EMP".
          if (dotPos < 0) {
            sqlname = sqlTypeName;
            newSqlname = normalizeSql(sqlname);
          } else {
            sqlname = sqlTypeName.substring(dotPos + 1).trim();
            schema = sqlTypeName.substring(0, dotPos).trim();
            newSqlname = normalizeSql(schema) + "." + normalizeSql(sqlname);
          }
        }
      }
      // A repeated key replaces the earlier entry, so the last one given wins. With debug on, a
      // warning naming the earlier mapping is printed first.
      if (!hadError && newSqlname != null) {
        if (JavaOptions.DEBUG() && ret.get(newSqlname) != null) {
          String oldJavaName = ((SqlType) ret.get(newSqlname))
              .getSqlName().getUseClass("").trim();
          m_amessages.printError("J2T-137, WARNING: mapping " + newSqlname
                  + ":" + oldJavaName + " was redefined to "
                  + newSqlname + ":" + javaName + ".");

        }
        ret.put(newSqlname, SqlType.addPredefinedType(schema, sqlname,
            javaName + " ", precision, scale, length));
      }
    }
    return ret;
  }

  public abstract String[] printHeading(String[] argv) throws JPubException;

  public abstract void processOptions(String[] argv) throws JPubException;

  protected void processUser(String argvKey) {
    final int slash = argvKey.indexOf("/");
    final int at = argvKey.indexOf("@");

    if (slash < 0)
      user = argvKey;
    else {
      user = argvKey.substring(0, slash);
      if (slash + 1 < argvKey.length())
        if (at < 0)
          password = argvKey.substring(slash + 1);
        else {
          password = argvKey.substring(slash + 1, at);
          if (at + 1 < argvKey.length())
            database = argvKey.substring(at + 1);
        }
    }
  }

  public static boolean resetStmtCache() {
    // True once a statement cache size of zero or more has been set.
    return m_stmtCacheSize > -1 ? true : false;
  }

  /**
   * Accepts only the exact lowercase words "true" and "false". Any other value leaves m_transitive
   * unchanged and returns false.
   */
  protected boolean setTransitive(String arg) {
    if (arg.equals("true"))
      m_transitive = true;
    else if (arg.equals("false"))
      m_transitive = false;
    else
      return false;
    return true;
  }

  public static Vector sqljArgs() {
    return m_sqljArgs;
  }

  /**
   * With these base versions, getSql and getTypes return "". getSqlStatements returns one space
   * per stored statement after an empty type name.
   */
  protected String typeifySqlStatement(String sql) {
    return "";
  }

  protected String typeifyTypes(String types, String error) {
    return "";
  }
}
