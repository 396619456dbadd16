/*
 * Supplies Turkish-language texts for the program's error and warning messages and its
 * command-line usage help, packaged as a java.util resource bundle. The static contents table
 * pairs each string key with a text, and getContents hands that table to ListResourceBundle, which
 * builds its key lookup from it on first use. Keys made only of digits, and many of the "m" keys,
 * hold diagnostic texts with {0}-style argument slots, while the other "m" keys hold indented
 * usage-help lines. The class keeps no other state, and any call order is driven by ResourceBundle
 * itself.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _tr locale suffix on the bundle's base name, so
 * renaming it would stop Turkish lookups from reaching it. Because it extends ListResourceBundle,
 * only getContents has to be supplied here. Key lookup, key enumeration and fallback to a parent
 * bundle for keys absent here come from the superclass. A key found in no bundle of the chain
 * makes getString throw MissingResourceException.
 */
public class JPubMessagesText_tr extends ListResourceBundle
{
    /**
     * getBundle creates the bundle reflectively through a public no-argument constructor, so
     * making this constructor non-public or giving it parameters would make loading fail. It does
     * no work because all data lives in the static table.
     */
    public JPubMessagesText_tr() { }

    /**
     * ListResourceBundle calls this when a key is first needed and copies the pairs into its own
     * map, so later lookups do not rescan the array.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance and every caller
        // sees one table, and a change made to it before the superclass first reads it would alter
        // what lookups return. When loading, the superclass reads element 0 of each row as a
        // String key and element 1 as the value, and it rejects a null key or value with a
        // NullPointerException.
        return contents;
    }

    /**
     * Values with {0}, {1} and so on are MessageFormat patterns for callers to fill in. A brace
     * wrapped in single quotes, as in key 155, comes out as a literal brace, so formatting that
     * entry with the argument empno yields :{empno} in the text. Usage-help values start with
     * three spaces for alignment, and several contain \n, so one value may print as more than one
     * line. Every key in the table is unique, but m1173 to m1175 share identical text. A repeated
     * key would leave only one of its values reachable.
     */
    static final Object[][] contents = new Object[][]
    { 
      { "105",                 "HATA: Desteklenmeyen bir t\u00fcr kulland\u0131\u011f\u0131ndan \"{0}\" y\u00f6ntemi olu\u015fturulmad\u0131"     }, 
      { "107",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -methods={0}"                     }, 
      { "108",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -case={0}"                         }, 
      { "109",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -implements={0}"                  }, 
      { "110",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -mapping={0}"                      }, 
      { "112",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -numbertypes={0}"                 }, 
      { "113",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -lobtypes={0}"                     }, 
      { "114",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -builtintypes={0}"                 }, 
      { "117",                 "HATA: \"-methods=true\" belirtilmedi\u011finden {0} paketi i\u00e7in hi\u00e7bir \u015fey olu\u015fturulmad\u0131"           }, 
      { "119",                 "HATA: Ge\u00e7ersiz se\u00e7enek: -usertypes={0}"                    }, 
      { "121",                 "HATA: \"{0}\" Properties dosyas\u0131 okunam\u0131yor"              }, 
      { "122",                 "UYARI: Ta\u015f\u0131namayabilen SQLData s\u0131n\u0131flar\u0131n\u0131 istediniz"               }, 
      { "126",                 "DAH\u0130L\u0130 HATA: {0} t\u00fcr\u00fcnde y\u00f6ntem dizini e\u015fle\u015fmemesi.  Beklenen y\u00f6ntemler: {1} , Bulunan y\u00f6ntemler: {2}" }, 
      { "130",                 "HATA: Dizi \u00f6\u011fe t\u00fcr\u00fc {0} desteklenmiyor"    }, 
      { "131",                 "SQLException: {0}. {1} JDBC s\u00fcr\u00fcc\u00fcs\u00fc olarak kaydedilirken olu\u015ftu" }, 
      { "132",                 "{0} JDBC s\u00fcr\u00fcc\u00fcs\u00fc olarak kaydedilemiyor"                        }, 
      { "150",                 "-compatible i\u00e7in ge\u00e7ersiz de\u011fer: {0}. Bu de\u011fer, ORAData veya CustomDatum olmal\u0131d\u0131r."         },
      { "151",                 "-access i\u00e7in ge\u00e7ersiz de\u011fer: {0}. Bu de\u011fer public, protected veya package olmal\u0131d\u0131r."     },
      { "152",                 "Uyar\u0131: oracle.sql.ORAData aray\u00fcz\u00fc bu JDBC s\u00fcr\u00fcc\u00fcs\u00fc taraf\u0131ndan desteklenmiyor.  Bunun yerine oracle.sql.CustomDatum kullan\u0131lacak. Gelecekte bu mesaj\u0131 almak istemiyorsan\u0131z -compatible'=CustomDatum se\u00e7ene\u011fini kullan\u0131n." },
      { "153",                 "-context i\u00e7in ge\u00e7ersiz de\u011fer: {0}. Bu de\u011fer generated veya DefaultContext olmal\u0131." },
      { "154",                 "-gensubclass i\u00e7in ge\u00e7ersiz de\u011fer: {0}. Bu true, false, force veya call-super olarak ayarlanmal\u0131." },
      { "155",                 "Parametre belirtimi i\u00e7in ge\u00e7ersiz format :'{'{0}'}'. Kullan\u0131lacak format: '{'<parametre ad\u0131> <SQL t\u00fcr\u00fc ad\u0131>'}', \u00f6rn., :'{'empno NUMBER'}'. " },
   
      { "m1092", "   type-spec bir ile \u00fc\u00e7 aras\u0131nda iki nokta ile ayr\u0131lm\u0131\u015f addan olu\u015fur." },
      { "m1093", "   \u0130lk ad, \u00e7evrilecek SQL t\u00fcr\u00fcd\u00fcr." },
      { "m1094", "   \u0130ste\u011fe ba\u011fl\u0131 ikinci ad, ilgili Java s\u0131n\u0131f\u0131d\u0131r." },
      { "m1095", "   \u0130ste\u011fe ba\u011fl\u0131 \u00fc\u00e7\u00fcnc\u00fc ad, ikinci addan farkl\u0131ysa Jpub" },
      { "m1096", "   taraf\u0131ndan olu\u015fturulan s\u0131n\u0131ft\u0131r." },
      { "m1097", "   \u00d6rnegin:" },
      { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
      { "m1099", "   -encoding=<-input dosyas\u0131n\u0131n ve olu\u015fturulmu\u015f dosyalar\u0131n Java kodlamas\u0131>" },
      { "m1101", "\u00c7a\u011f\u0131rma:" },
      { "m1102", "   jpub <se\u00e7enekler>" },
      { "m1103", "Jpub a\u015fa\u011f\u0131daki SQL varl\u0131klar\u0131 i\u00e7in Java veya SQLJ kaynak kodu olu\u015fturur:" },
      { "m1104", "   nesne t\u00fcrleri, koleksiyon t\u00fcrleri ve paketler." },
      { "m1105", "   Jpub taraf\u0131ndan i\u015flenecek t\u00fcrler ve paketler -input dosyas\u0131nda listelenebilir" },
      { "m1106", "A\u015fa\u011f\u0131daki se\u00e7enek gereklidir: " },
      { "m1107", "   -props=<se\u00e7eneklerin y\u00fcklenece\u011fi nitelikler dosyas\u0131>" },
      { "m1108", "   -driver=<JDBC-Driver>" },
      { "m1109", "   -input=<girdi dosyas\u0131>" },
      { "m1110", "   -sql=<sql varl\u0131k listesi>" },
      { "m1111", "Di\u011fer se\u00e7enekler:" },
      { "m1112", "   -case=mixed|same|lower|upper" },
      { "m1113", "   -errors=<hata \u00e7\u0131kt\u0131 dosyas\u0131>" },
      { "m1114", "   -implements=customdatum|sqldata" },
      { "m1115", "    (olu\u015fturulan s\u0131n\u0131flar\u0131n oracle.sql.CustomDatum veya java.sql.SQLData uygulamas\u0131)" },
      { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },
      { "m1117", "   -dir=<olu\u015fturulmu\u015f Java dosyalar\u0131 temel dizini>" },
      { "m1118", "   -outtypes=<outtype dosyas\u0131>" },
      { "m1119", "   -package=<paket ad\u0131>" },
      { "m1120", "   -omit_schema_names" },
      { "m1121", "   -url=<JDBC-URL>" },
      { "m1122", "   -user=<kullan\u0131c\u0131 ad\u0131>/<parola>" },
      { "m1123", "   -input dosyas\u0131n\u0131n i\u00e7eri\u011fi a\u015fa\u011f\u0131daki kadar basit olabilir:" },
      { "m1124", "      SQL Ki\u015fi" },
      { "m1125", "      SQL \u00c7al\u0131\u015fan" },
      { "m1126", "   JPub taraf\u0131ndan i\u015flenecek t\u00fcrler ve paketler, -sql se\u00e7ene\u011fi kullan\u0131larak da listelenebilir" },
      { "m1127", "   \u00d6rne\u011fin, -sql=a,b:c,d:e:f \u015fu -input dosya giri\u015flerine e\u015fde\u011ferdir:" },
      { "m1128", "      SQL a" },
      { "m1129", "      SQL b AS c" },
      { "m1130", "      SQL d GENERATE e AS f" },
      { "m1131", "      (\u00f6nde\u011fer: oracle.jdbc.OracleDriver)" },
      { "m1132", "      (\u00f6nde\u011fer: jdbc:oracle:oci8:@)" },
      { "m1133", "   -methods=none|named|all|overload|unique[,overload|unique] \n      (\u00f6nde\u011fer: all,overload)" },
      { "m1134", "   -builtintypes=jdbc|oracle" },
      { "m1135", "   -lobtypes=oracle|jdbc" },
      { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
      { "m1137", "   -usertypes=oracle|jdbc" },
      { "m1138", "   A\u015fa\u011f\u0131daki se\u00e7enekler SQL kullan\u0131c\u0131 tan\u0131ml\u0131, say\u0131sal, i\u015fk t\u00fcrlerini ve" },
      { "m1139", "   di\u011fer t\u00fcrleri g\u00f6stermek i\u00e7in olu\u015fturulan Java t\u00fcrlerini belirler:" },

      { "m1150", "   -compatible=ORAData|CustomDatum" }, 
      { "m1151", "   -access=public|protected|package" },
      { "m1152", "   -context=generated|DefaultContext" },
      { "m1153",         "J2T-126, HATA: T\u00fcr e\u015fleme giri\u015fi \"{0}:{1}\" ge\u00e7ersiz. Giri\u015f \u015fu bi\u00e7imde olmal\u0131d\u0131r:\n" + 
                         "   \"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\"" },    
      { "m1154",         "HATA: {0} kullan\u0131c\u0131 alt s\u0131n\u0131f\u0131 i\u00e7in istek. Kullan\u0131c\u0131, koleksiyon t\u00fcrlerini de\u011fi\u015ftiremez." }, 
      { "m1155",           "   -addtypemap=<sql opaque type>:<java wrapper class>" },
      { "m1156",           "   -addtypemap=<plsql type>:<java>:<sql type>:<sql2plsql>:<plsql2sql>" },
      { "m1157", "   -plsqlmap=true|false|always" + "   - PL/SQL sar\u0131c\u0131lar\u0131n\u0131n \u00fcretimini kontrol eder" },
      { "m1158", "   -plsqlfile=<PL/SQL sarma dizesi>[,<PL/SQL sarma b\u0131rakma dizesi>]" },
      { "m1159", "   -plsqlpackage=<olu\u015fturulan PL/SQL kodu paketi>" },
      { "m1159a", "   -proxyclasses=<.jar dosyalar\u0131 veya s\u0131n\u0131f adlar\u0131>" + " - PL/SQL proxy kodu \u00fcretir" },
      { "m1159b", "   -proxyclasses@server=<Java paketi veya s\u0131n\u0131f adlar\u0131>" + " - proxy sunucusu kodu" },
      { "m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload] "+ " - proxy kod se\u00e7enekleri" },
      { "m1159d", "   -java=<Java paketi veya s\u0131n\u0131f adlar\u0131>" +
                  " - veritaban\u0131ndan Java'y\u0131 yerel olarak \u00e7a\u011f\u0131ran sar\u0131c\u0131y\u0131 \u00fcretir" },
       { "m1159e", "   -proxywsdl=<url> - WSDL dok\u00fcman\u0131ndan java istemci kodu ve PL/SQL proxy kodu olu\u015fturur"},   
      { "m1160",           "J2T-118, UYARI: Y\u00f6ntem bulunamad\u0131\u011f\u0131ndan {0} paketi i\u00e7in herhangi bir \u015fey olu\u015fturulmad\u0131" },
      { "m1161",           "L\u00fctfen JDBC ortam\u0131n\u0131z\u0131 denetleyin. JPublisher, oracle.sql.REF::getConnection() imzas\u0131n\u0131 belirleyemiyor" },
      { "m1162", "J2T-138, NOT: PL/SQL paketi {0}, {1} dosyas\u0131na yaz\u0131ld\u0131. B\u0131rak\u0131lan dize {2} dosyas\u0131na yaz\u0131ld\u0131" },
      { "m1163", "J2T-139, HATA: PL/SQL paketi {0}, {1} \u00fczerine veya b\u0131rak\u0131lan dizesi {2} i\u00e7ine yaz\u0131lam\u0131yor: {3}" },
      { "m1164",           "Ayarlar bulunam\u0131yor - t\u00fcr, JPublisher'da desteklenmiyor." },
      { "m1165",           "Neden bahsetti\u011fini bilmiyorum!"},
      { "m1166", "-- A\u015fa\u011f\u0131daki paketi {0} alt\u0131na y\u00fckle \n" },
      { "m1167",           "Uyar\u0131: {0} {1} t\u00fcr\u00fc belirlenemiyor. SYS.SQLJUTL y\u00fcklemeniz gerekiyor. Veritaban\u0131ndan gelen sonu\u00e7: {2}" },
      { "m1168",           "Uyar\u0131: {0} {1} t\u00fcr\u00fc belirlenemiyor. Olu\u015fan hata: {2}" }, 
      { "m1169",           "J2T-144, HATA: SQLJ Nesne t\u00fcr\u00fc {0}, ge\u00e7erli e\u015fleme ile kullan\u0131lamaz. Gerekli ayarlar:\n" +
                           "  {1} " },
      { "m1170",           "   -style=<stil nitelik dosyas\u0131>" },
      { "m1171",           "-Stil \u00f6zellik dosyas\u0131, tan\u0131ms\u0131z bir makroya ba\u015fvuruyor: {0}" },
      { "m1172",           "   -genpattern=<pattern_1>:<pattern_2>:<pattern_3>\n" +
                           "   Bu se\u00e7enek, -sql ile kullan\u0131l\u0131r. \u00d6rne\u011fin,\n" +
                           "     -sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n" +
                           "   kodu, EmployeeBase ve EmployeeImpl Java s\u0131n\u0131flar\u0131 ile Employee Java aray\u00fcz\u00fcn\u00fc \u00fcretir" },
      { "m1173", "{0} y\u00f6ntemi yay\u0131nlanmad\u0131. {1}" },
      { "m1174", "{0} y\u00f6ntemi yay\u0131nlanmad\u0131. {1}" },
      { "m1175", "{0} y\u00f6ntemi yay\u0131nlanmad\u0131. {1}" },
      { "m1176", "{0} t\u00fcr\u00fc i\u00e7in ayarlama y\u00f6ntemi yay\u0131nlanmad\u0131. {1}" },
      { "m1177", "{0} t\u00fcr\u00fc i\u00e7in alma y\u00f6ntemi yay\u0131nlanmad\u0131. {1}" },
      { "m1178", "   -outarguments=array|holder|return     (\u00f6nde\u011fer: array)"},
      { "m1179", "   OUT veya IN OUT parametreleri d\u00f6nd\u00fcrmek i\u00e7in kullan\u0131lacak Java t\u00fcrlerinin olu\u015fturulmas\u0131nda hata: {1}" },
      { "m1180", "T\u00fcr e\u015flemesi g\u00fcnl\u00fc\u011f\u00fc {0} dosyas\u0131na verilemiyor: {1}" },
      { "m1181", "   -typemaplog=<file-name>[+]\n      Belirtilen dosyay\u0131 t\u00fcr e\u015flemesi g\u00fcnl\u00fc\u011f\u00fc ile birlikte yarat\u0131r veya ekler (+ ile)" },
      };

}
