package oracle.jpub.sqlrefl;

/**
 * A REF to an object type. Its Java class is the Ref class written with the object type's.
 */
public class SqlRefType extends SqlType
{
  private SqlType m_referent;

  public SqlRefType(SqlType referent, SqlType parent)
  {
    // The REF shares its referent's schema and type name. Only toString and the "REF " registry
    // key in addSqlDBType tell the two apart.
    super(new SqlName(referent.getSqlName().getSchemaName(),
                      referent.getSqlName().getTypeName(), true, false, false, null, null,
                      null), REF, true, parent);
    m_referent = referent;
  }

  public SqlType getReferent()
  {
    return m_referent;
  }

  /**
   * The referenced object type.
   */
  public Type getComponentType()
  {
    return m_referent;
  }

  public String toString()
  {
    return "REF " + m_referent.toString();
  }
}
