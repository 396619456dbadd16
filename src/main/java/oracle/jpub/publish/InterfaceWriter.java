package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;

/**
 * Writes the parts of a generated class that depend on the interface it implements: SQLData
 * (-usertypes=jdbc) or the vendor interfaces ORAData and CustomDatum (-compatible).
 */
public class InterfaceWriter
{
  private boolean m_sqlData;
  private boolean m_oraData;
  private boolean m_customDatum;

  private InterfaceWriter(boolean sqlData, boolean oraData, boolean customDatum)
  {
    m_sqlData = sqlData;
    m_oraData = oraData;
    m_customDatum = customDatum;
  }

  /**
   * @param userTypes 16 for SQLData classes, else vendor interface classes
   * @param oracleInterface ORAData, CustomDatum, both or both8i
   */
  public static InterfaceWriter createInterfaceWriter(int userTypes, String oracleInterface)
  {
    // 16 is the usertypes=jdbc bit of the -mapping value, so SQLData excludes the vendor
    // interfaces.
    if (userTypes == 16)
      return new InterfaceWriter(true, false, false);
    // "CustomDatum" alone gives only CustomDatum. Any other value, including null, gives ORAData.
    boolean both = "both".equals(oracleInterface) || "both8i".equals(oracleInterface);
    return new InterfaceWriter(false, both || !"CustomDatum".equals(oracleInterface),
                               both || "CustomDatum".equals(oracleInterface));
  }

  public String getImportsForInterface()
  {
    if (m_sqlData)
      return "import java.sql.SQLData;\n"
             + "import java.sql.SQLInput;\n"
             + "import java.sql.SQLOutput;\n";
    // Datum is imported whenever a vendor interface is used, whichever of the two it is.
    return (m_oraData ? "import oracle.sql.ORAData;\nimport oracle.sql.ORADataFactory;\n" : "")
           + (m_customDatum
              ? "import oracle.sql.CustomDatum;\nimport oracle.sql.CustomDatumFactory;\n" : "")
           + "import oracle.sql.Datum;\n";
  }

  /**
   * The implements clause, with the user's interface iface (may be empty), ending the line.
   */
  public String getImplementsExtends(String iface)
  {
    // With both vendor interfaces and -serializable this gives " implements ORAData,
    // ORADataFactory, CustomDatum, CustomDatumFactory, java.io.Serializable".
    String res = m_sqlData ? "SQLData"
                 : (m_oraData ? "ORAData, ORADataFactory" : "")
                   + (m_oraData && m_customDatum ? ", " : "")
                   + (m_customDatum ? "CustomDatum, CustomDatumFactory" : "");
    if (JavaPublisher.isSerializable())
      res += ", java.io.Serializable";
    if (iface != null && iface.length() > 0)
      res += ", " + iface;
    return " implements " + res + "\n";
  }

  public String getMembersForInterface(SqlTypeWriter w) throws SQLException, JPubException
  {
    if (m_sqlData)
      return w.getStaticTypeStrings() + "\n" + w.getSqlDataMembers();
    return w.getCustomDatumMembers(false);
  }

  public String getConstructorsForInterface(SqlTypeWriter w) throws SQLException, JPubException
  {
    return m_sqlData ? w.getSqlDataConstructors() : w.getCustomDatumConstructors();
  }

  public String getUserConstructorsForInterface(SqlTypeWriter w)
         throws SQLException, JPubException
  {
    return m_sqlData ? w.getSqlDataUserConstructors() : w.getCustomDatumUserConstructors();
  }
}
