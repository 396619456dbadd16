/*
 * Supplies Finnish text for the same option help keys, in the same two-column key and value table
 * that ListResourceBundle expects. Because the class name ends in the language-only suffix _fi,
 * ResourceBundle picks it for a request in the fi locale. It is also picked for a country variant
 * such as fi_FI when no bundle for that more specific locale exists, since fi follows fi_FI in the
 * candidate list. Keys missing here are resolved through the parent chain, if one is set. Each
 * option contributes a ".range" entry with the values it accepts and a ".description" entry
 * explaining it, and "cause" and "action" are the labels put in front of explanation text. The
 * only way out for the data is getContents, which the superclass calls once when it builds its
 * lookup table.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
TranslatorOptionsText_fi is a ListResourceBundle where keys are the
message names and values are the strings in UNICODE format.
*/

public class TranslatorOptionsText_fi extends ListResourceBundle
{
  /**
   * The superclass calls this when the first key is requested, then keeps its own hash map of the
   * rows, so later lookups never touch this method. The returned reference is the shared static
   * array rather than a copy, so any change a caller makes to a row is visible to every later
   * call. Building the map throws NullPointerException if any row has a null key or a null value,
   * which makes each entry in the table required to be non-null.
   */
  public Object[][] getContents() { return contents; }

