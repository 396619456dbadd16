package oracle.jpub.publish;

import oracle.jpub.sqlrefl.Method;

/**
 * Decides which methods of a SQL type or package are published.
 */
public abstract class MethodFilter
{
  /**
   * @param m the method; when isRaw is true only its name is known
   * @param isRaw whether the method carries only its name (no types, modes or return type)
   * @return whether the method is published
   */
  public abstract boolean acceptMethod(Method m, boolean isRaw);
}
