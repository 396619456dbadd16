/*
 * Runs one JPub generation from command-line arguments. It resets shared static state, parses
 * options, opens a database connection when the request needs one, and builds a JavaPublisher from
 * the options. The publisher is fed the input file and the type, SQL and statement lists through
 * IntypeParser, and the run then generates proxy classes, publishes the collected types, or both.
 * The connection is kept in a static field and closed before the optional SQLJ pass, which
 * translates the user's and the generated .java and .sqlj files. The returned array names the
 * generated files, with each .sqlj name reported as its .java result.
 */
package oracle.jpub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.StringReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jpub.genproxy.GenProxy;
import oracle.jpub.genproxy.PlsqlProxy;
import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.publish.IntypeParser;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.JavaPublisher;
import oracle.jpub.publish.MethodModeFilter;
import oracle.jpub.publish.MethodTypeFilter;
import oracle.jpub.publish.ParseException;
import oracle.jpub.publish.Publisher;
import oracle.jpub.publish.SqljMethodWriter;
import oracle.jpub.sqlrefl.JavaName;
import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlStatementType;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.SqlTypeWithFields;
import oracle.jpub.sqlrefl.SqlTypeWithMethods;

import sqlj.tools.Sqlj;
import sqlj.util.io.UCode_CharStream;

public class Doit {

  /**
   * Shared by doConnect and main; it is set to null at the start of each run and closed in main's
   * outer finally.
   */
  private static Konnection conn = null;
  // The translator's status of the last run with -desqlj; the command line ends with it.
  private static int sqljStatus = 0;

  /**
   * Returns null without connecting when no user is given, reporting noUser only if a connection
   * is required, or when none is required. Otherwise it appends the database option to the URL and
   * opens a Konnection. Because conn is reset to null at the start of main, a constructor failure
   * leaves it null and produces the cantConnect error.
   */
  private static Konnection doConnect(boolean required,
                                      JavaOptions p,
                                      Messages messages)
  {
    String user = p.getUser();
    if (user.length() <= 0) {
      if (required)
        messages.printError(messages.noUser());
      return null;
    }
    if (required == false)
      return null;

    String driver      = p.getDriver();
    String url         = p.getUrl();
    String pass        = p.getPassword();
    String database    = p.getDatabase();

    // The database text is concatenated straight onto the URL with no separator, so the URL option
    // has to end exactly where the database part is meant to start.
    if (database.length() > 0)
      url += database;

    if (JavaOptions.DEBUG())
      System.out.println("Connecting: " +user+ "/" + "****" + " - url: "+ url +
                   " - driver: " + driver);

    try {
      conn = new Konnection(url,
                            user,
                            pass,
                            driver);
      if (JavaOptions.DEBUG())
        System.out.println("Successfully got a connection!");
    }  catch (Exception e) {
        messages.handleException(e);
    }
    if (conn == null)
      messages.printError(messages.cantConnect(user));
    return conn;
  }

  /**
   * Resets the static state of JPub so that it can be run again
   * in the same class loader.
   */

  public static void initStaticVariables() {
    // The connection is only dropped here, not closed; main closes it in its own finally block.
    conn = null;
    sqljStatus = 0;
    Konnection.resetRegisteredDrivers();
    
    SqlName.initStaticVariables();
    JavaName.setDefaultPackage(null);
    JavaOptions.initStaticVariables();
    Publisher.initStaticVariables();
    JavaPublisher.initStaticVariables();
    SqlType.sqlTypeInit();
    SqlTypeWithFields.sqlTypeInit();    
    SqlTypeWithMethods.sqlTypeInit();

    // Static variables of the proxy generator persist between runs.
    // Reset them only if the web service compile tool is loadable.
    try {
      // Class.forName throws when the compile tool is not on the class path. Catching Throwable
      // also skips the reset, without any report, when loading the proxy classes fails with a
      // linkage error.
      Class.forName("com.sun.xml.rpc.tools.wscompile.CompileTool");
      GenProxy.initStaticVariables();
      PlsqlProxy.initStaticVariables();
    }
    catch(Throwable t)
    {}

    SqlStatementType.initStaticVariables();
    SqljMethodWriter.initStaticVariables();
  }
  
