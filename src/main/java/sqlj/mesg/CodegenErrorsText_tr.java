package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Lookups for keys this class does not define fall through to the parent bundles that
 * ResourceBundle chains by locale fallback. Because getBundle matches by class name, renaming this
 * class or dropping the _tr suffix would stop it from being chosen for Turkish.
 */
public class CodegenErrorsText_tr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first key lookup, and copies every pair into an
   * internal map that answers all later lookups. The static array is returned directly, not
   * copied. A null key or value anywhere in it makes that first load throw NullPointerException,
   * and if a key appeared twice the later row would win.
   */
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents = {
    { "m1", "s\u0131n\u0131f bir iterator olarak yap\u0131land\u0131r\u0131lamaz: {0}" },
    { "m1@args", new String[] { "s\u0131n\u0131f ad\u0131" } },
    { "m1@cause", "SQL i\u015fleminde kullan\u0131lan {0} iterator s\u0131n\u0131f\u0131 beklenen yap\u0131land\u0131r\u0131c\u0131ya sahip de\u011fildi.  Bu, standart d\u0131\u015f\u0131 bir \u00e7evirmen taraf\u0131ndan olu\u015fturulan bir iterator oldu\u011funu belirtir." },
    { "m1@action", "Iterator tan\u0131m\u0131n\u0131 standart bir \u00e7evirici kullanarak yeniden \u00e7evirin." },
    { "m2", "s\u0131n\u0131f hem sqlj.runtime.NamedIterator''\u0131 hem de sqlj.runtime.PositionedIterator''\u0131 uyguluyor: {0}" },
    { "m2@args", new String[] { "s\u0131n\u0131f ad\u0131" } },
    { "m2@cause", "Bu SQL i\u015fleminde kullan\u0131lan {0} tekrarlay\u0131c\u0131 s\u0131n\u0131f\u0131n\u0131n adland\u0131r\u0131lm\u0131\u015f tekrarlay\u0131c\u0131 m\u0131 yoksa konumsal tekrarlay\u0131c\u0131 m\u0131 oldu\u011fu belirlenemedi.  Bu, tekrarlay\u0131c\u0131n\u0131n standart d\u0131\u015f\u0131 bir \u00e7evirici taraf\u0131ndan olu\u015fturuldu\u011funu veya <-code>implements</code> yan t\u00fcmcesinde hatal\u0131 bir aray\u00fcz i\u00e7erdi\u011fini belirtir." },
    { "m2@action", "Tekrarlay\u0131c\u0131 bildiriminin <-code>implements</code> yan t\u00fcmcesinin sorunlu aray\u00fczlerden birini i\u00e7ermedi\u011finden emin olun.  Tekrarlay\u0131c\u0131 bildirimini standart bir \u00e7evirici kullanarak yeniden \u00e7evirin." },
    { "m3", "tekrarlay\u0131c\u0131 {0}, sqlj.runtime.NamedIterator veya sqlj.runtime.PositionedIterator''dan birini uygulamal\u0131d\u0131r" },
    { "m3@args", new String[] { "s\u0131n\u0131f ad\u0131" } },
    { "m3@cause", "Bu SQL i\u015fleminde kullan\u0131lan {0} tekrarlay\u0131c\u0131 s\u0131n\u0131f\u0131, bir adland\u0131r\u0131lm\u0131\u015f veya konumsal tekrarlay\u0131c\u0131 de\u011fildi.  Bu, tekrarlay\u0131c\u0131n\u0131n standart d\u0131\u015f\u0131 bir \u00e7evirmen taraf\u0131ndan olu\u015fturuldu\u011funu belirtir." },
    { "m3@action", "Tekrarlay\u0131c\u0131 bildirimini standart bir \u00e7evirici kullanarak yeniden \u00e7evirin." },
    { "m4", "dosya ad\u0131 ge\u00e7erli bir java belirleyici olmal\u0131d\u0131r: {0}" },
    { "m4@args", new String[] { "dosya ad\u0131" } },
    { "m4@cause", "Dosya ad\u0131 ge\u00e7ersiz bir Java belirleyicisi.  SQLJ, girdi dosyas\u0131n\u0131n ad\u0131n\u0131 esas alarak ek s\u0131n\u0131f ve kaynak tan\u0131mlar\u0131 yarat\u0131r, bu y\u00fczden ad bir Java belirleyicisi olarak kullan\u0131labilmelidir." },
    { "m4@action", "Dosyay\u0131 Java belirleyicisi olarak kullan\u0131labilecek \u015fekilde yeniden adland\u0131r\u0131n." },
    { "m5", "WITH yan t\u00fcmcesi \u00f6zelli\u011fi {0} belirlenemiyor: \u00e7evrimsel ba\u015fvuru." },
    { "m5@args", new String[] { "ad" } },
    { "m5@cause", "WITH yan t\u00fcmcesi \u00f6zelli\u011fi {0} ad\u0131 do\u011frudan veya dolayl\u0131 olarak kendine ba\u015fvuruda bulundu.  Bu gibi durumlarda \u00f6zelli\u011fin t\u00fcr\u00fc belirlenemez." },
    { "m5@action", "WITH yan t\u00fcmcesini kendisine ba\u015fvurmayacak \u015fekilde g\u00fcncelleyin." },
    { "m6", "S\u0131n\u0131f bulunamad\u0131: {0}. Sorun olas\u0131l\u0131kla program\u0131n\u0131z\u0131n veya SQLJ \u00e7al\u0131\u015ft\u0131rma kopyas\u0131n\u0131n javax.sql.DataSource''a ba\u015fvuru i\u00e7eriyor olmas\u0131ndan kaynaklan\u0131yor." },
    { "m6@args", new String[] { "mesaj" } },
    { "m6@cause", "B\u00fcy\u00fck olas\u0131l\u0131kla, \"dataSource\" WITH \u00f6zelli\u011fini bir ba\u011flant\u0131 i\u00e7eri\u011finde ve/veya runtime12ee.zip gibi, statik olarak javax.sql.DataSource ile ba\u011flant\u0131l\u0131, bir SQLJ \u00e7al\u0131\u015fma zaman\u0131 s\u00fcr\u00fcm\u00fcnde kullan\u0131yorsunuz." },
    { "m6@action", "CLASSPATH i\u00e7inde javax.sql.* ve javax.naming.* paketlerinin oldu\u011fundan emin olun. Aksi takdirde, ba\u011flant\u0131 i\u00e7eri\u011fi tan\u0131mlamas\u0131ndan \"dataSource\" \u00f6zelli\u011fini kald\u0131r\u0131n ve runtime12ee.zip'i kullanmay\u0131n." },
    { "m7", "FETCH i\u00e7inde {0} tekrarlay\u0131c\u0131 tipine izin verilmez" },
    { "m7@args", new String[] { "mesaj" } },
    { "m7@cause", "FETCH deyiminde bir sonu\u00e7 k\u00fcmesi tekrarlay\u0131c\u0131s\u0131 kullan\u0131yorsunuz." },
    { "m7@action", "FETCH deyiminde sadece adland\u0131rlm\u0131\u015f veya konumsal tekrarlay\u0131c\u0131lar kullan\u0131n" },
    { "m8", "Kod olu\u015fturucu \"{0}\" kullan\u0131lamaz." },
    { "m8@args", new String[] { "mesaj" } },
    { "m8@cause", "Kod olu\u015fturucu \u00f6nde\u011feri veya -codegen se\u00e7ene\u011fi taraf\u0131ndan belirlenen kod olu\u015fturucu bulunam\u0131yor." },
    { "m8@action", "-codegen se\u00e7ene\u011finin iso, oracle veya bir Java s\u0131n\u0131f ad\u0131 oldu\u011fundan emin olun. Java s\u0131n\u0131f\u0131 sqlj.framework.codegen.CodeGenerator uygulamal\u0131." },
    { "m9", "Kod olu\u015fturucu \"{0}\" {1} s\u0131n\u0131f\u0131ndan ba\u015flat\u0131lam\u0131yor: {2}." },
    { "m9@args", new String[] {"kod olu\u015fturucu ad\u0131", "Java s\u0131n\u0131f\u0131", "mesaj"} },
    { "m9@cause", "Kod olu\u015fturucu \u00f6nde\u011feri veya -codegen se\u00e7ene\u011fi taraf\u0131ndan belirlenen kod olu\u015fturucu ba\u015flat\u0131lam\u0131yor." },
    { "m9@action", "-codegen se\u00e7ene\u011finin iso, oracle veya bir Java s\u0131n\u0131f ad\u0131 oldu\u011fundan emin olun. Java s\u0131n\u0131f\u0131, sqlj.framework.codegen.CodeGenerator uygulayan kullan\u0131c\u0131 tan\u0131ml\u0131 bir kod olu\u015fturucu." },
    { "m10", " CodeGeneratorFactory {0} y\u00fcklenirken tehlikeli hata: {1}" },
    { "m10@args", new String[] {" Java s\u0131n\u0131f\u0131", "mesaj"} },
    { "m10@cause", "Kod olu\u015fturucu \u00f6nde\u011feri veya -codegen se\u00e7ene\u011fi taraf\u0131ndan belirlenen kod olu\u015fturucu y\u00fcklenemiyor." },
    { "m10@action", "-codegen se\u00e7ene\u011finin iso, oracle veya bir Java s\u0131n\u0131f ad\u0131 oldu\u011fundan emin olun. Java s\u0131n\u0131f\u0131, sqlj.framework.codegen.CodeGenerator uygulayan kullan\u0131c\u0131 tan\u0131ml\u0131 bir kod olu\u015fturucu." },
  };
}
