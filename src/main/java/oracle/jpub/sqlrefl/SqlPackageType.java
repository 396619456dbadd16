/*
 * Reads metadata about a PL/SQL package's methods from the ALL_ARGUMENTS dictionary view and
 * serves it to the method-reflection code in SqlTypeWithMethods. getMethodIter runs a grouped
 * query on each call that lists every method and overload with its parameter and result counts.
 * getParamIter and getResultIter instead load every argument row of the whole package in one query
 * each. They group those rows in a Hashtable under a "name/overload" key and hand out small
 * in-memory iterators per method. Both caches live in fields and are reused while the requested
 * schema and package stay the same. Queries take their connection and statement limits from the
 * sqlj default context, except that parameter and result loading uses Konnection.Pre9i's context
 * when Konnection.geqOracle9() is false.
 */
package oracle.jpub.sqlrefl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.Konnection;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.MethodFilter;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Represents metadata about a PL/SQL package: its methods with their
 * parameters and return types, and details about the types of the
 * parameters and return types.
 * Note: it is not a real object type.
 */
public class SqlPackageType extends SqlTypeWithMethods
{
  // cached parameter and result metadata for the package
  private ResultIterValues theResultIter;
  /**
   * Each cache holds the rows for one schema/package pair and is replaced by getParamIter or
   * getResultIter when a call names a different pair. The two are loaded independently, so a
   * package may have parameter rows cached but not result rows.
   */
  private ParamIterValues theParamIter;
  
  /** 
   * Construct SqlPackageType object
   * @param sqlName   name of package
   * @param sqlType   SQL type of package
   * @param filter    filter for methods
   */
  public SqlPackageType(SqlName sqlName, SqlType sqlType, MethodFilter filter)
             throws SQLException
  {
    super(sqlName, 1999, true, sqlType, filter);
  }    
  
  /**
   * Get information about fields of type.
   * @return   always null, a package has no fields
   */
  protected fieldInfo[] getFieldInfo()
  {
    return null;
  }
  
  /**
   * Get iterator that iterates over the public methods of the
   * package.  TBD: Should there be a parameter that indicates whether
   * to include inherited methods for object types (and if so, how
   * many superclasses)?
   * @param schemaName         name of schema
   * @param objectName         name of object
   * @return  iterator that iterates over the resulting methods
   */
  protected methodIter getMethodIter(String schemaName, String objectName)
             throws SQLException
  {
    // Unlike ParamIterValues and ResultIterValues, this query always uses DefaultContext, whatever
    // the database version.
    Connection connection = ((ConnectionContextImpl) DefaultContext.getDefaultContext()).getConnection();
    ExecutionContext executionContext = ((ConnectionContextImpl) DefaultContext.getDefaultContext())
        .getExecutionContext();
    // Groups argument rows by method name and overload. PARAMETERS is the highest POSITION among
    // rows whose SEQUENCE is nonzero, and RESULTS is the largest 1-POSITION, which is 1 only when
    // a POSITION 0 (return value) row exists. Example: a function f(a,b) has rows at positions 0,
    // 1 and 2, giving PARAMETERS 2 and RESULTS 1. A procedure p(a,b) has positions 1 and 2, giving
    // RESULTS max(0,-1) = 0. NVL turns a null maximum into 0.
    PreparedStatement statement = connection.prepareStatement("SELECT OBJECT_NAME AS METHOD_NAME, OVERLOAD AS METHOD_NO,\n                'PUBLIC' AS METHOD_TYPE,\n                NVL(MAX(DECODE(SEQUENCE, 0, 0, POSITION)), 0) AS PARAMETERS,\n                NVL(MAX(1-POSITION), 0) AS RESULTS\n                FROM ALL_ARGUMENTS WHERE OWNER =  ?  AND\n                PACKAGE_NAME =  ? \n                AND DATA_LEVEL = 0\n                group by OBJECT_NAME, OVERLOAD");
    // apply the settings of the execution context to the statement
    if (executionContext.getMaxRows() != 0)
      statement.setMaxRows(executionContext.getMaxRows());
    // A zero setting on the execution context means it was never set, so only nonzero values
    // override the driver's defaults for this statement.
    if (executionContext.getMaxFieldSize() != 0)
      statement.setMaxFieldSize(executionContext.getMaxFieldSize());
    if (executionContext.getQueryTimeout() != 0)
      statement.setQueryTimeout(executionContext.getQueryTimeout());
    if (executionContext.getFetchSize() != 0)
      statement.setFetchSize(executionContext.getFetchSize());
    if (executionContext.getFetchDirection() != 0)
      statement.setFetchDirection(executionContext.getFetchDirection());
    // Placeholder 1 binds OWNER and placeholder 2 binds PACKAGE_NAME. Both are compared with =, so
    // the names must match the stored dictionary text exactly.
    statement.setString(1, schemaName);
    statement.setString(2, objectName);
    // The open result set and its statement are wrapped together and handed to methodIter, which
    // the caller reads row by row.
    return new methodIter(new JdbcRTResultSet(statement.executeQuery(), statement, null));
  }
  
