/*
 * Catalan texts for printing a profile's contents, its entries, parameters and result columns.
 * They are kept as key/value rows that ListResourceBundle serves when lookup resolves to the ca
 * locale, and each value is a pattern whose {n} slots take the caller's arguments.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_ca extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  /**
   * Patterns use MessageFormat syntax, so d''impressió prints with one apostrophe. Choice slots
   * pick wording by count: in m9 a 0 gives sense personalitzacions and 1 gives una
   * personalització, while 3 reaches the 2# branch and prints 3 personalitzacions.
   */
  static final Object[][] contents = {
    {"m4", "===================================================" },
    {"m5", "contingut d''impressió del perfil {0}" },
    {"m6", "creat {0,number,#} ({1})" },
    {"m7", "el context associat és {0}" },
    {"m8", "el carregador de perfils és {0}" },
    {"m9", "conté {0,choice,0#sense personalitzacions|1#una personalització|2#{0} personalitzacions}" },
    {"m10", "fitxer d''origen original: {0}" },
    {"m11", "conté {0,choice,0#sense entrades|1#una entrada|2#{0} entrades}" },
    {"m12", "perfil {0} entrada {1}" },
    {"m13", "número de línia: {0}" },
    {"m14", "{0} executat mitjançant {1}" },
    {"m15", "el rol és {0}" },
    {"m16", "conté {0,choice,0#sense paràmetres|1#un paràmetre|2#{0} paràmetres}" },
    {"m17", "el tipus de conjunt de resultats és {0}" },
    {"m18", "el nom del conjunt de resultats és {0}" },
    {"m19", "conté {0,choice,0#sense columnes de resultats|1#una columna de resultats|2#{0} columnes de resultats}" },
    {"m20", "el descriptor és {0}" },
    {"m21", "{0}. mode: {1}, tipus de java: {2} ({3}),"   },
    {"m22", "'   tipus 'sql: {0}, nom: {1}, índex de marcador: {2}"  },
  };
}
