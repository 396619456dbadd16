package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.SqlType;

/**
 * Writes the &lt;class&gt;Ref class for an object type: a typed wrapper of oracle.sql.REF with
 * getValue and setValue for the referenced object.
 */
public class SqlRefWriter extends SqlTypeWriter
{
  /** the class of the referenced object */
  private String m_valueClass;

  /**
   * @param valueClass the class of the referenced object; the Ref class is named after it
   * @param t the object type
   * @param map the SQL to Java type mapping
   * @param accessor not used: a Ref has no attributes
   * @param interfaceWriter writes the implements clause and imports
   * @param methodWriter not used: a Ref has no SQL methods
   * @param omitSchemaNames whether _SQL_BASETYPE leaves out the schema
   * @param oracleInterface ORAData, CustomDatum, both or both8i
   */
  public SqlRefWriter(String valueClass, SqlType t, Map map, Accessor accessor,
                      InterfaceWriter interfaceWriter, MethodWriter methodWriter,
                      boolean omitSchemaNames, String oracleInterface)
         throws SQLException, JPubException
  {
    // The class is named after the value class, e.g. "Person" gives "PersonRef". The accessor and
    // method writer are dropped, as a Ref has no attributes or methods.
    super(valueClass + "Ref", t, interfaceWriter, omitSchemaNames, oracleInterface);
    m_valueClass = valueClass;
  }

  String getImports()
  {
    return super.getImports() + "import oracle.sql.REF;\nimport oracle.sql.STRUCT;\n";
  }

  String getPublicClass() throws SQLException, JPubException
  {
    return "\npublic class " + getGenerateName() + m_interfaceWriter.getImplementsExtends("")
           + "{\n";
  }

  String getMembers()
  {
    String name = getGenerateName();
    // _SQL_BASETYPE names the referenced object type; the typecode is always OracleTypes.REF.
    return "  public static final String _SQL_BASETYPE = " + getQuotedSqlName() + ";\n"
           + "  public static final int _SQL_TYPECODE = OracleTypes.REF;\n\n"
           + "  REF _ref;\n\n"
           + "  private static final " + name + " _" + name + "Factory = new " + name + "();\n\n"
           + "  public static " + m_oracleInterface + "Factory " + getFactoryGetter() + "()\n"
           + "  { return _" + name + "Factory; }\n";
  }

  String getConstructors()
  {
    return "  /* constructor */\n"
           + "  " + JavaPublisher.getAccess() + getGenerateName() + "()\n"
           + "  {\n"
           + "  }\n"
           + getCustomDatumConstructors();
  }

  /**
   * toDatum, the factory's create, and cast from another object of the interface.
   */
  String getCustomDatumConstructors()
  {
    String name = getGenerateName();
    String s = beginCustomDatum()
               + "    return _ref;\n"
               + "  }\n"
               + secondToDatum("_ref");
    // Each create makes a new instance and ignores sqlType; a null datum has already returned
    // null.
    s += beginCustomDatumFactory()
         + name + " r = new " + name + "();\n"
         + "    r._ref = (REF) d;\n"
         + "    return r;\n"
         + "  }\n\n"
         + "  public static " + name + " cast(" + m_oracleInterface + " o) throws SQLException\n"
         + "  {\n"
         + "     if (o == null) return null;\n"
         + "     try { return (" + name + ") " + getFactoryGetter()
         + "().create(o.toDatum(null), OracleTypes.REF); }\n"
         + "     catch (Exception exn)\n"
         + "     { throw new SQLException(\"Unable to convert \"+o.getClass().getName()+\" to "
         + name + ": \"+exn.toString()); }\n"
         + "  }\n";
    return s;
  }

  /**
   * A Ref has no user subclass.
   */
  String getCustomDatumUserConstructors()
  {
    // Empty, so nothing of a user subclass is written for a Ref.
    return "";
  }

  /**
   * With -serializable, objects holding the Ref hand their connection on to it after
   * deserialization.
   */
  public String getAttributeSerialization()
  {
    if (!JavaPublisher.isSerializable())
      return "";
    // The call is written only when the driver has setPhysicalConnectionOf; otherwise the
    // generated method does nothing.
    return "\n  /* Serialization interface */\n"
           + "  public void " + JavaPublisher.RESTORE_CONNECTION
           + "(Connection conn) throws SQLException\n"
           + "  { "
           + (JavaPublisher.hasSetPhysicalConnectionOf()
              ? "if (_ref != null) _ref.setPhysicalConnectionOf(conn); " : "")
           + "}\n";
  }

  /**
   * getValue and setValue of the referenced object.
   */
  public String getAttributeDeclarations(boolean forUser)
  {
    // the connection the referenced object is converted with
    String conn;
    // ORAData uses getJavaSqlConnection when the driver has it. CustomDatum's toDatum needs an
    // OracleConnection, so the connection is cast when getConnection returns another type.
    if (!isCustomDatum() && JavaPublisher.hasGetJavaSqlConnection())
      conn = "_ref.getJavaSqlConnection()";
    else if (isCustomDatum() && !"oracle.jdbc.driver.OracleConnection".equals(
               JavaPublisher.getConnectionReturnsType()))
      conn = "(oracle.jdbc.driver.OracleConnection) _ref.getConnection()";
    else
      conn = "_ref.getConnection()";
    // getValue builds the value through the value class factory from the referenced STRUCT.
    // setValue writes c's datum back, so c must not be null and must convert to a STRUCT.
    return "\n"
           + "  " + JavaPublisher.getAccess() + m_valueClass + " getValue() throws SQLException\n"
           + "  {\n"
           + "     return (" + m_valueClass + ") " + m_valueClass + "." + getFactoryGetter()
           + "().create(\n"
           + "       _ref.getSTRUCT(), OracleTypes.REF);\n"
           + "  }\n\n"
           + "  " + JavaPublisher.getAccess() + "void setValue(" + m_valueClass
           + " c) throws SQLException\n"
           + "  {\n"
           + "    _ref.setValue((STRUCT) c.toDatum(" + conn + "));\n"
           + "  }\n";
  }
}
