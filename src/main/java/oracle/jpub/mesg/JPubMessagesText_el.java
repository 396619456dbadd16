/*
 * Supplies the Greek text for the code generator's diagnostics and command-line help as a
 * ListResourceBundle. When the Greek locale is requested, ResourceBundle.getBundle finds this
 * class through its _el suffix. The base class then calls getContents once and serves each message
 * by its string key. Numeric keys hold errors and warnings. Keys starting with m mostly hold usage
 * lines, plus some later notes and errors. Messages carry {n} placeholders for the caller to fill.
 * The table is built in a static initializer and is only read afterwards.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle names variants as base name, underscore, then language code, so a lookup for the
 * el locale under the base name JPubMessagesText in this package loads this class. A key missing
 * here is searched for in the parent bundle of the family, such as the one without a suffix if it
 * exists. getObject throws MissingResourceException only when no bundle in that chain has the key.
 * Keys must therefore match exactly what callers request, or the text comes from the parent
 * instead of this table.
 */
public class JPubMessagesText_el
       extends ListResourceBundle
{
  /**
   * Implements the single abstract method of ListResourceBundle. The base class calls it lazily on
   * the first key lookup and loads each two-element row into a hash map, with the first element as
   * key and the second as value, so later reads cost one map access. A row with a null key or null
   * value makes that load fail with a NullPointerException. When a key appears twice, the later
   * row overwrites the earlier one.
   */
  public Object [][] getContents()
  {
    // Returns the static table itself rather than a fresh array, so every call yields the same
    // instance. The base class works from its own map built out of this table, not from repeated
    // calls here.
    return contents;
  }


  /**
   * Each row pairs a string key with its Greek message, and no key repeats in this table.
   * Placeholders such as {0} are written for java.text.MessageFormat, where a single quote starts
   * literal text and two quotes give one quote. That is why the row for 155 wraps its braces in
   * quotes: formatting it with the argument x yields :"{'x'}" in its first sentence. Leading
   * spaces in usage rows and embedded \n breaks are part of the text, so help output keeps its
   * indentation and line splits.
   */
  static final Object [][] contents =
  {
    { "105", "ΣΦΑΛΜΑ: Η δημιουργία της μεθόδου "+
      "\"{0}\" δεν ήταν δυνατή επειδή ο τύπος που χρησιμοποιείται δεν υποστηρίζεται" },

    { "107", "ΣΦΑΛΜΑ: Η επιλογή -methods={0} δεν είναι αποδεκτή" },

    { "108", "ΣΦΑΛΜΑ: Η επιλογή -case={0} δεν είναι αποδεκτή" },

    { "109", "ΣΦΑΛΜΑ: Η επιλογή "
                     +"-implements={0} δεν είναι αποδεκτή" },

    { "110", "ΣΦΑΛΜΑ: Η επιλογή -mapping={0} "
                     +"δεν είναι αποδεκτή" },

    { "112", "ΣΦΑΛΜΑ: Η επιλογή "
                     +"-numbertypes={0} δεν είναι αποδεκτή" },

    { "113", "ΣΦΑΛΜΑ: Η επιλογή "
                     +"-lobtypes={0} δεν είναι αποδεκτή" },

    { "114", "ΣΦΑΛΜΑ: Η επιλογή "
                     +"-builtintypes={0} δεν είναι αποδεκτή" },

    { "117", "ΣΦΑΛΜΑ: Δεν δημιουργήθηκαν μέθοδοι "
                     +"για το πακέτο {0} επειδή δεν έχει καθοριστεί "
                     +"η επιλογή \"-methods=true\""},

    { "119", "ΣΦΑΛΜΑ: Η επιλογή "
                     +"-usertypes={0} δεν είναι αποδεκτή" },

    { "121", "ΣΦΑΛΜΑ: Η ανάγνωση του αρχείου properties "
                     +"\"{0}\" δεν είναι δυνατή" },

    { "122", "ΠΡΟΕΙΔΟΠΟΙΗΣΗ: Ενδέχεται να μην υπάρχει δυνατότητα μεταφοράς "
                     +"για τις κλάσεις SQLData που ζητήσατε" },

    { "126", "ΕΣΩΤΕΡΙΚΟ ΣΦΑΛΜΑ: Ασυμφωνία μεθόδου δημιουργίας ευρετηρίου για τον τύπο {0}. Αναμένονταν {1} μέθοδοι. Βρέθηκαν {2} μέθοδοι." },

    { "130", "ΣΦΑΛΜΑ: Ο τύπος {0} του στοιχείου μήτρας δεν υποστηρίζεται" },

    { "131", "SQLException: {0} κατά την καταχώρηση του {1} ως πρόγραμμα οδήγησης JDBC" },

    { "132", "Η καταχώριση του {0} ως πρόγραμμα οδήγησης JDBC δεν είναι δυνατή" },

    { "150", "Μη αποδεκτή τιμή στην επιλογή -compatible: {0}. "
                     +"Έγκυρες τιμές είναι οι: ORAData ή CustomDatum." },

    { "151", "Μη αποδεκτή τιμή στην επιλογή -access: {0}. "
                     +"Έγκυρες τιμές είναι οι: public, protected, ή package." },

    { "152", "Προειδοποίηση: Το ενδιάμεσο περιβάλλον oracle.sql.ORAData "
                     +"δεν υποστηρίζεται από το συγκεκριμένο πρόγραμμα οδήγησης JDBC. "
                     +"Εναλλακτικά, γίνεται αντιστοίχιση με το oracle.sql.CustomDatum. "
                     +"Ορίστε -compatible=CustomDatum για να μην εμφανιστεί ξανά "
                     +"αυτό το μήνυμα." },

    { "153", "Μη αποδεκτή τιμή στην "
                     +"επιλογή -context: {0}. "
                     +"Έγκυρες τιμές είναι οι: generated ή DefaultContext." },

    { "154", "Μη αποδεκτή τιμή για -gensubclass: {0}. "
                     +"Η τιμή αυτή μπορεί να είναι true, false, force, ή call-super." },

    { "155", "Λανθασμένη μορφή προσδιορισμού παραμέτρου: :\"'{'''{0}'''}'\". "
                     +"Χρησιμοποιήστε τη μορφή :\"'{'\"<όνομα παραμέτρου> <όνομα τύπου SQL> \"'}'\", "
                     +"π.χ., :\"'{'\"empno NUMBER\"'}'\"." },

    { "m1092", "   Ένας προσδιορισμός τύπου αποτελείται από ένα ως τρία ονόματα χωρισμένα με άνω-κάτω τελεία." },
    { "m1093", "   Το πρώτο όνομα είναι ο τύπος SQL που θα μεταφραστεί." },
    { "m1094", "   Το προαιρετικό δεύτερο όνομα είναι η αντίστοιχη κλάση Java." },
    { "m1095", "   Το προαιρετικό τρίτο όνομα είναι η κλάση που δημιουργείται από το JPub,"   },
    { "m1096", "   αν είναι διαφορετικό από το δεύτερο όνομα." },
    { "m1097", "   Για παράδειγμα:" },
    { "m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car" },
    { "m1099", "   -encoding=<κωδικοποίηση Java για το αρχείο -input και αρχεία που δημιουργήθηκαν>" },

    { "m1101", "Κλήση:" },
    { "m1102", "   jpub <επιλογές>" },
    { "m1103", "Το JPub δημιουργεί πηγαίο κώδικα Java ή SQLJ για τις ακόλουθες οντότητες SQL:" },
    { "m1104", "   τύποι αντικειμένων, τύποι συλλογής και πακέτα." },
    { "m1105", "   Οι τύποι και τα πακέτα προς επεξεργασία από το JPub ενδέχεται να αναφέρονται στο αρχείο -input" },
    { "m1106", "Η ακόλουθη επιλογή είναι απαιτούμενη: " },
    { "m1107", "   -props=<αρχείο ιδιοτήτων από το οποίο φορτώνονται επιλογές>" },
    { "m1108", "   -driver=<πρόγραμμα οδήγησης-JDBC>" },
    { "m1109", "   -input=<αρχείο εισόδου>" },
    { "m1110", "   -sql=<λίστα οντοτήτων sql>" },

    { "m1111", "Άλλες επιλογές είναι:" },
    { "m1112", "   -case=mixed|same|lower|upper" },
    { "m1113", "   -errors=<αρχείο εξόδου σφαλμάτων>" },
    { "m1114", "   -implements=customdatum|sqldata" },
    { "m1115", "    (το εάν οι κλάσεις που δημιουργούνται υλοποιούν oracle.sql.CustomDatum ή java.sql.SQLData)" },
    { "m1116", "   -mapping=objectjdbc|oracle|jdbc" },
    { "m1117", "   -dir=<βασικός κατάλογος για τα αρχεία Java που δημιουργούνται>" },
    { "m1118", "   -outtypes=<αρχείο outtype>" },
    { "m1119", "   -package=<όνομα πακέτου>" },
    { "m1120", "   -omit_schema_names" },
    { "m1121", "   -url=<JDBC-URL>" },
    { "m1122", "   -user=<όνομα χρήστη>/<κωδικός πρόσβασης>" },

    { "m1123", "   Τα περιεχόμενα του αρχείου -input μπορεί να είναι τόσο απλά:" },
    { "m1124", "      SQL Person" },
    { "m1125", "      SQL Employee" },

    { "m1126", "   Οι τύποι και τα πακέτα προς επεξεργασία από το JPub ενδέχεται επίσης να εμφανίζονται χρησιμοποιώντας την επιλογή -sql" },
    { "m1127", "   Για παράδειγμα, -sql=a,b:c,d:e:f ισοδυναμεί με τις εξής καταχωρίσεις στο αρχείο -input:" },
    { "m1128", "      SQL a" },
    { "m1129", "      SQL b AS c" },
    { "m1130", "      SQL d GENERATE e AS f" },
    { "m1131", "      (προεπιλογή: oracle.jdbc.OracleDriver)" },
    { "m1132", "      (προεπιλογή: jdbc:oracle:oci8:@)" },
    { "m1133", "   -methods=none|named|all|overload|unique[,overload|unique] \n (προεπιλογή: all,overload)" },

    { "m1134", "   -builtintypes=jdbc|oracle" },
    { "m1135", "   -lobtypes=oracle|jdbc" },
    { "m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle" },
    { "m1137", "   -usertypes=oracle|jdbc" },

    { "m1138", "   Οι ακόλουθες επιλογές καθορίζουν ποιοι τύποι Java θα δημιουργούνται" },
    { "m1139", "   για αναπαράσταση τύπων SQL οριζόμενων από το χρήστη, αριθμητικών, lob και άλλων τύπων:" },

    { "m1150", "   -compatible=ORAData|CustomDatum" },
    { "m1151", "   -access=public|protected|package" },
    { "m1152", "   -context=generated|DefaultContext" },

    { "m1153", "J2T-126, ΣΦΑΛΜΑ: Η καταχώριση αντιστοίχισης τύπου \"{0}:{1}\" δεν είναι αποδεκτή. Θα έπρεπε να έχει τη μορφή:\n "
                     + "\"<PL/SQL_type>:<Java_type>:<SQL_target_type>:<PL/SQL_to_SQL_function>:<SQL_to_PL/SQL_function>\"" },

    { "m1154", "ΣΦΑΛΜΑ: Αίτηση για τη δευτερεύουσα κλάση χρήστη {0}. Για τους τύπους συλλογής δεδομένων δεν επιτρέπεται "
                     +"υπερκάλυψη/αντικατάσταση από το χρήστη." },

    { "m1155", "   -addtypemap=<ασαφής τύπος sql>:<κλάση wrapper java>"},
    { "m1156", "   -addtypemap=<τύπος plsql>:<java>:<τύπος sql>:<sql2plsql>:<plsql2sql>"},
    { "m1157", "   -plsqlmap=true|false|always   - έλεγχος δημιουργίας PL/SQL wrapper"},
    { "m1158", "   -plsqlfile=<αρχείο εντολών PL/SQL wrapper>[,<αρχείο εντολών κατάργησης του PL/SQL wrapper>]"},
    { "m1159", "   -plsqlpackage=<πακέτο για τον δημιουργημένο κώδικα PL/SQL>"},
    { "m1159a", "   -proxyclasses=<αρχεία .jar ή ονόματα κλάσεων> - δημιουργία κώδικα PL/SQL ενδιάμεσου server"},
    { "m1159b", "   -proxyclasses@server=<ονόματα πακέτων Java ή κλάσεων> - κώδικας ενδιάμεσου server"},
    { "m1159c", "   -proxyopts=[static,main(..)|jaxrpc,tabfun,deterministic,noload] - επιλογές κωδικού ενδιάμεσου server"},
    { "m1159d", "   -java=<ονόματα πακέτων Java ή κλάσεων> - δημιουργία wrapper για την εγγενή κλήση της Java στη βάση δεδομένων"},
    { "m1159e", "   -proxywsdl=<url> - δημιουργία κώδικα java για client και κώδικα PL/SQL για ενδιάμεσο server από έγγραφο WSDL"},
    { "m1160", "J2T-118, ΠΡΟΕΙΔΟΠΟΙΗΣΗ: Δεν δημιουργήθηκε τίποτα για το πακέτο {0}"
    + " επειδή δεν βρέθηκαν μέθοδοι" },

    { "m1161", "Ελέγξτε το περιβάλλον JDBC. Η βοηθητική εφαρμογή JPublisher δεν είναι σε θέση να καθορίσει την ψηφιακή υπογραφή της μεθόδου oracle.sql.REF::getConnection()"},
    { "m1162", "J2T-138, ΣΗΜΕΙΩΣΗ: Εγγραφή του πακέτου PL/SQL {0} στο αρχείο {1}. Εγγραφή του αρχείου εντολών κατάργησης στο αρχείο {2}"},
    { "m1163", "J2T-139, ΣΦΑΛΜΑ: Δεν είναι δυνατή η εγγραφή του πακέτου PL/SQL {0} στο {1} ή του αρχείου εντολών κατάργησης στο {2}: {3}"},
    { "m1164","Οι ρυθμίσεις δεν είναι διαθέσιμες - ο τύπος δεν υποστηρίζεται στη βοηθητική εφαρμογή JPublisher."},
    { "m1165","Δεν γνωρίζω περί τίνος πρόκειται!"},
    { "m1166","-- Εγκαταστήστε το ακόλουθο πακέτο σε περιβάλλον {0} \n"},
    { "m1167","Προειδοποίηση: Αδύνατος ο καθορισμός του τύπου {0} {1}. Πιθανόν να απαιτείται εγκατάσταση του SYS.SQLJUTL. Η βάση δεδομένων επιστρέφει: {2}"},
    { "m1168","Προειδοποίηση: Αδύνατος ο καθορισμός του τύπου {0} {1}. Παρουσιάστηκε το ακόλουθο σφάλμα: {2}"},
    { "m1169","J2T-144, ΣΦΑΛΜΑ: Ο τύπος αντικειμένου SQLJ {0} δεν μπορεί να χρησιμοποιηθεί στην τρέχουσα αντιστοίχιση. Απαιτούνται οι ακόλουθες ρυθμίσεις:\n {1} "},
    { "m1170","   -style=<αρχείο ιδιοτήτων στυλ>"},
    { "m1171","Το αρχείο ιδιοτήτων \"-style\" κάνει αναφορά σε μη ορισμένη μακροεντολή: {0}"},
    { "m1172",
        "   -genpattern=<pattern_1>:<pattern_2>:<pattern_3>\n" +
        " Η συγκεκριμένη επιλογή χρησιμοποιείται με \"-sql\". Για παράδειγμα,\n" +
        " -sql=employee:Employee -genpattern=t%1:%2Base:%2Impl#%2\n" +
        " δημιουργεί τις κλάσεις Java EmployeeBase, EmployeeImpl και το ενδιάμεσο περιβάλλον Java Employee"},
    { "m1173","Η μέθοδος {0} δεν δημοσιεύεται: {1}"},
    { "m1174","Η μέθοδος {0} δεν δημοσιεύεται: {1}"},
    { "m1175","Η μέθοδος {0} δεν δημοσιεύεται: {1}"},
    { "m1176","Η μέθοδος ορισμού για τον τύπο {0} δεν δημοσιεύεται: {1}"},
    { "m1177","Η μέθοδος ανάκτησης για τον τύπο {0} δεν δημοσιεύεται: {1}"},

    { "m1178", "   -outarguments=array|holder|return (προεπιλογή: array)" },
    { "m1179", "Παρουσιάστηκε σφάλμα κατά τη δημιουργία τύπων Java για την επιστροφή παραμέτρων OUT ή IN OUT: {1}" },
    { "m1180", "Δεν είναι δυνατή η εγγραφή του αρχείου καταγραφής typemap στο αρχείο {0}: {1}" },
    { "m1181", "   -typemaplog=<όνομα αρχείου>[+]\n Δημιουργία ή προσάρτηση (με +) του καθορισμένου αρχείου στο αρχείο καταγραφής αντιστοίχισης τύπου"},
  };
}
