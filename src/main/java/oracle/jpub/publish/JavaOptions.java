/*
 * Turns JPublisher command-line arguments, a bundled jpub.properties resource, -props files and
 * -style files into option values kept in fields inherited from Options and in static state of
 * this class and StyleMap. processOptions is the single entry point. It first feeds the bundled
 * resource's jpub.* lines back into itself once per instance, then walks argv, matching each
 * lowercased argument against option prefixes in a fixed order and recursing on the option lists
 * that -props and -style files yield. A style file and its INCLUDEs are read twice through
 * LNRStack: once to register DEFINE blocks, and once to collect OPTIONS lines and TRANSFORMATION
 * mappings into StyleMap. printHeading must load the message table before explain or any error
 * report runs, and typeifyTypes and typeifySqlStatement rewrite option strings into keyword clause
 * text.
 */
package oracle.jpub.publish;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.Options;
import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.sqlrefl.SqlStatementMethod;

/**
 *
 * Processes the command line options passed into JPublisher.
 */

public class JavaOptions extends Options
{

    /**
     * Message table loaded by printHeading and set back to null by initStaticVariables; explain()
     * and every error report in this class dereference it.
     */
    private static JPubMessages m_messages;

    /**
     * Per-instance flag, so each new JavaOptions reads the bundled resource again on its first
     * processOptions call.
     */
    private boolean  m_readConfig = false;

    // Internal debugging switch
    private static boolean DEBUG = false;

    /**
     * On when the jpub.debug.codecover system property exists, whatever its value, or later when
     * the -debug-codecover option is given.
     */
    public static boolean DEBUG_CODECOVER = System.getProperty("jpub.debug.codecover") != null;


    /**
     * The switch starts false and is turned on only by -debug-internal; processOptions and the
     * LNRStack helpers print trace lines while it is set.
     */
    public static boolean DEBUG()
    {
        return DEBUG;
    }

    /**
     * Single-bit masks from 2 to 128; DEBUG_ALL is 255, with every bit of the low byte set, so it
     * includes each named mask.
     */
    public static int
        DEBUG_SQL = 2, DEBUG_PLSQL = 4, DEBUG_FILTER = 8, DEBUG_OPTIONS = 16,
        DEBUG_STYLE = 32, DEBUG_JAVA = 64, DEBUG_PROXY = 128, DEBUG_ALL = 255;

    // Cached sqlj.runtime.ConnectionContext class
    static Class class$sqlj$runtime$ConnectionContext;


    public JavaOptions(String [] argv, AbstractMessages mesg) throws JPubException
    {
        super(argv, 4, 10, mesg);
    }

    // Add an argument to an existing comma separated value
    private String appendValue(String option, String arg, String currentValue)
    {
        String newValue;
        // The prefix is cut by its length alone, so the value keeps the case the user typed even
        // though the caller matched a lowercased copy.
        String value = arg.substring(option.length());

        // With currentValue "a,b" and arg "-java=c" the result is "a,b,c"; an empty value such as
        // "-java=" returns null, which drops every value given before it.
        if (value.equals(""))
            newValue = null;
        else if (currentValue == null)
            newValue = value;
        else
            newValue = currentValue + "," + value;

        return newValue;
    }


    /**
     * Writes the usage text through printError in groups separated by blank lines. Most lines come
     * from the message table, so printHeading must have run first; the -gensubclass, -serializable
     * and -tostring lines are fixed strings. processOptions calls this before reporting each
     * unrecognized argument.
     */
    public void explain()
    {
        m_amessages.printError(m_messages.version());
        m_amessages.printError("");

        m_amessages.printError(m_messages.typeDotJava());
        m_amessages.printError(m_messages.refDotJava());
        m_amessages.printError("");

        m_amessages.printError(m_messages.invocation());
        m_amessages.printError(m_messages.jpubOptions());
        m_amessages.printError("");

        m_amessages.printError(m_messages.requiredOption());
        m_amessages.printError(m_messages.user());
        m_amessages.printError("");

        m_amessages.printError(m_messages.otherOptions());
        m_amessages.printError(m_messages.inputfile());
        m_amessages.printError(m_messages.inputfile2());
        m_amessages.printError(m_messages.inputfile3());
        m_amessages.printError(m_messages.inputfile4());
        m_amessages.printError(m_messages.inputfile5());
        m_amessages.printError("");

        m_amessages.printError(m_messages.types());
        m_amessages.printError(m_messages.types2());
        m_amessages.printError(m_messages.types3());
        m_amessages.printError(m_messages.types4());
        m_amessages.printError(m_messages.types5());
        m_amessages.printError(m_messages.types6());
        m_amessages.printError("");

        m_amessages.printError(m_messages.mappings());
        m_amessages.printError(m_messages.mappings2());
        m_amessages.printError(m_messages.usertypes());
        m_amessages.printError(m_messages.numbertypes());
        m_amessages.printError(m_messages.lobtypes());
        m_amessages.printError(m_messages.builtintypes());
        m_amessages.printError(m_messages.addTypeMapOpaque());
        m_amessages.printError(m_messages.addTypeMapPLSQL());
        m_amessages.printError(m_messages.plsqlMap());
        m_amessages.printError(m_messages.plsqlFile());
        m_amessages.printError(m_messages.plsqlPackage());
        m_amessages.printError("");

        m_amessages.printError(m_messages.javaClasses());
        m_amessages.printError(m_messages.proxyClasses());
        m_amessages.printError(m_messages.proxyClassesAtServer());
        m_amessages.printError(m_messages.proxyWsdl());
        m_amessages.printError(m_messages.proxyOptions());
        m_amessages.printError(m_messages.proxyLoadLog());
        m_amessages.printError(m_messages.plsqlGrant());
        m_amessages.printError("");

        m_amessages.printError(m_messages.caise());
        m_amessages.printError(m_messages.dir());
        m_amessages.printError(m_messages.driver());
        m_amessages.printError(m_messages.defaultDriver());
        m_amessages.printError(m_messages.encoding());
        m_amessages.printError("   -gensubclass=true|force|call-super|false");
        m_amessages.printError(m_messages.methods());
        m_amessages.printError(m_messages.omitSchemaNames());
        m_amessages.printError(m_messages.pakkage());
        m_amessages.printError(m_messages.access());
        m_amessages.printError(m_messages.compatibility());
        m_amessages.printError(m_messages.context());
        m_amessages.printError("   -serializable=true|false");
        m_amessages.printError("   -tostring=true|false");
        m_amessages.printError(m_messages.props());
        m_amessages.printError(m_messages.url());
        m_amessages.printError(m_messages.defaultUrl());
        m_amessages.printError(m_messages.style());
        m_amessages.printError(m_messages.out());
        m_amessages.printError(m_messages.typemaplog());
        m_amessages.printError(m_messages.stmtcache());
        m_amessages.printError("");
    }

    /**
        Initialize the static variables for 'JavaOptions'
    */
    public static void initStaticVariables()
    {
        // Returns the static option state to its starting values: the SQL statement settings are
        // cleared, the statement type name is defaulted, desqlj is off, compile is on and no sqlj
        // arguments are kept. The message table is dropped as well, so printHeading is needed
        // again before any error report.
        m_messages = null;
        m_sqlStatementsType = null;
        m_sqlStatementsTypeDefault = "SQLStatements";
        m_sqlStatementStrings = null;
        m_sqlStatements = null;
        m_desqlj = false;
        m_compile = COMPILE_TRUE;
        m_sqljArgs = null;
    }

    // Parse boolean option
    private static boolean isFalse(String value)
    {
        // Words compare case-insensitively, while "0" and "-" must match exactly. A value that
        // passes neither this nor isTrue, such as "maybe", makes callers like setSerializable
        // report a bad option.
        return
         value.equalsIgnoreCase("false")
         ||  value.equalsIgnoreCase("f")
         ||  value.equalsIgnoreCase("no")
         ||  value.equalsIgnoreCase("n")
         ||  value.equalsIgnoreCase("off")
         ||  value.equals("0")
         ||  value.equals("-")
         ;
    }

    public boolean isFatal()
    {
        // Fatal only when an option was bad and nothing at all was named to publish. With a bad
        // option but, say, -types=A given, this returns false.
        return  m_badOption                     // Some option was bad
           &&   m_typesString == null           // No types were given
           &&   m_sqlString   == null           // No SQL entities were given
           &&   m_inputfile   == null;          // No input file
    }

    public boolean isIntypeFatal()
    {
        // Unlike isFatal, any bad option counts here, whatever types, SQL entities or input file
        // were named.
        return  m_badOption;                   // Some option was bad
    }

    // Check whether String is quoted
    private static boolean isQuoted(String value)
    {
        // At least two characters are needed, so a lone double quote is not counted as quoted,
        // while two quotes with nothing between them are; null gives false.
        return (value != null)
            && value.length() >= 2
            && value.charAt(0) == '"'
            && value.charAt(value.length() - 1) == '"';
    }

    // Parse boolean options
    private static boolean isTrue(String value)
    {
      // Mirror of isFalse: the words compare case-insensitively, while "1" and "+" must match
      // exactly.
      return
          value.equalsIgnoreCase("true")
          ||value.equalsIgnoreCase("t")
          ||value.equalsIgnoreCase("yes")
          ||value.equalsIgnoreCase("y")
          ||value.equalsIgnoreCase("on")
          ||value.equals     ("1")
          ||value.equals     ("+")
          ;
    }

    /**
     ** Load the message table; the arguments are returned unchanged
     */
    public String[] printHeading(String[] argv) throws JPubException
    {
        // Stores the table in the static m_messages used by explain and every error report; argv
        // is handed back as given.
        m_messages = (JPubMessages) Messages.getMessages();
        return argv;
    }

