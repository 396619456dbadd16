package sqlj.framework.error;

/**
 * A place in a source file, shown as file:line.column.
 */
public class Position
{
  private final String m_file;
  private final int m_line;
  private final int m_column;

  public Position(String file, int line, int column)
  {
    m_file = file;
    m_line = line;
    m_column = column;
  }

  public String toString()
  {
    return m_file + ":" + m_line + "." + m_column;
  }
}
