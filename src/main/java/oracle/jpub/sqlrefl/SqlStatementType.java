/*
 * Collects every SQL statement to publish into one shared user type whose methods are
 * SqlStatementMethod objects. addSqlStatement turns each :{name type} placeholder into a JDBC ?
 * for describing and into :name for the kept statement text, then adds methods. For a query it
 * executes the statement on the default connection with dummy binds to read column metadata, then
 * adds a beans method, a cursor method, or both. For DML it adds an int method plus a batched
 * variant taking arrays when there are parameters. Result type names stay unique until
 * initStaticVariables resets the shared state.
 */
package oracle.jpub.sqlrefl;

import java.lang.reflect.Modifier;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.publish.JavaMap;

import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.semantics.sql.SQLUtil;

public class SqlStatementType extends SqlType
{
  /**
   * Singleton created by createInstance; its modifiers and acceptMethod govern every statement
   * method, while the methods are stored on the instance found in m_userTypes.
   */
  private static SqlStatementType m_theSqlStatementType = null;
  /**
   * Holds the last describe query's result set; it is closed before the next describe query
   * replaces it.
   */
  public static ResultSet rset = null;

  private Vector m_methods;	// vector of SqlStatementMethod

  // result type names already handed out
  private static Hashtable uniqueResultTypeNames = new Hashtable();

  private SqlStatementType(SqlName name) throws SQLException
  {
    super(name, 1996, true, null);
  }

  protected boolean acceptMethod(Method m)
  {
    return true;
  }

