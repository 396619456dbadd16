package oracle.jpub.mesg;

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
    // The prefix is static, so the most recently constructed message object sets it for every
    // message.
    m_errorPrefix = errorPrefix;
  }

  /**
   * Created on first use when setMessages has not been called. setMessages replaces it for the
   * rest of the run.
   */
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
  { return JPubMessages.msg("101", new Object[] { a }); }

  public String noUser()
  { return JPubMessages.msg("102", new Object[] { }); }

  public String cantConnect(String a)
  { return JPubMessages.msg("103", new Object[] { a }); }

  public String inputfileNotFound(String a)
  { return JPubMessages.msg("104", new Object[] { a }); }

  public String cantOpenForOutput(String a)
  { return JPubMessages.msg("106", new Object[] { a }); }

  public String noSQLData()
  { return JPubMessages.msg("111", new Object[] { }); }

  public String noLobTypes()
  { return JPubMessages.msg("115", new Object[] { }); }

  public String internalError(Exception e)
  { return JPubMessages.msg("116", new Object[] { e.toString() }); }
}
