package oracle.jpub;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Input files, whole-schema runs, method filters, type maps and styles, on input_maps.sql. */
class InputAndMapsTest extends StandInTest
{
  @BeforeAll
  static void load() throws Exception { load("input_maps.sql"); }

  /**
   * Writes the text with the platform's default charset into the shared temp folder, overwriting
   * any file of that name, and returns the path so it can be passed as -input.
   */
  static Path write(String name, String text) throws Exception
  {
    return Files.write(tmp.resolve(name), text.getBytes());
  }

  @Test
  void inputFileNamesTypesAndMethods() throws Exception
  {
    // ACCOUNT gets a base class AccountBase and a user class Account with two attributes renamed,
    // ADDRESS gets a version and a trailing comment, and BANK lists OWNER_NAME, the pattern DEP%
    // with a signature, and READ_NOTE(INTEGER).
    Path in = write("in.txt", "SQL ACCOUNT GENERATE p.AccountBase AS p.Account\n"
      + "  TRANSLATE balance AS amount, \"NOTE\" AS memo\n"
      + "TYPE ADDRESS AS p.Addr VERSION \"2\" // the element type\nTYPE ADDRESS_LIST AS p.Addrs\n"
      + "SQL BANK(OWNER_NAME, DEP%(INTEGER, NUMBER), READ_NOTE(INTEGER)) AS p.Teller\n");
    run("in", "-input=" + in);
    assertTrue(read("in/p/Account.sqlj").contains("public class Account extends AccountBase"));
    String base = read("in/p/AccountBase.sqlj");
    assertTrue(base.contains("BigDecimal getAmount()") && base.contains("CLOB getMemo()"), base);
    assertTrue(read("in/p/Addrs.java").contains("public Addr[] getArray()"));
    String teller = read("in/p/Teller.sqlj");
    // DEP% picks up deposit, and OWNER_NAME becomes ownerName.
    assertTrue(teller.contains("public String ownerName (") && teller.contains("public void deposit ("));
    // Even though READ_NOTE is listed in the input file, Teller is expected to have no readNote
    // method.
    assertFalse(teller.contains("readNote"), teller);
    // The parser runs in its own JVM and prints each mapping; the [2] shows that VERSION "2" was
    // kept.
    String out = java("oracle.jpub.publish.IntypeParser", in.toString());
    assertTrue(out.contains("ADDRESS -> p.Addr [2]"), out);
  }

  @Test
  void inputFileErrors() throws Exception
  {
    Path bad = write("bad.txt", "SQL ACCOUNT AS p.A\nSQL BANK AS\nTYPE ADDRESS\n");
    assertEquals(0, run("bad", "-input=" + bad).length);
    assertMessage(bad + ": Encountered \"TYPE\" at line 3, column 1.");
    // The text "SQL ACCOUNT AS p.A" is 18 characters long, so the semicolon is at column 19.
    Path lexical = write("lexical.txt", "SQL ACCOUNT AS p.A;\n");
    assertEquals(0, run("bad", "-input=" + lexical).length);
    assertMessage(lexical + ": Lexical error at line 1, column 19. Encountered: \";\"");
    // "TYPE " takes five columns, so BANK starts at 2.6; this is only a warning, and the run goes
    // on.
    Path unknown = write("unknown.txt", "SQL ACCOUNT\nTYPE BANK\n");
    run("bad", "-input=" + unknown);
    assertMessage(unknown + ":2.6: Warning: Unable to determine the type of type BANK.");
    run("bad", "-input=" + tmp.resolve("missing.txt"));
    assertMessage("J2T-104, ERROR: input file " + tmp.resolve("missing.txt") + " not found");
  }

  @Test
  void wholeSchemaWhenNothingIsNamed() throws Exception
  {
    // With no -sql or -input option, the whole schema is published; 8 files are expected, and four
    // of them are checked by name.
    String[] files = run("all");
    assertEquals(8, files.length, String.join(" ", files));
    for (String f : new String[] { "Account.sqlj", "AddressList.java", "Bank.sqlj", "Point.java" })
      assertTrue(Files.exists(tmp.resolve("all/" + f)), f);
  }