  /**
   * Get iterator that iterates over the metadata of parameters of a package
   * method.  TBD: Should there be a parameter that indicates whether
   * to include inherited methods for object types (and if so, how
   * many superclasses)?
   * @param schemaName         name of schema
   * @param objectName         name of object
   * @param methodName         name of method
   * @param overload           overload
   * @return   iterator that iterates over the parameters of the method
   */
  protected paramIterItf getParamIter(String schemaName, String objectName, String methodName, Integer overload)
             throws SQLException
  {
    //if no metadata stored or if already stored metadata not match current
    //request - fetch metadata from database
    if (theParamIter == null || !theParamIter.matches(schemaName, objectName))
      theParamIter = new ParamIterValues(schemaName, objectName);
    // Every call returns a new iterator positioned before its first row, but all iterators share
    // the cached row arrays of theParamIter.
    return theParamIter.get(methodName, overload);
  }
  /**
   * Get iterator that iterates over the metadata of results of a package
   * method.  TBD: Should there be a parameter that indicates whether
   * to include inherited methods for object types (and if so, how
   * many superclasses)?
   * @param schemaName         name of schema
   * @param objectName         name of object
   * @param methodName         name of method
   * @param overload           overload
   * @return   iterator that iterates over the results of the method
   */
  protected resultIterItf getResultIter(String schemaName, 
					String objectName,
					String methodName, 
					Integer overload)
             throws SQLException
  {
    //if no metadata stored or if already stored metadata not match current
    //request - fetch metadata from database
    if (theResultIter == null || !theResultIter.matches(schemaName, objectName))
       theResultIter= new ResultIterValues(schemaName, objectName);
    // Like getParamIter, this builds one query's worth of rows for the whole package on first use
    // and then only does hash lookups for later methods of the same package.
    return theResultIter.get(methodName, overload);
  }

  /**
   * Whether this is actually a package.
   */
  public boolean isPackage()
  {
    return true;
  }
  
  /**
   * Iterator over metadata of results
   */
  private static class ResultIterValue extends IterValue implements resultIterItf
  {
    /**
     * Construct values for iterator over a single result.
     * @param values                 rows describing the results of a method
     */
    ResultIterValue(Vector values)
    {
      super(values);
    }
    
    /**
     * Each accessor reads a slot of the current row array built in ResultIterValues: 0 type
     * modifier, 1 owner, 2 type name, 3 subname, 4 NCHAR flag, 5 method name, 6 overload, 7
     * SEQUENCE, 8 to 10 length, precision and scale. next() must have returned true first,
     * otherwise m_elem is still null.
     */
    public Integer    DATA_LENGTH()
    {
      return (Integer)m_elem[8]; 
    }
    public Integer    DATA_PRECISION()
    {
      return (Integer)m_elem[9]; 
    }
    public Integer    DATA_SCALE()
    {
      return (Integer)m_elem[10]; 
    }
    public String     METHOD_NAME()
    {
      return (String)m_elem[5];
    }
    public Integer    METHOD_NO()
    {
      return (Integer)m_elem[6]; 
    }
    public boolean    NCHAR_FORM_OF_USE()
    {
      return ((Boolean)m_elem[4]).booleanValue();
    }
    public String     RESULT_TYPE_MOD()
    { 
      return (String)m_elem[0];
    }
    public String     RESULT_TYPE_NAME()
    {
      return (String)m_elem[2];
    }
    public String     RESULT_TYPE_OWNER()
    {
      return (String)m_elem[1];
    }
    public String     RESULT_TYPE_SUBNAME()
    { 
      return (String)m_elem[3];
    }
    /**
     * The stored SEQUENCE is an Integer that is unboxed here, so a row whose SEQUENCE was SQL NULL
     * would throw NullPointerException.
     */
    public int        SEQUENCE()
    {
      return ((Integer)m_elem[7]).intValue();
    }
  }

