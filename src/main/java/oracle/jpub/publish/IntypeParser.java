/*
 * Parses an intype file by recursive descent and registers each entry it reads. CompilationUnit
 * loops over entries and sends each to TypeDeclaration or AddSqlStatement, which build names from
 * the identifier rules and, for types, from signatureFilter and signatureArgs. Each entry goes to
 * a Publisher, except SQLSTATEMENTS_TYPE entries, which go to SqlStatementType through a SqlName.
 * All rules share one token cursor: `token`, its `next` chain of buffered look-ahead, the cached
 * next kind and the consume counter. Syntax errors throw ParseException, while publisher
 * exceptions are logged through Error and parsing continues, so initParser must run before any
 * entry is registered.
 */
package oracle.jpub.publish;

import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.JpubErrorLog;
import oracle.jpub.Options;
import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.sqlrefl.Name;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlStatementType;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

/** A parser for JPublisher.  Parses the corresponding intype file. Does not do error
  * recovery.
  *
  */
public class IntypeParser implements IntypeParserConstants {

  // ======================= State Variables ========================

  private String         m_file      = null;
  /**
   * Destination of Error's messages; set only by initParser, which substitutes the default
   * messages when given null.
   */
  protected AbstractMessages m_amessages = null;

  // ======================= JavaCC Declarations ========================
  public IntypeParserTokenManager token_source;
  /**
   * token is the last consumed token and its next chain holds tokens already read ahead; jj_nt is
   * the token most recently peeked by jj_ntk.
   */
  public Token token, jj_nt;
  /**
   * Cached kind of the next token, or -1 when it has not been peeked since the last advance; every
   * advance resets it so the next peek reads the new position.
   */
  private int jj_ntk;
  /**
   * Counts consumed tokens; a jj_la1 slot equal to this value marks a choice point that took its
   * default branch at the current position.
   */
  private int jj_gen;
  /**
   * One slot per choice point, holding the jj_gen value at which that point last fell to its
   * default branch.
   */
  private final int[] jj_la1 = new int[25];
  /**
   * One bitmask per choice point of the token kinds that point accepts; bit j set means kind j, as
   * read in generateParseException.
   */
  private final int[] jj_la1_0 = {0x27000,0x27000,0x25000,0x490000,0x2000000,0x490000,0x10000000,0x400,0x200,0x400,0x100,0x1000000,0x40000,0x4000000,0x8000,0x10000000,0xc000000,0xc000000,0x10000000,0x480000,0x4000000,0x480000,0x2000000,0x480000,0x40000000,};
  /**
   * Expected-token sequences rebuilt by each generateParseException call, each a one-element int
   * array holding a token kind.
   */
  private Vector jj_expentries = new Vector();
  private int[] jj_expentry;
  /**
   * Kind that jj_consume_token last failed to match, or -1; generateParseException adds it to the
   * expected set and clears it.
   */
  private int jj_kind = -1;
  
  // ======================= public methods ========================  

  /**
    * Constructs a new IntypeParser reading tokens from a token manager.
    * 
    * @param tm the token manager
    */
  public IntypeParser(IntypeParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    // -1 never equals jj_gen, which starts at 0 and only grows, so no choice point counts as
    // passed yet.
    for (int i = 0; i < 25; i++) jj_la1[i] = -1;
  }

  /**
    * Constructs a new IntypeParser reading from a character stream.
    * 
    * @param stream the input stream
    */
  public IntypeParser(sqlj.util.io.CharStream stream) {
    // Builds its own token manager on the stream instead of taking one from the caller.
    token_source = new IntypeParserTokenManager(stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 25; i++) jj_la1[i] = -1;
  }

