/*
 * Reads per-application settings, exposes them to instrumented SQLJ code, and reaches the DMS
 * console and server trace data at run time. The first isMonitored call loads a properties file
 * once through init, which fills static flags, component lists, connection settings and the dump
 * file name. The DMS console and its event, phase-event and state factories are all found by
 * reflection, created on first use, cached in static fields, and left null if the console class
 * cannot be loaded. getServerElapses finds server trace files for a given hash code and parses
 * tkprof output from them. close runs dump and then exits the console.
 */
package oracle.sqlj.runtime.sqlmonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;

import sqlj.util.io.OracleOutputStreamWriter;

/**
 * Implement a simple SQL monitor which supports DMS and server tracing.
 */
public class SQLMonitor
{
  /**
   * Instrumentation target, set by setInstrumentApp; its dotted name also builds the properties,
   * dump file and DMS prefix paths.
   */
  private static String m_instrumentApp;
  private static String[] m_instrumentComps;

  /**
   * Set as the first step of init, so the properties file is read at most once even if reading it
   * fails.
   */
  private static boolean m_initialized = false;
  private static int m_eventId = 0;
  private static boolean m_dmsMonitoring;
  private static boolean m_serverTracing = false;
  private static String[] m_monitorComps;
  private static String m_dumpFileName;

  private static Object m_dmsConsole = null;
  private static Object m_eventFactory = null;
  private static Object m_phaseEventFactory = null;
  private static Object m_stateFactory = null;

  /**
   * Also written into the generated properties file in place of m_sysUrl.
   */
  private static String DEFAULT_SYS_URL = "jdbc:oracle:oci8:@";
  private static String m_sysUrl = DEFAULT_SYS_URL;
  private static String m_sysUser = "scott";
  private static String m_sysPassword = "tiger";

  private static String m_serverTracingDir = null;

  /**
   * Class objects filled lazily by the "x != null ? x : (x = classForName(...))" expressions
   * below.
   */
  static Class sqlMonitorClass;
  static Class stringClass;

