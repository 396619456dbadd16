/*
 * Generates proxy code that lets the database call Java classes or web services from PL/SQL, and
 * can then load that output into the database. generateProxy copies the Options into static
 * fields, splits the endpoint into host and port, and builds the shared WriteFile. It then runs up
 * to three stages in order: compiling a WSDL into client classes whose directory joins the proxy
 * class list, reflecting server-side classes for the -java setting, and building Java, SQL and
 * PL/SQL wrappers for proxy classes resolved locally or at the server. parseOptions resets and
 * reapplies the proxy option flags before each generation stage. When a user is set and nothing
 * has cleared loading, the generated files are loaded by running external commands that log to a
 * file. All state is static and outlives a call, so initStaticVariables is used to clear the WSDL
 * output directory between runs.
 */
package oracle.jpub.genproxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.jpub.JPubException;
import oracle.jpub.Konnection;
import oracle.jpub.Options;
import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.reflect.Server;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * Main class for JPublisher GenProxy engine.
 */
public class GenProxy
{
  /**
   * Both suffixes can be changed by the suffix and implsuffix proxy options; parseOptions resets
   * them to these defaults first.
   */
  private static String               GENERATED_SUFFIX       = "JPub";
  private static String               IMPLEMENTATION_SUFFIX  = "_Impl";
  /**
   * Values for m_mode. parseOptions starts each stage at MODE_DEFAULT, and the single-word
   * settings static and jaxrpc (or jax-rpc) select the other two.
   */
  private static final int            MODE_DEFAULT           = 0;
  private static final int            MODE_STATIC            = 1;
  private static final int            MODE_JAXRPC            = 2;

  private static int                  m_mode;
  private static boolean              m_deterministic;
  private static boolean              m_tabfun;
  /**
   * Numbers from 0 to 255 in first-seen order, set by the main(...) proxy option; parseOptions
   * resets it to {0, 1}.
   */
  private static int[]                m_main;

  private static String               m_javaClasses;
  /**
   * Comma-separated entries in the parseList format; when a WSDL is given, the WSDL classes
   * directory is appended as one more entry.
   */
  private static String               m_proxyClasses;
  private static String               m_proxyClassesAtServer;
  private static String               m_wsdlLocation;
  private static String               m_httpProxy;


  private static String               m_proxyOptions;
  private static String               m_dir;
  private static String               m_user;
  private static String               m_password;
  private static String               m_url;
  /**
   * Directory that receives the wscompile output. createWSDLClassesDirectory sets it once, and
   * resetWSDL deletes it and clears it; before loading, it is also packed into a jar.
   */
  private static String               m_wsdlClasses;

  private static String               m_package;

  private static String               m_plsqlFile;
  private static String               m_plsqlPackage;
  private static boolean              m_oracleSoap;
  private static boolean              m_declaredOnly;

  /**
   * True only when a non-empty user was given. The -java stage and the noload option clear it, and
   * parseOptions never sets it back to true.
   */
  private static boolean              m_loadFiles;
  private static String               m_endpoint;
  /**
   * Host and port split out of m_endpoint by generateProxy; WriteFile receives both when it is
   * built.
   */
  private static String               m_endpointHost;
  private static String               m_endpointPort;
  private static Connection           m_conn;
  private static Konnection           m_konn;
  private static AbstractMessages     m_mesg;
  /**
   * Collects every file the stages write. Its list is returned to the caller and also decides
   * which files get loaded.
   */
  private static WriteFile            m_writer;


