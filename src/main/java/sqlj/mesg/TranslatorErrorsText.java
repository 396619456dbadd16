package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * English base bundle of the translator's messages (the keys the translator uses).
 */
public class TranslatorErrorsText extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  /**
   * In m8 the option is {0} and its source is {1}; the argument order is set by the caller, not by
   * the text.
   */
  static final Object[][] contents = {
    { "m1", "Not a valid input file name: {0}" },
    { "m2", "Cannot read input file {0}." },
    { "m5", "Cannot find input file {0}." },
    { "m8", "Unrecognized option found in {1}: {0}" },
    { "m11", "Cannot create output file {0}." },
    { "m12", "An unexpected error occurred..." },
    { "t65", "Error in Java compilation: {0}" },
  };
}
