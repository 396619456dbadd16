package oracle.jpub.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Base of the JPub message classes: holds the current message object of the run, the error prefix
 * its subclass gives, and the messages the generator's driver and writers report.
 */
public abstract class Messages extends AbstractMessages
{
  /** Prefix of every numbered message, such as "J2T-". */
  protected static String m_errorPrefix = "";

  private static Messages m_messages;

  protected Messages(String errorPrefix)
  {
    m_errorPrefix = errorPrefix;
  }

  public static Messages getMessages()
  {
    // Code running outside Doit.main still gets messages, sent to the default handler.
    if (m_messages == null)
      m_messages = new JPubMessages();
    return m_messages;
  }

  public static void setMessages(Messages m)
  {
    m_messages = m;
  }

  public abstract String regErr(String a, String b);

  public abstract String cannotReg(String a);

  public String badOption(String a)
  { return text("101", new Object[] { a }); }

  public String noUser()
  { return text("102", new Object[] { }); }

  public String cantConnect(String a)
  { return text("103", new Object[] { a }); }

  public String inputfileNotFound(String a)
  { return text("104", new Object[] { a }); }

  public String cantOpenForOutput(String a)
  { return text("106", new Object[] { a }); }

  public String noSQLData()
  { return text("111", new Object[] { }); }

  public String noLobTypes()
  { return text("115", new Object[] { }); }

  public String internalError(Exception e)
  { return text("116", new Object[] { e.toString() }); }

  /** The prefixed, formatted text of a message of the base bundle under the default locale. */
  private static String text(String mid, Object[] a)
  {
    ResourceBundle b = ResourceBundle.getBundle("oracle.jpub.mesg.JPubMessagesText");
    return m_errorPrefix + mid + ", " + MessageFormat.format(b.getString(mid), a);
  }
}
