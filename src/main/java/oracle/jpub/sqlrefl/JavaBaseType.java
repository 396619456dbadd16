package oracle.jpub.sqlrefl;

import java.sql.Types;

/**
 * A Java type that is not an array: a primitive, a library class, or a bean class with the
 * fields and methods it is generated with.
 */
public class JavaBaseType extends JavaType
{
  /** Java type names and the JDBC type codes their values are passed as. */
  private static final Object[][] TYPECODES = {
    {"boolean", new Integer(-7)}, {"byte", new Integer(-6)}, {"short", new Integer(5)},
    {"int", new Integer(4)}, {"long", new Integer(-5)}, {"float", new Integer(7)},
    {"double", new Integer(8)}, {"java.lang.String", new Integer(12)},
    {"String", new Integer(12)}, {"java.math.BigDecimal", new Integer(2)},
    {"java.sql.Date", new Integer(91)}, {"java.sql.Time", new Integer(92)},
    {"java.sql.Timestamp", new Integer(93)}, {"byte[]", new Integer(-3)},
    {"java.sql.ResultSet", new Integer(-10)} };

  private static final String[] PRIMITIVES =
    { "boolean", "byte", "char", "short", "int", "long", "float", "double", "void" };

  private Field[] m_fields;
  private Method[] m_methods;

  /**
   * A Java type known by the name the code writes it with, e.g. int or java.math.BigDecimal.
   */
  public JavaBaseType(String name, Field[] fields, Method[] methods)
  {
    this(new JavaName("", name), fields, methods);
  }

  JavaBaseType(JavaName name, Field[] fields, Method[] methods)
  {
    super(name, typecodeOf(name.toString(), fields));
    m_fields = fields;
    m_methods = methods;
  }

  private static int typecodeOf(String name, Field[] fields)
  {
    for (int i = 0; i < TYPECODES.length; i++)
      if (TYPECODES[i][0].equals(name))
        return ((Integer) TYPECODES[i][1]).intValue();
    // a class the publisher generates holds its fields as an object does
    return (fields != null) ? SqlType.STRUCT : Types.JAVA_OBJECT;
  }

  void setMembers(Field[] fields, Method[] methods)
  {
    m_fields = fields;
    m_methods = methods;
    m_typecode = typecodeOf(getTypeName(), fields);
  }

  public boolean isPrimitive()
  {
    String n = getTypeName();
    for (int i = 0; i < PRIMITIVES.length; i++)
      if (PRIMITIVES[i].equals(n))
        return true;
    return false;
  }

  public Field[] getDeclaredFields(boolean publishedOnly)
  {
    return (m_fields == null) ? new Field[0] : m_fields;
  }

  public Method[] getDeclaredMethods()
  {
    return (m_methods == null) ? new Method[0] : m_methods;
  }
}
