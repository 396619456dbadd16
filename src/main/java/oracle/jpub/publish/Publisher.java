package oracle.jpub.publish;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.SqlStatementType;
import oracle.jpub.sqlrefl.SqlType;

import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * Collects what is to be published (types, packages, SQL statements, their Java names and method
 * filters) and the publishing settings; the subclass writes the files and records their names.
 */
public abstract class Publisher
{
  /** -methods bits: 1 none, 2 named, 4 all, 8 always, 0x10 overload, 0x20 unique */
  protected static int m_methods;
  /** 16 when user types map to SQLData classes (-usertypes=jdbc), else 0 */
  protected static int m_userTypes;
  /** -mapping bits (see JavaOptions) */
  protected static int m_mapping;
  /** -case, one of Options.CASE_* */
  protected static int m_case;
  /** -transitive: types used by the published ones are published too */
  protected static boolean m_transitive;
  /** names of the files written */
  protected static Vector m_fileNameVector = new Vector();

  /**
   * Static, so the filters and the publisher are shared by every instance; initStaticVariables
   * clears them between runs.
   */
  private static Vector m_methodFilters = new Vector();
  private static Publisher m_publisher = null;

  protected String m_directory;
  protected String m_encoding;
  protected String m_extension;
  protected String m_package;
  protected String m_packageAsDir;

  /** the type or package added last; GENERATE/AS and TRANSLATE entries apply to it */
  private SqlType m_currentType;

  /**
   * @param transitive whether types used by the published ones are published too
   * @param argCase the -case setting
   * @param mapping the -mapping bits
   * @param methods the -methods bits
   * @param schemaNames how schema names are written (not used here)
   * @param directory the root directory of the output
   * @param encoding the encoding of the output
   */
  public Publisher(boolean transitive, int argCase, int mapping, int methods, int schemaNames,
                   String directory, String encoding)
  {
    m_transitive = transitive;
    m_case = argCase;
    m_mapping = mapping;
    // Only the 0x10 bit of the mapping is kept, so m_userTypes is always 16 or 0.
    m_userTypes = mapping & 0x10;
    m_methods = methods;
    m_directory = directory;
    m_encoding = encoding;
    // JavaMap is static too, so the last publisher constructed decides the mapping for all.
    JavaMap.mapInit(mapping);
  }

  public static Publisher getPublisher()
  {
    return m_publisher;
  }

  public static void setPublisher(Publisher p)
  {
    m_publisher = p;
  }

  public static int getMethods()
  {
    return m_methods;
  }

  public static int getCase()
  {
    return m_case;
  }

  public static int getMapping()
  {
    return m_mapping;
  }

  public static boolean getTransitive()
  {
    return m_transitive;
  }

  public static void addMethodFilter(MethodFilter f)
  {
    m_methodFilters.addElement(f);
  }

  /**
   * @return the filters every published method must pass, or null if there are none
   */
  public static MethodFilter[] getMethodFilters()
  {
    // Null rather than an empty array, so callers must test for null before looping.
    if (m_methodFilters.size() == 0)
      return null;
    MethodFilter[] res = new MethodFilter[m_methodFilters.size()];
    m_methodFilters.copyInto(res);
    return res;
  }

  /**
   * Resets the static state, so that a run in the same class loader starts afresh.
   */
  public static void initStaticVariables()
  {
    // The file name list is replaced, not cleared; a subclass must read the field again rather
    // than keep the old reference.
    m_fileNameVector = new Vector();
    m_methodFilters = new Vector();
    m_publisher = null;
    m_methods = 0;
    m_userTypes = 0;
    m_mapping = 0;
    m_case = 0;
    m_transitive = false;
  }

  /**
   * Reports an exception and lets publishing go on.
   */
  public abstract void handleException(Exception e);

  /**
   * Adds a SQL type or package (classType 3 TYPE, 7 SQL, 12 TOPLEVEL) to what is published.
   *
   * @param schema the schema, or null for the user's own
   * @param name the type or package name ("" for TOPLEVEL)
   * @param classType the kind of entry
   * @param filter the methods to publish, or null for all
   */
  public void addTypeOrPackage(String schema, String name, int classType,
                               MethodSignatureFilter filter)
         throws SQLException, JPubException
  {
    // Cleared first, so that if the add throws, the following setLangName, setVersion and
    // addAttribute calls are ignored instead of changing the entry added before.
    m_currentType = null;
    m_currentType = SqlType.addSqlUserType(schema, name, classType, true, 0, 0, filter);
  }