  /**
   * @return    the shared SqlStatementType, or null if no query text is found for a query
   */
  public static SqlType addSqlStatement(String methName, String sqlStatement) throws SQLException, JPubException
  {
    // check if sql is a query
    boolean isQuery = false;
    // Only the first whitespace-separated word decides: a statement starting with select or with,
    // in any case, is a query; anything else, including an empty statement, is DML.
    StringTokenizer tokens = new StringTokenizer(sqlStatement);
    if (tokens.hasMoreTokens())
    {
      String firstToken = tokens.nextToken();
      if (firstToken.equalsIgnoreCase("select") || firstToken.equalsIgnoreCase("with"))
        isQuery = true;
    }

    // check if SqlStatementType has been defined
    SqlStatementType stmtTypeObj = null;
    // Reuses the SqlStatementType already registered in m_userTypes so all statements share one
    // generated type; otherwise the singleton is added there.
    for (int i=0; i<m_userTypes.size(); i++)
    {
      Type userTypeObj = (Type)m_userTypes.elementAt(i);
      if (userTypeObj instanceof SqlStatementType)
      {
        stmtTypeObj = (SqlStatementType)userTypeObj;
        break;
      }
    }
    if (stmtTypeObj == null)
    {
      stmtTypeObj = createInstance(null);
      m_userTypes.addElement(stmtTypeObj);
    }

    // processing SQL statement: replace each :{name type} by ? and by :name
    String tmpSqlStatement = sqlStatement;

    Vector paramNames = new Vector();
    Vector paramTypes = new Vector();
    Vector paramModes = new Vector();

    // Placeholders are handled from the last one backwards, so the text before index1 is still
    // identical in both strings and the same indices splice each of them. Example: where a = :{x
    // NUMBER} and b = :{y VARCHAR2} first becomes ... b = ? and ... b = :y, then the x placeholder
    // is replaced.
    int index1 = tmpSqlStatement.lastIndexOf(":{");
    int index2 = 0;
 
    if (index1 >= 0) 
      index2 = tmpSqlStatement.indexOf('}', index1);
    else
      index2 = -1;


    while (index1 >= 0 && index2 >= 0)
    {
      String param = tmpSqlStatement.substring(index1+":{".length(), index2);
      tokens = new StringTokenizer(param);
      // A placeholder needs a name and at least one type word, so :{x} throws.
      if (tokens.countTokens() <= 1)
        throw new JPubException(new JPubMessages().needParamNameAndType(param));

      String paramName = SqlName.sqlIdToJavaId(tokens.nextToken(), false);
      paramNames.addElement(paramName);

      try
      {
        // Multi-word types are rejoined with single spaces and uppercased before lookup, so :{d
        // timestamp with time zone} gives TIMESTAMP WITH TIME ZONE.
        String paramSqlType = tokens.nextToken();
        while (tokens.hasMoreTokens())
          paramSqlType += " "+tokens.nextToken();

        paramTypes.addElement(addSqlUserType(null, paramSqlType.toUpperCase(), 7, false, 0, 0, null));
      }
      catch (JPubException e)
      {
        throw new SQLException(e.getMessage());
      }

      paramModes.addElement(new Integer(Method.IN));

      tmpSqlStatement = tmpSqlStatement.substring(0, index1)+"?"+tmpSqlStatement.substring(index2 + 1);
      sqlStatement = sqlStatement.substring(0, index1)+":"+paramName+sqlStatement.substring(index2 + 1);

      index1 = tmpSqlStatement.lastIndexOf(":{");
      if (index1 >= 0) index2 = tmpSqlStatement.indexOf('}', index1);
    }

    // parameters were collected from last to first
    String[] methArgNames = new String[paramNames.size()];
    Type[] methArgTypes = new Type[paramTypes.size()];
    int[] methArgModes = new int[paramTypes.size()];
    // Reverses the collected lists so arguments follow the placeholders' order in the text:
    // collected as [y, x], they become [x, y].
    for(int i=0; i<paramNames.size(); i++)
    {
      methArgNames[paramNames.size()-i-1] = (String)paramNames.elementAt(i);
      methArgTypes[paramNames.size()-i-1] = (Type)paramTypes.elementAt(i);
      methArgModes[paramNames.size()-i-1] = ((Integer)paramModes.elementAt(i)).intValue();
    }

    SQLUtil sqlutil = new SQLUtil(null, tmpSqlStatement);

    SqlStatementMethod stmtMeth = null;
    SqlStatementMethod arrayStmtMeth = null;

    if (isQuery)
    {
      Enumeration queryTexts = sqlutil.queryText();
      if (queryTexts != null)
      {
        // Only the first query text is used; a null enumeration makes the method return null with
        // no method added.
        String queryText = (String)queryTexts.nextElement();

        ConnectionContextImpl ctx = (ConnectionContextImpl) DefaultContext.getDefaultContext();
        PreparedStatement ps = ctx.getConnection().prepareStatement(queryText);
 
        int count = 0; 
 
        // Every ? gets a dummy value matching its parameter type so executeQuery can run and
        // expose column metadata; JDBC positions are 1-based.
        for (int i = 1; i <= methArgNames.length; i++) 
        { 
          bindNull((SqlType)methArgTypes[i - 1], i, ps);
        } 
 
        closeResultSet(rset);
        rset = ps.executeQuery();
        ResultSetMetaData mdata = rset.getMetaData();
        int columnCount = mdata.getColumnCount(); 

        Type[] sqltypes = new Type[columnCount];
        String[] attrNames = new String[columnCount];
 
        for (int i = 1; i <= columnCount; i++) 
        { 
          attrNames[i - 1] = mdata.getColumnName(i); 
          try 
          {
            String schemaName = null;
            String typeName = mdata.getColumnTypeName(i);
            // A type name with a dot that is not its last character is split at the first dot, so
            // S.T gives schema S and type T, while T. stays whole with no schema.
            if (typeName.indexOf('.') > -1
                 && typeName.indexOf('.') < typeName.length() - 1)
            {
               schemaName = typeName.substring(0, typeName.indexOf('.'));
               typeName = typeName.substring(typeName.indexOf('.') + 1);
            }

            // When beans are wanted, a column type with no supported mapping aborts this
            // statement; any failure in this loop is rethrown as an SQLException carrying only the
            // message.
            sqltypes[i - 1] = addSqlDBType(schemaName, typeName, null, null, false, null); 
            // a bean property needs a Java type for its column
            if (SqlStatementMethod.returnBEANS() && sqltypes[i - 1].getJdbcTypecode() == UNSUPPORTED)
              throw new JPubException(new JPubMessages().methodNotGenerated(methName));
          } 
          catch (Exception e) 
          { 
            throw new SQLException(e.getMessage()); 
          } 
        } 

        // The row type name is prefixed with the shared type's class name and the iterator name is
        // not; both go through uniqueResultTypeName.
        String resultTypeClassName = uniqueResultTypeName
              (((SqlName)stmtTypeObj.getNameObject()).getUseClass("")+"_"+methName, "Row");

        String iterTypeClassName = uniqueResultTypeName(methName, "Iterator");

        // With the default return setting both, a query yields two methods: methNameBeans
        // returning a row-bean array and methName returning a cursor.
        if (SqlStatementMethod.returnBEANS())
        {
          stmtMeth = new SqlStatementMethod(methName+"Beans", 
					    m_theSqlStatementType.getModifiers(), 
					    resultTypeClassName, 
              				    methArgTypes, methArgNames, methArgModes, sqlStatement, iterTypeClassName,
					    sqltypes, attrNames);

          if (m_theSqlStatementType.acceptMethod(stmtMeth))
          {
            if (stmtTypeObj.m_methods == null)
              stmtTypeObj.m_methods = new Vector();
            stmtTypeObj.m_methods.addElement(stmtMeth);
          }
        }

        if (SqlStatementMethod.returnRESULTSET())
        {
          stmtMeth = new SqlStatementMethod(methName, 
					  m_theSqlStatementType.getModifiers(), 
              				  methArgTypes, methArgNames, methArgModes, sqlStatement, true, false);

          if (m_theSqlStatementType.acceptMethod(stmtMeth))
          {
            if (stmtTypeObj.m_methods == null)
              stmtTypeObj.m_methods = new Vector();
            stmtTypeObj.m_methods.addElement(stmtMeth);
            return stmtTypeObj;
          }
        }

        return stmtTypeObj;
      }
      else
        return null;
    }
    else
    {
      // A DML statement yields an int-returning method with the parameters as declared.
      stmtMeth = new SqlStatementMethod(methName, 
			m_theSqlStatementType.getModifiers(), 
              	methArgTypes, methArgNames, methArgModes, sqlStatement, false, false);
      if (m_theSqlStatementType.acceptMethod(stmtMeth))
      {
        if (stmtTypeObj.m_methods == null)
          stmtTypeObj.m_methods = new Vector();
        stmtTypeObj.m_methods.addElement(stmtMeth);
      }

      // With at least one parameter, a batched variant of the same name takes each parameter as an
      // array; a statement without parameters gets no batched form.
      if (methArgTypes.length > 0)
      {
        Type[] arrayMethArgTypes = new Type[methArgTypes.length];
        for (int i=0; i<methArgTypes.length; i++)
          arrayMethArgTypes[i] = new JavaArrayType((SqlType)methArgTypes[i]);

        arrayStmtMeth = new SqlStatementMethod(methName, 
			m_theSqlStatementType.getModifiers(), 
              	arrayMethArgTypes, methArgNames, methArgModes, sqlStatement, false, true);
        if (m_theSqlStatementType.acceptMethod(arrayStmtMeth))
        {
          if (stmtTypeObj.m_methods == null)
            stmtTypeObj.m_methods = new Vector();
          stmtTypeObj.m_methods.addElement(arrayStmtMeth);
        }
      }

      return stmtTypeObj;
    }
  }

