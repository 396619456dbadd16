/*
 * Supplies the German text for the same message keys as the Danish bundle, as a ListResourceBundle
 * backed by one static key/value table. ResourceBundle.getBundle selects this class for German
 * locales by its _de suffix. A more specific locale such as de_DE also falls back to it when no
 * closer bundle exists. The first lookup calls getContents and builds a map that serves every
 * later getString call. Keys missing here are passed up the parent chain.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The class needs public access and a public no-argument constructor, supplied here implicitly,
 * because ResourceBundle instantiates it reflectively from the base name plus "_de". Several usage
 * lines keep English wording, and they print unchanged in a German session. m1133 keeps its
 * "(default: all,overload)" note. m1155, m1156, m1158, m1159a, m1159b and m1159d keep English
 * names inside angle brackets.
 */
public class JPubMessagesText_de extends ListResourceBundle
{
  /**
   * Returns the static table itself rather than a copy. Each row is read as a String key at index
   * 0 and its value at index 1, and a null in either place fails the first lookup with
   * NullPointerException. German word order moves text around the placeholders but leaves their
   * indexes alone. For example, 126 formatted with ("EMP", 3, 2) gives "...für Typ EMP. 3 Methoden
   * erwartet, 2 Methoden gefunden". The count arguments land in the same slots as in the Danish
   * text.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Every value is formatted with MessageFormat, so the placeholder indexes must match the
   * arguments the caller passes for that key. Entry 155 quotes its literal braces with single
   * quotes, as MessageFormat needs. Entries m1133 and m1181 contain \n so the usage text breaks over
   * lines at that point. m1178 keeps "(default: array)" in English, as it is written here. Entry
   * 132 has two spaces before "JDBC", and the text prints exactly as written. Entries m1173 to
   * m1175 carry identical text under distinct keys, so each caller can still be pointed at its own
   * key. The trailing comma after the last row is legal in a Java array initializer and adds no
   * empty entry.
   */
  static final Object[][] contents = {
    { "105", "FEHLER: Method \"{0}\" wurde nicht generiert, weil sie einen Typ verwendet, der aktuell nicht unterst\u00fctzt wird" },

    { "107", "FEHLER: Option -methods={0} ist ung\u00fcltig" },
    { "108", "FEHLER: Option -case={0} ist ung\u00fcltig" },
    { "109", "FEHLER: Option -implements={0} ist ung\u00fcltig" },
    { "110", "FEHLER: Option -mapping={0} ist ung\u00fcltig" },
    { "112", "FEHLER: Option -numbertypes={0} ist ung\u00fcltig" },
    { "113", "FEHLER: Option -lobtypes={0} ist ung\u00fcltig" },
    { "114", "FEHLER: Option -builtintypes={0} ist ung\u00fcltig" },
    { "117", "FEHLER: F\u00fcr Paket {0} wurde nichts generiert, weil \"-methods=true\" nicht angegeben wurde" },
    { "119", "FEHLER: Option -usertypes={0} ist ung\u00fcltig" },
    { "121", "FEHLER: Properties-Datei \"{0}\" kann nicht gelesen werden" },
    { "122", "WARNUNG: Sie haben SQLData-Klassen angefordert, die m\u00f6glicherweise nicht portierbar sind" },
    { "126", "INTERNER FEHLER: Nicht \u00fcbereinstimmender Methoden-Index f\u00fcr Typ {0}. {1} Methoden erwartet, {2} Methoden gefunden" },
    { "130", "FEHLER: Array-Elementtyp {0} wird nicht unterst\u00fctzt" },
    { "131", "SQLException: {0} beim Registrieren von {1} als JDBC-Treiber" },
    { "132", "{0} kann nicht als  JDBC-Treiber registriert werden" },
    { "150", "Ung\u00fcltiger Wert f\u00fcr -compatible: {0}. Muss auf ORAData oder CustomDatum festgelegt werden." },
    { "151", "Ung\u00fcltiger Wert f\u00fcr  -access: {0}. Muss auf public, protected oder package festgelegt werden." },
    { "152", "Warnung: oracle.sql.ORAData Schnittstelle wird von diesem JDBC-Treiber nicht unterst\u00fctzt. Stattdessen Zuordnung zu oracle.sql.CustomDatum. Verwenden Sie -compatible=CustomDatum, um diese Meldung in Zukunft zu vermeiden." },
    { "153", "Ung\u00fcltiger Wert f\u00fcr -context: {0}. Muss auf generated oder DefaultContext festgelegt werden." },
    { "154", "Ung\u00fcltiger Wert f\u00fcr -gensubclass: {0}. Der Wert muss auf True, False, Force oder Call-Super festgelegt sein." },

    { "155", "Ung\u00fcltiges Format f\u00fcr die Parameterspezifikation: :'{'{0}'}'. Verwenden Sie das Format :'{'<Parametername> <Name f\u00fcr den SQL-Typ>'}', beispielsweise :'{'empno NUMBER'}'. " },

    { "m1092", "   Eine Typspezifikation besteht aus einem bis drei durch Doppelpunkt getrennte Namen." },
    { "m1093", "   Der erste Name ist der zu \u00fcbersetzende SQL-Typ." },
    { "m1094", "   Der optionale zweite Name ist die entsprechende Java-Klasse." },
    { "m1095", "   Der optionale dritte Name ist die von JPub generierte Klasse," },
    { "m1096", "   wenn sie sich vom zweiten Namen unterscheidet." },
    { "m1097", "   Zum Beispiel:" },
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
    { "m1099", "   -encoding=<Java-Codierung von Datei -input und generierten Dateien>" },

    { "m1101", "Aufruf:" },
    { "m1102", "   jpub <Optionen>" },
    { "m1103", "JPub generiert Java- oder SQLJ-Quellcode f\u00fcr die folgenden SQL-Entit\u00e4ten:" },
    { "m1104", "   Objekttypen, Collection-Typen und Pakete." },
    { "m1105", "   Typen und Pakete, die von JPub verarbeitet werden sollen, k\u00f6nnen in der -input-Datei aufgef\u00fchrt werden" },
    { "m1106", "Die folgende Option ist obligatorisch:" },
    { "m1107", "   -props=<Attributdatei, aus der Optionen geladen werden sollen>" },
    { "m1108", "   -driver=<JDBC-Driver>" },
    { "m1109", "   -input=<Eingabedatei>" },
    { "m1110", "   -sql=<Sql-Entit\u00e4tsliste>" },
    { "m1111", "Weitere Optionen sind:" },
    { "m1112", "   -case=mixed|same|lower|upper" },
    { "m1113", "   -errors=<Fehler Ausgabedatei>" },
    { "m1114", "   -implements=customdatum|sqldata" },
    { "m1115", "    (unabh\u00e4ngig davon, ob generierte Klassen oracle.sql.CustomDatum oder java.sql.SQLData implementieren)" },
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },
    { "m1117", "   -dir=<Hauptverzeichnis f\u00fcr generierte Java-Dateien>" },
    { "m1118", "   -outtypes=<outtype-Datei>" },
    { "m1119", "   -package=<Paketname>" },
    { "m1120", "   -omit_schema_names" },
    { "m1121", "   -url=<JDBC-URL>" },
    { "m1122", "   -user=<Benutzername>/<Kennwort>" },
    { "m1123", "   Der Inhalt der Datei -input kann einfach nur aus folgenden Elementen bestehen:" },
    { "m1124", "      SQL Person" },
    { "m1125", "      SQL Employee" },
    { "m1126", "   Von JPub zu verarbeitende Typen und Pakete k\u00f6nnen auch mit der Option -sql aufgelistet werden" },
    { "m1127", "   -sql=a,b:c,d:e:f ist z.B. gleichbedeutend mit den Eintr\u00e4gen in der Datei -input:" },
    { "m1128", "      SQL a" },
    { "m1129", "      SQL b AS c" },
    { "m1130", "      SQL d GENERATE e AS f" },
    { "m1131", "      (Standard: oracle.jdbc.OracleDriver)" },
    { "m1132", "      (Standardwert: jdbc:oracle:oci8:@)" },
    { "m1133", "   -methods=none|named|all|overload|unique[,overload|unique] \n      (default: all,overload)" },
    { "m1134", "   -builtintypes=jdbc|oracle" },
    { "m1135", "   -lobtypes=oracle|jdbc" },
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137", "   -usertypes=oracle|jdbc" },
    { "m1138", "   Die folgenden Optionen bestimmen, welche Java-Typen generiert werden" },
    { "m1139", "   von SQL-, benutzerdefinierten, numerischen, Lob- und anderen Typen generiert werden:" },
    { "m1150", "   -compatible=ORAData|CustomDatum" },
    { "m1151", "   -access=public|protected|package" },
    { "m1152", "   -context=generated|DefaultContext" },

