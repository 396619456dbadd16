package sqlj.javac;

/**
 * A token of a host expression, with its place in the source file.
 */
public class Token
{
  final String image;
  /**
   * A source offset while declarations are scanned, and a line counted from 1 after
   * parseExpression.
   */
  final int line;
  final int column;

  Token(String image, int line, int column)
  {
    this.image = image;
    this.line = line;
    this.column = column;
  }

  public String getText()
  {
    return image;
  }
}
