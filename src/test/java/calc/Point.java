package calc;

/** A bean that a port returns (ProxyTest). */
public class Point
{
  /**
   * The bean's one property, x, reached only through its getter and setter.
   */
  private int x;
  public int getX() { return x; }
  public void setX(int x) { this.x = x; }
}
