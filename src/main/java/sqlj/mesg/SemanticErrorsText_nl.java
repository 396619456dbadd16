/*
 * Supplies the Dutch-language message catalogue for SQLJ semantic-analysis errors, warnings and
 * informational notes as a java.util.ListResourceBundle. ResourceBundle.getBundle selects this
 * class by its "_nl" suffix when the base name sqlj.mesg.SemanticErrorsText is requested for a
 * Dutch locale. The only data is the static contents table of key/value pairs, which getContents
 * hands to the ListResourceBundle machinery. Keys missing here are resolved through the bundle's
 * parent chain before a MissingResourceException is thrown.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to supply getContents; the inherited
 * handleGetObject and getKeys work from a lookup map built from that array. ListResourceBundle
 * builds the map once, on first access, and reuses it afterwards. It rejects a null key or value
 * with a NullPointerException, and each key must be a String. A key repeated in the table would
 * keep only the value stored last, so every key should stay unique when entries are added.
 */
public class SemanticErrorsText_nl extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy, so every caller of this method sees the
   * same row objects. ListResourceBundle calls this to populate its lookup. Each row is a
   * two-element array: index 0 is the String key and index 1 is the value. Changing the row
   * layout, for example by adding a third column, would break the inherited loading, which reads
   * exactly those two positions.
   */
  public Object[][] getContents() { return contents; }
  static final Object contents[][] =
  {
    {"s0"            , "Fout"},      
    {"s1"            , "Optiewaarde -warn={0} is ongeldig. Toegestane waarden zijn: "+
       "all, none, nulls, nonulls, precision, noprecision, strict, nostrict, verbose, noverbose." },
    {"s1@args"       , new String[] {"waarde"}              },
    {"s1@action"     , "Gebruik alleen toegestane waarden in de optie <-code>-warn</code>." },


    {"s5c"           , "Teruggavetype incompatibel met SELECT-opdracht: {0} is geen iteratortype."  },
    {"s5c@args"      , new String[] {"type"}             },
    {"s5c@action",  "SQL-zoekvragen die een waarde teruggeven, moeten worden toegewezen aan een "+
                    "<-code>java.sql.ResultSet</code> of aan een positioneel of benoemd iteratorobject." },

    {"s7"            , "Dubbele methode {0}."}, 
    {"s7@args"       , new String[] {"methode"}              },
    {"s7@cause"      , "Methode {0} is meerdere malen gedeclareerd." },

    {"s7b"           , "Dubbele methoden {0} en {1}."}, 
    {"s7b@args"      , new String[] {"methode1", "methode2"} },
    {"s7b@cause"     , "Methode {0} en {1} wijzen aan dezelfde SQL-naam toe."+
                       " Twee methoden mogen niet aan dezelfde SQL-naam toewijzen"+
                       " in een declaratie van een benoemde iterator." },
    {"s8"            , "Identificatie {0} kan niet beginnen met __sJT_."}, 
    {"s8@args"       , new String[] {"ID"}                },
    {"s8@action"     , "Zorg ervoor dat u geen identificaties gebruikt die beginnen met <-code>__sJT_</code>." },

    {"s8b"     , "Het klasseprefix is {0}. Dit heeft de gereserveerde SQLJ-vorm <"
                      + " file>_SJ."},
    {"s8b@args", new String[] {"prefix"}},
    {"s8b@cause", "U moet klassenamen vermijden die de vorm <-var><"+
                  " file></var><-code>_SJ</code><-var><suffix></var> hebben. Deze zijn " +
             "gereserveerd voor intern SQLJ-gebruik." },

    {"s9"      , "Methodenaam {0} is gereserveerd door SQLJ."}, 
    {"s9@args" , new String[] {"methode"}       },
    {"s9@cause", "SQLJ definieert verschillende methoden voor iteratoren vooraf. U kunt deze namen niet in uw eigen methoden gebruiken." },

    {"s12"           , "Kolom {1} {0} niet gevonden in SELECT-lijst."}, 
    {"s12@args"      , new String[] {"kolom", "java-type"}                   },
    {"s12@action"    , "Kolom {0} kon niet worden gevonden in de resultaatset die " +
                       "door de zoekvraag is teruggegeven. Herstel de iteratordeclaratie of de SELECT-opdracht, " +
                       "mogelijk met behulp van een alias." },

    {"s12b"          , "Dubbelzinnige kolomnamen {0} in SELECT-lijst." }, 
    {"s12b@args"     , new String[] {"kolommen"}                   },
    {"s12b@cause"    , "U kunt geen kolomnamen gebruiken die alleen worden onderscheiden door verschil in hoofdletters en kleine letters." },
    {"s12b@action"   , "Gebruik kolomaliassen voor onderscheid tussen kolomnamen." },


    {"s13a"           , "Type {1} voor kolom {0} is geen JDBC-type. Kolomdeclaratie is niet overdraagbaar." }, 
    {"s13a@args"      , new String[] {"kolom", "type"}                   },
    {"s13a@action"    , "Gebruik typen volgens de JDBC-specificatie voor maximale overdraagbaarheid." },

    {"s13b"          , "Type {1} voor kolom {0} is geen geldig Java-type."}, 
    {"s13b@args"     , new String[] {"kolom", "type"}},
    {"s13b@cause"    , "Er kon geen geldige Java-klassedeclaratie worden gevonden voor {1}." },

    {"s13d"          ,  "Teruggavetype {0} van opgeslagen functie is geen JDBC-uitvoertype." +
                         " Kan niet worden overgedragen." },
    {"s13d@args"     , new String[] {"type"   }                   },
    {"s13d@cause"    , "Gebruik typen volgens de JDBC-specificatie voor maximale overdraagbaarheid." },

    {"s13e"           , "Teruggavetype {0} van opgeslagen functie is geen"+
                        " zichtbaar Java-type." }, 
    {"s13e@args"      , new String[] {"type"   }             },
    {"s13e@cause"     , "Type {0} is geen publiek zichtbaar Java-type" +
                       " en daarom kunnen er geen instances van dit type worden aangemaakt en geretourneerd uit " +
                       "een databasedriver" },
    {"s13e@action"    , "Declareer type {0} als public." },

    {"s13eType"           , "Teruggavetype {0} is geen zichtbaar Java-type." }, 
    {"s13eType@args"      , new String[] {"type"   }             },
    {"s13eType@cause"     , "Type {0} is geen publiek zichtbaar Java-type" +
                       " en daarom kunnen er geen instances van dit type worden aangemaakt en geretourneerd uit " +
                       "een databasedriver" },
    {"s13eType@action"    , "Declareer type {0} als public." },

    {"s13f"          , "Type {0} van hostitem #{1} is niet toegestaan in "+
                       "JDBC. Kan niet worden overgedragen."}, 
    {"s13f@args"     , new String[] {"type", "n"}            },
    {"s13f@action"   , "Gebruik typen volgens de JDBC-specificatie voor maximale overdraagbaarheid." },

    {"s13g"          , "Type {0} van hostitem {2} (op positie #{1}) is niet"+
                       " toegestaan in JDBC. Kan niet worden overgedragen."}, 
    {"s13g@args"      , new String[] {"type", "n", "item"}  },
    {"s13g@action"   , "Gebruik typen volgens de JDBC-specificatie voor maximale overdraagbaarheid." },

    {"s13h"          , "Java-type {1} voor kolom {0} is ongeldig." }, 
    {"s13h@args"     , new String[] {"kolom", "java-type"}                   },
    {"s13h@cause"    , "Er kon geen geldige Java-klassedeclaratie worden gevonden voor {1}." },

    { "s13i" , "Teruggavetype {0} van opgeslagen functie is niet geldig."        },
    { "s13i@args" , new String[] {"java-type"}                 },
    { "s13i@cause" , "De opgeslagen functie geeft een Java-type {0} terug,"+
                  " dat niet verwijst naar een geldige Java-klasse." },

    {"s14"           , "JDBC geeft niet op dat kolom {1} {0} compatibel is met"+
                       " databasetype {2}. Conversie is niet-overdraagbaar en kan leiden tot een runtime-fout."}, 
    {"s14@args"      , new String[] {"type", "kolom",  "sql-type"} },
    { "s14@action", "Voor maximale overdraagbaarheid naar verschillende JDBC-drivers moet u deze "+
                     "conversie vermijden." },


    {"s15"           , "Kolom {0} {1} is niet compatibel met databasetype {2}" },
    {"s15@args"      , new String[] {"type", "kolom",  "sql-type"}      },
    {"s15@cause"     , "De Java- en SQL-typen zijn niet compatibel." },

    {"s16"           , "Verlies van nauwkeurigheid mogelijk in conversie van"+
                       " {2} naar kolom {1} {0}." },
    {"s16@args"      , new String[] {"type", "kolom", "sql-type"}                       },
    {"s16@cause"     , "Conversie van een numerieke SQL-waarde naar Java kan leiden"+
                       " tot verlies van nauwkeurigheid."},

    {"s17"           , "Kan SQL-opdracht niet controleren. Fout teruggegeven door database is: {0}"}, 
    {"s17@args"      , new String[] {"fout"}                 },
    {"s17@cause"      , "De database gaf een foutbericht tijdens het controleren van" +
                        " een SQL-opdracht volgens het voorbeeldschema." },
    {"s17@action"      , "Controleer of de SQL-opdracht juist is." },

    {"s17b"           , "Kan SQL-zoekvraag niet controleren. Fout teruggegeven door database"+
                       " is: {0}"}, 
    {"s17b@args"      , new String[] {"fout"}                 },
    {"s17b@cause"      , "De database gaf een foutbericht tijdens het controleren van" +
                        " een SQL-zoekvraag volgens het voorbeeldschema." },
    {"s17b@action"      , "Controleer of de SQL-zoekvraag juist is." },

    { "s18" , "Kan SQL-opdracht niet controleren. Kon de SQL-opdracht niet ontleden."}, 
    {"s18@cause"      , "Er is een fout opgetreden tijdens het ontleden van een "+
                                                      "SQL-opdracht, waardoor het onmogelijk is de inhoud van de select-lijst te bepalen."},
    {"s18@action"      , "Controleer de syntaxis van uw SQL-zoekvraag." },

    {"s19"           , "Kan WHERE-clausule niet controleren. Fout teruggegeven door database is: {0}"}, 
    {"s19@args"      , new String[] {"fout"}                 },
    {"s19@cause"      , "De database gaf een foutbericht tijdens het bepalen van" +
                        " de vorm van een zoekvraag volgens een voorbeeldschema." },
    {"s19@action"      , "Controleer de syntaxis van uw SQL-zoekvraag." },

    { "s21" , "Kan semantische analyse niet uitvoeren op verbinding {1} "+
                                       "door gebruiker {0}. Fout teruggegeven door database is: {2}"}, 
    { "s21@args" , new String[] {"gebruiker", "verbindings-Url", "fout"}},
    { "s21@cause" , "SQLJ kon geen verbinding tot stand brengen voor on-line controle."},

    {"s22"           , "Kolom {1} {0} is niet NULL, hoewel deze NULL kan zijn"+
                       " in de select-lijst. Dit kan leiden tot een runtime-fout."}, 
    {"s22@args"      , new String[] {"type", "kolom"}   },
    {"s22@cause"      , "NULL waarde in Java komt niet overeen met NULL waarde in de database." },

    {"s23"           , "Geen verbinding opgegeven voor context {0}."+
                       " Probeert in plaats daarvan verbinding {1} te gebruiken."}, 
    {"s23@args"      , new String[] {"context", "standaardverbinding"}   },
    {"s23@cause"     , "Als geen expliciete verbindingsgegevens worden gegeven voor"+
                       " de on-line controle van {0}, gebruikt SQLJ de waarden "+
                       "van het on-line standaardvoorbeeldschema."},

    {"s23b"          , "Geen off-line controle opgegeven voor context {0}."},
    {"s23b@args"     , new String[] {"context"}},
    {"s23b@cause"    , "Er kan geen off-line analyse worden uitgevoerd voor {0}."}, 
    
    {"s23c"          , "Geen off-line controle opgegeven."},
    {"s23c@cause"    , "Er kan geen off-line analyse worden uitgevoerd."},  

    {"s23d", "Geen on-line controle opgegeven voor context {0}."+
             " In plaats daarvan wordt geprobeerd off-line controle te gebruiken."},
    {"s23d@args", new String[] {"context"}},
    {"s23d@cause", "{0} wordt off-line gecontroleerd, hoewel om on-line controle"+
                   " is verzocht."},
    
    { "s23da", "Geen geschikte on-line controle gevonden voor context {0}."+
             " In plaats daarvan wordt geprobeerd off-line controle te gebruiken."},
    { "s23da@args" , new String[] {"context"}},
    { "s23da@cause" , "Geen enkele on-line controle kan {0}controleren."}, 
    
    {"s23e", "Geen on-line controle opgegeven. In plaats daarvan wordt geprobeerd off-line"+
                    " controle te gebruiken."},
    {"s23e@cause", "Off-line controle wordt uitgevoerd, hoewel om on-line controle"+
                    " is verzocht."},

    { "s23ea", "Geen geschikte on-line controle gevonden. In plaats daarvan wordt geprobeerd"
      + " off-line controle te gebruiken."},
    { "s23ea@cause" ,  "Geen enkele on-line controle kan de standaardcontext controleren."  }, 
    
    { "s23f" , "Kan off-line controle {0} niet laden."}, 
    { "s23f@args" , new String[] {"klasse"}},
    { "s23f@cause" , "Java-klasse {0} kon niet worden gevonden." },

    { "s23g" , "Kan on-line controle {0} niet laden."}, 
    { "s23g@args" , new String[] {"klasse"}},
    { "s23g@cause" , "Java-klasse {0} kon niet worden gevonden." },

    { "s23h" , 
      "Kan DatabaseMetaData niet ophalen om de on-line controle te bepalen voor"+
      " gebruik van context {0}. In plaats "+
      "daarvan wordt geprobeerd off-line controle te gebruiken."}, 
    { "s23h@args" , new String[] {"context"}},
    { "s23h@cause" , "Metagegevens van JDBC-database waren niet beschikbaar of verschaften "+
                     "geen gegevens over de naam en de versie van de database." }, 
    { "s23h@action" , "Controleer of u een juiste JDBC-driver beschikbaar hebt." }, 
    
    {"s23i"      , "Kan geen instance maken van de off-line controle {0}."}, 
    {"s23i@args" , new String[] {"klasse"}},
    {"s23i@cause", "Klasse {0} heeft geen <-code>public</code>"+
                   " standaardconstructor." },

    {"s23j"      , "Kan geen instance maken van de on-line controle {0}."},
    {"s23j@args" , new String[] {"klasse"}},
    {"s23j@cause", "Klasse {0} heeft geen <-code>public</code>"+
                   " standaardconstructor." },

    {"s23k"      , "Klasse {0} implementeert de interface van de controle niet."},
    {"s23k@args" , new String[] {"klasse"}},
    {"s23k@cause", "Controles moeten <-code>sqlj.framework.checker.SQLChecker</code>" +
                   " implementeren."},

    {"s24"           , "Geen gebruiker opgegeven voor context {0}. Probeert verbinding te maken als "+
                      "gebruiker {1}."}, 
    {"s24@args"      , new String[] {"context", "gebruiker"}   },
    { "s24@cause" , "Als een gebruiker voor de standaardcontext wordt opgegeven, probeert SQLJ on-line op "+ 
                  "alle contexten te controleren." }, 
    
    { "s27" , "Geen verbindingsstring opgegeven."},
    {"s27@cause" , "Geen JDBC-verbindings-URL is gegeven."},
    {"s27@action" , "Geef een JDBC-URL op in de optie <-code>-url</code> of in de "+
                    "optie <-code>-user</code>."}, 
    
    { "s28" , "Geen verbindingsstring opgegeven voor context {0}."},
    {"s28@args" , new String[] {"context"}},
    {"s28@cause" , "Geen JDBC-verbindings-URL is gegeven voor {0}."},
    {"s28@action" , "Geef een JDBC-URL op in de optie <-code>-url@</code>{0} of in de "+
                    "optie <-code>-user@</code>{0}."}, 
    
    {"s34"           , "PLEASE ENTER PASSWORD FOR {0} AT {1} >"},
    { "s34@args" , new String[] {"gebruiker", "verbinding"}},
    { "s34@action", "U wordt gevraagd een gebruikerswachtwoord in te voeren "+
                 "en te drukken op <enter>." },


    {"s35"           , "Kan wachtwoord van gebruiker niet lezen: "+
                       "{0}."},
    {"s35@args" , new String[] {"fout"}},
    {"s35@cause" , "Er is een fout opgetreden bij het lezen van een gebruikerswachtwoord."}, 

    { "s50"        , "Een SQL-aanhalingsteken is niet afgesloten."}, 
    {"s50@action" , "Plaats de afsluitende \" of ''."}, 
    
    {"s51"        , "Database gaf een fout: {0}{1}"}, 
    {"s51@args" , new String[] {"fout", " sql-tekst"}},
    {"s51@cause" , "Database gaf een fout tijdens het ontleden van" +
                   " de SQL-opdracht volgens het voorbeeldschema."},
    {"s51@action" , "Controleer de geldigheid van de SQL-opdracht." }, 

    {"s51b"       , "Database gaf een fout: {0}."},
    {"s51b@args" , new String[] {"fout"}},
    {"s51b@cause" , "Database gaf {0} tijdens het ontleden van een SQL-opdracht volgens"
                    + " het voorbeeldschema." },
    {"s51b@action" , "Controleer de geldigheid van de SQL-opdracht." }, 
    
    {"s53b"        , "Kan JDBC-driverklasse {0} niet laden."},
    {"s53b@args" , new String[] {"klasse"}},
    {"s53b@action" , "Controleer de naam van de JDBC-driver {0}." }, 

    { "s53e", "Geregistreerde JDBC-drivers: {0}]"}, 
    {"s53e@args" , new String[] {"klasse"}},
    {"s53e@cause" , "Geeft de JDBC-drivers weer die zijn geregistreerd." }, 
    
    {"s55"        , "[Zoekvraag op database wordt uitgevoerd met \"{0}\"]"}, 
    { "s55@args" , new String[] {"sql-zoekvraag"}},
    { "s55@cause" ,  "Informeert gebruiker dat databasezoekvraag is uitgegeven." }, 
    
    { "s57"        , "[Er wordt verbinding gemaakt met gebruiker {0} op {1}]"}, 
    { "s57@args" , new String[] {"gebruiker", "verbinding"}},
    { "s57@cause" ,  "Informeert gebruiker dat SQLJ als gebruiker {0} verbinding maakt met de database met URL {1}." }, 

    {"s60"           , "Modificatie {0} niet toegestaan in declaratie." },
    {"s60@args"      , new String[] {"modifier"}                       },
    {"s60@cause"     , "Niet alle modificaties zijn toegestaan in een SQLJ-klassedeclaratie."},

    {"s61"           , "Modificatie {0} niet toegestaan in declaraties op het hoogste niveau." }, 
    {"s61@args"      , new String[] {"modifier"}                       },
    {"s61@cause"     , "Niet alle modificaties zijn toegestaan in een SQLJ-klassedeclaratie."},

    {"s62"           , "Publieke declaratie moet zich bevinden in bestand met"+
                       " basisnaam {0}, niet in het bestand {1}." },
    {"s62@args"      , new String[] {"naam", "bestand"}               },
    {"s62@action"    , "Controleer of de naam van het SQLJ-bestand en de naam van de publieke klasse overeenkomen." },


    {"s64", "[SQL-functie-aanroep \"{0}\" is getransformeerd naar ODBC-syntaxis \"{1}\"]"}, 
    { "s64@args" , new String[] {"sqlj-oproep", "jdbc-oproep"}},
    { "s64@cause" ,  "Informeert gebruiker dat SQLJ de syntaxis van SQLJ-functie-aanroep heeft" +
                    " geconverteerd naar syntaxis van JDBC-functie-aanroep." }, 

    {"s65"      , "Ongeldige ingang voor optie {0}. Booleaanse waarde verwacht, ontvangen: \"{1}\""}, 
    {"s65@args" , new String[] {"optie", "waarde"}},
    {"s65@action", "Gebruik een Booleaanse waarde voor {0} " +
                   "(zoals <-code>true</code>, <-code>false</code>, " +
                   "<-code>yes</code>, <-code>no</code>, <-code>0</code>, <-code>1</code>)." }, 

    {"s66"      , "Meer dan \u00e9\u00e9n INTO ...-bindlijst in SQL-opdracht."},
    {"s66@action" , "Verwijder overbodige INTO ...-bindlijsten."}, 

    { "s67", "SQL-opdracht met INTO ...-bindvariabelen kunnen niet tevens een waarde teruggeven."},
    {"s67@action" , "Verwijder de bindlijst INTO ... of verwijder de toewijzing aan een iterator." },

    {"s68" , "Ongeldige INTO ...-bindvariabelenlijst: {0}."},
    {"s68@args" , new String[] {"fout"}},
    {"s68@cause" , "Een of meer componenten van de INTO-lijst hebben geen geldig Java-type."},
     
    {"s68a" , "Ontbrekend element in INTO-lijst: {0}"}, 
    {"s68a@args" , new String[] {"element"}},
    {"s68a@action" , "U moet {0} toevoegen aan de INTO-lijst." },

    {"s68b" , "Ontbrekende {0}-elementen in INTO-lijst: {1}"},
    {"s68b@args" , new String[] {"telling", "typen"}},
    {"s68b@cause" , "De FETCH-opdracht heeft minder kolommen in de ophaalcursor"+
                    " dan wordt vereist door de INTO-bindvariabelenlijst." }, 
    
    {"s69", "Kan geen beschrijving krijgen van opgeslagen functie of procedure: {0}."},
    {"s69@args" , new String[] {"fout"}},
    {"s69@cause" , "Er is een fout opgetreden bij karakteriseren van " +
                      "de aanroep van een opgeslagen functie of procedure."},
    {"s69@action" ,"Controleer of u een juiste opgeslagen procedure of functie aanroept. "+
       "Controleer of u een geschikte JDBC-driver"+
                    " gebruikt om uw SQLJ-programma te controleren." }, 
    
    { "s70", "Het type van de contextuitdrukking is {0}. Hiermee wordt geen verbindingscontext ge\u00efmplementeerd."},
    { "s70@args" , new String[] {"type"}},
    {"s70@cause" , "Een verbindingscontext moet <-code>sqlj.runtime.ConnectionContext</code> implementeren."},

    { "s70a", "Het type van de opdrachtuitvoeringscontext is {0}. Hiermee wordt geen ExecutionContext"+
        " ge\u00efmplementeerd." },
    { "s70a@args" , new String[] {"type"}},
    {"s70a@cause" , "Een uitvoeringscontext moet een instance zijn van klasse <-code>sqlj.runtime.ExecutionContext</code>." },


    { "s70b" , "Syntaxis [<connection context>, <execution context>, ...] is ongeldig."+
                                       " Er zijn slechts twee contextdescriptors toegestaan."},
    {"s70b@action" , "Gebruik #sql [<connection context>, <execution context>] '{' ... '}'; voor het opgeven"
          + " van zowel verbindings- als uitvoeringscontexten." },

    {"s71"      , "Uitdrukking verbindingscontext heeft geen Java-type." }, 
    {"s71@cause" , "Er kon geen geldig Java-type worden afgeleid voor "+
                   "de uitdrukking van uw verbindingscontext." }, 

    {"s71a"      , "Uitdrukking opdrachtuitvoering heeft geen Java-type." }, 
    {"s71a@cause" , "Er kon geen geldig Java-type worden afgeleid voor "+
                   "de uitdrukking van uw uitvoeringscontext." }, 

    {"s71b" , "Verbindingscontext moet zijn gedeclareerd met #sql context ... "+
                                                      "Deze kan niet worden gedeclareerd als een ConnectionContext." }, 
    {"s71b@action"    ,"Declareer uw verbindingscontexttype met <-code>#sql context</code> <-var>ConnectionContext</var><-code>;</code>" },

    { "s72" , "Linkergedeelte van toewijzing heeft geen Java-type." },
    {"s72@cause"      , "Er kon geen geldig Java-type worden afgeleid voor" +
                        " het linkergedeelte van de uitdrukking van de toewijzingsopdracht." },
    { "s73" , "Ongeldig Java-type voor hostitem #{0}."}, 
    {"s73@args" , new String[] {"n"}},
    {"s73@cause"      , "Er kon geen geldig Java-type worden afgeleid voor hostuitdrukking #"+
                        " {0}." }, 

    { "s73a" , "Ongeldig Java-type voor hostitem {1} (op positie #{0})."},
    {"s73a@args" , new String[] {"n", "naam"}},
    {"s73a@cause"      , "Er kon geen geldig Java-type worden afgeleid voor hostuitdrukking "+
                         "{1} (op positie #{0})." }, 
    
    {"s74", "Ongeldig Java-type voor hostitem #{0}: {1}."},
    {"s74@args", new String[] {"n", "fout"}},
    {"s74@cause", "Er kon geen geldig Java-type worden afgeleid voor hostuitdrukking #"+
                        " {0}." },

    { "s74a", "Ongeldig Java-type voor hostitem {2} (op positie #{0}): {1}."},
    { "s74a@args", new String[] {"n", "fout", "naam"}},
    { "s74a@cause", "Er kon geen geldig Java-type worden afgeleid voor hostuitdrukking {2} (op positie #{0})." },

    { "s74b", "Niet-toegankelijk Java-type voor hostitem #{0}: {1}."},
    { "s74b@args", new String[] {"n", "type"}},
    {"s74b@cause" , "Java-klasse {1} is geen publiek zichtbare klasse" +
                                        " en daarom kan een driver er geen instance van maken." }, 
    {"s74b@action" , "Gebruik een <-code>public</code> Java-type in de hostuitdrukking." }, 

    { "s74c" , "Niet-toegankelijk Java-type voor hostitem {2} (op positie #{0}): {1}."},
    { "s74c@args" , new String[] {"n", "type", "naam"}},
    { "s74c@cause" , "Hostuitdrukking {2} heeft Java-type {1},"+
                     " dat publiek niet zichtbaar is en daarom kan een "+
                     "driver er geen instance van maken." }, 
    {"s74c@action" , "Gebruik een <-code>public</code> Java-type in de hostuitdrukking." }, 

    { "s74bcInto" , "Type {0} van INTO-lijstitem {1} is niet publiek toegankelijk."},
    { "s74bcInto@args" , new String[] {"type", "n"}},
    { "s74bcInto@cause" , "Java-klasse {0} van INTO-lijstitem {1} is geen publiek zichtbare"+
                                        " klasse en daarom kan een driver er geen instance van maken." }, 
    {"s74bcInto@action" , "Gebruik een <-code>public</code> Java-type in de INTO-lijst." }, 

    { "s74bcColumn" , "Type {0} van kolom {1} is niet publiek toegankelijk."},
    { "s74bcColumn@args" , new String[] {"type", "kolom"}},
    { "s74bcColumn@cause" , "Java-klasse {0} van SELECT-lijstkolom {1} is geen publiek"+
           " zichtbare klasse en daarom kan een driver er geen instance van maken." },
    {"s74bcColumn@action" , "Gebruik een <-code>public</code> Java-type in de SELECT-lijst." },

    {"s74d", "Niet-ondersteund Java-type voor hostitem #{0}: {1}."},
    {"s74d@args", new String[] {"n", "type"}},
    {"s74d@cause" , "Java-type {1} wordt niet ondersteund als een hostitem" +
                                        " door de JDBC-driver." }, 
    {"s74d@action" , "Gebruik een ander Java-type in de hostuitdrukking. "+
                  "Werk zo mogelijk de JDBC-driver bij." }, 

    { "s74e", "Niet-ondersteund Java-type voor hostitem {2} (op positie #{0}): {1}."},
    { "s74e@args", new String[] {"n", "type", "naam"}},
    { "s74e@cause" , "Java-type {1} wordt niet ondersteund als een hostitem" +
                                        " door de JDBC-driver." }, 
    { "s74e@action" , "Gebruik een ander Java-type in de hostuitdrukking. "+
                  "Werk zo mogelijk de JDBC-driver bij." }, 

     { "s74deOut" , "Dit type is niet geldig als een OUT-argument."},
     { "s74deOut@cause" , "Het Java-type wordt ondersteund als een IN-argument maar niet als een OUT-argument door de JDBC-driver."},

     { "s74deIn" , "Dit type is niet geldig als een IN-argument."},
     { "s74deIn@cause" , "Het Java-type wordt ondersteund als een OUT-argument maar niet als een IN-argument door de JDBC-driver."},

    { "s74f", "Niet-toegankelijk Java-type voor item #{0} van INTO-lijst: {1}."},
    { "s74f@args", new String[] {"positie", "type"}},
    {"s74f@cause" , "Java-klasse {1} van INTO-lijstitem {0} is geen publiek"+
           " zichtbare klasse en daarom kan een driver er geen instance van maken." },
    {"s74f@action" , "Gebruik een <-code>public</code> Java-type in de INTO-lijst." }, 

    { "s74h" , "Niet-ondersteund Java-type voor item #{0} van INTO-lijst: {1}."},
    { "s74h@args", new String[] {"positie", "type"}},
    { "s74h@cause" , "Java-klasse {1} van INTO-lijstitem {0} wordt niet ondersteund" +
                                        " door de JDBC-driver." }, 
    {"s74h@action" , "Gebruik ondersteunde Java-typen in de INTO-lijst. "+
                  "Werk zo mogelijk de JDBC-driver bij." }, 

    {"s74j" , "Ongeldig Java-type voor item #{0} van INTO-lijst: {1}."},
    { "s74j@args", new String[] {"positie", "type"}},
    { "s74j@cause" , "Er kon geen geldig Java-type worden afgeleid voor INTO-item # {0}: {1}."}, 
 
    { "s74l" , "Item #{0} van INTO-lijst heeft geen Java-type." },
    {"s74l@args", new String[] {"positie"}    },
    {"s74l@cause" , "Er kon geen geldig Java-type worden afgeleid voor INTO-item # {0}." },   

    {"s74m" , "Cursor heeft {1} items. Argument #{0} van INTO-lijst is ongeldig."},
    {"s74m@args", new String[] {"positie", "itemtelling"}},
    {"s74m@cause", "Uw INTO-lijst heeft meer elementen "+
                  "dan de corresponderende positionele iterator waaruit u ophaalt."},
    {"s74m@action", "Verwijder de extra INTO-lijstelementen." },

    { "s74n", "INTO-binduitdrukking verwacht." }, 
    {"s74n@cause" , "Deze opdracht moet een lijst met een of meer INTO-hostuitdrukkingen hebben." }, 

    { "s74o", "Typeverschil in argument #{0} van INTO-lijst. Verwacht: {1} gevonden: {2}"},
    { "s74o@args", new String[] {"n", "type1", "type2"}},
    { "s74o@cause" , "Java-type {2} van uw hostuitdrukking #{0} in de INTO-lijst komt niet"+
               " overeen met het Java-type {1} dat wordt voorgeschreven door de positionele iterator."},

    { "s75", "Cursorhostvariabele of NEXT of PRIOR of FIRST of LAST of ABSOLUTE of RELATIVE verwacht."}, 
    {"s75@cause" , "Een hostvariabele die een iteratortype of een sleutelwoord vertegenwoordigt,"+
                   " wordt hier verwacht."},

    { "s76", "Cursorhostvariabele verwacht. Gevonden: \"{0}\""}, 
    {"s76@args" , new String[] {"token"}},
    {"s76@cause" , "Een hostvariabele die een iteratortype vertegenwoordigt,"+
       " wordt hier verwacht" },
    
    {"s77", "Einde van FETCH-opdracht verwacht. Gevonden: \"{0}\""},   
    {"s77@args" , new String[] {"token"}},
    {"s77@cause" , "Geen andere tokens in deze FETCH-opdracht verwacht." },
    
    {"s78", "Ongeldig cursortype in FETCH-opdracht: {0}."},
    {"s78@args" , new String[] {"type"}},
    {"s78@action" , "Iterator in de FETCH-opdracht moet <-code>sqlj.runtime.FetchableIterator</code>"+
       " implementeren."}, 

    {"s78a" , "Verwacht: FETCH :cursor INTO ..."}, 
    {"s78a@cause" , "De FETCH-opdracht moet een cursorhostvariabele hebben waaruit waarden"+
              " moeten worden opgehaald."}, 
    
    { "s79", "Cursortype in FETCH-opdracht heeft geen Java-type." }, 
    {"s79@cause" , "Er kon geen geldig Java-type worden afgeleid voor"+
                   " de iteratoruitdrukking in de FETCH-opdracht." }, 
    
    {"s80"        , "[SQL-controlegegevens in cache worden opnieuw gebruikt]"},
    { "s80@cause" , "Informeert gebruiker dat SQLJ cache-analyseresultaten" +
                    " uit vorige on-line controles opnieuw gebruikt." }, 

    { "s81", "INTO-lijsten kunnen alleen voorkomen in SELECT- en FETCH-opdrachten."},
    {"s81@cause" , "Geen INTO...-bindlijst toegestaan in de huidige SQL-opdracht." }, 
    
    {"s82"        , "SQL-opdracht kon niet worden gecategoriseerd."},
    {"s82@cause"  , "Deze SQL-opdracht begon niet met een herkenbaar SQL-"+
                    " of SQLJ-sleutelwoord, zoals SELECT, UPDATE, DELETE, "+
                    "..., CALL, VALUES, FETCH, CAST, enzovoort."},
    {"s82@action" , "Controleer de syntaxis van de SQL-opdracht." },

    {"s83", "SQL-controle heeft deze opdracht niet gecategoriseerd."}, 
    {"s83@cause" , "De opgegeven SQL-controle heeft de aard van deze SQL-opdracht niet"+
                   " bepaald." }, 
    {"s83@action" , "Uw SQL-controle moet elke SQL-opdracht categoriseren."+
                   " Controleer de SQL-controle die wordt gebruikt (opties "+
                   "<-code>-online</code> en <-code>-offline</code>)." }, 
    
    { "s84", "SQL-controle heeft geen modus toegewezen voor hostvariabele #{0} - IN wordt aangenomen."},
    {"s84@args" , new String[] {"n"}},
    {"s84@cause" , "De opgegeven SQL-controle heeft geen modusgegevens toegewezen voor"+
                   " deze hostvariabele. De modus IN wordt aangenomen." }, 
    {"s84@action" , "Uw SQL-controle moet modi toewijzen aan alle hostuitdrukkingen."+
                   " Controleer de SQL-controle die wordt gebruikt (opties "+
                   "<-code>-online</code> en <-code>-offline</code>)." },
    
    { "s84a", 
      "SQL-controle heeft geen modus toegewezen voor hostvariabele "+
      "{1} (op positie #{0}) - IN wordt aangenomen."},
    {"s84a@args" , new String[] {"n", "naam"}},
    {"s84a@cause" , "De opgegeven SQL-controle heeft geen modusgegevens toegewezen voor"+
                   " deze hostvariabele. De modus IN wordt aangenomen." }, 
    {"s84a@action" , "Uw SQL-controle moet modi toewijzen aan alle hostuitdrukkingen."+
                   " Controleer de SQL-controle die wordt gebruikt (opties "+
                   "<-code>-online</code> en <-code>-offline</code>)." },

    { "s85", "SQL-controle heeft geen modus toegewezen voor hostvariabele #{0}."},
    {"s85@args" , new String[] {"n"}},
    {"s85@cause" , "De opgegeven SQL-controle heeft geen modusgegevens toegewezen voor"+
                   " deze hostvariabele. De modus IN wordt aangenomen." }, 
    {"s85@action" , "Uw SQL-controle moet modi toewijzen aan alle hostuitdrukkingen."+
                   " Controleer de SQL-controle die wordt gebruikt (opties "+
                   "<-code>-online</code> en <-code>-offline</code>)." }, 

    {"s85a", 
      "SQL-controle heeft geen modus toegewezen voor hostvariabele "+
      "{1} (op positie #{0})."},
    {"s85a@args" , new String[] {"n", "naam"}},
    {"s85a@cause" , "De opgegeven SQL-controle heeft geen modusgegevens toegewezen voor"+
                   " deze hostvariabele. De modus IN wordt aangenomen." }, 
    {"s85a@action" , "Uw SQL-controle moet modi toewijzen aan alle hostuitdrukkingen."+
                   " Controleer de SQL-controle die wordt gebruikt (opties "+
                   "<-code>-online</code> en <-code>-offline</code>)." },

    {"s86", "Waarde die wordt teruggegeven door SQL-zoekvraag, wordt niet aan een variabele toegewezen."},
    {"s86@cause" , "Gebruiker negeert het resultaat dat door een zoekvraag wordt teruggegeven." },  
    {"s86@action" , "Controleer uw SQL-opdracht en ga na of het uw bedoeling is het resultaat van "+
                  "SELECT te negeren." },
              
    { "s87", "Waarde die wordt teruggegeven door opgeslagen functie van SQL,"+
                                                 " wordt niet aan een variabele toegewezen."},
    {"s87@cause" , "Gebruiker negeert het resultaat dat door de aanroep van een"+
                   " opgeslagen functie wordt teruggegeven." } , 
    {"s87@action" , "Controleer uw SQL-opdracht en ga na of het uw bedoeling is het resultaat"+
                  " van de aanroep van een opgeslagen functie te negeren." }, 

    { "s88", "SQL-opdracht geeft geen waarde terug." }, 
    {"s88@cause" , "Het programma bevatte een toewijzingsopdracht die geen zoekvraag" +
        " en geen aanroep van een opgeslagen functie was. " +
                   "Alleen zoekvragen en functies kunnen directe resultaten teruggeven." }, 

    { "s89", "syntaxis van aanroep van ODBC-functie \"'{' call func(...)"+
                                                " '}'\" verwacht." }, 
    {"s89@cause" , "Ongeldig gebruik van de JDBC-escape-syntaxis voor het "+
                   "aanroepen van opgeslagen procedures." }, 
    
    {"s90"        , "[SQL-controlegegevens worden behouden]"},
    { "s90@cause" , "SQLJ bewaart analysegegevens die zijn verkregen uit"+
                    " on-line controle tijdens deze uitvoering." }, 

    {"s91"        , "[SQL-controle: lees {0} van {1} objecten in cache.]"},
    {"s91@args"   , new String[] {"m", "n"}},
    { "s91@cause" , "Analysegegevens die in cache zijn opgeslagen bij on-line controle, zijn "+"opgehaald." }, 
    
    { "s94", "Een aanroep van een opgeslagen procedure kan geen waarde retourneren."},
    {"s94@cause" , "Gebruiker probeert een teruggavewaarde op te halen van "+
                   "een aanroep van een opgeslagen procedure." }, 
    
    { "s95", "Een aanroep van een opgeslagen functie moet een waarde retourneren."},
    {"s95@cause" , "Gebruiker negeert het resultaat dat door de aanroep van een"+
                   " opgeslagen functie wordt teruggegeven." }, 

    {"s96"        , "Begrijp deze opdracht niet."},
    {"s96@cause"  , "Kan deze opdracht niet identificeren, aangezien deze niet begint met een "+
                    "SQL-sleutelwoord (SELECT, UPDATE, DELETE, BEGIN, ...) of een SQLJ-sleutelwoord"+
                    " (CALL, VALUES, FETCH, CAST, ...)."},

    { "s97", "Haakje sluiten (\")\") ontbreekt in de argumentenlijst van de"+
                                      " aanroep van een opgeslagen procedure/functie."}, 
    {"s97@action" , "De argumentenlijst moet worden afgesloten met een \")\"." }, 
    
    { "s98", "Geen \";\" toegestaan na de aanroep van een opgeslagen procedure/functie."},
    {"s98@cause" , "SQLJ staat geen afsluitende puntkomma toe na de aanroep van een "+
                   "opgeslagen procedure of functie." }, 
    
    { "s99", "Geen SQL-code toegestaan na de aanroep van een opgeslagen procedure/functie."+
                                         " Gevonden: \"{0}\" ..."},
    {"s99@args" , new String[] {"token"}},
    {"s99@cause" , "SQLJ staat geen aanvullende opdrachten toe na de aanroep van "+
                   "een opgeslagen procedure of functie." }, 
    
    { "s100", "Afsluitende \"{0}\" ontbreekt."},
    {"s100@args" , new String[] {"token"}},
    {"s100@cause" , "Geen overeenkomend token {0} gevonden in de SQL-opdracht."}, 
    
    { "s102", "Hostitem #{0} kan niet OUT of INOUT zijn."}, 
    {"s102@args" , new String[] {"n"}},
    {"s102@cause"      , "Het hostitem op positie #{0} wordt ingesloten in een SQL-uitdrukking"+
                         " die een argument oplevert voor een opgeslagen procedure of functie." +
                         " Deze argumentpositie moet daarom de modus IN hebben. Dit bericht "+
                         "wordt ook gegeven als u argumenten op basis van naam bindt." }, 
    {"s102@action"   , "Verander de modus van het argument in IN. Als u een OUT- of INOUT-argument "+
                      "op basis van naam bindt, moet u dit bericht negeren." },

    { "s102a", "Hostitem {1} (op positie #{0}) kan niet OUT of INOUT zijn."}, 
    {"s102a@args"      , new String[] {"n", "naam"}  },
    {"s102a@cause"      , "Hostitem {1} op positie #{0} wordt ingesloten in een SQL-uidrukking"+
                         " die een argument oplevert voor een opgeslagen procedure of functie." +
                         " Deze argumentpositie moet daarom de modus IN hebben. Dit bericht "+
                         "wordt ook gegeven als u argumenten op basis van naam bindt." }, 
    {"s102a@action"   , "Verander de modus van het argument in IN. Als u een OUT- of INOUT-argument "+
                      "op basis van naam bindt, moet u dit bericht negeren." },

{"s103", "Niet gevonden: {0}. Er is geen opgeslagen procedure of functie met deze naam."}, 
    {"s103@args"      , new String[] {"naam"}  },
    {"s103@cause"                  , "Een opgeslagen functie of procedure kon niet worden gevonden."},

    { "s104" , "Kan deze SQL-opdracht niet analyseren."},
    {"s104@cause" , "Een on-line verbinding is vereist om SQLJ deze opdracht te helpen analyseren."}, 
    
    { "s105" , "JDBC rapporteert meer dan \u00e9\u00e9n teruggavewaarde voor {0}."},
    {"s105@args" , new String[] {"naam"}},
    {"s105@cause" , "De JDBC-driver rapporteert meerdere teruggaveargumenten voor een"+
                   " opgeslagen procedure of functie niet correct." },
    {"s105@action" , "Werk de JDBC-driver bij." }, 
   
    { "s106" , "JDBC rapporteert de teruggavewaarde voor {0} op positie {1} in plaats"+
         " van positie 1." }, 
    {"s106@args" , new String[] {"functie", "positie"}},
    {"s106@cause" , "De JDBC-driver rapporteert het teruggaveargument van een opgeslagen "+
              "functie niet correct als eerste." }, 
    {"s106@action" , "Werk de JDBC-driver bij." }, 

    { "s107", "JDBC rapporteert een andere modus dan IN/OUT/INOUT/RETURN voor {0} op positie {1}."}, 
    {"s107@args" , new String[] {"naam", "n"}},
    {"s107@cause" , "Uw JDBC rapporteert een onbekende modus voor een argument van een "+
                   "opgeslagen procedure of functie." }, 
    {"s107@action" , "Controleer of de opgeslagen functie of procedure op de juiste manier "+
                   "is gedefinieerd. Werk zo mogelijk de JDBC-driver bij." }, 
    
    {"s108", "JDBC rapporteert een fout tijdens het ophalen van argumentgegevens "+
                   "voor de opgeslagen procedure/functie {0}: {1}."}, 
    {"s108@args" , new String[] {"naam", "fout"}},
    { "s108@action", "Vanwege de fout kunnen de modi voor deze functie of procedure niet "+
            "worden bepaald. Herhaal vertaling of vertaal off-line als fout zich blijft voordoen." }, 
    
    { "s109", 
      "Argument #{0} van {1} moet een hostvariabele zijn, aangezien "+
      "dit argument modus OUT of INOUT heeft."}, 
    { "s109@args" , new String[] {"n", "naam"}},
    {"s109@cause" , "Modi OUT en INOUT vereisen de aanwezigheid van variabelen "+
                   "of toewijsbare uitdrukkingen (zoals arraylocaties) op deze argumentpositie." }, 

    { "s110", "Argument #{0} van {1} vereist modus OUT."}, 
    { "s110@args" , new String[] {"n", "naam"}},
    {"s110@cause" , "Opgeslagen procedure of functie {1} vereist dat de modus van de "+
                   "hostuitdrukking #{0} OUT is." }, 
    {"s110@action" , "Declareer de hostuitdrukking in de SQLJ-opdracht als OUT." }, 
    
    { "s112", "Argument #{0} van {1} vereist modus IN."},
    { "s112@args" , new String[] {"n", "naam"}},
    {"s112@cause" , "Opgeslagen procedure of functie {1} vereist dat de modus van de"+
                   " hostuitdrukking #{0} IN is." }, 
    {"s112@action" , "Declareer de hostuitdrukking in de SQLJ-opdracht als IN." }, 
    
    { "s113a", "Argument #{0} van {1} vereist modus INOUT."},
    { "s113a@args" , new String[] {"n", "naam"}},
    {"s113a@cause" , "Opgeslagen procedure of functie {1} vereist dat de modus van "+
                   "de hostuitdrukking #{0} INOUT is." }, 
    {"s113a@action" , "Declareer de hostuitdrukking in de SQLJ-opdracht als INOUT." }, 
             
    { "s114", "Geen opgeslagen procedure of functie {0} gevonden met {1} argumenten."},
    { "s114@args" , new String[] {"naam", "n"}},
    {"s114@cause" , "Er verschijnt geen procedure of functie {0} met {1} argumenten "+
                        "in de database." },
    {"s114@action" , "Controleer de naam van de opgeslagen procedure of functie." }, 

    { "s115", "Geen opgeslagen procedure of functie {0} gevonden met {1} argumenten. "+
                                "{2}" },
    { "s115@args" , new String[] {"naam", "n",
                               "gevonden functies/procedures met verschillend aantal argumenten"}},
    {"s115@cause" , "Er verschijnt geen procedure of functie {0} met {1} argumenten "+
                        "in de database. Er is echter een procedure of functie met deze "+
                "naam die een ander aantal argumenten heeft." },
    {"s115@action" , "Controleer de naam van de opgeslagen procedure/functie en controleer "+
                      "op irrelevante of ontbrekende argumenten." }, 

    { "s115a" , "Functie {0} gevonden met {1} argumenten." },
    { "s115b" , "Procedure {0} gevonden met {1} argumenten." },
    { "s115c" , "Functie {0} gevonden met {2} argumenten en procedure {0}"+
          " met {1} argumenten." },

    { "s116", "Geen opgeslagen procedure {0} gevonden met {1} argumenten."},
    { "s116@args" , new String[] {"naam", "n"}},
    {"s116@cause" , "SQLJ kon geen opgeslagen procedure met de gewenste naam {0} vinden."}, 
    {"s116@action" , "Controleer de naam van de opgeslagen procedure." }, 

    { "s117", "Geen opgeslagen procedure {0} gevonden met {1} argumenten. "+
                                "{2}" },
    { "s117@args" , new String[] {"procedure", "n",
                               "gevonden functies/procedures met verschillend aantal argumenten"}},
    { "s117@cause" , "Er verschijnt geen opgeslagen"+
          " procedure {0} met {1} argumenten in de database. Er is echter een procedure of"+
      " functie met deze naam die een"+
         " ander aantal argumenten heeft." },
    {"s117@action" , "Controleer de naam van de opgeslagen procedure en controleer op irrelevante "+
                      "of ontbrekende argumenten." }, 

    { "s118", "Geen opgeslagen functie {0} gevonden met {1} argumenten."},
    { "s118@args" , new String[] {"naam", "n"}},
    {"s118@cause" , "SQLJ kon geen opgeslagen functie met de gewenste naam {0} vinden."}, 
    {"s118@action" , "Controleer de naam van de opgeslagen functie." }, 

    { "s119", "Geen opgeslagen functie {0} gevonden met {1} argumenten. "+
                                "{2}" },
    { "s119@args" , new String[] {"procedure", "n",
                               "gevonden functies/procedures met verschillend aantal argumenten"}},
    { "s119@cause" , "Er verschijnt geen opgeslagen"+
          " functie {0} met {1} argumenten in de database. Er is echter een procedure of"+
      " functie met deze naam die een"+
         " ander aantal argumenten heeft." },
    {"s119@action" , "Controleer de naam van de opgeslagen functie en controleer op irrelevante "+
                      "of ontbrekende argumenten." }, 

    {"s120"    , "INTERNAL ERROR SEM-{0}. Mag niet voorkomen - meld het."},
    {"s120@args" , new String[] {"label"}},
    {"s120@action" , "Meld het foutbericht aan Exampleco." },
   
    { "s121", "Context {0} genegeerd in FETCH-opdracht."},
    {"s121@args" , new String[] {"context"}},
    {"s121@cause" , "Aangezien een context is verbonden met een cursorobject bij de initialisatie"+
                   " van een cursor met een zoekvraag, zijn contextgegevens in FETCH-opdrachten"+
                   " overbodig en worden door SQLJ genegeerd." }, 
    
    {"s122", "Herhaald hostitem {0} op positie {1} en {2} in SQL-blok. "+
                                                  "Gedrag is door de leverancier gedefinieerd en niet overdraagbaar."},
    {"s122@args" , new String[] {"naam", "positie1", "positie2"}},
    {"s122@cause" , "Hostvariabele {0} verscheen op meerdere posities met de modus OUT of INOUT "+
                                      "of verschijnt met de modus IN en ook OUT of INOUT." },
    {"s122@action" , "Houd er rekening mee dat hostvariabelen niet op basis van verwijzing worden"+
      " doorgegeven, maar elk voorkomen wordt "+
                                      "afzonderlijk op basis van waarde-resultaat doorgegeven. Gebruik aparte "+
                                      "hostvariabelen voor elke OUT- of INOUT-positie om dit bericht te vermijden." },


    { "s123" , "Niet-herkende SET TRANSACTION-syntaxis."},
    {"s123@cause" , "SQLJ begreep deze SET TRANSACTION-opdracht niet." },
    {"s123@action" ,"Als u zich baseert op SQLJ om deze bepaalde SET TRANSACTION-clausule te"+
                   " herkennen, moet u de gedocumenteerde syntaxis gebruiken." }, 
    
    { "s124", "Niet-herkende SET TRANSACTION-syntaxis bij \"{0}\" ..."},
    {"s124@args" , new String[] {"token"}},
    {"s124@cause" , "SQLJ begreep deze SET TRANSACTION-opdracht niet." },
    {"s124@action" ,"Als u zich baseert op SQLJ om deze bepaalde SET TRANSACTION-clausule te"+
                   " herkennen, moet u de gedocumenteerde syntaxis gebruiken." }, 
    
    { "s125" , "Syntaxis van opgeslagen functie volgt SQLJ-specificatie niet."},
    {"s125@cause" , "Opgeslagen functies gebruiken de syntaxis VALUES(...) niet." }, 
    {"s125@action" ,"SQLJ begrijpt de syntaxis van uw functie. Als uw SQLJ-programma echter maximaal overdraagbaar "+
                 "moet zijn, kunt u de gedocumenteerde syntaxis gebruiken." }, 
   
    { "s126" , "Syntaxis van opgeslagen functie of procedure volgt SQLJ-specificatie niet."},
    {"s126@cause" , "Opgeslagen functies gebruiken de syntaxis VALUES(...), terwijl opgeslagen "+
                   "procedures de syntaxis CALL ... gebruiken." }, 
    {"s126@action" ,"SQLJ begrijpt de syntaxis van uw functie/procedure. Als uw SQLJ-programma echter "+
            "maximaal overdraagbaar"+
                 " moet zijn, kunt u de gedocumenteerde syntaxis gebruiken." }, 
   
    {"s127"   , "\"{0}\" verwacht en in plaats daarvan \"{1}\" gevonden."},
    {"s127@args" , new String[] {"token1", "token2"}},
    {"s127@cause"  , "De syntaxis van deze opdracht vereist een afsluitend token {0} dat niet is gevonden."}, 
    
    {"s128", "Geen INTO-variabele voor kolom #{0}: \"{1}\" {2}"},
    {"s128@args" , new String[] {"positie", "naam", "type"}},
    {"s128@cause" , "In een SELECT-INTO-opdracht heeft de kolom {1} op positie"+
                   " {0} van type {2} geen corresponderende Java-hostuitdrukking." }, 
    {"s128@action" , "Breid uw INTO-lijst uit of wijzig uw SELECT-opdracht." }, 
    
    { "s129", "Resultaatsetkolom \"{0}\" {1} is niet gebruikt door "+
                                             "de benoemde cursor."},
    {"s129@args" , new String[] {"naam", "type"}},
    {"s129@cause" , "Kolom {0} van type {1} is geselecteerd door de zoekvraag. Deze kolom"+
                   " wordt echter niet vereist door de benoemde iterator." }, 
    {"s129@action" , "Wijzig de zoekvraag of negeer dit bericht "+
                   "(u kunt het uitschakelen met de optie <-code>-warn=nostrict</code>)." }, 
    
    { "s130", "Select-lijst heeft slechts \u00e9\u00e9n element. Kolom "+
                                       "{1} #{0} is niet beschikbaar."},
    {"s130@args" , new String[] {"positie", "type"}},
    {"s130@cause" , "De databasezoekvraag geeft minder kolommen terug dan wordt "+
                   "vereist door de iterator of door een INTO-hostvariabelelijst." }, 
    {"s130@action" , "Wijzig de zoekvraag of verwijder elementen uit de INTO-lijst." }, 
    
    { "s131", "Select-lijst heeft slechts {2} elementen. Kolom "+
                                       "{1} #{0} is niet beschikbaar."},
    {"s131@args" , new String[] {"positie", "type", "n"}},
    {"s131@cause" , "De databasezoekvraag geeft minder kolommen terug dan wordt "+
                   "vereist door de iterator of door een INTO-hostvariabelelijst." }, 
    {"s131@action" , "Wijzig de zoekvraag of verwijder elementen uit de INTO-lijst." }, 

    {"s133" , "Kan opgeslagen procedure {0} niet herleiden - {1} declaraties"+
      " komen overeen met deze aanroep." },
    {"s133@args", new String[] {"procedure", "n"}},
    {"s133@cause", "De aanroep van de opgeslagen procedure komt overeen met meer dan \u00e9\u00e9n opgeslagen"+
                         " procedurehandtekening in de database."},
    { "s133@action" , "Gebruik Java-hostuitdrukkingen in plaats van SQL-uitdrukkingen in"+
          " de argumenten voor de opgeslagen "+
      "procedure om handtekeningherleiding in te schakelen." }, 

    {"s134" , "Kan opgeslagen functie {0} niet herleiden - {1} declaraties"+
      " komen overeen met deze aanroep." },
    {"s134@args", new String[] {"functie", "n"}},
    {"s134@cause", "De aanroep van de opgeslagen functie komt overeen met meer dan \u00e9\u00e9n opgeslagen"+
                         " functiehandtekening in de database."},
    { "s134@action" , "Gebruik Java-hostuitdrukkingen in plaats van SQL-uitdrukkingen in"+
          " de argumenten voor de opgeslagen "+
      "functie om handtekeningherleiding in te schakelen." }, 

    { "s135" , "Hostvariabele van type java.sql.ResultSet verwacht." },
    {"s135@cause" , "De SQLJ CAST-opdracht wijst een <-code>java.sql.ResultSet</code> toe aan "+
                   "een iteratortype. Het type dat u probeert te converteren is geen <-code>java.sql.ResultSet</code>." }, 
    {"s135@action" , "U moet een hostuitdrukking gebruiken van type <-code>java.sql.ResultSet</code>."+
                   " Indien nodig kunt u de uitdrukking van dit type toekennen met een Java-cast." }, 
    
    { "s136", "Hostvariabele van type java.sql.ResultSet verwacht, \"{0}\" gevonden ..."}, 
    {"s136@args" , new String[] {"token"}},
    {"s136@cause" , "U hebt geen hostvariabele opgegeven na het "+
                   "CAST-sleutelwoord." }, 

    { "s137", "Einde van cast-opdracht verwacht. \"{0}\" gevonden ..."}, 
    {"s137@args" , new String[] {"token"}},
    {"s137@cause" , "Onverwacht token {0} is gevonden na de CAST-opdracht." }, 

    { "s138" , "Hostvariabele van type java.sql.ResultSet verwacht, hostvariabele"+
                                      " van ongeldig Java-type gevonden." },
    {"s138@cause" , "Er kon geen geldig Java-type worden afgeleid voor de hostuitdrukking." }, 
    
    { "s139", "Hostvariabele van type java.sql.ResultSet verwacht, "+
                                         "hostvariabele van type {0} gevonden." },
    { "s139@args" , new String[] {"type"}},
    {"s139@cause" , "De hostuitdrukking heeft Java-type {0}, niet <-code>java.sql.ResultSet</code>" +
                   " zoals wordt vereist." , }, 
    {"s139@action" , "Gebruik een hostuitdrukking van type <-code>java.sql.ResultSet</code>. Indien nodig kunt u de uitdrukking van"
+ " dit type toekennen met een Java-cast." }, 
    
    { "s140" , "Toewijzing van cast aan een iterator verwacht." },
    {"s140@cause" , "De SQLJ CAST-opdracht moet een toewijzingsopdracht zijn waarbij het linkergedeelte van de toewijzing een SQLJ-iteratorinstance is." }, 
    
    { "s141" , "Toewijzing van cast aan een iterator verwacht, toewijzing van"+
                                  " cast aan {0} gevonden." }, 
    { "s141@args" , new String[] {"type"}},
    {"s141@cause" , "Het linkergedeelte van de CAST-toewijzing moet een SQLJ-iteratorinstance zijn, geen uitdrukking van type {0}." }, 
    
    { "s150" , "Waarde van het attribuut sensitivity van de with-clausule van de iterator moet SENSITIVE, ASENSITIVE of INSENSITIVE zijn." }, 
    {"s150@action" , "Als u <-code>sensitivity</code> wilt instellen, geeft u een van de volgende waarden op: <-code>sensitivity=SENSITIVE</code>, <-code>sensitivity=ASENSITIVE</code> of <-code>sensitivity=INSENSITIVE</code> in de <-code>with</code>-clausule van uw iteratordeclaratie." }, 
    
    { "s151" , "Waarde van iteratorattribuut moet {0} Booleaans zijn." }, 
    {"s151@args" , new String[] {"attribuut"}},
    {"s151@action" , "Het attribuut <-code>with</code>-clausule van de iterator vereist een Booleaanse waarde. Geef een van de volgende waarden op: {0}<-code>=true</code> of {0}<-code>=false</code>." }, 
    
    { "s152" , "Waarde van iteratorattribuut updateColumns moet een string zijn die een lijst met kolomnamen bevat." }, 
    {"s152@action" , "Declareer het attribuut <-code>updateColumns</code> in de <-code>with</code>-clausule van uw iterator als volgt: <-code>updateColumns=\"col1,col2,col3\"</code> waarbij de kolomnamen de bijwerkbare kolommen vertegenwoordigen." }, 
    
    { "s153" , "Iterator met attribuut updateColumns moet sqlj.runtime.ForUpdate implementeren" }, 
    {"s153@action" , "Geef de <-code>implements</code>-clausule op: <-code>implements sqlj.runtime.ForUpdate</code> in uw iteratordeclaratie." }, 
    
    { "s154" , "Iteratorattribuut {0} wordt niet gedefinieerd in de SQLJ-specificatie." }, 
    {"s154@args" , new String[] {"attribuut"}},
    {"s154@action" , "Het attribuut <-code>with</code>-clausule {0} is geen expliciet onderdeel van de SQLJ-specificatie. Controleer de spelling van uw attribuutnaam." }, 
    
    { "s154b" , "Attribuut ConnectionContext {0} wordt niet gedefinieerd in de SQLJ-specificatie." }, 
    {"s154b@args" , new String[] {"attribuut"}},
    {"s154b@action" , "Het attribuut <-code>with</code>-clausule {0} is geen expliciet onderdeel van de SQLJ-specificatie. Controleer de spelling van uw attribuutnaam." }, 
    
    { "s155" , "Modus van het linkergedeelte van de uitdrukking in SET-opdracht is veranderd in OUT." }, 
    {"s155@cause" , "In een <-code>SET :</code><-var>x</var> <-code>=</code> ...-opdracht hebt u de modus van de hostuitdrukking <-var>x</var> opgegeven als IN of INOUT. Dit is onjuist." }, 
    {"s155@action" , "Laat de modus weg of geef de modus als OUT op." }, 
    
    { "s156" , "Resultaatuitdrukking moet een lvalue zijn." }, 
    {"s156@cause" , "Het linkergedeelte van een SQLJ-toewijzingsopdracht moet een "+
                   "toewijsbare uitdrukking zijn. Java-variabelen, -velden en array-elementen zijn toewijsbare uitdrukkingen." , }, 
    
    { "s156b" , "Item #{0} van INTO-lijst moet een lvalue zijn." }, 
    {"s156b@args" , new String[] {"positie"}},
    {"s156b@cause" , "De elementen van een INTO-lijst moeten een toewijsbare uitdrukking "+
                   "zijn. Java-variabelen, -velden en array-elementen zijn toewijsbare uitdrukkingen." , }, 

    { "s156c" , "Hostitem #{0} moet een lvalue zijn."}, 
    {"s156c@args" , new String[] {"positie"}},
    {"s156c@cause" , "De OUT- of INOUT-hostuitdrukking op positie {0} moet een toewijsbare "+
                   "uitdrukking zijn. Java-variabelen, -velden en array-elementen zijn toewijsbare uitdrukkingen." , }, 
    
    { "s157" , "Naam van opgeslagen functie of procedure verwacht. Gevonden: {0}" }, 
    {"s157@args" , new String[] {"token"}},
    {"s157@cause" , "De naam van een opgeslagen functie of opgeslagen procedure is hier verwacht in plaats van het token {0}." }, 
    
    { "s158" , "Naam van opgeslagen functie verwacht. Gevonden: {0}" }, 
    {"s158@args" , new String[] {"token"}},
    {"s158@cause" , "De naam van een opgeslagen functie is hier verwacht in plaats van het token {0}." }, 
    
    { "s159" , "Naam van opgeslagen procedure verwacht. Gevonden: {0}" }, 
    {"s159@args" , new String[] {"token"}},
    {"s159@cause" , "De naam van een opgeslagen procedure is hier verwacht in plaats van het token {0}." }, 
    
   { "s160" , "Geen interface: {0}" }, 
   { "s160@args" , new String[] {"naam"}},
   { "s160@cause" , "Naam {0} is gebruikt in de <-code>implements</code>-clausule. Hiermee wordt echter geen Java-interface vertegenwoordigd." }, 
   

    { "s161" , "ConnectionContext kan interface {0} niet implementeren." }, 
    {"s161@args" , new String[] {"interface"}},
    {"s161@cause" , "In uw SQLJ-contextdeclaratie hebt u een <-code>implements</code>-clausule opgegeven met de interface {0}. Verbindingscontexten implementeren deze interface echter niet." }, 
   
    { "s162" , "Verwacht: WHERE CURRENT OF :hostvar. Gevonden: WHERE CURRENT {0} ..." }, 
    {"s162@args" , new String[] {"token"}},
    {"s162@action" , "Gebruik de juiste syntaxis in de WHERE CURRENT OF-clausule." }, 

    { "s163" , "Verwacht: WHERE CURRENT OF :hostvar. Gevonden: WHERE CURRENT OF {0} ..." }, 
    {"s163@args" , new String[] {"token"}},
    {"s163@action" , "Gebruik de juiste syntaxis in de WHERE CURRENT OF-clausule." }, 
   
    { "s164" , "Ongeldig Java-type in cursor voor WHERE CURRENT OF" }, 
    {"s164@cause" , "Er kon geen geldig Java-type worden afgeleid voor de iterator in "+
                   "de WHERE CURRENT OF-clausule." }, 
    
    { "s165" , "Java-type {0} van iterator voor WHERE CURRENT OF wordt niet ondersteund. "+
                           "sqlj.runtime.ForUpdate moet worden ge\u00efmplementeerd." }, 
    { "s165@args" , new String[] {"type"}},
    {"s165@cause" , "De iterator in de WHERE CURRENT OF-clausule moet worden gedeclareerd als implementatie van de interface <-code>sqlj.runtime.ForUpdate</code>." }, 
    
    { "s166" , "Kan type of waarde van WITH-attribuut {0} niet herleiden." }, 
    {"s166@args" , new String[] {"attribuut"}},
    {"s166@cause" , "U gebruikte een WITH-attribuut met uw iterator of contextdeclaratie. "+
                   "De waarde van het WITH-attribuut was geen tekstconstante of symbolische constante, "+
                   "waardoor het voor SQLJ onmogelijk was om het Java-type en de waarde van het attribuut te "+
                   "bepalen." }, 
    { "s166@action" , "Gebruik een tekstconstante of een symbolische constante om de waarde "+
                   "van het WITH-attribuut op te geven." }, 
    
    { "s166b" , "WITH-attribuut {0} moet type {2} hebben, niet {1}." }, 
    { "s166b@args" , new String[] {"attribuut", "Java-type gezien", "Java-type "+
                   "verwacht"}},
    {"s166b@cause" , "U gebruikte een WITH-attribuut met uw iterator of contextdeclaratie. "+
                   "Het Java-type van dit attribuut moet {2} zijn. Het werkelijke type "+
                   "van het attribuut was echter {1}." }, 
    {"s166b@action" , "Gebruik het Java-type {2} voor dit attribuut." }, 
    
    { "s167" , "Niet-herkende SQL-opdracht: {0}"}, 
    {"s167@args" , new String[] {"sleutelwoord"}},
    {"s167@cause" , "De SQL-opdracht is ge\u00efntroduceerd met het sleutelwoord {0}. Zowel het SQLJ- als de JDBC-driver herkenden het niet als een SQL-sleutelwoord." }, 
    {"s167@action" , "Controleer de SQL-opdracht. Als het een sleutelwoord van de leverancier is dat de JDBC-driver "+
                     "en uw SQL-controle niet kennen, kunt u dit bericht negeren." }, 
    
   { "s168" , "Argument #{0} is leeg."}, 
   { "s168@args" , new String[] {"positie"}},
   { "s168@cause" , "In de argumentenlijst van een opgeslagen functie of procedure hebt u"+
                   " het argument op positie {0} leeg gelaten. Bijvoorbeeld: <-code>proc(1, ,:x)</code>." }, 
   { "s168@action" , "Vervang het lege argument door een hostuitdrukking of een SQL-uitdrukking." }, 
   

    {"s180" , "Typetoewijzingsresource {0} lijkt dezelfde naam te hebben"+
      " als een klasse. U moet de naam van de resource wijzigen."},
    {"s180@args" , new String[] {"resource"}},
    {"s180@cause" , "Resourcenaam {0} valt samen met een bestaande klassenaam. Dit kan problemen veroorzaken als u uw programma uitvoert." },

    { "s181" , "Waarde van typetoewijzing {0} op {1} is NULL."}, 
    { "s181@args" , new String[] {"toewijzing", "sleutel"}},
    {"s181@cause" , "U hebt een typetoewijzingsresource {0} opgegeven met uw verbindingscontext. "+
                    "De ingang voor sleutel {1} is NULL." }, 
    {"s181@action" , "Controleer of elke sleutel aan een niet-NULL stringwaarde toewijst." },

    { "s182" , "Waarde van typetoewijzing {0} op {1} is niet string."}, 
    { "s182@args" , new String[] {"toewijzing", "sleutel"}},
    {"s182@cause" , "U hebt de typetoewijzingsresource {0} opgegeven met uw verbindingscontext. "+
                    "De ingang voor sleutel {1} is geen instance van java.lang.String." }, 
    {"s182@action" , "Controleer of elke sleutel aan een niet-NULL stringwaarde toewijst." }, 
    
    { "s183" , "Ongeldig Java-type {1} in {0} op ingang \"{2}\""}, 
    { "s183@args" , new String[] {"toewijzing", "java-type", "ingang"}},
    {"s183@cause" , "Type {1} is niet de naam van een geldige Java-klasse." }, 
    
    { "s184" , "Typetoewijzing {0}: interne Java-klasse {1} moet worden opgegeven als"+
                                          " {3} op ingang \"{2}\""}, 
    { "s184@args" , new String[] {"toewijzing", "java-type", "ingang", "vereist type"}},
    {"s184@cause" , "Toen u naar een interne klasse verwees in een typetoewijzing, schreef u de klassenaam "+
                   "op dezelfde manier als deze in Java-broncode zou worden geschreven: "+
                   "<package name>.<outer class>.<inner class>. "+
                   "Tijdens de uitvoering kan de JavaVM deze klasse echter niet laden met Class.forName." }, 
    {"s184@action" , "Verwijs in de typetoewijzing als volgt naar interne "+
                   "klassen: <package name>.<outer class>$<inner class>." }, 
    
    { "s185" , "Kan typetoewijzing niet ophalen voor contextklasse {0}: {1}" }, 
    { "s185@args" , new String[] {"contextklasse", "foutbericht"}},
    {"s185@cause" , "Er is een fout opgetreden bij een poging een typetoewijzing op te halen "+
                    "voor de verbindingscontextklasse {0}." }, 
    
    { "s186" , "Kan typetoewijzing niet laden van resource {0}." }, 
    {"s186@args" , new String[] {"toewijzingsnaam"}},
    {"s186@action" , "Controleer of de typetoewijzingsresource {0} aanwezig is in het CLASSPATH." }, 
    
    { "s187" , "Java-klasse {0} die is opgegeven in {1}, implementeert {2} niet." }, 
    {"s187@args" , new String[] {"klasse", "type toewijzing", "interface"}},
    {"s187@cause" , "Volgens de contexttypetoewijzing {1} moet de klasse {0} de interface {2} "+
                    "implementeren. Dit is niet het geval." }, 

    { "s188" , "Java-klasse {0} die is opgegeven in {1}, implementeert {2} en "+
               "{3}niet." }, 
    {"s188@args" , new String[] {"klasse", "type toewijzing", "interface1", "interface2"}},
    {"s188@cause" , "Volgens de contexttypetoewijzing {1} moet de klasse {0} interface {2} of interface {3} "+
                    "implementeren. Dit is niet het geval." }, 
    
    { "s189"    , "Ongeldig SQL-type in ingang \"{1}\" van typetoewijzing {0}{2}"},
    { "s189@args" , new String[] {"type toewijzing", "ingang", " bericht."}},
    {"s189@cause" , "Het SQL-type in ingang {1} is niet op de juiste manier gegeven "+
                    "of het bevat dubbele ingangen." }, 

    {"s190"      , "SQL-type {0} is al toegewezen aan Java-klasse {1}." }, 
    {"s191"      , "Java-type {0} is al toegewezen aan SQL-type {1}." }, 


    { "s195" , "Kan geen verbinding maken met gegevensbron \"{0}\"."+
         " Probeert in plaats daarvan JDBC-verbinding te gebruiken."}, 
    {"s195@args" , new String[] {"gegevensbron"}},
    {"s195@cause" , "De verbindingscontext heeft de dataSource-attribuutwaarde {0}. Aangezien "+
                    "de vertaler geen verbinding kon maken met deze gegevensbron, wordt nu in "+
                    "plaats daarvan een JDBC-verbinding geprobeerd." }, 

    { "s200" , "Ingangen typetoewijzing genegeerd: {0}."}, 
    {"s200@args" , new String[] {"ingangslijst"}},
        {"s200@cause" , "Een of meer niet-standaard, niet-overdraagbare ingangen in de "+
                    "typetoewijzing van de verbindingscontext zijn gevonden en genegeerd." }, 

    { "s210" , "Sleutelwoord {0} voor iteratorverplaatsing is niet overdraagbaar - gebruik in plaats daarvan {1}." }, 
    {"s210@args" , new String[] {"niet-overdraagbaar sleutelwoord", "overdraagbare uitdrukking"}},
    {"s210@cause" , "De syntaxis die is hier is gebruikt, is geen onderdeel van de ISO-standaard van SQLJ." }, 
    
    { "s211" , "In FETCH-clausule: {0} verwacht." }, 
    {"s211@args" , new String[] {"expected token of expression"}},
    {"s211@cause" , "Een bepaald syntactisch sleutelwoord of uitdrukking verwacht in de FETCH-clausule." }, 
    { "s211a" , "hostuitdrukking van type int" }, 
    {"s211b" , "hostuitdrukking van type int, niet van type {0}" },
    {"s211c" , "hostuitdrukking met modus IN" },

    { "s212" , "Iterator {0} moet de interface {1} implementeren." }, 
    {"s212@args" , new String[] {"naam of type", "interface" }},
    { "s212@cause" , "Vanwege de opdracht motion die voor deze iterator wordt gebruikt, moet de"+
                      " interface {1} worden ge\u00efmplementeerd." }, 
    {"s212@action" , "Declareer het iteratortype als volgt: #sql-iterator <itertype> implementeert "
+ "{1} (...);" }, 

    { "s213" , " Handtekening beller {0} komt overeen met {1}." }, 
    {"s213@args" , new String[] {"eigenlijke handtekening",
                                "lijst van gedeclareerde handtekeningen" }},
    { "s213@cause" , "Te veel procedure- of functieovereenkomsten" }, 
    {"s213@action" , "Controleer de procedure of functiehandtekening in "+
                    "de SQL-opdracht om de handtekeningovereenkomsten te beperken." }, 

    { "s214" , "Kan de dynamische SQL-opdracht: er is geen SQL-tekst beschikbaar voor "+
               "een of meer metabinds." }, 
    { "s214@args" , new String[] {} },
    {"s214@cause" , "Er is geen SQL-tekst opgegeven voor een of meer metabinds" }, 
    {"s214@action" , "Controleer de dynamische SQL-opdracht in de vraag" }, 

    { "s215" , "Ophalen uit iteratoren van type {0} is een extensie van de SQLJ-standaard." }, 
    {"s215@args" , new String[] {"type"}},
    {"s215@cause" , "U gebruikt de instelling -warn=portable, die melding maakt van een "+
                    "niet-overdraagbaar SQLJ-gebruik." }, 
    { "s215@action" , "Als u deze waarschuwing wilt voorkomen, moet u niet vanuit "+
                      "dat iteratortype ophalen of -warning=portable instellen." }, 

    { "s216" , "Gebruik van sqlj.runtime.ScrollableResultSetIterator is niet-overdraagbaar." }, 
    { "s216@args" , new String[] {} },
    {"s216@cause" , "U gebruikt de instelling -warn=portable, die melding maakt van een "+
                    "niet-overdraagbaar SQLJ-gebruik." }, 
    { "s216@action" , "Als u deze waarschuwing wilt voorkomen, moet u gedeclareerd iteratortype "+
                      "of de optie -warning=portable gebruiken." }

  };
}
