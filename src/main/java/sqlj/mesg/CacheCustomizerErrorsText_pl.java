/*
 * Polish version of the statement-cache customizer messages, kept as key/value pairs in a
 * ListResourceBundle. It uses the same keys as the other languages: m1 through m5 with their cause
 * and action texts, and m6, which has only a description of the cache option.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class CacheCustomizerErrorsText_pl extends ListResourceBundle
{                                                   
  /**
   * Hands ListResourceBundle the shared static table directly. Keys are looked up in this table,
   * so a missing key falls through to a parent bundle, if one is set.
   */
  public Object[][] getContents() {
    return contents;
  }
  @SuppressWarnings("nls")
  static final Object[][] contents = {
{"m1", "Zainstalowano pamięć podręczną instrukcji o rozmiarze {0} (poprzednią pamięć podręczną usunięto)."}    ,
{"m1@args", new String[] {"rozmiar_pamięci_podr"}}                                ,
{"m1@cause", "Pamięć podręczna instrukcji została zainstalowana w dostosowywanym profilu. Uprzednio zainstalowana pamięć podręczna instrukcji została usunięta."}     ,
{"m1@action", "Profil jest gotów do użycia. Nie jest wymagane żadne dalsze działanie."} ,
{"m2", "Zainstalowano pamięć podręczną instrukcji o rozmiarze {0}."}                                                        ,
{"m2@args", new String[] {"rozmiar_pamięci_podr"}}                                ,
{"m2@cause", "Pamięć podręczna instrukcji została zainstalowana w dostosowywanym profilu. "}     ,
{"m2@action", "Profil jest gotów do użycia. Nie jest wymagane żadne dalsze działanie."} ,
{"m3", "Usunięto pamięć podręczną instrukcji."}                                                                             ,
{"m3@cause", "Uprzednio zainstalowana pamięć podręczna instrukcji została usunięta z dostosowywanego profilu."}                                           ,
{"m3@action", "Profil jest gotów do użycia bez podręcznej pamięci instrukcji."}                 ,
{"m4", "Pamięć podręczna instrukcji nie istnieje."}                                                                     ,
{"m4@cause", "Żądano, aby z dostosowywanego profilu została usunięta pamięć podręczna instrukcji, lecz uprzednio nie była instalowana żadna pamięć podręczna instrukcji."}      ,
{"m4@action", "Profil jest gotów do użycia bez podręcznej pamięci instrukcji."}                 ,
{"m5", "Rozmiar pamięci podręcznej nie może mieć wartości ujemnej."}                                                    ,
{"m5@cause", "Opcja pamięci podręcznej została użyta z wartością ujemną."}                                    ,
{"m5@action", "Proszę podać dla opcji pamięci podręcznej wartość dodatnią lub - aby pamięć podręczną wyłączyć - wartość 0."}                ,
{"m6", "liczba buforowanych instrukcji lub - aby wyłączyć - zero"}                ,
  };
}