  /**
   * Exposed method to generate Java/PlSql Proxy code as a result of a call to
   * JPublisher command line utility or porogramatically invoked.
   * 
   * @return An array with the full names of the files generated so far
   */
  public static String[] generateProxy( Options options, Konnection konn,
                                        AbstractMessages mesg )
  {
    // Later stages read these static copies instead of the Options object, so every stage of one
    // call sees the same settings.
    m_javaClasses = options.getJavaClasses();
    m_proxyClasses = options.getProxyClasses();
    m_proxyClassesAtServer = options.getProxyClassesAtServer();
    m_wsdlLocation = options.getWSDL();
    m_httpProxy = options.getHTTPProxy();
    m_proxyOptions = options.getProxyOptions();
    m_package = options.getPackage();
    m_user = options.getUser();
    m_password = options.getPassword();
    m_dir = options.getDir();
    m_url = options.getUrl();

    m_endpoint = options.getEndpoint();
    if (m_endpoint != null && m_endpoint.length() > 0)
    {
      m_endpointHost = m_endpoint;
      if (m_endpoint.startsWith("http://"))
        m_endpointHost = m_endpointHost.substring("http://".length());
      else
        m_endpoint = "http://" + m_endpoint;
      if (m_endpointHost.indexOf("/") > -1)
        m_endpointHost = m_endpointHost.substring(0, m_endpointHost.indexOf("/"));
      if (m_endpointHost.indexOf(":") > -1)
      {
        m_endpointPort = m_endpointHost.substring(m_endpointHost.indexOf(":") + 1);
        m_endpointHost = m_endpointHost.substring(0, m_endpointHost.indexOf(":"));
      }
    }
    // Built after endpoint parsing because it takes the derived host and port.
    m_writer = new WriteFile(m_dir, options.getPLSQLWrapperFile(), options
      .getPLSQLWrapperPackage(), options.getPLSQLDropperFile(), options.getPLSQLGrantFile(),
      options.getPLSQLRevokeFile(), m_user, m_endpointHost, m_endpointPort, mesg);
    m_konn = konn;
    // A null Konnection leaves m_conn null, which skips the -java and @server stages; the plain
    // proxy-class stage still runs without a connection.
    m_conn = (m_konn == null) ? null : m_konn.getConnection();
    m_mesg = mesg;

    if (JavaOptions.DEBUG())
    {
      System.out.println("javaClasses: " + m_javaClasses);
      System.out.println("proxyClasses: " + m_proxyClasses);
      System.out.println("proxyClassesAtServer: " + m_proxyClassesAtServer);
      System.out.println("proxyOptions: " + m_proxyOptions);
    }

    m_loadFiles = m_user != null && m_user.length() > 0;

    // The WSDL is compiled first so that its output directory is already in m_proxyClasses when
    // the proxy-class stage runs. That entry is a directory name, which addClassOrDirectory walks
    // for .class files.
    if (m_wsdlLocation != null)
    {
      compileWSDL(mesg);
      if (m_proxyClasses == null)
      {
        m_proxyClasses = m_wsdlClasses;
      }
      else
      {
        m_proxyClasses = m_proxyClasses + "," + m_wsdlClasses;
      }
    }

    // Validate the parameters and generate the Java code if -java was specified
    if (m_javaClasses != null && m_conn != null)
    {
      if (!canCallNativeJava(m_conn))
      {
        mesg.printError("When using the -java option you must have " +
          "installed [ORACLE_HOME]/sqlj/lib/sqljutl.sql and sqljutl.jar " +
          "into SYS");
      }
      else
      {
        m_loadFiles = false; // don't load files generated by -java
        // parseOptions runs right before each generation so that each stage starts from the
        // default flags and suffixes and then applies m_proxyOptions again.
        parseOptions();
        generateJavaClasses();
      }
    }

    if (m_proxyClassesAtServer != null && m_conn != null)
    {
      if (!canReflectServerClasses(m_conn))
      {
        mesg.printError("When using the -proxyclasses@server option, you must have " +
          "installed [Oracle Home]/sqlj/lib/utl_dbws.sql script and the [Oracle Home]/sqlj/lib/utl_dbws.jar into SYS (see deploy_utl_dbws.sql)");
      }
      else
      {
        parseOptions();
        generateProxyClassesAtServer();
      }
    }

    // Validate the parameters and generate the Java code if -proxyclasses
    // was specified
    if (m_proxyClasses != null)
    {
      // The connection is checked here only to print a deployment warning; code generation below
      // runs whether or not a connection exists.
      if (m_conn != null)
      {
        if ( !canReflectServerClasses(m_conn))
        {
          mesg.printError("The code generated with the -proxyclasses option cannot be " +
            "deployed using the connection you specified. Ensure that you have " +
            "installed the [Oracle Home]/sqlj/lib/utl_dbws.sql script and " +
            "[Oracle Home]/sqlj/lib/utl_dbws.jar into SYS (see deploy_utl_dbws.sql)");
        }
      }

      // Proxy classes given with both the WSDL and the explicit list are handled together in this
      // single pass.
      parseOptions();
      generateProxyClasses();
    }

    // Inform about generated files
    mesg.printError(m_writer.printFileList());

    // Load/run generated SQL and PL/SQL scripts
    String logPath = m_dir + File.separator + options.getProxyLoadLog();
    // Loading uses the paths recorded by m_writer. SQL scripts run through loadsql one at a time,
    // while every other file goes into a single loadjava call.
    if (m_loadFiles)
    {
      PrintStream out = null;
      try
      {
        // If the log file cannot be created, out stays null and runCommand writes its messages to
        // the console only.
        out = new PrintStream(new FileOutputStream(new File(logPath)));
      }
      catch (Exception e)
      {
        System.out.println("Error creating the log file <" + logPath + ">");
      }
      String[] files = m_writer.getFiles();
      String fileList = "";
      // The .SQL test ignores case. Only the PL/SQL wrapper script is run, so the grant, drop and
      // revoke scripts are not run here. Every other non-SQL file except the log is joined with
      // trailing spaces, for example "/out/A.java /out/B.java ".
      for (int i = 0; i < files.length; i++)
      {
        if (files[i].toUpperCase().endsWith(".SQL"))
        {
          if (options.getPLSQLWrapperFile() != null &&
            files[i].endsWith(options.getPLSQLWrapperFile()))
            loadsql(files[i], out);
        }
        else
        {
          if (!files[i].endsWith(options.getProxyLoadLog()))
            fileList += files[i] + " ";
        }
      }
      if (JavaOptions.DEBUG())
        System.out.println("[GenProxy] wsdlClasses=" + m_wsdlClasses);
       
      // The jar holds only the top-level package directory. For example, m_package "com.acme.ws"
      // gives jarRoot "com", and a directory of "out/JPubWSDLGenerated" gives "jar cf
      // out/JPubWSDLGenerated/wsdlGenerated.jar -C out/JPubWSDLGenerated com". With no package,
      // "." packs the whole directory.
      if (m_wsdlClasses != null)
      {
        String wsdlJar = m_wsdlClasses + File.separator + "wsdlGenerated.jar";
        String jarRoot = ".";
        if (m_package != null && m_package.length() > 0)
        {
          jarRoot = m_package;
          if (m_package.indexOf(".") > 0)
            jarRoot = m_package.substring(0, m_package.indexOf("."));
          if (m_package.indexOf(File.separator) > 0)
            jarRoot = m_package.substring(0, m_package.indexOf(File.separator));
        }
        runCommand("jar cf " + wsdlJar + " -C " +
          m_wsdlClasses + " " + jarRoot, null, out);
        // Added last, after the trailing space of the previous entry, so loadjava receives the jar
        // together with the generated sources.
        fileList += wsdlJar;
      }
      loadjava(fileList, out);
      try
      {
        out.flush();
        out.close();
      }
      catch (Exception e)
      {
        System.out.println("Error writing to the log file <" + logPath + ">");
      }
    }
     
    if (m_loadFiles)
      System.out.println("Writing: " + logPath);

    // Inform about access loading and permission granting
    System.out.println("Note: " + (m_loadFiles ? "JPublisher loaded" : "Please load") +
                                   " the generated Java code and " +
      options.getPLSQLWrapperFile() + " into the database as " + m_user.toUpperCase() + ".");
    // The grant script is never run by this method; it is only named here for the user.
    System.out.println(
      "Note: Please run the SQL script " + options.getPLSQLGrantFile() +
      " as SYS to grant necessary permissions to " + m_user.toUpperCase() + ".");

    // Lists the files from every stage of this call, including the SQL scripts and the load log
    // path if it was recorded.
    return m_writer.getFiles();
  }