  /**
   * Metadata of results of all methods of a package
   */
  private static class ResultIterValues extends IterValues
  {    
    /**
     * A NamedIterator to get the results.
     */
    static private class ResultIterInternal extends ResultSetIterImpl implements NamedIterator 
    {
      /**
       * Column positions are resolved once, by label, when the iterator is built, so each accessor
       * reads its column by index without searching for it per row.
       */
      private int RESULT_TYPE_MODNdx;
      private int RESULT_TYPE_OWNERNdx;
      private int RESULT_TYPE_NAMENdx;
      private int RESULT_TYPE_SUBNAMENdx;
      private int NCHAR_FORM_OF_USENdx;
      private int METHOD_NAMENdx;
      private int METHOD_NONdx;
      private int SEQUENCENdx;
      private int DATA_LENGTHNdx;
      private int DATA_PRECISIONNdx;
      private int DATA_SCALENdx;

      public ResultIterInternal(RTResultSet r) throws java.sql.SQLException
      {
	super(r);
	// findColumn looks the labels up in the query's result set, so every alias used here must
	// appear in both the 9-and-later and the earlier SELECT text.
	RESULT_TYPE_MODNdx = findColumn("RESULT_TYPE_MOD");
	RESULT_TYPE_OWNERNdx = findColumn("RESULT_TYPE_OWNER");
	RESULT_TYPE_NAMENdx = findColumn("RESULT_TYPE_NAME");
	RESULT_TYPE_SUBNAMENdx = findColumn("RESULT_TYPE_SUBNAME");
	NCHAR_FORM_OF_USENdx = findColumn("NCHAR_FORM_OF_USE");
	METHOD_NAMENdx = findColumn("METHOD_NAME");
	METHOD_NONdx = findColumn("METHOD_NO");
	SEQUENCENdx = findColumn("SEQUENCE");
	DATA_LENGTHNdx = findColumn("DATA_LENGTH");
	DATA_PRECISIONNdx = findColumn("DATA_PRECISION");
	DATA_SCALENdx = findColumn("DATA_SCALE");
      }

