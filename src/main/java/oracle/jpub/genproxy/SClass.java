/*
 * Models a class or interface purely as name strings, built from a loaded Class, from a bare
 * class-file path, from a name string, or from given parts. Supertype questions go through the
 * shared Resolver, which turns the stored superclass name back into an SClass, so getAttribute,
 * isAssignableTo and isSerializable climb the hierarchy one resolved class at a time. Public
 * methods collect in a Vector, from the reflection constructor or addMethod, until
 * getDeclaredMethods first copies them into an array; methods added after that call are not
 * returned. A class built only from a path is marked invalid and has no methods.
 */
package oracle.jpub.genproxy;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

public class SClass {

  private String       m_name;
  private String       m_origName;
  private String       m_schema;
  /**
   * Text after '#' in the name string, or null.
   */
  private String       m_interface;
  private int          m_modifiers;
  private boolean      m_isInterface;
  private String      m_superclass;
  private String[]    m_interfaces;
  private SMethod[]    m_declaredMethods;
  private Vector       m_methodV;
  private Resolver     m_resolver;
  private boolean      m_isInvalid;
  /**
   * Lazy cache: null means not yet computed; otherwise a fixed answer, either supplied by a
   * constructor or worked out by isSerializable.
   */
  private Boolean      m_isSerializable;

  private static SMethod[] EMPTY_METHODS = new SMethod[0];

  /**
   * Only public declared methods are kept, and supertypes are stored as names. Class.getSuperclass
   * returns null for Object, interfaces and primitives, so the superclass stays null for those.
   */
  SClass(Resolver r, Class cl)
  {
    m_resolver = r;
    m_name = cl.getName();
    m_modifiers = cl.getModifiers();
    if (cl.getSuperclass() != null)
      setSuperclass(cl.getSuperclass().getName());
    Class[] interfaces = cl.getInterfaces();
    m_interfaces = new String[interfaces.length];
    for (int i=0; i<interfaces.length; i++)
      m_interfaces[i] = interfaces[i].getName();
    m_methodV = new Vector();
    Method[] methods = cl.getDeclaredMethods();
    for(int i=0; i<methods.length; i++)
    {
      int mod = methods[i].getModifiers();
      if (Modifier.isPublic(mod))
        m_methodV.addElement(new SMethod(methods[i]));
    }
  }

  /**
   * Placeholder for a class that could not be loaded, e.g. "a/b/C.class" becomes name "a.b.C",
   * flagged invalid, with the shared empty method array.
   */
  SClass(Resolver r, String className)
  {
    m_name = className.replace('/', '.');
    if (m_name.endsWith(".class"))
      m_name = m_name.substring(0,m_name.length()-".class".length());
    m_isInvalid = true;
    m_declaredMethods = EMPTY_METHODS;
    m_resolver = r;
  }

  SClass(Resolver r, String name, Class cl, int modifiers, Method[] methods, Class[] ifcs,
         boolean isSerializable)
  {
    // Serializability is taken from the caller rather than worked out from the hierarchy.
    this(r,name,Util.printClass(cl),modifiers, SMethod.getMethods(methods), Util.getClasses(ifcs));
    m_isSerializable = isSerializable ? Boolean.TRUE : Boolean.FALSE;
  }

  SClass(Resolver r, String name, String superclassName, int modifiers,
                         SMethod[] methods, String[] ifcs)
  {
    // Chained through the path constructor only for its name cleanup; the invalid flag it sets is
    // cleared straight after.
    this(r,name);
    m_isInvalid = false;
    m_modifiers = modifiers;
    m_superclass = superclassName;
    m_declaredMethods = methods;
    m_interfaces = ifcs;
  }

  SClass(Resolver r, String name, boolean isInterface)
  {
    m_resolver = r;
    m_origName = name;
    int k = m_origName.indexOf(':');
    if (k >= 0)
    {
      m_name = m_origName.substring(k+1);
      m_origName = m_origName.substring(0, k);
    }
    k = m_origName.indexOf('@');
    if (k >= 0)
    {
      m_schema = m_origName.substring(k+1);
      m_origName = m_origName.substring(0, k);
    }
    else if (m_name != null && (k = m_name.indexOf('@')) >= 0)
    {
      int e = m_name.indexOf('#', k);
      if (e < 0) e = m_name.length();
      m_schema = m_name.substring(k+1, e);
      m_name = m_name.substring(0, k) + m_name.substring(e);
    }
    // With no ':' part the Java name defaults to the original name.
    if (m_name == null || m_name.length() == 0)
      m_name = m_origName;
    k = m_name.indexOf('#');
    if (k >= 0)
    {
      m_interface = m_name.substring(k+1);
      m_name = m_name.substring(0, k);
    }

    // Name strings carry no modifiers, so the class is treated as public, plus INTERFACE when
    // requested.
    m_modifiers = Modifier.PUBLIC + (isInterface ? Modifier.INTERFACE : 0);
    m_methodV = new Vector();
  }