  /**
   * Class objects filled lazily the first time compileWSDL looks up the CompileTool constructor,
   * and reused on later calls.
   */
  static Class  printStreamClass;
  static Class  stringClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so that the
   * lookup can sit inside the conditional expression in compileWSDL.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Compile the WSDL
   */
  private static void compileWSDL(AbstractMessages mesg)
  {
    // The output directory and the config file are created before the argument array is built,
    // because both paths go into it.
    String wsdlClasses = createWSDLClassesDirectory();
    String wsdlConfig = createWSDLConfig(m_wsdlLocation, m_package, mesg);

    // There are four fixed arguments and one optional proxy argument. With proxy "p:80" the call
    // is "wscompile -gen:client -d JPubWSDLGenerated -httpproxy:p:80 JPubWSconfig.xml"; the config
    // file always comes last.
    int nbrArgs = 4;
    if (m_httpProxy != null)
    {
      nbrArgs++;
    }
    String[] wscompileArgs = new String[nbrArgs];
 
    int i = 0;
    wscompileArgs[i++] = "-gen:client";
    wscompileArgs[i++] = "-d";
    wscompileArgs[i++] = wsdlClasses;
    if (m_httpProxy != null)
    {
      wscompileArgs[i++] = "-httpproxy:" + m_httpProxy;
    }
    wscompileArgs[i++] = wsdlConfig;

    // This string is only used for the debug printout; the tool receives the array.
    java.lang.String result = "wscompile";
    for (i = 0; i < wscompileArgs.length; i++)
    {
      result += " " + wscompileArgs[i];
    }
    if (JavaOptions.DEBUG())
    {
      System.out.println("[GenProxy] JPUB calling: " + result);
    }

    try
    {
      // CompileTool is reached through reflection, so it only has to be on the classpath at run
      // time. Any failure, including a missing class, is caught below by the Throwable handler.
      Class compiler =
        Class.forName("com.sun.xml.rpc.tools.wscompile.CompileTool");
      Object compilerInstance =
        compiler
          .getConstructor(new Class[] {printStreamClass != null?printStreamClass:(printStreamClass = classForName("java.io.PrintStream")),stringClass != null?stringClass:(stringClass=classForName("java.lang.String"))}).newInstance(
            new Object[] { System.out, "wscompile" });       
      Boolean rs = (Boolean) compiler.getMethod("run", new Class[] { String[].class
        }).invoke(compilerInstance, new Object[] {
          wscompileArgs }); 
      // A false result only prints a message; generateProxy still appends m_wsdlClasses to the
      // proxy classes.
      if (!rs.booleanValue())
      {
        System.out.println("JPublisher: wscompile failed!");
      }
    }
    catch (Throwable e2)
    {
      System.out.println("Error: Cannot run CompileTool for the given wsdl file. Please make sure sqlj/lib/utl_dbws.jar exists and appears in the classpath.");

    }

  }


  private static String createWSDLClassesDirectory()
  {
    
    // The directory is set up only once until resetWSDL clears it. Any existing contents of
    // this directory, which is placed inside m_dir when that is used, are deleted first.
    if (m_wsdlClasses == null)
    {
      if (m_dir != null && !m_dir.equals(""))
        m_wsdlClasses = m_dir + File.separator + "JPubWSDLGenerated";
      else
        m_wsdlClasses = "JPubWSDLGenerated";
      
      File dir = new File(m_wsdlClasses);
      deleteRecursive(dir);
      dir.mkdirs();
    }
    // The same path is returned on every later call until resetWSDL clears the field.
    return m_wsdlClasses;
  }

  /**
   * Create the configuration file for wscompile
   *
   * @param wsdlLocation
   * @param pkg
   * @return the name of the configuration file, or null on failure
   */
  private static String createWSDLConfig(String wsdlLocation, String pkg, AbstractMessages mesg)
  {
    OutputStreamWriter writer = null;
    String nm = "JPubWSconfig.xml";
    try
    {
      // The config file is written to the working directory, not to m_dir, and its relative name
      // is what goes to wscompile. A null package becomes "generated".
      writer = new FileWriter(nm);
      String config =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
          + "<configuration xmlns=\"http://java.sun.com/xml/ns/jax-rpc/ri/config\">\n"
          + "  <wsdl location=\"" + wsdlLocation + "\" \n"
          + "        packageName=\"" + (pkg==null?"generated":pkg) + "\"/>\n"
          + "</configuration>\n";
      writer.write(config, 0, config.length());
      writer.close();
    }
    catch (Exception e)
    {
      // The failure is wrapped in a JPubException only so that mesg.handleException reports it;
      // the caller then receives null.
      try
      {
        throw new JPubException(((JPubMessages) Messages.getMessages())
          .cantOpenForOutput(nm));
      }
      catch(Exception x)
      {
        mesg.handleException(x);     
      } 
      return null;
    }
    return nm;
  }