      public Integer DATA_LENGTH()
	throws java.sql.SQLException
      {
	Integer x;
        // getInt returns 0 for SQL NULL, so wasNull is checked right after it to turn a NULL
        // column into a null Integer instead of 0.
        x = new Integer(getResultSet().getInt(DATA_LENGTHNdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public Integer DATA_PRECISION()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(DATA_PRECISIONNdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public Integer DATA_SCALE()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(DATA_SCALENdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public String METHOD_NAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(METHOD_NAMENdx);
      }
      
      public Integer METHOD_NO()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(METHOD_NONdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public boolean NCHAR_FORM_OF_USE()
	throws java.sql.SQLException
      {
	boolean x;
        // NCHAR_FORM_OF_USE is not nullable here: a NULL raises SQLNullException. The queries'
        // DECODE always yields 1 or 0, so this does not happen with them.
        x = getResultSet().getBoolean(NCHAR_FORM_OF_USENdx);
        if (getResultSet().wasNull()) 
          throw new SQLNullException();
	return x;
      }
      
      public String RESULT_TYPE_MOD()
	throws java.sql.SQLException
      {
	return getResultSet().getString(RESULT_TYPE_MODNdx);
      }
      
      public String RESULT_TYPE_NAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(RESULT_TYPE_NAMENdx);
      }
      
      public String RESULT_TYPE_OWNER()
	throws java.sql.SQLException
      {
	return getResultSet().getString(RESULT_TYPE_OWNERNdx);
      }
      
      public String RESULT_TYPE_SUBNAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(RESULT_TYPE_SUBNAMENdx);
      }
      
      public Integer SEQUENCE()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(SEQUENCENdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
    }
    /**
     * @param schemaName       - name of schema
     * @param objectName       - name of object
     */
    public ResultIterValues(String schemaName, String objectName) 
                  throws SQLException
    {
      super(schemaName, objectName);
    
      // Debug tracing is printed to standard output only when JavaOptions.DEBUG() is on, and does
      // not change what is loaded.
      if (JavaOptions.DEBUG())
	{
	  System.out.println("[SqlPackageType] ResultIterValues: "
			     + "schema=" + schemaName + ", name=" + objectName);
	}
      ResultIterInternal it;
      // Both branches run the same kind of query and fill the same iterator type. They differ only
      // in which context supplies the connection and in how the type name column is derived.
      if (Konnection.geqOracle9()) 
      {
        Connection connection = ((ConnectionContextImpl) DefaultContext.getDefaultContext()).getConnection();
        ExecutionContext executionContext = ((ConnectionContextImpl) DefaultContext.getDefaultContext())
            .getExecutionContext();
        // POSITION=0 keeps only the return-value rows of functions, one per method and overload at
        // DATA_LEVEL 0. RESULT_TYPE_MOD keeps DATA_TYPE only for REF, PL/SQL TABLE, PL/SQL RECORD,
        // VARRAY and TABLE and is null for anything else. An owner of PUBLIC is reported as SYS.
        // The type name falls back from TYPE_NAME to PLS_TYPE to DATA_TYPE.
        PreparedStatement statement = connection.prepareStatement("SELECT\n                  DECODE(DATA_TYPE, 'REF', 'REF',\n                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n\t\t\t\t    'VARRAY', 'VARRAY',\n\t\t\t\t    'TABLE', 'TABLE')\n                  AS RESULT_TYPE_MOD,\n                  DECODE(TYPE_OWNER, 'PUBLIC', 'SYS',TYPE_OWNER) AS RESULT_TYPE_OWNER,\n                  NVL(TYPE_NAME, NVL(PLS_TYPE, DATA_TYPE)) AS RESULT_TYPE_NAME,\n                  TYPE_SUBNAME                              AS RESULT_TYPE_SUBNAME,\n                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n                  OBJECT_NAME AS METHOD_NAME,\n                  OVERLOAD AS METHOD_NO,\n\t\t  SEQUENCE,\n\t\t  DATA_LENGTH,\n\t\t  DATA_PRECISION,\n\t\t  DATA_SCALE\n                  FROM ALL_ARGUMENTS\n                  WHERE OWNER =  ?  \n\t\t     AND PACKAGE_NAME =  ?  \n\t\t     AND POSITION=0 \n\t\t     AND DATA_LEVEL = 0");
        // The same five limits are copied from the context as in getMethodIter, each only when
        // nonzero.
        if (executionContext.getMaxRows() != 0)
          statement.setMaxRows(executionContext.getMaxRows());
        if (executionContext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executionContext.getMaxFieldSize());
        if (executionContext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executionContext.getQueryTimeout());
        if (executionContext.getFetchSize() != 0)
          statement.setFetchSize(executionContext.getFetchSize());
        if (executionContext.getFetchDirection() != 0)
          statement.setFetchDirection(executionContext.getFetchDirection());
        statement.setString(1, schemaName);
        statement.setString(2, objectName);
        it = new ResultIterInternal(new JdbcRTResultSet(statement.executeQuery(), statement, null));
      } else {
        // For servers where geqOracle9() is false, the connection and execution context come from
        // Konnection.Pre9i rather than from the sqlj default context.
        Connection connection = ((ConnectionContextImpl) Konnection.Pre9i.getDefaultContext()).getConnection();
        ExecutionContext executionContext = ((ConnectionContextImpl) Konnection.Pre9i.getDefaultContext())
            .getExecutionContext();
        // This query has no PLS_TYPE fallback. It takes TYPE_NAME or else DATA_TYPE, and maps the
        // value 'PL/SQL BOOLEAN' to 'BOOLEAN' so both branches report the same name for that type.
        PreparedStatement statement = connection.prepareStatement("SELECT\n                  DECODE(DATA_TYPE, 'REF', 'REF',\n                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n\t\t\t\t    'VARRAY', 'VARRAY',\n\t\t\t\t    'TABLE', 'TABLE')\n                  AS RESULT_TYPE_MOD,\n                  DECODE(TYPE_OWNER, 'PUBLIC', 'SYS',TYPE_OWNER) AS RESULT_TYPE_OWNER,\n                  DECODE(NVL(TYPE_NAME, DATA_TYPE),\n\t\t            'PL/SQL BOOLEAN', 'BOOLEAN',\n\t\t\t    NVL(TYPE_NAME, DATA_TYPE)) \n\t\t  AS RESULT_TYPE_NAME,\n                  TYPE_SUBNAME              AS RESULT_TYPE_SUBNAME,\n                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n                  OBJECT_NAME AS METHOD_NAME,\n                  OVERLOAD AS METHOD_NO,\n\t\t  SEQUENCE,\n\t\t  DATA_LENGTH,\n\t\t  DATA_PRECISION,\n\t\t  DATA_SCALE\n                  FROM ALL_ARGUMENTS\n                  WHERE OWNER =  ?  AND \n\t\t\tPACKAGE_NAME =  ?  AND \n\t\t\tPOSITION=0 AND \n\t\t\tDATA_LEVEL = 0");
        if (executionContext.getMaxRows() != 0)
          statement.setMaxRows(executionContext.getMaxRows());
        if (executionContext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executionContext.getMaxFieldSize());
        if (executionContext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executionContext.getQueryTimeout());
        if (executionContext.getFetchSize() != 0)
          statement.setFetchSize(executionContext.getFetchSize());
        if (executionContext.getFetchDirection() != 0)
          statement.setFetchDirection(executionContext.getFetchDirection());
        statement.setString(1, schemaName);
        statement.setString(2, objectName);
        it = new ResultIterInternal(new JdbcRTResultSet(statement.executeQuery(), statement, null));
      }
      if (JavaOptions.DEBUG())
      {
	System.out.println("[SqlPackageType] ResultIterValues: "
			   + "all_arguments reflection done");
      }
      // Rows are grouped by method: the first row for a key creates its Vector, and later rows
      // with the same key are appended in fetch order.
      while (it.next())
      {
	// The key is built from the same METHOD_NAME and METHOD_NO values the callers pass to get, so
	// a null overload on both sides still yields the same "name/null" key.
	String key = makeKey(it.METHOD_NAME(), 
			     it.METHOD_NO());
      
	Vector results = (Vector)m_ht.get(key);
	if (results == null)
	  {
	    results = new Vector();
	    m_ht.put(key, results);
	  }
	if (JavaOptions.DEBUG())
	  {
	    System.out.print("[SqlPackageType] ResultIterValues: ");
	    System.out.print(", type_name=<" + it.RESULT_TYPE_NAME() 
			     + "> ");
	    System.out.print(", type_subname=<" + it.RESULT_TYPE_SUBNAME() 
			     + ">");
	    System.out.print(", method_name=<" + it.METHOD_NAME() 
			     + ">");
	    System.out.print(", nchar_form_of_use=<"
			     + it.NCHAR_FORM_OF_USE()
			     + ">");
	    System.out.println(", key=<" + key + ">");
	  }
	// The slot order of this array is what ResultIterValue's accessors index into. Inserting or
	// reordering an element here requires shifting every index there.
	results.addElement(new Object[] { it.RESULT_TYPE_MOD(),
					    it.RESULT_TYPE_OWNER(),
					    it.RESULT_TYPE_NAME(),
					    it.RESULT_TYPE_SUBNAME(),
					    new Boolean(it.NCHAR_FORM_OF_USE()),
					    it.METHOD_NAME(),
					    it.METHOD_NO(),
					    it.SEQUENCE(),
					    it.DATA_LENGTH(),
					    it.DATA_PRECISION(),
					    it.DATA_SCALE()});
      }
      // After all rows are copied into m_ht, the query iterator is closed; later lookups read only
      // the Hashtable.
      it.close();
    }
    
    public resultIterItf get(String methodName, Integer overload)
    {
      // A method with no cached rows, such as a procedure with no return value, gives a null
      // Vector, and the returned iterator then reports no rows on its first next().
      return new ResultIterValue((Vector) m_ht.get(IterValues.makeKey(methodName, overload)));
    }
  } 
   
    
  /**
   * Iterator over metadata of parameters
   */
  private static class ParamIterValue extends IterValue implements paramIterItf
  {
    /**
     * Construct values for iterator over a single parameter
     * @param values                rows describing the parameters of a method
     */
    ParamIterValue(Vector values)
    {
      super(values);
    }
    public Integer    DATA_LENGTH() 
    {
      // Slots of a parameter row as built in ParamIterValues: 0 name, 1 position, 2 mode, 3 type
      // modifier, 4 owner, 5 type name, 6 subname, 7 NCHAR flag, 8 method name, 9 overload, 10
      // SEQUENCE, 11 to 13 length, precision and scale.
      return (Integer)m_elem[11];
    }
    public Integer    DATA_PRECISION()
    {
      return (Integer)m_elem[12];
    }
    public Integer    DATA_SCALE()  
    {
      return (Integer)m_elem[13]; 
    }
    public String     METHOD_NAME() 
    {
      return (String)m_elem[8];
    }
    public Integer    METHOD_NO()   
    { 
      return (Integer)m_elem[9];
    }
    public boolean    NCHAR_FORM_OF_USE() 
    {
      return ((Boolean)m_elem[7]).booleanValue();
    }
    public String     PARAM_MODE()  
    {
      return (String)m_elem[2];
    }
    public String     PARAM_NAME() 
    {
      return (String)m_elem[0];
    }
    public String     PARAM_NO()
    { 
      return (String)m_elem[1];
    }
    public String     PARAM_TYPE_MOD() 
    {
      return (String)m_elem[3];
    }
    public String     PARAM_TYPE_NAME() 
    {
      return (String)m_elem[5];
    }
    public String     PARAM_TYPE_OWNER()
    {
      return (String)m_elem[4];
    }
    public String     PARAM_TYPE_SUBNAME()
    {
      return (String)m_elem[6];
    }
    public int        SEQUENCE() 
    {
      // As in ResultIterValue, a null SEQUENCE in the row would fail on unboxing.
      return ((Integer)m_elem[10]).intValue();
    }
  }
  
  /**
   * Metadata of parameters of all methods of a package
   */
  private static class ParamIterValues extends IterValues
  {
    /**
     * A NamedIterator to get the parameters.
     */
    static private class ParamIterInternal extends ResultSetIterImpl implements NamedIterator 
    {
      private int PARAM_NAMENdx;
      private int PARAM_NONdx;
      private int PARAM_MODENdx;
      private int PARAM_TYPE_MODNdx;
      private int PARAM_TYPE_OWNERNdx;
      private int PARAM_TYPE_NAMENdx;
      private int PARAM_TYPE_SUBNAMENdx;
      private int NCHAR_FORM_OF_USENdx;
      private int METHOD_NAMENdx;
      private int METHOD_NONdx;
      private int SEQUENCENdx;
      private int DATA_LENGTHNdx;
      private int DATA_PRECISIONNdx;
      private int DATA_SCALENdx;

      public ParamIterInternal(RTResultSet r) throws java.sql.SQLException
      {
	super(r);
	// Each label must match an alias in the parameter query; a missing one makes findColumn fail
	// when the iterator is constructed.
	PARAM_NAMENdx = findColumn("PARAM_NAME");
	PARAM_NONdx = findColumn("PARAM_NO");
	PARAM_MODENdx = findColumn("PARAM_MODE");
	PARAM_TYPE_MODNdx = findColumn("PARAM_TYPE_MOD");
	PARAM_TYPE_OWNERNdx = findColumn("PARAM_TYPE_OWNER");
	PARAM_TYPE_NAMENdx = findColumn("PARAM_TYPE_NAME");
	PARAM_TYPE_SUBNAMENdx = findColumn("PARAM_TYPE_SUBNAME");
	NCHAR_FORM_OF_USENdx = findColumn("NCHAR_FORM_OF_USE");
	METHOD_NAMENdx = findColumn("METHOD_NAME");
	METHOD_NONdx = findColumn("METHOD_NO");
	SEQUENCENdx = findColumn("SEQUENCE");
	DATA_LENGTHNdx = findColumn("DATA_LENGTH");
	DATA_PRECISIONNdx = findColumn("DATA_PRECISION");
	DATA_SCALENdx = findColumn("DATA_SCALE");
      }

      public Integer DATA_LENGTH()
	throws java.sql.SQLException
      {
	Integer x;
        // The getInt-then-wasNull pattern maps SQL NULL to a null Integer rather than 0, the same
        // as in ResultIterInternal.
        x = new Integer(getResultSet().getInt(DATA_LENGTHNdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public Integer DATA_PRECISION()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(DATA_PRECISIONNdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public Integer DATA_SCALE()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(DATA_SCALENdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public String METHOD_NAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(METHOD_NAMENdx);
      }
      
      public Integer METHOD_NO()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(METHOD_NONdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
      public boolean NCHAR_FORM_OF_USE()
	throws java.sql.SQLException
      {
	boolean x;
        x = getResultSet().getBoolean(NCHAR_FORM_OF_USENdx);
        if (getResultSet().wasNull()) 
          throw new SQLNullException();
	return x;
      }
      
      public String PARAM_MODE()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_MODENdx);
      }
      
      public String PARAM_NAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_NAMENdx);
      }
      
      /**
       * POSITION is read as a String here, and it stays a String in the cached row and in
       * PARAM_NO().
       */
      public String PARAM_NO()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_NONdx);
      }
      
      public String PARAM_TYPE_MOD()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_TYPE_MODNdx);
      }
      
      public String PARAM_TYPE_NAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_TYPE_NAMENdx);
      }
      