    /**
     ** Process arguments in the command line or properties files
     */
    public void processOptions(String[] argv) throws JPubException
    {
        // Read jpub.properties only once
        if (!m_readConfig)
        {
            // Set before the resource is parsed, because its options are fed back into
            // processOptions, which would otherwise read the resource again and recurse without
            // end.
            m_readConfig = true;

            // Read configuration file
            final String name = "oracle/jpub/mesg/jpub.properties";
            InputStream in = null;

            // The resource is looked up through this class's loader, or through the system loader
            // when getClassLoader returns null, as it does for classes loaded by the bootstrap
            // loader.
            final ClassLoader loader = this.getClass().getClassLoader();

            if (loader != null)
                in = loader.getResourceAsStream(name);
            else
                in = ClassLoader.getSystemResourceAsStream(name);

            // A missing resource is not an error; no options are added from it.
            if (in != null)
            {
                LineNumberReader reader;
                String line;
                String[] args = null;
                try
                {
                    reader = new LineNumberReader(new InputStreamReader(in));

                    Vector vec = new Vector();
                    // Only trimmed lines beginning with "jpub." are kept, each rewritten as a dash
                    // option, so "jpub.dir=gen" becomes "-dir=gen". Unlike a -props file, no
                    // continuation lines are joined here and no leading "--" is dropped.
                    while ((line=reader.readLine()) != null)
                    {
                        line = line.trim();

                        if (line.equals(""))
                            continue;                // skip empty lines

                        if (!line.startsWith("jpub."))
                            continue;                // skip lines that are not jpub options

                        vec.addElement("-" + line.substring("jpub.".length()));
                    }
                    reader.close();
                    in.close();
                    args = new String[vec.size()];
                    for (int i = 0; i<vec.size(); i++)
                        args[i] = (String) vec.elementAt(i);

                    // These options are applied before any argv entry. A single-valued option
                    // given on the command line therefore replaces the resource's value, while
                    // list options such as -types= append to it.
                    if (args.length > 0)
                    {
                        processOptions(args);
                    }
                }
                catch (IOException e)
                {
                }
            }
        }

        // Visited tables for INCLUDE handling, one per style-file pass. They last for the whole
        // argv loop, so a style file named by two -style options, or included twice, is read only
        // once in each pass within this call; recursive calls start with fresh tables.
        Hashtable included_style_files = new Hashtable();
        // Kept apart from the first table because the second pass must read every file again after
        // the first pass has already marked it visited.
        Hashtable included_options_files = new Hashtable();

        for (int i = 0; i < argv.length; i++)
        {
            // Dump command line options
            if (DEBUG())
                System.out.println("[JavaOptions] Processing: \"" + argv[i] + "\"");
            // Only this lowercased copy is matched; values are cut from argv[i] itself, so file
            // and type names keep their case. Branches are tested in order, so an option whose
            // prefix starts another option's prefix must come after the longer one, as with
            // -sqlstatement.class before -sqlstatement.
            String tmp = argv[i].toLowerCase();

            // Both -user=NAME and -user NAME or -u NAME hand the value to processUser in Options.
            if (tmp.startsWith("-user="))
            {
                processUser(argv[i].substring("-user=".length()));
            }
            else if (tmp.equals("-u") || tmp.equals("-user"))
            {
                // The separate form consumes the next argument; if there is none, the option is
                // dropped without a message.
                i++;
                if( i < argv.length )
                {
                    processUser(argv[i]);
                }
            }
            else if (tmp.startsWith("-input="))
            {
                m_inputfile = argv[i].substring("-input=".length());
            }
            else if (tmp.equals("-i") || tmp.equals("-input"))
            {
                // Same consumption rule as -u: the following argument is the input file name.
                i++;
                if( i < argv.length )
                {
                    m_inputfile = argv[i];
                }
            }
            else if (tmp.startsWith("-types="))
            {
                // Repeated -types options accumulate, so "-types=A" followed by "-types=B:C" gives
                // "A,B:C". The test uses the lowercased copy, so "-TYPES=" clears the list as
                // well.
                if (tmp.equals("-types=")) // -types= disables previous options
                {
                    m_typesString = null;
                }
                else
                {
                    m_typesString = (m_typesString == null ? "" : m_typesString + ",") + argv[i].substring("-types=".length());
                }
            }
            else if (tmp.startsWith("-sql="))
            {
                if (tmp.equals("-sql=")) // -sql= disables previous options
                {
                    m_sqlString = null;
                }
                else
                {
                    m_sqlString = (m_sqlString == null ? "" : m_sqlString + ",") + argv[i].substring("-sql=".length());
                }
            }
            else if (tmp.equals("-s") || tmp.equals("-sql"))
            {
                // The separate -s or -sql form appends with the same comma joining as -sql=; a
                // trailing -s with nothing after it is ignored.
                i++;
                if(i < argv.length)
                    m_sqlString = (m_sqlString == null ? "" : m_sqlString + ",") + argv[i];
            }
            else if (tmp.startsWith("-genpattern="))
            {
                // The two prefixes differ only in case and have the same length, so the value is
                // cut at the right place.
                m_genPattern = argv[i].substring("-genPattern=".length());
            }
            else if (tmp.startsWith("-filtermodes="))
            {
                m_filtermodes = argv[i].substring("-filtermodes=".length());
            }
            else if (tmp.startsWith("-generatebean="))
            {
                // Only "true" and "1" turn bean generation on. Every other value, including "yes"
                // or "on", turns it off, unlike the isTrue spellings accepted elsewhere.
                String flag = argv[i].substring("-generatebean=".length());
                if(flag.equalsIgnoreCase("true") || flag.equalsIgnoreCase("1")){
                    StyleMap.setGenerateBean(true);
                }
                else{
                    StyleMap.setGenerateBean(false);
                }
            }
            else if (tmp.startsWith("-generatebean"))
            {
                // Tested after the '=' form, so this takes the bare -generatebean and any other
                // argument starting with those letters, turning bean generation on.
                StyleMap.setGenerateBean(true);
            }
            else if (tmp.startsWith("-filtertypes="))
            {
                m_filtertypes = argv[i].substring("-filtertypes=".length());
            }
            else if (tmp.startsWith("-encoding="))
            {
                m_encoding = argv[i].substring("-encoding=".length());
            }
            else if (tmp.startsWith("-compatible="))
            {
                // setCompatibility reports an unknown value itself and leaves the previous setting
                // unchanged.
                setCompatibility(argv[i].substring("-compatible=".length()));
            }
            else if (tmp.startsWith("-context="))
            {
                // setContext may load the named class to check it; any failure there is reported
                // rather than thrown.
                setContext(argv[i].substring("-context=".length()));
            }
            else if (tmp.startsWith("-outtypes="))
            {
                outfname = argv[i].substring("-outtypes=".length());
            }

            // -props reads jpub.* options from a properties file
            else if (tmp.startsWith("-props=")
            || (tmp.equals("-p") || tmp.equals("-props")) && i + 1 < argv.length)
            {
                // -props=FILE takes the name from the same argument, while -p or -props FILE
                // consumes the next one. The bare form is taken only when a next argument exists;
                // otherwise it falls through to the unrecognized-option branch.
                String name = tmp.startsWith("-props=") ? argv[i].substring("-props=".length()) : argv[++i];

                // The name is used as a plain file path, not looked up as a class-path resource
                // the way -style names are.
                File file = new File(name);

                try
                {
                    // Read configuration
                    LineNumberReader reader = new LineNumberReader(new InputStreamReader(new FileInputStream(file)));
                    String line;
                    String[] args = null;

                    // Jpub options in accumulation vector
                    Vector vec = new Vector();

                    // Accumulate line continuation
                    String accumulator;
                    // Holds a "jpub." option whose line ended with a backslash until a line
                    // without one completes it, so "jpub.types=A,\" followed by "B" yields
                    // "-types=A,B".
                    accumulator = null;

                    while ((line=reader.readLine()) != null)
                    {
                        // if line ends with '\', accumulate the continuation
                        // otherwise add option to vector of properties
                        // and process line continuation

                        boolean continued = false;
                        // The backslash is removed before trimming, so whitespace in front of it
                        // is trimmed too; the pieces are joined with no separator.
                        if ((continued=line.endsWith("\\"))) line=line.substring(0, line.length()-1);
                        line=line.trim();
                        // a leading -- is dropped
                        if (line.startsWith("--")) { line=line.substring(2).trim(); }

                        // While continuing, every line is appended even if it does not start with
                        // "jpub.". The option is emitted at the first line that has no trailing
                        // backslash.
                        if (accumulator != null)
                        {
                            // continuation
                            accumulator += line;
                            if (!continued)
                            {
                                // no more line continuation
                                vec.addElement("-" + accumulator.substring("jpub.".length()).trim());
                                accumulator = null;
                            }
                        }

                        else if (line.trim().startsWith("jpub."))
                        {
                            // beginning of new option
                            if (continued)
                            {
                                // start continuation
                                accumulator = line;
                            }
                            else
                            {
                                // single line
                                line = line.trim();
                                vec.addElement("-" + line.substring("jpub.".length()).trim());
                            }
                        }
                    }

                    // A continuation still open at end of file is emitted as it stands instead of
                    // being lost.
                    if (accumulator != null)
                        vec.addElement("-" + accumulator.substring("jpub.".length()).trim());

                    args = new String[vec.size()];

                    for (int index=0; index<vec.size(); index++)
                        args[index] = (String) vec.elementAt(index);

                    // The file's options are handled at this point of argv by a recursive call.
                    // For single-valued options they therefore override earlier arguments and are
                    // overridden by later ones.
                    processOptions( args );
                }

                catch (IOException e)
                {
                    // A read failure is reported with the file name and parsing goes on with the
                    // next argument. Options read before the failure are discarded, because the
                    // recursive call is never made.
                    m_amessages.handleException(e);
                    m_amessages.printError(m_messages.propRead(name));
                }
            }
            // -style reads a style file with options and transformations
            else if (tmp.startsWith("-style=") || tmp.equals("-style") && i + 1 < argv.length)
            {
                // -style=NAME takes the name from the same argument; the bare -style form needs
                // and consumes a following argument.
                String name = tmp.startsWith("-style=") ? argv[i].substring("-style=".length()) : argv[++i];

                // If style file ends with .properties, then strip the name
                if( name.indexOf(".properties") > -1 )
                {
                    // A name "a.b.properties" becomes the key "a.b", which LNRStack resolves to
                    // "a/b.properties".
                    name = name.substring(0,name.length()-".properties".length());
                }

                try
                {
                    // Read definitions from this and included files

                    LNRStack sf = new LNRStack();                  // Stack of style files
                    // First pass: only INCLUDE and DEFINE...END_DEFINE blocks are acted on. Every
                    // definition in the file and its includes is therefore registered with
                    // StyleMap before any TRANSFORMATION block is read in the second pass.
                    sf.push(name, included_style_files);        // Initial style file

                    String line;

                    String definition_body = "";
                    Vector definition_use_vector = null;
                    String definition_name = null;
                    // Set to 1 between a DEFINE line and its END_DEFINE; the body and USE names
                    // gathered in between go to StyleMap.define together.
                    int state_define = 0;

                    // Enumerate style file's definitions
                    while ((line=sf.readLine()) != null)
                    {
                        // INCLUDE is tested before anything else, even inside a DEFINE block. The
                        // included file is pushed on top, so its lines are read next and the
                        // including file resumes where it stopped once the included one ends.
                        if (line.startsWith("INCLUDE")) // include files
                        {
                            sf.push(line.substring("INCLUDE".length()).trim(), included_style_files);
                            continue;
                        }

                        if (line.startsWith("DEFINE")) // new define
                        {
                            // Start a new definition
                            state_define = 1;
                            // The name is everything after "DEFINE " trimmed, so "DEFINE Foo"
                            // gives "Foo". A second DEFINE before END_DEFINE starts over and drops
                            // the unfinished definition.
                            definition_name = line.substring("DEFINE ".length()).trim();
                            definition_body = "";
                            definition_use_vector = new Vector();
                            continue;
                        }

                        if (state_define != 0) // add to definition
                        {
                            // The first whitespace-separated token must be exactly "USE", so
                            // "USER" does not match. The second token names another definition
                            // this one depends on; a bare "USE" line records nothing, and USE
                            // lines never enter the body.
                            StringTokenizer definition_use = new StringTokenizer(line);

                            if (definition_use.hasMoreElements() && definition_use.nextToken().equals("USE"))
                            {
                                // Defined item can use other defined items
                                if (definition_use.hasMoreElements())
                                    definition_use_vector.addElement(definition_use.nextToken());

                                continue;
                            }

                            if (line.startsWith("END_DEFINE")) // end define
                            {
                                state_define = 0;
                                // A definition reaches StyleMap only here; one with no END_DEFINE
                                // before the files run out is never registered.
                                StyleMap.define(definition_name, definition_body, definition_use_vector);
                                definition_body = "";
                                definition_use_vector = null;
                                continue;
                            }

                            // Body lines keep their text plus a newline, and a line starting with
                            // '#' becomes a // comment. Lines outside any DEFINE are ignored in
                            // this pass.
                            definition_body += convertComments(line);
                        }
                    }


                    // Process options and transformations
                    LNRStack df = new LNRStack();                     // Stack of style files
                    // Second pass over the same files with its own visited table. Here DEFINE
                    // blocks are skipped, while OPTIONS and TRANSFORMATION blocks are acted on.
                    df.push(name, included_options_files);       // Initial style file

                    int state_options = 0;                   // 1 = Within OPTIONS clause
                    int state_transformation = 0;            // 1 = Within TRANSFORMATION clause

                    // Collected options
                    Vector vec = new Vector();

                    // Accumulate line continuation
                    String accumulator = null;

                    String importStr = "";     // IMPORT
                    String transStaticStr = "";      // TRANSFORMATION STATIC
                    int state_import = 0;                    // IMPORT
                    int state_static = 0;                    // STATIC
                    // Collects each StyleMap completed by END_MAPPING until the block's
                    // END_TRANSFORMATION.
                    Vector styleMaps = new Vector();
                    StyleMap styleMap = null;                // Current map

                    // Each string gathers the body of one section line by line, with every line
                    // indented by four spaces and ended with a newline. It is handed to the
                    // StyleMap when the section's END_ line arrives.
                    String mappingStaticStr = "";      // MAPPING STATIC
                    String holderStr = "";      // HOLDER
                    String returnStr = "";      // RETURN
                    String inStr = "",                    // IN
                    outStr = "";                       // OUT
                    String inAfterCallStr = "";      // IN_AFTER_CALL
                    String inOutAfterCallStr = "";   // INOUT_AFTER_CALL
                    String outBeforeCallStr = "";    // OUT_BEFORE_CALL
                    String inOutBeforeCallStr = "";  // INOUT_BEFORE_CALL
                    String intoJdbcStr = "";         // INTO_JDBC_TYPE
                    String outofJdbcStr = "";        // OUTOF_JDBC_TYPE

                    // A flag is 1 while lines belong to that section. Several flags can be 1 at
                    // once, and the order of the if-chain below decides which section takes a
                    // line.
                    int  state_mapping = 0,                 // MAPPING
                    state_mapping_static = 0,    // MAPPING STATIC
                    state_holder = 0,            // HOLDER
                    state_default_holder = 0,    // DEFAULT_HOLDER
                    state_return = 0,            // RETURN
                    state_in=0, state_out=0,     // IN, OUT
                    state_out_before_call = 0,   // OUT_BEFORE_CALL
                    state_inout_before_call = 0, // INOUT_BEFORE_CALL
                    state_inout_after_call = 0,  // INOUT_AFTER_CALL
                    state_in_after_call = 0,     // IN_AFTER_CALL
                    state_into_jdbc_type = 0,   // INTO_JDBC_TYPE
                    state_outof_jdbc_type = 0;   // OUTOF_JDBC_TYPE

                    while ((line=df.readLine()) != null)
                    {
                        // Same include handling as the first pass, but against the second visited
                        // table, so each file is read once more here.
                        if (line.startsWith("INCLUDE"))  // Include files
                        {
                            df.push(line.substring("INCLUDE".length()).trim(), included_options_files);
                            continue;
                        }

                        // OPTIONS and TRANSFORMATION are tested before either block's body, so a
                        // body line starting with one of these words opens that block instead of
                        // being kept.
                        if (line.startsWith("OPTIONS"))
                        {
                            state_options = 1;
                            continue;
                        }

                        if (line.startsWith("TRANSFORMATION"))
                        {
                            // Starting a block clears the import, static, define and mapping state
                            // and any half-built map. styleMaps is not cleared here, only after
                            // END_TRANSFORMATION.
                            state_transformation = 1;
                            state_mapping = 0;
                            state_import = 0;
                            state_define = 0;
                            state_static = 0;
                            styleMap = null;
                            importStr = "";
                            transStaticStr = "";
                            continue;
                        }

                        if (state_options != 0)
                        {
                            if (line.startsWith("END_OPTIONS"))
                            {
                                state_options = 0;

                                // Flush accumulated line continuation
                                if (accumulator != null)
                                    vec.addElement("-" + accumulator.substring("jpub.".length()));

                                continue;
                            }

                            // if line ends with '\', accumulate the continuation;
                            // otherwise add option to vector of properties
                            // and process line continuation

                            boolean continued = false;
                            // Same continuation rules as a -props file: a trailing backslash joins
                            // the next line, a leading "--" is dropped, and only lines starting
                            // with "jpub." begin an option.
                            if ((continued=line.endsWith("\\"))) line=line.substring(0,line.length()-1);
                            line=line.trim();
                            // a leading -- is dropped
                            if (line.startsWith("--")) { line=line.substring(2).trim(); }

                            if (accumulator != null)
                            {
                                // continuation
                                accumulator += line;
                                if (!continued)
                                {
                                    // no more line continuation
                                    vec.addElement("-" + accumulator.substring("jpub.".length()));
                                    accumulator = null;
                                }
                            }
                            else if (line.startsWith("jpub."))
                            {
                                // beginning of new option
                                if (continued)
                                {
                                    // A continued line is kept with its "jpub." prefix, which is
                                    // cut off once the option is complete.
                                    accumulator = line;
                                }
                                else
                                {
                                    vec.addElement("-" + line.substring("jpub.".length()));
                                }
                            }
                        }

                        // Not an else: when both blocks are open, a line the OPTIONS block has
                        // just handled is also examined here.
                        if (state_transformation != 0)
                        {
                            if (line.startsWith("END_TRANSFORMATION"))
                            {
                                state_transformation = 0;

                                // convert StyleMap vector to array
                                // and store into static data
                                // so that the maps can be accessed during parsing

                                StyleMap[] maps = new StyleMap[styleMaps.size()];

                                for (int i2 = 0; i2 < styleMaps.size(); i2++)
                                    maps[i2] = (StyleMap)styleMaps.elementAt(i2);

                                // Each TRANSFORMATION block registers its mappings as one batch.
                                // styleMaps is then emptied for the next block.
                                StyleMap.addStyleMaps(maps);
                                styleMaps = new Vector();

                                // end of transformation processing
                            }
                            else if (line.startsWith("SUBCLASS_INTERFACE"))  // SUBCLASS_INTERFACE
                            {
                                // The value starts right after the keyword and one space, and any
                                // further spaces stay in it; SUBCLASS_EXCEPTION below is cut the
                                // same way.
                                StyleMap.setSubclassInterface(line.substring("SUBCLASS_INTERFACE ".length()));
                            }
                            else if (line.startsWith("SUBCLASS_EXCEPTION"))  // SUBCLASS_EXCEPTION
                            {
                                StyleMap.setSubclassException(line.substring("SUBCLASS_EXCEPTION ".length()));
                            }
                            else if (line.startsWith("IMPORT"))    // IMPORT
                            {
                                // IMPORT, DEFINE and STATIC only raise a flag; the lines after
                                // them are consumed by the state branches below until the matching
                                // END_ line.
                                state_import = 1;
                            }
                            else if (line.startsWith("DEFINE"))    // DEFINE
                            {
                                state_define = 1;
                            }
                            else if (line.startsWith("STATIC"))    // STATIC
                            {
                                state_static = 1;
                            }
                            else if (line.startsWith("MAPPING")) // start a mapping
                            {
                                // These keyword tests run before the state branches. Inside an
                                // IMPORT, STATIC or mapping section, a line beginning with one of
                                // these words is therefore treated as the keyword, not as body
                                // text; a MAPPING line inside an unfinished mapping starts a new
                                // one.
                                state_mapping = 1;

                                // A new mapping starts with its return, holder, in, out, static
                                // and before/after-call sections closed, and their strings are
                                // emptied just below.
                                state_return = 0;
                                state_holder = 0;
                                state_in = 0;
                                state_out = 0;
                                state_mapping_static = 0;
                                state_in_after_call = 0;
                                state_out_before_call = 0;
                                state_inout_before_call = 0;

                                // The new StyleMap is added to styleMaps only at END_MAPPING, so a
                                // mapping with no END_MAPPING line is never registered.
                                styleMap = new StyleMap();
                                returnStr = "";
                                holderStr = "";
                                inStr = "";
                                outStr = "";
                                mappingStaticStr = "";
                                outBeforeCallStr = "";
                                inAfterCallStr = "";
                                inOutBeforeCallStr = "";
                            }
                            else if (line.startsWith("DEFAULT_HOLDER"))
                            {
                                // Shared flags and strings are cleared so the block starts with no
                                // holder or out section open.
                                state_default_holder = 1;
                                state_holder = 0;  // make sure none of these are 1
                                state_out = 0;
                                state_in_after_call = 0;
                                state_out_before_call = 0;

                                holderStr = "";
                                outStr = "";
                                outBeforeCallStr = "";
                                inAfterCallStr = "";
                            }
                            else if (state_import != 0) // add to import string
                            {
                                if (line.startsWith("END_IMPORT")) // end import section
                                {
                                    state_import = 0;
                                    // An IMPORT block with no END_IMPORT never reaches StyleMap.
                                    StyleMap.setImportText(importStr);
                                    importStr = "";
                                }
                                else
                                {
                                    // Add line to the import string
                                    importStr += convertComments(line);
                                }
                            }
                            else if (state_static != 0) // add to static string
                            {
                                if (line.startsWith("END_STATIC"))
                                {
                                    state_static = 0;
                                    // As with IMPORT, the text is handed over only when END_STATIC
                                    // arrives.
                                    StyleMap.setTransStaticText(transStaticStr);
                                    transStaticStr = "";
                                }
                                else
                                {
                                    // Add line to the static string
                                    transStaticStr += convertComments(line);
                                }
                            }
                            else if (state_define != 0)         // DEFINE, already read in the first pass
                            {
                                // Every line up to END_DEFINE is dropped here, USE lines included.
                                if (line.startsWith("END_DEFINE"))
                                    state_define = 0;
                            }
                            else
                            {
                                // A line not consumed by the mapping is also offered to DEFAULT_HOLDER
                                if (state_mapping != 0) // add to mapping
                                {
                                    // As in definitions, a line whose first token is exactly USE
                                    // adds the second token, if any, to this map's uses.
                                    StringTokenizer st1 = new StringTokenizer(line);

                                    if (st1.hasMoreElements() && st1.nextToken().equals("USE"))
                                    {
                                        // Mapping can use other defined items
                                        if (st1.hasMoreElements())
                                            styleMap.addUse(st1.nextToken());
                                        continue;
                                    }
                                    if (line.startsWith("END_MAPPING")) // end mapping section
                                    {
                                        state_mapping = 0;
                                        styleMaps.addElement(styleMap);
                                        continue;
                                    }
                                    // The longer "SOURCETYPE implements" form is tested first; the
                                    // boolean passed tells the map which form was used.
                                    if (line.startsWith("SOURCETYPE implements"))
                                    {
                                        styleMap.setSourceType(line.substring("SOURCETYPE implements ".length()), true);
                                        continue;
                                    }
                                    if (line.startsWith("SOURCETYPE"))
                                    {
                                        styleMap.setSourceType(line.substring("SOURCETYPE ".length()), false);
                                        continue;
                                    }
                                    if (line.startsWith("TARGETTYPE"))
                                    {
                                        styleMap.setTargetType(line.substring("TARGETTYPE ".length()));
                                        continue;
                                    }
                                    // TARGETSUFFIX is trimmed. SOURCETYPE, TARGETTYPE and
                                    // CONDITION values are not, and CONDITION keeps even the space
                                    // after the keyword.
                                    if (line.startsWith("TARGETSUFFIX"))
                                    {
                                        styleMap.setTargetSuffix(line.substring("TARGETSUFFIX".length()).trim());
                                        continue;
                                    }
                                    if (line.startsWith("CONDITION"))
                                    {
                                        styleMap.setCondition(line.substring("CONDITION".length()));
                                        continue;
                                    }
                                    if (line.startsWith("HOLDER"))
                                    {
                                        // HOLDER definition
                                        StringTokenizer st2 = new StringTokenizer(line);

                                        // HOLDER type
                                        if (st2.countTokens() == 2)
                                        {
                                            st2.nextToken();  // skip key word HOLDER
                                            styleMap.setHolderType(st2.nextToken()); // set holder type
                                        }

                                        // HOLDER cls TYPES fn
                                        if (st2.countTokens() == 4)
                                        {
                                            // Process holder definition
                                            state_holder = 1; // Don't ignore the holder
                                            st2.nextToken();  // skip key word HOLDER
                                            styleMap.setHolderType(st2.nextToken());   // set holder type
                                            st2.nextToken(); // skip keyword TYPES
                                            styleMap.setHolderFileName(st2.nextToken());

                                        } // end process holder definition
                                        continue;
                                    }
                                    // The *_ERROR keywords are tested before IN, OUT and RETURN,
                                    // which are prefixes of them. Likewise IN_AFTER_CALL,
                                    // INOUT_BEFORE_CALL and INTO_JDBC_TYPE come before IN, and
                                    // OUT_BEFORE_CALL and OUTOF_JDBC_TYPE come before OUT.
                                    if (line.startsWith("IN_ERROR"))
                                    {
                                        styleMap.setInError(line.substring("IN_ERROR ".length()));
                                        continue;
                                    }
                                    if (line.startsWith("OUT_ERROR"))
                                    {
                                        styleMap.setOutError(line.substring("OUT_ERROR ".length()));
                                        continue;
                                    }
                                    if (line.startsWith("RETURN_ERROR"))
                                    {
                                        styleMap.setReturnError(line.substring("RETURN_ERROR ".length()));
                                        continue;
                                    }
                                    if (line.startsWith("RETURN"))           // Return
                                    {
                                        // RETURN leaves returnStr as it is; that string was
                                        // emptied when the mapping began or at the last
                                        // END_RETURN.
                                        state_return = 1;
                                        continue;
                                    }
                                    if (line.startsWith("IN_AFTER_CALL")) // In_after_call
                                    {
                                        // Opening this section and the three below empties its
                                        // string, unlike IN, OUT and RETURN, whose strings are
                                        // emptied at MAPPING or at their END_ line.
                                        state_in_after_call = 1;
                                        inAfterCallStr = "";
                                        continue;
                                    }
                                    if (line.startsWith("OUT_BEFORE_CALL")) // Out_before_call
                                    {
                                        state_out_before_call = 1;
                                        outBeforeCallStr = "";
                                        continue;
                                    }
                                    if (line.startsWith("INOUT_BEFORE_CALL")) // Inout_before_call
                                    {
                                        state_inout_before_call = 1;
                                        inOutBeforeCallStr = "";
                                        continue;
                                    }
                                    if (line.startsWith("INTO_JDBC_TYPE")) // INTO_JDBC_TYPE
                                    {
                                        state_into_jdbc_type = 1;
                                        intoJdbcStr = "";
                                        continue;
                                    }
                                    if (line.startsWith("OUTOF_JDBC_TYPE")) // OUTOF_JDBC_TYPE
                                    {
                                        state_outof_jdbc_type = 1;
                                        outofJdbcStr = "";
                                        continue;
                                    }
                                    // Reached only by lines starting with IN that matched none of
                                    // the longer keywords above, such as a plain "IN" line.
                                    if (line.startsWith("IN"))         // IN
                                    {
                                        state_in=1;
                                        continue;
                                    }
                                    if (line.startsWith("OUT")) // Out
                                    {
                                        state_out = 1;
                                        continue;
                                    }
                                    if (line.startsWith("STATIC"))    // STATIC
                                    {
                                        state_mapping_static = 1;
                                        continue;
                                    }
                                    // For body lines, the first open section in this order takes
                                    // the line and stops. A holder opened by a four-token HOLDER
                                    // line comes first.
                                    if (state_holder != 0)
                                    {
                                        // Decide whether to end holder
                                        if (line.startsWith("END_HOLDER"))
                                        {
                                            state_holder = 0;
                                            // Holder text is set once, at END_HOLDER; a body line
                                            // "# note" is stored as "    // note" plus a newline.
                                            styleMap.setHolderText(holderStr);
                                            holderStr = "";
                                        }
                                        else
                                            holderStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_return != 0)
                                    {
                                        // Decide whether to end return
                                        if (line.startsWith("END_RETURN"))
                                        {
                                            state_return = 0;
                                            styleMap.setReturnText(returnStr);
                                            returnStr = "";
                                        }
                                        else
                                            returnStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_in != 0)                         // In
                                    {
                                        if (line.startsWith("END_IN"))
                                        {
                                            state_in = 0;
                                            styleMap.setInText(inStr);
                                            inStr = "";
                                        }
                                        else
                                            inStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_out != 0)                         // Out
                                    {
                                        if (line.startsWith("END_OUT"))
                                        {
                                            state_out = 0;
                                            styleMap.setOutText(outStr);
                                            outStr = "";
                                        }
                                        else
                                            outStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_mapping_static != 0) // mapping static section
                                    {
                                        if (line.startsWith("END_STATIC")) // end static section
                                        {
                                            state_mapping_static = 0;
                                            styleMap.setStaticText(mappingStaticStr);
                                            mappingStaticStr = "";
                                            continue;
                                        }
                                        // the line is still offered to the sections below
                                        mappingStaticStr += "    " + convertComments(line);
                                    }
                                    if (state_in_after_call != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_IN_AFTER_CALL"))
                                        {
                                            state_in_after_call = 0;
                                            styleMap.setInAfterCallText(inAfterCallStr);
                                            inAfterCallStr = "";
                                        }
                                        else
                                            inAfterCallStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_out_before_call != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_OUT_BEFORE_CALL"))
                                        {
                                            state_out_before_call = 0;
                                            styleMap.setOutBeforeCallText(outBeforeCallStr);
                                            outBeforeCallStr = "";
                                        }
                                        else
                                            outBeforeCallStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_inout_before_call != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_INOUT_BEFORE_CALL"))
                                        {
                                            state_inout_before_call = 0;
                                            styleMap.setInoutBeforeCallText(inOutBeforeCallStr);
                                            inOutBeforeCallStr = "";
                                        }
                                        else
                                            inOutBeforeCallStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_into_jdbc_type != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_INTO_JDBC_TYPE"))
                                        {
                                            state_into_jdbc_type = 0;
                                            // The JDBC conversion texts are stored as generic
                                            // properties under the StyleMap keys rather than
                                            // through dedicated setters.
                                            styleMap.setProp(StyleMap.INTO_JDBC_TYPE, intoJdbcStr);
                                            intoJdbcStr = "";
                                        }
                                        else
                                            intoJdbcStr += "    " + convertComments(line);
                                        continue;
                                    }
                                    if (state_outof_jdbc_type != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_OUTOF_JDBC_TYPE"))
                                        {
                                            state_outof_jdbc_type = 0;
                                            styleMap.setProp(StyleMap.OUTOF_JDBC_TYPE, outofJdbcStr);
                                            outofJdbcStr = "";
                                        }
                                        else
                                            outofJdbcStr += "    " + convertComments(line);
                                        continue;
                                    }
                                } // end add to mapping

                                // Lines a mapping did not consume arrive here. The keyword and
                                // section tests mirror the mapping ones but write to StyleMap's
                                // static default-holder settings.
                                if (state_default_holder != 0) // add to default holder
                                {
                                    if (line.startsWith("END_DEFAULT_HOLDER")) // end default holder
                                    {
                                        state_default_holder = 0;
                                        // Closing the block also closes a holder section left
                                        // open.
                                        state_holder = 0;
                                    }
                                    else if (line.startsWith("HOLDER"))
                                    {
                                        // HOLDER definition
                                        StringTokenizer st2 = new StringTokenizer(line);

                                        // Same two- or four-token HOLDER forms as in a mapping,
                                        // applied to the default holder.
                                        if (st2.countTokens() == 2)
                                        {
                                            st2.nextToken();  // skip key word HOLDER
                                            StyleMap.setDefaultHolderType(st2.nextToken()); // set holder type
                                        }

                                        // HOLDER cls TYPES fn
                                        if (st2.countTokens() == 4)
                                        {
                                            // Default holder definition
                                            state_holder = 1; // Don't ignore the holder
                                            st2.nextToken();  // skip key word HOLDER
                                            StyleMap.setDefaultHolderType(st2.nextToken());   // set holder type
                                            st2.nextToken(); // skip keyword TYPES
                                            StyleMap.setDefaultHolderFileName(st2.nextToken());

                                        } // end process default holder definition
                                    }
                                    else if (line.startsWith("OUT_BEFORE_CALL"))
                                    {
                                        // In this block, opening OUT_BEFORE_CALL or
                                        // INOUT_BEFORE_CALL empties its string; the texts go to
                                        // setDefaultHolderProp under the StyleMap keys at the
                                        // matching END_ line.
                                        state_out_before_call = 1;
                                        outBeforeCallStr = "";
                                    }
                                    else if (line.startsWith("INOUT_BEFORE_CALL"))
                                    {
                                        state_inout_before_call = 1;
                                        inOutBeforeCallStr = "";
                                    }
                                    else if (line.startsWith("OUT")) // Out
                                    {
                                        // Tested after OUT_BEFORE_CALL, which it is a prefix of;
                                        // INOUT_AFTER_CALL does not start with OUT, so testing it
                                        // afterwards is enough.
                                        state_out = 1;
                                        outStr = "";
                                    }
                                    else if (line.startsWith("INOUT_AFTER_CALL"))
                                    {
                                        state_inout_after_call = 1;
                                        inOutAfterCallStr = "";
                                    }
                                    else if (state_holder != 0)
                                    {
                                        // Decide whether to end holder
                                        if (line.startsWith("END_HOLDER"))
                                        {
                                            state_holder = 0;
                                            // The default holder text is gathered in holderStr,
                                            // the same string that mapping holders use.
                                            StyleMap.setDefaultHolderText(holderStr);
                                            holderStr = "";
                                        }
                                        else
                                            holderStr += "    " + convertComments(line);
                                    }
                                    else if (state_out_before_call != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_OUT_BEFORE_CALL"))
                                        {
                                            state_out_before_call = 0;
                                            StyleMap.setDefaultHolderProp(StyleMap.OUT_BEFORE_CALL, outBeforeCallStr);
                                        }
                                        else
                                            outBeforeCallStr += "    " + convertComments(line);
                                    }
                                    else if (state_inout_before_call != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_INOUT_BEFORE_CALL"))
                                        {
                                            state_inout_before_call = 0;
                                            StyleMap.setDefaultHolderProp(StyleMap.INOUT_BEFORE_CALL, inOutBeforeCallStr);
                                        }
                                        else
                                            inOutBeforeCallStr += "    " + convertComments(line);
                                    }
                                    else if (state_out != 0)                         // Out
                                    {
                                        if (line.startsWith("END_OUT"))
                                        {
                                            state_out = 0;
                                            StyleMap.setDefaultHolderProp(StyleMap.OUT, outStr);
                                            outStr = "";
                                        }
                                        else
                                            outStr += "    " + convertComments(line);
                                    }
                                    else if (state_inout_after_call != 0)
                                    {
                                        // Decide whether to end
                                        if (line.startsWith("END_INOUT_AFTER_CALL"))
                                        {
                                            state_inout_after_call = 0;
                                            StyleMap.setDefaultHolderProp(StyleMap.INOUT_AFTER_CALL, inOutAfterCallStr);
                                            inOutAfterCallStr = "";
                                        }
                                        else
                                            inOutAfterCallStr += "    " + convertComments(line);
                                    }
                                } // end add to default_holder
                            }

                        } // end transformation
                    } // enumerate definitions and options

                    // Options from all OPTIONS blocks are applied only after the whole style file,
                    // with its includes, has been read, so they take effect after its
                    // transformations are registered.
                    String[] args = new String[vec.size()];

                    for (int i2=0; i2<vec.size(); i2++)
                        args[i2] = (String) vec.elementAt(i2);

                    processOptions(args);
                }
                catch (IOException ioe)
                {
                    // As with -props, a read error reports the style name and skips the collected
                    // options. Definitions and transformations registered before the error remain
                    // registered.
                    m_amessages.handleException(ioe);
                    m_amessages.printError(m_messages.propRead(name));
                }
            }

            else if (tmp.startsWith("-dir="))
            {
                directory = argv[i].substring("-dir=".length());
            }
            else if (tmp.startsWith("-package="))
            {
                pakkage = argv[i].substring("-package=".length());
            }
            else if (tmp.startsWith("-errors="))
            {
                errfname = argv[i].substring("-errors=".length());
            }
            else if (tmp.startsWith("-case="))
            {
                setCase(argv[i].substring("-case=".length()));
            }
            else if (tmp.startsWith("-access="))
            {
                setAccess(argv[i].substring("-access=".length()));
            }
            else if (tmp.equals("-omit_schema_names") || tmp.equals("-omit-schema-names"))
            {
                omitSchemaNames = true;
            }
           else if (tmp.startsWith("-driver="))
            {
                driver = argv[i].substring("-driver=".length());
            }
            else if (tmp.startsWith("-methods="))
            {
                // Only the first comma splits the value. "all,overload" sets 4|0x10 = 0x14, while
                // "all,overload,unique" compares "overload,unique" as one word and sets only 4.
                String str = argv[i].substring("-methods=".length());
                String str1 = str, str2 = "";
                int end;

                if ((end = str.indexOf(",")) > -1)
                {
                    str1 = str.substring(0, end);
                    str2 = str.substring(end + 1);
                }

                // Each -methods option replaces earlier ones. Its flags can combine, so
                // "named,unique" gives 2|0x20 = 0x22.
                m_methods = 0;

                // All method signatures are generated
                if (str1.equalsIgnoreCase("all") || isTrue(str1)
                ||  str2.equalsIgnoreCase("all") || isTrue(str2)
                )  m_methods |= 4;

                // All methods are generated no matter what
                if (str1.equalsIgnoreCase("always") || str2.equalsIgnoreCase("always"))  m_methods |= 8;

                // Only named methods are generated
                if (str1.equalsIgnoreCase("named") || str1.equalsIgnoreCase("some")
                || str2.equalsIgnoreCase("named") || str2.equalsIgnoreCase("some"))  m_methods |= 2;

                // No methods are generated
                if (str1.equalsIgnoreCase("none") || isFalse(str1)
                ||  str2.equalsIgnoreCase("none")|| isFalse(str2)
                )  m_methods |= 1;

                // Overloaded signatures
                if (str1.equalsIgnoreCase("overload") || str2.equalsIgnoreCase("overload"))  m_methods |= 0x10;

                // Make signature distinct
                if (str1.equalsIgnoreCase("unique") || str2.equalsIgnoreCase("unique"))  m_methods |= 0x20;

                // A value that matched no keyword leaves m_methods at 0 after the error is
                // reported.
                if (m_methods == 0)
                    m_amessages.printError(m_messages.badMethods(str));
            }
            else if (tmp.startsWith("-url="))
            {
                url = argv[i].substring("-url=".length());
            }
            else if (tmp.startsWith("-mapping="))
            {
                String str = argv[i].substring("-mapping=".length());

                // -mapping sets the whole m_mapping word, whose fields the four options below set
                // one at a time: bits 0-1 hold number types (0 oracle, 1 jdbc, 2 objectjdbc, 3
                // bigdecimal), 4 lob types, 8 builtin types and 16 user types. So objectjdbc is 10
                // = 2|8 and jdbc is 9 = 1|8, and an unknown value leaves m_mapping unchanged.
                if (str.equalsIgnoreCase("objectjdbc"))
                    m_mapping = 10;
                else if (str.equalsIgnoreCase("oracle"))
                    m_mapping = 0;
                else if (str.equalsIgnoreCase("jdbc"))
                    m_mapping = 9;
                else if (str.equalsIgnoreCase("bigdecimal"))
                    m_mapping = 11;
                else
                    m_amessages.printError(m_messages.badMapping(str));
            }
            else if (tmp.startsWith("-numbertypes="))
            {
                String str = argv[i].substring("-numbertypes=".length());
                int mapping = 0;

                if (str.equalsIgnoreCase("objectjdbc"))
                    mapping = 2;
                else if (str.equalsIgnoreCase("oracle"))
                    mapping = 0;
                else if (str.equalsIgnoreCase("jdbc"))
                    mapping = 1;
                else if (str.equalsIgnoreCase("bigdecimal"))
                    mapping = 3;
                else
            {
                    m_amessages.printError(m_messages.badNumberTypes(str));
                    // An unknown value keeps the current number-type bits, so the assignment below
                    // changes nothing.
                    mapping = m_mapping & 3;
                }

                // Replaces only bits 0-1: with m_mapping at 10 (objectjdbc), -numbertypes=jdbc
                // gives (10 & ~3) | 1 = 9.
                m_mapping = (m_mapping & (~3)) | mapping;
            }
            else if (tmp.startsWith("-lobtypes="))
            {
                String str = argv[i].substring("-lobtypes=".length());
                int mapping = 0;

                if (str.equalsIgnoreCase("oracle"))
                    mapping = 0;
                else if (str.equalsIgnoreCase("jdbc"))
                    mapping = 4;
                else
                {
                    m_amessages.printError(m_messages.badLobTypes(str));
                    mapping = m_mapping & 4;
                }

                // Only bit 4 changes, so m_mapping 9 with -lobtypes=jdbc becomes 13.
                m_mapping = (m_mapping & (~4)) | mapping;
            }
            else if (tmp.startsWith("-builtintypes="))
            {
                String str = argv[i].substring("-builtintypes=".length());
                int mapping = 0;

                if (str.equalsIgnoreCase("oracle"))
                    mapping = 0;
                else if (str.equalsIgnoreCase("jdbc"))
                    mapping = 8;
                else
                {
                    m_amessages.printError(m_messages.badBuiltinTypes(str));
                    mapping = m_mapping & 8;
                }

                // Clears or sets bit 8 alone, so -builtintypes=oracle turns 9 into 1.
                m_mapping = (m_mapping & (~8)) | mapping;
            }
            else if (tmp.startsWith("-usertypes="))
            {
                String str = argv[i].substring("-usertypes=".length());
                int mapping = 0;

                if (str.equalsIgnoreCase("oracle"))
                    mapping = 0;
                else if (str.equalsIgnoreCase("jdbc"))
                    mapping = 16;
                else
                {
                    m_amessages.printError(m_messages.badUserTypes(str));
                    mapping = m_mapping & 0x10;
                }

                // Bit 16 (0x10) holds the user-type choice, where 0 means oracle.
                m_mapping = (m_mapping & (~0x10)) | mapping;
            }
            else if (tmp.startsWith("-defaulttypemap="))
            {
                // Replaces the whole list; a later -adddefaulttypemap= appends to it.
                m_defaulttypemap = argv[i].substring("-defaulttypemap=".length());
            }
            else if (tmp.startsWith("-adddefaulttypemap="))
            {
                String str = argv[i].substring("-adddefaulttypemap=".length());
  
                // Starts a list when m_defaulttypemap is empty and otherwise appends after a
                // comma. An empty list plus " a " gives "a", and then "b" gives "a,b".
                m_defaulttypemap =
                    m_defaulttypemap.equals("")
                    ? str.trim()
                    : (m_defaulttypemap + ',' + str.trim());
            }
            else if (tmp.startsWith("-typemap="))
            {
                m_typemap = argv[i].substring("-typemap=".length());
            }
            else if (tmp.startsWith("-addtypemap="))
            {
                String str = argv[i].substring("-addtypemap=".length());

                // Same joining as -adddefaulttypemap=, applied to the list that -typemap= sets.
                m_typemap =
                    m_typemap.equals("")
                    ? str.trim()
                    : (m_typemap + ',' + str.trim());
            }
            else if (tmp.startsWith("-typemaplog="))
            {
                // For example, "-typemaplog=map.log+" logs to map.log with appending on; without
                // the '+' appending is switched off.
                m_typemaplog = argv[i].substring("-typemaplog=".length()).trim();
                m_typemaplogAppend = false;

                // A trailing '+' appends to the type map log
                if (m_typemaplog.length() > 0 && m_typemaplog.charAt(m_typemaplog.length() - 1) == '+')
                {
                    m_typemaplog = m_typemaplog.substring(0, m_typemaplog.length() - 1);
                    m_typemaplogAppend = true;
                }
            }
            else if (tmp.startsWith("-plsqlfile="))
            {
                String str = argv[i].substring("-plsqlfile=".length());
                String str2 = null;
                int end = -1;

                // "w.sql" gives the dropper "w_drop.sql", and "w.sql,d.sql" names it explicitly.
                // With nothing after the comma the name is derived. "_drop" goes before the first
                // '.' of the file's name, so "d.x/a.b.sql" gives "d.x/a_drop.b.sql", and "w" gives
                // "w_drop".
                if ((end=str.indexOf(",")) > -1)
                {
                    if (end < str.length() - 1)
                        str2 = str.substring(end + 1);

                    str = str.substring(0, end);
                }

                if (str2 == null)
                {
                    // The search for '.' starts where the last path component begins, computed
                    // from File.getName, so dots in directory names are skipped.
                    if ((end=str.indexOf(".", str.length() - new File(str).getName().length())) > -1)
                        str2 = str.substring(0, end)+ "_drop"+ str.substring(end);
                    else
                        str2 = str + "_drop";
                }

                m_plsqlWrapperFile = str;
                m_plsqlDropperFile = str2;
            }
            else if (tmp.startsWith("-plsqlpackage="))
            {
                m_plsqlWrapperPackage = argv[i].substring("-plsqlpackage=".length());
            }
            else if (tmp.startsWith("-plsqlmap="))
            {
                String str = argv[i].substring("-plsqlmap=".length());
                int mode = 0;

                if (isTrue(str))
                    mode = PLSQL_MAP_ON;
                else if (isFalse(str))
                    mode = PLSQL_MAP_OFF;
                else if (str.equalsIgnoreCase("always"))
                    mode = PLSQL_MAP_ALWAYS;
                else
                    m_amessages.printError(m_messages.badOption(argv[i]));

                // An unrecognized value is reported and mode stays 0, which leaves m_typemapMode
                // as it was.
                if (mode != 0)
                    m_typemapMode = mode;
            }
            else if (tmp.startsWith("-genpattern="))
            {
                m_genPattern = argv[i].substring("-genpattern=".length());
            }
            else if (tmp.startsWith("-gensubclass="))
            {
                setGenerateSubclass(argv[i].substring("-gensubclass=".length()));
            }
            else if (tmp.startsWith("-serializable="))
            {
                setSerializable(argv[i].substring("-serializable=".length()));
            }
            else if (tmp.startsWith("-tostring="))
            {
                setToString(argv[i].substring("-tostring=".length()));
            }

            else if (tmp.startsWith("-transitive"))
            {
                // The value is cut after "-transitive=", so the bare "-transitive" is too short
                // and gets reported. Otherwise a false result from setTransitive marks the value
                // as bad.
                if (argv[i].length() < "-transitive=".length() || !setTransitive(argv[i].substring("-transitive=".length())))
                    m_amessages.printError(m_messages.badOption(argv[i]));
            }

            else if (tmp.equalsIgnoreCase("-force-sqlj-extension-for-testing"))
            {
                m_forceSqljExtensionForTesting = true;
            }

            else if (tmp.startsWith("-sqlstatement.class"))
            {
                // Tested before the general -sqlstatement. branch, which this argument would
                // otherwise fall into.
                m_sqlStatementsType = argv[i].substring("-sqlstatement.class=".length());
            }
            else if (tmp.startsWith("-sqlstatement.return"))
            {
                SqlStatementMethod.setReturn(argv[i].substring("-sqlstatement.return=".length()).trim());
            }
            else if (tmp.startsWith("-sqlstatement."))
            {
                // Following arguments not starting with '-' are joined with single spaces, so
                // "-sqlstatement.m=select", "x", "from", "t" give "m=select x from t".
                String instr = argv[i].substring("-sqlstatement.".length());

                // Append following arguments to the existing string.
                while (i < argv.length - 1 && !argv[i + 1].startsWith("-"))
                    instr += " " + argv[++i];

                // Add the string
                if (m_sqlStatementStrings == null)
                    m_sqlStatementStrings = new Vector();

                // Each such argument adds one string, kept in argument order.
                m_sqlStatementStrings.addElement(instr);
            }
            else if (tmp.startsWith("-outarguments="))
            {
                String str = argv[i].substring("-outarguments=".length());

                // Any other value is ignored without a message, leaving m_outArguments unchanged.
                if ("array".equalsIgnoreCase(str))
                    m_outArguments = "array";

                if ("holder".equalsIgnoreCase(str))
                    m_outArguments = "holder";

                if ("return".equalsIgnoreCase(str))
                    m_outArguments = "return";
            }

            else if (tmp.startsWith("-proxyclasses="))
            {
                // appendValue lets repeated options build a comma list and lets an empty value
                // clear it.
                m_proxyClasses = appendValue("-proxyclasses=", argv[i], m_proxyClasses);
            }
            else if (tmp.startsWith("-proxyclasses@server="))
            {
                // Tested separately: "-proxyclasses@server=" does not start with "-proxyclasses=",
                // because '@' is not '='.
                m_proxyClassesAtServer = appendValue("-proxyclasses@server=", argv[i], m_proxyClassesAtServer);
            }
            else if (tmp.startsWith("-proxyopts="))
            {
                m_proxyOptions = appendValue("-proxyopts=", argv[i], m_proxyOptions);
            }
            else if (tmp.startsWith("-proxyloadlog="))
            {
                m_proxyLoadLog = argv[i].substring("-proxyloadlog=".length());
            }
            else if (tmp.startsWith("-java="))
            {
                m_javaClasses = appendValue("-java=", argv[i], m_javaClasses);
            }
            else if (tmp.startsWith("-wsdl="))
            {
                // -wsdl= and -proxywsdl= add to the same list.
                m_wsdl = appendValue("-wsdl=", argv[i], m_wsdl);
            }
            else if (tmp.startsWith("-proxywsdl="))
            {
                m_wsdl = appendValue("-proxywsdl=", argv[i], m_wsdl);
            }
            else if (tmp.startsWith("-httpproxy="))
            {
                m_httpproxy = argv[i].substring("-httpproxy=".length());
            }
            else if (tmp.equals("-load") || tmp.equals("-loadfiles"))
            {
                m_loadFiles = true;
            }
            else if (tmp.startsWith("-endpoint="))
            {
                m_endpoint = argv[i].substring("-endpoint=".length());
            }
            else if (tmp.startsWith("-plsqlgrant="))
            {
                String str = argv[i].substring("-plsqlgrant=".length());
                String str2 = null;
                int end = -1;

                if ((end=str.indexOf(",")) > -1)
                {
                    if (end < str.length() - 1)
                        str2 = str.substring(end + 1);

                    str = str.substring(0, end);
                }

                if (str2 == null)
                {
                    // Derives the revoke script name the way -plsqlfile derives the dropper:
                    // "g.sql" gives "g_revoke.sql", "g.sql,r.sql" names "r.sql", and "g" gives
                    // "g_revoke".
                    if ((end=str.indexOf(".", str.length() - new File(str).getName().length())) > -1)
                        str2 = str.substring(0, end)+ "_revoke"+ str.substring(end);
                    else
                        str2 = str + "_revoke";
                }

                m_plsqlGrantFile = str;
                m_plsqlRevokeFile = str2;
            }
            
            else if (tmp.startsWith("-debug-codecover"))
            {
                // Overrides the value taken from the system property when the class was loaded.
                DEBUG_CODECOVER = true;
            }

            else if (tmp.startsWith("-debug-internal"))
            {
                DEBUG = true;
            }

            else if (tmp.startsWith("-stmtcache="))
            {
                // Integer.parseInt throws NumberFormatException for a non-numeric value; nothing
                // here catches it, so it propagates out of processOptions.
                m_stmtCacheSize = Integer.parseInt(argv[i].substring("-stmtcache=".length()).trim());
            }

            else if (tmp.startsWith("-desqlj"))
            {
                m_desqlj = true;
            }

            else if (tmp.startsWith("-compile="))
            {
                String str = argv[i].substring("-compile=".length());

                // Any other value leaves m_compile unchanged without a message.
                if ("true".equalsIgnoreCase(str))
                    m_compile = COMPILE_TRUE;
                else if ("false".equalsIgnoreCase(str))
                    m_compile = COMPILE_FALSE;
                else if ("notranslate".equalsIgnoreCase(str))
                    m_compile = NOTRANSLATE;
            }

            // -d=dir or -d dir is passed on to sqlj
            else if (tmp.startsWith("-d="))
            {
                if (m_sqljArgs == null)
                    m_sqljArgs = new Vector();

                // -d=dir is forwarded exactly as written.
                m_sqljArgs.addElement(argv[i]);
            }

            else if (tmp.startsWith("-d"))
            {
                // Reached by any remaining argument starting with -d, since -dir=, -driver=,
                // -debug-*, -desqlj and -defaulttypemap= are tested earlier. The branch expects
                // and consumes a following argument.
                if (m_sqljArgs == null)
                    m_sqljArgs = new Vector();

                // The left operand is evaluated first, so argv[i++] is the option and argv[i] the
                // next argument: "-d", "out" become "-d=out", and the loop's own i++ then moves
                // past both.
                m_sqljArgs.addElement(argv[i++] + "=" + argv[i]);
            }

            // -classpath=path or -classpath path is passed on to sqlj
            else if (tmp.startsWith("-classpath="))
            {
                if (m_sqljArgs == null)
                    m_sqljArgs = new Vector();

                m_sqljArgs.addElement(argv[i]);
            }

            else if (tmp.startsWith("-classpath"))
            {
                if (m_sqljArgs == null)
                    m_sqljArgs = new Vector();

                // Same consumption as -d but joined with a space, so "-classpath", "lib" become
                // "-classpath lib".
                m_sqljArgs.addElement(argv[i++] + " " + argv[i]);
            }

            else if (tmp.startsWith("-sqlj"))
            {
                // everything afterwards belongs to sqlj
                i++;

                if (m_sqljArgs == null)
                    m_sqljArgs = new Vector();

                // Every argument after -sqlj is forwarded verbatim and none is parsed as a
                // JPublisher option; the for loop then ends because i equals argv.length.
                while (i < argv.length)
                    m_sqljArgs.addElement(argv[i++]);

            }

            // source files are passed on to sqlj
            else if (tmp.endsWith(".java") || tmp.endsWith(".sqlj"))
            {
                // Matched on the lowercased copy, so "A.JAVA" counts, but the original spelling is
                // forwarded.
                if (m_sqljArgs == null)
                    m_sqljArgs = new Vector();

                m_sqljArgs.addElement(argv[i]);
            }

            // flag all other options as bad
            else
            {
                // Each unrecognized argument prints the whole usage text again before its error
                // and sets m_badOption, which isFatal and isIntypeFatal test; parsing continues
                // with the next argument.
                explain();
                m_amessages.printError(m_messages.badOption(argv[i]));
                
                m_badOption = true;
            }
        } // for
    }

