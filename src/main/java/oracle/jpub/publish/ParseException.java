package oracle.jpub.publish;

/**
 * An input file that does not follow the grammar of IntypeParser. Built with the last token read
 * and the token kinds that could have followed it, it says which token was found where, and what
 * was expected instead. It is unchecked, as the scanner throws it too, at a character that
 * starts no token.
 */
public class ParseException extends RuntimeException
{
  /**
   * The token before the one that failed; message reports currentToken.next, so next must not be
   * null when the message is built.
   */
  public Token currentToken;
  public int[][] expectedTokenSequences;
  public String[] tokenImage;

  public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage)
  {
    super(message(currentToken, expectedTokenSequences, tokenImage));
    this.currentToken = currentToken;
    this.expectedTokenSequences = expectedTokenSequences;
    this.tokenImage = tokenImage;
  }

  public ParseException()
  {
    super("Syntax error");
  }

  public ParseException(String mesg)
  {
    super(mesg);
  }

  private static String message(Token current, int[][] expected, String[] image)
  {
    Token t = current.next;
    StringBuffer sb = new StringBuffer("Encountered \"");
    // A token of kind 0 is shown by its name in the table rather than by its own text.
    sb.append(t.kind == 0 ? image[0] : t.image);
    sb.append("\" at line " + t.beginLine + ", column " + t.beginColumn + ".");
    sb.append(expected.length == 1 ? " Was expecting:" : " Was expecting one of:");
    for (int i = 0; i < expected.length; i++)
    {
      // Alternatives are separated by commas and the tokens of one sequence by spaces, e.g.
      // {{3},{5,6}} gives "image[3], image[5] image[6]".
      sb.append(i == 0 ? " " : ", ");
      for (int j = 0; j < expected[i].length; j++)
        sb.append((j == 0 ? "" : " ") + image[expected[i][j]]);
    }
    return sb.toString();
  }
}
