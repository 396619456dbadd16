/*
 * Generates Java or SQLJ source files for the collected user types, plus PL/SQL wrapper and
 * dropper scripts, holder classes and an optional type map log. The constructor stores its options
 * in static fields and uses reflection to check the JDBC runtime for optional method signatures;
 * static getters then expose those settings to the writer classes. publish first builds one Writer
 * per eligible user type and stores it in a table keyed by type. It then walks the types again,
 * writing each declaration to a temporary file that copyFile swaps in only when the content
 * differs. The static wrapper buffers and the type map log text persist between runs until
 * initStaticVariables or a new construction clears them.
 */
package oracle.jpub.publish;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.jpub.JPubException;
import oracle.jpub.JpubErrorLog;
import oracle.jpub.Options;
import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.JavaBaseType;
import oracle.jpub.sqlrefl.JavaName;
import oracle.jpub.sqlrefl.JavaType;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Name;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlStatementType;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

import sqlj.util.io.OracleOutputStreamWriter;

/**
 * The JavaPublisher class open the files for output, creates new Writers, and
 * then closes the files and cleans up upon completion.
 */
public class JavaPublisher extends Publisher {
  // validated user-specified functionality
  String   m_oracleInterface;         // (CustomDatum, ORAData, both or both8i)
  /**
   * When set and the extension is sqlj, publish writes every implementation file with .sqlj,
   * including collection types that otherwise always get .java.
   */
  private boolean m_forceSqljExtensionForTesting;

  public static String RESTORE_CONNECTION = "restoreConnection";
  // whether to omit schema names
  private static boolean   m_omitSchemaNames;

  /**
   * Return type of oracle.sql.REF.getConnection
   */
  private static String  m_getConnectionReturnsType;
  /**
   * boolean indicating presence of new API method oracle.sql.REF.getJavaSqlConnection
   */
  private static boolean m_hasGetJavaSqlConnection;
  /**
   * boolean indicating presence of new API method oracle.sql.REF.setPhysicalConnectionOf
   */
  private static boolean m_hasSetPhysicalConnectionOf;
  /**
   * boolean indicating presence of new MutableArray constructor elements:
   *   MutableArray(int, Object[], ORADataFactory)
   */
  private static boolean m_hasReorderedMutableArraySig;

  private static String  m_access;
  private static String  m_userAccess;
  private static boolean m_context;
  private static String  m_context_class;
  private static int     m_compatVersion; // bit mask of compatibility flags
  /**
   * publish checks this table three ways: a SqlType whose "context.simple" name string is a key
   * gets no writer, a type whose SqlName is a key gets no files, and a PL/SQL type whose SqlName
   * is a key is left out of the wrapper script.
   */
  private static Hashtable m_typeMap;

  /**
   * Filled during publish's first pass, one Writer per type. The later passes look types up
   * through getTypeWriter, so a type without an entry produces no files. initStaticVariables
   * replaces it with an empty table.
   */
  private static Hashtable m_Writers = new Hashtable();

  /**
   * accumulated PL/SQL conversion function declarations and bodies
   */
  private static StringBuffer    m_sqlConvFunDecl = null;
  /**
   * Both buffers stay null until the first append. publish adds their text after the conversion
   * text collected from the individual PL/SQL types.
   */
  private static StringBuffer    m_sqlConvFunBody = null;
  /**
   * file and package names for PL/SQL wrapper/dropper generation
   */
  private static String    m_wrapperFile       = "plsql_map.sql";
  private static String    m_dropperFile       = "plsql_dropper.sql";
  private static int       m_typeMapMode =  Options.PLSQL_MAP_ON;
  /**
   * GENERATE_SUBCLASS_OFF stops user subclass files from being written. GENERATE_SUBCLASS_FORCE
   * lets publish overwrite a user subclass file that already exists.
   */
  private static int       m_generateSubclass  = Options.GENERATE_SUBCLASS_ON;
  private static String    m_wrapperPackage    = "JPUB_PLSQL_MAP";
  /**
   * Path of the type map log. While it is null, appendTypeMapLog and publish add nothing to
   * m_typeMapLogText.
   */
  private static String    m_typeMapLog  = null;
  /**
   * Passed as the append flag when the log FileOutputStream is opened, so false truncates any
   * earlier log.
   */
  private static boolean   m_typeMapLogAppend = false;
  /**
   * Collects "jpub.addmethodmap" and "jpub.addtypemap" lines, each ending in a newline. The text
   * is written in one piece near the end of publish.
   */
  private static String    m_typeMapLogText = "";

  private static String m_genPattern;
  /**
   * Compared case-insensitively with "array", "holder" and "return" by outArray, outHolder and
   * outReturn; any other value, including null, makes all three return false.
   */
  private static String m_outArguments;
  /**
   * Code chosen at the end of the constructor from the methods mask and the compatibility string;
   * objectMapRequires turns each code back into the matching command-line options.
   */
  private static int    m_objectMap;
  private static boolean m_serializable;
  private static boolean m_toString;
   

  /**
   * Receives every error and progress message; the constructor falls back to the default messages
   * when null is passed, so this is not null after construction.
   */
  protected AbstractMessages m_amessages;

  /**
   * Constructor.
   *
   * @param verbose
   * @param userTypes
   * @param methods bit mask of the methods options
   * @param mode
   * @param options
   * @param directory  is used as the path to the target file -- if specified,
   *   it should not include anything besides this.
   * @param omitSchemaNames whether to omit schema names
   * @param package_name package in which to place the generated files
   * @param encoding specify encoding scheme, such as SJIS
   *
   * @exception SQLException
   * @exception JPubException
   */
  public JavaPublisher(boolean    verbose,
                       int      userTypes,
                       int      methods,
                       int      mode,
                       int      options,
                       String   directory,
                       boolean  omitSchemaNames,
                       String   package_name,
                       String   encoding
                       )
         throws SQLException, JPubException {
    // Delegates with fixed defaults: the ORAData interface, public access, context on with class
    // "_Ctx", 8i compatibility, an empty type map, PL/SQL mapping and subclass generation on,
    // "array" out-arguments, and no type map log.
    this(verbose,userTypes,methods,mode,options,directory,omitSchemaNames,package_name,encoding,
         "ORAData",
         "public ",
         "public ",
         true,
         "_Ctx",
         Options.COMPATIBLE_8i,
         false,
         new Hashtable(),
         "plsql_wrappers.sql",
         "JPUB_PLSQL_WRAPPERS",
         "plsql_dropper.sql",
         Options.PLSQL_MAP_ON,
         Options.GENERATE_SUBCLASS_ON,
         false, // serializable
         false, // toString
         null,  // genPattern
         "array",
         null,  // typemaplog
         false, // append to typemaplog
         JpubErrorLog.getDefaultAbstractMessages());
  }