  /**
   * Entry point from the command line; messages go to the default handler and the generated file
   * list is discarded. The run ends with the translator's status when it is not 0.
   */
  public static void main(String args[]) {
    main(args, (AbstractMessages) null);
    if (sqljStatus != 0)
      System.exit(sqljStatus);
  }
  
  /**
   * Runs the whole pipeline and returns the names of the generated files, never null. Option or
   * publisher-construction failures return an empty array, and other failures are reported through
   * the messages handler. A null am selects the default JPubMessages.
   */
  public static String [] main(String args[], AbstractMessages am) {
      
    initStaticVariables(); 
    String[] newArgs = null;
    Messages m = null;
    try {
      // Parse the command line arguments; stop if they are bad
      Options p = null;
      if (am == null)
        m = new JPubMessages();
      else
        m = new JPubMessages(am);
      Messages.setMessages(m);
      
      try {
        // A constructor exception is reported and leaves p null, and the check below then ends the
        // run with an empty array; a fatal option error does the same.
        p = new JavaOptions(args, am);
      }
      catch (Exception e) {
        m.handleException(e);
      }
      
      if ((p == null) || 
          ((p != null) && (p!= null) && (p.isFatal()))) {
        return (new String[0]);
      }
      
      // Check if connection is required
      boolean connectionRequired = 
        // Connection is not required unless one of the following
        // conditions is met:
        (((p.getTypes() != null) && (p.getTypes().length() > 0)) ||
            ((p.getSql() != null) && (p.getSql().length() > 0)) ||
            ((p.getSqlStatements() != null)&&(p.getSqlStatements().length()>0)) ||
            (p.getInputfile() != null) ||
            (p.getProxyClassesAtServer() != null) ||
            (p.getJavaClasses() != null) ||
            ((p.getUser() != null) && (p.getUser().length() > 0) && 
                (p.getPassword() != null) && (p.getPassword().length() > 0))
                ||
                ((Options.sqljArgs() == null) || (Options.sqljArgs().size() == 0)) && 
                ((p.getProxyClasses() == null) || (p.getProxyClasses().length() == 0)) &&
                    ((p.getWSDL() == null) || (p.getWSDL().length() == 0)));
      
      
      // In connectionRequired, && binds tighter than ||, so its last three conditions form one
      // alternative. When no SQLJ arguments, no proxy classes and no WSDL are given, a connection
      // is needed so that everything can be published. For example, a WSDL-only run with no user,
      // types, input file, server proxy classes or Java classes needs no connection.
      if (JavaOptions.DEBUG())
        System.out.println("connectionRequired = " + connectionRequired +
            " '"+p.getTypes()+"'  '" + p.getSql() + 
            "'   '" + p.getSqlStatements()+"'");
      
      
      // Test the connection
      conn = doConnect(connectionRequired, (JavaOptions) p, m);

      try {
        // Report mappings that are not supported without JDBC 2
        if ((conn != null) && (!conn.supportsJdbc2())) {
          // Checked only when the connected driver lacks JDBC 2 support. Each tested bit of the
          // mapping option is reported with its own error, but the run continues.
          int mapping = p.getMapping();

          // for no sqldata
          if ((mapping & 16) == 16) {
            m.printError(m.noSQLData());
          }

          // for no lobs
          if ((mapping & 4) == 4) {
            m.printError(m.noLobTypes());
          }
        }

	    String encoding = p.getEncoding();
	    JavaPublisher jp = null;
	
	    // Without a connection no publisher is built. Intype parsing, method filters and
	    // publishing are then skipped, and only proxy generation can produce files.
	    if (conn != null)
	    {
	      try 
	      {
	        p.getCompatVersion();
	          
	        jp=new JavaPublisher(p.getTransitive(), p.getCase(),
	            p.getMapping(), p.getMethods(),
	            3, p.getDir(),
	            p.getOmitSchemaNames(),
	            p.getPackage()==null ? "" : p.getPackage(),
	                    encoding,
	                    p.getCompatibility(),
	                    p.getJavaAccess(),
	                    p.getJavaUserAccess(),
	                    p.getContext(),
	                    p.getContextClass(),
	                    p.getCompatVersion(),
	                    p.fSEFT(),
	                    p.getTypeMap(),
	                    p.getPLSQLWrapperFile(),
	                    p.getPLSQLWrapperPackage(),
	                    p.getPLSQLDropperFile(),
	                    p.getTypeMapMode(),
	                    p.getGenerateSubclass(),
	                    p.getSerializable(),
	                    p.getToString(),
	                    p.getGenPattern(),
                            p.getOutArguments(),
                            p.getTypeMapLog(),
                            p.appendTypeMapLog(),
                            am
	        );
	      }  catch (Exception e) {
	      
	        m.handleException(e);
	      
	        // A publisher construction failure ends the run with an empty array, and the outer
	        // finally still closes the connection.
	        return(new String [0]);
	      }
	    }
	
	    String inputfile = p.getInputfile();
	
	    // The three parts are joined by single spaces, so when all three are empty the string is
	    // exactly two characters. That is why the checks below compare its length with 2.
	    String types = p.getTypes()+" "+p.getSql()+" "+p.getSqlStatements();
	
	    boolean exceptionOccurred = false;
	        
	    if (JavaOptions.DEBUG())
	    { 
	      System.out.println("[Doit] publisher<"+jp+">,inputFile<" +
	          inputfile+">, types:<"+types+">, proxyClass<" +
	          p.getProxyClasses()+">, proxyClassAt<" +
	          p.getProxyClassesAtServer()+">, javaClass<" +
	          p.getJavaClasses()+">, getWSDL<" +
	          p.getWSDL()+">");
	    }
	
	    // Right here, we create & parse the intype and sql statements.
	    if (jp != null)
	    {
	      // With no input file, no names and no proxy, Java class or WSDL request, every type and
	      // package the publisher can reach is added.
	      if  (((inputfile == null) && (types.length() <= 2)) && 
	          ((p.getProxyClasses() == null) &&
	           (p.getProxyClassesAtServer() == null) && 
	           (p.getJavaClasses() == null)) && (p.getWSDL() == null))
	      {
	        jp.addAllTypes();
	        jp.addAllPackages();
	      }
	      else {
	        try 
	        {
	          if (inputfile != null)
	          {
	            // The input file is read as bytes through LFInputStream in the chosen encoding,
	            // while the name list below comes from a StringReader. Both parsers add what they
	            // find to the same publisher, the file first.
	            IntypeParser ip = new IntypeParser(new UCode_CharStream(
	                new LFInputStream(
	                    new FileInputStream(inputfile)
	                ), encoding, 
	                new JpubErrorLog(am)
	            ));
	            ip.initParser(inputfile, am);
	            ip.CompilationUnit(jp);
	          } 
	          if (types.length() > 2)
	          {
	            IntypeParser ip = new IntypeParser(
	                new UCode_CharStream(
	                    new StringReader(types), new JpubErrorLog(am)
	                ));
	            ip.initParser(inputfile, am);
	            ip.CompilationUnit(jp);
	          }
	        } 
	        catch (FileNotFoundException e) {
	        	  
	          m.printError(m.inputfileNotFound(inputfile));
	            
	          // exceptionOccurred stops all generation below; an exception caught by the generic
	          // handler is reported but does not set it.
	          exceptionOccurred = true;
	        } 
	        catch (ParseException e) {
	        	  
	          m.printError(inputfile + ": " +e.getMessage());
	            
	          exceptionOccurred = true;
	        } 
	        catch (Exception e) 	{
	          m.handleException(e);
	        }
	      }
	        
	      // parseFilter returns names, include flags, modes and the all-or-none flag, or null. The
	      // mode filter uses every element except the modes, and the type filter uses all four.
	      Vector methodFilters = 
	        parseFilter(p.getFilterModes());
	        
	      if ((methodFilters != null) && (methodFilters.elementAt(0) != null)) {
	          
	        Publisher.addMethodFilter
	        (new MethodModeFilter
	            ((String[])methodFilters.elementAt(0), // names
	                (boolean[])methodFilters.elementAt(1), // flags
	                (Boolean)methodFilters.elementAt(3))); // all or none
	      }
	        
	      methodFilters = 
	        parseFilter(p.getFilterTypes());
	        
	      if ((methodFilters != null) && (methodFilters.elementAt(0) != null)) {
	          
	        Publisher.addMethodFilter
	        (new MethodTypeFilter
	            ((String[])methodFilters.elementAt(0), // names
	                (boolean[])methodFilters.elementAt(1), // flags
	                (int[])methodFilters.elementAt(2), // type
	                (Boolean)methodFilters.elementAt(3))); // all or none
	      }

	    }
        
	    // Fatal intype errors or a missing or unparsable input file end the run with no generated
	    // files. Proxy generation takes precedence over plain publishing whenever proxy classes,
	    // Java classes or a WSDL were requested.
	    if (p.isIntypeFatal() || exceptionOccurred)
	    {
	      if (JavaOptions.DEBUG())
	        System.out.println("[Doit] fatal error. Quit");
	    }
	    else if ((p.getProxyClasses() != null) || 
	        (p.getProxyClassesAtServer() != null)||
	        (p.getJavaClasses() != null) || (p.getWSDL() != null)) 
	    {
	      if (JavaOptions.DEBUG())
	        System.out.println ("[Doit] 1 Call publish(true)");
	      newArgs = GenProxy.generateProxy(p, conn, m);
	
	      // if proxy class generation is done and intypes are also 
	      // specified 
	      if ((jp != null) && (newArgs != null) &&
	          (inputfile != null || types.length() > 2))
	      {
	        // Proxy results come first, followed by the published files. For example, 2 proxy
	        // files and 3 published files give a 5-element array with the published ones at
	        // indexes 2 to 4.
	        String[] tmp2Args = jp.publish(true);
	            
	        String[] tmpArgs = new String[newArgs.length+tmp2Args.length];
	            
	        for(int idx = 0; idx < newArgs.length; idx++)
	          tmpArgs[idx] = newArgs[idx];
	            
	        for(int idx = 0; idx < tmp2Args.length; idx++)
	          tmpArgs[newArgs.length+idx] = tmp2Args[idx];  
	        newArgs = tmpArgs;
	      }
	    }
	    else if (jp != null)
	    {
	      if (JavaOptions.DEBUG())
	        System.out.println ("[Doit] 2 Call publish(true)");
	      newArgs = jp.publish(true);
	    }
      }
      catch (Exception e)
      {
        if (JavaOptions.DEBUG())
          e.printStackTrace();
        m.printError(m.internalError(e));
      }
      finally
      {
        // Guarantees a non-null array for the SQLJ step and for the caller, even after an
        // exception.
        if (newArgs == null)
          newArgs = new String[0];
      }
    } finally {
      // Closing here means the SQLJ translation below runs after the JPub connection is gone.
      if (conn != null)
        conn.close();
    }
      
    // The database connection is closed at this point.
    // Run SQLJ on the given SQLJ arguments and the generated files,
    // if requested. newArgs contains all the generated files.
    try 
    {
      if (Options.desqlj())
      {
        // Translation is skipped when no-translate is set in 8i or 9i compatibility mode, and in
        // that case the .sqlj names are not rewritten either.
        if ((Options.noTranslate()) && 
            ((JavaPublisher.is8iCompatible()) || (JavaPublisher.is9iCompatible())
            ))
        {
            // no need to translate
        }
        else
        {
          // Called before each translation so that repeated runs in one class loader start from
          // reset translator state.
          Sqlj.resetStaticVariables();
          Vector v = Options.sqljArgs();
          if (v == null)
            v = new Vector();
          // Arguments are ordered as non-source arguments, then the user's source files, then the
          // generated ones. For example, user arguments [-opt, X.sqlj] and generated [A.java,
          // B.sqlj] become -opt X.sqlj A.java B.sqlj, with -compile=false added last when
          // compiling is off.
          Vector sqljArgs = new Vector();
          
          // Copy all arguments that are not source files first,
          // followed by all .java and .sqlj files.
          for(int i = 0; i < v.size(); i++)
          {
            String tmp = (String)v.elementAt(i);
            if (!(tmp.endsWith(".java") || tmp.endsWith(".sqlj")))
              sqljArgs.addElement(tmp);
          }
          for(int i = 0; i < v.size(); i++)
          {
            String tmp = (String)v.elementAt(i);
            if (tmp.endsWith(".java") || tmp.endsWith(".sqlj"))
              sqljArgs.addElement(tmp);
          }
          
          Vector tmpArgs = sqljArgs;
          
          for(int i = 0; i < newArgs.length; i++)
          {
            // Add the generated .java and .sqlj files
            if (newArgs[i].endsWith(".java") || newArgs[i].endsWith(".sqlj"))
              tmpArgs.addElement(newArgs[i]);
          }
          
          if (!Options.doCompile())
            tmpArgs.addElement("-compile=false");
          String newNargv[] = new String[tmpArgs.size()];

          String values = "";
          boolean runSqlj = false;
          for(int i = 0; i < tmpArgs.size(); i++)
          {
            newNargv[i] = (String)(tmpArgs.elementAt(i));
            if (newNargv[i].endsWith(".java") || newNargv[i].endsWith(".sqlj"))
              runSqlj = true;
            values+=newNargv[i]+" ";
          }
          // The translator runs only if at least one source file is in the list, so options alone
          // never start it; its status later becomes the command-line exit code.
          if (runSqlj)
          {
            if (oracle.jpub.publish.JavaOptions.DEBUG())
              System.out.println("[Doit] sqlj "+values);
            sqljStatus = Sqlj.statusMain(newNargv);
          }

          // Get .sqlj files
          Vector fNames = new Vector();
          for(int i = 0; i < newArgs.length; i++)
          {
            if (newArgs[i].endsWith(".sqlj"))
            {
              fNames.addElement(newArgs[i]);

              // Report the .java file produced from the .sqlj file
              newArgs[i] = newArgs[i].substring(0, newArgs[i].length()-5)+".java";
            }
          }

          // delete the .sqlj files unless in 8i or 9i compatibility mode
          if ((!JavaPublisher.is8iCompatible()) &&
              (!JavaPublisher.is9iCompatible()) &&
        	  (fNames.size() > 0))
          {
            // The original .sqlj names kept in fNames are deleted after translation, and the
            // results of the deletes are ignored.
            for(int i = 0; i < fNames.size(); i++) {
              File f = new File((String)fNames.elementAt(i));
              
              f.delete();
            }
          }

          if ((!JavaPublisher.is8iCompatible()) &&
              (!JavaPublisher.is9iCompatible()) &&
              JavaOptions.DEBUG())
          {
            for(int i = 0; i < newArgs.length; i++)
              System.out.println("[Doit] Return "+newArgs[i]);
          }
        }
      }
        
      return newArgs;
    }
    catch (Exception e)
    {
      // On an exception here, newArgs is returned in whatever state the renaming left it.
      if (JavaOptions.DEBUG())
        e.printStackTrace();
        
      m.printError(m.internalError(e));
        
    }
    return newArgs;
  }

