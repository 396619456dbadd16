/*
 * Describes one method as strings: modifiers, name, return type, parameter and thrown type names,
 * plus a signature that Client computes from the parameters. Instances come from a JVM type
 * descriptor, from a compact text form, or from a reflected Method. Descriptor parsing goes
 * through getType, which consumes one element per call from a one-element array used as a shared
 * cursor.
 */
package oracle.jpub.genproxy;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

import oracle.jpub.reflect.Client;

public class SMethod {

  private static String[] EMPTY_SIG = new String[0];

  private int m_modifiers;
  private String m_name;
  private String m_returnType;
  private String[] m_parameterTypes;
  private String[] m_throws;
  private String m_signature;

  /**
   * The throws array is kept as passed; the return and parameter types come from the descriptor.
   */
  public SMethod(int modifiers, String name,
                 String typesDescriptor, String[] throwsNames)
  {
    m_modifiers = modifiers;
    m_name = name;
    setParameterTypes(typesDescriptor);
    m_throws = throwsNames;
    m_signature = Client.getSignature(m_parameterTypes);
  }

  /**
   * Text form is "[*]name(params)return[ throws list]", e.g. "*foo(int,java.lang.String)boolean
   * throws java.io.IOException" gives an instance method foo returning boolean. Because k3 is the
   * first space anywhere, nothing before the return type may contain a space.
   */
  SMethod(String sig)
  {
    // a leading "*" marks an instance method, otherwise the method is static
    boolean isStatic = !sig.startsWith("*");
    if (!isStatic) sig = sig.substring(1);
    int k1 = sig.indexOf("(");
    int k2 = sig.indexOf(")");
    int k3 = sig.indexOf(" ");
    int kth = sig.indexOf(" throws ");
    String paramList = sig.substring(k1+1,k2);
    String returnText = (k3<0 ? sig.substring(k2+1) : sig.substring(k2+1,k3));
    String throwsList = (kth<0 ? "" : sig.substring(kth+" throws ".length()));
    // This form yields only public, or public static, modifiers.
    m_modifiers = Modifier.PUBLIC + (isStatic ? Modifier.STATIC : 0);
    m_name = sig.substring(0,k1);
    m_returnType = (returnText.equals("") ? "void" : returnText);
    m_parameterTypes = Util.getClasses(paramList);
    m_throws = Util.getClasses(throwsList);
    m_signature = Client.getSignature(m_parameterTypes);
  }

  SMethod(Method cm)
  {
    m_modifiers = cm.getModifiers();
    m_name = cm.getName();
    m_returnType = Util.printClass(cm.getReturnType());
    m_parameterTypes = Util.getClasses(cm.getParameterTypes());
    m_throws = Util.getClasses(cm.getExceptionTypes());
    m_signature = Client.getSignature(cm.getParameterTypes());
  }

  /**
   * Checks the return, parameter and thrown type names in that order; the first
   * ClassNotFoundException from Util.checkClass ends the check.
   */
  public void checkParameterClasses() throws ClassNotFoundException
  {
    Util.checkClass(m_returnType);
    for (int i=0; i<m_parameterTypes.length; i++)
      Util.checkClass(m_parameterTypes[i]);
    for (int i=0; i<m_throws.length; i++)
      Util.checkClass(m_throws[i]);
  }

  public String[] getExceptionTypes() {
    return m_throws;
  }

  public static SMethod[] getMethods(Method[] ca)
  {
    // Null or empty input gives a new empty array; otherwise one SMethod per Method, in the same
    // order.
    if (ca == null || ca.length == 0) return new SMethod[0];
    SMethod[] sa = new SMethod[ca.length];
    for (int i=0; i<ca.length; i++)
    {
      sa[i] = new SMethod(ca[i]);
    }
    return sa;
  }

  public int getModifiers() {
    return m_modifiers;
  }

  public String getName() {
    return m_name;
  }

  public String[] getParameterTypes() {
    return m_parameterTypes;
  }

  public String getReturnType() {
    return m_returnType;
  }

  public String getSignature() {
    return m_signature;
  }

  /**
   * s[0] holds the unread rest of the descriptor; each call returns one type and advances it, and
   * null means it is used up. For "[[Ljava/lang/String;I" the first call gives
   * "java.lang.String[][]" and leaves "I", the next gives "int" and leaves "", and the third
   * returns null.
   */
  private static String getType(String[] s)
  {
    if (s[0] == null || s[0].equals(""))
      return null;
    String array = "";
    String type = null;
    while (s[0].startsWith("["))
    {
      array += "[]";
      s[0] = s[0].substring(1);
    }
    if (s[0].startsWith("L"))
    {
      int k = s[0].indexOf(";");
      // A class name with no closing ';' takes the rest and sets the cursor to null, so the next
      // call ends the loop.
      if (k < 0)
      {
        type = s[0].substring(1).replace('/', '.');
        s[0] = null;
      }
      else
      {
        type = s[0].substring(1, k).replace('/', '.');
        s[0] = s[0].substring(k+1);
      }
    }
    else
    {
      char c = s[0].charAt(0);
      // Any letter not listed, 'F' included, becomes float.
      type = (c == 'V' ? "void" :
              c == 'Z' ? "boolean" :
              c == 'B' ? "byte" :
              c == 'S' ? "short" :
              c == 'I' ? "int" :
              c == 'J' ? "long" :
              c == 'D' ? "double" :
              c == 'C' ? "char" : "float");
      s[0] = s[0].substring(1);
    }
    return type + array;
  }

  public boolean isStatic()
  {
    return Modifier.isStatic(getModifiers());
  }

  private void setParameterTypes(String desc)
  {
    int k = desc.indexOf(")");
    String[] s = { desc.substring(k+1) };
    m_returnType = getType(s);
    // Assumes the descriptor starts with '('; k == 1 means "()", so no parameters.
    if (k != 1)
    {
      s = new String[] { desc.substring(1,k) };
      Vector ptypes = new Vector();
      String t;
      while ((t=getType(s)) != null)
        ptypes.addElement(t);
      m_parameterTypes = new String[ptypes.size()];
      ptypes.copyInto(m_parameterTypes);
    }
    else
      m_parameterTypes = EMPTY_SIG;
  }

  public String toString()
  {
    // The capacity is only an initial size hint. The output looks like "public static int
    // foo(int,java.lang.String)".
    StringBuffer s = new StringBuffer(6 + 2*getParameterTypes().length);
    s.append(Modifier.toString(m_modifiers));
    s.append(" ");
    s.append(getReturnType());
    s.append(" ");
    s.append(m_name);
    s.append("(");
    for (int i=0; i<m_parameterTypes.length; i++)
    {
      s.append(m_parameterTypes[i]);
      if (i+1 < m_parameterTypes.length)
        s.append(",");
    }
    s.append(")");
    return s.toString();
  }

}
