package oracle.sqlj.codegen.engine;

/**
 * A Java expression of the generated code. After declareTemp it stands for the temporary that
 * holds its value.
 */
public class CGExpr
{
  private final String m_type;
  private final String m_text;
  private String m_temp = null;

  public CGExpr(String type, String text)
  {
    m_type = type;
    m_text = text;
  }

  /** The declaration of a temporary holding the value; the expression then reads the temporary. */
  public String declareTemp(String name)
  {
    String decl = m_type + " " + name + " = " + m_text + ";";
    // From now on toString yields the temporary's name, and a second call renames it.
    m_temp = name;
    return decl;
  }

  public String toString()
  {
    // Before declareTemp this gives the expression text itself.
    return (m_temp == null) ? m_text : m_temp;
  }
}
