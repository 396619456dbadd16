package sqlj.util.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.LogEntry;

/**
 * A CharStream over Unicode text: a reader, or an input stream decoded in a named encoding (the
 * platform's default when the name is null). A read failure other than the end of the input is
 * reported to the error log, when there is one.
 */
public class UCode_CharStream implements CharStream
{
  private final Reader m_in;
  private final ErrorLog m_log;

  // every character read so far, with its line and column
  private char[] m_buf = new char[4096];
  private int[] m_lines = new int[4096];
  private int[] m_columns = new int[4096];
  private int m_count = 0;

  private int m_pos = -1;      // index of the last character returned
  private int m_begin = 0;     // index of the first character of the current token

  public UCode_CharStream(InputStream in, String encoding, ErrorLog log)
    throws UnsupportedEncodingException
  {
    this((encoding == null) ? new InputStreamReader(in) : new InputStreamReader(in, encoding), log);
  }

  public UCode_CharStream(Reader in, ErrorLog log)
  {
    m_in = in;
    m_log = log;
  }

  public char readChar() throws IOException
  {
    if (m_pos + 1 == m_count)
      fill();
    return m_buf[++m_pos];
  }

  private void fill() throws IOException
  {
    int c;
    try
    {
      c = m_in.read();
    }
    catch (IOException e)
    {
      if (m_log != null)
        m_log.addEntry(new LogEntry("TranslatorErrors", "m2",
                                    (m_log.getFileName() == null) ? e.toString() : m_log.getFileName()));
      throw e;
    }
    if (c < 0)
      throw new EOFException();
    if (m_count == m_buf.length)
    {
      m_buf = java.util.Arrays.copyOf(m_buf, 2 * m_count);
      m_lines = java.util.Arrays.copyOf(m_lines, 2 * m_count);
      m_columns = java.util.Arrays.copyOf(m_columns, 2 * m_count);
    }
    // A line ends after '\n', and after a '\r' that no '\n' follows.
    char prev = (m_count == 0) ? 0 : m_buf[m_count - 1];
    boolean newLine = (m_count == 0) || prev == '\n' || (prev == '\r' && c != '\n');
    m_lines[m_count] = (m_count == 0) ? 1 : m_lines[m_count - 1] + (newLine ? 1 : 0);
    m_columns[m_count] = newLine ? 1 : m_columns[m_count - 1] + 1;
    m_buf[m_count++] = (char) c;
  }

  public char BeginToken() throws IOException
  {
    m_begin = m_pos + 1;
    return readChar();
  }

  public void backup(int amount)
  {
    m_pos -= amount;
  }

  public String GetImage()
  {
    return new String(m_buf, m_begin, m_pos - m_begin + 1);
  }

  public char[] GetSuffix(int len)
  {
    char[] suffix = new char[len];
    System.arraycopy(m_buf, m_pos - len + 1, suffix, 0, len);
    return suffix;
  }

  public int getBeginLine()
  {
    return m_lines[m_begin];
  }

  public int getBeginColumn()
  {
    return m_columns[m_begin];
  }

  public int getEndLine()
  {
    return m_lines[Math.max(m_pos, 0)];
  }

  public int getEndColumn()
  {
    return m_columns[Math.max(m_pos, 0)];
  }

  public void Done()
  {
    m_buf = null;
    m_lines = null;
    m_columns = null;
  }
}
