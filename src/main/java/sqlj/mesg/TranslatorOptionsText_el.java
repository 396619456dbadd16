/*
 * Supplies the Greek-language text for the SQLJ translator's option help, as a resource bundle
 * that Java's ResourceBundle lookup can pick for the "el" locale suffix. The getContents override
 * hands the bundle machinery one static table of key/value rows, and the machinery builds its
 * lookup from that table. Keys come in two groups. The first is the "cause" and "action" labels.
 * The second is pairs per option, one ending in ".range" that names the kind of value accepted (a
 * boolean, a file name, a directory, a class name) and one ending in ".description" that explains
 * the option.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the "_el" suffix to the base name when
 * the requested locale's language is Greek. Any key not defined here is looked up in the parent
 * bundle of the chain, if one is found, so a missing row yields the fallback text rather than an
 * error at this level.
 */
public class TranslatorOptionsText_el extends ListResourceBundle {
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this lazily, on
   * the first getObject or getKeys call, and copies every row into its own hash map. Changes made
   * to the array after that first lookup are therefore not seen by this bundle instance. A null
   * key or value in any row makes that first loading step throw NullPointerException.
   */
  public Object[][] getContents() { return contents; }

    /**
     * Each inner array is exactly {key, value}, with the key at index 0 and the text at index 1.
     * Row order does not matter for lookup because rows end up in a map. If a key appeared twice,
     * the later row would silently replace the earlier one. Every value is a String, so getString
     * works for each key, while a non-String value would make getString throw ClassCastException.
     * Keys follow the pattern option name plus suffix. For example, "d.range" and "d.description"
     * together describe the "d" option, and "compile.range" carries the accepted boolean spellings
     * yes/no, true/false, on/off and 1/0 that the other boolean options repeat. The blank lines
     * only group the rows visually, and the comma after the last row is legal in a Java array
     * initializer.
     */
    static final Object contents[][] =
                                     {
                                         { "cause", "Αιτία:" },
                                         { "action", "Ενέργεια:" },

                                         { "help.description", "εμφάνιση βοηθητικής σύνοψης" },
                                         { "version.description", "εμφάνισης της έκδοσης του build" },

                                         { "props.range", "όνομα αρχείου" },
                                         { "props.description", "το όνομα του αρχείου ιδιοτήτων από το οποίο θα φορτωθούν οι επιλογές" },
                                         { "compile.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "compile.description", "Ενεργοποίηση ή απενεργοποίηση μεταγλώττισης για τα αρχεία Java που δημιουργούνται" },
                                         { "profile.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "profile.description", "Ενεργοποίηση ή απενεργοποίηση προσαρμογής προφίλ" },
                                         { "status.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "status.description", "Ενεργοποίηση ή απενεργοποίηση της άμεσης εμφάνισης της κατάστασης κατά την επεξεργασία SQLJ" },
                                         { "log.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "log.description", "Ενδείκτης που επιτρέπει στο χρήστη να μεταβιβάζει αρχεία καταγραφής από το πρόγραμμα μεταγλώττισης java για αντιστοίχιση αριθμών γραμμής" },
                                         { "v.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "v.description", "Αίτηση για πληροφορίες αντιστοίχισης γραμμών verbose" },
                                         { "linemap.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "linemap.description", "Ενεργοποίηση ή απενεργοποίηση του εμπλουτισμού των αρχείων της κλάσης με αριθμούς γραμμών από τα αρχεία προέλευσης sqlj." },
                                         { "jdblinemap.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "jdblinemap.description", "Λειτουργικότητα παρόμοια με την -linemap. Οι διαφορές είναι ότι χρησιμοποιείται το όνομα του αρχείου Java και ότι το αρχείο.sqlj αντικαθιστά το αρχείο .java. Με αυτόν τον τρόπο επιτρέπεται η χρήση του JDB στις κλάσεις στις οποίες έχει γίνει εμπλουτισμός." },
                                         { "checksource.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "checksource.description", "Ενεργοποίηση ή απενεργοποίηση του ελέγχου στο αρχείο προέλευσης (.sqlj και .java) κατά την απόδοση των τύπων." },
                                         { "checkfilename.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "checkfilename.description", "Ενεργοποίηση ή απενεργοποίηση της επιλογής για επιβεβαίωση της αντιστοιχίας μεταξύ του ονόματος του αρχείου προέλευσης μιας κλάσης κοινής χρήσης και του ονόματος κλάσης Java." },
                                         { "codegen.range", "iso, oracle ή όνομα μιας κλάσης Java" },
                                         { "codegen.description", "Καθορισμός της γεννήτριας κώδικα. Το όνομα ansi είναι συνώνυμο του iso. Μπορεί επίσης να είναι το όνομα μιας κλάσης Java που υλοποιεί το sqlj.framework.codegen.CodeGeneratorFactory. Χρησιμοποιείται για τη δημιουργία αρχείων.java και .ser files από κώδικα .sqlj." },
                                         { "parse.range", "online-only, offline-only, both, none, ή το όνομα μιας κλάσης Java" },
                                         { "parse.description", "Καθορισμός του μηχανισμού ανάλυσης SQL. Το όνομα κλάσης Java μπορεί να είναι το όνομα μιας κλάσης Java η οποία χρησιμοποιεί το sqlj.framework.checker.SimpleChecker και έχει διαδικασία δόμησης με μηδέν ορίσματα. Χρησιμοποιείται για την ανάλυση προτάσεων SQL που ενσωματώνονται σε προγράμματα SQLJ." },
                                         { "bind-by-identifier.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "bind-by-identifier.description", "Όταν αυτή η επιλογή έχει ρυθμιστεί σε true (αληθές), οι πολλαπλές εμφανίσεις της ίδιας μεταβλητής κεντρικού υπολογιστή στην πρόταση SQL αναγνωρίζονται και αντιμετωπίζονται ως μία παράμετρος. Σε άλλη περίπτωση, οι πολλαπλές εμφανίσεις της ίδιας μεταβλητής κεντρικού υπολογιστή αντιμετωπίζονται ως διαφορετικές παράμετροι." },
                                         { "explain.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "explain.description", "Ενεργοποίηση ή απενεργοποίηση εμφάνισης επεξηγήσεων αιτίας/ενέργειας σε μηνύματα σφάλματος." },
                                         { "ser2class.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "ser2class.description", "Ενεργοποίηση ή απενεργοποίηση της μετατροπής των προφίλ με σειριακή διάταξη σε αρχεία κλάσης. Ενδέχεται να απαιτείται κατά την εκτέλεση εκτελέσιμων SQLJ σε συγκεκριμένα προγράμματα περιήγησης." },
                                         { "encoding.range", "Κωδικοποίηση Java" },
                                         { "encoding.description", "Καθορίζει την κωδικοποίηση εισόδου ή εξόδου για τα αρχεία προέλευσης. Αν η επιλογή αυτή δεν ορισθεί, η κωδικοποίηση του αρχείου προκύπτει από το αρχείο property του συστήματος \"file.encoding\"." },
                                         { "d.range", "κατάλογος" },
                                         { "d.description", "Κεντρικός κατάλογος στον οποίο τοποθετούνται τα αρχεία *.ser που δημιουργούνται. Αυτή η επιλογή μεταβιβάζεται και στο πρόγραμμα μεταγλώττισης Java." },

                                         { "compiler-executable.range", "όνομα αρχείου" },
                                         { "compiler-executable.description", "Το όνομα του προγράμματος μεταγλώττισης Java" },

                                         { "compiler-encoding-flag.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "compiler-encoding-flag.description", "Καθορίζει αν το πρόγραμμα μεταγλώττισης Java αναγνωρίζει τον ενδείκτη -encoding" },

                                         { "compiler-pipe-output-flag.range", "τιμή boolean (yes,no, true,false, on,off, 1,0)" },
                                         { "compiler-pipe-output-flag.description", "Καθορίζει αν το πρόγραμμα μεταγλώττισης Java αναγνωρίζει το property του συστήματος javac.pipe.output" },

                                         { "compiler-output-file.range", "όνομα αρχείου" },
                                         { "compiler-output-file.description", "Το όνομα του αρχείου στο οποίο καταγράφεται η έξοδος από το πρόγραμμα μεταγλώττισης Java. Αν δεν καθοριστεί, η έξοδος αναμένεται στο stdout." },

                                         { "default-customizer.range", "Όνομα κλάσης Java" },
                                         { "default-customizer.description", "Το όνομα του προγράμματος προσαρμογής προφίλ που θα χρησιμοποιείται ως προεπιλογή." },
                                     };
}
