/*
 * Produces the tool's user-facing text. Each public method picks a fixed message id, packs its
 * arguments into an array and passes them to msg, which formats the matching entry from one lazily
 * loaded resource bundle. Ids beginning with "m" come back as bare text, while numeric ids are
 * prefixed with the error prefix from Messages and the id itself. Instances also forward
 * printError and handleException to an AbstractMessages handler chosen at construction. A missing
 * bundle or key is not thrown to the caller; it gets a substitute sentence naming what was absent.
 */
package oracle.jpub.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.jpub.JpubErrorLog;
import oracle.jpub.publish.JavaOptions;

/**
 * This class is used to report messages in a natural language.
 */
public class JPubMessages extends Messages
{
  /**
   * Handler that receives every reported error and exception. The constructor replaces a null
   * argument with the default handler, so the reporting methods can call it without checking.
   */
  AbstractMessages amessages = null;

  /**
   * Delegates with null, so the instance reports through the default handler from JpubErrorLog.
   */
  public JPubMessages()
  {
    this(null);
  }

  /**
   * Uses the default message handler when none is given.
   */
  public JPubMessages(AbstractMessages m)
  {
    // Hands the prefix to Messages, which keeps it for error text.
    super("J2T-");
    amessages = (m == null) ? JpubErrorLog.getDefaultAbstractMessages() : m;
  }

  /**
   * Reports an error message through the underlying message handler.
   */
  public void printError(String mesg)
  {
    amessages.printError(mesg);
  }

  /**
   * Reports an exception through the underlying message handler,
   * printing its stack trace first in debug mode.
   */
  public void handleException(Exception e)
  {
    // The stack trace is printed before delegating, so in debug mode it appears even if the
    // handler reports only the message.
    if (JavaOptions.DEBUG())
      e.printStackTrace();
    amessages.handleException(e);
  }

  /**
   * Looks up a message in the given bundle and formats it with the arguments.
   */
  protected static String msg(String filename, String mid, Object[] a)
  {
    // The bundle is static, so the first successful load serves every instance and every later
    // call.
    if (bundle == null)
    {
      try
      {
        // A failed lookup leaves bundle null, so the next call tries again instead of caching the
        // failure.
        bundle = ResourceBundle.getBundle(filename);
      }
      catch (Exception e)
      {
        // The failure text is returned in place of a message, so callers always get a String. For
        // a numeric id, msg(mid, a) still puts the prefix and id in front of it.
        return "Error: file '" + filename + "' is missing.";
      }
    }
    try
    {
      // MessageFormat fills {0}, {1} and so on from the array by position. An empty array leaves
      // any placeholders unfilled. Integer arguments are formatted with the default locale's
      // number format, so 1234 may show as "1,234".
      return MessageFormat.format(bundle.getString(mid), a);
    }
    catch (Exception e)
    {
      // This catches a missing key and a malformed pattern alike. For example, an absent "108"
      // yields "Message [108] not found in file 'oracle.jpub.mesg.JPubMessagesText'."
      return "Message [" + mid + "] not found in file '" + filename + "'.";
    }
  }
  /**
   * Cached bundle shared by all instances. It stays null until a load succeeds.
   */
  private static ResourceBundle bundle;

  /**
   * Base name passed to ResourceBundle.getBundle. The platform resolves it to a locale-specific
   * properties file or class on the classpath.
   */
  private static final String fileName = "oracle.jpub.mesg.JPubMessagesText";

  /**
   * Chooses the output form from the id's first character. For example, "m1137" returns the
   * formatted entry unchanged, while "108" with argument "x" returns the Messages error prefix,
   * then "108, ", then the formatted entry.
   */
  static String msg(String mid, Object[] a)
  {
    if (mid.startsWith("m"))
      return msg(fileName, mid, a);
    else
      return Messages.m_errorPrefix + mid + ", " + msg(fileName, mid, a);
  }

  // Messages with the J2T- prefix.
  
  public String badCase(String a)
  { return msg("108",new Object[] { a}); }
  
  /**
   * Each of these wrappers differs only in its numeric id and in how many strings it places in the
   * array. The order of the array must match the placeholder numbers in the bundle entry.
   */
  public String badMethods(String a)
  { return msg("107",new Object[] { a}); }
  
  public String badImplements(String a)
  { return msg("109",new Object[] { a}); }

  public String badMapping(String a)
  { return msg("110",new Object[] { a}); }
  
  /**
   * The ints are boxed so that MessageFormat can place them in the array and apply number
   * formatting to them.
   */
  public String methodIndexMismatch(String a,int b, int c)
  { return msg("126",new Object[] { a, new Integer(b), new Integer(c)}); }
  
  public String badArrayEltType(String a)
  { return msg("130",new Object[] { a}); }
  
  public String regErr(String a, String b)
  { return msg("131",new Object[] { a, b}); }
  
  public String cannotReg(String a)
  { return msg("132",new Object[] { a}); }
  
  public String methodsFalse(String a)
  { return msg("117",new Object[] { a}); }
  
