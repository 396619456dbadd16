/*
 * Supplies the Danish text for the JPub error, warning and usage messages. It is a
 * ListResourceBundle whose single table pairs each string key with a string.
 * ResourceBundle.getBundle picks this class for a Danish locale by its _da suffix. It then calls
 * getContents once, when a key is first requested, and answers later lookups from the map built
 * from that table. Numeric keys hold error and warning texts, and "m"-prefixed keys hold usage
 * lines and further messages. A key missing from this table is sought in the parent bundle, and
 * getString throws MissingResourceException when no bundle in the chain holds it.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, here the implicit default one.
 * ResourceBundle creates the bundle reflectively from the class name, which is the base name plus
 * "_da". If the class were renamed, Danish locales would quietly receive the next bundle in the
 * fallback chain instead.
 */
public class JPubMessagesText_da extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads index 0 of
   * each row as a String key and index 1 as the value. A non-String key makes the first lookup
   * fail with ClassCastException, and a null key or value makes it fail with NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    { "105", "FEJL: Metode \"{0}\" blev ikke genereret, da den bruger en type, der ikke underst\u00f8ttes p.t." },

    { "107", "FEJL: Valg -methods={0} er ugyldigt" },
    { "108", "FEJL: Valg -case={0} er ugyldigt" },
    { "109", "FEJL: Valg -implements={0} er ugyldigt" },
    { "110", "FEJL: Valg -mapping={0} er ugyldigt" },
    { "112", "FEJL: Valg -numbertypes={0} er ugyldigt" },
    { "113", "FEJL: Valg -lobtypes={0} er ugyldigt" },
    { "114", "FEJL: Valg -builtintypes={0} er ugyldigt" },
    { "117", "FEJL: Intet blev genereret for pakke {0}, da \"-methods=true\" ikke var angivet" },
    { "119", "FEJL: Valg -usertypes={0} er ugyldigt" },
    { "121", "FEJL: Kan ikke l\u00e6se egenskabsfil \"{0}\"" },
    { "122", "ADVARSEL: Du anmodede om SQLData-klasser, der muligvis ikke kan flyttes" },
    { "126", "INTERN FEJL: Metodeindekser for type {0} matcher ikke. Forventede {1} metoder, men fandt {2} metoder" },
    { "130", "FEJL: Array-elementtype {0} underst\u00f8ttes ikke" },
    { "131", "SQLException: {0} under registrering af {1} som JDBC-driver" },
    { "132", "Kan ikke registrere {0} som JDBC-driver" },
    { "150", "Ugyldig v\u00e6rdi for -compatible: {0}. Den skal s\u00e6ttes til ORAData eller CustomDatum." },
    { "151", "Ugyldig v\u00e6rdi for -access: {0}. Den skal s\u00e6ttes til public, protected eller package." },
    { "152", "Advarsel: oracle.sql.ORAData-gr\u00e6nsefladen underst\u00f8ttes ikke af denne JDBC-driver. Mapper til oracle.sql.CustomDatum i stedet for. Brug -compatible=CustomDatum for at undg\u00e5 denne meddelelse fremover." },
    { "153", "Ugyldig v\u00e6rdi for -context: {0}. Den skal s\u00e6ttes til generated eller DefaultContext." },
    { "154", "Ugyldig v\u00e6rdi for -gensubclass: {0}. Den skal s\u00e6ttes til true, false, force eller call-super."},

    { "155", "Forkert format for parameterspecifikation: :'{'{0}'}'. Brug formatet:'{'<parameternavn> <SQL-type-navn>'}', f.eks., :'{'empno NUMBER'}'. " },

    { "m1092", "   En typeangivelse best\u00e5r af et til tre kolonseparerede navne." },
    { "m1093", "   Det f\u00f8rste navn, der skal overs\u00e6ttes, er SQL-typen." },
    { "m1094", "   Det andet navn, som er valgfrit, er den tilsvarende Java-klasse." },
    { "m1095", "   Det tredje navn, som er valgfrit, er den klasse, der genereres af JPub," },
    { "m1096", "   hvis det er forskelligt fra det andet navn." },
    { "m1097", "   For eksempel:" },
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
    { "m1099", "   -encoding=<Java-kodning af -inputfil og genererede filer>" },

    { "m1101", "Kald:" },
    { "m1102", "   jpub <valg>" },
    { "m1103", "JPub genererer Java- eller SQLJ-kildekode for f\u00f8lgende SQL-entiteter:" },
    { "m1104", "   objekttyper, samlingstyper og pakker." },
    { "m1105", "   Typer og pakker, der skal behandles af JPub, kan vises i -inputfilen" },
    { "m1106", "F\u00f8lgende valg er p\u00e5kr\u00e6vet: " },
    { "m1107", "   -props=<egenskabsfil, som valg skal indl\u00e6ses fra>" },
    { "m1108", "   -driver=<JDBC-driver>" },
    { "m1109", "   -input=<inputfil>" },
    { "m1110", "   -sql=<sql-entitetsliste>" },
    { "m1111", "\u00d8vrige valg:" },
    { "m1112", "   -case=mixed|same|lower|upper" },
    { "m1113", "   -errors=<fejl-output-fil>" },
    { "m1114", "   -implements=customdatum|sqldata" },
    { "m1115", "    (om genererede klasser implementerer oracle.sql.CustomDatum eller java.sql.SQLData)" },
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },
    { "m1117", "   -dir=<basiskatalog for genererede Java-filer>" },
    { "m1118", "   -outtypes=<outtype-fil>" },
    { "m1119", "   -package=<pakkenavn>" },
    { "m1120", "   -omit_schema_names" },
    { "m1121", "   -url=<JDBC-URL>" },
    { "m1122", "   -user=<brugernavn>/<adgangskode>" },
    { "m1123", "   Indholdet af -inputfilen kan v\u00e6re s\u00e5 simpelt som:" },
    { "m1124", "      SQL-person" },
    { "m1125", "      SQL-medarbejder" },
    { "m1126", "   Typer og pakker, der skal behandles af JPub, kan ogs\u00e5 vises ved hj\u00e6lp af -sql-valget" },
    { "m1127", "   For eksempel: -sql=a,b:c,d:e:f svarer til filangivelserne for -input:" },
    { "m1128", "      SQL a" },
    { "m1129", "      SQL b AS c" },
    { "m1130", "      SQL d GENERATE e AS f" },
    { "m1131", "      (standard: oracle.jdbc.OracleDriver)" },
    { "m1132", "      (standard: jdbc:oracle:oci8:@)" },
    { "m1133", "   -methods=none|named|all|overload|unique[,overload|unique] \n      (standard: all,overload)" },
    { "m1134", "   -builtintypes=jdbc|oracle" },
    { "m1135", "   -lobtypes=oracle|jdbc" },
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137", "   -usertypes=oracle|jdbc" },
    { "m1138", "   De f\u00f8lgende valgmuligheder bestemmer, hvilke Java-typer der genereres" },
    { "m1139", "   for at repr\u00e6sentere SQL-brugerdefinerede typer, numeriske typer, lob-typer og andre typer:" },
    { "m1150", "   -compatible=ORAData|CustomDatum" },
    { "m1151", "   -access=public|protected|package" },
    { "m1152", "   -context=generated|DefaultContext" },

    { "m1153", "J2T-126, FEJL: Type-map-indtastningen \"{0}:{1}\" er ikke gyldig. Den skal have formen:\n   \"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\"" },
    { "m1154", "FEJL: Anmodning om brugerunderklassen {0}. Samlingstyper m\u00e5 ikke v\u00e6re brugertilsidesat." },
    { "m1155", "   -addtypemap=<uigennemsigtig sql-type>:<java-wrapper-klasse>" },
    { "m1156", "   -addtypemap=<plsql-type>:<java>:<sql-type>:<sql2plsql>:<plsql2sql>" },
    { "m1157", "   -plsqlmap=true|false|always   - styr generering af PL/SQL-wrappers" },
    { "m1158", "   -plsqlfile=<PL/SQL-wrapper-script>[,<dropping-script for PL/SQL-wrapper>]" },
    { "m1159", "   -plsqlpackage=<pakke til genereret PL/SQL-kode>" },
    { "m1159a", "   -proxyclasses=<.jar-filer eller klassenavne> - gener\u00e9r PL/SQL-proxy-kode" },
    { "m1159b", "   -proxyclasses@server=<Java-pakke eller klassenavne> - proxy-server-kode" },
    { "m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload]  - proxy-kode-valg" },
    { "m1159d", "   -java=<Java-pakke eller klassenavne> - gener\u00e9r wrapper for at kalde Java lokalt i DB" },
    { "m1159e", "   -proxywsdl=<url> - gener\u00e9r java-klient-kode og PL/SQL-proxy-kode fra WSDL-dokument" },

    { "m1160", "J2T-118, ADVARSEL: Intet blev genereret for pakken {0}, da ingen metoder blev fundet" },
    { "m1161", "Check dit JDBC-milj\u00f8. JPublisher kan ikke bestemme signaturen for oracle.sql.REF::getConnection()" },
    { "m1162", "J2T-138, BEM\u00c6RK: Skrev PL/SQL-pakken {0} til filen {1}. Skrev dropping-scriptet til filen {2}" },
    { "m1163", "J2T-139, FEJL: Kan ikke skrive PL/SQL-pakken {0} til {1} eller dens dropping-script til {2}: {3}" },
    { "m1164", "Indstillinger ikke tilg\u00e6ngelige - typografi underst\u00f8ttes ikke i JPublisher." },
    { "m1165", "Jeg ved ikke, hvad du snakker om!" },
    { "m1166", "-- Install\u00e9r f\u00f8lgende pakke under {0} \n" },
    { "m1167", "Advarsel: Kan ikke bestemme, hvilken type {0} {1} er. Du skal sandsynligvis installere SYS.SQLJUTL. Databasen returnerer: {2}" },
    { "m1168", "Advarsel: Kan ikke bestemme, hvilken type {0} {1} er. F\u00f8lgende fejl opstod: {2}" },

    { "m1169", "J2T-144, FEJL: SQLJ-objekttypen {0} kan ikke bruges sammen med den aktuelle mapping. Den kr\u00e6ver f\u00f8lgende indstillinger:\n  {1} " },
    { "m1170", "   -style=<typeegenskabsfil>" },
    { "m1171", "-style-egenskabsfilen refererer til en ikke-defineret makro: {0}" },
    { "m1172", "   -genpattern=<pattern_1>:<pattern_2>:<pattern_3>\n   Dette valg bruges sammen med -sql. For eksempel skaber, \n     -sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n   Java classes EmployeeBase, EmployeeImpl og Java interface Employee" },

    { "m1173", "Metoden {0} er ikke publiceret: {1}"},
    { "m1174", "Metoden {0} er ikke publiceret: {1}"},
    { "m1175", "Metoden {0} er ikke publiceret: {1}"},
    { "m1176", "S\u00e6tter-metoden for typen {0} er ikke publiceret: {1}"},
    { "m1177", "Henter-metoden for typen {0} er ikke publiceret: {1}"},
    { "m1178", "   -outarguments=array|holder|return     (standard: array)" },
    { "m1179", "Fejl ved generering af Java-typer til returnering af OUT- eller IN OUT-parametre: {1}" },
    { "m1180", "Kan ikke sende typemap-log til filen {0}: {1}" },
    { "m1181", "   -typemaplog=<file-name>[+]\n      Opret eller f\u00f8j (med +) typemap-log til den angivne fil" },

  }; // end_contents
}
