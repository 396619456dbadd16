package oracle.jpub.publish;

import java.io.IOException;

import sqlj.util.io.CharStream;

/**
 * Scanner of input files (-input) and of the entries JavaOptions makes of -types, -sql and
 * -sqlstatement: splits the characters of a CharStream into the tokens of IntypeParserConstants.
 * White space and comments (// to the end of the line, and /* to * /) are skipped. The keywords
 * AS, GENERATE, IMPLEMENTS, PACKAGE, SQL, TRANSLATE, TOPLEVEL, TYPE and VERSION are read in any
 * case; SQLSTATEMENTS_TYPE and SQLSTATEMENTS_METHOD only as written.
 */
public class IntypeParserTokenManager implements IntypeParserConstants
{
  private CharStream input_stream;

  /**
   * The index of each keyword is its token kind, so the order must follow IntypeParserConstants.
   * Null entries are kinds that are not keywords.
   */
  private static final String[] keywords =
    { null, null, null, null, null, null, null, null, "AS", "GENERATE", "IMPLEMENTS", "PACKAGE",
      null, null, "SQL", "TRANSLATE", "TOPLEVEL", "TYPE", "VERSION" };

  public IntypeParserTokenManager(CharStream stream)
  {
    input_stream = stream;
  }

  public void ReInit(CharStream stream)
  {
    input_stream = stream;
  }

  public Token getNextToken()
  {
    while (true)
    {
      char c;
      try
      {
        // BeginToken throws at the end of the input, which yields the EOF token at the last
        // position read.
        c = input_stream.BeginToken();
      }
      catch (IOException e)
      {
        Token t = new Token();
        t.kind = EOF;
        t.image = "";
        t.beginLine = t.endLine = input_stream.getEndLine();
        t.beginColumn = t.endColumn = input_stream.getEndColumn();
        return t;
      }
      if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f')
        continue;
      int kind;
      if (c == '/')
      {
        // A '/' that does not start a comment is an error, and the character after it has already
        // been consumed.
        char d = read();
        if (d == '/')
        {
          // A line comment ends at LF, CR or the end of input.
          while ((d = read()) != '\n' && d != '\r' && d != 0)
            ;
          continue;
        }
        else if (d == '*')
        {
          char prev = 0;
          while ((d = read()) != 0 && !(prev == '*' && d == '/'))
            prev = d;
          if (d == 0)
            throw lexicalError("unterminated comment");
          continue;
        }
        throw lexicalError("'/'");
      }
      else if (Character.isJavaIdentifierStart(c))
      {
        char d;
        while (Character.isJavaIdentifierPart(d = read()) && d != 0)
          ;
        // The terminating character belongs to the next token. At the end of input nothing was
        // read, so there is nothing to back up.
        if (d != 0)
          input_stream.backup(1);
        kind = IDENTIFIER;
        String image = input_stream.GetImage();
        // Keywords are compared ignoring case, so "type" and "Type" both give TYPE.
        for (int k = 0; k < keywords.length; k++)
          if (keywords[k] != null && keywords[k].equalsIgnoreCase(image))
            kind = k;
        // These two keywords are matched only with exact case.
        if (image.equals("SQLSTATEMENTS_TYPE"))
          kind = SQLSTATEMENTS_TYPE;
        else if (image.equals("SQLSTATEMENTS_METHOD"))
          kind = SQLSTATEMENTS_METHOD;
      }
      else if (c == '"')
      {
        char d;
        while ((d = read()) != '"')
        {
          if (d == 0)
            throw lexicalError("unterminated string");
          // A backslash takes the next character with it, so \" does not end the string. The image
          // keeps the quotes.
          if (d == '\\')
            read();
        }
        kind = STRING_LITERAL;
      }
      else if ((kind = "=.,+()%".indexOf(c)) >= 0)
        kind += ASSIGN;
      else
        throw lexicalError("\"" + c + "\"");
      Token t = new Token();
      t.kind = kind;
      t.image = input_stream.GetImage();
      t.beginLine = input_stream.getBeginLine();
      t.beginColumn = input_stream.getBeginColumn();
      t.endLine = input_stream.getEndLine();
      t.endColumn = input_stream.getEndColumn();
      return t;
    }
  }

  /** The next character of the token, or 0 at the end of the input. */
  private char read()
  {
    try
    {
      // An IOException from the stream is taken as the end of input and turns into 0.
      return input_stream.readChar();
    }
    catch (IOException e)
    {
      return 0;
    }
  }

  private ParseException lexicalError(String what)
  {
    // The position is where reading stopped, which may be past the start of the bad token.
    return new ParseException("Lexical error at line " + input_stream.getEndLine()
                              + ", column " + input_stream.getEndColumn()
                              + ". Encountered: " + what);
  }
}
