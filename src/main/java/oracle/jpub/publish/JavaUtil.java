package oracle.jpub.publish;

/**
 * Java language helpers for generated names.
 */
public class JavaUtil
{
  private static final String[] KEYWORDS = {
    "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
    "continue", "default", "do", "double", "else", "enum", "extends", "false", "final", "finally",
    "float", "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long",
    "native", "new", "null", "package", "private", "protected", "public", "return", "short",
    "static", "strictfp", "super", "switch", "synchronized", "this", "throw", "throws",
    "transient", "true", "try", "void", "volatile", "while"
  };

  public static boolean isKeyword(String s)
  {
    for (int i = 0; i < KEYWORDS.length; i++)
      if (KEYWORDS[i].equals(s))
        return true;
    return false;
  }

  /**
   * Turns a name into a legal Java identifier: characters that may not appear in an identifier
   * become '_', a leading digit gets a '_' in front, and a Java keyword gets a trailing '_'.
   * Null stays null.
   */
  public static String getIdentifier(String name)
  {
    // An empty name is returned as "" rather than being turned into an identifier.
    if (name == null || name.length() == 0)
      return name;
    StringBuffer sb = new StringBuffer(name.length() + 1);
    // A name whose first character cannot start an identifier gets a prefix, for example "1abc"
    // becomes "_1abc".
    if (!Character.isJavaIdentifierStart(name.charAt(0)))
      sb.append('_');
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
    }
    String id = sb.toString();
    // The keyword check runs after the replacements, so "class" becomes "class_" and "my-class"
    // becomes "my_class".
    return isKeyword(id) ? id + "_" : id;
  }
}