  /** Parses a SQLSTATEMENTS_METHOD entry
    *
    * @param publisher the publisher receiving the declaration
    *
    * @exception ParseException thrown to indicate a parser problem
    *
    */
  public final void AddSqlStatement(Publisher publisher) throws ParseException {
    String sqlIdent;
    String typeName;
    // Entry form: SQLSTATEMENTS_METHOD name AS javaName, where name is an identifier or a quoted
    // string.
    jj_consume_token(SQLSTATEMENTS_METHOD);
    sqlIdent = SqlIdentifier();
    jj_consume_token(AS);
    typeName = JavaIdentifier();
    try {
      // Removes one pair of surrounding double quotes, so a string literal written "Q1" is
      // registered as Q1; the length check leaves a lone quote character unchanged.
      if (sqlIdent != null
          && sqlIdent.length() >= 2
          && sqlIdent.charAt(0) == '"'
          && sqlIdent.charAt(sqlIdent.length() - 1) == '"')
        sqlIdent = sqlIdent.substring(1, sqlIdent.length() - 1);
      // The Java name comes first in this call and the SQL identifier second.
      publisher.addSqlStatement(typeName, sqlIdent);
    } 
    catch (Exception e) 
    {
      // A publisher failure is reported at the last consumed token and not rethrown, so
      // CompilationUnit carries on with the next entry.
      Error(e, getToken(0));
    }
  }

