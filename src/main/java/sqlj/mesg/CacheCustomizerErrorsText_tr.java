/*
 * Turkish statement-cache customizer messages, supplied through ListResourceBundle. Each short
 * message (m1 to m5) has a matching "@cause" and "@action" explanation. m1 and m2 include the
 * cache size as {0}, and their "@args" entries name that argument. m6 is a standalone description
 * of the cache option, saying how many statements to cache or zero to disable.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class CacheCustomizerErrorsText_tr extends ListResourceBundle
{                                                   
  /**
   * Returns the static table itself. ListResourceBundle builds its lookup from these pairs when
   * the bundle is first queried, not on every call.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Every entry is a two-element array of key then value, and the trailing comma after the last
   * row is legal in a Java array initializer. The m5@action text repeats the rule that a zero size
   * turns caching off.
   */
  @SuppressWarnings("nls")
  static final Object[][] contents = {
{"m1", "Yüklenen deyim önbelleği boyutu: {0} (önceki önbellek kaldırıldı)."}                                                                                                         ,
{"m1@args", new String[] {" cacheSize"}}                                                          ,
{"m1@cause", "Özelleştirilmekte olan profile deyim önbelleği fonksiyonu yüklendi.  Önceden yüklenmiş olan deyim önbelleği kaldırıldı."}    ,
{"m1@action", "Profil kullanıma hazır.  Başka eylem gerekmiyor."}                                                                                                    ,
{"m2", "Yüklenen deyim önbelleği boyutu: {0}."}                                                                                                          ,
{"m2@args", new String[] {"cacheSize"}}                                                          ,
{"m2@cause", "Özelleştirilmekte olan profile deyim önbelleği fonksiyonu yüklendi."}                                                                           ,
{"m2@action", "Profil kullanıma hazır.  Başka eylem gerekmiyor."}                                                                                                    ,
{"m3", "Deyim önbelleği kaldırıldı."}                                                                                                                            ,
{"m3@cause", "Özelleştirilmekte olan profile önceden yüklenmiş olan deyim önbelleği fonksiyonu kaldırıldı."}                                                               ,
{"m3@action", "Profil, deyim önbelleği olmadan kullanıma hazır."}                                                                                                             ,
{"m4", "Deyim önbelleği mevcut değil."}                                                                                                                        ,
{"m4@cause", "Özelleştirilen profilden deyim önbelleğinin kaldırılması istendi ancak önceden yüklenmiş deyim önbelleği yok."}               ,
{"m4@action", "Profil, deyim önbelleği olmadan kullanıma hazır."}                                                                                                             ,
{"m5", "Önbellek boyutu negatif olmamalıdır."}                                                                                                                      ,
{"m5@cause", "Önbellek seçeneği negatif bir değerle kullanıldı."}                                                                                                         ,
{"m5@action", "Önbellek seçeneğine pozitif bir değer girin ya da önbelleği devre dışı bırakmak için 0 girin."}                                                                                  ,
{"m6", "önbelleğe alınacak deyim sayısı; ya da devre dışı bırakmak için sıfır"}        ,
  };
}
