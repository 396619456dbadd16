package oracle.jpub.sqlrefl;

/**
 * A member of a type: a method or a field, with its name and modifiers.
 */
public abstract class Member
{
  protected String m_name;
  protected int m_modifiers;

  /**
   * Nothing is checked; the name and modifiers are kept as given.
   */
  public Member(String name, int modifiers)
  {
    m_name = name;
    m_modifiers = modifiers;
  }

  /**
   * Returns the name of the member as the database (or the Java source) gives it.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the modifiers, with the bits of java.lang.reflect.Modifier.
   */
  public int getModifiers()
  {
    return m_modifiers;
  }

  /**
   * The bare name, without modifiers or type.
   */
  public String toString()
  {
    return m_name;
  }
}
