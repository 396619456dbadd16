/*
 * Supplies Norwegian text for the SQLJ translator's option help. It holds a label pair for
 * cause/action explanations and, for each option, a short range string naming the kind of value
 * the option takes, plus a longer description. A caller asking ResourceBundle.getBundle for base
 * name sqlj.mesg.TranslatorOptionsText with a locale whose language is "no" gets this class, and
 * each getString or getObject call then looks up one key in the table below. Nothing here is
 * computed: the bundle is pure data, so its behavior changes only through its keys and strings.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its lookup map from getContents the first time a key is requested, so
 * this override just hands back the shared static table rather than building a new one per call.
 * Lookup is by exact key string. A key misspelled here, such as "props.rang", is simply absent for
 * this locale, and getString then consults the parent bundle before throwing
 * MissingResourceException.
 */
public class TranslatorOptionsText_no extends ListResourceBundle
{ public Object[][] getContents() { return contents; }
  /**
   * Keys follow the pattern of an option name, a dot, then "range" or "description"; for "compile"
   * the entries are compile.range and compile.description. The table gives help and version a
   * description but no range entry. The Portuguese bundles use the same keys in the same order, so
   * every locale answers the same lookups. No key or value may be null, because ListResourceBundle
   * throws NullPointerException while loading one. Every value is a String, so the cast inside
   * getString succeeds. The trailing comma after the last row is legal in a Java array
   * initializer.
   */
  final static Object[][] contents =
  { { "cause",      "Årsak:" },
    { "action",     "Handling:" },

    { "help.description", "vis sammendrag av hjelp" },
    { "version.description", "vis byggeversjonen" },

    { "props.range", "filnavn" },
    { "props.description", "navnet på en egenskapsfil som det lastes valg fra" },

    { "compile.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "compile.description", "Slår kompilering av genererte Java-filer på eller av" },

    { "profile.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "profile.description", "Slår profiltilpasningen på eller av" },

    { "status.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "status.description", "Slår umiddelbar statusvisning for SQLJ-behandling på eller av" },

    { "log.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "log.description", "Flagg som tillater at brukerne sender inn logger fra Java-kompilatoren for tilordning av linjenumre" },

    { "v.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "v.description", "Ber om detaljert informasjon om linjetilordning" },

    { "linemap.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "linemap.description", "Slår på eller av instrumenteringen av klassefiler med linjenumre fra sqlj-kildefiler." },

    { "jdblinemap.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description", "Funksjonalitet som ligner på -linemap, bortsett fra at det brukes Java-filnavn, og at .sqlj-filen kopieres over .java-filen. Dette tillater at JDB kan brukes til de instrumenterte klassene." },

    { "checksource.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description", "Slår på eller av kontroll av kildefilen (.sqlj og .java) ved tolking av typer." },

    { "checkfilename.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description", "Slår på eller av bekreftelse av at kildefilnavnet for en felles klasse samsvarer med Java-klassenavnet." },

    { "codegen.range", "iso, oracle eller et Java-klassenavn" },
    { "codegen.description", "Utpeking av en kodegenerator. Navnet ansi er synonymt med iso. Kan også være et navn på Java-klassen som implementerer sqlj.framework.codegen.CodeGeneratorFactory. Brukes til å generere .java- og .ser-filer fra .sqlj-kode." },

    { "parse.range", "bare tilkoblet, bare frakoblet, begge deler, ingen eller et Java-klassenavn" },
    { "parse.description", "Målet for SQL-analysemekanismen. Java-klassenavnet kan være navnet på en Java-klasse som implementerer sqlj.framework.checker.SimpleChecker og har en null-argumentkonstruktør. Brukes til å analysere SQL-setninger som er innebygd i SQLJ-programmer." },

    { "bind-by-identifier.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "bind-by-identifier.description", "Når denne parameteren er definert til sann, blir flere forekomster av den samme vertsvariabelen gjenkjent og behandlet som én parameter. I andre tilfeller behandles flere forekomster av den samme vertsvariabelen som forskjellige parametre." },

    { "explain.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "explain.description", "Slår på eller av årsak/handling-forklaringer til feilmeldinger." },

    { "ser2class.range", "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description", "Slår på eller av konverteringen av serialiserte profiler til klassefiler. Det kan være nødvendig for å kjøre utførbare SQLJ-filer i bestemte lesere." },

    { "encoding.range", "Java-koding" },
    { "encoding.description", "Angir inndata- og utdatakodingen for kildefilene. Hvis denne parameteren ikke er angitt, blir filkodingen tatt fra systemegenskapen file.encoding." },

    { "d.range", "katalog" },
    { "d.description", "Katalogen der genererte *.ser-filer plasseres. Denne parameteren sendes også til Java-kompilatoren." },

    { "compiler-executable.range",    "filnavn" },
    { "compiler-executable.description", "Navnet på Java-kompilatorens utførbare fil" },

    { "compiler-encoding-flag.range",    "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Angir om Java-kompilatoren forstår -encoding-flagget" },

    { "compiler-pipe-output-flag.range",    "boolsk verdi (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description", "Angir om Java-kompilatoren gjenkjenner systemegenskapen javac.pipe.output" },

    { "compiler-output-file.range",    "filnavn" },
    { "compiler-output-file.description", "Navnet på filen som samler utdataene fra Java-kompilatoren. Hvis ikke angitt, forventes utdataene på stdout." },

    { "default-customizer.range",    "Java-klassenavn" },
    { "default-customizer.description", "Navnet på profiltilpasseren som skal brukes som standard" },
  };
}