  /*
   * Executes Class.forName, wrapping the method and handling the exception.
   */
  static Class classForName (String clzName)
  {
    // Turns the checked ClassNotFoundException into an unchecked error so the lookup can sit
    // inside a conditional expression.
    try
    {
      return Class.forName (clzName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }
  
  /**
   * Closes the SQLMonitor.
   */
  public static void close ()
  {
    dump();
    // If no console could be created this is null, and invoking the instance method exit on null
    // throws; the catch prints that trace.
    Object console = getDMSConsole ();
    try
    {
      Class clz = Class.forName("oracle.dms.console.DMSConsole");
      Method m = clz.getMethod("exit");
      m.invoke(console);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Dumps the current DMS Instrumentation data to the dump file through
   * reflection. This can be used to support multiple dumps.
   */
  public static void dump ()
  {
    // Only dumps when monitored components exist and DMS monitoring is on.
    if (getMonitorComps()==null  || getMonitorComps().length == 0 || !getDmsMonitoring())
      return;
    Object console = getDMSConsole ();
    try
    {
      // java.lang.reflect use
      Class clz = Class.forName("oracle.dms.console.DMSConsole");
      // Looks up dump(String, boolean, boolean) and passes the dump file name with true and false;
      // any reflection failure is silently ignored.
      Method m = clz.getMethod("dump", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), 
                                                    boolean.class, 
                                                    boolean.class}); 
      m.invoke(console, new Object[] {getDumpFileName(), 
                                      new Boolean(true), 
                                      new Boolean(false)});
    }
    catch (Exception e)
    {
    }
  }

  public static void dumpMonitorPropFile ()
  {
    // Requires a non-empty instrumented component list; it also needs m_instrumentApp set, since
    // the file name and dumpfile entry are built from it.
    if (!isInstrumented())
        return;

    OutputStreamWriter osw = null;
    try
    {
      // Try OracleOutputStreamWriter first
      osw = new OracleOutputStreamWriter(new FileOutputStream (getMonitorPropFile ()));
    }
    catch (Exception e)
    {
      // If OracleOutputStreamWriter is not available, just use the 
      // JDK OutputStreamWriter.
      try
      {
        osw = new OutputStreamWriter (new FileOutputStream (getMonitorPropFile ()));
      }
      catch (Exception e1)
      {
        System.out.println ("SQLMonitor: Monitor property file creation error: " +
                            e1.getMessage ());
      }
    }

    if (osw == null)
      return;

    PrintWriter out = new PrintWriter(osw,true);

    // Writes the comma-joined instrumented components, e.g. ["a","b"] gives
    // "sqlmonitor.components=a,b".
    for (int i = 0; i < m_instrumentComps.length; i++) 
    {
      if (i== 0)
        out.print ("sqlmonitor.components=" + m_instrumentComps[i]);
      else
        out.print(("," + m_instrumentComps[i]));
    }
    out.println();

    // The monitorcomp entry reuses the instrumented component list, so every instrumented
    // component is monitored when init reads this file back.
    for (int i = 0; i < m_instrumentComps.length; i++) 
    {
      if (i== 0)
        out.print ("sqlmonitor.monitorcomp=" + m_instrumentComps[i]);
      else
        out.print(("," + m_instrumentComps[i]));
    }
    out.println();

    // The generated file always turns on both DMS monitoring and server tracing.
    out.println("sqlmonitor.dms=true");
    out.println("sqlmonitor.servertracing=true");
    out.println("sqlmonitor.sysurl=" + DEFAULT_SYS_URL);
    out.println("sqlmonitor.sysuser=" + m_sysUser);
    out.println("sqlmonitor.syspassword=" + m_sysPassword);
    // The dump file is the app name with dots as slashes, e.g. "my.App" gives "my/App.mtr".
    out.println("sqlmonitor.dumpfile=" + m_instrumentApp.replace('.', '/') + ".mtr");
    out.flush();
    out.close();
    try
    {
      osw.flush();
      osw.close();
    }
    catch (IOException e) {}
  }
  
  /**
   * Synchronized so concurrent first calls create and initialise only one console; while it stays
   * null, each call retries the reflection.
   */
  private static synchronized Object getDMSConsole ()
  {
    // create if null
    if (m_dmsConsole == null)
    {
      try
      {
        Class clz = Class.forName("oracle.dms.console.DMSConsole");
        Method m = clz.getMethod("getConsole");
        // getConsole is static, so it is invoked with a null target; the console is cached before
        // init and setDumpFile run.
        m_dmsConsole = m.invoke(null);
        
        Method init = clz.getMethod("init", new Class[] {stringClass != null ? stringClass :
                                                                               (stringClass = classForName("java.lang.String"))});
        init.invoke(m_dmsConsole, new Object[] {"DMSConsole for SQLJ Applications"});
        
        Method setdumpfile = clz.getMethod("setDumpFile", new Class[] {stringClass != null ? stringClass :
                                                                                             (stringClass = classForName("java.lang.String"))});
        setdumpfile.invoke(m_dmsConsole, new Object[] {getDumpFileName()});
      }
      catch (Exception e)
      {
      }
    }
    return m_dmsConsole;
  }

  /** Used to determine if DMS monitoring is enabled */
  public static boolean getDmsMonitoring ()
  {
    return m_dmsMonitoring;
  }

  /**
   * Used only when no dumpfile entry was read; needs m_instrumentApp to be non-null then.
   */
  private static String getDumpFileName()
  {
    if (m_dumpFileName == null)
    {
      m_dumpFileName = m_instrumentApp.replace('.', '/');
      m_dumpFileName = m_dumpFileName + ".mtr";
    }
    return m_dumpFileName;
  }

  /** 
   * Get EventFactory. oracle.dms.console.DMSConsole.newEventFactory()
   * within reflection.
   */
  public static Object getEventFactory ()
  {
    // Unlike getDMSConsole this lazy creation is not synchronized; a failed lookup leaves the
    // field null so a later call tries again.
    if (m_eventFactory == null)
    {
      try
      {
        Class clz = Class.forName("oracle.dms.console.DMSConsole");
        Method m = clz.getMethod("newEventFactory");
        m_eventFactory = m.invoke(getDMSConsole());
      }
      catch (Exception e)
      {
      }
    }
    return m_eventFactory;
  }

  /** used to get the monitored app */
  public static String getInstrumentApp () 
  {
    return m_instrumentApp;
  }

  /** used to get the instrument components */
  public static String[] getInstrumentComps ()
  {
    return m_instrumentComps;
  }


  /**
   * Looks for the resource through this class's loader, or the system loader when that is null,
   * then falls back to a file of the second name relative to the working directory; returns null
   * if every attempt fails.
   */
  private static LineNumberReader getLineNumberReader (String name, String fileName)
  {
    LineNumberReader lnr = null;
    try
    {
      ClassLoader cl = (sqlMonitorClass !=null ? sqlMonitorClass : 
                                                 (sqlMonitorClass  = classForName("oracle.sqlj.runtime.sqlmonitor.SQLMonitor"))).getClassLoader();
      InputStream is = 
        cl != null ? cl.getResourceAsStream(name) : ClassLoader.getSystemResourceAsStream(name);
      if (is == null) 
      {
        lnr = new LineNumberReader (new InputStreamReader(new FileInputStream(new File(fileName))));    
      }
      else
        lnr = new LineNumberReader (new InputStreamReader(is));    
    }
    catch (Exception e)  
    {
    }
    return lnr;
  }


  /** used to get the monitored components */
  public static String[] getMonitorComps ()
  {
    return m_monitorComps;
  }

  private static String getMonitorPropFile ()
  {
    if (m_instrumentApp != null) {
      return m_instrumentApp.replace('.','/') + ".properties";
    }
    else
      return null;
  }

   /** get next DMS event ID */
  public static int getNextId ()
  {
    // Returns the current value before incrementing, so the first id is 0.
    return m_eventId++;
  }

  /** 
   * Get PhaseEventFactory. oracle.dms.console.DMSConsole.newPhaseEventFactory()
   * within reflection.
   */
  public static Object getPhaseEventFactory ()
  {
    // Created lazily like getEventFactory and stays null if reflection fails.
    if (m_phaseEventFactory == null)
    {
      try
      {
        Class clz = Class.forName("oracle.dms.console.DMSConsole");
        Method m = clz.getMethod("newPhaseEventFactory");
        m_phaseEventFactory = m.invoke(getDMSConsole());
      }
      catch (Exception e)
      {
      }
    }
    return m_phaseEventFactory;
  }

  /**
   * Builds a slash path, e.g. app "my.App" and component "db.Query" give "/SQLJ/my/App/db/Query";
   * with no app it is "/SQLJ/db/Query", and a null or empty component returns just the app part.
   */
  public static String getPrefix (String componentId)
  {
    String appName = m_instrumentApp == null ? "" : "/" + m_instrumentApp.replace('.', '/');

    String retval = "/SQLJ" + appName;
    if (componentId == null || componentId.length() <= 0)
      return retval;

    retval += "/" + componentId.replace('.', '/');
    return retval;
  }

  /**
   * Returns {execute, fetch, parse} in milliseconds, -1 for any not found, or null when the trace
   * directory or its listing is unavailable.
   */
  public static double[] getServerElapses (long clientHashcode) throws Exception
  {
    double executeElapse = -1;
    double fetchElapse = -1;
    double parseElapse = -1;

    String traceDir = getServerTracingDir();
    if (traceDir == null)
      return null;
    
    // Names are made absolute so they can be opened and passed to tkprof directly.
    String[] files = new File(traceDir).list();
    if (files == null)
      return null;
    
    File[] tmpFiles = new File[files.length];
    for (int i = 0; i < files.length; i++)
    {
      files[i] = traceDir + File.separator + files[i];
      tmpFiles[i] = new File(files[i]);
    }
    
    for (int i = 0; i < tmpFiles.length; i++)
    {
      LineNumberReader lnr = new LineNumberReader (new InputStreamReader(new FileInputStream(files[i])));
      String line = null;
      boolean notFound = true;
      while ((line = lnr.readLine()) != null)
      {
        // A file is chosen only if some line contains the hash code's decimal text.
        if (line.indexOf (""+clientHashcode) > -1)
        {
          notFound = false;
          break;
        }
      }
      lnr.close();
      if (notFound)
        continue;
      
      /* tkprof output lines look like:
          Execute      2      0.00       0.00          0          2          0           0
          Fetch        2      0.00       0.00          0         12          0           3
          Parse        1      0.00       0.00          0          0          0           0
      */
      String cmd = "tkprof " + files[i] + " " + files[i] + ".prf";
      // Waits for tkprof so the .prf file is complete before it is read.
      Process pr = Runtime.getRuntime().exec(cmd);
      pr.waitFor();
      
      LineNumberReader 
        lnr1 = new LineNumberReader (new InputStreamReader(new FileInputStream(files[i]+".prf")));
      
      String line1 = null;
      while ((line1 = lnr1.readLine()) != null)
      {
        // Values are taken only from the first Execute, Fetch and Parse lines after the first line
        // holding the hash code.
        if (line1.indexOf (""+clientHashcode) > -1)
        {
          while ((line1 = lnr1.readLine()) != null)
          {
            if (executeElapse == -1 && line1.indexOf("Execute") > -1)
            {
              StringTokenizer st = new StringTokenizer(line1);
              st.nextToken(); // Execute
              st.nextToken(); // 2
              st.nextToken(); // 0.00
              // The fourth token is the elapsed column in tkprof's count, cpu, elapsed layout.
              executeElapse = new Double(st.nextToken()).doubleValue();
            }
            if (fetchElapse == -1 && line1.indexOf("Fetch") > -1)
            {
              StringTokenizer st = new StringTokenizer(line1);
              st.nextToken(); // Fetch
              st.nextToken(); // 2
              st.nextToken(); // 0.00
              fetchElapse = new Double(st.nextToken()).doubleValue();
            }
            if (parseElapse == -1 && line1.indexOf("Parse") > -1)
            {
              StringTokenizer st = new StringTokenizer(line1);
              st.nextToken(); // Parse
              st.nextToken(); // 1
              st.nextToken(); // 0.00
              parseElapse = new Double(st.nextToken()).doubleValue();
            }
            if (executeElapse > -1 && fetchElapse > -1 && parseElapse > -1)
              break;
            
          }
          break;
        }
      }
      lnr1.close();
      // Values found in an earlier file are kept, so the search moves to later matching files only
      // until all three are filled.
      if (executeElapse > -1 && fetchElapse > -1 && parseElapse > -1)
        break;
    }
    
    // tkprof reports seconds, so e.g. 0.05 becomes 50.0; the -1 markers are left unscaled.
    if (executeElapse > -1)
      executeElapse = executeElapse*1000;
    if (fetchElapse > -1)
      fetchElapse = fetchElapse*1000;
    if (parseElapse > -1)
      parseElapse = parseElapse*1000;
      
    double[] result = new double[3];
    result[0] = executeElapse;
    result[1] = fetchElapse;
    result[2] = parseElapse;
    return result;
  }

  public static boolean getServerTracing ()
  {
    return m_serverTracing;
  }

  /**
   * The directory is cached only on success; after a SQLException it stays null and the next call
   * queries again.
   */
  private static String getServerTracingDir ()
  {
    if (m_serverTracingDir != null)
      return m_serverTracingDir;

    try
    {
      Properties props = new Properties ();
      props.put ("user", m_sysUser);
      props.put ("password", m_sysPassword);
      // Logs on as sysdba with the configured user and password to read the server dump
      // destination parameter.
      props.put ("internal_logon", "sysdba");

      java.sql.DriverManager.registerDriver (new oracle.jdbc.driver.OracleDriver ());

      Connection conn = java.sql.DriverManager.getConnection(m_sysUrl, props);
      
      java.sql.Statement stmt = conn.createStatement ();
      java.sql.ResultSet rset =
        stmt.executeQuery ("select value from v$parameter where name = "+
                           "'user_dump_dest'");

      if (rset.next())
        m_serverTracingDir = rset.getString (1);

      rset.close();
      conn.close(); 
    }
    catch (SQLException e)    
    {
    }
    return m_serverTracingDir;
  }

  /** 
   * Get StateFactory. oracle.dms.console.DMSConsole.newStateFactory()
   * within reflection.
   */
  public static Object getStateFactory ()
  {
    if (m_stateFactory == null)
    {
      try
      {
        Class clz = Class.forName("oracle.dms.console.DMSConsole");
        Method m = clz.getMethod("newStateFactory");
        m_stateFactory = m.invoke(getDMSConsole());
      }
      catch (Exception e)
      {
      }
    }
    return m_stateFactory;
  }

  /**
   * Reads the file named after the app, e.g. "my.App" gives "my/App.properties", falling back to
   * sqlmonitor.properties.
   */
  private static void init (String appName)
  {
    m_initialized = true;
    String inputFile = appName.replace('.','/') + ".properties";
    try
    {
      LineNumberReader lnr = getLineNumberReader(inputFile, "sqlmonitor.properties");
      String input = null; 
      while (lnr != null && (input = lnr.readLine()) != null)
      {
        // Keys are matched by prefix and the value is the text after "key=", e.g.
        // "sqlmonitor.dms=true" gives "true"; lines matching no key, such as
        // sqlmonitor.components, are ignored.
        if (input.startsWith("sqlmonitor.monitorcomp"))
        {
          setMonitorComps(input.substring("sqlmonitor.monitorcomp=".length()));
        }
        else if (input.startsWith("sqlmonitor.dms"))
        {
          String val = input.substring("sqlmonitor.dms=".length());
          // Only "1" or "true" in any case turn the flag on; any other value turns it off.
          if (val.equals("1") || val.equalsIgnoreCase("true"))
            setDmsMonitoring (true);
          else
            setDmsMonitoring (false);
        }
        else if (input.startsWith("sqlmonitor.servertracing"))
        {
          String val = input.substring("sqlmonitor.servertracing=".length());
          if (val.equals("1") || val.equalsIgnoreCase("true"))
            setServerTracing (true);
          else
            setServerTracing (false);
        }
        else if (input.startsWith("sqlmonitor.sysurl"))
        {
          setSysUrl(input.substring("sqlmonitor.sysurl=".length()));
        }
        else if (input.startsWith("sqlmonitor.sysuser"))
        {
          setSysUser(input.substring("sqlmonitor.sysuser=".length()));
        }
        else if (input.startsWith("sqlmonitor.syspassword"))
        {
          setSysPassword(input.substring("sqlmonitor.syspassword=".length()));
        }
        else if (input.startsWith("sqlmonitor.dumpfile"))
        {
          setDumpFileName(input.substring("sqlmonitor.dumpfile=".length()));
        }
      }
    }
    catch (IOException e)  {}
  }

  /** Used to determine if the SQLMonitor is instrumented */
  public static boolean isInstrumented ()
  {
    return (getInstrumentComps () != null && getInstrumentComps ().length != 0);
  }
  
  public static boolean isInstrumented (String comp)
  {
    String[] comps = getInstrumentComps ();
    if (comps != null)
    {
      for (int i = 0; i < comps.length; i++)
      {
        // "all" in any case matches every component, while a named component must match exactly.
        if (comps[i].equalsIgnoreCase("all") || comps[i].equals(comp))
          return true;
      }
    }
    else
      return false;
   
    return false;
  }

  public static boolean isMonitored (String appName, String comp)
  {
    // Only the first call's appName chooses the properties file; later calls skip init whatever
    // name they pass.
    if (!m_initialized)
      init(appName);

    if (m_monitorComps != null)
    {
      for (int i = 0; i < m_monitorComps.length; i++)
      {
        if (m_monitorComps[i].equalsIgnoreCase("all") || m_monitorComps[i].equals(comp))
          return true;
      }
    }

    return false;
  }

  public static void setDmsMonitoring (boolean mon)
  {
    m_dmsMonitoring = mon;
  }

  private static void setDumpFileName (String fileName)
  {
    m_dumpFileName = fileName;
  }
  
  public static void setInstrumentApp (String appName) 
  {
    if (appName == null)
      return;

    // "true" or "1" select the name "defaultApp" and "false" or "0" clear it; a null argument
    // leaves the current value.
    if (appName.equalsIgnoreCase("true") || appName.equals("1"))
      m_instrumentApp = "defaultApp";
    else if (appName.equalsIgnoreCase("false") || appName.equals("0"))
      m_instrumentApp = null;
    else
      m_instrumentApp = appName;
  }

  public static void setInstrumentComps (String comp)
  {
    // Only the first non-null list is kept; later calls leave it unchanged, e.g. "a,b" gives
    // ["a","b"].
    if (m_instrumentComps == null && comp != null)
    {
      StringTokenizer st = new StringTokenizer(comp, ",");
      m_instrumentComps = new String[st.countTokens ()];
      for (int i = 0; i < m_instrumentComps.length; i++)
      {
        m_instrumentComps[i] = (String)st.nextElement ();
      }
    }
  }
  
  public static void setMonitorComps (String comp)
  {
    // Each call replaces the whole list; empty tokens from adjacent commas are dropped, so "a,,b"
    // gives ["a","b"].
    StringTokenizer st = new StringTokenizer(comp, ",");
    m_monitorComps = new String[st.countTokens ()];
    int i = 0;
    while (st.hasMoreTokens ())
      m_monitorComps[i++] = st.nextToken();
  }

  public static void setServerTracing (boolean mon)
  {
    m_serverTracing = mon;
  }

  public static void setSysPassword (String syspassword)
  {
    m_sysPassword = syspassword;
  }

  private static void setSysUrl (String sysurl)
  {
    m_sysUrl = sysurl;
  }

  public static void setSysUser (String sysuser)
  {
    m_sysUser = sysuser;
  }
}
