package sqlj.framework.error;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * One message of a sqlj.mesg bundle family (e.g. "JavacErrors"), looked up by key under the
 * default locale when it is shown.
 */
public class LogEntry
{
  private final String m_family;
  private final String m_key;
  private final Object[] m_args;

  public LogEntry(String family, String key, Object... args)
  {
    m_family = family;
    m_key = key;
    m_args = args;
  }

  /** The message text, its arguments filled in. */
  public String getMessage()
  {
    // The bundle is looked up on every call: family "JavacErrors" reads sqlj.mesg.JavacErrorsText.
    // A missing key throws MissingResourceException.
    String text = ResourceBundle.getBundle("sqlj.mesg." + m_family + "Text").getString(m_key);
    // Without arguments the text skips MessageFormat, so quotes and braces show as written.
    return (m_args.length == 0) ? text : MessageFormat.format(text, m_args);
  }

  public String toString()
  {
    return getMessage();
  }
}
