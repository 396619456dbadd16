/*
 * Supplies Swedish text for the profile conversion tool's messages as a ListResourceBundle,
 * matched by its "_sv" suffix during the standard locale lookup. The static table is the only
 * state: ListResourceBundle reads it through getContents on the first key lookup and answers later
 * lookups from its own map. Keys use the same scheme as the other language tables, a bare "mN"
 * message plus optional "@args", "@cause" and "@action" rows.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Declares no behaviour besides supplying its table, so key lookup, locale fallback and
 * missing-key handling all come from ListResourceBundle.
 */
public class SerProfileToClassErrorsText_sv extends ListResourceBundle{
/**
 * Returns the static array itself; it is not copied, so every caller works with the same rows.
 */
public  Object[][] getContents() { return contents;}

static final Object[][] contents =
{
		{ "m1", "okänt alternativ: {0}" },
		{ "m1@args", new String[]{ "alternativ" } },
		{ "m1@cause", "En okänt alternativ har angetts för profilomvandlingsprogrammet." },
		{ "m1@action", "Kontrollera att alternativet är rätt stavat." },
		{ "m2", "kan inte ta bort Java-filen innan den har kompilerats" },
		{ "m2@cause", "Alternativen \"nc\" och \"rj\" har angetts samtidigt för profilomvandlingsprogrammet. Programmet kan inte ta bort Java-filen om den inte har kompilerats till en klassfil." },
		{ "m2@action", "Använd bara ett av alternativen \"nc\" och \"rj\"." },
		{ "m3", "kan inte ange alternativen {0} och {1} samtidigt" },
		{ "m3@args", new String[]{ "namn på alternativ", "namn på alternativ" } },
		{ "m3@cause", "Två inkompatibla alternativ angavs samtidigt till profilomvandlingsprogrammet." },
		{ "m3@action", "Använd bara ett av de angivna alternativen." },
		{ "m4", "omvandlar PROFILE {0}" },
		{ "m4@args", new String[]{ "filnamn" } },
		{ "m4@cause", "Profilen i filen {0} omvandlades från serialiserad till Java-källfil av profilomvandlingsprogrammet." },
		{ "m4@action", "Det krävs inga fler åtgärder." },
		{ "m5", "kompilerar {0}" },
		{ "m5@args", new String[]{ "filnamn" } },
		{ "m5@cause", "Profilen i filen {0} kompilerades till klassfilformat av profilomvandlingsprogrammet." },
		{ "m5@action", "Det krävs inga fler åtgärder." },
		{ "m6", "tar bort {0}" },
		{ "m6@args", new String[]{ "filnamn" } },
		{ "m6@cause", "Mellanfilen {0} togs bort av profilomvandlingsprogrammet." },
		{ "m6@action", "Det krävs inga fler åtgärder." },
		{ "m7", "flyttar {0} till {1}" },
		{ "m7@args", new String[]{ "ursprungligt filnamn", "nytt filnamn" } },
		{ "m7@cause", "En säkerhetskopia av profilen skapades av profilomvandlingsprogrammet. Säkerhetskopian har namnet {1}." },
		{ "m7@action", "Det krävs inga fler åtgärder." },
		{ "m8", "fel vid omvandling av PROFILE: {0}" },
		{ "m8@args", new String[]{ "filnamn" } },
		{ "m8@cause", "Ett fel uppstod vid omvandling av profilen i filen {0} från serialiserad till klassfilformat. Detaljerade uppgifter om felet visas efter meddelandet." },
		{ "m8@action", "Läs uppgifterna och åtgärda felen på lämpligt sätt." },
		{ "m9", "syntax" },
		{ "m10", "kompilera inte den resulterande Java-filen" },
		{ "m11", "ta bort Java-filen när den har kompilerats" },
		{ "m12", "ta bort ser-filen när den har kompilerats" },
		{ "m13", "byt namn på (flytta) ser-filen när den har omvandlats (lägger till \"{0}\")" },
		{ "m14", "kunde inte ta bort {0}" },
		{ "m14@args", new String[]{ "filnamn" } },
		{ "m14@cause", "Profilfilen {0} kunde inte tas bort av profilomvandlingsprogrammet." },
		{ "m14@action", "Kontrollera att filen som har angetts av {0} har rätt behörighetsinställningar." },
		{ "m15", "kunde inte flytta {0} till {1}" },
		{ "m15@args", new String[]{ "ursprungligt filnamn", "nytt filnamn" } },
		{ "m15@cause", "Profilfilen {0} kunde inte byta namn till {1} av profilomvandlingsprogrammet." },
		{ "m15@action", "Kontrollera att filerna och utdatakatalogen har rätt behörighetsinställningar." }                  

}; 
}
