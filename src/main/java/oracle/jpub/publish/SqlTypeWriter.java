package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlType;

/**
 * Base of the writers for SQL types: the SQL name constants, the vendor interface (ORAData or
 * CustomDatum, or both) with its factory, and the class prolog (members, then constructors).
 */
public abstract class SqlTypeWriter extends Writer
{
  /** the vendor interface generated first: ORAData or CustomDatum */
  protected String m_oracleInterface;
  /** ORAData first, plus the CustomDatum toDatum (-compatible=both) */
  protected boolean m_bothOracleInterface;
  /** CustomDatum first, plus the ORAData toDatum (-compatible=both8i) */
  protected boolean m_both8iOracleInterface;
  protected boolean m_omitSchemaNames;

  /**
   * @param name the name of the generated class
   * @param type the SQL type
   * @param interfaceWriter writes the parts that depend on the implemented interface
   * @param omitSchemaNames whether _SQL_NAME leaves out the schema
   * @param oracleInterface ORAData, CustomDatum, both or both8i
   */
  public SqlTypeWriter(String name, SqlType type, InterfaceWriter interfaceWriter,
                       boolean omitSchemaNames, String oracleInterface)
         throws SQLException, JPubException
  {
    super(type);
    m_generateType = name;
    m_interfaceWriter = interfaceWriter;
    m_omitSchemaNames = omitSchemaNames;
    // "both" and "both8i" become the interface generated first, with the other one's toDatum
    // added. Any other value is used as the interface name as it stands.
    m_bothOracleInterface = "both".equals(oracleInterface);
    m_both8iOracleInterface = "both8i".equals(oracleInterface);
    m_oracleInterface = m_bothOracleInterface ? "ORAData"
                        : m_both8iOracleInterface ? "CustomDatum" : oracleInterface;
  }

  abstract String getMembers() throws SQLException, JPubException;

  abstract String getConstructors() throws SQLException, JPubException;

  abstract String getCustomDatumConstructors() throws SQLException, JPubException;

  abstract String getCustomDatumUserConstructors() throws SQLException, JPubException;

  /** SQLData constructors; only object types have them. */
  String getSqlDataConstructors() throws SQLException, JPubException
  {
    return "";
  }

  /** SQLData fields; only object types have them. */
  String getSqlDataMembers() throws SQLException, JPubException
  {
    return "";
  }

  /** SQLData user subclass constructors; only object types have them. */
  String getSqlDataUserConstructors() throws SQLException, JPubException
  {
    return "";
  }

  String getProlog() throws SQLException, JPubException
  {
    // The static text from the style map, if any, comes first, then the members, then the
    // constructors.
    return (StyleMap.getTransStaticText() == null ? "" : StyleMap.getTransStaticText())
           + getMembers() + getConstructors();
  }

  String getImports()
  {
    return super.getImports() + "import oracle.jdbc.OracleTypes;\n";
  }

  /**
   * The SQL name as a Java string literal, without the schema when schema names are omitted;
   * a PL/SQL type has the name of the SQL type it is passed as.
   */
  public String getQuotedSqlName()
  {
    SqlType t = (SqlType) m_type;
    SqlName n = t.getSqlName();
    String schema = n.getSchemaName();
    // The schema is left out when it is omitted, null or empty, e.g. "S.T" or "T". A PL/SQL record
    // or table uses the name of its target SQL type.
    return "\"" + ((m_omitSchemaNames || schema == null || schema.length() == 0) ? ""
                   : schema + ".")
           + ((t.isPlsqlRecord() || t.isPlsqlTable()) ? n.getTargetTypeName() : n.getTypeName())
           + "\"";
  }

  /**
   * The full name of the class the user works with, whose factory creates the instances.
   */
  public String getFullClassName()
  {
    return m_name.getUseClass("");
  }

  /**
   * The SQL name and typecode constants; the subclass appends the OracleTypes constant.
   */
  String getStaticTypeStrings()
  {
    // The text stops mid-statement; the caller must append the constant name and ";\n", e.g.
    // "STRUCT;\n".
    return "  public static final String _SQL_NAME = " + getQuotedSqlName() + ";\n"
           + "  public static final int _SQL_TYPECODE = OracleTypes.";
  }

