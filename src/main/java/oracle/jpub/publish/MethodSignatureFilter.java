package oracle.jpub.publish;

import java.util.Vector;

import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.Type;

/**
 * MethodFilter built from the method list of an input file entry, e.g.
 * <code>SQL EMP_PKG(GET%, RAISE(NUMBER, VARCHAR2))</code>: only the listed methods are published.
 * A name ending in % matches every name with that prefix; a quoted name is compared with its
 * case, an unquoted one without. A listed argument list must match the parameter types.
 */
public class MethodSignatureFilter extends MethodFilter
{
  private Vector m_names = new Vector();
  private Vector m_args = new Vector();

  /**
   * @param name the method name, possibly quoted and ending in %
   * @param args the SQL type names of the parameters, or null for any signature
   */
  public void addEntry(String name, String[] args)
  {
    m_names.addElement(name);
    m_args.addElement(args);
  }

  // Javadoc inherited from MethodFilter.
  public boolean acceptMethod(Method m, boolean isRaw)
  {
    // Entries are tried in order; the first whose name and arguments both match accepts. With no
    // entries, no method is published.
    for (int i = 0; i < m_names.size(); i++)
    {
      if (!matchName((String) m_names.elementAt(i), m.getName()))
        continue;
      String[] args = (String[]) m_args.elementAt(i);
      // A raw method, or an entry without an argument list, matches on the name alone.
      if (isRaw || args == null || matchArgs(args, m.getParameterTypes()))
        return true;
    }
    return false;
  }

  private static boolean matchName(String pattern, String name)
  {
    if (name == null) return false;
    // A lone quote character is taken as an unquoted name.
    boolean quoted = pattern.length() >= 2 && pattern.startsWith("\"") && pattern.endsWith("\"");
    if (quoted)
      pattern = pattern.substring(1, pattern.length() - 1);
    else
    {
      pattern = pattern.toUpperCase();
      name = name.toUpperCase();
    }
    if (pattern.endsWith("%"))
      return name.startsWith(pattern.substring(0, pattern.length() - 1));
    return name.equals(pattern);
  }

  private static boolean matchArgs(String[] args, Type[] types)
  {
    // The parameter count must match exactly. A method without parameters matches only an empty
    // argument list.
    int n = (types == null) ? 0 : types.length;
    if (args.length != n) return false;
    for (int i = 0; i < n; i++)
    {
      String arg = args[i];
      // Quotes around an argument are dropped, but the type name is still compared ignoring case.
      if (arg.length() >= 2 && arg.startsWith("\"") && arg.endsWith("\""))
        arg = arg.substring(1, arg.length() - 1);
      String tname = (types[i] == null) ? null : types[i].getName();
      // A parameter whose type has no name never matches.
      if (tname == null) return false;
      // a name given without schema matches the type's name after the schema
      if (!tname.equalsIgnoreCase(arg) && !(arg.indexOf('.') < 0 &&
           tname.substring(tname.lastIndexOf('.') + 1).equalsIgnoreCase(arg)))
        return false;
    }
    return true;
  }
}
