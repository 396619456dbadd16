package calc;

/** An inherited static method, left out with -proxyopts=declaredonly (ProxyTest). */
public class ToolsBase
{
  /**
   * Declared here, so Tools has it only by inheritance.
   */
  public static int inherited() { return 1; }
}
