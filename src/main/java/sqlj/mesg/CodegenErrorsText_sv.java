/*
 * Supplies the Swedish texts for the SQLJ code generator's error messages as a ListResourceBundle,
 * which ResourceBundle.getBundle selects for a Swedish locale through the _sv suffix on the class
 * name. Each message number mN has four entries: the message itself, mN@args naming its
 * placeholders, mN@cause explaining why it arises and mN@action saying what to do. Texts use
 * MessageFormat-style placeholders such as {0}, numbered in the same order as the names under
 * @args.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * A key not found here is looked up in the parent bundles that ResourceBundle chains by locale
 * fallback, so a lookup can still succeed for keys this table lacks.
 */
public class CodegenErrorsText_sv extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and loads the pairs into its own map, so the
   * array is read once per bundle instance; it returns the static array itself, not a copy. A null
   * key or value in the array makes that load throw NullPointerException, and a key listed twice
   * keeps its later value.
   */
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents = {
    { "m1", "klassen kan inte konstrueras som en iterator: {0}" },
    { "m1@args", new String[] { "klassnamn" } },
    { "m1@cause", "Den iteratorklass, {0}, som används i den här SQL-operationen innehöll inte den förväntade konstrueraren. Det innebär att iteratorn genererades av en icke-standardöversättare." },
    { "m1@action", "Gör om översättningen av iteratordeklarationen med en standardöversättare." },
    { "m2", "klassen implementerar både sqlj.runtime.NamedIterator och sqlj.runtime.PositionedIterator: {0}" },
    { "m2@args", new String[] { "klassnamn" } },
    { "m2@cause", "Det kan inte avgöras om den iteratorklass, {0}, som används i den här SQL-operationen var en namngiven iterator eller positionsiterator. Det innebär att en iterator genererades av en icke-standardöversättare eller inkluderade ett felaktigt gränssnitt i sin <-code>implements</code>-klausul." },
    { "m2@action", "Kontrollera att <-code>implements</code>-klausulen i iteratordeklarationen inte innehåller ett av de problematiska gränssnitten. Återöversätt iteratordeklarationen med en standardöversättare." },
    { "m3", "iteratorn {0} måste implementera antingen sqlj.runtime.NamedIterator eller sqlj.runtime.PositionedIterator" },
    { "m3@args", new String[] { "klassnamn" } },
    { "m3@cause", "Iteratorklassen {0} som används i SQL-operationen var varken en namngiven iterator eller en positionsiterator. Det innebär att iteratorn genererades av en icke-standardöversättare." },
    { "m3@action", "Översätt om iteratordeklarationen med hjälp av en standardöversättare." },
    { "m4", "filnamnet måste vara en giltig identifierare för java: {0}" },
    { "m4@args", new String[] { "filnamn" } },
    { "m4@cause", "Filnamnet är en ogiltig Java-identifierare. SQLJ skapar extra klass- och resursdefinitioner med utgångspunkt från indatafilens namn, så namnet måste kunna användas som en Java-identifierare." },
    { "m4@action", "Byt namn på filen så att den kan användas som en Java-identifierare." },
    { "m5", "Kunde inte avgöra typen av WITH-klausulattribut {0}: cirkelreferens." },
    { "m5@args", new String[] { "namn" } },
    { "m5@cause", "Värdet på WITH-klausulattributet {0} refererar direkt eller indirekt till sig självt. Attributtypen kan inte bestämmas i sådana fall." },
    { "m5@action", "Uppdatera WITH-klausulattributet så att det inte refererar till sig självt." },
    { "m6", "Klass saknas: {0}. Problemet beror förmodligen på att antingen programmet eller SQLJ-körtiden refererar till javax.sql.DataSource." },
    { "m6@args", new String[] { "medd" } },
    { "m6@cause", "Du använder förmodligen WITH-attributet \"dataSource\" i en anslutningskontext och/eller i en SQLJ-körtidsversion, till exempel runtime12ee.zip, som är statiskt länkad till javax.sql.DataSource." },
    { "m6@action", "Kontrollera att paketen javax.sql.* och javax.naming.* finns i CLASSPATH. Du kan också ta bort attributet \"dataSource\" från deklarationen för anslutningskontext och undvika att använda runtime12ee.zip." },
    { "m7", "iteratortypen {0} är inte tillåten vid FETCH" },
    { "m7@args", new String[] { "medd" } },
    { "m7@cause", "Du använder en resultatuppsättningsiterator i en FETCH-sats." },
    { "m7@action", "Använd endast namngivna eller platsiteratorer i FETCH" },
    { "m8", "Kodgeneratorn \"{0}\" är inte tillgänglig." },
    { "m8@args", new String[] { "medd" } },
    { "m8@cause", "Det går inte att hitta standardkodgeneratorn eller den kodgenerator som angetts med alternativet -codegen." },
    { "m8@action", "Kontrollera att alternativet -codegen är ett iso-, oracle-, eller Java-klassnamn. Javaklassen måste tillämpa sqlj.framework.codegen.CodeGenerator. "},
    { "m9", "Det går inte att skapa en instans av kodgeneratorn \"{0}\" från klassen {1}: {2}." },
    { "m9@args", new String[] {"kodgeneratornamn", "Javaklass", "meddelande"} },
    { "m9@cause", "Det går inte att skapa en instans av standardkodgeneratorn eller den kodgenerator som angetts med alternativet -codegen." },
    { "m9@action", "Kontrollera att alternativet -codegen är ett iso-, oracle-, eller Java-klassnamn. Javaklassen är en användardefinierad kodgenerator, som tillämpar sqlj.framework.codegen.CodeGenerator. "},
    { "m10", " Allvarligt fel vid laddning av CodeGeneratorFactory {0}: {1}" },
    { "m10@args", new String[] {"Javaklass", "meddelande"} },
    { "m10@cause", "Det går inte att ladda standardkodgeneratorn eller den kodgenerator som angetts med alternativet -codegen." },
    { "m10@action", "Kontrollera att alternativet -codegen är ett iso-, oracle-, eller Java-klassnamn. Javaklassen är en användardefinierad kodgenerator, som tillämpar sqlj.framework.codegen.CodeGenerator. " },
  };
}