      public String PARAM_TYPE_OWNER()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_TYPE_OWNERNdx);
      }
      
      public String PARAM_TYPE_SUBNAME()
	throws java.sql.SQLException
      {
	return getResultSet().getString(PARAM_TYPE_SUBNAMENdx);
      }
      
      public Integer SEQUENCE()
	throws java.sql.SQLException
      {
	Integer x;
        x = new Integer(getResultSet().getInt(SEQUENCENdx));
        if (getResultSet().wasNull()) 
          x = null;
	return(x);
      }
      
    }
    /**
     * @param schemaName       - name of schema
     * @param objectName       - name of object
     */
    public ParamIterValues(String schemaName, String objectName) 
                  throws SQLException
    {
      super(schemaName, objectName);
      ParamIterInternal it;
      // The version check picks the same context source and query variant as ResultIterValues
      // does.
      if (Konnection.geqOracle9()) 
      {
        Connection connection = ((ConnectionContextImpl) DefaultContext.getDefaultContext()).getConnection();
        ExecutionContext executionContext = ((ConnectionContextImpl) DefaultContext.getDefaultContext())
            .getExecutionContext();
        // ARGUMENT_NAME IS NOT NULL drops rows without an argument name, and DATA_LEVEL = 0 keeps
        // only top-level arguments. IN/OUT is rewritten as 'IN OUT'. The type modifier, owner and
        // type name columns are derived as in the result query. ORDER BY POSITION fixes the order
        // in which rows reach each method's Vector.
        PreparedStatement statement = connection.prepareStatement("SELECT ARGUMENT_NAME AS PARAM_NAME,\n                  POSITION AS PARAM_NO,\n                  DECODE(IN_OUT, 'IN/OUT', 'IN OUT', IN_OUT) AS PARAM_MODE,\n                  DECODE(DATA_TYPE, 'REF', 'REF',\n                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n\t\t\t\t    'VARRAY', 'VARRAY',\n\t\t\t\t    'TABLE', 'TABLE')\n                  AS PARAM_TYPE_MOD,\n                  DECODE(TYPE_OWNER, 'PUBLIC', 'SYS',TYPE_OWNER) AS PARAM_TYPE_OWNER,\n                  NVL(TYPE_NAME, NVL(PLS_TYPE, DATA_TYPE)) AS PARAM_TYPE_NAME,\n                  TYPE_SUBNAME                              AS PARAM_TYPE_SUBNAME,\n                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n                  OBJECT_NAME AS METHOD_NAME,\n                  OVERLOAD AS METHOD_NO,\n\t\t  SEQUENCE,\n\t\t  DATA_LENGTH, \n\t\t  DATA_PRECISION, \n\t\t  DATA_SCALE\n                  FROM ALL_ARGUMENTS WHERE\n                  OWNER =  ?  AND PACKAGE_NAME =  ? \n                  AND ARGUMENT_NAME IS NOT NULL\n                  AND DATA_LEVEL = 0\n                  ORDER BY POSITION");
        if (executionContext.getMaxRows() != 0)
          statement.setMaxRows(executionContext.getMaxRows());
        if (executionContext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executionContext.getMaxFieldSize());
        if (executionContext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executionContext.getQueryTimeout());
        if (executionContext.getFetchSize() != 0)
          statement.setFetchSize(executionContext.getFetchSize());
        if (executionContext.getFetchDirection() != 0)
          statement.setFetchDirection(executionContext.getFetchDirection());
        statement.setString(1, schemaName);
        statement.setString(2, objectName);
        it = new ParamIterInternal(new JdbcRTResultSet(statement.executeQuery(), statement, null));
      } else {
        Connection connection = ((ConnectionContextImpl) Konnection.Pre9i.getDefaultContext()).getConnection();
        ExecutionContext executionContext = ((ConnectionContextImpl) Konnection.Pre9i.getDefaultContext())
            .getExecutionContext();
        // The pre-9 variant again maps 'PL/SQL BOOLEAN' to 'BOOLEAN' instead of consulting
        // PLS_TYPE. All other columns match the branch above.
        PreparedStatement statement = connection.prepareStatement("SELECT ARGUMENT_NAME AS PARAM_NAME,\n                  POSITION AS PARAM_NO,\n                  DECODE(IN_OUT, 'IN/OUT', 'IN OUT', IN_OUT) AS PARAM_MODE,\n                  DECODE(DATA_TYPE, 'REF', 'REF',\n                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n\t\t\t\t    'VARRAY', 'VARRAY',\n\t\t\t\t    'TABLE', 'TABLE')\n                  AS PARAM_TYPE_MOD,\n                  DECODE(TYPE_OWNER, 'PUBLIC', 'SYS',TYPE_OWNER) AS PARAM_TYPE_OWNER,\n                  DECODE(NVL(TYPE_NAME, DATA_TYPE), \n\t\t  \t'PL/SQL BOOLEAN', 'BOOLEAN',\n\t\t\tNVL(TYPE_NAME, DATA_TYPE)) \n\t\t  AS PARAM_TYPE_NAME,\n                  TYPE_SUBNAME                              AS PARAM_TYPE_SUBNAME,\n                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n                  OBJECT_NAME AS METHOD_NAME,\n                  OVERLOAD AS METHOD_NO,\n                  SEQUENCE, \n\t\t  DATA_LENGTH, \n\t\t  DATA_PRECISION, \n\t\t  DATA_SCALE\n                  FROM ALL_ARGUMENTS WHERE\n                  OWNER =  ?  AND PACKAGE_NAME =  ? \n                  AND ARGUMENT_NAME IS NOT NULL\n                  AND DATA_LEVEL = 0\n                  ORDER BY POSITION");
        if (executionContext.getMaxRows() != 0)
          statement.setMaxRows(executionContext.getMaxRows());
        if (executionContext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executionContext.getMaxFieldSize());
        if (executionContext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executionContext.getQueryTimeout());
        if (executionContext.getFetchSize() != 0)
          statement.setFetchSize(executionContext.getFetchSize());
        if (executionContext.getFetchDirection() != 0)
          statement.setFetchDirection(executionContext.getFetchDirection());
        statement.setString(1, schemaName);
        statement.setString(2, objectName);
        it = new ParamIterInternal(new JdbcRTResultSet(statement.executeQuery(), statement, null));
      }
	
      // Because the query is ordered by POSITION and rows are appended as fetched, each method's
      // Vector lists its parameters in declaration order. For example, positions 1, 2 and 3 of
      // P/null end up at Vector indexes 0, 1 and 2.
      while (it.next())
	{
	  String key = makeKey(it.METHOD_NAME(), 
			       it.METHOD_NO());
	
	  Vector parameters = (Vector)m_ht.get(key);
	  if (parameters == null)
	    {
	      parameters = new Vector();
	      m_ht.put(key, parameters);
	    }
	  // This slot order is the contract with ParamIterValue's accessor indexes, so the two must
	  // change together.
	  parameters.addElement(new Object[] { it.PARAM_NAME(),
						 it.PARAM_NO(),
						 it.PARAM_MODE(),
						 it.PARAM_TYPE_MOD(),
						 it.PARAM_TYPE_OWNER(),
						 it.PARAM_TYPE_NAME(),
                                                 it.PARAM_TYPE_SUBNAME(),
						 new Boolean(it.NCHAR_FORM_OF_USE()),
						 it.METHOD_NAME(),
						 it.METHOD_NO(),
						 it.SEQUENCE(),
						 it.DATA_LENGTH(),
						 it.DATA_PRECISION(),
						 it.DATA_SCALE()});
	}
      // The iterator is closed once the whole package is cached, so no result set stays open
      // between calls to get.
      it.close();
    }
    
    public paramIterItf get(String methodName, Integer overload)
    {
      // Each call wraps the shared Vector in a fresh cursor, so two iterators for the same method
      // can be read independently.
      return new ParamIterValue((Vector) m_ht.get(IterValues.makeKey(methodName, overload)));
    }
  }

  /*
   * Iterators should parse the metadata once per package.  The
   * following classes manage this.
   * The metadata is held in a hashtable keyed by method name and
   * overload.  The hashtable contains Vector objects.  These vectors
   * contain row objects for iterating over parameters/results (Since
   * parameters and results are really just rows from a database query).
   */  
  private static class IterValues 
  {
    /**
     * m_schema and m_name record which schema and package the table was loaded for, for matches().
     * m_ht maps a method key to a Vector of Object[] rows.
     */
    protected String m_schema;
    protected String m_name;
    protected Hashtable m_ht;

    public IterValues(String schemaName, String objectName) 
                  throws SQLException
    {
      m_schema = schemaName;
      m_name = objectName;
      m_ht = new Hashtable();
    }
    /**
     * Concatenates the method name, a slash and the overload. For example, ("GET_X", 2) gives
     * "GET_X/2", and a null overload is appended by StringBuffer as the text "null", giving
     * "GET_X/null".
     */
    protected static String makeKey(String methodName, Integer overload)
    {
      StringBuffer key = new StringBuffer();
      key.append(methodName);
      key.append("/");
      key.append(overload);
      return key.toString();
    }
    /**
     * Determine if these IterValues map to the specified schema/object.
     * @param schemaName  schema to match
     * @param objectName  object to match
     * @return whether there is a match
     */
    public boolean matches(String schemaName, String objectName)
    {
      // The schema is compared first and a mismatch returns false at once. A null schema matches
      // only a null stored schema.
      boolean matches;
      matches = ((schemaName == null) ? (m_schema == null) : schemaName.equals(m_schema));
      if (!matches) return false;
      matches = ((objectName == null) ? (m_name != null) : objectName.equals(m_name));
      if (!matches) return false;
      return true;
    }
  }
  
  /**
   * Iterates over the cached rows of a single method.
   */
  private static class IterValue
  {
    protected Object[] m_elem;
    private Vector m_v; 
    private int m_pos;
    IterValue(Vector v)
    {
      // The position starts at -1, so the first next() moves to row 0. Accessors are meaningful
      // only after next() has returned true.
      m_pos = -1;
      m_v = v;
    }
    public boolean next()
    {
      // The position is advanced even when no row remains, so after the end every later call keeps
      // returning false. A null Vector behaves as an empty one.
      m_pos++;
      if (m_v != null && m_pos < m_v.size())
	{
	  m_elem = (Object[])m_v.elementAt(m_pos);
          return true;
	}
      else
      {
          return false;
      }
    }
    /**
     * Nothing to release, since the rows live in memory owned by the IterValues cache.
     */
    public void close()
    {
    }
  } 
}
