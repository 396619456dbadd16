/*
 * Supplies Turkish display text for the SQLJ translator's option help and error explanations as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle chooses this class by its _tr suffix when
 * the requested locale's language is Turkish, then reads the key/value pairs that getContents
 * returns. Each key is an option name followed by .range, for the values it accepts, or
 * .description, for what it does, while cause and action stand alone as labels. A key missing here
 * is resolved through the parent bundle that getBundle chains in, if one exists.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class TranslatorOptionsText_tr extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle calls this once
   * to fill its internal map, and each inner array must be a two-element pair with a String key
   * first and a non-null value second, or that first load fails with an exception. If the same key
   * appeared twice, the later pair would replace the earlier one in that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Pairs each key with its Turkish text; order does not affect lookup because the pairs end up in
   * a map. Fourteen boolean options, from compile through compiler-pipe-output-flag, share one
   * identical .range string naming eight accepted spellings in Turkish and digits. The options
   * props, compiler-executable and compiler-output-file share one file-name range, while codegen,
   * parse, encoding, d and default-customizer each carry their own, and help and version have only
   * a .description. The comma after a value or after the last pair is legal Java and adds no
   * element.
   */
  static final Object[][] contents =
    {
      { "cause",
        "Nedeni:"
      },

      { "action",
        "Eylem:"
      },

      { "help.description",
        "yard\u0131m \u00F6zeti g\u00F6ster"
      },
      { "version.description",
        "olu\u015Fturulan s\u00FCr\u00FCm\u00FC g\u00F6ster"
      },
      { "props.range",
        "dosya ad\u0131"
      },
      { "props.description",
        "se\u00E7eneklerin y\u00FCklenece\u011Fi nitelik dosyas\u0131n\u0131n ad\u0131"
      },
      { "compile.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "compile.description",
        "Olu\u015Fturulan Java dosyalar\u0131n\u0131n derlemesini etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r"
      },
      { "profile.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "profile.description",
        "Profil \u00F6zelle\u015Ftirmesini etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r"
      },
      { "status.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "status.description",
        "SQLJ i\u015Flemlerinin anl\u0131k stat\u00FC g\u00F6r\u00FCnt\u00FCs\u00FCn\u00FC etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r"
      },
      { "log.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "log.description",
        "Kullan\u0131c\u0131n\u0131n sat\u0131r numaralar\u0131 e\u015Flemesi i\u00E7in java derleyicisinden g\u00FCnl\u00FCklere ge\u00E7mesine olanak veren bayrak"
      },
      { "v.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "v.description",
        "Ayr\u0131nt\u0131l\u0131 sat\u0131r e\u015Fleme bilgileri iste\u011Fi"
      },
      { "linemap.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "linemap.description",
        "Sqlj kaynak dosyalar\u0131ndaki sat\u0131r numaralar\u0131n\u0131n s\u0131n\u0131f dosyalar\u0131nda g\u00F6sterilmesini etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r."
      },
      { "jdblinemap.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "jdblinemap.description",
        "-linemap benzeri bir kullan\u0131m, ancak burada Java dosya ad\u0131 kullan\u0131l\u0131r ve .sqlj dosyas\u0131 .java dosyas\u0131 \u00FCzerine kopyalan\u0131r. Bu, JDB'nin g\u00F6stergeli s\u0131n\u0131flarda kullan\u0131lmas\u0131n\u0131 sa\u011Flar."
      },
      { "checksource.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "checksource.description",
        "T\u00FCrlerin \u00E7\u00F6z\u00FClmesi s\u0131ras\u0131nda kaynak dosya (.sqlj ve .java) denetimini etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r."
      },
      { "checkfilename.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "checkfilename.description",
        "Genel bir s\u0131n\u0131f\u0131n kaynak dosyas\u0131 ad\u0131n\u0131n Java s\u0131n\u0131f\u0131 ad\u0131na kar\u015F\u0131l\u0131k geldi\u011Finin do\u011Frulamas\u0131n\u0131 etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r."
      },
      { "codegen.range",
        "iso, oracle veya Java s\u0131n\u0131f ad\u0131"
      },
      { "codegen.description",
        "Kod olu\u015Fturucu atamas\u0131. Ansi ad\u0131 iso ile e\u015Fanlaml\u0131d\u0131r. sqlj.framework.codegen.CodeGeneratorFactory uygulayan bir Java s\u0131n\u0131f\u0131 ad\u0131 da olabilir. .sqlj kodundan .java ve .ser dosyalar\u0131 olu\u015Fturulmas\u0131nda kullan\u0131l\u0131r."
      },
      { "parse.range",
        "yaln\u0131zca \u00E7evrimi\u00E7i, yaln\u0131zca \u00E7evrimd\u0131\u015F\u0131, her ikisi, hi\u00E7biri veya bir Java s\u0131n\u0131f ad\u0131"
      },
      { "parse.description",
        "SQL ayr\u0131\u015Ft\u0131rma mekanizmas\u0131n\u0131n saptamas\u0131. Java s\u0131n\u0131f ad\u0131, sqlj.framework.checker.SimpleChecker'\u0131 uygulayan bir Java s\u0131n\u0131f\u0131n\u0131n ad\u0131 olabilir ve s\u0131f\u0131r ba\u011F\u0131ms\u0131z de\u011Fi\u015Fkeni olan bir yap\u0131land\u0131ran\u0131 olabilir. SQLJ programlar\u0131na kat\u0131\u015Ft\u0131r\u0131lm\u0131\u015F SQL deyimlerini ayr\u0131\u015Ft\u0131rmak i\u00E7in kullan\u0131l\u0131r."
      },
      { "bind-by-identifier.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "bind-by-identifier.description",
        "Bu se\u00E7enek do\u011Fru olarak ayarland\u0131\u011F\u0131nda, SQL deyimindeki bir ana de\u011Fi\u015Fkenin tekrarlar\u0131 tan\u0131n\u0131r ve tek bir parametre olarak kabul edilir. Aksi durumda ana de\u011Fi\u015Fkenin farkl\u0131 tekrarlar\u0131 farkl\u0131 parametreler olarak kabul edilir."
      },
      { "explain.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "explain.description",
        "Hata mesajlar\u0131nda neden/eylem a\u00E7\u0131klamalar\u0131n\u0131 etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r."
      },
      { "ser2class.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "ser2class.description",
        "S\u0131ralanm\u0131\u015F profilleri s\u0131n\u0131f dosyalar\u0131na d\u00F6n\u00FC\u015Ft\u00FCrmeyi etkinle\u015Ftirir veya etkin durumdan \u00E7\u0131kar\u0131r.  Bu, SQLJ y\u00FCr\u00FCt\u00FClebilir dosyalar\u0131n\u0131n baz\u0131 g\u00F6zat\u0131c\u0131larda \u00E7al\u0131\u015Ft\u0131r\u0131labilmesi i\u00E7in gerekli olabilir."
      },
      { "encoding.range",
        "Java kodlamalar\u0131"
      },
      { "encoding.description",
        "Kaynak dosyalar\u0131n girdi ve \u00E7\u0131kt\u0131 kodlamas\u0131n\u0131 belirler. Bu se\u00E7enek belirlenmezse, dosya kodlamas\u0131 bilgileri \"file.encoding\" sistem niteli\u011Finden al\u0131n\u0131r."
      },
      { "d.range",
        "dizin"
      },
      { "d.description",
        "Olu\u015Fturulan *.ser dosyalar\u0131n\u0131n yerle\u015Ftirildi\u011Fi k\u00F6k dizin.  Bu se\u00E7enek Java derleyicisine de ge\u00E7irilir."
      },
      { "compiler-executable.range",
        "dosya ad\u0131"
      },
      { "compiler-executable.description",
        "Y\u00FCr\u00FCt\u00FClebilir Java derleyicisi dosya ad\u0131"
      },
      { "compiler-encoding-flag.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "compiler-encoding-flag.description",
        "Java derleyicisinin -encoding bayra\u011F\u0131n\u0131 anlay\u0131p anlamad\u0131\u011F\u0131n\u0131 belirler"
      },
      { "compiler-pipe-output-flag.range",
        "mant\u0131ksal de\u011Fer (evet, hay\u0131r, do\u011Fru, yanl\u0131\u015F, a\u00E7\u0131k, kapal\u0131, 1, 0)"
      },
      { "compiler-pipe-output-flag.description",
        "Java derleyicisinin javac.pipe.output sistem niteli\u011Fini tan\u0131y\u0131p tan\u0131mad\u0131\u011F\u0131n\u0131 belirler"
      },
      { "compiler-output-file.range",
        "dosya ad\u0131"
      },
      { "compiler-output-file.description",
        "Java derleyicisinin \u00E7\u0131kt\u0131s\u0131n\u0131 yakalayan dosyan\u0131n ad\u0131. Belirtilmezse, \u00E7\u0131kt\u0131 stdout \u00FCzerine yaz\u0131l\u0131r.",
      },
      { "default-customizer.range",
        "Java s\u0131n\u0131f ad\u0131"
      },
      { "default-customizer.description",
        "\u00D6nde\u011Fer olarak kullan\u0131lacak profil \u00F6zelle\u015Ftirici ad\u0131."
      },
    };
}
