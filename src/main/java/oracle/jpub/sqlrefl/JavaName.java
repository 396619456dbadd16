package oracle.jpub.sqlrefl;

/**
 * The name of a Java type. A name without a package that the publisher generates is placed in
 * the default package (-package).
 */
public class JavaName extends Name
{
  /**
   * Shared by all names and read when addJavaType or a SqlName makes a name, so changing it leaves
   * names made before as they are.
   */
  private static String m_defaultPackage = null;

  /**
   * @param packageName the package, or null for the package a qualified className gives
   * @param className   the class name, qualified when packageName is null
   */
  public JavaName(String packageName, String className)
  {
    super(null, className);
    // A null package splits the class name at its last dot: a.b.C gives package a.b and class C. A
    // name without a dot gets package "".
    String[] pc = (packageName == null) ? splitJavaName(className, "")
                                        : new String[] { packageName, className };
    // Context and simple name are replaced here, so the null context passed to super never
    // remains.
    m_context = pc[0];
    m_name = pc[1];
    m_declPackage = m_usePackage = pc[0];
    m_declClass = m_useClass = pc[1];
  }

  public static void setDefaultPackage(String packageName)
  {
    m_defaultPackage = packageName;
  }

  public static String getDefaultPackage()
  {
    return m_defaultPackage;
  }

  /**
   * The name as Java code writes it: qualified unless it has no package.
   */
  public String toString()
  {
    return qualify(m_usePackage, m_useClass, null);
  }
}
