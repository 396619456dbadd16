package calc;

/** A class of the database's Java, called through generated -java clients (ProxyTest). */
public class Tools extends ToolsBase
{
  public static String twice(String s) { return s + s; }
  public static char first(String s) throws java.io.IOException
  {
    // Empty input throws a checked IOException, which callers must declare or catch.
    if (s.isEmpty())
      throw new java.io.IOException("empty");
    return s.charAt(0);
  }
  public static int code(char c) { return c; }
  /**
   * An instance method and a Thread parameter, unlike the other methods here.
   */
  public int notStatic() { return 0; }
  public static void notSerializable(Thread t) {}
}