  public String badUserTypes(String a)
  { return msg("119",new Object[] { a}); }
  
  public String badBuiltinTypes(String a)
  { return msg("114",new Object[] { a}); }
  
  public String badLobTypes(String a)
  { return msg("113",new Object[] { a}); }

  public String badNumberTypes(String a)
  { return msg("112",new Object[] { a}); }

  public String propRead(String a)
  { return msg("121",new Object[] { a}); }

  public String nonPortableSQLDataNotUsed()
  { return msg("122",new Object[] {  }); }

  public String badCompatibility(String a)
  { return msg("150",new Object[] { a}); }

  public String badAccess(String a)
  { return msg("151",new Object[] { a}); }

  /**
   * Although static, this uses a numeric id, so it returns prefixed error text just like the
   * instance methods.
   */
  static public String notORADataCompatible()
  { return msg("152",new Object[] { }); }

  public String badContext(String a)
  { return msg("153",new Object[] { a}); }

  public String badGenerateSubclass(String a)
  { return msg("154",new Object[] { a}); }

  public String needParamNameAndType(String a)
  { return msg("155",new Object[] { a}); }

  /**
   * Unlike the other wrappers, this inspects the formatted result and can substitute a built-in
   * sentence.
   */
  public String methodNotGenerated(String a)
  {
    String warning = msg("105",new Object[] { a});
    // The check is case-sensitive and looks only at the start of the returned string. Any result
    // not beginning with "ERROR" is returned as the bundle produced it.
    if (warning.startsWith("ERROR"))
      warning = "WARNING: method \""+a+
        "\" was not generated because it uses a type that is not currently supported";
    return warning;
  }

  // Messages with the m prefix.

  static public String version()
  { return "JPublisher 10g [9.2.4.0] for Oracle Application Server 10g [9.0.4.0]\n" +
           "Copyright (c) 1997, 2004, Oracle Corporation. All Rights Reserved."; }

  /**
   * Ids starting with "m" skip the error prefix, so these static methods return plain text that
   * can be shown without an error label.
   */
  static public String usertypes()
  { return msg("m1137",new Object[] { }); }

  static public String mappings()
  { return msg("m1138",new Object[] { }); }
  static public String mappings2()
  { return msg("m1139",new Object[] { }); }

  static public String numbertypes()
  { return msg("m1136",new Object[] { }); }

  static public String lobtypes()
  { return msg("m1135",new Object[] { }); }

  static public String builtintypes()
  { return msg("m1134",new Object[] { }); }

  static public String methods()
  { return msg("m1133",new Object[] { }); }

  static public String defaultDriver()
  { return msg("m1131",new Object[] { }); }

  static public String defaultUrl()
  { return msg("m1132",new Object[] { }); }

  static public String types8NotUsed()
  { return msg("m1098",new Object[] { }); }

  static public String types7NotUsed()
  { return msg("m1097",new Object[] { }); }

  static public String types6NotUsed()
  { return msg("m1096",new Object[] { }); }
  
  static public String types6()
  { return msg("m1130",new Object[] { }); }

  static public String types5NotUsed()
  { return msg("m1095",new Object[] { }); }

  static public String types5()
  { return msg("m1129",new Object[] { }); }

  static public String types4NotUsed()
  { return msg("m1094",new Object[] { }); }

  static public String types4()
  { return msg("m1128",new Object[] { }); }

  static public String types3NotUsed()
  { return msg("m1093",new Object[] { }); }

  static public String types3()
  { return msg("m1127",new Object[] { }); }

  static public String types2NotUsed()
  { return msg("m1092",new Object[] { }); }

  static public String types2()
  { return msg("m1126",new Object[] { }); }

  static public String dir()
  { return msg("m1117",new Object[] { }); }

  static public String omitSchemaNames()
  { return msg("m1120",new Object[] { }); }

  static public String url()
  { return msg("m1121",new Object[] { }); }

  static public String user()
  { return msg("m1122",new Object[] { }); }

  /**
   * The letter suffixes make these ids distinct bundle keys. They still start with "m", so they
   * take the unprefixed path.
   */
  static public String proxyClasses()
  { return msg("m1159a",new Object[] { }); }

  static public String proxyClassesAtServer()
  { return msg("m1159b",new Object[] { }); }

  static public String proxyOptions()
  { return msg("m1159c",new Object[] { }); }

  static public String javaClasses()
  { return msg("m1159d",new Object[] { }); }

  static public String proxyWsdl()
  { return msg("m1159e",new Object[] { }); }

  static public String proxyLoadLog()
  { return msg("m1159f",new Object[] { }); }

  static public String plsqlPackage()
  { return msg("m1159",new Object[] { }); }

  static public String plsqlGrant()
  { return msg("m1159g",new Object[] { }); }

  /**
   * The two strings fill the entry's first and second placeholders, in that order.
   */
  static public String invalidTypeMapEntry(String a, String b)
  { return msg("m1153",new Object[] { a, b}); }

  static public String overrideCollectionType(String a)
  { return msg("m1154",new Object[] { a}); }

