/*
 * Checks that each message translation class in two source folders loads as a resource bundle
 * under the locale its file name encodes, and that the semantic defaults bundle for the locale
 * "oracle" holds the expected settings.
 */
package sqlj.mesg;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

/** Every translation bundle of the tree loads through ResourceBundle under its own locale. */
class TranslationBundlesTest
{
  @Test
  void eachTranslationLoadsUnderItsLocale()
  {
    int count = 0;
    for (String pkg : new String[] { "sqlj/mesg", "oracle/jpub/mesg" })
    {
      for (String file : new File("src/main/java/" + pkg).list())
      {
        int us = file.indexOf('_');
        // Only names holding "Text_" pass, so each one kept has an underscore, and us is never -1
        // when it is used.
        if (!file.contains("Text_") || !file.endsWith(".java"))
          continue;
        String family = pkg.replace('/', '.') + "." + file.substring(0, us);
        // The text after the first underscore, without the five characters of ".java", becomes the
        // language tag; XText_pt_BR.java gives family XText and tag pt-BR.
        Locale locale = Locale.forLanguageTag(file.substring(us + 1, file.length() - 5).replace('_', '-'));
        ResourceBundle b = ResourceBundle.getBundle(family, locale);
        // Comparing locales catches a lookup that fell back to a parent bundle rather than finding
        // the translation itself.
        assertEquals(locale, b.getLocale(), family);
        assertTrue(b.keySet().size() > 0, family);
        count++;
      }
    }
    // Stops the test from passing when no files were found at all.
    assertTrue(count > 40, "bundles found: " + count);
  }

  @Test
  void oracleDefaultsNameTheDriverVersionOnTheClassPath()
  {
    ResourceBundle b = ResourceBundle.getBundle("sqlj.mesg.SemanticDefaults", new Locale("oracle"));
    // These match the major and minor version, 9 and 2, that the driver reports.
    assertEquals("9.2", b.getString("jdbc-version"));
    assertEquals("runtime12.zip", b.getString("expected-runtime-version"));
    assertEquals("oracle", b.getString("codegen"));
  }
}