  /**
   * Depth-first: the children are removed before the directory itself, because File.delete only
   * removes empty directories. For a path that does not exist, isDirectory is false and delete
   * just returns false.
   */
  private static void deleteRecursive(File dir)
  {
    if (dir.isDirectory())
    {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++)
      {
        deleteRecursive(new File(dir, children[i]));
      }
    }
    dir.delete();
  }

  /**
   * Asks the database to describe the -java classes through the SYS.SQLJUTL2.REFLECT function and
   * hands the returned text to JavaProxy, which writes through m_writer. The statement runs on the
   * SQLJ default context's connection, not on m_conn.
   */
  private static void generateJavaClasses()
  {

    try
    {
      CallableStatement stmt = null;
      Connection cn2 =
      ((ConnectionContextImpl) DefaultContext.getDefaultContext())
        .getConnection();
      ExecutionContext ectx =
        ((ConnectionContextImpl) DefaultContext.getDefaultContext())
          .getExecutionContext();
      String sql =
"{ ? = call        SYS.SQLJUTL2.REFLECT( ? ,\n"
+ "                                               ? ) \n"
+ "}";
      String result = null;
      int options;
      // The Server flags are summed into one int that becomes the third call parameter. The debug
      // and declared-only flags are added only when debug mode or the declaredonly option is on.
      options =
          Server.FLAG_RESET +
            Server.FLAG_STATIC_ONLY +
            Server.FLAG_CLASSES_ONLY +
            Server.FLAG_SERIALIZABLE_ARGUMENTS_ONLY +
            (JavaOptions.DEBUG() ? Server.FLAG_DEBUG : 0) + // debug or not
            (m_declaredOnly ? Server.FLAG_DECLARED_ONLY : 0); // declaredOnly or not
      try
      {
        stmt = cn2.prepareCall(sql);
        // Only nonzero execution-context settings are copied, since zero means unset, so the
        // statement otherwise keeps its JDBC defaults.
        if (ectx.getMaxRows() != 0)
        {
          stmt.setMaxRows(ectx.getMaxRows());
        }
        if (ectx.getMaxFieldSize() != 0)
        {
          stmt.setMaxFieldSize(ectx.getMaxFieldSize());
        }
        if (ectx.getQueryTimeout() != 0)
        {
          stmt.setQueryTimeout(ectx.getQueryTimeout());
        }
        if (ectx.getFetchSize() != 0)
        {
          stmt.setFetchSize(ectx.getFetchSize());
        }
        if (ectx.getFetchDirection() != 0)
        {
          stmt.setFetchDirection(ectx.getFetchDirection());
        }
        // Parameter 1 is the VARCHAR the function returns, parameters 2 and 3 are the class list
        // and the flags, and a null result is turned into "" below.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.setString(2, m_javaClasses);
        stmt.setInt(3, options);
        stmt.executeUpdate();
        result = stmt.getString(1);
      }
      finally
      {
        // The statement is closed even when execution fails; the SQLException then reaches the
        // outer handler, which prints the message.
        if (stmt != null)
        {
          stmt.close();
        }
      }

      if (JavaOptions.DEBUG())
      {
        System.out.println("Reflect on " +
          m_javaClasses + " " + options + " returns '" + result + "'");
      }
      if (result == null)
      {
        result = "";
      }
      // JavaProxy receives the whole reflection text along with the package and the message sink.
      JavaProxy proxy = new JavaProxy(result, m_package, m_mesg);
      proxy.generate(m_writer);
    }
    catch (SQLException e)
    {
      m_mesg.printError("Unable to obtain information on server-side Java classes: " +
        e.toString() + " Please ensure you have installed " +
        "[ORACLE_HOME]/sqlj/lib/sqljutl.sql and sqljutl.jar.");
    }
  }

	/**
	 * Two modes share this method. Locally, classes from class names, directories and archives are
	 * registered in a ClassFileResolver. At the server, the names are sent to database reflection
	 * and the answers are fed to a DbResolver. Each interface that extends javax.xml.rpc.Service
	 * then gets a PlsqlProxy, whose Java, SQL and PL/SQL output goes to m_writer. If there are no
	 * such interfaces, each listed class is only reported.
	 */
	private static void generatePlsqlProxies(String classes, boolean atServer)
	{
		if (classes == null || classes.equals(""))
		{
			m_mesg.printError("Must provide a non-empty list in the -proxyclasses"
					+ (atServer ? "@server" : "") + " option setting.");
			return;
		}

		// Each row is a base name followed by optional sub-names, for example
		// "app.jar(com.a.*,com.b.C)" becomes {"app.jar","com.a.*","com.b.C"}.
		String[][] classNameList = parseList(classes);
		// The casts to ClassFileResolver and DbResolver further down depend on this choice
		// matching atServer.
		Resolver resolver =
			(atServer) ? (Resolver) new DbResolver(m_mesg)
					: (Resolver) new ClassFileResolver();
		// Classes to be processed (at the server: classes named explicitly)
		Vector<String> files = new Vector<String>();
		StringBuffer plsqlHeaders = new StringBuffer();
		StringBuffer plsqlBodies = new StringBuffer();
		// Find all the packages and classes that need to be processed
		Vector<String> packagesAtServer = new Vector<String>();
		Vector<String> serviceClasses = new Vector<String>();
		for (int ifile = 0; ifile < classNameList.length; ifile++)
		{ // Process each file in turn

			String className = classNameList[ifile][0];
			int i = className.lastIndexOf(".");
			// Examples: "lib/app.jar" gives extension "jar"; "Foo.class" becomes className "Foo"
			// with an empty extension; "com.x.Foo" gives extension "Foo" and falls through to
			// addClassOrDirectory.
			String extension = (i < 0) ? "" : className.substring(i + 1);
			if (extension.equals("class"))
			{
				className = className.substring(0, i);
				extension = "";
			}

			if (atServer)
			{
				// At the server, "pkg.*" entries are collected as packages and every other entry
				// as a class name. Duplicates are skipped, and any sub-names only trigger an error
				// message.
				if (classNameList[ifile][0].endsWith(".*"))
				{
					String pkg =
						classNameList[ifile][0].substring(0, classNameList[ifile][0].length() - 2);
					if (!packagesAtServer.contains(pkg))
						packagesAtServer.addElement(pkg);
				}
				else
				{
					if (!files.contains(className))
						files.addElement(className);
				}
				if (classNameList[ifile].length > 1)
					m_mesg.printError("Option value " + classNameList[ifile][0]
							+ " does not take suboptions.");

			}
			else if (classNameList[ifile].length > 1
				|| extension.equalsIgnoreCase("zip")
				|| extension.equalsIgnoreCase("jar")
				|| extension.equalsIgnoreCase("ear")
				|| extension.equalsIgnoreCase("war"))
			{
				// First process the subnames
				Vector<String> fullNames = new Vector<String>();
				// Sub-names are split into package wildcards and exact class names; for example
				// "com.a.*" goes to packageNames as "com.a". The branch is also taken for a
				// non-archive base that has sub-names, and opening it as a zip then reports a read
				// error.
				Vector<String> packageNames = new Vector<String>();
				for (int ipkg = 1; ipkg < classNameList[ifile].length; ipkg++)
				{
					if (classNameList[ifile][ipkg].endsWith(".*"))
						packageNames.addElement(classNameList[ifile][ipkg].substring(0,
								classNameList[ifile][ipkg].length() - 2));
					else
						fullNames.addElement(classNameList[ifile][ipkg]);
				}

				try
				{
					// Add all the classes from the zip file to resolver
					ZipFile zipfile = new ZipFile(className);
					// Every .class entry is registered in the resolver so that references between
					// classes can be resolved, but only the selected ones go into files. The entry
					// "com/a/B.class" becomes "com.a.B".
					for (Enumeration entries = zipfile.entries(); entries
						.hasMoreElements();)
					{
						ZipEntry zentry = (ZipEntry) entries.nextElement();
						String zn = zentry.getName();
						if (!zentry.isDirectory() && zn.endsWith(".class"))
						{
							String classnm =
								zn.substring(0, zn.length() - ".class".length()).replace(
										'/', '.');
							((ClassFileResolver) resolver).putClass(classnm,
									zipfile.getInputStream(zentry));
							String packagenm = Util.getPackage(classnm);
							// With no sub-names, every class in the archive is processed.
							if (classNameList[ifile].length == 1) // No subnames, process it all
							files.addElement(classnm);
							else if (fullNames.contains(classnm)
								|| packageNames.contains(packagenm))
								files.addElement(classnm);
						}
					}
				}
				catch (IOException e)
				{
					m_mesg.printError("Unable to read zip file " + className);
				}
			}
			else
			{
				// A plain name is either a directory to walk or a class name to resolve directly.
				addClassOrDirectory(className, resolver, files, null, null);
			}
		}

		// Explicit classes are dropped when their package is also listed with ".*", because the
		// wildcard already covers them; duplicates are dropped too. For example, packages [com.a]
		// and files [com.a.X, com.b.Y, Z] leave files [com.b.Y, Z] and the class list
		// "com.a.*,com.b.Y,Z".
		if (atServer)
		{
			Vector<String> filteredClassesAtServer = new Vector<String>();
			for (int i = 0; i < files.size(); i++)
			{
				String className = files.elementAt(i);
				String packageName = "";
				if (!filteredClassesAtServer.contains(className))
				{
					int last_dot = className.lastIndexOf(".");
					if (last_dot > 0)
					{
						packageName = className.substring(0, last_dot); // get pkg. name
						if (!packagesAtServer.contains(packageName))
							filteredClassesAtServer.addElement(className);
					}
					else
						filteredClassesAtServer.addElement(className);
				}
			}
			files = filteredClassesAtServer;
			StringBuffer classList = new StringBuffer();
			for (int i = 0; i < packagesAtServer.size(); i++)
			{
				classList.append(packagesAtServer.elementAt(i));
				classList.append(".*");
				if (i < packagesAtServer.size() - 1)
					classList.append(",");
			}
			// The two groups are joined by a comma only when both are non-empty, so the list never
			// starts or ends with one.
			if (packagesAtServer.size() > 0 && files.size() > 0)
				classList.append(",");
			for (int i = 0; i < files.size(); i++)
			{
				classList.append(files.elementAt(i));
				if (i < files.size() - 1)
					classList.append(",");
			}

			try
			{
				{
					String classesS = classList.toString();
					
					if ( JavaOptions.DEBUG() )
					{
						System.out.println("FIRST: calling server reflection: '"
							+ classesS + "'");
					}
					CallableStatement stmt = null;

					Connection cn2 =
						((ConnectionContextImpl) DefaultContext
								.getDefaultContext()).getConnection();
					ExecutionContext ectx =
						((ConnectionContextImpl) DefaultContext
								.getDefaultContext()).getExecutionContext();
								String sql =
									"{ ? = call        SYS.SQLJUTL2.REFLECT( ? ,\n"
									+ "                                         ? ) \n"
									+ "}";
					String result = null;
					// The first reflection includes FLAG_RESET, FLAG_DECLARED_ONLY and
					// FLAG_TRANSITIVE_CLOSURE.
					int options =
						Server.FLAG_RESET + Server.FLAG_DECLARED_ONLY
						+ Server.FLAG_TRANSITIVE_CLOSURE +
						(JavaOptions.DEBUG() ? Server.FLAG_DEBUG : 0);
					try
					{
						stmt = cn2.prepareCall(sql);
						if (ectx.getMaxRows() != 0)
						{
							stmt.setMaxRows(ectx.getMaxRows());
						}
						if (ectx.getMaxFieldSize() != 0)
						{
							stmt.setMaxFieldSize(ectx.getMaxFieldSize());
						}
						if (ectx.getQueryTimeout() != 0)
						{
							stmt.setQueryTimeout(ectx.getQueryTimeout());
						}
						if (ectx.getFetchSize() != 0)
						{
							stmt.setFetchSize(ectx.getFetchSize());
						}
						if (ectx.getFetchDirection() != 0)
						{
							stmt.setFetchDirection(ectx.getFetchDirection());
						}
						stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
						stmt.setString(2, classesS);
						stmt.setInt(3, options);
						stmt.executeUpdate();
						result = stmt.getString(1);
					}
					finally
					{
						if (stmt != null)
						{
							stmt.close();
						}
					}
					if (result == null)
					{
						result = "";
					}
					if ( JavaOptions.DEBUG() )
					{
						System.out.println("FIRST: server reflection returns: '"
										+ result + "'");
					}
					
					((DbResolver) resolver).addResolution(result);
					// The scan covers every class the resolver now knows about, not only the named
					// ones. Each interface other than Service itself that is assignable to
					// javax.xml.rpc.Service is kept, and its implementation name is queued; for
					// example "com.a.MySvc" with the default suffix becomes "com.a.MySvc_Impl".
					SClass[] scl = resolver.getClassList();
					StringBuffer sg = new StringBuffer();
					boolean seen = false;
					for (int i = 0; i < scl.length; i++)
					{
            if (JavaOptions.DEBUG())
              System.out.println("checking server class " + scl[i] +
                                 " isInterface()= " + scl[i].isInterface() +
                                 " isAssignableTo(javax.xml.rpc.Service)= " + scl[i]
                                     .isAssignableTo("javax.xml.rpc.Service"));
						if (!scl[i].getName().equals("javax.xml.rpc.Service") && // can't process Service, but if
							// someone extends it
							scl[i].isInterface()
							&& scl[i]
								.isAssignableTo("javax.xml.rpc.Service"))
						{
							serviceClasses.addElement(scl[i].getName());
							if (seen)
								sg.append(",");
							else
								seen = true;
							sg.append(scl[i].getName() + IMPLEMENTATION_SUFFIX);
						}
					}
					// The second reflection covers only the implementation classes and leaves out
					// FLAG_RESET, unlike the first. Its result is added to the same DbResolver.
					if (serviceClasses.size() > 0)
					{
						String classesS2 = sg.toString();
						if (JavaOptions.DEBUG()) {
						  System.out.println(
              "SECOND server reflection of: '"
								+ classesS2 + "'");
						}
						CallableStatement stmt2 = null;
						Connection cn = ((ConnectionContextImpl) DefaultContext
										.getDefaultContext()).getConnection();
						ExecutionContext ectx2 = ((ConnectionContextImpl) DefaultContext
										.getDefaultContext())
										.getExecutionContext();
						String sql2 =
"{ ? = call        SYS.SQLJUTL2.REFLECT( ? ,\n"
+ "                                         ? ) \n"
+ "}";
						String result2 = null;
						int options2 =
								Server.FLAG_DECLARED_ONLY +
								Server.FLAG_TRANSITIVE_CLOSURE +
                (JavaOptions.DEBUG() ? Server.FLAG_DEBUG : 0);
						try
						{
							stmt2 = cn.prepareCall(sql2);
							if (ectx2.getMaxRows() != 0)
							{
								stmt2.setMaxRows(ectx2.getMaxRows());
							}
							if (ectx2.getMaxFieldSize() != 0)
							{
								stmt2.setMaxFieldSize(ectx2.getMaxFieldSize());
							}
							if (ectx2.getQueryTimeout() != 0)
							{
								stmt2.setQueryTimeout(ectx2.getQueryTimeout());
							}
							if (ectx2.getFetchSize() != 0)
							{
								stmt2.setFetchSize(ectx2.getFetchSize());
							}
							if (ectx2.getFetchDirection() != 0)
							{
								stmt2.setFetchDirection(ectx2
										.getFetchDirection());
							}
							stmt2.registerOutParameter(1,
									java.sql.Types.VARCHAR);
							stmt2.setString(2, classesS2);
							stmt2.setInt(3, options2);
							stmt2.executeUpdate();
							result2 = stmt2.getString(1);
						}
						finally
						{
							if (stmt2 != null)
							{
								stmt2.close();
							}
						}
						if (result2 == null)
						{
							result2 = "";
						}
						((DbResolver) resolver).addResolution(result2);
            if ( JavaOptions.DEBUG() )
            {
              System.out.println(
                  "SECOND server reflection returns: '"
									+ result2 + "'");
            }
					}
				}
			}
			catch (SQLException e)
			{
				m_mesg
					.printError("Unable to obtain information on server-side Java classes: "
									+ e.toString()
									+ " Please ensure you have installed "
									+ "[ORACLE_HOME]/sqlj/lib/sqljutl.sql and sqljutl.jar.");
			}
		}
		else
		{
			// Locally, only the entries in files are checked; classes that were merely registered
			// from an archive are never treated as services.
			for (int i = 0; i < files.size(); i++)
			{
				String clazz = files.elementAt(i);
				if (!clazz.equals("javax.xml.rpc.Service")) // check if service class
				{
					SClass sclazz = resolver.getClass(clazz);
					if (sclazz.isInterface()
							&& sclazz.isAssignableTo("javax.xml.rpc.Service"))
					{
						serviceClasses.addElement(clazz);
            if ( JavaOptions.DEBUG() )
            {
              System.out.println("[GenProxy] add " + clazz + " as serviceClass");
            }
          }
          else
          if (JavaOptions.DEBUG())
          {
            System.out.println("[GenProxy] " + clazz + 
                               " not added as serviceClass: It is not interface or not assignable to javax.xml.rpc.Service.");
          }
        }
      }
    }
		// The package comes from m_package when it is set, otherwise from the class's own package,
		// otherwise "". For example, pkg "p", class "Svc" and suffix "JPub" give the Java file
		// name "p.SvcJPub".
		if (serviceClasses.size() > 0)
		{
			for (int i = 0; i < serviceClasses.size(); i++)
			{
				String sclz = serviceClasses.elementAt(i);
         if ( JavaOptions.DEBUG() )
         {
            System.out.println("[GenProxy] " + sclz +" is a service class.");
         }
				try
				{
					String packageName = Util.getPackage(sclz);
					String className = Util.getClassName(sclz);
					String pkg =
						(m_package == null) ? ((packageName == null || 
							packageName.equals("")) ? "" : packageName)
							: m_package;
					PlsqlProxy tp =
						new PlsqlProxy(resolver.getClass(sclz), pkg,
							          className, GENERATED_SUFFIX, IMPLEMENTATION_SUFFIX,
							          m_oracleSoap, m_mesg, resolver);
					String genName =
							(pkg == null || pkg.equals("")) ? className
									+ GENERATED_SUFFIX : pkg + "." + className
									+ GENERATED_SUFFIX;
					m_writer.writeJavaFile(genName, tp.getJavaCode());
					StringBuffer header = new StringBuffer();
					StringBuffer body = new StringBuffer();
					// header and body are new for each service, so writeSql receives only that
					// service's SQL.
					tp.getSqlCode(header, body);
					m_writer.writeSql(header, body);

					// plsqlHeaders and plsqlBodies are shared by the whole loop, so each
					// writePlsql call receives the PL/SQL of every service handled so far.
					tp.getPlsqlCode(plsqlHeaders, plsqlBodies);
					m_writer.writePlsql(plsqlHeaders, plsqlBodies);
				}
				catch (ClassNotFoundException e)
				{
					m_mesg.printError("Error when publishing service "
										+ sclz + ": " + e.toString());
				}
			}
		}
		else
		{
			// Without service classes, nothing is generated; each class only produces a message.
			for (int i = 0; i < files.size(); i++)
			{
				m_mesg.printError("Should publish static methods of class: "
						+ files.elementAt(i));
			}
		}
	}

  /**
   * Splits on commas, semicolons and colons, and an opening parenthesis starts a group of
   * sub-names. For example, "a.jar(com.x.*, com.y.Z), b" gives
   * {{"a.jar","com.x.*","com.y.Z"},{"b"}}, and "x()" gives {"x",""}. Null or blank input gives an
   * empty array.
   */
  private static String[][] parseList(String s)
  {
    if (s == null || s.trim().equals(""))
      return new String[0][];
    Vector<String[]> v = new Vector<String[]>();
    StringTokenizer st = new StringTokenizer(s, ",;:");
    while (st.hasMoreTokens())
    {
      String x = st.nextToken().trim();
      int n = x.indexOf("(");
      if (n < 0)
        v.addElement(new String[] { x });
      else
      {
        String base = x.substring(0, n).trim();
        String sub = x.substring(n + 1).trim();
        Vector<String> w = new Vector<String>();
        w.addElement(base);
        if (sub.endsWith(")"))
          w.addElement(sub.substring(0, sub.length() - 1));
        else
        {
          w.addElement(sub);
          // Tokens are taken until one ends with ")", and that closing parenthesis is stripped. If
          // the tokens run out first, the group ends with what was read.
          while (st.hasMoreTokens() && !(sub = st.nextToken().trim()).endsWith(")"))
          {
            w.addElement(sub);
          }
          if (sub.endsWith(")"))
            w.addElement(sub.substring(0, sub.length() - 1));
        }
        String[] t = new String[w.size()];
        w.copyInto(t);
        v.addElement(t);
      }
    }
    String[][] ss = new String[v.size()][];
    v.copyInto(ss);
    return ss;
  }

  /**
   * Resets the defaults first, so settings from an earlier stage do not carry over. Single words
   * switch flags, suffix(x) and implsuffix(x) take exactly one value, names that begin with "main"
   * take number ranges, and anything else is reported.
   */
  private static void parseOptions()
  {
    m_mode = MODE_DEFAULT;
    m_main = new int[] { 0, 1 };
    m_tabfun = false;
    m_deterministic = false;
    m_declaredOnly = false;
    m_oracleSoap = true;  // default is OracleSOAP
    GENERATED_SUFFIX = "JPub";
    IMPLEMENTATION_SUFFIX = "_Impl";

    String[][] opts = parseList(m_proxyOptions);
    for (int i = 0; i < opts.length; i++)
    {
      if (opts[i].length == 1)
      {
        if (opts[i][0].equalsIgnoreCase("static"))
          m_mode = MODE_STATIC;
        else if (opts[i][0].equalsIgnoreCase("jaxrpc") ||
          opts[i][0].equalsIgnoreCase("jax-rpc"))
          m_mode = MODE_JAXRPC;
        else if (opts[i][0].equalsIgnoreCase("tabfun") ||
          opts[i][0].equalsIgnoreCase("tab_fun") ||
          opts[i][0].equalsIgnoreCase("tablefunctions") ||
          opts[i][0].equalsIgnoreCase("table_functions"))
          m_tabfun = true;
        else if (opts[i][0].equalsIgnoreCase("deterministic"))
          m_deterministic = true;
        else if (opts[i][0].equalsIgnoreCase("oraclesoap") ||
                 opts[i][0].equalsIgnoreCase("oracle_soap"))
          m_oracleSoap = false;
        else if (opts[i][0].equalsIgnoreCase("declaredonly") ||
                 opts[i][0].equalsIgnoreCase("declared_only"))
          m_declaredOnly = true;
        else if (opts[i][0].equalsIgnoreCase("noload") ||
                 opts[i][0].equalsIgnoreCase("no_load"))
          m_loadFiles = false;
        else
          m_mesg.printError("Unrecognized setting in -proxyopts: " + opts[i][0]);
      }
      else if (opts[i][0].equalsIgnoreCase("suffix") && opts[i].length == 2)
        GENERATED_SUFFIX = opts[i][1];
      else if (opts[i][0].equalsIgnoreCase("implsuffix") && opts[i].length == 2)
        IMPLEMENTATION_SUFFIX = opts[i][1];
      else if (opts[i][0].startsWith("main"))
      {
        // Example: "main(1,3-5,-2,250-)" gives 1, then 3, 4, 5, then 0 and 2 (1 is already
        // present), then 250 to 255. A reversed range such as "5-3" is swapped, numbers of 256 or
        // more stop that range, and an entry that does not parse is reported and skipped.
        Vector<Integer> v = new Vector<Integer>();
        for (int j = 1; j < opts[i].length; j++)
        {
          int n = opts[i][j].indexOf("-");
          String low, high;
          if (n < 0)
          {
            low = opts[i][j];
            high = opts[i][j];
          }
          else if (n == 0)
          {
            low = "0";
            high = opts[i][j].substring(1);
          }
          else if (n == opts[i][j].length() - 1)
          {
            low = opts[i][j].substring(0, n);
            high = "255";
          }
          else
          {
            low = opts[i][j].substring(0, n);
            high = opts[i][j].substring(n + 1);
          }
          try
          {
            int lv = Integer.parseInt(low);
            int hv = Integer.parseInt(high);
            if (hv < lv)
            {
              int x = lv;
              lv = hv;
              hv = x;
            }
            for (int k = lv; k <= hv; k++)
            {
              if (k >= 256)
                break;
              Integer I = new Integer(k);
              if (!v.contains(I))
                v.addElement(I);
            }
          }
          catch (Exception e)
          {
            m_mesg.printError("Invalid line range: " + opts[i][j]);
          }
        }
        // Replaces the default entirely; main with no ranges leaves m_main empty.
        m_main = new int[v.size()];
        for (int j = 0; j < v.size(); j++)
          m_main[j] = v.elementAt(j).intValue();
      }
      else
      {
        // Rebuilds the setting as text for the message, for example "foo(a,b)".
        String opt = opts[i][0];
        if (opts[i].length > 1)
        {
          opt += "(";
          for (int j = 1; j < opts[i].length; j++)
          {
            opt += opts[i][j];
            if (j < opts[i].length - 1)
              opt += ",";
          }
          opt += ")";
        }
        m_mesg.printError("Unrecognized setting in -proxyopts: " + opt);
      }
    }
  }

  private static void generateProxyClasses()
  {
    generatePlsqlProxies(m_proxyClasses, false);
  }

  private static void generateProxyClassesAtServer()
  {
    generatePlsqlProxies(m_proxyClassesAtServer, true);
  }

  /**
   * Walks directories recursively and records class names in v. The top-level directory's own name
   * is not part of the package, so "classes/com/a/B.class" becomes "com.a.B". A top-level name
   * that is not a directory is treated as a class name. Inside directories, only .class files are
   * read, and other files are ignored.
   */
  private static void addClassOrDirectory(String name, Resolver resolver,
                                          Vector<String> v, File base, String pkg)
  {
    if (JavaOptions.DEBUG()) {
      System.out.println("addClassOrDirectory(" + name + ")");
    }
    File f = base == null ? new File(name) : new File(base, name);
    if (f.isDirectory())
    {
      // newPkg stays null for the children of the top-level directory; each deeper level appends
      // its directory name with a dot.
      String newPkg = null;
      if (base != null)
      {
        if (pkg != null)
          newPkg = pkg + "." + name;
        else
          newPkg = name;
      }
      String[] s = f.list();
      for (int i = 0; i < s.length; i++)
        addClassOrDirectory(s[i], resolver, v, f, newPkg);
    }
    else
    {
      String cls = name;
      boolean b = false;
      if (base != null)
      { // from the file system
        if (name.endsWith(".class"))
        {
          cls = cls.substring(0, name.length() - ".class".length());
          try
          {
            if (pkg != null)
              cls = pkg + "." + cls;
            if (JavaOptions.DEBUG())
              System.out.println("putClass " + cls);

            ((ClassFileResolver)resolver).putClass(cls, new FileInputStream(f));
            b = true;
          }
          catch (IOException e)
          {
            m_mesg.printError("Unable to read file " + name);
          }
        }
      }
      else
      {
        // The resolved class is not kept; the call is made only for its effect on the resolver,
        // and the name is then recorded.
        resolver.getClass(cls);
        b = true;
      }
      // Names are recorded only after they were registered or resolved, and each name only once.
      if (b && !v.contains(cls))
        v.addElement(cls);
    }
  }

  private static boolean canReflectServerClasses(Connection conn)
  {

    return conn != null;
  }

  private static boolean canCallNativeJava(Connection conn)
  {
    return conn != null;
  }

  private static void resetWSDL()   // delete temporary directory
  {
    // Deletes the whole WSDL output directory, including the jar built for loading.
    if (m_wsdlClasses != null)
      deleteRecursive(new File(m_wsdlClasses));
    m_wsdlClasses = null;
  }

  /**
   * Accessors for values set by generateProxy; they return null until the first call, and
   * afterwards they keep the last values assigned.
   */
  static String getEndpoint()
  {
    return m_endpoint;
  }

  static String getEndpointHost()
  {
    return m_endpointHost;
  }

  static String getEndpointPort()
  {
    return m_endpointPort;
  }

  static String getPassword()
  {
    return m_password;
  }

  static String getUser()
  {
    return m_user;
  }

  /** Methods related to the tool behavior *************************************/
  private static void loadjava(String files, PrintStream out)
  {
    // Example: with URL "jdbc:oracle:thin:@h:1521:s", user "u" and password "pw", the command is
    // "loadjava -thin  -user u/pw@h:1521:s -resolve " followed by the file list. Without a thin
    // URL, both -thin and the connect suffix are left out.
    String sqlplus = thinConnectString();
    String thin = sqlplus.equals("") ? "" : " -thin ";
    String command =
        "loadjava" + thin +
        " -user " + m_user + "/" + m_password + sqlplus +
        " -resolve "; 

    runCommand(command + files, null, out);
  }

  private static void loadsql(String file, PrintStream out)
  {
    // The script path becomes the process's standard input rather than an argument.
    runCommand("sqlplus" +
               " " + m_user + "/" + m_password + thinConnectString(), file, out);
  }

  /**
   * For a thin URL such as "jdbc:oracle:thin:@h:1521:s", the "@h:1521:s" that the load tools
   * append after user/password; "" for any other URL.
   */
  private static String thinConnectString()
  {
    // Takes everything from the first "@"; the check needs ":thin:@" to have at least one
    // character before it.
    if (m_url != null && m_url.indexOf(":thin:@") > 0)
      return m_url.substring(m_url.indexOf("@"));
    return "";
  }

  /**
   * Reads the stream one byte at a time on its own thread, so that the child process never waits
   * on a full pipe. Reading stops at end of stream or on an IOException.
   */
  private static Thread drain(final InputStream is, final ByteArrayOutputStream buf)
  {
    Thread t = new Thread()
    {
      public void run()
      {
        try
        {
          int c;
          while ((c = is.read()) != -1)
            buf.write(c);
        }
        catch (IOException e)
        {
        }
      }
    };
    t.start();
    return t;
  }

  /**
   * Runtime.exec(String) splits the command on whitespace, so each path in it must be free of
   * spaces. The output is buffered and appended to the log only after the process ends.
   */
  private static void runCommand(String command, String input, PrintStream out)
  {
    // keep the password out of console and log output
    String shown = command;
    if (m_password != null && m_password.length() > 0)
      shown = shown.replace("/" + m_password, "/****");
    System.out.println("Executing: " + shown +
      (input == null ? "" : "<" + input));
    if (out != null)
      out.println("Executing: " + shown +
      (input == null ? "" : "<" + input));
    try
    {
      FileInputStream in;
      Process p = Runtime.getRuntime().exec(command);
      ByteArrayOutputStream pout = new ByteArrayOutputStream();
      ByteArrayOutputStream perr = new ByteArrayOutputStream();
      // Both streams start draining before any input is written, so a process that produces output
      // while reading its input cannot stall.
      Thread tOut = drain(p.getInputStream(), pout);
      Thread tErr = drain(p.getErrorStream(), perr);
      // The whole input file is copied to the process and the pipe is closed, so the process sees
      // end of input.
      if (input != null)
      {
        in = new FileInputStream(input);
        OutputStream os = p.getOutputStream();
        int n;
        while ((n = in.available()) > 0)
        {
          byte[] b = new byte[n];
          in.read(b); 
          os.write(b, 0, n);
        }
        os.flush(); 
        os.close();
      }
      // The command's output and error streams are read while the process runs, and they are
      // written only to the log.
      p.waitFor();
      // Joining after waitFor makes sure both buffers are complete before they are written to the
      // log.
      tOut.join();
      tErr.join();
      if (JavaOptions.DEBUG())
        System.out.println("Execution complete, status: " + p.exitValue());
      if (out != null)
        out.println("Execution complete, status: " + p.exitValue());
      // A nonzero status only prints advice; nothing is thrown, and the caller goes on to the next
      // step.
      if (p.exitValue() != 0)
        System.out.println("Command exits with error, please run the command manually");

      if (pout.size() > 0 && out != null)
      {
        out.println("Output:");
        pout.writeTo(out);
      }
      
      if (perr.size() > 0  && out != null)
      {
        out.println("Error output was:");
        perr.writeTo(out);
      }
      if (out != null)
        out.println();
    }
    catch (Exception e)
    {
      System.out.println("Exception in process execution: " + e);
      System.out.println("Please run the command above manually ");
    }
  }

  /**
   * This removes the WSDL output directory left by an earlier run, which may be inside m_dir, and
   * clears m_wsdlClasses.
   */
  public static void initStaticVariables() 
  {
    resetWSDL();
  }

}
