package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Finnish messages for the profile-to-class converter. Each numbered message is a key group: "mN"
 * holds the text, "mN@args" names its placeholders, and "mN@cause" and "mN@action" give details.
 */
public class SerProfileToClassErrorsText_fi extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
    //#1: Invalid option
    {"m1", "tunnistamaton valinta: {0}"},
    //Details for #1
    {"m1@args", new String[] { "valinta" }},
    //Details for #1
    {"m1@cause", "Tuntematon valinta on annettu profiilinmuunnon apuohjelmalle."},
    //Details for #1
    {"m1@action", "Tarkista, ett\u00E4 valinta on kirjoitettu oikein."},

    //#2: Cannot both not compile java, and remove java
    {"m2", "Java-tiedostoa ei voi poistaa k\u00E4\u00E4nt\u00E4m\u00E4tt\u00E4 sit\u00E4 ensin"},
    //Details for #2
    {"m2@cause", "\"nc\"- ja \"rj\"-valinnat on m\u00E4\u00E4ritetty samanaikaisesti profiilinmuunnon apuohjelmaan. Apuohjelma ei voi poistaa Java-tiedostoa, jos se on k\u00E4\u00E4nnetty luokkatiedostoksi."},
    //Details for #2
    {"m2@action", "K\u00E4yt\u00E4 vain toista \"nc\"- ja \"rj\"-valinnoista."},

    //#3: Cannot pass both option {0} and option {1}
    {"m3", "ei voi m\u00E4\u00E4ritt\u00E4\u00E4 sek\u00E4 {0}- ett\u00E4 {1}-valintaa"},
    //Details for #3
    {"m3@args", new String[] { "valinnan nimi", "valinnan nimi" }},
    //Details for #3
    {"m3@cause", "Profiilinmuunnon apuohjelmaan on m\u00E4\u00E4ritetty kaksi ep\u00E4yhteensopivaa valintaa samanaikaisesti."},
    //Details for #3
    {"m3@action", "K\u00E4yt\u00E4 vain toista m\u00E4\u00E4ritetyist\u00E4 valinnoista."},

    //#4: converting profile {0}
    {"m4", "muunnetaan profile {0}"},
    //Details for #4
    {"m4@args", new String[] { "tiedoston nimi" }},
    //Details for #4
    {"m4@cause", "Profiilinmuunnon apuohjelma on muuntanut tiedoston {0} profiilin sarjoitetusta muodosta Java-l\u00E4hdetiedostomuotoon."},
    //Details for #4
    {"m4@action", "Lis\u00E4toimia ei tarvita."},

    //#5: compiling {0}
    {"m5", "k\u00E4\u00E4nnet\u00E4\u00E4n {0}"},
    //Details for #5
    {"m5@args", new String[] { "tiedoston nimi" }},
    //Details for #5
    {"m5@cause", "Profiilinmuunnon apuohjelma on k\u00E4\u00E4nt\u00E4nyt tiedoston {0} profiilin."},
    //Details for #5
    {"m5@action", "Lis\u00E4toimia ei tarvita."},

    //#6: removing {0}
    {"m6", "poistetaan {0}"},
    //Details for #6
    {"m6@args", new String[] { "tiedoston nimi" }},
    //Details for #6
    {"m6@cause", "Profiilinmuunnon apuohjelma on poistanut tilap\u00E4isen tiedoston {0}."},
    //Details for #6
    {"m6@action", "Lis\u00E4toimia ei tarvita."},

    //#7: renaming {0} to {1}
    {"m7", "siirret\u00E4\u00E4n {0} kohteeseen {1}"},
    //Details for #7
    {"m7@args", new String[] { "alkuper\u00E4inen tiedostonimi", "uusi tiedostonimi" }},
    //Details for #7
    {"m7@cause", "Profiilinmuunnon apuohjelma on luonut varmistuskopion profiilista. Varmistuskopiotiedoston nimi on {1}."},
    //Details for #7
    {"m7@action", "Lis\u00E4toimia ei tarvita."},

    //#8: Error converting profile {0}
    {"m8", "virhe muunnettaessa profile-kohdetta: {0}"},
    //Details for #8
    {"m8@args", new String[] { "tiedoston nimi" }},
    //Details for #8
    {"m8@cause", "Virhe muunnettaessa tiedoston {0} profiilia sarjoitetusta muodosta luokkatiedostomuotoon. Virheen yksityiskohdat n\u00E4kyv\u00E4t t\u00E4m\u00E4n sanoman j\u00E4lkeen."},
    //Details for #8
    {"m8@action", "Katso virhetiedot ja tee tarvittavat korjaukset."},

    //Usage
    {"m9", "k\u00E4ytt\u00F6"},
    //dont compile option
    {"m10", "\u00E4l\u00E4 k\u00E4\u00E4nn\u00E4 Java-tulostiedostoa"},
    //remove java option
    {"m11", "poista Java-tiedosto k\u00E4\u00E4nt\u00E4misen j\u00E4lkeen"},
    //remove ser option
    {"m12", "poista Ser-tiedosto muuntamisen j\u00E4lkeen"},
    //rename ser option
    {"m13", "uudelleennime\u00E4 (siirr\u00E4) Ser-tiedosto muuntamisen j\u00E4lkeen (jatke \"{0}\")"},

    //#14: Cannot remove {0}
    {"m14", "kohdetta {0} ei voi poistaa"},
    //Details for #14
    {"m14@args", new String[] { "tiedoston nimi" }},
    //Details for #14
    {"m14@cause", "Profiilinmuunnon apuohjelma ei voi poistaa profiilitiedostoa {0}."},
    //Details for #14
    {"m14@action", "Tarkista, ett\u00E4 {0}:nb antamalla tiedostolla on tarvittavat oikeudet."},

    //#15: Cannot rename {0} to {1}
    {"m15", "ei voi siirt\u00E4\u00E4: {0} -> {1}"},
    //Details for #15
    {"m15@args", new String[] { "alkuper\u00E4inen tiedostonimi", "uusi tiedostonimi" }},
    //Details for #15
    {"m15@cause", "Profiilinmuunnon apuohjelma ei voinut vaihtaa profiilitiedoston {0} nimeksi {1}."},
    //Details for #15
    {"m15@action", "Tarkista, ett\u00E4 tiedostoilla ja tulostehakemistolla on tarvittavat oikeudet."},
  };
}
