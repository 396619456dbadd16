package oracle.jpub.genproxy;

import java.util.StringTokenizer;

/**
 * Helpers of the proxy generators for Java type names as they are written in source code, such
 * as "int", "java.lang.String[]" or "a.b.Outer.Inner".
 */
public class Util
{
  private static final String[] PRIMITIVES =
    { "boolean", "byte", "char", "short", "int", "long", "float", "double" };
  private static final String[] WRAPPERS =
    { "java.lang.Boolean", "java.lang.Byte", "java.lang.Character", "java.lang.Short",
      "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double" };
  private static final Class[] PRIMITIVE_CLASSES =
    { Boolean.TYPE, Byte.TYPE, Character.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE,
      Double.TYPE };

  /** The source form of a class: arrays as "T[]", nested classes with '.'. */
  public static String printClass(Class c)
  {
    // Arrays recurse per dimension, for example int[][] gives "int[][]" and a.b.Outer$Inner[]
    // gives "a.b.Outer.Inner[]".
    if (c.isArray())
      return printClass(c.getComponentType()) + "[]";
    return c.getName().replace('$', '.');
  }

  public static String printClass(String type)
  {
    return type.replace('$', '.');
  }

  public static String printClass(SClass c)
  {
    return printClass(c.getName());
  }

  /** The comma separated names of a list, without surrounding blanks; none for "". */
  public static String[] getClasses(String names)
  {
    // StringTokenizer skips empty tokens, so "a,,b" gives two names and null or "" gives an empty
    // array.
    StringTokenizer st = new StringTokenizer(names == null ? "" : names, ",");
    String[] result = new String[st.countTokens()];
    for (int i = 0; i < result.length; i++)
      result[i] = st.nextToken().trim();
    return result;
  }

  public static String[] getClasses(Class[] classes)
  {
    String[] result = new String[classes.length];
    for (int i = 0; i < classes.length; i++)
      result[i] = printClass(classes[i]);
    return result;
  }

  /** "a.b" for "a.b.C", "" for a name without package. */
  public static String getPackage(String className)
  {
    int k = className.lastIndexOf('.');
    return (k < 0) ? "" : className.substring(0, k);
  }

  /** "C" for "a.b.C". */
  public static String getClassName(String className)
  {
    // A name without package is returned whole.
    return className.substring(className.lastIndexOf('.') + 1);
  }

  /** The class a type name (primitive, array or class) stands for. */
  public static Class classForName(String type) throws ClassNotFoundException
  {
    // One dimension is peeled per call: "int[][]" loads int, then int[], then int[][].
    if (type.endsWith("[]"))
      return java.lang.reflect.Array.newInstance(classForName(type.substring(0, type.length() - 2)), 0)
        .getClass();
    for (int i = 0; i < PRIMITIVES.length; i++)
      if (PRIMITIVES[i].equals(type))
        return PRIMITIVE_CLASSES[i];
    if (type.equals("void"))
      return Void.TYPE;
    try
    {
      // Loaded through the class loader of Util.
      return Class.forName(type);
    }
    catch (ClassNotFoundException e)
    {
      // A nested class written with '.' is loaded under its binary name.
      int k = type.lastIndexOf('.');
      if (k < 0)
        throw e;
      return classForName(type.substring(0, k) + "$" + type.substring(k + 1));
    }
  }

  /**
   * Succeeds only when classForName can load the type; otherwise the ClassNotFoundException
   * propagates.
   */
  public static void checkClass(String type) throws ClassNotFoundException
  {
    classForName(type);
  }

  /** The wrapper class of a primitive type, or null for any other type. */
  public static String getObjectWrapper(String type)
  {
    for (int i = 0; i < PRIMITIVES.length; i++)
      if (PRIMITIVES[i].equals(type))
        return WRAPPERS[i];
    return null;
  }

  /** The method of the wrapper class that returns the primitive value, as "intValue". */
  public static String getPrimitiveGetter(String type)
  {
    // Matches the getter names of the wrapper classes, for example Integer.intValue and
    // Boolean.booleanValue.
    return type + "Value";
  }

  /** A Java string literal with the given value. */
  public static String stringize(String s)
  {
    if (s == null)
      return "null";
    StringBuffer sb = new StringBuffer("\"");
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Quote and backslash must be escaped or they would end the literal or start an escape in
      // the generated source.
      if (c == '"' || c == '\\')
        sb.append('\\').append(c);
      else if (c == '\n')
        sb.append("\\n");
      else if (c == '\r')
        sb.append("\\r");
      else if (c < ' ' || c > '~')
        sb.append(String.format("\\u%04x", (int) c));
      else
        sb.append(c);
    }
    return sb.append('"').toString();
  }
}