  static public String addTypeMapOpaque()
  { return msg("m1155",new Object[] { }); }

  static public String addTypeMapPLSQL()
  { return msg("m1156",new Object[] { }); }

  static public String plsqlMap()
  { return msg("m1157",new Object[] { }); }

  static public String plsqlFile()
  { return msg("m1158",new Object[] { }); }

  static public String nothingGenerated(String a)
  { return msg("m1160",new Object[] { a}); }

  static public String cannotDetermineSignature()
  { return msg("m1161",new Object[] { }); }

  static public String writePlsqlPackage(String a, String b, String c)
  { return msg("m1162",new Object[] { a, b, c}); }

  /**
   * Four arguments are passed, so the "m1163" entry can reference placeholders {0} through {3}.
   */
  static public String unableWritePlsqlPackage(String a, String b, String c, String d)
  { return msg("m1163",new Object[] { a, b, c, d}); }

  static public String typeNotSupported()
  { return msg("m1164",new Object[] { }); }

  /**
   * This takes no arguments, so any placeholder in the "m1165" entry is left unfilled.
   */
  static public String whatAreYouTalkingAbout()
  { return msg("m1165",new Object[] { }); }

  static public String installPackage(String a)
  { return msg("m1166",new Object[] { a}); }

  static public String cannotDetermineType(String a, String b, String c)
  { return msg("m1167",new Object[] { a, b, c}); }

  static public String errorDetermineType(String a, String b, String c)
  { return msg("m1168",new Object[] { a, b, c}); }

  static public String out()
  { return msg("m1178",new Object[] { }); }

  static public String outtypes()
  { return msg("m1118",new Object[] { }); }

  static public String access()
  { return msg("m1151",new Object[] { }); }

  static public String context()
  { return msg("m1152",new Object[] { }); }

  static public String errors()
  { return msg("m1113",new Object[] { }); }

  static public String dbinterfaceNotUsed()
  { return msg("m1114",new Object[] { }); }

  static public String dbinterface2NotUsed()
  { return msg("m1115",new Object[] { }); }

  static public String mappingNotUsed()
  { return msg("m1116",new Object[] { }); }

  static public String compatibility()
  { return msg("m1150",new Object[] { }); }

  static public String otherOptions()
  { return msg("m1111",new Object[] { }); }

  static public String caise()
  { return msg("m1112",new Object[] { }); }

  static public String sqljObjMapping(String a, String b)
  { return msg("m1169",new Object[] { a, b}); }

  static public String style()
  { return msg("m1170",new Object[] { }); }

  static public String undefinedMacro(String a)
  { return msg("m1171",new Object[] { a}); }

  static public String genPattern()
  { return msg("m1172",new Object[] { }); }

  static public String inError(String a, String b)
  { return msg("m1173",new Object[] { a, b}); }

  static public String outError(String a, String b)
  { return msg("m1174",new Object[] { a, b}); }

  static public String returnError(String a, String b, String c)
  { return msg("m1175",new Object[] { a, b, c}); }

  static public String setterInError(String a, String b)
  { return msg("m1176",new Object[] { a, b}); }

  static public String getterOutError(String a, String b)
  { return msg("m1177",new Object[] { a, b}); }

  static public String addJavaTypeForOut(String a)
  { return msg("m1179",new Object[] { a}); }

  static public String unableWriteTypeMapLog(String a, String b)
  { return msg("m1180",new Object[] { a, b}); }

  static public String typemaplog()
  { return msg("m1181",new Object[] { }); }

  static public String noPlsqlTypes()
  { return msg("m1182",new Object[] { }); }

  static public String allTypesAccess()
  { return msg("m1183",new Object[] { }); }

  static public String stmtcache()
  { return msg("m1184",new Object[] { }); }

  /**
   * These usage-text lookups all share the bundle cache. The first call of any of them triggers
   * the load if no earlier message has done so.
   */
  static public String invocation()
  { return msg("m1101",new Object[] { }); }

  static public String jpubOptions()
  { return msg("m1102",new Object[] { }); }

  static public String refDotJava()
  { return msg("m1104",new Object[] { }); }

  static public String typeDotJava()
  { return msg("m1103",new Object[] { }); }

  static public String requiredOption()
  { return msg("m1106",new Object[] { }); }

  static public String inputfile5()
  { return msg("m1125",new Object[] { }); }

  static public String inputfile4()
  { return msg("m1124",new Object[] { }); }

  static public String inputfile3()
  { return msg("m1123",new Object[] { }); }

  static public String inputfile2()
  { return msg("m1105",new Object[] { }); }

  static public String inputfile()
  { return msg("m1109",new Object[] { }); }

  static public String encoding()
  { return msg("m1099",new Object[] { }); }

  static public String props()
  { return msg("m1107",new Object[] { }); }

  static public String driver()
  { return msg("m1108",new Object[] { }); }

  static public String types()
  { return msg("m1110",new Object[] { }); }

  /**
   * Returns the bundle entry "m1119" unchanged, like the other "m" ids.
   */
  static public String pakkage()
  { return msg("m1119",new Object[] { }); }
}
