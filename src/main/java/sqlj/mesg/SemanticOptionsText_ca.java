/*
 * Catalan help text for command-line options. It holds a label for a default value, a label for
 * when there is none, and for each option a <name>.range entry giving accepted values and a
 * <name>.description entry explaining it; user, password and url have only a description. The
 * table has no parse or bind-by-identifier entries, so under ResourceBundle rules, lookups of
 * those keys for this locale fall to the bundle's parent chain.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_ca extends ListResourceBundle {
  /**
   * Returns the static table directly; ListResourceBundle builds its key map from it on the first
   * lookup.
   */
  public Object[][] getContents() { return contents; }
  /**
   * warn.range keeps the flag tokens untranslated and is one comma-separated string joined from
   * two constant literals at compile time; the same list appears in the Dutch table.
   */
  static final Object[][] contents = {
    //Default text format
    {"default"              ,"valor predeterminat"},
    //Default text if there is none
    {"nodefault"            ,"sense valor predeterminat"},
    //Option range
    {"warn.range",
            "all,none,verbose,noverbose,null,nonull,precision,noprecision," +
            "portable,noportable,strict,nostrict,cast,nocast"},
    //Option description
    {"warn.description",
            "Indicador o llista d'indicadors per activar o desactivar les opcions. Els indicadors es processen en seqüència."},

    //Option range
    {"online.range",
            "nom de classe de java o llista de noms de classe"},
    //Option description
    {"online.description",
            "Implementacions de SQLChecker que es registraran per a la comprovació en línia. Poden incloure una etiqueta de context de connexió."},

    //Option range
    {"offline.range",
            "nom de classe de java"},
    //Option description
    {"offline.description",
            "Implementació de SQLChecker que es registrarà per a la comprovació fora de línia. Poden incloure una etiqueta de context de connexió."},

    //Option range
    {"driver.range",
            "nom de classe de java o llista de noms de classe"},
    //Option description
    {"driver.description",
            "Controladors JDBC que es registraran."},

    //Option range
    {"cache.range",
            "valor booleà (yes,no, true,false, on,off, 1,0)"},
    //Option description
    {"cache.description",
            "Si s'ha d'utilitzar l'emmagatzematge a la caché dels resultats de comprovació d'SQL per tal d'evitar les connexions de la base de dades."},

    //Option range
    {"default-url-prefix.range",
            "Prefix URL de JDBC"},
    //Option description
    {"default-url-prefix.description",
            "La cadena que s'utilitzarà com a prefix de les URL que no comencin per \"jdbc:\". Si està buida, no s'inclourà cap prefix."},

    //Option description
    {"user.description",
            "Nom d'usuari de base de dades. Es pot incloure una etiqueta amb un context de connexió. Si s'especifica un valor no buit per a aquesta opció s'activa la comprovació en línia."},

    //Option description
    {"password.description",
            "Contrasenya per a l'usuari de base de dades. Se sol·licitarà de manera interactiva si no s'especifica. Es pot incloure una etiqueta amb un context de connexió."},

    //Option description
    {"url.description",
            "URL de JDBC per establir una connexió de base de dades. Es pot incloure una etiqueta amb un context de connexió."},
  };

}