  /**
   * Sets the Java names of the type or package added last.
   *
   * @param declClass the generated class (GENERATE), or null
   * @param declItf the interface the generated class implements, or null
   * @param useClass the class the user works with (AS), or the SQL name
   * @param useItf the interface the user class implements, or null
   * @param hasAs whether the Java name was given (AS) rather than taken from the SQL name
   * @param targetTypeName the SQL type a PL/SQL type is converted to, or null
   * @param intoConversion the function converting into that SQL type, or null
   */
  public void setLangName(String declClass, String declItf, String useClass, String useItf,
                          boolean hasAs, String targetTypeName, String intoConversion)
         throws JPubException
  {
    // With no current type, because none was added or the last add failed, the names are dropped
    // without an error.
    if (m_currentType != null)
      m_currentType.getSqlName().setLangName(declClass, useClass, useItf, null, declItf,
                                             targetTypeName, intoConversion, null, hasAs);
  }

  /**
   * Gives the type or package added last the version an input file names (VERSION "...").
   */
  public void setVersion(String version)
  {
    if (m_currentType != null)
      m_currentType.setVersion(version);
  }

  /**
   * Gives an attribute of the type added last a Java name (TRANSLATE attr AS name).
   */
  public void addAttribute(String sqlAttr, String javaName) throws JPubException
  {
    if (m_currentType != null)
      m_currentType.addAttribute(sqlAttr, javaName);
  }

  /**
   * Adds a method running a SQL statement to the statements class.
   */
  public void addSqlStatement(String methodName, String sqlStatement)
         throws SQLException, JPubException
  {
    SqlStatementType.addSqlStatement(methodName, sqlStatement);
  }

  /**
   * Adds every object and collection type of the user's schema.
   */
  public void addAllTypes()
  {
    addAll("TYPE", 3);
  }

  /**
   * Adds every PL/SQL package of the user's schema.
   */
  public void addAllPackages()
  {
    addAll("PACKAGE", 7);
  }

  private void addAll(String objectType, int classType)
  {
    Vector names = new Vector();
    PreparedStatement stmt = null;
    try
    {
      // Uses the default SQLJ connection context; the cast requires it to be a
      // ConnectionContextImpl.
      Connection conn =
        ((ConnectionContextImpl) DefaultContext.getDefaultContext()).getConnection();
      stmt = conn.prepareStatement("SELECT OBJECT_NAME FROM USER_OBJECTS WHERE OBJECT_TYPE = ? "
                                   + "ORDER BY OBJECT_NAME");
      stmt.setString(1, objectType);
      ResultSet rs = stmt.executeQuery();
      while (rs.next())
        names.addElement(rs.getString(1));
      // On an exception the result set is not closed here; closing the statement in finally closes
      // it.
      rs.close();
    }
    catch (SQLException e)
    {
      // A failure is reported and any names read before it are still added below.
      handleException(e);
    }
    finally
    {
      // An error while closing is ignored, so it cannot hide the reported one.
      if (stmt != null) try { stmt.close(); } catch (SQLException e) { }
    }
    // Names are added only after the query is closed; a name that fails is reported and the rest
    // are still added.
    for (int i = 0; i < names.size(); i++)
    {
      String name = (String) names.elementAt(i);
      try
      {
        // quoted, as the dictionary gives the name in its own case
        addTypeOrPackage(null, "\"" + name + "\"", classType, null);
        // The Java name is the dictionary name unquoted, with hasAs false since it was not given
        // by AS.
        setLangName(null, null, name, null, false, null, null);
      }
      catch (Exception e)
      {
        handleException(e);
      }
    }
  }

  /**
   * @return the names of the files written
   */
  public String[] finishPublishing()
  {
    // The list is not cleared, so a second call returns the same names plus any written since.
    String[] res = new String[m_fileNameVector.size()];
    m_fileNameVector.copyInto(res);
    return res;
  }
}
