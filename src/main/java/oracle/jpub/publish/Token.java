package oracle.jpub.publish;

/**
 * A token of an input file, as IntypeParserTokenManager reads it: its kind (one of
 * IntypeParserConstants), its text and where it stands. The parser chains the tokens it has read
 * through next.
 */
public class Token
{
  public int kind;
  public int beginLine, beginColumn, endLine, endColumn;
  public String image;
  public Token next;

  public String toString()
  {
    // Only the text, without kind or position.
    return image;
  }
}
