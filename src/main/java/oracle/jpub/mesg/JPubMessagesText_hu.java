/*
 * Supplies Hungarian texts for the JPub tool's error, warning and usage messages as a
 * java.util.ListResourceBundle, keyed by string IDs. The single static table holds key/value
 * pairs: numeric keys such as "105" carry diagnostics, and "m"-prefixed keys carry usage-help
 * lines and later messages. The ResourceBundle machinery calls getContents, reads the table into
 * its own lookup map, and then answers getString/getObject calls from that map. Placeholders such
 * as {0} in the values are filled in by whatever code formats a looked-up string.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when asked for the base name
 * oracle.jpub.mesg.JPubMessagesText with a Hungarian locale, because the class name ends in the
 * _hu suffix. Any key absent here is then looked up in the parent bundle chain, if one exists. The
 * public no-argument constructor that the compiler supplies is what getBundle uses to create the
 * instance.
 */
public class JPubMessagesText_hu extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, on the first key lookup, rather than on each lookup. It
   * copies every pair into a map keyed by the first element, so a later duplicate key would
   * overwrite an earlier one. A null key or value makes that load throw NullPointerException. Each
   * key in the table below appears once.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Callers therefore see the same
    // mutable array on every call, and editing it after the bundle has loaded its lookup map has
    // no effect on lookups already cached.
    return contents;
  }

  static final Object[][] contents = {
    {"105",    "HIBA: A(z) \"{0}\" met\u00F3dus gener\u00E1l\u00E1sa nem hajt\u00F3dott v\u00E9gre, mert a met\u00F3dus jelenleg "
               + "nem t\u00E1mogatott t\u00EDpust haszn\u00E1l."},

    {"107",    "HIBA: A -methods={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},
    {"108",    "HIBA: A -case={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},
    {"109",    "HIBA: Az -implements={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},
    {"110",    "HIBA: A -mapping={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},

    {"112",    "HIBA: A -numbertypes={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},
    {"113",    "HIBA: A -lobtypes={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},
    {"114",    "HIBA: A -builtintypes={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},

    {"117",    "HIBA: Nem hajt\u00F3dott v\u00E9gre gener\u00E1l\u00E1s a(z) {0} csomag sz\u00E1m\u00E1ra, mert a"
               + " \"-methods=true\" be\u00E1ll\u00EDt\u00E1s nem volt megadva."},

    {"119",    "HIBA: A -usertypes={0} be\u00E1ll\u00EDt\u00E1s \u00E9rv\u00E9nytelen."},

    {"121",    "HIBA: A(z)  \"{0}\" Tulajdons\u00E1gok f\u00E1jlt nem siker\u00FClt olvasni."},
    {"122",    "FIGYELEMEZTET\u00C9S: Esetleg nem hordozhat\u00F3 SQLData oszt\u00E1lyokat ig\u00E9nyelt."},

    {"126",    "BELS\u0150 HIBA: Met\u00F3dusindex-egyez\u00E9si hiba a(z) {0} t\u00EDpusn\u00E1l.  A sz\u00FCks\u00E9ges {1}"
               + " met\u00F3dus helyett {2} met\u00F3dus tal\u00E1lhat\u00F3."},

    {"130",    "HIBA: A(z) {0} t\u00F6mbelemt\u00EDpus nem t\u00E1mogatott."},

    {"131",    "SQLKiv\u00E9tel: {0} {1} JDBC illeszt\u0151programk\u00E9nt t\u00F6rt\u00E9n\u0151 regisztr\u00E1l\u00E1sakor"},
    {"132",    "{0} nem regisztr\u00E1lhat\u00F3 JDBC illeszt\u0151programk\u00E9nt."},

    {"150",    "\u00C9rv\u00E9nytelen \u00E9rt\u00E9k a -compatible param\u00E9ter sz\u00E1m\u00E1ra: {0}. Az \u00E9rt\u00E9k"
               + " ORAData vagy CustomDatum lehet."},
    {"151",    "\u00C9rv\u00E9nytelen \u00E9rt\u00E9k az -access param\u00E9ter sz\u00E1m\u00E1ra: {0}. Az \u00E9rt\u00E9k public"
               + " (ny\u00EDlv\u00E1nos), protected (v\u00E9dett) vagy package (csomag) lehet."},
    {"152",    "Figyelmeztet\u00E9s: Az oracle.sql.ORAData csatol\u00F3fel\u00FCletet nem t\u00E1mogatja ez a JDBC"
               + " illeszt\u0151program. Helyette lek\u00E9pz\u00E9s t\u00F6rt\u00E9nik az oracle.sql.CustomDatum csatol\u00F3fel\u00FCletre."
               + " Haszn\u00E1lja a -compatible=CustomDatum param\u00E9ter\u00E9rt\u00E9ket, ha a legk\u00F6zelebb"
               + " el akarja ker\u00FClni az \u00FCzenet megjelen\u00E9s\u00E9t."},

    {"153",    "\u00C9rv\u00E9nytelen \u00E9rt\u00E9k a -context param\u00E9ter sz\u00E1m\u00E1ra: {0}. Az \u00E9rt\u00E9k"
               + " generated (gener\u00E1lt) vagy DefaultContext lehet."},

    { "154",   "\u00C9rv\u00E9nytelen \u00E9rt\u00E9k a  -gensubclass pararm\u00E9ter sz\u00E1m\u00E1ra: {0}. Az \u00E9rt\u00E9k"
               + " true, false, force, vagy call-super lehet."},

    { "155",   "Rossz param\u00E9ter-megad\u00E1si form\u00E1tum: :\"{0}\". A haszn\u00E1land\u00F3 form\u00E1tum :'{'<param\u00E9ter neve> <SQL-t\u00EDpus neve>'}',"
               + " p\u00E9ld\u00E1ul: :'{'empno NUMBER'}'."},

    { "m1092",  "   A t\u00EDpusspecifik\u00E1ci\u00F3nak egyt\u0151l h\u00E1romig terjed\u0151 sz\u00E1m\u00FA, kett\u0151sponttal elv\u00E1lasztott n\u00E9vb\u0151l kell \u00E1llnia." },
    { "m1093",  "   Az els\u0151 n\u00E9v a leford\u00EDtand\u00F3 SQL-t\u00EDpus." },
    { "m1094",  "   A nem k\u00F6telez\u0151 m\u00E1sodik n\u00E9v a hozz\u00E1 tartoz\u00F3 Java-oszt\u00E1ly." },
    { "m1095",  "   A nem k\u00F6telez\u0151 harmadik n\u00E9v a JPub \u00E1ltal gener\u00E1lt oszt\u00E1ly," },
    { "m1096",  "   ha az nem egyezik meg a m\u00E1sodik n\u00E9vvel." },
    { "m1097",  "   P\u00E9ld\u00E1ul:" },
    { "m1098",  "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
    { "m1099",  "   -encoding=<az -input f\u00E1jl \u00E9s a gener\u00E1lt f\u00E1jlok Java-k\u00F3dol\u00E1sa>" },
    { "m1101",  "Megh\u00EDv\u00E1s:" },
    { "m1102",  "   jpub <be\u00E1ll\u00EDt\u00E1sok>" },
    { "m1103",  "A JPub a k\u00F6vetkez\u0151 SQL-entit\u00E1sokhoz gener\u00E1l Java- vagy SQLJ-forr\u00E1sk\u00F3dot:" },
    { "m1104",  "   objektumt\u00EDpusok, gy\u0171jtem\u00E9nyt\u00EDpusok \u00E9s csomagok." },
    { "m1105",  "   A JPub \u00E1ltal feldolgozand\u00F3 t\u00EDpusok \u00E9s csomagok az -input f\u00E1jlban adhat\u00F3k meg." },
    { "m1106",  "A k\u00F6vetkez\u0151 be\u00E1ll\u00EDt\u00E1st k\u00F6telez\u0151 megadni: " },
    { "m1107",  "   -props=<a be\u00E1ll\u00EDt\u00E1sokat tartalmaz\u00F3 tulajdons\u00E1gf\u00E1jl>" },
    { "m1108",  "   -driver=<JDBC-illeszt\u0151program>" },
    { "m1109",  "   -input=<bemeneti f\u00E1jl>" },
    { "m1110",  "   -sql=<sql-entit\u00E1slista>" },
    { "m1111",  "Egy\u00E9b be\u00E1ll\u00EDt\u00E1sok:" },
    { "m1112",  "   -case=mixed|same|lower|upper" },
    { "m1113",  "   -errors=<kimeneti hibaf\u00E1jl>" },
    { "m1114",  "   -implements=customdatum|sqldata" },
    { "m1115",  "    (a gener\u00E1lt oszt\u00E1lyok megval\u00F3s\u00EDtj\u00E1k-e az oracle.sql.CustomDatumot vagy a java.sql.SQLData-t)" },
    { "m1116",  "   -mapping=objectjdbc|oracle|jdbc" },
    { "m1117",  "   -dir=<a gener\u00E1lt Java-f\u00E1jlok alapk\u00F6nyvt\u00E1ra>" },
    { "m1118",  "   -outtypes=<kimeneti f\u00E1jl t\u00EDpusa>" },
    { "m1119",  "   -package=<csomagn\u00E9v>" },
    { "m1120",  "   -omit_schema_names" },
    { "m1121",  "   -url=<JDBC-URL>" },
    { "m1122",  "   -user=<felhaszn\u00E1l\u00F3n\u00E9v>/<jelsz\u00F3>" },
    { "m1123",  "   Az -input f\u00E1jl tartalma olyan egyszer\u0171 is lehet, mint az al\u00E1bbi:" },
    { "m1124",  "      SQL-szem\u00E9ly" },
    { "m1125",  "      SQL-alkalmazott" },
    { "m1126",  "   A JPub \u00E1ltal feldolgozand\u00F3 t\u00EDpusok \u00E9s csomagok az -sql be\u00E1ll\u00EDt\u00E1ssal is list\u00E1zhat\u00F3k." },
    { "m1127",  "   P\u00E9ld\u00E1ul az -sql=a,b:c,d:e:f megegyezik a -input f\u00E1jl bejegyz\u00E9seivel:" },
    { "m1128",  "      SQL a" },
    { "m1129",  "      SQL b AS c" },
    { "m1130",  "      SQL d GENERATE e AS f" },
    { "m1131",  "      (alap\u00E9rtelmez\u00E9s: oracle.jdbc.OracleDriver)" },
    { "m1132",  "      (alap\u00E9rtelmez\u00E9s: jdbc:oracle:oci8:@)" },
    { "m1133",  "   -methods=none|named|all|overload|unique[,overload|unique] \n"
            +   "      (alap\u00E9rtelmez\u00E9s: all,overload)" },
    { "m1134",  "   -builtintypes=jdbc|oracle" },
    { "m1135",  "   -lobtypes=oracle|jdbc" },
    { "m1136",  "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137",  "   -usertypes=oracle|jdbc" },
    { "m1138",  "   A k\u00F6vetkez\u0151 be\u00E1ll\u00EDt\u00E1sok azt hat\u00E1rozz\u00E1k meg, hogy melyik Java-t\u00EDpusok j\u00F6nnek l\u00E9tre." },
    { "m1139",  "   felhaszn\u00E1l\u00F3 \u00E1ltal defini\u00E1lt SQL-, numerikus, lob- \u00E9s egy\u00E9b t\u00EDpusok megjelen\u00EDt\u00E9s\u00E9hez:" },
    { "m1150",  "   -compatible=ORAData|CustomDatum" },
    { "m1151",  "   -access=public|protected|package" },
    { "m1152",  "   -context=generated|DefaultContext" },
    { "m1153",  "J2T-126, HIBA: A(z) \"{0}:{1}\" t\u00EDpuslek\u00E9pez\u00E9si bejegyz\u00E9s \u00E9rv\u00E9nytelen. \u00C9rv\u00E9nyes form\u00E1tuma:\n"
            +   "   \"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\"" },
    { "m1154",  "HIBA: {0} felhaszn\u00E1l\u00F3i aloszt\u00E1lyra vonatkoz\u00F3 k\u00E9relem. A felhaszn\u00E1l\u00F3k nem"
            +   " b\u00EDr\u00E1lhatj\u00E1k fel\u00FCl a gy\u0171jtem\u00E9nyt\u00EDpusokat." },
    { "m1155",  "   -addtypemap=<sql \u00E1tl\u00E1tszatlan t\u00EDpus>:<java csomagol\u00F3oszt\u00E1ly>" },
    { "m1156",  "   -addtypemap=<plsql-t\u00EDpus>:<java>:<sql-t\u00EDpus>:<sql2plsql>:<plsql2sql>" },
    { "m1157",  "   -plsqlmap=true|false|always   - PL/SQL-csomagol\u00F3k l\u00E9trehoz\u00E1s\u00E1nak szab\u00E1lyoz\u00E1sa" },
    { "m1158",  "   -plsqlfile=<PL/SQL-csomagol\u00F3 parancsf\u00E1jl>[,<PL/SQL-csomagol\u00F3 t\u00F6rl\u00E9si parancsf\u00E1jlja>]" },
    { "m1159",  "   -plsqlpackage=<a l\u00E9trehozott PL/SQL-k\u00F3dot tartalmaz\u00F3 csomag>" },
    { "m1159a", "   -proxyclasses=<.jar-f\u00E1jlok vagy oszt\u00E1lynevek> - PL/SQL-proxyk\u00F3d gener\u00E1l\u00E1sa" },
    { "m1159b", "   -proxyclasses@server=<Java-csomag vagy oszt\u00E1lynevek> - proxykiszolg\u00E1l\u00F3-k\u00F3d" },
    { "m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload]  - proxyk\u00F3d-be\u00E1ll\u00EDt\u00E1sok" },
    { "m1159d", "   -java=<Java-csomag vagy oszt\u00E1lynevek> - csomagol\u00F3t gener\u00E1l a Java DB-b\u0151l val\u00F3 h\u00EDv\u00E1s\u00E1hoz" },
    { "m1159e", "   -proxywsdl=<url> - a WSDL-dokumentumb\u00F3l java-kliensk\u00F3dot \u00E9s PL/SQL-proxyk\u00F3dot gener\u00E1l" },
    { "m1160",  "J2T-118, FIGYELMEZTET\u00C9S: A(z) {0} csomagb\u00F3l nem t\u00F6rt\u00E9nt l\u00E9trehoz\u00E1s, mert nem tal\u00E1lhat\u00F3 met\u00F3dus." },
    { "m1161",  "Ellen\u0151rizze a JDBC-k\u00F6rnyezetet. A JPublisher nem tudja meghat\u00E1rozni a k\u00F6vetkez\u0151 al\u00E1\u00EDr\u00E1s\u00E1t: oracle.sql.REF::getConnection()" },
    { "m1162",  "J2T-138, Megjegyz\u00E9s: A program ki\u00EDrta a(z) {0} PL/SQL-csomagot a(z) {1} f\u00E1jlba. A t\u00F6rl\u00E9si parancsf\u00E1jlt pedig a(z) {2} f\u00E1jlba." },
    { "m1163",  "J2T-139, Hiba: Nem siker\u00FClt a(z) {0} PL/SQL-csomag ki\u00EDr\u00E1sa a(z) {1} f\u00E1jlba, vagy a t\u00F6rl\u00E9si parancsf\u00E1jlj\u00E1nak ki\u00EDr\u00E1sa a(z) {2} f\u00E1jlba: {3}" },
    { "m1164",  "A be\u00E1ll\u00EDt\u00E1sok nem haszn\u00E1lhat\u00F3k - a JPublisher nem t\u00E1mogatja ezt a t\u00EDpust." },
    { "m1165",  "Nem tudom, mir\u0151l besz\u00E9l!" },
    { "m1166",  "-- A k\u00F6vetkez\u0151 csomag telep\u00EDt\u00E9se erre a helyre: {0} \n" },
    { "m1167",  "Figyelmeztet\u00E9s: {0} {1} t\u00EDpusa nem hat\u00E1rozhat\u00F3 meg." +
                " Val\u00F3sz\u00EDn\u0171leg telep\u00EDtenie kell a k\u00F6vetkez\u0151t: SYS.SQLJUTL. Az adatb\u00E1zis \u00E1ltal visszaadott \u00E9rt\u00E9k: {2}" },
    { "m1168",  "Figyelmeztet\u00E9s: {0} {1} t\u00EDpusa ne hat\u00E1rozhat\u00F3 meg." +
                " A k\u00F6vetkez\u0151 hiba t\u00F6rt\u00E9nt: {2}" },
    { "m1169",  "J2T-144, HIBA: A(z) {0} SQLJ-objektumt\u00EDpus nem haszn\u00E1lhat\u00F3 az aktu\u00E1lis lek\u00E9pez\u00E9ssel egy\u00FCtt." +
                " Az al\u00E1bbi be\u00E1ll\u00EDt\u00E1sok sz\u00FCks\u00E9gesek hozz\u00E1:\n  {1} " },
    { "m1170",  "   -style=<st\u00EDlustulajdons\u00E1g-f\u00E1jl>" },
    { "m1171",  "A -st\u00EDlustulajdons\u00E1g-f\u00E1jl egy nem defini\u00E1lt makr\u00F3ra hivatkozik: {0}" },
    { "m1172",  "   -genpattern=<pattern_1>:<pattern_2>:<pattern_3>\n   Az -sql opci\u00F3val egy\u00FCtt haszn\u00E1lhat\u00F3. Ez az utas\u00EDt\u00E1s\n     "
                + "-sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n "
                + "  p\u00E9ld\u00E1ul l\u00E9trehozza az EmployeeBase \u00E9s az EmployeeImpl Java-oszt\u00E1lyt, tov\u00E1bb\u00E1 az Employee Java-illeszt\u0151fel\u00FCletet." },
    { "m1173",  "A(z) {0} met\u00F3dus nincs meghirdetve: {1}" },
    { "m1174",  "A(z) {0} met\u00F3dus nincs meghirdetve: {1}" },
    { "m1175",  "A(z) {0} met\u00F3dus nincs meghirdetve: {1}" },
    { "m1176",  "{0} t\u00EDpus \u00E9rt\u00E9kad\u00F3 met\u00F3dusa nincs meghirdetve: {1}" },
    { "m1177",  "{0} t\u00EDpus \u00E9rt\u00E9kbeolvas\u00F3 met\u00F3dusa nincs meghirdetve: {1}" },
    { "m1178",  "   -outarguments=array|holder|return     (alap\u00E9rtelmez\u00E9s: array)" },
    { "m1179",  "Hiba t\u00F6rt\u00E9nt az OUT vagy IN OUT param\u00E9terekhez l\u00E9trehozott Java-t\u00EDpusok gener\u00E1l\u00E1sakor: {1}" },
    { "m1180",  "Nem lehet ki\u00EDrni a t\u00EDpuslek\u00E9pez\u00E9si napl\u00F3t a(z) {0} f\u00E1jlba: {1}" },
    { "m1181",  "   -typemaplog=<f\u00E1jln\u00E9v>[+]\n      T\u00EDpuslek\u00E9pez\u00E9si napl\u00F3k\u00E9nt l\u00E9trehozza vagy b\u0151v\u00EDti (a + opci\u00F3val) a megadott f\u00E1jlt." },

  };
}
