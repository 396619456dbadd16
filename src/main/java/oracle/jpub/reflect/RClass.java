package oracle.jpub.reflect;

/**
 * A Java class of the server's JVM, known on the client by its name:
 * a primitive type name, a class name, or either with trailing
 * <code>[]</code> for an array.
 */
public class RClass
{
  private final String m_name;

  public RClass(String name)
  {
    m_name = name;
  }

  /**
   * The JVM form of the class's type, as it appears in a method
   * signature: <code>I</code>, <code>[J</code>, <code>Ljava/lang/String;</code>.
   */
  public String getInternalName() throws ClassNotFoundException
  {
    // The name is passed as a one-element list, so the result is the signature of that one type.
    return Client.getSignature(new String[] { m_name });
  }
}