  /**
   * Binds placeholder values for the describe run: Java primitives get zero or false, other types
   * get setNull with the SQL typecode, falling back to setObject with null if the driver rejects
   * that typecode with IllegalArgumentException.
   */
  private static void bindNull(SqlType sqlType, int position, PreparedStatement ps) throws SQLException
  {
    String javaTypeName = new JavaMap(sqlType).writeTypeName(sqlType);
    int typecode = sqlType.getTypecode();

    if (javaTypeName.equals("int")) 
    { 
      ps.setInt(position, 0); 
    } 
    else if (javaTypeName.equals("boolean")) 
    { 
      ps.setBoolean(position, false); 
    } 
    else if (javaTypeName.equals("short")) 
    { 
      ps.setShort(position, (short)0); 
    } 
    else if (javaTypeName.equals("byte")) 
    { 
      ps.setByte(position, (byte)0); 
    } 
    else if (javaTypeName.equals("double")) 
    { 
      ps.setDouble(position, (double)0); 
    } 
    else if (javaTypeName.equals("float")) 
    { 
      ps.setFloat(position, (float)0); 
    } 
    else if (javaTypeName.equals("long")) 
    { 
      ps.setLong(position, (long)0); 
    } 
    else 
    {
      try
      {
        ps.setNull(position, typecode);
      } 
      catch( IllegalArgumentException e)
      {
        ps.setObject(position, null);
      }
    }
  }

  /*
   * Close result set rs if it's opened.
   */
  protected static void closeResultSet(ResultSet rs)
  {
    try
    {
      if (rs != null) rs.close();
    }
    catch (SQLException e) {}
  }

  /**
   *  Returns the single SqlStatementType, creating it on first use
   */
  public static SqlStatementType createInstance(SqlName name) throws SQLException
  {
    // The name is used only on the first call; later calls return the existing instance whatever
    // name they pass.
    if (m_theSqlStatementType == null)
      m_theSqlStatementType = new SqlStatementType(name);
    return m_theSqlStatementType;
  }

  public Method[] getDeclaredMethods()
  {
    Method[] tmp = new Method[m_methods.size()];
    for (int i=0; i<m_methods.size(); i++)
     tmp[i] = (Method)m_methods.elementAt(i);
    return tmp;
  }

  public int getModifiers() throws SQLException
  {
    return Modifier.PUBLIC;
  }

  public boolean hasMethods() throws SQLException, JPubException
  {
    return (m_theSqlStatementType.m_methods != null && m_theSqlStatementType.m_methods.size() > 0);
  }

  public static void initStaticVariables()
  {
    // Starts a new run with no result type names reserved, and -sqlstatement.return's default.
    uniqueResultTypeNames = new Hashtable();
    // Clearing the singleton makes the next createInstance build a fresh type with no methods.
    m_theSqlStatementType = null;
    SqlStatementMethod.setReturn("both");
  }

  public boolean isSqlStatement()
  {
    return true;
  }

  // returns a result type name not handed out before
  private static String uniqueResultTypeName(String methName, String typeName)
  {
    // Inserts a counter between the two parts until the name is free: for foo and Iterator it
    // tries fooIterator, then foo0Iterator, foo1Iterator and so on, and reserves the one returned.
    String tmpName = methName+typeName;
    int digit = 0;
    while (uniqueResultTypeNames.containsKey(tmpName))
      tmpName = methName+(digit++)+typeName;
    uniqueResultTypeNames.put(tmpName, tmpName);
    return tmpName;
  }
}