    // Parse access
    void setAccess(String str)
    {
        // Each non-empty value ends in a space, and package access is the empty string, which
        // means no modifier. baseProtected differs from protected only by a second trailing space,
        // and an unknown value is reported with m_access unchanged.
        if (str.equalsIgnoreCase("public"))
            m_access = "public ";
        else if(str.equalsIgnoreCase("protected"))
            m_access = "protected ";
        else if (str.equalsIgnoreCase("package"))
            m_access = "";
        else if (str.equalsIgnoreCase("baseProtected"))
            m_access = "protected  ";
        else
            m_amessages.printError(m_messages.badAccess(str));
    }

    // Parse case
    void setCase(String str)
    {
        // Spellings compare case-insensitively; an unknown value is reported and m_case keeps its
        // previous value.
        if (str.equalsIgnoreCase("same"))
            m_case = CASE_SAME;
        else if (str.equalsIgnoreCase("upper"))
            m_case = CASE_UPPER;
        else if (str.equalsIgnoreCase("lower"))
            m_case = CASE_LOWER;
        else if (str.equalsIgnoreCase("mixed"))
            m_case = CASE_MIXED;
        else
            m_amessages.printError(m_messages.badCase(str));
    }

    // Parse compatible option
    void setCompatibility(String compatibility)
    {
        // Both accepted spellings of ORAData and CustomDatum map to one canonical value, so
        // "oracle.sql.ORADATA" becomes "ORAData".
        if (compatibility.equalsIgnoreCase("both"))
            m_compatibility = "both";

        else if (compatibility.equalsIgnoreCase("both8i"))
            m_compatibility = "both8i";

        else if (compatibility.equalsIgnoreCase("oradata") || compatibility.equalsIgnoreCase("oracle.sql.oradata"))
            m_compatibility = "ORAData";

        else if (compatibility.equalsIgnoreCase("customdatum") || compatibility.equalsIgnoreCase("oracle.sql.customdatum"))
            m_compatibility = "CustomDatum";

        else if (compatibility.equalsIgnoreCase("8i"))
            m_compatibility = "8i";

        else if (compatibility.equalsIgnoreCase("9i"))
            m_compatibility = "9i";

        else
            m_amessages.printError(m_messages.badCompatibility(compatibility));
    }

