package sqlj.util.io;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * The writer the generator and the SQL monitor write their files through: an output stream writer
 * in the given encoding, or in the platform's default encoding when no encoding name is given.
 */
public class OracleOutputStreamWriter extends OutputStreamWriter
{
  public OracleOutputStreamWriter(OutputStream out)
  {
    // This uses the platform's default encoding, the same as a null name in the other constructor.
    super(out);
  }

  public OracleOutputStreamWriter(OutputStream out, String encoding)
    throws UnsupportedEncodingException
  {
    // An unknown encoding name throws here, before anything is written.
    super(out, encoding == null ? Charset.defaultCharset().name() : encoding);
  }
}
