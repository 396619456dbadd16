package sqlj.javac;

import java.util.function.Function;

import sqlj.framework.JSClass;

/**
 * A node of a parsed host expression. The scope gives the type of each name the enclosing source
 * declares; errors go to the parser that built the node, at the node's place.
 */
public abstract class ExpressionNode
{
  private final JavaParserImpl m_reporter;
  private Function<String, JSClass> m_scope;
  private String m_packageName;

  ExpressionNode(JavaParserImpl a_reporter)
  {
    m_reporter = a_reporter;
  }

  public abstract int getColumn();

  public abstract int getRow();

  /** Appends the Java text of the expression. */
  public abstract void getTextTo(StringBuffer buffer);

  abstract JSClass getType();

  /** The value of a constant expression; others have none until the program runs. */
  public abstract Object getValue() throws IllegalAccessException;

  public abstract boolean isConstant();

  /** Tells the node's operands that the scope changed; leaves have none. */
  void scopeChanged()
  {
  }

  void setScope(Function<String, JSClass> scope)
  {
    m_scope = scope;
    scopeChanged();
  }

  Function<String, JSClass> getScope()
  {
    return m_scope;
  }

  public void setPackageName(String a_pkgName)
  {
    m_packageName = a_pkgName;
  }

  public String getPackageName()
  {
    return m_packageName;
  }

  /** Reports the JavacErrors message number n at this node. */
  void Error(int n)
  {
    m_reporter.Error(n, getRow(), getColumn());
  }

  static boolean isInvalidType(JSClass type)
  {
    return type == JSClass.invalid_TYPE;
  }

  static boolean booleanValueOf(Object value)
  {
    return ((Boolean) value).booleanValue();
  }

  /** The Java text of the expression. */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    getTextTo(buffer);
    return buffer.toString();
  }
}