    // Change java type generated for a context
    void setContext(String context)
    {
        // isTrue values also select the generated "_Ctx" context, and isFalse values the default
        // one; m_context is true only in the generated case.
        if (context.equalsIgnoreCase("generated") || context.equalsIgnoreCase("_Ctx") || isTrue(context))
        {
            // Use generated context type
            m_context = true;
            m_context_class = "_Ctx";
        }
        else if (context.equalsIgnoreCase("DefaultContext") || context.equalsIgnoreCase("sqlj.runtime.ref.DefaultContext") || isFalse(context))
        {
            // Use default context type
            m_context = false;
            m_context_class = "DefaultContext";
        }
        else
        {
            try
            {
                // Any other value must name a loadable class. If Class.forName fails, or the
                // ConnectionContext class itself cannot be loaded, control ends in the catch
                // below.
                Class klass = Class.forName(context);

                // The named class is accepted only if it is not an interface and is assignable to
                // sqlj.runtime.ConnectionContext. That class is loaded once through class$ and
                // cached in the static field.
                if (!klass.isInterface() && ((class$sqlj$runtime$ConnectionContext == null) ? (class$sqlj$runtime$ConnectionContext = class$("sqlj.runtime.ConnectionContext")) : class$sqlj$runtime$ConnectionContext).isAssignableFrom(klass))
                {
                    // Use the given context class, with nested class names in dotted form
                    for (int i=context.indexOf("$"); i>=0; i=context.indexOf("$"))
                        context = context.substring(0, i) + '.' + context.substring(i + 1);

                    // After the loop every '$' has become '.', so "pkg.Outer$Ctx" is stored as
                    // "pkg.Outer.Ctx".
                    m_context = false;
                    m_context_class = context;
                }
                else
                    m_amessages.printError(m_messages.badContext(context));
            }
            catch (Throwable e)
            {
                m_amessages.printError(m_messages.badContext(context));
            }
        }
    }

