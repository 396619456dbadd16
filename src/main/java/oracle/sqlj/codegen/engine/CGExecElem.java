package oracle.sqlj.codegen.engine;

import sqlj.semantics.sql.SQLUtil;
import sqlj.syntax.ExecElem;

/**
 * An executable statement as the code generator renders it: its connection context (the default
 * context when it names none), connection and execution context as expressions.
 */
public class CGExecElem
{
  private final ExecElem m_elem;
  private final String m_context;

  public CGExecElem(ExecElem elem)
  {
    m_elem = elem;
    // The parentheses make the ".getConnection()" and ".getExecutionContext()" appended below
    // apply to the whole context expression.
    m_context = "(" + ((elem.getContext() == null)
                       ? "sqlj.runtime.ref.DefaultContext.getDefaultContext()" : elem.getContext()) + ")";
  }

  public CGExpr getConnectionContext()
  {
    // The default context expression is used when the statement names no context.
    return new CGExpr("sqlj.runtime.ConnectionContext", m_context);
  }

  public CGExpr getConnection()
  {
    return new CGExpr("java.sql.Connection", m_context + ".getConnection()");
  }

  public CGExpr getExecutionContext()
  {
    return new CGExpr("sqlj.runtime.ExecutionContext", m_context + ".getExecutionContext()");
  }

  public SQLUtil getSQL()
  {
    return m_elem.getSQL();
  }

  /** Hands the errors found in the statement to the error log; returns their number. */
  public int getMessages()
  {
    // flushMessages both hands the messages over and counts them.
    return m_elem.getParser().flushMessages();
  }
}
