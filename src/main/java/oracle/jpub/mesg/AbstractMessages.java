package oracle.jpub.mesg;

/**
 * Receiver of the messages of a JPub run: the command line prints them, a caller of
 * Doit.main(String[], AbstractMessages) hands in its own receiver.
 */
public abstract class AbstractMessages
{
  /** Reports one message text. */
  public abstract void printError(String mesg);

  /** Reports an exception. */
  public abstract void handleException(Exception e);
}