  /**
   * JavaPublisher constructor.
   * 
   * @param verbose indicates verbosity
   * @param userTypes user type mapping
   * @param methods bit mask selecting Java or SQLJ output and method generation
   * @param mode indicates the mode
   * @param directory location of where generated files should be placed
   * @param omitSchemaNames whether to omit schema names
   * @param package_name package in which to place the generated files
   * @param encoding encoding of the generated files
   * @param compatibility Oracle interface to implement (CustomDatum, ORAData, both or both8i)
   * @param access access modifier for generated code
   * @param userAccess access modifier to use for public access by user
   * @param compatVersion Oracle compatibility version
   * @param typeMap type map
   * @param serializable whether generated classes are serializable
   * @param toString whether a toString method is generated
   * @param genPattern generation pattern
   * @param outArguments how to deal with output arguments to stored procedures
   * @param typeMapLog file receiving the type map log, or null
   * @param typeMapLogAppend whether to append to the type map log
   * @exception SQLException
   * @exception JPubException
   */
  public JavaPublisher(boolean        verbose,
                       int          userTypes,
                       int          methods,
                       int          mode,
                       int          options,
                       String       directory,
                       boolean      omitSchemaNames,
                       String       package_name,
                       String       encoding,
                       String       compatibility,
                       String       access,
                       String       userAccess,
                       boolean      context,
                       String       contextClass,
                       int          compatVersion,
                       boolean      forceSqljExtensionForTesting,
                       Hashtable    typeMap,
                       String       wrapperFile,
                       String       wrapperPackage,
                       String       dropperFile,
                       int          typeMapMode,
                       int          genSubclass,
                       boolean      serializable,
                       boolean      toString,
                       String       genPattern,
                       String       outArguments,
                       String       typeMapLog,
                       boolean      typeMapLogAppend,
                       AbstractMessages amessages
                       )
     throws SQLException, JPubException {
    // initialize superclass before globals
    super(verbose,userTypes,methods,mode,options,directory,encoding);

    // Reads the mask the superclass constructor stored. Bit 0 set means plain Java output,
    // otherwise generated files take .sqlj; for example methods 3 gives "java" and methods 2 gives
    // "sqlj".
    m_extension =  ((Publisher.m_methods & 1) > 0) ? "java" : "sqlj";
    m_forceSqljExtensionForTesting = forceSqljExtensionForTesting;

    // set globals for this Publisher subclass
    JavaName.setDefaultPackage(package_name);
    // m_packageAsDir changes only for a non-null package; for example "a.b" becomes "a/b" on a
    // system whose separator is '/'. With a null package it keeps its earlier value.
    this.m_package = package_name;
    if (this.m_package != null)
      m_packageAsDir = this.m_package.replace('.',File.separatorChar);
    // These fields are static, so every publisher shares them, and each new construction
    // overwrites the previous settings.
    m_omitSchemaNames = omitSchemaNames;
    m_oracleInterface = compatibility; // (CustomDatum, ORAData, both or both8i)
    m_access = access;
    m_userAccess = userAccess;
    m_context = context;
    m_context_class = contextClass;
    m_compatVersion = compatVersion;
    if (JavaOptions.DEBUG()) {
      System.out.println("[JavaPublisher] is 8i or 9i Compatible:"+m_compatVersion +
                         ", "+((m_compatVersion & Options.COMPATIBLE_8i ) > 0) +
                         ", " + ((m_compatVersion & Options.COMPATIBLE_9i) > 0));
    }
    m_typeMap          = typeMap;
    m_wrapperPackage   = wrapperPackage;
    m_wrapperFile      = wrapperFile;
    m_dropperFile      = dropperFile;
    m_typeMapMode      = typeMapMode;
    m_generateSubclass = genSubclass;
    m_serializable     = serializable;
    m_toString         = toString;
    
    m_genPattern = genPattern;
    m_outArguments = outArguments;
    m_typeMapLog = typeMapLog;
    m_typeMapLogAppend = typeMapLogAppend;
    // The log text is cleared on every construction, while the wrapper declaration and body
    // buffers are cleared only by initStaticVariables.
    m_typeMapLogText = "";

    // collect the error messages for the translator
    m_amessages = (amessages == null ? 
                   JpubErrorLog.getDefaultAbstractMessages() :
                   amessages);

    // probe the JDBC classes by name, since they may not be available
    m_getConnectionReturnsType = null;
    // oracle.sql.REF must be loadable and must have a no-argument getConnection. If either is
    // missing, construction stops with IllegalArgumentException; otherwise the return type name is
    // kept for getConnectionReturnsType.
    try {
      Class REFClass;
      REFClass = Class.forName("oracle.sql.REF");
      m_getConnectionReturnsType =
                  REFClass.getMethod("getConnection",new Class[0]).getReturnType().getName();
    } catch (Exception e) {
      throw new IllegalArgumentException(JPubMessages.cannotDetermineSignature());
    }
    // Optional capability: the flag is set only when getJavaSqlConnection() resolves; a missing
    // class or method leaves it false without an error.
    m_hasGetJavaSqlConnection = false;
    try {
      Class REFClass;
      REFClass = Class.forName("oracle.sql.REF");
      try {
        REFClass.getMethod("getJavaSqlConnection", new Class[0]);
        m_hasGetJavaSqlConnection = true;
      } catch (Exception eget) {
        // Do nothing. Using the default value of the flag.
      }
    } catch (Exception e) {
      // Do nothing. Using the default value of the flag.
    }

    m_hasSetPhysicalConnectionOf = false;
    // The probe looks up the exact signature setPhysicalConnectionOf(java.sql.Connection), so both
    // classes must load before the method lookup.
    try {
      Class REFClass;
      Class ConnectionClass;
      REFClass = Class.forName("oracle.sql.REF");
      ConnectionClass = Class.forName("java.sql.Connection");
      try {
        REFClass.getMethod("setPhysicalConnectionOf", new Class[] {ConnectionClass});
        m_hasSetPhysicalConnectionOf = true;
      } catch (Exception eset) {
        // Do nothing. Using the default value of the flag.
      }
    } catch (Exception e) {
      // Do nothing. Using the default value of the flag.
    }


    // Looks for a declared MutableArray constructor taking (int, Object[], ORADataFactory); any
    // failure, including a missing runtime class, leaves the flag false.
    m_hasReorderedMutableArraySig = false;
    try {
      Class ORADataFactoryClass;
      ORADataFactoryClass = Class.forName("oracle.sql.ORADataFactory");
      Class.forName("oracle.jpub.runtime.MutableArray").getDeclaredConstructor
        (new Class[] {Integer.TYPE,
                      Object[].class,
                      ORADataFactoryClass});
      m_hasReorderedMutableArraySig = true;
    } catch (Exception eset) {
      // Do nothing. Using the default value (false) of the flag.
    }

    // Uses the constructor argument, not the stored mask, and bit 4 (0x10) wins over the
    // compatibility string. The string is compared case-sensitively, so "ORAData" or any unknown
    // value gives 5. A null string throws NullPointerException here unless bit 4 is set.
    if ((methods & 0x10) == 16) {
      m_objectMap = 1;
    } else if (m_oracleInterface.equals("CustomDatum")) {
      m_objectMap = 2;
    } else if (m_oracleInterface.equals("both")) {
      m_objectMap = 6;
    } else if (m_oracleInterface.equals("both8i")) {
      m_objectMap = 7;
    } else {
      m_objectMap = 5;
    }
  }

