/*
 * Supplies the Turkish message texts for the serialized-profile-to-class conversion utility as a
 * ListResourceBundle, which ResourceBundle lookup picks for a Turkish locale from the _tr suffix
 * of the class name. All data sits in the static contents table of key/value rows, and getContents
 * hands that table to ListResourceBundle, which answers every key lookup from it. Keys m1 to m15
 * are base messages, and a base key may have companion rows under the same key plus "@args",
 * "@cause" or "@action". The "@args" rows hold String arrays, so they must be read with
 * getStringArray or getObject, while all other rows are plain Strings readable with getString.
 * Keys m9 to m13 have no companion rows, and m2 has a cause and an action but no "@args" row
 * because its text has no placeholder.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Turkish-language Serialized-Profile-to-Class driver messages.
 */
public class SerProfileToClassErrorsText_tr extends ListResourceBundle
{
    /**
     * Contents...
     * <p>
     * An array mapping message keys (as Strings) to their text.  Keys ending
     * in "@args", "@cause" and "@action" hold the argument descriptions, the
     * cause and the suggested action for the message of the same base key.
     */

    static final Object[][] contents = {

						{"m1"		,		"tan\u0131nmayan se\u00e7enek: {0}"						},
						{"m1@args"	,	new String[] {"se\u00e7enek "}}, 
						{"m1@cause"	,	"Profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131na bilinmeyen bir se\u00e7enek verildi."},
						{"m1@action",	"Se\u00e7ene\u011fin do\u011fru yaz\u0131ld\u0131\u011f\u0131ndan emin olun."},
						
						{"m2"		,		"java dosyas\u0131n\u0131n silinebilmesi i\u00e7in dosya \u00f6nce derlenmelidir"},
						{"m2@cause" ,	"Profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131na hem \"nc\" hem de \"rj\" se\u00e7enekleri belirtildi.  Hizmet program\u0131, bir s\u0131n\u0131f dosyas\u0131 olarak derlenmemi\u015fse bir Java dosyas\u0131n\u0131 silemez."},
						{"m2@action",    "\"nc\" ve \"rj\" se\u00e7eneklerinden yaln\u0131zca birini kullan\u0131n."},
						
						{"m3"		,		"{0} ve {1} se\u00e7eneklerinin ikisi de belirtilemez"}, 
						{"m3@args"	,	new String[] {"se\u00e7enek ad\u0131", "se\u00e7enek ad\u0131"}}, 
						{"m3@cause" ,	"Profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131na uyumsuz iki se\u00e7enek ayn\u0131 zamanda belirtildi."},
						{"m3@action",    "Belirtilen se\u00e7eneklerden yaln\u0131z birini kullan\u0131n."},
						
						{"m4"		,		"Profile {0} d\u00f6n\u00fc\u015ft\u00fcr\u00fcl\u00fcyor"}, 
						{"m4@args"	,	new String[] {"dosya ad\u0131"}},
						{"m4@cause" ,	"{0} dosyas\u0131ndaki profile, profile d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131 taraf\u0131ndan serile\u015ftirilmi\u015f formattan Java kaynak dosyas\u0131 format\u0131na d\u00f6n\u00fc\u015ft\u00fcr\u00fcld\u00fc."},
						{"m4@action",    "Ba\u015fka eylem gerekmiyor."},
						
						{"m5"		,		"{0} derleniyor"}, 
						{"m5@args"	,	new String[] {"dosya ad\u0131"}},
						{"m5@cause" ,	"{0} dosyas\u0131ndaki profil, profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131 taraf\u0131ndan s\u0131n\u0131f dosyas\u0131 format\u0131nda derlendi."},
						{"m5@action",    "Ba\u015fka eylem gerekmiyor."},
						
						{"m6"		,		"{0} siliniyor"}, 
						{"m6@args"	,	new String[] {"dosya ad\u0131"}},
						{"m6@cause" ,	"{0} orta d\u00fczey dosyas\u0131, profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131 taraf\u0131ndan silindi."},
						{"m6@action",    "Ba\u015fka eylem gerekmiyor."},
						
						{"m7"		,		"{0}, {1} konumuna ta\u015f\u0131n\u0131yor"}, 
						{"m7@args"	,	new String[] {"esas dosya ad\u0131", "yeni dosya ad\u0131"}},
						{"m7@cause" ,	"Profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131 taraf\u0131ndan profilin bir yede\u011fi yarat\u0131ld\u0131.  Yedek dosya {1} olarak adland\u0131r\u0131ld\u0131."}, 
						{"m7@action",    "Ba\u015fka eylem gerekmiyor."},
						
						{"m8"		,		"profile d\u00f6n\u00fc\u015ft\u00fcrme hatas\u0131: {0}"},
						{"m8@args"	,	new String[] {"dosya ad\u0131"}},
						{"m8@cause" ,	"{0} dosyas\u0131ndaki profile, serile\u015ftirilmi\u015f formattan s\u0131n\u0131f dosyas\u0131 format\u0131na d\u00f6n\u00fc\u015ft\u00fcr\u00fcl\u00fcrken bir hata olu\u015ftu.  Hatan\u0131n detaylar\u0131 bu mesajdan sonra listeleniyor."},
						{"m8@action",    "Hata detaylar\u0131na ba\u015fvurun ve uygun \u015fekilde hatay\u0131 giderin."},
						
						{"m9"		,		"kullan\u0131m"}, 
						{"m10"		,		"olu\u015fan java dosyas\u0131n\u0131 derlemeyin"},
						{"m11"		,		"java dosyas\u0131n\u0131 derledikten sonra sil"},
						{"m12"		,		"ser dosyas\u0131n\u0131 d\u00f6n\u00fc\u015ft\u00fcrd\u00fckten sonra sil"},
						{"m13"		,		"ser dosyas\u0131n\u0131 d\u00f6n\u00fc\u015ft\u00fcrd\u00fckten sonra yeniden adland\u0131r (ta\u015f\u0131) (sonuna \"{0}\" ekler)"},
						
						{"m14"		,		"{0} silinemiyor"}, 
						{"m14@args"	,	new String[] {"dosya ad\u0131"}},
						{"m14@cause" ,	"{0} profil dosyas\u0131 profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131 taraf\u0131ndan d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi."},
						{"m14@action",    "{0} ile verilen dosyan\u0131n do\u011fru izinlere sahip oldu\u011fundan emin olun."},
						
						{"m15"		,		"{0}, {1} konumuna ta\u015f\u0131nam\u0131yor"}, 
						{"m15@args"	,	new String[] {"esas dosya ad\u0131", "yeni dosya ad\u0131"}},
						{"m15@cause" ,	"{0} profil dosyas\u0131 profil d\u00f6n\u00fc\u015ft\u00fcrme hizmet program\u0131 taraf\u0131ndan {1} olarak yeniden adland\u0131r\u0131lamad\u0131."},
						{"m15@action",    "Dosyalar\u0131n ve \u00e7\u0131kt\u0131 dizinlerinin do\u011fru izinlere sahip oldu\u011fundan emin olun."},
						};
	
	/**
	 * Accessor method: return the array of key,text pairs.
	 * <p>
	 * @return array of key,text pairs.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself rather than a copy, so every instance of this bundle
		// hands out the same rows. ListResourceBundle builds its key lookup from these rows, so
		// each row must be exactly a key String followed by its value, and the value types (String
		// or String[]) must stay as they are for callers that cast them. Placeholders such as {0}
		// and {1} line up by index with the entries of the matching "@args" array: m7 uses {0} and
		// {1} and its array has two entries, while m1 uses only {0} and has one entry.
		return contents;
	}
}
