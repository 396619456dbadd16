/*
 * A Java array type: its name is the element type's name with "[]" appended, in no package, and
 * its typecode is SqlType.ARRAY.
 */
package oracle.jpub.sqlrefl;

/**
 * A Java array of a type.
 */
public class JavaArrayType extends JavaType
{
  private Type m_eleType;

  public JavaArrayType(Type eleType)
  {
    super(new JavaName("", eleTypeName(eleType) + "[]"), SqlType.ARRAY);
    m_eleType = eleType;
  }

  private static String eleTypeName(Type t)
  {
    // A SQL element is named by its schema-qualified SQL name, e.g. SCOTT.NUMLIST becomes
    // SCOTT.NUMLIST[].
    if (t instanceof SqlType)
      return ((SqlType) t).getSqlName().getFullTypeName(1);
    return t.getNameObject().toString();
  }

  public Type getEleType()
  {
    return m_eleType;
  }
}