  /**
   * Does nothing unless a log file is configured; for example imap "a" and exmap "b" append "#
   * jpub.addmethodmap=a:b".
   */
  public static void appendTypeMapLog(String imap, String exmap) {
    if (m_typeMapLog != null)
      m_typeMapLogText += 
        "# jpub.addmethodmap="+imap+":"+exmap+"\n";
  }
  
  /**
   * Creates the buffer on first use. publish appends this text after the per-type conversion
   * bodies, inside the package body.
   */
  public static void appendWrapperBody(String body) {
    if (m_sqlConvFunBody == null) m_sqlConvFunBody = new StringBuffer();
    m_sqlConvFunBody.append(body);
  }

  /**
   * Creates the buffer on first use. Declarations land in the package specification built by
   * getWrapper.
   */
  public static void appendWrapperDecl(String decl) {
    if (m_sqlConvFunDecl == null) m_sqlConvFunDecl = new StringBuffer();
    m_sqlConvFunDecl.append(decl);
  }

  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class class$(String className) {
    // Turns the checked ClassNotFoundException into an unchecked error that keeps the same
    // message, so callers need no throws clause.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Replaces source with target unless both have the same content, in which
   * case target is discarded.
   */
  private void copyFile (String source, String target)
  {
    // source is the final file name and target is the freshly written temporary file. In every
    // branch the temporary ends up either deleted or renamed to source, and source is registered
    // as a generated file.
    File fileSource = new File(source); 
    File fileTarget = new File(target);

    try
    {
      if (fileSource.exists ())
      {
        // Files of different lengths cannot match, so the block comparison runs only when the
        // lengths are equal.
        if (fileTarget.length() == fileSource.length())
        {
          FileInputStream s = new FileInputStream(fileSource);
          FileInputStream t = new FileInputStream(fileTarget);
          
          byte b1[] = new byte [4096];
          byte b2[] = new byte [4096];
          
          int len1 = s.read(b1);
          int len2 = t.read(b2);
          boolean same = true;
            
          // same is reassigned inside the condition. The loop stops once the two block lengths
          // differ, or once both reads return -1 at end of file, which leaves same true.
          while ( same && (same = (len1 == len2)) && len1 > 0 )
          {
            same = (new String(b2, m_encoding)).compareTo(new String(b1, m_encoding))==0;
            if ( same)
            {
              len1 = s.read(b1);
              len2 = t.read(b2);
            }
          }
          s.close();
          t.close();
        
          // Identical content: only the temporary is removed, so the existing file is left as it
          // was.
          if (same)
          {
            fileTarget.delete ();
            registerFile(fileSource);
          }
          else
          {
            // The old file is deleted before the rename so the temporary can take its name.
            fileSource.delete ();
            fileTarget.renameTo(fileSource);
            registerFile(fileSource);
          }
        }
        else
        {
          // Lengths differ, so the old file is replaced by the temporary without reading either
          // one.
          fileSource.delete ();
          fileTarget.renameTo(fileSource);
          registerFile(fileSource);
        }
      }
      else
      {
        // No earlier file exists, so the temporary is simply renamed into place.
        fileTarget.renameTo(fileSource);
        registerFile(fileSource);
      }
    } catch (Exception e) { handleException(e); }
  }
  
  /**
   * Create a file output stream. The promised hook for debugging since all
   * file output comes here.
   */
  public FileOutputStream createFileOutputStream(String fileName, boolean doNotRegister)
  {
    // Any failure is reported through handleException as a cannot-open message and null is
    // returned, so every caller checks for null before writing.
    try {
      File outFile = new File(fileName);
      // An existing file is deleted first, and missing parent directories are created, so the
      // stream always starts on an empty file.
      if (outFile.exists()) {
        outFile.delete();
      }
      String parent = outFile.getParent();
      if (parent != null)
        (new File(parent)).mkdirs();
      FileOutputStream outfile = new FileOutputStream(outFile);
      // Temporary files pass true and are registered later by copyFile under their final name, so
      // only real output names reach the file list.
      if (!doNotRegister)
        registerFile(outFile);
      // discard outputs for the other language
      String extension = fileName.endsWith(".java") ? "sqlj" :
                         fileName.endsWith(".sqlj") ? "java" : null;
      if ( extension != null )
      {
        // Both extensions are four characters long, so cutting four characters keeps the dot; for
        // example "Foo.java" becomes "Foo.sqlj", and that stale file of the other language is
        // deleted.
        String otherfileName = fileName.substring(0, fileName.length()-4) + extension;
        File   otherFile = new File(otherfileName);
        if ( otherFile.exists() )
          otherFile.delete();
      }
      return(outfile);
    } catch (Exception et) { try {
                             throw new JPubException(((JPubMessages)Messages.getMessages()).cantOpenForOutput(fileName));    }
                             catch (Exception es) { handleException(es); return(null); } }
  }

  public static String getAccess() {
    return(m_access);
  }

  public static String getConnectionReturnsType() {
    return(m_getConnectionReturnsType);
  }

  public static boolean getContext() {
    return(m_context);
  }

  public static String getContextClass() {
    return(m_context_class);
  }
  
  /**
   * Returns the text after the first dot, so "S.PKG" gives "PKG" and "A.B.C" gives "B.C"; a name
   * without a dot is returned unchanged.
   */
  public static String getDeclaredWrapperPackage() {
    int pos = getWrapperPackage().indexOf(".");

    if ( pos >= 0)
      return(getWrapperPackage().substring(pos+1));
    else
      return(getWrapperPackage());
  }

  String getDir(String package_name) {

    // By operator precedence this is is8iCompatible() || (directory set and not empty). An empty
    // package_name falls back to the default package directory; for example directory "out" and
    // package "a.b" give "out/a/b".
    if (is8iCompatible()||m_directory != null && ! m_directory.equals(""))
    {
      String packageAsDir = ((package_name==null) || (package_name.length() == 0)) ? m_packageAsDir :
                            package_name.replace('.',File.separatorChar);
    
      return(pathConcat(m_directory,packageAsDir));
    }
    else
      return("");
  }

  public static String getDropperFile() {
    return(m_dropperFile);
  }
  
  public static String getGenPattern() {
    return(m_genPattern);
  }
  
  public static int getGenerateSubclass() {
    return(m_generateSubclass);
  }

  public static int getMapMode() { return(m_typeMapMode); }

  public static int getObjectMap() { return(m_objectMap); }

  public static boolean getOmitSchemaNames() {
    return(m_omitSchemaNames);
  }

  
  /**
   * Dots in the class name become separators too; for example dir "out/a" and class "X.Y" give
   * "out/a/X/Y". When getDir returns "", only the converted class name is returned.
   */
  public String getPath(String package_name, String class_name) {
    String dir = getDir(package_name);
    String base = class_name.replace('.',File.separatorChar);
    
    return( (dir == null || dir.equals("")) ? base:
                                               pathConcat(dir,base) );
  }
  
  public static Hashtable getTypeMap() {
    return(m_typeMap);
  }

  /**
   * Returns null for a type that got no Writer in publish's first pass.
   */
  public static Writer getTypeWriter(Type t)
  {
    return((Writer) m_Writers.get(t));
  }

  public static String getUserAccess() {
    return(m_userAccess);
  }

  /**
   * Builds the SQL script text: an optional install line for the schema prefix, then the package
   * specification holding decls and the package body holding body, each closed by "/" and "show
   * errors". A null decls gives null.
   */
  public static StringBuffer getWrapper(String decls,String body) {
    if (decls==null)
      return(null);

    StringBuffer source  = new StringBuffer();

    // a qualified package name is installed into the schema before the dot
    if( getWrapperPackage().indexOf(".")>0)
    {
        int npos = getWrapperPackage().indexOf(".");
        source.append(JPubMessages.installPackage(getWrapperPackage().substring(0,npos)));
        source.append("\n");
    }
    source.append("-- Declare package containing conversion functions between SQL and PL/SQL types\n");
    source.append("CREATE OR REPLACE PACKAGE "+getDeclaredWrapperPackage()+" AS\n");
    source.append(decls);
    source.append("END "+getDeclaredWrapperPackage()+";\n");
    source.append("/\n");
    source.append("show errors\n");
    
    source.append("CREATE OR REPLACE PACKAGE BODY "+getDeclaredWrapperPackage()+" IS\n");
    source.append(body);
    source.append("\nEND "+getDeclaredWrapperPackage()+";\n");
    source.append("/\n");
    source.append("show errors\n");

    return(source);
  }

  public static String getWrapperFile() {
    return(m_wrapperFile);
  }
  
  public static String getWrapperPackage() {
    return(m_wrapperPackage);
  }

  /**
   * Handle exceptions/errors. This reports the message; the stack trace is
   * shown for unexpected exceptions and whenever debugging is turned on.
   */
  public void handleException(Exception e)
  {
    // Expected failures (SQL, JPub, I/O, or a message starting "J2T-") print only their message;
    // any other exception also prints a stack trace. With debugging on a further trace is printed,
    // so unexpected exceptions show it twice.
    String mesg = e.getMessage();
    // no stack trace unless it's not obvious what's wrong from the message
    if (! ((e instanceof SQLException ||
            e instanceof JPubException ||
            e instanceof IOException ||  
            (mesg!=null && mesg.startsWith("J2T-"))))) {
        e.printStackTrace();
    }
        
    if (e instanceof IOException)
    {
      // I/O errors are printed with toString so the exception class shows alongside the message;
      // other exceptions with a null message print nothing here.
      m_amessages.printError(e.toString());
    }
    else if (mesg != null) {
        m_amessages.printError(mesg);
    }
    // extra output if debugging is enabled
    if (JavaOptions.DEBUG())      
      e.printStackTrace();
  }

  public static boolean hasGetJavaSqlConnection() {
    return(m_hasGetJavaSqlConnection);
  }

  public static boolean hasReorderedMutableArraySig() {
    return(m_hasReorderedMutableArraySig);
  }



  public static boolean hasSetPhysicalConnectionOf() {
    return(m_hasSetPhysicalConnectionOf);
  }


  public static boolean hasToString() { 
    return(m_toString);
  }

  /**
   * Clears the state shared between runs. Fields that the constructor sets and that are not listed
   * here keep their values until the next construction.
   */
  public static void initStaticVariables() {
    m_getConnectionReturnsType = null;
    m_typeMap          = null;
    m_Writers          =  new Hashtable();
    m_sqlConvFunDecl   = null;
    m_sqlConvFunBody   = null;
    m_wrapperPackage   = "JPUB_PLSQL_MAP";
    m_wrapperFile      = "plsql_wrapper.sql";
    m_dropperFile      = "plsql_dropper.sql";
    m_typeMapMode      = Options.PLSQL_MAP_ON;
    m_generateSubclass = Options.GENERATE_SUBCLASS_ON;
    m_typeMapLog       = null;
    m_typeMapLogAppend = false;
    m_typeMapLogText   = "";
  }

 
  /**
   * Tests one bit of the compatibility mask, so 8i and 9i compatibility can both be true at once.
   */
  public static boolean is8iCompatible() {
    return((m_compatVersion&Options.COMPATIBLE_8i)>0);
  }

  public static boolean is9iCompatible() {
    return((m_compatVersion&Options.COMPATIBLE_9i)>0);
  }

  /**
   * Compares the whole user-types value with 16, the same test publish and writeRefFile use to
   * pick the JDBC accessor and to skip collection and Ref files.
   */
  public static boolean isJdbcUsertypes() {
    return( Publisher.m_userTypes == 16 );
  }

  public static boolean isSerializable() {
    return(m_serializable);
  }
  
  /**
   * This method dictates what settings various objectMap types require.
   */
  public static String objectMapRequires(int objectMap) {
    // Reverses the constructor's mapping from options to codes. Code 3 gives a not-supported
    // message, and any other unknown code gives a fallback message instead of options.
    if (objectMap==1)
      return("-usertypes=jdbc");
    else if (objectMap==5)
      return("-usertypes=oracle -compatible=ORAData");
    else if (objectMap==2)
      return("-usertypes=oracle -compatible=CustomDatum");
    else if (objectMap==6)
      return("-usertypes=oracle -compatible=both");
    else if (objectMap==7)
      return("-usertypes=oracle -compatible=both8i");
    else if (objectMap==3)
      return(JPubMessages.typeNotSupported());
    return(JPubMessages.whatAreYouTalkingAbout());
  }

  public static boolean outArray() {
    return("array".equalsIgnoreCase(m_outArguments));
  }

  public static boolean outHolder() {
    return("holder".equalsIgnoreCase(m_outArguments));
  }
  
  public static boolean outReturn() {
    return("return".equalsIgnoreCase(m_outArguments));
  }
  
  /**
   * Joins two path parts with the platform separator; an empty or null part returns the other one
   * unchanged, so ("out","a") gives "out/a" and (null,"a") gives "a".
   */
  static String pathConcat(String a, String b) {
    if ((a == null) || (a.length() == 0))
      return(b);
    if ((b == null) || (b.length() == 0))
      return(a);
    return(a + File.separatorChar + b);
  }
 

  /**
   * 1. Create a Writer for each user type.
   * <p>
   * 2. Write the output files. Each file is first written as
   * <classname>_tmp.<ext> and replaces <classname>.<ext>
   * only if its content differs from the existing file.
   *
   * @return an array of String objects with the names of
   *  the files which were generated.
   */
  public
  String[] publish (boolean verbose) {
    // set up the superclass
    setPublisher(this);
    // set up component writers
    Accessor  accessor  = 
               (Publisher.m_userTypes == 16)?
                 new SqlAccessor():new CustomAccessor();
    // Sets up the shared Java mapping state from the mapping option before any JavaMap is built in
    // the loop below.
    JavaMap.mapInit(m_mapping);
    SqljMethodWriter methodWriter;
    // A method writer exists only for SQLJ output, and bit 1 of the mask configures it; in Java
    // mode the type writers receive null instead.
    methodWriter = m_extension.equals("sqlj") ? new SqljMethodWriter(
                   ((Publisher.m_methods & 2) > 0)) : null;
    InterfaceWriter   interfaceWriter = 
                       InterfaceWriter.createInterfaceWriter(
                               Publisher.m_userTypes,
                               m_oracleInterface);
                              
    if(JavaOptions.DEBUG()) {
      System.out.println("[JavaPublisher] Creating Writers");
    }
    // for each user type, create its Writer
    for (Enumeration e1 = Type.getUserTypes(); e1.hasMoreElements(); ) {
      try {
      // The filter below skips null entries, collections when user types are 16, SqlTypes whose
      // "context.simple" name is in the type map, and statement types without methods.
      Type t = (Type) e1.nextElement();
      Name   tname = (t == null) ? null : t.getNameObject();
      String tName = (t == null) ? null :
                     tname.getContextName() + "." + tname.getSimpleName();
      String declClass = (t == null) ? null : tname.getDeclClass();

      if (t != null &&
          !((Publisher.m_userTypes == 16) &&
            (t instanceof SqlType) &&
            ((SqlType)t).isCollection()) &&
          !((t instanceof SqlType) && getTypeMap().get(tName) != null) &&
          !((t instanceof SqlStatementType) && !t.hasMethods()))
      try {
      Writer c = null; // component writer

      if (verbose)
        m_amessages.printError(tname.toString());
      JavaMap jmap = new JavaMap(t);

      // whether SQLJ code is generated for this type
      boolean isSubclass = ((Publisher.m_methods & 1) == 0) &&
        ( is8iCompatible()
          || ( (Publisher.m_methods & 8)>0 )
          || t.hasMethods()
          || t.hasMethodsInSubclasses());

      if (JavaOptions.DEBUG())
        System.out.println("[JavaPublisher] Creating Writer for "+
                           t.getNameObject().getSimpleName()+
                           ", genSqlj:"+isSubclass);

      // Order matters: collection, opaque, package and statement types are tested before the
      // general SqlType branch. Opaque and object types also get a separate Ref class file right
      // away.
      if (t instanceof SqlType && ((SqlType) t).isCollection()) {
          c = new SqlArrayWriter(declClass,
                                 (SqlType)t,
                                 jmap,
                                 interfaceWriter,
                                 m_omitSchemaNames, m_oracleInterface);
      } else if (t instanceof SqlType && ((SqlType) t).isOpaque()) {
          c = new SqlOpaqueWriter(declClass, (SqlType)t, jmap,
                                interfaceWriter, isSubclass ? methodWriter : null,
                                m_omitSchemaNames, m_oracleInterface);
        // write auxilliary Ref class file
        writeRefFile((SqlName) tname,(SqlType) t, jmap, accessor,
                           interfaceWriter,methodWriter );
      } else if (t instanceof SqlType && ((SqlType) t).isPackage()) {
          c = new SqlPackageWriter (declClass, (SqlType)t, jmap,
                                isSubclass ? methodWriter : null,
                                m_omitSchemaNames, m_oracleInterface);
      } else if (t instanceof SqlStatementType) {
          if (t.hasMethods()) {
            c = new SqlStatementWriter (declClass, (SqlType)t, jmap,
                                                 isSubclass ? methodWriter : null,
                                                 m_omitSchemaNames, m_oracleInterface);
          }
      } else if (t instanceof SqlType) {
          Accessor useaccessor = accessor;
          c = new SqlObjectWriter(declClass,
                                (SqlType)t,
                                jmap,
                                useaccessor,
                                interfaceWriter,
                                isSubclass ? methodWriter : null,
                                m_omitSchemaNames, m_oracleInterface, isSubclass);
        // write auxilliary Ref class file
        writeRefFile((SqlName) tname, (SqlType) t, jmap, useaccessor,
                     interfaceWriter,methodWriter);
      } else if (t instanceof JavaBaseType) {
        // Java base types always receive the method writer, which is null in Java mode, without
        // the isSubclass test applied to SQL types.
        c = new JavaTypeWriter((JavaType) t,
                               jmap,
                               new JavaAccessor(),
                               methodWriter,
                               m_oracleInterface
                               );
      }

      // A type that matches no branch, or a statement type without methods, gets no entry and is
      // skipped by every later pass.
      if (c != null) {
          m_Writers.put (t, c);
      }
      } catch(Exception eall) { handleException(eall); }
      }
      catch(Exception ewriter) { handleException(ewriter); }
    }

    ////////////////////////////////////////////////////
    // PUBLISH:
    // Write the output files.  Note: this does not use the Writer.publish
    // method. Instead, each file declaration and publication is explicit.
    if (JavaOptions.DEBUG()) {
      System.out.println("[JavaPublisher] Publishing SQL and PL/SQL Types");
    }
    // for each user type
    for (Enumeration e1 = Type.getUserTypes();e1.hasMoreElements();) {
      Type t = (Type) e1.nextElement();

      Name   tname = t.getNameObject();
      Writer w; 
      OracleOutputStreamWriter writer = null;
      // Types without a writer, and types whose SqlName is a type map key, produce no files here.
      if ((w = getTypeWriter(t)) != null && !(tname instanceof SqlName && getTypeMap().get((SqlName)tname) != null) )   {

      try {
        String dclass =  tname.getDeclClass();
        String dpackage = tname.getDeclPackage();

        if (JavaOptions.DEBUG())
          System.out.println("[JavaPublisher] name: "+tname+", "+dclass+","+dpackage+
                             (t instanceof SqlType?", SqlType":", not a SqlType"));

        // Repeats the first pass's test so that the file extension agrees with whether the writer
        // was given a method writer.
        boolean isSubclass = ( ((Publisher.m_methods & 1) == 0) &&
                               (is8iCompatible()
                                || ( (Publisher.m_methods & 8)>0 )
                                || t.hasMethods()
                                || t.hasMethodsInSubclasses())
                             );


        // collections are only implemented in Java
        String implOutExtension=null;
        // For example, with m_extension "sqlj", no methods, 8i compatibility off and bit 3 clear,
        // the file gets .java. Collections are always .java unless the testing flag forces .sqlj.
        if (isSubclass) implOutExtension = m_extension;
        else implOutExtension = "java";

        if (t instanceof SqlType && ((SqlType)t).isCollection()) {
            implOutExtension = "java";
        }

        if (m_forceSqljExtensionForTesting && m_extension.equals("sqlj"))
            implOutExtension = m_extension;

        // write the implementation
        String path_tmp = getPath(dpackage,dclass) + "_tmp" + "." + implOutExtension;
        // For example package "a", class "T" and getDir returning "" give "T_tmp.java" and
        // "T.java"; the declaration goes to the temporary name first.
        String path     = getPath(dpackage,dclass) + "." + implOutExtension;

        // Not registered here; copyFile registers the final path after comparing contents.
        FileOutputStream implOut = createFileOutputStream(path_tmp, true);
        if (implOut != null) {
          writer = new OracleOutputStreamWriter(implOut, m_encoding);
          if (dpackage != null && dpackage.length() != 0) {
            String packagedecl = "package "+dpackage+";\n\n";
            writer.write(packagedecl,0,packagedecl.length());
          }
          if(JavaOptions.DEBUG())
            System.out.println("[JavaPublisher] declClass="+dclass);
          // The writer produces the whole class body; the package line was written first so the
          // file compiles in its package.
          String decl = w.writeDeclaration();
          writer.write(decl,0,decl.length());
          writer.close(); implOut.close();

          // copy the implementation
          copyFile(path, path_tmp);

          // write the user subclass unless subclass generation is disabled
          if ( m_generateSubclass != Options.GENERATE_SUBCLASS_OFF )
          {
            String impClass = tname.getUseClass(tname.getUsePackage());
            if(JavaOptions.DEBUG())
              System.out.println("[JavaPublisher] useClass="+impClass);

            // the file is named after the outer class
            int dollar = impClass.indexOf("$");
            // An inner class name such as "Outer$Inner" maps to the file "Outer"; a dollar sign at
            // index 0 keeps the whole name.
            String base = (dollar > 0) ? impClass.substring(0,dollar) : impClass;

            String impPath     = getPath(tname.getUsePackage(),base);
            String impName     = impPath + "." + implOutExtension;
            String otherExtension = implOutExtension.equals("java") ? "sqlj" : "java";
            // The user subclass is written only when its file name differs from the generated
            // class file, and, unless FORCE is set, when neither a .java nor a .sqlj version
            // already exists, so user edits survive repeated runs.
            File   impFile     = new File(impName);
            File   otherImpFile = new File(impPath+"."+otherExtension);

            //make sure we don't overwrite the generated class with itself!
            if (!impName.equals(path) && !(
                               (impFile.exists()||otherImpFile.exists())
                               && m_generateSubclass != Options.GENERATE_SUBCLASS_FORCE))
            {
              // Written directly under its final name and registered, without the
              // temporary-and-compare step.
              implOut = createFileOutputStream(impName,false);
              if (implOut != null) {
                String tmPackage = tname.getUsePackage();
                writer = new OracleOutputStreamWriter(implOut, m_encoding);
                if (tmPackage != null && tmPackage.length() != 0) {
                  String packagedecl = "package "+tmPackage+";\n\n";
                  writer.write(packagedecl,0,packagedecl.length());
                }
                String userDecl = w.writeUserDeclaration();
                writer.write(userDecl,0,userDecl.length());
                writer.close(); implOut.close();
              }
            }
          }
        }

        if(JavaOptions.DEBUG())
          System.out.println("[JavaPublisher] hasDeclItf="+tname.hasDeclItf());
        // write the interface file, if it is needed when not using useItf
        if (tname.hasDeclItf() &&
            !tname.hasUseItf())    {
          // The declared interface is written only when no separate use interface exists;
          // interfaces are always .java and go through a temporary file and copyFile.
          String interfaceName = tname.getDeclItf();
          String interfacePackage = tname.getDeclItfPackage();
          // construct out file names
          String filePath_tmp = getPath(interfacePackage, interfaceName) + "_tmp.java";
          String filePath = getPath(interfacePackage, interfaceName) + ".java";
          implOut = createFileOutputStream(filePath_tmp, true);
          // write its contents
          if (implOut != null) {
            OracleOutputStreamWriter itfWriter = new OracleOutputStreamWriter(implOut, m_encoding);
            if (interfacePackage != null &&
                interfacePackage.length() != 0) {
              String packagedecl = "package "+interfacePackage+";\n\n";
              itfWriter.write(packagedecl,0,packagedecl.length());
            }
            String decl = w.writeItfDeclaration();
            itfWriter.write(decl,0,decl.length());
            itfWriter.close();
            implOut.close();
            copyFile(filePath, filePath_tmp);
          }
        }

        if(JavaOptions.DEBUG())
          System.out.println("[JavaPublisher] hasUseItf="+tname.hasUseItf());
        // write the user interface file
        if (tname.hasUseItf())    {
          // The user interface file follows the same temporary-and-compare path, using the use
          // interface name and package.
          String interfaceName = tname.getUseItf();
          String interfacePackage = tname.getUseItfPackage();
          // construct out file names
          String filePath_tmp = getPath(interfacePackage, interfaceName) + "_tmp.java";
          String filePath = getPath(interfacePackage, interfaceName) + ".java";
          implOut = createFileOutputStream(filePath_tmp, true);
          // write its contents
          if (implOut != null) {
            OracleOutputStreamWriter itfWriter = new OracleOutputStreamWriter(implOut, m_encoding);
            if (interfacePackage != null &&
                interfacePackage.length() != 0) {
              String packagedecl = "package "+interfacePackage+";\n\n";
              itfWriter.write(packagedecl,0,packagedecl.length());
            }
            String decl = w.writeUserItfDeclaration();
            itfWriter.write(decl,0,decl.length());
            itfWriter.close();
            implOut.close();
            copyFile(filePath,filePath_tmp);
          }
        }

        // record the type mapping, with conversion routines if present,
        // for the type map log
        if (tname instanceof SqlName && m_typeMapLog != null &&
            ((SqlName)tname).hasConversion() &&
            ((SqlName)tname).getIntoConversion() != null &&
            ((SqlName)tname).getOutOfConversion() != null) {
            // Entry format: "jpub.addtypemap=" followed by the full type name, the class, the
            // target type and the wrapper-qualified into and out-of conversions, separated by
            // colons. The class is the user subclass when one exists, otherwise the generated
            // class.
            SqlName tnameSql = (SqlName) tname;

            String impClass;
            if (tnameSql.hasUserSubclass()) {
                impClass = tnameSql.getUseClass(tnameSql.getUsePackage());
            }
            else {
                impClass = (tnameSql.getDeclClass());
            }
            m_typeMapLogText += "jpub.addtypemap="+tnameSql.getFullTypeName(1)
                +":"+impClass+":"+
                tnameSql.getTargetTypeName() +
                ":"+getWrapperPackage() +
                "."+tnameSql.getIntoConversion()+
                ":"+getWrapperPackage() +
                "."+tnameSql.getOutOfConversion()+
                "\n";
        }
        else if (tname instanceof SqlName && m_typeMapLog != null) {
            // Without both conversions only the type name and class are logged.
            SqlName tnameSql = (SqlName) tname;

            String impClass;
            if (tnameSql.hasUserSubclass()) {
                impClass = tnameSql.getUseClass(tnameSql.getUsePackage());
            }
            else {
                impClass = (tnameSql.getDeclClass());
            }
            m_typeMapLogText += "jpub.addtypemap="+tnameSql.getFullTypeName(1)
                +":"+impClass+"\n";
        }
      } catch(Exception ermall) { handleException(ermall); }
      } // end for each user type
    }

    ////////////////////////////////////////
    //////      PL/SQL package creation  //
    if (JavaOptions.DEBUG()) {
      System.out.println("[JavaPublisher] Writing PL/SQL Wrapper and Dropper Scripts");
    }
    {
      // Type declarations, conversion declarations, bodies and drop statements are collected in
      // separate buffers so each can go to its own part of the scripts.
      StringBuffer sqlTypeDecl  = new StringBuffer();
      StringBuffer sqlConvDecl  = new StringBuffer();
      StringBuffer sqlConvBody  = new StringBuffer();
      StringBuffer dropDecl     = new StringBuffer();

      boolean warnNoPlsql = true;
      for (Enumeration e1 = SqlType.getPlsqlUserTypes();
                           e1.hasMoreElements();) {
        SqlType t = (SqlType) e1.nextElement();
        SqlName sqltname = t.getSqlName();
        Writer w;
        if (JavaOptions.DEBUG())
        try {
          System.out.println("[JavaPublisher] PLSQL Wrapper Generation -- "+sqltname.getTypeName()+":"+sqltname.getTargetTypeName()
                             +", hasConversion:"+
                             t.hasConversion()+", getSqlTypeDecl: "+
                             (t.getSqlTypeDecl()!=null)+",isPlsqlRecord():"+
                             t.isPlsqlRecord());
          } catch(Exception esql) { esql.printStackTrace(); }
        // Only PL/SQL records and tables that have a writer and are not type map keys contribute
        // to the scripts.
        if (getTypeMap().get(sqltname)==null &&
            (w = getTypeWriter(t)) != null &&
            (t.isPlsqlRecord()||t.isPlsqlTable())) {
          warnNoPlsql = true;
          // collect the SQL type declarations and conversion functions
        try {
          // A drop statement is collected only together with a type declaration, so the dropper
          // script undoes exactly the types the wrapper script creates.
          if (t.getSqlTypeDecl() != null) {
            sqlTypeDecl.append(t.getSqlTypeDecl());
            dropDecl.append(t.getSqlTypeDrop());
          }
          if (t.getConversionFunDecl() != null) {
            sqlConvDecl.append(t.getConversionFunDecl());
          }
          if (t.getConversionFunBody() != null) {
            sqlConvBody.append(t.getConversionFunBody());
          }
        } catch(Exception ewrapper) { handleException(ewrapper); }
        }
      }

      // Text added through appendWrapperBody and appendWrapperDecl goes after the text from
      // individual types.
      if (m_sqlConvFunBody != null) sqlConvBody.append(m_sqlConvFunBody);
      if (m_sqlConvFunDecl != null) sqlConvDecl.append(m_sqlConvFunDecl);

      // Scripts are produced only when some conversion text exists; type declarations alone do not
      // trigger them.
      if (sqlConvBody.length()!=0 || sqlConvDecl.length()!=0) {
        // write out the java sql type declarations and the package decl
        if (getWrapperFile() != null && !(getWrapperFile().equals(""))) {
          try {
            FileOutputStream implOut = createFileOutputStream(getWrapperFile(),false);
            // A null stream is turned into IOException so the catch below reports the failure with
            // the package and file names.
            if (implOut == null) throw new IOException(getWrapperFile());
            OracleOutputStreamWriter wr = new OracleOutputStreamWriter(implOut, m_encoding);
            wr.write(sqlTypeDecl.toString());
            wr.write(getWrapper(sqlConvDecl.toString(),sqlConvBody.toString()).
                     toString());
            // Each script ends with "exit" so that running it in SQL*Plus ends the session after
            // the last statement.
            wr.write("exit\n");
            wr.close(); implOut.close();

            FileOutputStream dropOut = createFileOutputStream(getDropperFile(),false);
            if (dropOut == null) throw new IOException(getDropperFile());
            OracleOutputStreamWriter dropperWr = new OracleOutputStreamWriter(dropOut, m_encoding);
            // The package drop is placed after the type drops.
            dropDecl.append("DROP PACKAGE "+getDeclaredWrapperPackage()+";\n");
            dropperWr.write(dropDecl.toString());
            dropperWr.write("exit\n");
            dropperWr.close(); dropOut.close();

            m_amessages.printError(JPubMessages.writePlsqlPackage(getWrapperPackage(),getWrapperFile(),getDropperFile()));
          } catch (IOException eio) {
            m_amessages.printError(JPubMessages.unableWritePlsqlPackage(getWrapperPackage(),getWrapperFile(),getDropperFile(),eio.getMessage()));
          }
        } else {
          // Console fallback: the type definitions and the full package script are printed between
          // marker lines.
          m_amessages.printError("--- SQL type definition for "+getWrapperPackage()+" ---");
          m_amessages.printError(sqlTypeDecl.toString());
          m_amessages.printError("--- END SQL type definition for "+getWrapperPackage()+" ---");
          m_amessages.printError("--- Conversion function definition for "+getWrapperPackage()+" ---");
          m_amessages.printError(getWrapper(sqlConvDecl.toString(),sqlConvBody.toString()).toString());
          m_amessages.printError("--- END conversion function definition for "+getWrapperPackage()+" ---");
        }
        // write the collected jpub.addtypemap output to the type map log
        if (m_typeMapLog != null && m_typeMapLogText.length() > 0) {
          try {
            // The type map log is written only inside this branch, so a run with no conversion
            // text writes no log file.
            FileOutputStream typeMapOut = new FileOutputStream(m_typeMapLog,
                                                          m_typeMapLogAppend);
            OracleOutputStreamWriter typeWr = new OracleOutputStreamWriter(typeMapOut, m_encoding);
            typeWr.write(m_typeMapLogText);
            typeWr.close(); typeMapOut.close();
          } catch (IOException eio) {
            m_amessages.printError(JPubMessages.unableWriteTypeMapLog(m_typeMapLog,eio.getMessage()));
          }
        }
      } else {
        // no declarations, but warn the user if a type map log was requested
        if (m_typeMapLog != null && warnNoPlsql)
          m_amessages.printError(JPubMessages.noPlsqlTypes());
      }

    }
    // Parallel arrays: the name and the text of the same holder class share an index.
    String[] usedHolderFileNames = StyleMap.getUsedHolderFileNames();
    String[] usedHolderTexts     = StyleMap.getUsedHolderTexts();

    for (int i=0;i<usedHolderFileNames.length;i++) {
      OracleOutputStreamWriter outstream = null;
      // getDir("") falls back to the default package directory; a separator is added only when
      // that directory is not empty.
      String fileName = getDir("") +
          ((getDir("") == null || getDir("").equals("")) ? "" : File.separator) +
          usedHolderFileNames[i];

      // Registered by name here, so the stream below is opened with registration turned off to
      // avoid listing the file twice.
      registerFile(fileName);
      FileOutputStream implOut = createFileOutputStream(fileName, true);
      if (implOut != null) {
        try {
          outstream = new OracleOutputStreamWriter(implOut, m_encoding);
          outstream.write(usedHolderTexts[i],0,usedHolderTexts[i].length());
          outstream.close(); implOut.close();
        } catch (UnsupportedEncodingException e) {
          m_amessages.printError("Unable to write Holder classes: "+e.getMessage());
        } catch (IOException e) {
          m_amessages.printError("Unable to write Holder classes: "+e.getMessage());
        }
      }
    }
    
    // Returns the names collected through registerFile during this run.
    String[] arr =  finishPublishing();
    if (JavaOptions.DEBUG())
      for (int ij=0; ij<arr.length; ij++)
        System.out.println("[Generated "+arr[ij]+"]");
    return(arr);
  }

  /**
   * Registers the canonical path; if that path cannot be resolved, the file is silently left off
   * the list.
   */
  private void registerFile(File fd) {
    try { registerFile(fd.getCanonicalPath()); }
    catch (IOException ioexc) {}
  }

  private void registerFile(String fName) {
    if (JavaOptions.DEBUG())
      System.out.println("[JavaPublisher] registerFile: "+fName);
    // Adds to the file list shared through Publisher, which finishPublishing returns at the end of
    // publish.
    Publisher.m_fileNameVector.addElement(fName);
  }

  public static void setDropperFile(String f) {
    m_dropperFile = f;
  }
  
  public static void setGenPattern(String pattern) {
    m_genPattern = pattern;
  }
  
  /**
   * Three-argument form; the second argument is passed on as the external
   * language name, the third is not used.
   */
  public void setLangName(String lang_name, 
                          String ext_lang,
                          String conn_param) 
       throws JPubException 
       {
    super.setLangName(lang_name,null,ext_lang,null,true,null,null);
       }
  
  public static void setWrapperFile(String file) {
    m_wrapperFile = file;
  }
  
  public static void setWrapperPackage(String pkg) {
    m_wrapperPackage = pkg;
  }
  

  /**
   * Writes "<use class>Ref.java" in the use package, for example "EmpRef.java" for use class
   * "Emp", through a temporary file and copyFile. When user types are 16 no stream is opened and
   * nothing is written.
   */
  private void writeRefFile(SqlName tname, SqlType t, 
                            Map jmap, Accessor accessor, 
                            InterfaceWriter interfaceWriter, 
                            MethodWriter methodWriter) 
       throws IOException, SQLException, JPubException 
  {
    FileOutputStream implOut = null;
    OracleOutputStreamWriter writer = null;
    SqlRefWriter ref;

    String impPackage = tname.getUsePackage();
    String impClass   = tname.getUseClass(impPackage);
    String path_tmp = getPath(impPackage,impClass + "Ref") + "_tmp" + ".java";
    String path = getPath(impPackage,impClass + "Ref") + ".java";
    if (Publisher.m_userTypes != 16)  
      implOut = createFileOutputStream(path_tmp, true);
    if (implOut != null) {
      // The Ref writer is built from the short use class name, not the generated declaration
      // class, so the Ref file refers to the class users work with.
      ref = new SqlRefWriter(impClass,t,jmap,accessor,interfaceWriter,
                    methodWriter,m_omitSchemaNames,m_oracleInterface);
      writer = new OracleOutputStreamWriter(implOut, m_encoding);
      if (impPackage != null && impPackage.length() != 0) {
        String packagedecl = "package "+impPackage+";\n\n";
        writer.write(packagedecl,0,packagedecl.length());
      }
      String decl = ref.writeDeclaration();
      writer.write(decl,0,decl.length());
      writer.close(); implOut.close();
      copyFile(path,path_tmp);
    }
  }

}