  /** Whether the vendor interface generated first is CustomDatum. */
  boolean isCustomDatum()
  {
    // Any value other than "CustomDatum" counts as ORAData here, which decides the toDatum
    // signature and the factory getter name.
    return m_oracleInterface.equals("CustomDatum");
  }

  /** The name of the static getter of the factory instance. */
  String getFactoryGetter()
  {
    return isCustomDatum() ? "getFactory" : "getORADataFactory";
  }

  /**
   * The constants and the factory instance with its getter.
   *
   * @param initConstructor whether the class has the (boolean init) constructor of 9i mode,
   *   with which the factory instance is built without a struct
   */
  String getCustomDatumMembers(boolean initConstructor) throws SQLException, JPubException
  {
    // "false" is passed only when the class has the init constructor and 9i compatibility is on,
    // giving e.g. new Emp(false); otherwise new Emp().
    return getStaticTypeStrings() + "\n"
           + getFactoryMembers((initConstructor && JavaPublisher.is9iCompatible()) ? "false" : "");
  }

  /**
   * The factory instance, built with the constructor arguments args, and its getter.
   */
  String getFactoryMembers(String args)
  {
    String name = getGenerateName();
    // The factory field is protected static final and named _<Class>Factory; the getter returns
    // that one shared instance.
    return "  protected static final " + name + " _" + name + "Factory = new " + name + "("
           + args + ");\n"
           + "  public static " + m_oracleInterface + "Factory " + getFactoryGetter() + "()\n"
           + "  { return _" + name + "Factory; }\n";
  }

  String getCustomDatumMembers() throws SQLException, JPubException
  {
    return getCustomDatumMembers(false);
  }

  /**
   * Opens toDatum of the vendor interface; the caller writes the body and closes it.
   */
  String beginCustomDatum()
  {
    // CustomDatum's toDatum takes an OracleConnection and ORAData's a java.sql.Connection. The
    // brace is left open for the caller.
    return isCustomDatum()
           ? "\n  /* CustomDatum interface */\n"
             + "  public Datum toDatum(oracle.jdbc.driver.OracleConnection c) throws SQLException\n"
             + "  {\n"
           : "\n  /* ORAData interface */\n"
             + "  public Datum toDatum(Connection c) throws SQLException\n"
             + "  {\n";
  }

  /**
   * The toDatum of the second vendor interface under -compatible=both or both8i, returning
   * value; empty otherwise.
   */
  String secondToDatum(String value)
  {
    // The second toDatum returns the same value as the first, unchanged.
    if (!m_bothOracleInterface && !m_both8iOracleInterface)
      return "";
    return "\n"
           + (m_bothOracleInterface
              ? "  /* CustomDatum interface */\n"
                + "  public Datum toDatum(oracle.jdbc.driver.OracleConnection c) throws SQLException\n"
              : "  /* ORAData interface */\n"
                + "  public Datum toDatum(java.sql.Connection c) throws SQLException\n")
           + "  {\n"
           + "    return " + value + ";\n"
           + "  }\n";
  }

  /**
   * Opens the factory's create for this class (see beginCustomDatumFactory(String, boolean)).
   */
  String beginCustomDatumFactory()
  {
    return beginCustomDatumFactory(getGenerateName(), false);
  }

  /**
   * Writes create(Datum, int) of the factory interface, which hands on to
   * create(name o, Datum, int), and opens the latter after the null check. o is the instance to
   * fill, or null when the caller makes one; the caller writes the rest and closes it. The
   * connection of a SQLJ class is set by the caller's text, so isSqlj changes nothing here.
   */
  String beginCustomDatumFactory(String name, boolean isSqlj)
  {
    // The text ends in an indent with no newline, so the caller's first statement continues that
    // line. A null datum returns null before o is used.
    return "\n  /* " + m_oracleInterface + "Factory interface */\n"
           + "  public " + m_oracleInterface + " create(Datum d, int sqlType) throws SQLException\n"
           + "  { return create(null, d, sqlType); }\n"
           + "  protected " + m_oracleInterface + " create(" + name
           + " o, Datum d, int sqlType) throws SQLException\n"
           + "  {\n"
           + "    if (d == null) return null; \n"
           + "    ";
  }
}
