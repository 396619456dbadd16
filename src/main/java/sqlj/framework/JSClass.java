package sqlj.framework;

/**
 * A Java type as the translator sees it: a primitive, a class it can load, an array of these, or
 * a class known only by its name (one declared in the source being translated). Types are
 * compared by name.
 */
public class JSClass
{
  public static final JSClass boolean_TYPE = new JSClass("boolean", Boolean.TYPE);
  /** The type of an expression that could not be typed. */
  public static final JSClass invalid_TYPE = new JSClass("<invalid>", null);

  private static final JSClass[] PRIMITIVES = {
    boolean_TYPE, new JSClass("byte", Byte.TYPE), new JSClass("short", Short.TYPE),
    new JSClass("char", Character.TYPE), new JSClass("int", Integer.TYPE),
    new JSClass("long", Long.TYPE), new JSClass("float", Float.TYPE),
    new JSClass("double", Double.TYPE) };

  private final String m_name;
  private final Class m_class;

  private JSClass(String name, Class cls)
  {
    m_name = name;
    m_class = cls;
  }

  /**
   * The type of the given source name ("int", "java.lang.String", "int[]", ...). A name that no
   * class on the translator's class path bears stays known by its name alone.
   */
  public static JSClass forName(String name)
  {
    // "int[][]" is handled by stripping one "[]" per recursion.
    if (name.endsWith("[]"))
    {
      JSClass comp = forName(name.substring(0, name.length() - 2).trim());
      // An array of a class known only by its name is also known only by its name.
      return new JSClass(comp.m_name + "[]", (comp.m_class == null)
                         ? null : java.lang.reflect.Array.newInstance(comp.m_class, 0).getClass());
    }
    // The primitives are shared instances, so comparing with == against boolean_TYPE works.
    for (JSClass p : PRIMITIVES)
      if (p.m_name.equals(name))
        return p;
    try
    {
      // The class is loaded without running its static initializers.
      return new JSClass(name, Class.forName(name, false, Thread.currentThread().getContextClassLoader()));
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return new JSClass(name, null);
    }
  }

  public String getName()
  {
    return m_name;
  }

  /** True when the translator found the class itself, not only its name. */
  public boolean isLoaded()
  {
    return m_class != null;
  }

  public boolean isPrimitive()
  {
    return m_class != null && m_class.isPrimitive();
  }

  /** The element type of an array type, else invalid_TYPE. */
  public JSClass getComponentType()
  {
    return m_name.endsWith("[]") ? forName(m_name.substring(0, m_name.length() - 2)) : invalid_TYPE;
  }

  public boolean isNumericType()
  {
    // char counts as numeric; boolean and reference types do not.
    return isPrimitive() && this != boolean_TYPE;
  }

  /** The type of a binary numeric operation on this type and the other. */
  public JSClass promoteBinaryNumeric(JSClass other)
  {
    // The widest of the two wins: long with float gives float, and byte, short, char or int give
    // int. The operands are not checked to be numeric.
    for (String wider : new String[] { "double", "float", "long" })
      if (m_name.equals(wider) || other.m_name.equals(wider))
        return forName(wider);
    return forName("int");
  }

  /** True when a value of the other type can be assigned to this type without a cast. */
  public boolean isAssignableFrom(JSClass other)
  {
    // invalid_TYPE is assignable to and from nothing, not even itself.
    if (this == invalid_TYPE || other == invalid_TYPE)
      return false;
    if (m_name.equals(other.m_name))
      return true;
    // A primitive target needs an equal name, so int is not assignable from short here; classes
    // known only by name need equal names too.
    return m_class != null && other.m_class != null && !isPrimitive()
           && m_class.isAssignableFrom(other.m_class);
  }

  public String toString()
  {
    return m_name;
  }
}
