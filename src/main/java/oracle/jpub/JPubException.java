package oracle.jpub;

/**
 * An error of a JPub run whose message is the text reported to the user.
 */
public class JPubException extends Exception
{
  /**
   * The message goes to Exception unchanged, so getMessage returns exactly the text given here.
   */
  public JPubException(String mesg)
  {
    super(mesg);
  }
}
