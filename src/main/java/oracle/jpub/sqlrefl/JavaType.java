package oracle.jpub.sqlrefl;

import java.sql.SQLException;

/**
 * A Java type: a Java base type (a primitive, a library class, or a bean class the publisher
 * generates) or an array of one.
 */
public abstract class JavaType extends Type
{
  protected JavaType(JavaName name, int typecode)
  {
    super(name, typecode);
  }

  /**
   * Makes a bean class to be generated, with the given fields and methods, and adds it to the
   * types to be published.
   * @param name    the class name (qualified, or in the default package)
   * @param fields  its fields, or null
   * @param methods its methods, or null
   * @param replace whether a class of that name added before gets the new fields and methods;
   *                otherwise the class added before is returned as it is
   */
  public static JavaType addJavaType(String name, Field[] fields, Method[] methods,
                                     boolean replace) throws SQLException
  {
    JavaName jn = new JavaName(name.indexOf('.') >= 0 ? null : JavaName.getDefaultPackage(), name);
    for (int i = 0; i < m_userTypes.size(); i++)
    {
      Object o = m_userTypes.elementAt(i);
      if (o instanceof JavaBaseType
          && ((JavaBaseType) o).getJavaName().toString().equals(jn.toString()))
      {
        JavaBaseType t = (JavaBaseType) o;
        if (replace)
          t.setMembers(fields, methods);
        return t;
      }
    }
    JavaBaseType t = new JavaBaseType(jn, fields, methods);
    addUserType(t);
    return t;
  }

  public JavaName getJavaName()
  {
    return (JavaName) m_name;
  }

  /**
   * The type name as Java code writes it.
   */
  public String getTypeName()
  {
    return m_name.toString();
  }
}
