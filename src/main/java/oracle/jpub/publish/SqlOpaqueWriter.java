package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlType;

/**
 * Publishes a SQL opaque type as a class holding its oracle.sql.OPAQUE value, with the SQL
 * methods of the type when methods are generated. The rest is written as for object types.
 */
public class SqlOpaqueWriter extends SqlObjectWriter
{
  /**
   * @param name the name of the generated class
   * @param t the opaque type
   * @param map the SQL to Java type mapping
   * @param interfaceWriter writes the parts that depend on the implemented interface
   * @param methodWriter the method writer, null when no methods are generated
   * @param omitSchemaNames whether _SQL_NAME leaves out the schema
   * @param oracleInterface ORAData, CustomDatum, both or both8i
   */
  public SqlOpaqueWriter(String name, SqlType t, Map map, InterfaceWriter interfaceWriter,
                         MethodWriter methodWriter, boolean omitSchemaNames,
                         String oracleInterface)
         throws SQLException, JPubException
  {
    // Opaque attributes use a CustomAccessor; the last argument is true exactly when a method
    // writer is given.
    super(name, t, map, new CustomAccessor(), interfaceWriter, methodWriter,
          omitSchemaNames, oracleInterface, methodWriter != null);
  }

  public String getImports()
  {
    return super.getImports() + "import oracle.sql.OPAQUE;\n";
  }

  String getCustomDatumMembers(boolean isReused) throws SQLException, JPubException
  {
    // With -serializable the OPAQUE value is transient and is not written with the object. The
    // factory instance is built with no arguments.
    return getStaticTypeStrings() + "\n"
           + "  " + (JavaPublisher.isSerializable() ? "transient " : "") + "OPAQUE _opaque;\n\n"
           + getFactoryMembers("");
  }

  String getCustomDatumConstructors() throws SQLException, JPubException
  {
    String name = getGenerateName();
    String s = "\n  /* constructors */\n"
               + "  " + JavaPublisher.getAccess() + name + "()\n  { }\n"
               + "  " + JavaPublisher.getAccess() + name + "(OPAQUE o)\n  { _opaque = o; }\n"
               + beginCustomDatum()
               + "    return _opaque;\n"
               + "  }\n"
               + secondToDatum("_opaque")
               + beginCustomDatumFactory()
               + "if (o == null) o = new " + name + "();\n"
               + "    o._opaque = (OPAQUE) d;\n";
    // Only SQLJ classes outside 8i compatibility hold a connection; it is taken from the OPAQUE
    // datum.
    if (m_isSqlj && !JavaPublisher.is8iCompatible())
      s += "    o." + JavaConnectionWriter.CONNECTION_FIELD() + " = ((OPAQUE) d)."
           + jdbcGetConnection() + "();\n";
    return s + "    return o;\n  }\n";
  }

  String getCustomDatumUserConstructors() throws SQLException, JPubException
  {
    // The user class name relative to its own package.
    String name = ((SqlName) m_name).getUseClass(((SqlName) m_name).getUsePackage());
    // The user subclass has its own factory instance and create, so its factory returns user class
    // instances filled by the protected create of the generated class.
    return "   private static final " + name + " _" + name + "Factory = new " + name + "();\n"
           + "   public static " + m_oracleInterface + "Factory " + m_factoryGetter + "()\n"
           + "   { return _" + name + "Factory; }\n\n"
           + "   " + JavaPublisher.getUserAccess() + name + "() { super(); }\n"
           + "   " + JavaPublisher.getUserAccess() + name + "(OPAQUE o) { super(o); }\n\n"
           + "   public " + m_oracleInterface + " create(Datum d, int sqlType) throws SQLException\n"
           + "   { return create(new " + name + "(), d, sqlType); }\n";
  }
}
