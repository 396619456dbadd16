/*
 * Dutch help text for command-line options, laid out like the Catalan table: default and nodefault
 * labels, then <name>.range and <name>.description pairs, with user, password and url carrying
 * only a description. Unlike the Catalan table, it also covers parse and bind-by-identifier.
 * ListResourceBundle serves it when lookup resolves to the nl locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * A key spelled differently from the one asked for is not found under nl. ResourceBundle then
 * searches the parent chain and throws MissingResourceException if no bundle in it has the key.
 */
public class SemanticOptionsText_nl extends ListResourceBundle {
  /**
   * Returns the shared static array. ListResourceBundle reads it once per instance to fill its
   * lookup map, and a null key or value there would raise NullPointerException.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Entries are two-element rows, key then value. The warn.range value is joined from two literals
   * into a single comma-separated list, and the escaped quotes in default-url-prefix.description
   * print as plain double quotes around jdbc:.
   */
  static final Object[][] contents = {
    //Default text format
    {"default"              ,"standaard"},
    //Default text if there is none
    {"nodefault"            ,"Geen standaard"},
    //Option range
    {"warn.range",
            "all,none,verbose,noverbose,null,nonull,precision,noprecision," +
            "portable,noportable,strict,nostrict,cast,nocast"},
    //Option description
    {"warn.description",
            "Vlag of lijst met vlaggen voor het in- of uitschakelen van opties. De vlaggen worden op volgorde verwerkt."},

    //Option range
    {"online.range",
            "Java-klassenaam of lijst met klassenamen"},
    //Option description
    {"online.description",
            "SQLChecker-implementaties die worden geregistreerd voor online controle. Kan worden gemarkeerd met een verbindingscontext."},

    //Option range
    {"offline.range",
            "Java-klassenaam"},
    //Option description
    {"offline.description",
            "SQLChecker-implementatie die wordt geregistreerd voor off-line controle. Kan worden gelabeld met een verbindingscontext."},

    //Option range
    {"driver.range",
            "Java-klassenaam of lijst met klassenamen"},
    //Option description
    {"driver.description",
            "JDBC-drivers die worden geregistreerd."},

    //Option range
    {"cache.range",
            "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"},
    //Option description
    {"cache.description",
            "Het wel of niet implementeren van het opslaan in de cache van SQL-controles resulteert in geen databaseverbindingen."},

    //Option range
    {"default-url-prefix.range",
            "JDBC URL-prefix"},
    //Option description
    {"default-url-prefix.description",
            "De string van de prefix van URL's die niet beginnen met \"jdbc:\". Als deze leeg is, wordt er geen prefix toegevoegd."},

    //Option range
    {"parse.range",
            "alleen on-line, alleen off-line, beide, geen of naam van een Java-klasse"},
    //Option description
    {"parse.description",
            "Instellen voor ontleden van SQL-syntaxis: alleen via een databaseverbinding (alleen on-line) of alleen via syntaxisontleding (alleen off-line) of via beide of geen van de mogelijkheden. U kunt ook de Java-klassenaam van een SQL-parser opgeven."},

    //Option range
    {"bind-by-identifier.range",
            "Booleaanse waarde (ja,nee, waar,niet waar, aan,uit, 1,0)"},
    //Option description
    {"bind-by-identifier.description",
            "Wanneer deze optie op waar is ingesteld, worden meerdere instanties van dezelfde hostvariabele in de SQL-opdracht als een enkele parameter herkend en verwerkt. In het andere geval worden meerdere instanties van dezelfde hostvariabele als verschillende parameters beschouwd."},

    //Option description
    {"user.description",
            "Naam van de databasegebruiker. Kan worden gelabeld met een verbindingscontext. Als er een niet-lege waarde voor deze optie wordt opgegeven, wordt de on-line controle ingeschakeld."},

    //Option description
    {"password.description",
            "Wachtwoord voor databasegebruiker. Wordt interactief om gevraagd als er geen wachtwoord is opgegeven. Kan worden gelabeld met een verbindingscontext."},

    //Option description
    {"url.description",
            "JDBC URL voor het tot stand brengen van een databaseverbinding. Kan worden gelabeld met een verbindingscontext."},
  };

}