  @Test
  void methodFiltersLeaveOutMethods() throws Exception
  {
    // Each case holds the filter option, the methods that must stay and the methods that must go,
    // with names separated by spaces.
    String[][] cases = { { "-filtermodes=1,inout-", "ownerName readNote", "deposit" },
                         { "-filtermodes=0,in+,return+", "ownerName", "deposit readNote" },
                         { "-filtertypes=1,.CLOB-", "ownerName deposit", "readNote lastMemo" },
                         { "-filtertypes=0,.CLOB+", "saveNote lastMemo", "ownerName readNote" } };
    for (String[] c : cases)
    {
      // Each case writes f/Bank.sqlj again, so each read sees only its own case's output.
      run("f", "-sql=BANK", c[0]);
      String bank = read("f/Bank.sqlj");
      for (String m : c[1].split(" "))
        assertTrue(bank.contains(" " + m + " ("), c[0] + " keeps " + m);
      for (String m : c[2].split(" "))
        assertFalse(bank.contains(" " + m + " ("), c[0] + " drops " + m);
    }
  }

  @Test
  void typeMapsChooseJavaTypes() throws Exception
  {
    // Each row holds the options and then the expected text; the row {-defaulttypemap,
    // -addtypemap} expects long, so the added map must win over the default one.
    String[][] cases = { { "-typemap=INTEGER:java.lang.Long", "java.lang.Long getId()" },
                         { "-defaulttypemap=INTEGER:short", "-addtypemap=INTEGER:long", "long getId()" },
                         { "-adddefaulttypemap=CLOB:java.lang.String", "java.lang.String getNote()" },
                         { "-numbertypes=jdbc", "int getId()" },
                         { "-lobtypes=jdbc", "java.sql.Clob getNote()" },
                         { "-builtintypes=oracle", "oracle.sql.CHAR summary ()" } };
    for (String[] c : cases)
    {
      // The copy keeps c intact for the assertion while its last slot, the expected text, is
      // replaced by -sql=ACCOUNT.
      String[] options = Arrays.copyOf(c, c.length);
      options[c.length - 1] = "-sql=ACCOUNT";
      run("m", options);
      assertTrue(read("m/Account.sqlj").contains(c[c.length - 1]), c[0]);
    }
  }

  @Test
  void styleMapsTypesAndWritesHolders() throws Exception
  {
    // The style maps BigDecimal to long through IN and OUT code, and gives long a LongHolder whose
    // source is written from the HOLDER block.
    write("long.properties", "TRANSFORMATION\nMAPPING\nSOURCETYPE java.math.BigDecimal\n"
      + "TARGETTYPE long\nIN\n%1 = java.math.BigDecimal.valueOf(%2);\nEND_IN\n"
      + "OUT\n%2 = %1.longValue();\nEND_OUT\nEND_MAPPING\n"
      + "MAPPING\nSOURCETYPE long\nHOLDER LongHolder TYPES LongHolder.java\n"
      + "public class LongHolder { public long value; }\nEND_HOLDER\n"
      + "INOUT_BEFORE_CALL\n%2 = new long[] { %1.value };\nEND_INOUT_BEFORE_CALL\n"
      + "OUT\n%1.value = %2[0];\nEND_OUT\nEND_MAPPING\nEND_TRANSFORMATION\n");
    // In a JVM of its own: the style's maps stay registered for the rest of the JVM.
    String out = doit(args("s", "-style=" + tmp.resolve("long"), "-sql=BANK:BankBase:Bank", "-outarguments=holder"));
    // -sql=BANK:BankBase:Bank splits the output: the user class Bank takes the holder, while
    // BankBase keeps BigDecimal arrays, as the assertion below checks.
    String bank = read("s/Bank.sqlj");
    assertTrue(bank.contains("public void deposit(Integer id, LongHolder "), out + bank);
    // The converted value is read from the inout array's first element, amount_inout[0].
    assertTrue(bank.contains("= java.math.BigDecimal.valueOf(amount_inout[0]);"), bank);
    assertTrue(read("s/BankBase.sqlj").contains("java.math.BigDecimal amount[])"));
    assertTrue(read("s/LongHolder.java").contains("public class LongHolder { public long value; }"));
  }
}