  /**
   * Runs the same pipeline as the AbstractMessages overload, for callers that hold a Messages.
   */
  public static String [] main(String args[], Messages m) {
    return main(args, (AbstractMessages) m);
  }

  /**
   * Parses a comma separated method filter. Each entry is a name,
   * optionally followed by '-' or '+' and a mode (in, out, inout or
   * return). The entries "0" or "none" and "1" or "all" set the
   * all-or-none flag.
   *
   * @param filter  String to parse
   * @return Vector containing the names, the flags, the modes and the
   *         all-or-none flag, or null if no names were given
   */
  private static Vector parseFilter(String filter)
  {
    // names, flags and types grow in step, one element per named entry, so index i describes the
    // same entry in all three.
    Vector names = new Vector();
    Vector flags = new Vector();
    Vector types = new Vector();
    
    Boolean allOrNone = null;
    
    if (filter != null)
    {
      StringTokenizer stk = new StringTokenizer(filter, ",", false);
      while(stk.hasMoreTokens())
      {
        String tmp = stk.nextToken();
        
        // When several all-or-none keywords are given, the last one wins.
        if ((tmp.equals("0")) || (tmp.equals("none")))
        {
          allOrNone = Boolean.FALSE;
        }
        else if ((tmp.equals("1")) || (tmp.equals("all")))
        {
          allOrNone = Boolean.TRUE;
        }
        else
        {
         if (tmp.length() > 0)
         {
           // The code looks for '-' before '+', so a+b-c splits at '-', giving name a+b and mode
           // c. An entry such as foo- yields name foo, exclusive, with a null mode.
           int index = tmp.indexOf("-");
           
           if (index == -1) {
             index = tmp.indexOf("+");
           }
           
           if (index > -1)
           {
             if (tmp.charAt(index) == '-') { // exclusive 
               names.addElement(tmp.substring(0, index));
               flags.addElement(Boolean.FALSE);
             }
             else if (tmp.charAt(index) == '+') { // inclusive
               names.addElement(tmp.substring(0, index));
               flags.addElement(Boolean.TRUE);
             }
 
             if (index < (tmp.length() -1)) { // followed by something
               types.addElement(tmp.substring(index + 1)); 
             } // if something follows   
             else {// nothing there
               types.addElement(null); 
             }
           } // index > -1
           else if (index < 0)// not specified
           {
             names.addElement(tmp);                                 
             flags.addElement(Boolean.TRUE); // default is inclusive
             types.addElement(null);
           }
         }
        } // method name specified
      } // while tokens
      
      // If only all-or-none keywords and no names are given, the method still returns null, so
      // that flag is dropped. Example: foo-out,bar,all gives names [foo, bar], flags [false,
      // true], modes [OUT, ALL] and TRUE.
      if (names.size() > 0) {
        String m[] = new String[names.size()];
        boolean d[] = new boolean[names.size()];
        int t[] = new int[names.size()];
        
        for(int i = 0; i < names.size(); i++)
        {
          m[i] = (String)names.elementAt(i);
          d[i] = (Boolean)flags.elementAt(i);
          String type = (String)types.elementAt(i);
          
          // A mode other than in, out, inout or return, compared ignoring case, leaves the entry
          // at Method.ALL.
          t[i] = Method.ALL;
          if (type != null) {
        	  
            if (type.equalsIgnoreCase("in"))
              t[i] = Method.IN; // in
            if (type.equalsIgnoreCase("out"))
              t[i] = Method.OUT; // out
            if (type.equalsIgnoreCase("inout"))
              t[i] = Method.INOUT; // inout
            if (type.equalsIgnoreCase("return"))
              t[i] = Method.RETURN;
          }
        }
        
        Vector f = new Vector();
        f.addElement(m);
        f.addElement(d);
        f.addElement(t);
        f.addElement(allOrNone);
        
        return f;
      }
      else
        return null;
    }
    else {
      // no filter given
      return null;
    }
  }


}
