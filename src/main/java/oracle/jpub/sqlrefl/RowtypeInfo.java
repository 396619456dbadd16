package oracle.jpub.sqlrefl;

/**
 * A column of the table or cursor a PL/SQL record is declared as the %ROWTYPE of.
 */
public class RowtypeInfo
{
  /**
   * Package-private fields read directly within the package; null length, precision or scale means
   * the dictionary gives none.
   */
  String m_columnName;
  String m_typeName;
  Integer m_length;
  Integer m_precision;
  Integer m_scale;

  public RowtypeInfo(String columnName, String typeName, Integer length, Integer precision,
                     Integer scale)
  {
    m_columnName = columnName;
    m_typeName = typeName;
    m_length = length;
    m_precision = precision;
    m_scale = scale;
  }
}
