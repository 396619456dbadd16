/*
 * Dutch ListResourceBundle of statement-cache customizer messages, looked up by key. Most messages
 * use the key itself for the short text, with "@cause" and "@action" entries that explain the
 * message and say what to do. m1 and m2 report an installed cache, with the size in {0}. m3 and m4
 * report a removed or absent cache, m5 rejects a negative cache size, and m6 alone describes the
 * cache option.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class CacheCustomizerErrorsText_nl extends ListResourceBundle
{                                                   
  /**
   * Returns the static array itself, not a copy. ListResourceBundle reads it to build its key
   * lookup, so each key must be a String and must appear only once.
   */
  public Object[][] getContents() {
    return contents;
  }
  @SuppressWarnings("nls")
  static final Object[][] contents = {
{"m1", "Opdrachtcache geïnstalleerd met grootte {0} (vorige cache verwijderd)."}                                                                                                         ,
{"m1@args", new String[] {"cachegrootte"}}                                                          ,
{"m1@cause", "De opdrachtcachevoorziening werd geïnstalleerd in het profiel dat wordt aangepast. De vorige geïnstalleerde opdrachtcache is verwijderd."}    ,
{"m1@action", "Het profiel is gereed voor gebruik. Geen verdere actie is vereist."}                                                                                                    ,
{"m2", "Opdrachtcache is geïnstalleerd met grootte {0}."}                                                                                                          ,
{"m2@args", new String[] {"cachegrootte"}}                                                          ,
{"m2@cause", "De opdrachtcachevoorziening werd geïnstalleerd in het profiel dat wordt aangepast."}                                                                           ,
{"m2@action", "Het profiel is gereed voor gebruik. Geen verdere actie is vereist."}                                                                                                    ,
{"m3", "Opdrachtcache is verwijderd."}                                                                                                                            ,
{"m3@cause", "De vorige geïnstalleerde opdrachtcachevoorziening werd verwijderd uit het profiel dat wordt aangepast."}                                                               ,
{"m3@action", "Het profiel is gereed voor gebruik zonder een opdrachtcache."}                                                                                                             ,
{"m4", "Opdrachtdirectory bestaat niet."}                                                                                                                        ,
{"m4@cause", "Er is verzocht de opdrachtcache te verwijderen uit het profiel dat wordt aangepast, maar er is geen opdrachtcache geïnstalleerd."}               ,
{"m4@action", "Het profiel is gereed voor gebruik zonder een opdrachtcache."}                                                                                                             ,
{"m5", "Cachegrootte mag niet negatief zijn."}                                                                                                                      ,
{"m5@cause", "De cacheoptie is gebruikt met een negatieve waarde."}                                                                                                         ,
{"m5@action", "Geef een positieve waarde op voor de cacheoptie of 0 om caching uit te schakelen."}                                                                                  ,
{"m6", "aantal opdrachten dat in de cache moet worden geplaatst, of nul om uit te schakelen"}        ,
  };
}
