package oracle.jpub.genproxy;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The classes a proxy generation run knows by name. Descriptions are put in by the subclasses
 * (from class files or from the database's reflection); a name not put in is loaded through the
 * class loader of the class the resolver was made with, when there is one.
 */
public class Resolver
{
  private Hashtable m_classes = new Hashtable();
  private Vector m_names = new Vector();
  private Class m_loaderClass;

  /**
   * clazz supplies the class loader for names not put in. With null, only names put in are known.
   */
  public Resolver(Class clazz)
  {
    m_loaderClass = clazz;
  }

  /** The description of the class, or null when it cannot be found. */
  public SClass getClass(String name)
  {
    // A class that failed to load is not remembered as missing, so each later call tries to load
    // it again.
    SClass sc = (SClass) m_classes.get(name);
    if (sc == null && m_loaderClass != null)
    {
      try
      {
        // initialize is false, so static initializers of the loaded class do not run.
        sc = new SClass(this, Class.forName(name, false, m_loaderClass.getClassLoader()));
        putClass(name, sc);
      }
      catch (Throwable t)
      {
        sc = null;
      }
    }
    return sc;
  }

  /** Whether a description of the class is kept, without loading it. */
  boolean hasClass(String name)
  {
    return m_classes.containsKey(name);
  }

  public void putClass(String name, SClass sclass)
  {
    // m_names keeps the first insertion order. Replacing a description does not move the class in
    // the list.
    if (!m_classes.containsKey(name))
      m_names.addElement(name);
    m_classes.put(name, sclass);
  }

  /** The classes known so far, in the order they became known. */
  public SClass[] getClassList()
  {
    SClass[] list = new SClass[m_names.size()];
    for (int i = 0; i < list.length; i++)
      list[i] = (SClass) m_classes.get(m_names.elementAt(i));
    return list;
  }
}
