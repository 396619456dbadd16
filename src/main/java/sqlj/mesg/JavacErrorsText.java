package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English base bundle of the host expression parser's messages (the keys the translator uses).
 */
public class JavacErrorsText extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  /**
   * Keys take the form JavaParserImpl.Error builds: "m" followed by the message number.
   */
  static final Object[][] contents = {
    { "m22", "Conditional expression requires the first operand to be boolean." },
    { "m23", "Result types of the conditional expression must match." },
    { "m43", "Invalid SQL iterator declaration." },
    { "m44", "Premature EOF." },
  };
}