    { "m1153", "J2T-126, FEHLER: Der Typzuordnungseintrag \"{0}:{1}\" ist nicht g\u00fcltig. Erforderliches Format:\n   \"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\"" },
    { "m1154", "FEHLER: Anforderung f\u00fcr Benutzer-Unterklasse {0}. Collection-Typen d\u00fcrfen vom Benutzer nicht au\u00dfer Kraft gesetzt werden." },
    { "m1155", "   -addtypemap=<sql opaque type>:<java wrapper class>" },
    { "m1156", "   -addtypemap=<plsql type>:<java>:<sql type>:<sql2plsql>:<plsql2sql>" },
    { "m1157", "   -plsqlmap=true|false|always   - Steuert das Generieren von PL/SQL-Wrappern" },
    { "m1158", "   -plsqlfile=<PL/SQL wrapper script>[,<PL/SQL wrapper dropping script>]" },
    { "m1159", "   -plsqlpackage=<Package f\u00fcr generierten PL/SQL-Code>" },
    { "m1159a", "   -proxyclasses=<.jar files or class names> - PL/SQL-Proxy-Code generieren" },
    { "m1159b", "   -proxyclasses@server=<Java package or class names> - Proxy-Server-Code" },
    { "m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload]  - Proxy-Code-Optionen" },
    { "m1159d", "   -java=<Java package or class names> - Wrapper generieren, um Java native-spezifisch in DB aufzurufen" },
    { "m1159e", "   -proxywsdl=<url> - Java-Client-Code und PL/SQL-Proxy-Code aus WSDL-Dokument generieren" },