  void addMethod(SMethod sm)
  {
    m_methodV.addElement(sm);
  }

  /**
   * Finds the type of a bean property. It looks for a public non-static no-argument getX and a
   * one-argument setX, first here and then in each resolved ancestor, stopping at java.lang.Object
   * or once both are found. The type comes from whichever match is met first. The result is null
   * when neither method exists or the class is invalid.
   */
  public String getAttribute(String name)
  {
    if (name == null || isInvalid()) return null;
    boolean getter = false;
    boolean setter = false;
    // Only the first letter is upper-cased: "name" looks for getName and setName.
    String base = name.substring(0,1).toUpperCase() + name.substring(1);
    String mname = "get" + base;
    String msetname = "set" + base;
    String type = null;
    SClass c = this;
    while (c != null && !c.getName().equals("java.lang.Object")
           && (!getter || !setter))
    {
      SMethod[] smarray = c.getDeclaredMethods();
      for (int i=0; i<smarray.length; i++)
      {
        if ((smarray[i].getName().equals(mname) || smarray[i].getName().equals(msetname))
            && Modifier.isPublic(smarray[i].getModifiers())
            && !Modifier.isStatic(smarray[i].getModifiers()))
        {
          if (!getter && smarray[i].getName().equals(mname)
              && smarray[i].getParameterTypes().length == 0)
          {
            getter = true;
            if (type == null) type = smarray[i].getReturnType();
          }
          if (!setter && smarray[i].getName().equals(msetname)
              && smarray[i].getParameterTypes().length == 1)
          {
            setter = true;
            if (type == null) type = smarray[i].getParameterTypes()[0];
          }
        }
      }
      // Ends the climb when there is no superclass name or the resolver returns null.
      c = c.getSuperSClass();
    }
    return type;
  }

  /**
   * First call fixes the method list; an empty Vector gives a zero-length array.
   */
  public SMethod[] getDeclaredMethods() {
    if(m_declaredMethods == null)
    {
      m_declaredMethods = new SMethod[m_methodV.size()];
      if (m_declaredMethods.length > 0)
        m_methodV.copyInto(m_declaredMethods);
    }
    return m_declaredMethods;
  }

  public String getInterface() {
    return m_interface;
  }

  public String[] getInterfaces() {
    if (m_interfaces == null) m_interfaces = new String[0];
    return m_interfaces;
  }

  public int getModifiers() {
    return m_modifiers;
  }

  public String getName() {
    return m_name;
  }

  public String getOrigName() {
    return m_origName;
  }

  public String getSchema() {
    return m_schema;
  }

  /**
   * Built from m_origName, so this is null for instances not made from a name string.
   */
  public String getSchemaQualifiedName() {
    return (m_schema != null ? m_origName + "@" + m_schema : m_origName);
  }

  public SClass getSuperSClass()
  {
    return (m_superclass == null ? null : m_resolver.getClass(m_superclass));
  }

  public String getSuperclass()
  {
    // A missing superclass is reported as java.lang.Object.
    return (m_superclass == null ? "java.lang.Object" : m_superclass);
  }

  /**
   * A null, empty, Object or own-name type always matches. Otherwise only the interface names
   * listed directly at each level are compared while walking up the resolved superclasses, so a
   * superinterface of a listed interface is not matched.
   */
  public boolean isAssignableTo(String type)
  {
    if (type == null || type.equals(getName())
        || type.equals("java.lang.Object") || type.equals("")) return true;
    for (int i=0; i<getInterfaces().length; i++)
    {
      if (type.equals(getInterfaces()[i]))
        return true;
    }
    if (m_superclass == null || m_superclass.equals("java.lang.Object")
        || getSuperSClass() == null)
      return false;
    else
      return getSuperSClass().isAssignableTo(type);
  }

  public boolean isInterface()
  {
    return Modifier.isInterface(getModifiers());
  }

  public boolean isInvalid()
  {
    return m_isInvalid;
  }

  public boolean isSerializable()
  {
    if (m_isSerializable == null)
    {
      // Serializable when the resolved superclass is, or when java.io.Serializable is among this
      // class's direct interface names; the result is cached.
      if (m_superclass == null || !getSuperSClass().isSerializable())
      {
        for (int i=0; i<getInterfaces().length; i++)
          if (getInterfaces()[i].equals("java.io.Serializable"))
          {
            m_isSerializable = Boolean.TRUE;
            break;
          }
        if (m_isSerializable == null)
          m_isSerializable = Boolean.FALSE;
      }
      else
        m_isSerializable = Boolean.TRUE;
    }
    return m_isSerializable;
  }

  void setInterfaces(String interfaceNames)
  {
    m_interfaces = Util.getClasses(interfaceNames);
  }

  void setSuperclass(String superclassName)
  {
    m_superclass = superclassName;
  }

  public String toString()
  {
    // Invalid classes print in angle brackets, e.g. "<a.b.C>".
    return (isInvalid() ? "<" + getName() + ">" : getName());
  }

}
