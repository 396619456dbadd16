package oracle.jpub.sqlrefl;

import java.lang.reflect.Modifier;

/**
 * An attribute of a type: its name, its type and, for SQL attributes, the length, precision and
 * scale the data dictionary gives (null where none is given).
 */
public class Field extends Member
{
  private Type m_type;
  /**
   * Length, precision and scale stay null when the dictionary gives none, so test them before
   * unboxing.
   */
  private Integer m_length;
  private Integer m_precision;
  private Integer m_scale;

  public Field(String name, Type type, Integer length, Integer precision, Integer scale)
  {
    // A field is always public: no constructor argument sets its modifiers.
    super(name, Modifier.PUBLIC);
    m_type = type;
    m_length = length;
    m_precision = precision;
    m_scale = scale;
  }

  public Type getType()
  {
    return m_type;
  }

  public Integer getLength()
  {
    return m_length;
  }

  public Integer getPrecision()
  {
    return m_precision;
  }

  public Integer getScale()
  {
    return m_scale;
  }
}
