/*
 * Dutch texts for printing a profile's contents, entries, parameters and result columns, kept as
 * key/value rows for ListResourceBundle under the nl locale and matching the Catalan table key for
 * key, m4 through m22.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_nl extends ListResourceBundle {
  /**
   * Returns the shared static table itself; ListResourceBundle reads it once per bundle instance
   * to build its lookup map.
   */
  public Object[][] getContents() { return contents; }
  /**
   * In m6 the number,# pattern prints a whole number with no grouping, so 1234567 appears as
   * gemaakt 1234567 with no separators.
   */
  static final Object[][] contents = {
    {"m4", "===================================================" },
    {"m5", "afdrukinhoud van profiel {0}" },
    {"m6", "gemaakt {0,number,#} ({1})" },
    {"m7", "gekoppelde context is {0}" },
    {"m8", "profiellader is {0}" },
    {"m9", "bevat {0,choice,0#geen aanpassingen|1#één aanpassing|2#{0} aanpassingen}" },
    {"m10", "oorspronkelijk bronbestand: {0}" },
    {"m11", "bevat {0,choice,0#geen invoer|1#één invoer|2#{0} invoeren}" },
    {"m12", "profiel {0} invoer {1}" },
    {"m13", "regelnummer: {0}" },
    {"m14", "{0} uitgevoerd via {1}" },
    {"m15", "rol is {0}." },
    {"m16", "bevat {0,choice,0#geen parameters|1#één parameter|2#{0} parameters}" },
    {"m17", "type resultaatset is {0}" },
    {"m18", "naam resultaatset is {0}" },
    {"m19", "bevat {0,choice,0#geen resultaatkolommen|1#één resultaatkolom|2#{0} resultaatkolommen}" },
    {"m20", "Descriptor is {0}." },
    {"m21", "{0}. modus: {1}, Java-type: {2} ({3}),"   },
    {"m22", "''   ''sql-type: {0}, naam: {1}, markeringsindex: {2}"  },
  };
}
