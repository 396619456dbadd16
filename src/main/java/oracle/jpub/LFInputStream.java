package oracle.jpub;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an input file with its line ends made uniform: CR LF and a lone CR each become LF, so
 * the input file parser counts lines alike for files written on any platform.
 */
public class LFInputStream extends FilterInputStream
{
  /** A byte read ahead after a CR that was not LF, or -2 when there is none. */
  private int m_next = -2;

  public LFInputStream(InputStream in)
  {
    super(in);
  }

  /**
   * Every byte comes out of this method, so CR LF and a lone CR are both turned into LF here. For
   * example "a\r\nb" and "a\rb" both read as "a\nb".
   */
  public int read() throws IOException
  {
    int c;
    if (m_next != -2)
    {
      c = m_next;
      m_next = -2;
    }
    else
      c = in.read();
    if (c == '\r')
    {
      // A CR followed by anything but LF keeps that byte for the next call. A CR at the end of
      // input keeps -1, so the end is reported on the following call.
      int d = in.read();
      if (d != '\n')
        m_next = d;
      c = '\n';
    }
    return c;
  }

  public int read(byte[] b, int off, int len) throws IOException
  {
    if (len == 0)
      return 0;
    int n = 0;
    int c = read();
    if (c == -1)
      return -1;
    b[off] = (byte) c;
    n++;
    // Read on only as far as bytes are at hand, so a read never blocks for more than one byte.
    while (n < len && (m_next != -2 || in.available() > 0))
    {
      c = read();
      if (c == -1)
        break;
      b[off + n++] = (byte) c;
    }
    return n;
  }

  /**
   * Counts bytes after translation, so skipping over a CR LF pair counts one byte.
   */
  public long skip(long n) throws IOException
  {
    long k = 0;
    while (k < n && read() != -1)
      k++;
    return k;
  }

  public int available() throws IOException
  {
    // A pending byte counts as one more byte at hand, but a pending end of input (-1) does not.
    return (m_next != -2 && m_next != -1 ? 1 : 0) + in.available();
  }

  /**
   * The read-ahead byte lives outside the underlying stream, so mark and reset could not restore
   * it.
   */
  public boolean markSupported()
  {
    return false;
  }
}