  /** Parses all intype entries
    *
    * @param publisher the publisher receiving the declarations
    *
    * @exception ParseException thrown to indicate a parser problem
    *
    */
  public final void CompilationUnit(Publisher publisher) throws ParseException {
  
    // The loop ends at the first token that cannot start an entry. That token must be EOF,
    // otherwise jj_consume_token(EOF) throws.
    label_1:
    while (true) {
      // This switch only decides whether another entry starts; the switch below picks the rule for
      // it.
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case SQLSTATEMENTS_TYPE:
      case SQLSTATEMENTS_METHOD:
      case SQL:
      case TYPE:
        break;
      default:
        // Recording choice point 0 lets a later error on this token list the entry keywords among
        // the expected kinds.
        jj_la1[0] = jj_gen;
        break label_1;
      }
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case SQLSTATEMENTS_TYPE:
      case SQL:
      case TYPE:
        TypeDeclaration(publisher);
        break;
      case SQLSTATEMENTS_METHOD:
        AddSqlStatement(publisher);
        break;
      default:
        jj_la1[1] = jj_gen;
        // Kind -1 matches no kind in IntypeParserConstants, so this call throws the ParseException
        // built from the recorded choice points; the throw after it only ends the path for Java's
        // flow analysis.
        jj_consume_token(-1);
        throw new ParseException();
      }
    }
    jj_consume_token(EOF);
  }

  /** 
    * Error logger.
    * 
    * @param e
    * @param t
    */
  private void Error(Exception e, Token t) 
  {
    // Message form is file:line.column: text, using the token's begin position; without a file
    // name only the exception message is printed.
    m_amessages.printError
      ("" + 
          (m_file == null ? "" : m_file + ":" + t.beginLine + "." + 
           t.beginColumn + ": ") + 
           e.getMessage());
  }

  /**
    * Simple or dot-qualified java identifier, with quotes stripped from each part.
    *
    * @return the java identifier
    */
  public final String JavaIdentifier() throws ParseException {
  
    String res = null;
    jj_consume_token(IDENTIFIER);
    // getToken(0) is the token just consumed, so its image is the identifier text.
    res = getToken(0).image;
    // Quotes are stripped only when the part both starts and ends with a double quote.
    res = stripQuotes (res);
    label_3:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      // Each dot-separated part has its quotes stripped on its own, so "a"."b" becomes a.b.
      case DOT:
        break;
      default:
        jj_la1[22] = jj_gen;
        break label_3;
      }
      jj_consume_token(DOT);
      jj_consume_token(IDENTIFIER);
      // Each part is stripped separately: for "a"."b" the result is a after the first part, then
      // a.b.
      res = res + '.' + stripQuotes (getToken(0).image);
    }
    return res;
  }

  /** ReInitialize.
    *
    */
  public void ReInit(IntypeParserTokenManager tm) {
    // Resets the cursor and all choice-point marks exactly as the constructor does, so one parser
    // instance can read another input.
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 25; i++) jj_la1[i] = -1;
  }

  /** ReInitialize.
    *
    */
  public void ReInit(sqlj.util.io.CharStream stream) {
    // Reuses the existing token manager, so this overload needs token_source to have been set by a
    // constructor.
    token_source.ReInit(stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 25; i++) jj_la1[i] = -1;
  }

  /** Sql identifier.
    *
    */
  public final String SqlIdentifier() throws ParseException {
  
    String res;
    // The image is returned with any quotes still on it; callers strip them where needed.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case IDENTIFIER:
      jj_consume_token(IDENTIFIER);
      res = getToken(0).image;
      return res;
    case STRING_LITERAL:
      jj_consume_token(STRING_LITERAL);
      res = getToken(0).image;
      return res;
    default:
      jj_la1[23] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  /** Sql wildcard identifier.
    *
    */
  public final String SqlWildcardIdentifier() throws ParseException {
  
    String res;
    res = SqlIdentifier();
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case PERCENT:
      jj_consume_token(PERCENT);
      // The wildcard goes inside a closing quote, so "EMP" followed by % becomes "EMP%", and an
      // unquoted EMP becomes EMP%.
      if (res.endsWith("\""))
      res = res.substring(0, res.length()-1) + "%\"";
      else 
      res = res + "%";
      break;
    default:
      jj_la1[24] = jj_gen;
      ;
    }
    return res;
  }

  /** Parses a Type entry
    *
    * @param publisher the publisher receiving the declaration
    *
    * @exception ParseException thrown to indicate a parser problem
    *
    */
  public final void TypeDeclaration(Publisher publisher) throws ParseException {
  
    // class type codes: 3 TYPE, 7 SQL, 12 TOPLEVEL, 27 SQLSTATEMENTS_TYPE
    int classType;
    // Entry form: keyword, name, optional .name or .TOPLEVEL, optional (filter), GENERATE x
    // [IMPLEMENTS y], AS z [IMPLEMENTS w], VERSION [=] "v", then TRANSLATE a AS b, …; every part
    // after the name is optional.
    String sqlStructName = null,
            sqlPackage = null,
            javaName = null,
            implementsName = null,
            generatePackage = null,
            generateClass = null;
    // Tells the publisher whether javaName came from an AS clause or was derived from the SQL
    // name.
    boolean hasAsSpecified = false;
    // Whether the entry was registered without an exception; attributes from TRANSLATE are added
    // only when it is true.
    boolean defined = false;
    String version = null;
  
    // parse the SQL type declaration.
    MethodSignatureFilter methodSignatureFilter = null;
  
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case SQL:
      jj_consume_token(SQL);
      classType = 7;
      break;
    case TYPE:
      jj_consume_token(TYPE);
          classType = 3;
      break;
    case SQLSTATEMENTS_TYPE:
      jj_consume_token(SQLSTATEMENTS_TYPE);
      classType = 27;
      break;
    default:
      jj_la1[2] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case IDENTIFIER:
    case STRING_LITERAL:
      sqlStructName = SqlIdentifier();
      sqlPackage = null; // stays null unless a dotted name follows
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case DOT:
        jj_consume_token(DOT);
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case IDENTIFIER:
        case STRING_LITERAL:
          // In a dotted name A.B, A stays in sqlStructName and B becomes sqlPackage.
          sqlPackage = SqlIdentifier();
          break;
        case TOPLEVEL:
          jj_consume_token(TOPLEVEL);
              sqlPackage = "";
              classType = 12;
              // A TOPLEVEL suffix sets an empty sqlPackage, class type 12 and a Java name derived
              // from the word TOPLEVEL.
              javaName = SqlName.sqlIdToJavaId("TOPLEVEL", true);
          break;
        default:
          jj_la1[3] = jj_gen;
          jj_consume_token(-1);
          throw new ParseException();
        }
        break;
      default:
        jj_la1[4] = jj_gen;
        ;
      }
  
      // For a single name X, X moves to sqlPackage and sqlStructName becomes null; the default
      // Java name is sqlPackage without quotes, so "EMP" gives EMP.
      if (classType != 12)
      {
        if (sqlPackage == null){
          sqlPackage = sqlStructName;
          sqlStructName = null;
        }
        javaName = stripQuotes(sqlPackage);
      }
      break;
    case TOPLEVEL:
      jj_consume_token(TOPLEVEL);
        sqlStructName = null;
        sqlPackage = "";
        classType = 12;
        javaName = SqlName.sqlIdToJavaId("TOPLEVEL", true);
      break;
    default:
      jj_la1[5] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  
      // parse the method signature filter string
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case LPAREN:
      // The filter is null when no parenthesis follows the name.
      methodSignatureFilter = signatureFilter();
      break;
    default:
      jj_la1[6] = jj_gen;
      ;
    }
  
      // parse the generate part.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case GENERATE:
      jj_consume_token(GENERATE);
      // GENERATE names the class to generate, with an optional IMPLEMENTS part stored separately
      // from the AS part's.
      generatePackage = JavaIdentifier();
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case IMPLEMENTS:
        jj_consume_token(IMPLEMENTS);
        generateClass = JavaIdentifier();
        break;
      default:
        jj_la1[7] = jj_gen;
        ;
      }
      break;
    default:
      jj_la1[8] = jj_gen;
      ;
    }
    
      // parse the as part
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case AS:
      jj_consume_token(AS);
      // An AS clause replaces the derived Java name, including the one set for TOPLEVEL.
      javaName = JavaIdentifier();
      hasAsSpecified = true;
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case IMPLEMENTS:
        jj_consume_token(IMPLEMENTS);
        implementsName = JavaIdentifier();
        break;
      default:
        jj_la1[9] = jj_gen;
        ;
      }
      break;
    default:
      jj_la1[10] = jj_gen;
      ;
    }
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case VERSION:
      jj_consume_token(VERSION);
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case ASSIGN:
        // The = is optional, so VERSION "1" and VERSION = "1" give the same version string, 1,
        // once quotes are stripped.
        jj_consume_token(ASSIGN);
        break;
      default:
        jj_la1[11] = jj_gen;
        ;
      }
      jj_consume_token(STRING_LITERAL);
      version = stripQuotes(getToken(0).image);
      break;
    default:
      jj_la1[12] = jj_gen;
      ;
    }
    
    try
    {
      // Set before the calls so that an exception from any of them flips it back in the catch.
      defined = true;
      // SQLSTATEMENTS_TYPE entries skip the publisher; any other exception skips the remaining
      // publisher calls for this entry.
      if (classType != 27)
      {
        publisher.addTypeOrPackage(sqlStructName, sqlPackage, classType, 
        methodSignatureFilter);
        publisher.setLangName
        (generatePackage, generateClass, javaName, implementsName, 
            hasAsSpecified, null,
            null);
        publisher.setVersion(version);
      }
      else
      {
        // The statement type is named by sqlPackage, which holds the single name or the second
        // part of a dotted one.
        SqlName name = 
        new SqlName(null, sqlPackage, true, false, true, null, null,
            null);
        name.setLangName(null, javaName, implementsName, sqlPackage,
            generateClass, null, null, null,
            hasAsSpecified);
        // Create sql statement entry.
        SqlStatementType.createInstance(name);
      }
  
    } 
    catch (Exception e)
    {
      defined = false;
      // After a failed registration the TRANSLATE list below is still consumed, which keeps the
      // token stream in step, but its attributes are not added.
      Error(e, getToken(0));
    }
  
    // parse ATTRS part
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case TRANSLATE:
      jj_consume_token(TRANSLATE);
                String attr;
                
      attr = SqlIdentifier();
      jj_consume_token(AS);
            
      // The target is a single IDENTIFIER token whose image is used with no quote stripping and no
      // dotted parts.
      jj_consume_token(IDENTIFIER);
            // Each attribute failure is logged on its own, and the remaining pairs are still
            // processed.
            if (defined) try
            { publisher.addAttribute(attr, getToken(0).image); } 
            catch (Exception e) { Error(e, getToken(0)); }
            
      label_4:
      while (true) {
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case COMMA:
          ;
          break;
        default:
          jj_la1[13] = jj_gen;
          break label_4;
        }
        jj_consume_token(COMMA);
        attr = SqlIdentifier();
        jj_consume_token(AS);
              
        jj_consume_token(IDENTIFIER);
              if (defined) try
              { publisher.addAttribute(attr, getToken(0).image); } 
              catch (Exception e) { Error(e, getToken(0)); }
              
      }
      break;
    default:
      jj_la1[14] = jj_gen;
      ;
    }
  }

  /**
   * Tracing hooks with empty bodies; neither changes parser state.
   */
  public final void disable_tracing() {
  }

  public final void enable_tracing() {
  }

  /**
   * Expected kinds are the kind jj_consume_token failed on plus every kind accepted by a choice
   * point whose mark equals jj_gen, meaning it was passed at the current token.
   */
  public final ParseException generateParseException() {
    jj_expentries.removeAllElements();
    // 31 entries cover token kinds 0 through 30 from IntypeParserConstants.
    boolean[] la1tokens = new boolean[31];
    for (int i = 0; i < 31; i++) {
      la1tokens[i] = false;
    }
    if (jj_kind >= 0) {
      la1tokens[jj_kind] = true;
      jj_kind = -1;
    }
    for (int i = 0; i < 25; i++) {
      if (jj_la1[i] == jj_gen) {
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & (1<<j)) != 0) {
            la1tokens[j] = true;
          }
        }
      }
    }
    for (int i = 0; i < 31; i++) {
      if (la1tokens[i]) {
        jj_expentry = new int[1];
        jj_expentry[0] = i;
        jj_expentries.addElement(jj_expentry);
      }
    }
    int[][] exptokseq = new int[jj_expentries.size()][];
    for (int i = 0; i < jj_expentries.size(); i++) {
      exptokseq[i] = (int[])jj_expentries.elementAt(i);
    }
    // The exception carries the last consumed token, the expected kinds and the token images used
    // to print them.
    return new ParseException(token, exptokseq, tokenImage);
  }

  public final Token getNextToken() {
    // Reuses a token already read ahead, or fetches a new one and links it into the chain.
    if (token.next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    // Advancing the counter invalidates every jj_la1 mark made at earlier positions.
    jj_gen++;
    return token;
  }

  /**
   * Index 0 is the current token and index n peeks n tokens ahead, reading and linking any missing
   * ones without moving the cursor.
   */
  public final Token getToken(int index) {
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t= t.next;
      else t= t.next = token_source.getNextToken();
    }
    return t;
  }

  /** Initialize parsing instance.
    * 
    * @param file       File being parsed
    * @param amessages  Where error messages are written
    */
  public void initParser (String file, AbstractMessages amessages)
  {
    m_file = file;
    m_amessages =
      (amessages != null ? amessages : JpubErrorLog.getDefaultAbstractMessages());
  }

  private final Token jj_consume_token(int kind) throws ParseException {
    Token oldToken;
    // Advances first, then checks the kind; the chain link lets a token already peeked be reused
    // rather than read again.
    if ((oldToken = token).next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }
    // On a mismatch the cursor goes back to the previous token, so the error is reported from
    // before the unexpected token.
    token = oldToken;
    jj_kind = kind;
    throw generateParseException();
  }

  private final int jj_ntk() {
    // Peeks without consuming; the fetched token is linked into token.next so the next consume
    // reuses it.
    if ((jj_nt=token.next) == null)
      return (jj_ntk = (token.next=token_source.getNextToken()).kind);
    else
      return (jj_ntk = jj_nt.kind);
  }

  // ======================= Testing Code ========================

  public static void main(String[] argv) throws java.io.UnsupportedEncodingException {
    // Up to ten arguments are kept, but parsing runs only when exactly one was given.
    String[] fileList = new String[10];
    int n = 0;
    for (int i = 0; i < argv.length; i++)
    if (n < 10) fileList[n++] = argv[i];
    if (n == 1) {
      System.out.println("Input file Checker Tool:  Reading from file " + fileList[0] + " . . .");
      IntypeParser parser;
      try {
        // The file is decoded as ISO 8859-1 characters.
        parser = new IntypeParser(new sqlj.util.io.UCode_CharStream(new java.io.FileInputStream(fileList[0]), "8859_1", null));
        parser.initParser(fileList[0], null);
      } catch (java.io.FileNotFoundException e) {
        System.out.println("Input file checking tool:  File " + fileList[0] + " not found.");
        return;
      }
      try {
        // Parses into a JavaPublisher built with fixed settings, then lists what was registered.
        parser.CompilationUnit(new JavaPublisher(true, 4, 10, 20, 3,
                            null, false,
                            null, null, "CustomDatum", "public ", "public ", true,
                            "_Ctx", Options.COMPATIBLE_8i, false, new Hashtable(),
                            "plsql_wrappers.sql", "JPUB_PLSQL_WRAPPERS",
                                                    "plsql_dropper.sql",
                                                    Options.PLSQL_MAP_ON, Options.GENERATE_SUBCLASS_ON, false, false, null, "array", null, false,
                                                    JpubErrorLog.getDefaultAbstractMessages()));
        System.out.println("Input file Checker Tool: Intype file read successfully.");
        
        // For each registered SqlType, prints its name, the class it maps to, its version and its
        // TRANSLATE attribute pairs.
        java.util.Enumeration e = Type.getUserTypes();
        while (e.hasMoreElements())
        {
          Type t = (Type)e.nextElement();
          Name name = t.getNameObject();
          // print type mapping
          if (t instanceof SqlType)
          {
            System.out.println("IntypeParser.main: " + name);
            System.out.println(name + " -> " + name.getUseClass("")
              + " [" + ((SqlType)t).getVersion() + "]");
            // print attributes
            java.util.Hashtable attrs = ((SqlType)t).getAttributes();
            if (attrs != null)
            {
              java.util.Enumeration keys = attrs.keys();
              while (keys.hasMoreElements())
              {
                String key = (String)keys.nextElement();
                System.out.println("     " + key + " -> "
                                    + attrs.get(key));
              }
            }
          }
        }
      }
      catch (Exception e) 
      {
        // A ParseException's message, which lists the expected tokens, goes to standard error.
        System.err.println(e.getMessage());
        System.err.println("Input file Tool:  Encountered errors during parse.");
      }
    }
    else
    {
      System.out.println("Input file Checker tool (IntypeParser): Usage is:");
      System.out.println("         java oracle.jpub.IntypeParser inputfile");
      System.out.println("");
      System.out.println("Where inputfile is a Java list resource file.");
    }
  }

  /** Parses a parenthesized, comma-separated argument list of a signature filter. */
  public final String[] signatureArgs() throws ParseException {
    // The first argument is read by SqlIdentifier and keeps its quotes; later ones are read by
    // JavaIdentifier, so they may be dotted and lose quotes: ("A", b.c) gives a first element "A"
    // still in quotes, then b.c.
    Vector argsVector = new Vector();
    String ident = null;
    String res = null;
    jj_consume_token(LPAREN);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case IDENTIFIER:
    case STRING_LITERAL:
      res = SqlIdentifier();
          argsVector.addElement(res);
      label_5:
      while (true) {
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case COMMA:
          ;
          break;
        default:
          jj_la1[20] = jj_gen;
          break label_5;
        }
        jj_consume_token(COMMA);
        ident = JavaIdentifier();
              argsVector.addElement(ident);
      }
      break;
    default:
      jj_la1[21] = jj_gen;
      ;
    }
    jj_consume_token(RPAREN);
    // An empty list () yields a zero-length array, unlike the null that signatureFilter stores
    // when no list follows a name.
    String[] argsArray = new String[argsVector.size()];
    argsVector.copyInto(argsArray);
    return argsArray;
  }

  /** Parse a signature filter. */
  public final MethodSignatureFilter signatureFilter() throws ParseException {
    String[] argsArray = null;
    MethodSignatureFilter filter = null;
    String ident = null;
    // Form: (name[%][(args)] followed by more such entries, each after a comma or a plus); empty
    // parentheses return null.
    jj_consume_token(LPAREN);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case IDENTIFIER:
    case STRING_LITERAL:
      ident = SqlWildcardIdentifier();
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case LPAREN:
        argsArray = signatureArgs();
        break;
      default:
        jj_la1[15] = jj_gen;
        ;
      }
          // The filter is created only once a first entry is present, so () leaves it null.
          filter = new MethodSignatureFilter();
          filter.addEntry(ident, argsArray);
      label_6:
      while (true) {
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case COMMA:
        case PLUS:
          ;
          break;
        default:
          jj_la1[16] = jj_gen;
          break label_6;
        }
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case COMMA:
          jj_consume_token(COMMA);
          break;
        case PLUS:
          jj_consume_token(PLUS);
          break;
        default:
          jj_la1[17] = jj_gen;
          jj_consume_token(-1);
          throw new ParseException();
        }
        ident = SqlWildcardIdentifier();
        // Reset so an entry without its own argument list records null rather than the previous
        // entry's arguments.
        argsArray = null;
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case LPAREN:
          argsArray = signatureArgs();
          break;
        default:
          jj_la1[18] = jj_gen;
          ;
        }
            filter.addEntry(ident, argsArray);
      }
      break;
    default:
      jj_la1[19] = jj_gen;
      ;
    }
    jj_consume_token(RPAREN);
    return filter;
  }

  private static String stripQuotes(String res)
  {
    // Removes one pair of quotes only when the text both starts and ends with a double quote;
    // other text is returned unchanged.
    if (res.startsWith("\"") && res.endsWith("\""))
      res = res.substring(1, res.length()-1);
    return res;
  }
}
