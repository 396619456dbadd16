/*
 * Supplies Polish texts for the translator's error, warning, status and usage messages as a
 * java.util.ListResourceBundle. Each row pairs a String key with a value. A plain key such as m1
 * or t65 holds the message pattern. Rows with the same key plus "@args", "@cause" or "@action"
 * hold a String array naming the pattern's placeholders, or texts giving the cause and the remedy.
 * ResourceBundle.getBundle picks this class by its _pl suffix for a Polish locale, the base class
 * calls getContents to build its key table, and keys not found here are looked up in the parent
 * chain that getBundle sets up.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class TranslatorErrorsText_pl extends ListResourceBundle
{
// begin NLS

  static final Object[][] contents = 
  {
    {"m1", "to nie jest poprawna nazwa pliku wej\u015bciowego: {0}"},

    {"m1@args", new String[] { "nazwa_pliku" } },

    {"m1@cause", 
     "Pliki wej\u015bciowe dla SQLJ musz\u0105 mie\u0107 rozszerzenie \""+
     ".sqlj\", \".java\", \".ser\" lub \".jar\"."
    },

    {"m2", "nie mo\u017cna odczyta\u0107 pliku wej\u015bciowego {0}"},

    {"m2@args", new String[] { "nazwa_pliku" } },

    {"m2@action", 
     "Prosz\u0119 upewni\u0107 si\u0119, \u017ce plik {0} istnieje i ma Pan(i) prawo jego odczytu."
    },

    {"m5", "nie mo\u017cna znale\u017a\u0107 pliku wej\u015bciowego {0}"},

    {"m5@args", new String[] { "nazwa_pliku" } },

    {"m5@action", 
     "Prosz\u0119 upewni\u0107 si\u0119, \u017ce plik {0} istnieje."
    },

    {"m6", "nie mo\u017cna otworzy\u0107 tymczasowego pliku wyj\u015bciowego {0}"},

    {"m6@args", new String[] { "nazwa_pliku" } },

    {"m6@action", 
     "Prosz\u0119 upewni\u0107 si\u0119, \u017ce mo\u017cna tworzy\u0107 plik tymczasowy {0} i \u017ce w katalogu mo\u017cna zapisywa\u0107."
    },

    {"m7", "nie mo\u017cna zmieni\u0107 nazwy pliku wyj\u015bciowego {0} na {1}"},

    {"m7@args", new String[] { "pierwotna nazwa pliku", 
                               "nowa nazwa pliku" } },

    {"m7@action", 
     "Prosz\u0119 upewni\u0107 si\u0119, \u017ce w {1} mo\u017cna zapisywa\u0107."
    },

    {"m8", "w {1} wykryto nieznan\u0105 opcj\u0119: {0}"},

    {"m8@args", new String[] { "nazwa", 
                               "lokalizacja" } },

    {"m8@action", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce jest u\u017cywana poprawna opcja SQLJ. "+
      "Aby uzyska\u0107 list\u0119 obs\u0142ugiwanych opcji, prosz\u0119 u\u017cy\u0107 polecenia sqlj "+
      "<-code>-help-long</code>."
    },

    {"m9", "nie mo\u017cna odczyta\u0107 pliku w\u0142a\u015bciwo\u015bci {0}"},

    {"m9@args", new String[] { "plik w\u0142a\u015bciwo\u015bci" } },

    {"m9@action", 
      "W opcji -props={0} zosta\u0142 podany plik w\u0142a\u015bciwo\u015bci. "+
      "Prosz\u0119 sprawdzi\u0107, czy ten plik istnieje i czy mo\u017cna go odczyta\u0107."
    },

    {"m10@args", new String[] { "katalog" } },

    {"m10", "nie mo\u017cna utworzy\u0107 katalogu pakietu {0}"},

    {"m10@cause", 
      "Za pomoc\u0105 opcji <-code>-d</code> lub <-code>-dir</code> zlecono, "+
      "aby SQLJ utworzy\u0142 pliki wyj\u015bciowe w hierarchii katalog\u00f3w. "+
      "Prosz\u0119 upewni\u0107 si\u0119, czy SQLJ mo\u017ce tworzy\u0107 odpowiednie "+
      "podkatalogi."
    },

    {"m11", "nie mo\u017cna utworzy\u0107 pliku wyj\u015bciowego {0}"},

    {"m11@args", new String[] { "plik" } },

    {"m11@action", 
      "Prosz\u0119 zapewni\u0107, aby SQLJ mia\u0142 odpowiednie uprawnienia "+
      "do utworzenia pliku {0}."
    },

    {"m12", "wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d..."},

    {"m12@action", 
      "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d podczas t\u0142umaczenia SQLJ. "+
      "Je\u015bli b\u0142\u0105d ten b\u0119dzie si\u0119 powtarza\u0142, prosz\u0119 si\u0119 "+
      "skontaktowa\u0107 z firm\u0105 Oracle."
    },

    {"m13", "nie jest katalogiem: {0}"},

    {"m13@args", new String[] { "nazwa" } },

    {"m13@cause", 
      "Za pomoc\u0105 opcji <-code>-d</code> lub <-code>-dir</code> zlecono, "+
      "aby SQLJ utworzy\u0142 pliki wyj\u015bciowe w hierarchii katalog\u00f3w "+
      "zaczynaj\u0105cej si\u0119 od katalogu g\u0142\u00f3wnego {0}. "+
      "Prosz\u0119 upewni\u0107 si\u0119, czy ten katalog g\u0142\u00f3wny istnieje i czy "+
      "mo\u017cna w nim zapisywa\u0107."
    },

    {"m15", "wyst\u0105pi\u0142 b\u0142\u0105d we-wy podczas generowania wyniku: {0}"},

    {"m15@args", new String[] { "wiadomo\u015b\u0107" } },

    {"m15@action", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce ma Pan(i) odpowiednie uprawnienia "+
      "i wystarczaj\u0105c\u0105 ilo\u015b\u0107 miejsca na wynik SQLJ."
    },

    {"m19", "Znacznik {1} w opcji {0} jest niepoprawny. W tej opcji nie "+
            "mo\u017cna stosowa\u0107 znacznik\u00f3w."},

    {"m19@args", new String[] { "opcja",
                                "znacznik" } },

    {"m19@action", 
      "Ze znacznikami s\u0105 u\u017cywane tylko opcje <-code>-user</code>, "+
      "<-code>-url</code>, <-code>-password</code>, <-code>-offline</code> "+
      "i <-code>-online</code>. "+
      "Prosz\u0119 poda\u0107 opcj\u0119 w postaci "+
      "<-code>-</code>{0}, a nie  "+
      "<-code>-</code>{0}<-code>@</code>{1}."
    },

    {"m20", "Nieobs\u0142ugiwane kodowanie pliku"},

    {"m20@action", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce kodowanie podane w opcji <-code>-encoding</code> "+
      "jest obs\u0142ugiwane przez u\u017cywan\u0105 wirtualn\u0105 "+"maszyn\u0119 (VM) Javy."
    },

    {"m21", "Wychwycono wyj\u0105tek: "},

    {"m22", "1 b\u0142\u0105d"},

    {"m23", "b\u0142\u0119dy"},

    {"m24", "i 1 ostrze\u017cenie"},

    {"m25", "1 ostrze\u017cenie"},

    {"m26", "i"},

    {"m27", "ostrze\u017cenia"},

    {"m28", "Total"},

    {"m30", "{0} [opcje] plik..."},

    {"m31", "Opcje:"},

    {"m32", "nazwa:"},

    {"m33", "typ:"},

    {"m34", "warto\u015b\u0107:"},

    {"m35", "opis:"},

    {"m36", "ustaw z:"},

    {"t1000", 
       "Plik {1} nie zawiera oczekiwanego typu {0}. "+
       "Prosz\u0119 zmodyfikowa\u0107 \u015bcie\u017ck\u0119 klas, tak aby plik ten nie "+
       "wyst\u0119powa\u0142 w nienazwanym pakiecie."
    },

    {"t1000@args", new String [] { "nazwa_klasy",
                                   "nazwa_pliku" } },

    {"t1000@cause", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce klasa {0} jest "+
      "zdefiniowana w pliku {1}, przekazywanym do SQLJ."
    },

    {"t59", "klasa ju\u017c zosta\u0142a zdefiniowana: {0}"},

    {"t59@args", new String[] { "nazwa_klasy" } },

    {"t59@cause", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce klasa {0} jest "+
      "zdefiniowana wy\u0142\u0105cznie w jednym z plik\u00f3w \u017ar\u00f3d\u0142owych, przekazywanych do SQLJ."
    },

    {"t60", "[Odczytywanie pliku {0}]"},

    {"t61", "[T\u0142umaczenie pliku {0}]"},

    {"t62", "[T\u0142umaczenie{0,choice,1#|2# {0} plik\u00f3w}]"},

    {"t63", 
      "Nie mo\u017cna jednocze\u015bnie poda\u0107 plik\u00f3w \u017ar\u00f3d\u0142owych "+
      "(.sqlj,.java) i plik\u00f3w profili (.ser,.jar)"
    },

    {"t63@cause", 
      "Prosz\u0119 u\u017cy\u0107 SQLJ albo do przet\u0142umaczenia, skompilowania i "+
      "dostosowania plik\u00f3w \u017ar\u00f3d\u0142owych <-code>.sqlj</code> i "+
      "<-code>.java</code>, albo do dostosowania plik\u00f3w profili przez okre\u015blenie "+
      "plik\u00f3w <-code>.ser</code> i archiw\u00f3w <-code>.jar</code> "+
      "zawieraj\u0105cych pliki <-code>.ser</code>, lecz nie do obu dzia\u0142a\u0144."
    },

    {"t64", "[Kompilowanie{0,choice,1#|2# {0} plik\u00f3w Javy}]"},

    {"t65", "B\u0142\u0105d podczas kompilowania Javy: {0}"},

    {"t65@args", new String[] { "wiadomo\u015b\u0107" } },

    {"t65@cause", 
      "Wyst\u0105pi\u0142 b\u0142\u0105d, gdy SQLJ wywo\u0142ywa\u0142 kompilator Javy "+
      "w celu skompilowania plik\u00f3w \u017ar\u00f3d\u0142owych "+
      "<-code>.java</code>."
    },

    {"t65@action", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce we fladze -compiler-executable jest podany "+
      "poprawny kompilator Javy i \u017ce kompilator ten jest dost\u0119pny w \u015bcie\u017cce "+
      "(PATH). Alternatywie mo\u017cna u\u017cy\u0107 opcji -passes, tak aby "+
      "kompilator Javy by\u0142 wywo\u0142ywany z wiersza polecenia, a nie "+
      "z SQLJ."
    },

    {"t66", "[Dostosowywanie{0,choice,1#|2# {0} profili}]"},

    {"t67", "[Instrumentowanie{0,choice,1#|2# {0} plik\u00f3w klas}]"},

    {"t68", "[Instrumentowanie pliku {0} z {1}]"},

    {"t69", "[Konwersja {0,choice,1#serializowanego profilu|2#{0} serializowanych profili} w {0,choice,1#plik klasy|2# pliki klas}]"},

    {"t70", "Nie mo\u017cna zapisa\u0107 stanu t\u0142umaczenia do {0}: {1}"},

    {"t70@args", new String[] { "plik", "wiadomo\u015b\u0107" } },

    {"t70@action", 
      "Prosz\u0119 zapewni\u0107, aby SQLJ m\u00f3g\u0142 zapisywa\u0107 "+
      "w tymczasowym pliku {0}."
    },

    {"t71", "Nie mo\u017cna odczyta\u0107 stanu t\u0142umaczenia z {0}: {1}"},

    {"t71@args", new String[] { "plik", "wiadomo\u015b\u0107" } },

    {"t71@action", 
      "Prosz\u0119 zapewni\u0107, aby SQLJ m\u00f3g\u0142 utworzy\u0107, "+
      "a nast\u0119pnie odczyta\u0107 tymczasowy plik {0}."
    },

    {"t72", "Nie mo\u017cna usun\u0105\u0107 pliku {0} b\u0105d\u017a {1}"},

    {"t72@args", new String[] { "plik1", "plik2" } },

    {"t72@cause", 
      "SQLJ nie m\u00f3g\u0142 usun\u0105\u0107 tymczasowych plik\u00f3w, "+
      "kt\u00f3re zosta\u0142y utworzone podczas t\u0142umaczenia."
    },

    {"t72@action", 
       "Prosz\u0119 sprawdzi\u0107 domy\u015blne uprawnienia do "+
       "nowo utworzonych plik\u00f3w."
    },

    {"t73", "Nie mo\u017cna zapisa\u0107 wiersza polecenia kompilatora Javy do {0}: {1}"},

    {"t73@args", new String[] { "plik", "wiadomo\u015b\u0107" } },

    {"t73@action", 
      "Prosz\u0119 zapewni\u0107, aby SQLJ m\u00f3g\u0142 utworzy\u0107, "+
      "a nast\u0119pnie odczyta\u0107 tymczasowy plik {0}."
    },

    {"t74", "[Odwzorowano {0} pozycje(-i) linii]"},

    {"t75", "To nie jest oryginalny plik sqlj - bez instrumentacji."},

    {"t75@cause", 
      "Plik Javy, z kt\u00f3rego zosta\u0142 skompilowany plik klasy, nie by\u0142 wygenerowany przez "+
      "translator SQLJ."
    },

    {"t76", "Bez instrumentacji: klasa ju\u017c jest wyposa\u017cona."},

    {"t76@cause", 
      "Ten plik ju\u017c zosta\u0142 wyposa\u017cony w lokalizacje "+
      "\u017ar\u00f3d\u0142owe z pierwotnego pliku "+
      "<-code>.sqlj</code>."
    },

    {"t77", "Bez instrumentacji: brak informacji liniowych w klasie."},

    {"t77@cause", 
       "Ten plik klasy nie ma \u017cadnych informacji "+
       "o liniach i dlatego nie mo\u017cna przeprowadzi\u0107 instrumentacji. "+
       "Najprawdopodobniej kompilator zosta\u0142 u\u017cyty z opcj\u0105 "+
        " -O (optymalizacja), w wyniku czego z pliku \u017ar\u00f3d\u0142owego zosta\u0142y "+
        "usuni\u0119te informacje o liniach."
    },

    {"t78", "Nie mo\u017cna wyposa\u017cy\u0107 {0}: {1}"},

    {"t78@args", new String[] { "argumenty", "wiadomo\u015b\u0107" } },

    {"t78@cause", 
       "SQLJ nie m\u00f3g\u0142 oprzyrz\u0105dowa\u0107 pliku klasy {0} wskutek"+
       " b\u0142\u0119du, kt\u00f3ry wyst\u0105pi\u0142 podczas instrumentacji."
    },

    {"t78@action", 
       "Prosz\u0119 upewni\u0107 si\u0119, \u017ce plik klasy istnieje, "+
       "nie jest uszkodzony i mo\u017cna w nim zapisywa\u0107."
    },

    {"t79", "Nie mo\u017cna uzyska\u0107 informacji o odwzorowaniu linii z pliku Javy {0}: {1}"},

    {"t79@args", new String[] { "argumenty", "wiadomo\u015b\u0107" } },

    {"t79@cause", "Wskutek b\u0142\u0119du SQLJ nie m\u00f3g\u0142 uzyska\u0107 "+
      "z pliku Javy {0} informacji o odwzorowaniu linii."
    },

    {"t79@action", "Prosz\u0119 upewni\u0107 si\u0119, \u017ce plik Javy "+
      "istnieje, nie jest uszkodzony i mo\u017cna go odczyta\u0107."
    },

    {"t80", "{0} nie mo\u017ce by\u0107 przekszta\u0142cony(-a) do pliku bazy danych."},

    {"t80@args", new String[] { "profil" } },

    {"t80@cause", "SQLJ nie m\u00f3g\u0142 przekszta\u0142ci\u0107 pliku "+
       "profilu {0} w plik klasy."
    },

    {"t80@action", 
      "Prosz\u0119 upewni\u0107 si\u0119, \u017ce plik profilu istnieje, "+
      "\u017ce w katalogu okre\u015blonym za pomoc\u0105 opcji -d mo\u017cna "+
      "zapisywa\u0107, i \u017ce kompilator Javy jest dost\u0119pny."
    },

    {"t100", "Sk\u0142adnia wywo\u0142ania:  sqlj [opcje] plik1.sqlj [plik2.java] ...\n" +
      "   lub   sqlj [opcje] plik1.ser  [plik2.jar]  ...\n" +
      "gdzie opcje to:\n" +
      "     -d=<katalog>           katalog g\u0142\u00f3wny dla generowanych plik\u00f3w binarnych\n" +
      "     -encoding=<kodowanie>  kodowanie Javy dla plik\u00f3w \u017ar\u00f3d\u0142owych\n" +
      "     -user=<u\u017cytk>/<has\u0142o>  w\u0142\u0105czenie sprawdzania online\n" +
      "     -url=<url>             adres URL dla sprawdzania online\n" +
      "     -status                wy\u015bwietlanie stanu podczas t\u0142umaczenia\n" +
      "     -compile=false         bez kompilacji generowanych plik\u00f3w Javy\n" +
      "     -linemap               pliki klasy Javy kompilowane z instrumentacj\u0105 ze \u017ar\u00f3d\u0142a sqlj\n" +
      "     -profile=false         bez dostosowywania generowanych plik\u00f3w profili *.ser\n" +
      "     -ser2class             konwersja generowanych plik\u00f3w *.ser do plik\u00f3w *.class\n" +
      "     -P-<opcja> -C-<opcja>  przekazanie -<opcja> do programu dostosowuj\u0105cego profile lub kompilatora\n" +
      "     -P-help  -C-help       uzyskanie pomocy odno\u015bnie programu dostosowuj\u0105cego profile lub kompilatora\n" +
      "     -J-<opcja>             przekazanie -<opcja> do VM Javy, w kt\u00f3rej jest wykonywany SQLJ\n" +
      "     -version               uzyskanie wersji SQLJ\n" +
      "     -help-alias            uzyskanie pomocy o aliasach z wiersza polecenia\n" +
      "     -help-long             uzyskanie pe\u0142nej pomocy o wszystkich opcjach po stronie u\u017cytkownika\n\n" +
      "Uwaga:  Prosz\u0119 umieszcza\u0107 -<klucz>=<warto\u015b\u0107> w sqlj.properties jako sqlj.<klucz>=<warto\u015b\u0107>\n"   },

    {"t101", "Skr\u00f3ty SQLJ dla wiersza polecenia:  sqlj [opcje] plik1.sqlj [plik2.java] ...\n" +
      "gdzie opcje to:\n" +
      "-u <u\u017cytkownik>/<has\u0142o>[@<url>]  - sprawdzanie w trybie online. <url> to URL JDBC\n" +
      "                                   lub w postaci <host>:<port>:<sid>\n" +
      "-e <kodowanie>                   - u\u017cycie kodowania Javy\n" +
      "-v                               - wy\u015bwietlanie informacji o stanie t\u0142umaczenia\n" +
      "Uwaga: Skr\u00f3ty mog\u0105 by\u0107 u\u017cywane wy\u0142\u0105cznie w wierszu polecenia. W sqlj.properties\n" +
      "i dla opcji wymagaj\u0105cych kontekstu trzeba u\u017cywa\u0107 wersji pe\u0142nej.\n"   },

    {"t100", "Sk\u0142adnia wywo\u0142ania:  sqlj [opcje] plik1.sqlj [plik2.java] ...\n" +
      "   lub   sqlj [opcje] plik1.ser  [plik2.jar]  ...\n" +
      "gdzie opcje to:\n" +
      "     -d=<katalog>           katalog g\u0142\u00f3wny dla generowanych plik\u00f3w binarnych\n" +
      "     -encoding=<kodowanie>  kodowanie Javy dla plik\u00f3w \u017ar\u00f3d\u0142owych\n" +
      "     -user=<u\u017cytk>/<has\u0142o>  w\u0142\u0105czenie sprawdzania online\n" +
      "     -url=<url>             adres URL dla sprawdzania online\n" +
      "     -status                wy\u015bwietlanie stanu podczas t\u0142umaczenia\n" +
      "     -compile=false         bez kompilacji generowanych plik\u00f3w Javy\n" +
      "     -linemap               pliki klasy Javy kompilowane z instrumentacj\u0105 ze \u017ar\u00f3d\u0142a sqlj\n" +
      "     -profile=false         bez dostosowywania generowanych plik\u00f3w profili *.ser\n" +
      "     -ser2class             konwersja generowanych plik\u00f3w *.ser do plik\u00f3w *.class\n" +
      "     -P-<opcja> -C-<opcja>  przekazanie -<opcja> do programu dostosowuj\u0105cego profile lub kompilatora\n" +
      "     -P-help  -C-help       uzyskanie pomocy odno\u015bnie programu dostosowuj\u0105cego profile lub kompilatora\n" +
      "     -J-<opcja>             przekazanie -<opcja> do VM Javy, w kt\u00f3rej jest wykonywany SQLJ\n" +
      "     -version               uzyskanie wersji SQLJ\n" +
      "     -help-alias            uzyskanie pomocy o aliasach z wiersza polecenia\n" +
      "     -help-long             uzyskanie pe\u0142nej pomocy o wszystkich opcjach po stronie u\u017cytkownika\n\n" +
      "Uwaga:  Prosz\u0119 umieszcza\u0107 -<klucz>=<warto\u015b\u0107> w sqlj.properties jako sqlj.<klucz>=<warto\u015b\u0107>\n"   },

    {"t101", "Skr\u00f3ty SQLJ dla wiersza polecenia:  sqlj [opcje] plik1.sqlj [plik2.java] ...\n" +
      "gdzie opcje to:\n" +
      "-u <u\u017cytkownik>/<has\u0142o>[@<url>]  - sprawdzanie w trybie online. <url> to URL JDBC\n" +
      "                                   lub w postaci <host>:<port>:<sid>\n" +
      "-e <kodowanie>                   - u\u017cycie kodowania Javy\n" +
      "-v                               - wy\u015bwietlanie informacji o stanie t\u0142umaczenia\n" +
      "Uwaga: Skr\u00f3ty mog\u0105 by\u0107 u\u017cywane wy\u0142\u0105cznie w wierszu polecenia. W sqlj.properties\n" +
      "i dla opcji wymagaj\u0105cych kontekstu trzeba u\u017cywa\u0107 wersji pe\u0142nej.\n"   },

    {"t110", "Brakuje biblioteki wykonawczej SQLJ. Trzeba udost\u0119pni\u0107 {0} w \u015bcie\u017cce CLASSPATH."},

    {"t110@args", new String[] { "biblioteka wykonawcza sqlj" } },

    {"t110@cause", "Poczynaj\u0105c od wersji 8.1.7, biblioteka translator.zip nie zawiera ju\u017c klas \u015brodowiska wykonawczego SQLJ."},

    {"t110@action", "Prosz\u0119 upewni\u0107 si\u0119, \u017ce runtime.zip, "+
    "runtime11.zip lub runtime12.zip jest dost\u0119pny w \u015bcie\u017cce CLASSPATH "+
    "lub za po\u015brednictwem opcji -classpath. Zale\u017cnie od u\u017cywanego "+
    "\u015brodowiska JDBC i Javy, komunikat o b\u0142\u0119dzie sugeruje poprawn\u0105 "+
    "wersj\u0119 \u015brodowiska wykonawczego."
    },

    {"t111", "Ta wersja \u015brodowiska wykonawczego SQLJ wymaga pakietu JDK w wersji 1.2 lub nowszej."},

    {"t111@cause", "Jest u\u017cywane \u015brodowisko wykonawcze runtime12.zip w JDK 1.1.x."},

    {"t111@action", "Prosz\u0119 uruchomi\u0107 w \u015brodowisku JDK 1.2 albo u\u017cy\u0107 \u015brodowiska wykonawczego zgodnego z JDK 1.1.x, takiego jak runtime.zip lub runtime11.zip."},

    {"t112", "Nie mo\u017cna zainicjalizowa\u0107 klas systemowych: {0}. Mo\u017ce to wynika\u0107 z niezgodno\u015bci wersji \u015brodowiska wykonawczego SQLJ i \u015brodowiska Javy."},

    {"t112@args", new String[] { "b\u0142\u0105d" } },

    {"t112@cause", "\u015arodowisko wykonawcze SQLJ najprawdopodobniej nie jest zgodne ze \u015brodowiskiem Javy."},

    {"t112@action", "W \u015brodowisku JDK 1.1.x prosz\u0119 u\u017cy\u0107 runtime11.jar lub runtime.jar; w \u015brodowisku JDK 1.2 lub nowszym (preferowane), prosz\u0119 u\u017cy\u0107 runtime12.jar lub runtime.jar."},

    {"t113", "To \u015brodowisko wykonawcze SQLJ wymaga pakietu JDK 1.1. "},

    {"t113@cause", "Jest u\u017cywane \u015brodowisko wykonawcze runtime11.jar "+
    "w JDK 1.2 lub nowszym. "},

    {"t113@action", "Prosz\u0119 uruchomi\u0107 w \u015brodowisku JDK 1.1 albo "+
    "u\u017cy\u0107 \u015brodowiska wykonawczego zgodnego z JDK 1.2, takiego jak "+
    "runtime12.jar, runtime12ee.jar lub (w celu zapewnienia zgodno\u015bci z "+
    "8i) runtime.jar."},

    {"t114", "To \u015brodowisko wykonawcze SQLJ wymaga platformy J2EE "+
    "(Java 2 Platform, Enterprise Edition). "},

    {"t114@cause", "W \u015brodowisku nie znaleziono bibliotek J2EE. "},

    {"t114@action", "Prosz\u0119 uruchomi\u0107 w \u015brodowisku J2EE albo "+
    "u\u017cy\u0107 \u015brodowiska wykonawczego zgodnego z JDK, takiego jak "+
    " runtime11.jar (dla JDK 1.1), runtime12.jar (dla JDK 1.2) lub (w celu "+
    "zapewnienia zgodno\u015bci z 8i) runtime.jar."},

    {"t116", "Ta biblioteka JDBC wymaga pakietu JDK 1.1. "},

    {"t116@cause", "S\u0105 u\u017cywane klasy classes111.jar w \u015brodowisku "+
    "JDK 1.2 lub nowszym. "},

    {"t116@action", "Prosz\u0119 uruchomi\u0107 w \u015brodowisku JDK 1.1 "+
    "albo u\u017cy\u0107 bibliotek JDBC odpowiadaj\u0105cych JDK, tj. classes12.jar ojdbc14.jar"},


    {"t117", "Ta biblioteka JDBC wymaga pakietu JDK 1.4. "},

    {"t117@cause", "Jest u\u017cywana biblioteka JDBC ojdbc14.jar w \u015brodowisku "+
    "JDK 1.3 lub starszym. "},

    {"t117@action", "Prosz\u0119 uruchomi\u0107 w \u015brodowisku JDK 1.4 "+
    "albo u\u017cy\u0107 bibliotek JDBC classes111.jar lub classes12.jar."},


    {"t118", "Ta biblioteka JDBC wymaga pakietu JDK 1.2. "},

    {"t118@cause", "S\u0105 u\u017cywane klasy classes12.jar w \u015brodowisku "+
    "JDK 1.1 lub starszym. "},

    {"t118@action", "Prosz\u0119 uruchomi\u0107 w \u015brodowisku JDK 1.2 "+
    "albo u\u017cy\u0107 bibliotek JDBC classes111.jar z JDK 1.1."},

    {"t120", "To \u015brodowisko wykonawcze SQLJ musi by\u0107 uruchomione pod "+
    "kontrol\u0105 programu obs\u0142ugi Oracle JDBC. "},

    {"t120@cause", "Jest u\u017cywane oprogramowanie JDBC typu nie-Oracle "+
    "z \u015brodowiskiem wykonawczym w\u0142a\u015bciwym dla Oracle, takim jak runtime.jar, "+
    "runtime11.jar, runtime12.jar czy runtime12ee.jar."},

    {"t120@action", "Aby unikn\u0105\u0107 tego b\u0142\u0119du, prosz\u0119 "+
    "u\u017cy\u0107 Oracle JDBC lub biblioteki SQLJ runtime-nonoracle.jar, kt\u00f3ra "+
    "jest zgodna z og\u00f3ln\u0105 bibliotek\u0105 JDBC."},

    {"t121", "To \u015brodowisko wykonawcze SQLJ musi by\u0107 uruchomione pod "+
    "kontrol\u0105 JDBC w wersji 9.0.1 lub nowszej. "},

    {"t121@cause", "Jest u\u017cywane oprogramowanie JDBC 8i z \u015brodowiskiem "+
    "wykonawczym runtime11.jar, runtime12.jar lub runtime12ee.jar dla systemu SQLJ 9.0.1 "+
    "b\u0105d\u017a dla wersji nowszej. "},

    {"t121@action", "Aby unikn\u0105\u0107 tego b\u0142\u0119du, prosz\u0119 u\u017cy\u0107 "+
    "JDBC w wersji 9.0.1 lub nowszej albo biblioteki SQLJ runtime.jar, kt\u00f3ra jest "+
    "zgodna z JDBC 8i."},

    {"t122", "To \u015brodowisko wykonawcze SQLJ nie obs\u0142uguje ustawienia "+
    "-codegen=oracle. W zamian, translator SQLJ u\u017cyje ustawienia "+
    "-codegen=iso. "},

    {"t122@cause", "Jest u\u017cywane \u015brodowisko wykonawcze SQLJ typu nie-Oracle, "+
    "runtime-nonoracle.jar, kt\u00f3re nie obs\u0142uguje opcji -codegen=oracle. "},

    {"t122@action", "Translator automatycznie wycofa ustawienie -codegen=oracle "+
    "i u\u017cyje zamiast niego ustawienia  -codegen=iso."},

    {"t123", "To \u015brodowisko wykonawcze SQLJ nie wsp\u00f3\u0142pracuje "+
    "z procesem dostosowuj\u0105cym Oracle. Nie zostanie wykonane \u017cadne "+
    "dostosowanie. "},

    {"t123@cause", "Jest u\u017cywane \u015brodowisko wykonawcze SQLJ typu nie-Oracle, "+
    "runtime-nonoracle.jar, kt\u00f3re nie obs\u0142uguje domy\u015blnego procesu "+
    "dostosowuj\u0105cego. "},

    {"t123@action", "Translator nie wykona dostosowania."},

    {"t124", "To ustawienie -codegen wymaga programu obs\u0142ugi Oracle JDBC. "},

    {"t124@cause", "Jest u\u017cywane oprogramowanie JDBC 8i z \u015brodowiskiem "+
    "wykonawczym runtime11.jar, runtime12.jar lub runtime12ee.jar dla systemu SQLJ "+
    "9.0.1 b\u0105d\u017a dla wersji nowszej. "},

    {"t124@action", "Prosz\u0119 w \u015bcie\u017cce classpath uwzgl\u0119dni\u0107 "+
    "program obs\u0142ugi Oracle JDBC lub w zamian u\u017cy\u0107 ustawienia "+
    "\"-codegen=iso\". "},

    {"t125", "Programy SQLJ, przet\u0142umaczone za pomoc\u0105 opcji -codegen=oracle, "+
    "musz\u0105 by\u0107 uruchamiane w \u015brodowisku Oracle JDBC w wersji 9.0.0 "+
    "lub wy\u017cszej. "},

    {"t125@cause", "Jest u\u017cywany program SQLJ, przet\u0142umaczony za pomoc\u0105 "+
    "opcji -codegen=oracle, kt\u00f3ry wymaga JDBC 9.0.0 lub wersji nowszej, a jest "+
    "zainstalowana wersja JDBC 8i lub starsza. "},

    {"t125@action", "Aby unikn\u0105\u0107 tego b\u0142\u0119du, prosz\u0119 u\u017cy\u0107 "+
    "JDBC w wersji 9.0.0 lub nowszej. Alternatywnie, mo\u017cna przet\u0142umaczy\u0107 "+
    "program SQLJ za pomoc\u0105 opcji -codegen=iso."},

    {"t126", "Opcja -codegen=oracle wymaga Oracle JDBC w wersji 9.0 lub wy\u017cszej "+
    "oraz biblioteki SQLJ w wersji 9.0 lub wy\u017cszej, runtime11.jar lub runtime12.jar. "},

    {"t126@cause", "Jest u\u017cywana opcja -codegen=oracle (obecnie jest ustawiona "+
    "jako domy\u015blna), gdy jednocze\u015bnie jest u\u017cywane \u015brodowisko "+
    "wykonawcze runtime.jar. "},

    {"t126@action", "Prosz\u0119 u\u017cy\u0107 jednej z nast\u0119puj\u0105cych "+
    "bibliotek wykonawczych SQLJ: runtime11.jar (dla JDK 1.1), runtime12.jar (dla "+
    "JDK 1.2) lub runtime12ee.jar (dla J2EE). "},

    {"t127", "To ustawienie -codegen wymaga biblioteki wykonawczej SQLJ z SQLJ "+
    "w wersji 9.2.0 lub nowszej. "},

    {"t127@cause", "Jest u\u017cywana biblioteka wykonawcza SQL z SQLJ w wersji "+
    "9.0.1 lub starszej. "},

    {"t127@action", "Prosz\u0119 albo u\u017cy\u0107 biblioteki wykonawczej SQLJ "+
    "9.2.0 lub nowszej, albo u\u017cy\u0107 opcji -codegen=jdbc lub -codegen=oraclejdbc."},

  };

// end NLS
  public Object [][] getContents(){
     // Returns the static array itself, not a copy, so all instances of this bundle share the same
     // rows. ListResourceBundle calls this method when an instance first needs a key and keeps the
     // map it builds from the rows. Changes made to the array after that first lookup are
     // therefore not seen through that instance.
     return contents;
  }

}
