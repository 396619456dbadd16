package oracle.jpub.sqlrefl;

/**
 * The names of a type: the context (schema or package) and simple name it is known by, and the
 * Java names it is published under. The "decl" class is the class that is generated; the "use"
 * class is the one the rest of the code refers to (a user subclass when one is given, otherwise
 * the generated class). Either may come with an interface.
 */
public abstract class Name
{
  protected String m_context;
  protected String m_name;

  /**
   * Packages start as "", so an unset package leaves names unqualified. Class and interface names
   * start as null.
   */
  protected String m_declPackage = "";
  protected String m_declClass;
  protected String m_declItfPackage = "";
  protected String m_declItf;
  protected String m_usePackage = "";
  protected String m_useClass;
  protected String m_useItfPackage = "";
  protected String m_useItf;

  protected Name(String context, String name)
  {
    m_context = context;
    m_name = name;
  }

  public String getContextName()
  {
    return m_context;
  }

  public String getSimpleName()
  {
    return m_name;
  }

  public String getDeclClass()
  {
    return m_declClass;
  }

  public String getDeclPackage()
  {
    return m_declPackage;
  }

  public boolean hasDeclItf()
  {
    return m_declItf != null;
  }

  public String getDeclItf()
  {
    return m_declItf;
  }

  public String getDeclItfPackage()
  {
    return m_declItfPackage;
  }

  /**
   * The class name to use from code in the given package: the simple name when the class is in
   * that package (or in none), the qualified name otherwise.
   */
  public String getUseClass(String currentPackage)
  {
    // E.g. package a.b and class C give C from code in a.b and a.b.C from anywhere else.
    return qualify(m_usePackage, m_useClass, currentPackage);
  }

  public String getUsePackage()
  {
    return m_usePackage;
  }

  public boolean hasUseItf()
  {
    return m_useItf != null;
  }

  public String getUseItf()
  {
    return m_useItf;
  }

  public String getUseItfPackage()
  {
    return m_useItfPackage;
  }

  /**
   * Sets one of the Java names from a name that may carry its package ("a.b.C").
   * Returns {package, class}; a name without a package gets the default package.
   */
  protected static String[] splitJavaName(String javaName, String defaultPackage)
  {
    // The split is at the last dot, so a.b.C gives {a.b, C}. A null default package becomes "".
    int dot = javaName.lastIndexOf('.');
    if (dot < 0)
      return new String[] { defaultPackage == null ? "" : defaultPackage, javaName };
    return new String[] { javaName.substring(0, dot), javaName.substring(dot + 1) };
  }

  protected static String qualify(String pkg, String cls, String currentPackage)
  {
    // A missing class gives null, never a bare package.
    if (cls == null)
      return null;
    // A null currentPackage never equals a non-empty package, so the name is then qualified.
    if (pkg == null || pkg.equals("") || pkg.equals(currentPackage))
      return cls;
    return pkg + "." + cls;
  }

  public String toString()
  {
    // The prefix appears only when there is one; e.g. S and T give S.T. SqlName.hashCode relies on
    // this form.
    return (m_context == null || m_context.equals("")) ? m_name : m_context + "." + m_name;
  }
}