    { "m1160", "J2T-118, WARNUNG: Es wurde f\u00fcr Package {0} nichts generiert, weil keine Methoden gefunden wurden" },
    { "m1161", "\u00dcberpr\u00fcfen Sie Ihre JDBC-Umgebung. JPublisher kann die Signatur von oracle.sql.REF::getConnection() nicht bestimmen" },
    { "m1162", "J2T-138, HINWEIS: PL/SQL-Package {0} in Datei {1} geschrieben. L\u00f6schen-Skript in Datei {2} geschrieben" },
    { "m1163", "J2T-139, FEHLER: PL/SQL-Package {0} kann nicht in {1} geschrieben werden, oder das L\u00f6schen-Skript kann nicht in {2} geschrieben werden: {3}" },
    { "m1164", "Einstellungen nicht verf\u00fcgbar. Der Typ wird in JPublisher nicht unterst\u00fctzt." },
    { "m1165", "Die Frage ist unverst\u00e4ndlich." },
    { "m1166", "-- Installieren Sie folgendes Package unter {0} \n" },
    { "m1167", "Warnung: Der Typ von {0} {1} kann nicht bestimmt werden. Sie m\u00fcssen m\u00f6glicherweise SYS.SQLJUTL installieren. R\u00fcckgabe der Datenbank: {2}" },
    { "m1168", "Warnung: Der Typ von {0} {1} kann nicht bestimmt werden. Es ist folgender Fehler aufgetreten: {2}" },

    { "m1169", "J2T-144, FEHLER: Der SQLJ-Objekttyp {0} kann nicht mit der aktuellen Zuordnung verwendet werden. Es sind folgende Einstellungen erforderlich:\n  {1} " },
    { "m1170", "   -style=<Eigenschaftendatei f\u00fcr den Stil>" },
    { "m1171", "Die \u00fcber -style angegebene Eigenschaftendatei referenziert ein nicht definiertes Makro: {0}" },
    { "m1172", "   -genpattern=<Muster_1>:<Muster_2>:<Muster_3>\n   Diese Option wird mit -sql verwendet. Beispiel\n     -sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n   erzeugt die Java-Klassen EmployeeBase und EmployeeImpl sowie die Java-Schnittstelle Employee" },

    { "m1173", "Die Methode {0} ist nicht ver\u00f6ffentlicht: {1}"},
    { "m1174", "Die Methode {0} ist nicht ver\u00f6ffentlicht: {1}"},
    { "m1175", "Die Methode {0} ist nicht ver\u00f6ffentlicht: {1}"},
    { "m1176", "Die Setter-Methode f\u00fcr Typ {0} ist nicht ver\u00f6ffentlicht: {1}"},
    { "m1177", "Die Getter-Methode f\u00fcr Typ {0} ist nicht ver\u00f6ffentlicht: {1}"},
    { "m1178", "   -outarguments=array|holder|return     (default: array)" },
    { "m1179", "Fehler beim Generieren von Java-Typen zur R\u00fcckgabe von OUT- oder IN OUT-Parametern: {1}" },
    { "m1180", "Typemap-Log kann nicht in Datei {0} ausgegeben werden: {1}" },
    { "m1181", "   -typemaplog=<file-name>[+]\n      Angegebene Datei mit Typemap-Log erstellen oder anh\u00e4ngen (mit +)" },

  }; // end_contents
}
