package sqlj.syntax;

import sqlj.javac.ExpressionNode;
import sqlj.javac.JavaParserImpl;
import sqlj.semantics.sql.SQLUtil;

/**
 * An executable #sql statement: [context] target = { SQL }, the context and target optional.
 */
public class ExecElem
{
  /**
   * The context stays as Java text and is not parsed here, unlike the target, which arrives as an
   * expression node.
   */
  private final String m_context;
  private final ExpressionNode m_target;
  private final SQLUtil m_sql;
  /**
   * This is the parser that typed the target and host expressions, so all of their errors share
   * its log.
   */
  private final JavaParserImpl m_parser;

  /**
   * @param context the Java text of the connection context, null for the default context
   * @param target the expression the result goes to, or null
   * @param sql the statement
   * @param parser the parser of the enclosing source, holding the errors found in typing
   */
  public ExecElem(String context, ExpressionNode target, SQLUtil sql, JavaParserImpl parser)
  {
    m_context = context;
    m_target = target;
    m_sql = sql;
    m_parser = parser;
  }

  public String getContext()
  {
    return m_context;
  }

  public ExpressionNode getTarget()
  {
    return m_target;
  }

  public SQLUtil getSQL()
  {
    return m_sql;
  }

  public JavaParserImpl getParser()
  {
    return m_parser;
  }
}