    // Load a class by name, failing with NoClassDefFoundError
    static Class class$(String className)
    {
        try
        {
            // The checked ClassNotFoundException is turned into NoClassDefFoundError, an Error,
            // which setContext catches as a Throwable.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Parse subclass option
    void setGenerateSubclass(String str)
    {
        // isTrue and isFalse are checked first; values outside those spellings, force and
        // call-super are reported and leave the setting unchanged.
        if (isTrue(str))
            m_generateSubclass = GENERATE_SUBCLASS_ON;
        else if (isFalse(str))
            m_generateSubclass = GENERATE_SUBCLASS_OFF;
        else if (str.equalsIgnoreCase("force"))
            m_generateSubclass = GENERATE_SUBCLASS_FORCE;
        else if (str.equalsIgnoreCase("call-super"))
            m_generateSubclass = GENERATE_SUBCLASS_CALL_SUPER;
        else
            m_amessages.printError(m_messages.badGenerateSubclass(str));
    }

    // Parse serializable option
    void setSerializable(String str)
    {
        // The error message rebuilds the option text from the value, such as
        // "-serializable=maybe"; setToString below follows the same rules.
        if (isTrue(str))
            m_serializable = true;
        else if (isFalse(str))
            m_serializable = false;
        else
            m_amessages.printError(m_messages.badOption("-serializable=" + str));
    }

    // Parse tostring option
    void setToString(String str)
    {
        if (isTrue(str))
            m_toString = true;
        else if (isFalse(str))
            m_toString = false;
        else
            m_amessages.printError(m_messages.badOption("-tostring=" + str));
    }

    // Convert SQL statement declaration
    public String typeifySqlStatement(String arg)
    {
        String outstr = null;

        // Splits at the first '=', so the statement text after it may itself contain '='.
        int findEQ = arg.indexOf( "=" );

        if (findEQ != -1)
        {
            // "m=select 1 from t" becomes SQLSTATEMENTS_METHOD "select 1 from t" AS m with a
            // trailing space. Text already wrapped in double quotes is not quoted again.
            outstr =
                "SQLSTATEMENTS_METHOD "
                + (isQuoted(arg.substring(findEQ + 1)) ? "" : "\"")
                + arg.substring(findEQ + 1)
                + (isQuoted(arg.substring(findEQ + 1)) ? "" : "\"")
                + " AS "+arg.substring( 0,findEQ )+" ";
        }
        // Null when the argument has no '='.
        return( outstr );
    }
    
    // typeifyTypes
    public String typeifyTypes(String astr,String what)
    {
        if( DEBUG() ) System.out.println( "typeifyTypes(\""+astr+"\","+what+")" );

        // For SQLSTATEMENTS_TYPE, a second ':' keeps the first AS instead of turning it into
        // GENERATE.
        boolean isSqlStatementsType = what.equals( "SQLSTATEMENTS_TYPE" );

        int sz = astr==null ? 0 : astr.length();

        // Null or empty input gives an empty string, not the bare keyword.
        if (sz == 0) return("");

        // Sized at four times the input plus two; the StringBuffer grows if the rewriting needs
        // more.
        StringBuffer sb = new StringBuffer( 4*sz+2 );
        boolean in_string = false;
        int firstAsPos = 0; // position of the first AS of the current entry
        int parens = 0;  // parenthesis nesting depth
        int cnt;
        char ch;

        // The output starts with the keyword, such as "SQL ". Each top-level comma adds " SQL "
        // before the next entry, so "A,B" gives "SQL A SQL B", while a trailing comma adds
        // nothing.
        sb.append( what+" " );

        for (cnt=0; cnt<sz; cnt++)
        {
            ch=astr.charAt(cnt);

            if ((ch==':') && (in_string==false))
            {
                sb.append( " AS " );

                // first ':' of an entry - remember where its AS starts
                if (firstAsPos <= 0)
                {
                    // Points at the 'A' of the " AS " just appended: for "A:B" the buffer is "SQL
                    // A AS ", length 9, so firstAsPos is 6. The keyword prefix comes first, so the
                    // position is above 0 after this.
                    firstAsPos = sb.length()-3;
                }
                // later ':' - the first AS becomes GENERATE (or stays AS for SQL statements)
                else
                {
                    if( !isSqlStatementsType )
                    {
                        // Rewrites the first AS in place, so "A:B:C" gives "SQL A GENERATE B AS
                        // C".
                        sb.setCharAt( firstAsPos++,'G' );
                        sb.setCharAt( firstAsPos++,'E' );
                        sb.insert(firstAsPos,"NERATE");
                    }
                    else
                    {
                        sb.setCharAt( firstAsPos++,'A' );
                        sb.setCharAt( firstAsPos++,'S' );
                    }
                }
            }
            // '#' becomes ' IMPLEMENTS '
            else if ((ch=='#') && (in_string==false))
            {
                // '#' becomes " IMPLEMENTS " unless it is the last character, in which case it is
                // dropped; "T#I" gives "SQL T IMPLEMENTS I".
                if (cnt+1 < sz) sb.append(" IMPLEMENTS ");
            }
            else if ((ch==',') && (in_string==false) && (parens==0))
            {
                // ',' outside parentheses - start a new entry
                firstAsPos = 0;

                // append an entry to the list of SQL clauses
                if (cnt+1 < sz) sb.append(" SQL ");
            }
            else
            {
                // Every other character is copied; parentheses and double quotes also update the
                // counters. Commas inside "(...)" and any ':', '#' or ',' inside quotes are
                // therefore copied literally, so "A(x,y)" stays one entry.
                sb.append(ch);

                if (ch=='(') parens++;
                if (ch==')') parens--;
                if (ch=='"') in_string = !in_string;
            }
        } // for

        return( sb.toString() );

    }

    // Convert comments
    private String convertComments(String str)
    {
        // "# note" becomes "// note" plus a newline, and a lone "#" becomes "//". Only a '#' at
        // the very start of the string counts.
        if (str.startsWith("#"))
        {
            // '#' comment becomes a Java line comment
            return "//" + (str.length() > 1 ? str.substring(1) : "") + "\n";
        }
        else
        {
            // Other lines are kept as they are
            return str + "\n";
        }
    }

    // Stack of readers for style files and the files they include
    private class LNRStack
    {
        /**
         * Readers in push order; the last element is the file currently being read.
         */
        private Vector readers; // of LineNumberReaders

        LNRStack()
        {
            readers = new Vector();
        }

        private LineNumberReader getLineNumberReader(String key)
        {
            LineNumberReader reader = null;

            try
            {
                // Tried first: the key as a resource under oracle/jpub/mesg, so key "mystyle"
                // gives "oracle/jpub/mesg/mystyle.properties".
                String name1 = "oracle/jpub/mesg/" + key + ".properties";
                String name2;

                InputStream in = null;

                final ClassLoader loader = this.getClass().getClassLoader();

                if (loader != null)
                    in = loader.getResourceAsStream(name1);
                else
                    in = ClassLoader.getSystemResourceAsStream(name1);

                // For the second name, a key containing '/' is used as a path as it is; otherwise
                // dots become slashes, so "a.b" becomes "a/b.properties". It is tried as a
                // resource, then as a file relative to the working directory.
                if (key.indexOf("/") > -1)
                    name2 = key + ".properties";
                else
                    name2 = key.replace('.', '/') + ".properties";

                if (in == null)
                {
                    if (loader != null)
                        in = loader.getResourceAsStream(name2);
                    else
                        in = ClassLoader.getSystemResourceAsStream(name2);
                }

                if (in == null)
                {
                    // fall back to a file
                    File file = new File(name2);
                    reader = new LineNumberReader(new InputStreamReader(new FileInputStream(file)));
                }
                else
                {
                    reader = new LineNumberReader(new InputStreamReader(in));
                }
            }

            catch (Exception e)
            {
                // Any failure, such as a missing file, yields null, which push turns into a
                // silently skipped file; the stack trace prints only under the debug switch.
                if (JavaOptions.DEBUG())
                    e.printStackTrace();
            }

            return reader;
        }

        private LineNumberReader peek()
        {
            if (readers.size() < 1)
                return null;

            return (LineNumberReader)readers.elementAt(readers.size() - 1);
        }

        /**
         * Used when the top reader is exhausted, so reading continues in the file that included
         * it.
         */
        private LineNumberReader pop()
        {
            if (readers.size() < 1)
                return null;

            if (JavaOptions.DEBUG())
                System.out.println("[JavaOptions] pop the next style file");

            LineNumberReader reader = (LineNumberReader)readers.elementAt(readers.size() - 1);
            readers.removeElementAt(readers.size() - 1);
            return reader;
        }

        void push(String key, Hashtable visited)
        {
            if (key == null)
                return;

            // A key already visited in this pass is skipped, which also stops an INCLUDE cycle.
            // Keys compare as written, so "a.b" and "a/b" count as different.
            if (visited.get(key) != null)
            {
                if (JavaOptions.DEBUG())
                    System.out.println("[JavaOptions] -style=" + key + " skipped");

                return;
            }

            if (JavaOptions.DEBUG())
                System.out.println("[JavaOptions] -style=" + key + " added" + visited);

            // The key is marked before the reader is opened, so a name that cannot be opened is
            // not retried in this pass.
            visited.put(key, key);
            LineNumberReader reader = getLineNumberReader(key);

            if (reader!= null)
                readers.addElement(reader);
        }

        String readLine() throws IOException
        {
            if (peek() == null)
                return null;

            // Reads from the most recently pushed file. When it is exhausted it is popped and
            // reading goes on in the one below, recursing once per exhausted file; null means
            // every file is done.
            String line = peek().readLine();

            if (line != null)
                return line;

            if (JavaOptions.DEBUG())
                System.out.println("[JavaOptions] move to the next style file");

            pop();

            if (peek() == null)
                return null;

            return readLine();
        }
    }
}
