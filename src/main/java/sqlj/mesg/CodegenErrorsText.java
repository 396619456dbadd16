package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English base bundle of the code generator's messages (the keys the translator uses).
 */
public class CodegenErrorsText extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  /**
   * Keys must match the ones the code generator logs; {0} is the first message argument.
   */
  static final Object[][] contents = {
    { "m8", "Code generator \"{0}\" is not available" },
  };
}
