/*
 * Supplies Polish text for the profile conversion tool's messages as a Java resource bundle.
 * ListResourceBundle calls getContents the first time a key is looked up and builds its
 * key-to-value map from the returned pairs, so the static table is the only state and no setup
 * call is needed. Keys follow one scheme: a bare "mN" holds the message with numbered
 * placeholders, and optional "mN@args", "mN@cause" and "mN@action" entries hold the placeholder
 * names, the explanation and the suggested remedy.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Chosen by the standard resource bundle lookup for a Polish locale through its "_pl" suffix; it
 * adds nothing beyond the table accessor, so all lookup behaviour comes from ListResourceBundle.
 */
public class SerProfileToClassErrorsText_pl extends ListResourceBundle{
/**
 * Returns the static array itself, not a copy, so every call and every instance of this class
 * shares the same rows.
 */
public  Object[][] getContents() { return contents;}

static final Object[][] contents =
{
	         { "m1", "nieznana opcja: {0}" },
		{ "m1@args", new String[]{ "opcja" } },
		{ "m1@cause", "Do narzędzia konwersji profili została przekazana nieznana opcja." },
		{ "m1@action", "Proszę sprawdzić, czy pisownia opcji jest poprawna." },
		{ "m2", "nie można usunąć pliku java bez uprzedniego jego skompilowania" },
		{ "m2@cause", "Narzędzia konwersji profili użyto z podanymi jednocześnie opcjami \"nc\" i \"rj\". Narzędzie nie może usunąć pliku Javy, jeśli nie został on skompilowany do pliku klasy." },
		{ "m2@action", "Proszę użyć tylko jednej z opcji \"nc\" i \"rj\"." },
		{ "m3", "nie można podać opcji zarówno {0}, jak i {1}" },
		{ "m3@args", new String[]{ "nazwa opcji", "nazwa opcji" } },
		{ "m3@cause", "Dla narzędzia konwersji profili zostały podane jednocześnie dwie wzajemnie niezgodne opcje." },
		{ "m3@action", "Proszę użyć tylko jednej z podanych opcji." },
		{ "m4", "konwersja profilu {0}" },
		{ "m4@args", new String[]{ "nazwa_pliku" } },
		{ "m4@cause", "Plik profilu {0} został przez narzędzie konwersji profili przekształcony z serializowanego do postaci pliku źródłowego Javy." },
		{ "m4@action", "Nie jest wymagana żadna dalsza czynność." },
		{ "m5", "kompilowanie {0}" },
		{ "m5@args", new String[]{ "nazwa_pliku" } },
		{ "m5@cause", "Plik profilu {0} został przez narzędzie konwersji profili skompilowany do postaci pliku klasy." },
		{ "m5@action", "Nie jest wymagana żadna dalsza czynność." },
		{ "m6", "usuwanie {0}" },
		{ "m6@args", new String[]{ "nazwa_pliku" } },
		{ "m6@cause", "Pośredni plik {0} został usunięty przez narzędzie konwersji profilu." },
		{ "m6@action", "Nie jest wymagana żadna dalsza czynność." },
		{ "m7", "przenoszenie {0} do {1}" },
		{ "m7@args", new String[]{ "pierwotna nazwa pliku", "nowa nazwa pliku" } },
		{ "m7@cause", "Narzędzie do konwersji profili utworzyło kopię zapasową profilu. Plik kopii zapasowej ma nazwę {1}." },
		{ "m7@action", "Nie jest wymagana żadna dalsza czynność." },
		{ "m8", "Błąd podczas konwersji profilu: {0}" },
		{ "m8@args", new String[]{ "nazwa_pliku" } },
		{ "m8@cause", "Wystąpił błąd podczas konwersji profilu w pliku {0} z serializowanego do formatu pliku klasy. Szczegóły tego błędu są wyszczególnione po tym komunikacie." },
		{ "m8@action", "Proszę przejrzeć szczegóły błędu i odpowiednio go poprawić." },
		{ "m9", "składnia wywołania" },
		{ "m10", "nie kompiluj wynikowego pliku java" },
		{ "m11", "usuń plik Javy po jego skompilowaniu" },
		{ "m12", "usuń pliku ser po jego konwersji" },
		{ "m13", "zmień nazwę (przenieś) pliku ser po jego konwersji (dołączenie \"{0}\")" },
		{ "m14", "nie można usunąć {0}" },
		{ "m14@args", new String[]{ "nazwa_pliku" } },
		{ "m14@cause", "Narzędzie konwersji profili nie mogło usunąć pliku profilu {0}." },
		{ "m14@action", "Proszę sprawdzić, czy do pliku podanego przez {0} są przypisane poprawne uprawnienia." },
		{ "m15", "nie można przenieść {0} do {1}" },
		{ "m15@args", new String[]{ "pierwotna nazwa pliku", "nowa nazwa pliku" } },
		{ "m15@cause", "Narzędzie konwersji profili nie mogło zmienić nazwy pliku profilu {0} na {1}." },
		{ "m15@action", "Proszę sprawdzić, czy do plików i katalogu wyjściowego są przypisane odpowiednie uprawnienia." }         

};
}