  static final Object[][] contents =
  {
  {"cause",  "Syy:"},
  {"action", "Toimi:"},
  {"help.description",                     "n\u00e4yt\u00e4 ohjeen synopsis"},
  {"version.description",                  "n\u00e4yt\u00e4 koontik\u00e4\u00e4nn\u00f6ksen versio"},
  {"props.range",                       "tiedoston nimi"},
  {"props.description",
     "sen ominaisuustiedon nimi, josta valinnat ladataan"},
  {"compile.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"compile.description",
     "Ottaa luotujen Java-tiedostojen k\u00e4\u00e4nn\u00f6ksen k\u00e4ytt\u00f6\u00f6n tai poistaa sen k\u00e4yt\u00f6st\u00e4"},
  {"profile.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"profile.description",
     "Ottaa profiilin r\u00e4\u00e4t\u00e4l\u00f6innin k\u00e4ytt\u00f6\u00f6n tai poistaa sen k\u00e4yt\u00f6st\u00e4"},
  {"status.range",                     "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"status.description",
     "Ottaa SQLJ-k\u00e4sittelyn v\u00e4litt\u00f6m\u00e4n tilan n\u00e4yt\u00f6n k\u00e4ytt\u00f6\u00f6n tai poistaa sen k\u00e4yt\u00f6st\u00e4"},
  {"log.range",                       "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"log.description",
     "Osoitin, joka sallii k\u00e4ytt\u00e4j\u00e4n v\u00e4litt\u00e4\u00e4 lokeja Java-k\u00e4\u00e4nt\u00e4j\u00e4st\u00e4 rivinumeroiden m\u00e4\u00e4rityst\u00e4 varten"},
  {"v.range",                        "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"v.description",
     "Pyydet\u00e4\u00e4n yksityiskohtaisia rivim\u00e4\u00e4ritystietoja"},
  {"linemap.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"linemap.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 sellaisten luokkatiedostojen instrumentoinnin, joiden rivinumerot ovat sqlj-l\u00e4hdetiedostoista."},
  {"jdblinemap.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"jdblinemap.description",
     "M\u00e4\u00e4rityksen -linemap kaltainen toiminto lukuun ottamatta sit\u00e4, ett\u00e4 k\u00e4ytet\u00e4\u00e4n Java-tiedostonime\u00e4 ja .sqlj-tiedosto kopioidaan .java-tiedoston p\u00e4\u00e4lle. N\u00e4in JDB:t\u00e4 voidaan k\u00e4ytt\u00e4\u00e4 instrumentoiduissa luokissa."},
  {"checksource.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"checksource.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 l\u00e4hdetiedoston (.sqlj ja .java) tarkistuksen selvitett\u00e4ess\u00e4 tyyppej\u00e4."},
  {"checkfilename.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"checkfilename.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 tarkistuksen, jossa varmistetaan, ett\u00e4 julkisen luokan l\u00e4hdetiedoston nimi vastaa Java-luokan nime\u00e4."},
  {"codegen.range",                     "iso-, oracle- tai Java-luokkanimi"},
  {"codegen.description",
     "Koodigeneraattorin m\u00e4\u00e4ritys. Nimi ansi merkitsee samaa kuin nimi iso. Voi my\u00f6s olla sellaisen Java-luokan nimi, joka toteuttaa m\u00e4\u00e4rityksen sqlj.framework.codegen.CodeGeneratorFactory. K\u00e4ytet\u00e4\u00e4n .java- ja .ser-tiedostojen generointiin .sqlj-koodista."},
  {"parse.range",                     "online-only, offline-only, both, none tai Java-luokkanimi"},
  {"parse.description",
     "SQL-j\u00e4sennysmekanismin m\u00e4\u00e4ritys. Java-luokkanimi voi olla sellaisen Java-luokan nimi, joka k\u00e4ynnist\u00e4\u00e4 sqlj.framework.checker.SimpleChecker-suorituksen ja jonka muodostimessa ei ole yht\u00e4\u00e4n argumenttia. K\u00e4ytet\u00e4\u00e4n SQL-lauseiden j\u00e4sent\u00e4miseen SQLJ-ohjelmissa."},
  {"bind-by-identifier.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"bind-by-identifier.description",
     "Kun t\u00e4m\u00e4n valinnan arvoksi asetetaan tosi, saman p\u00e4\u00e4konemuuttujan eri esiintym\u00e4t SQL-lauseessa tunnistetaan ja k\u00e4sitell\u00e4\u00e4n samana parametrina. Muussa tapauksessa saman p\u00e4\u00e4konemuuttujan eri esiintymi\u00e4 k\u00e4sitell\u00e4\u00e4n eri parametreina."},
  {"explain.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"explain.description",
     "Ottaa virhesanomien syy/toimi-selitykset k\u00e4ytt\u00f6\u00f6n tai poistaa ne k\u00e4yt\u00f6st\u00e4."},
  {"ser2class.range",                    "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"ser2class.description",
     "Ottaa k\u00e4ytt\u00f6\u00f6n tai poistaa k\u00e4yt\u00f6st\u00e4 sarjoitettujen profiilien muunnon luokkatiedostoiksi. T\u00e4m\u00e4 voi olla tarpeen SQLJ-suoritustiedostojen ajamiseksi tietyiss\u00e4 selaimissa."},
  {"encoding.range",                     "Java-koodaukset"},
  {"encoding.description",
     "M\u00e4\u00e4ritt\u00e4\u00e4 l\u00e4hdetiedostojen sy\u00f6te- ja tulostekoodauksen. Jos t\u00e4t\u00e4 valintaa ei m\u00e4\u00e4ritet\u00e4, tiedostokoodaus otetaan j\u00e4rjestelm\u00e4ominaisuudesta \"file.encoding\"."},
  {"d.range",                        "hakemisto"},
  {"d.description",
     "Juurihakemisto, johon luodut *.ser-tiedostot sijoitetaan. T\u00e4m\u00e4 valinta v\u00e4litet\u00e4\u00e4n my\u00f6s Java-k\u00e4\u00e4nt\u00e4j\u00e4lle."},
  {"compiler-executable.range",     "tiedoston nimi"},
  {"compiler-executable.description",  "Java-k\u00e4\u00e4nt\u00e4j\u00e4n suoritettavan tiedoston nimi"},
  {"compiler-encoding-flag.range", "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"compiler-encoding-flag.description",  "M\u00e4\u00e4ritt\u00e4\u00e4, osaako Java-k\u00e4\u00e4nt\u00e4j\u00e4 k\u00e4sitell\u00e4 -encoding-osoittimen vai ei"},
  {"compiler-pipe-output-flag.range", "looginen arvo (yes, no, true, false, on, off, 1, 0)"},
  {"compiler-pipe-output-flag.description",
     "M\u00e4\u00e4ritt\u00e4\u00e4, tunnistaako Java-k\u00e4\u00e4nt\u00e4j\u00e4 javac.pipe.output-j\u00e4rjestelm\u00e4ominaisuuden"},
  {"compiler-output-file.range",       "tiedoston nimi"},
  {"compiler-output-file.description",
     "Sen tiedoston nimi, johon Java-k\u00e4\u00e4nt\u00e4j\u00e4n tuloste sijoittuu. Jos sit\u00e4 ei anneta, k\u00e4yt\u00f6ss\u00e4 on stdout."},
  {"default-customizer.range",       "Java-luokkanimi"},
  {"default-customizer.description",
     "Oletusarvoisesti k\u00e4ytett\u00e4v\u00e4n profiilinr\u00e4\u00e4t\u00e4l\u00f6intiohjelman nimi."},
  };
}
