/*
 * Describes one generated method for a SQL statement: a query returning an array of row beans, a
 * query returning a cursor, or a DML statement returning an int, which may be batched. The first
 * constructor builds a Java bean type from the query's column types and names and makes the return
 * type an array of that bean type. The second constructor picks REF_CURSOR_TYPE or int from
 * isQuery. A static setting chosen through setReturn decides whether callers produce bean methods,
 * result-set methods, or both.
 */
package oracle.jpub.sqlrefl;

import java.sql.SQLException;

import oracle.jpub.publish.JavaOptions;

public class SqlStatementMethod extends Method
{
  String m_resultIterTypeName;		// the result iterator type in beans case
  String[] m_columnNames;		// the query's column names in beans case
  String m_sqlStatement;
  boolean m_isQuery;		// false if all DMLs
  boolean m_returnBeans;	// false if RESULTSET case
  boolean m_isBatched;

  // which results to generate: beans, resultset or both
  private static String m_return = "both";

  /**
   *  Query method returning an array of generated row beans
   */
  public SqlStatementMethod(String name, int modifiers, String returnTypeName, Type[] argtypes, String[] argnames,
  			    int[] argmodes, String sqlStatement, String iterTypeName, Type[] attrTypes,
			    String[] attrNames) 
    throws SQLException
  {
    super(name, null, modifiers, null, argtypes, argnames, argmodes);

    if (JavaOptions.DEBUG()) System.out.println("[SqlStatementMethod] "+name+", "+returnTypeName+", "+sqlStatement);

    m_isQuery = true;
    m_isBatched = false;
    m_returnBeans = true;

    // Each column becomes a bean field whose Java name comes from sqlIdToJavaId, so attrNames must
    // be at least as long as attrTypes; with null attrTypes the bean type is registered with null
    // fields.
    Field[] attrs = null;
    if (attrTypes != null)
    {
      attrs = new Field[attrTypes.length];
      for (int i=0; i<attrTypes.length; i++)
        attrs[i] = new Field(SqlName.sqlIdToJavaId(attrNames[i], false), attrTypes[i], null, null, null);
    }
    JavaType jtype = JavaType.addJavaType(returnTypeName, attrs, null, true);
    m_returnType = new JavaArrayType(jtype);

    m_sqlStatement = sqlStatement;
    m_resultIterTypeName = iterTypeName;
    m_columnNames = attrNames;

    if (JavaOptions.DEBUG())
      System.out.println("[SqlStatementMethod] returnType="+m_returnType.getJdbcTypecode()+","+
			 m_returnType.getNameObject().getUseClass(""));
  }

  /**
   *  Query method returning a cursor, or DML method returning an int
   */
  public SqlStatementMethod(String name, int modifiers, Type[] argtypes, String[] argnames, 
			    int[] argmodes, String sqlStatement, boolean isQuery, boolean isBatched)
    throws SQLException
  {
    // m_resultIterTypeName and m_columnNames stay null for methods built here.
    super(name, null, modifiers, isQuery ? SqlType.REF_CURSOR_TYPE : new JavaBaseType("int", null, null), 
	  argtypes, argnames, argmodes);

    m_isQuery = isQuery;
    m_returnBeans = false;
    m_isBatched = isBatched;
    m_sqlStatement = sqlStatement;
  }

  public String getResultIterTypeName()
  {
    return m_resultIterTypeName;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  /**
   * Gives the bean type for methods from the first constructor; cursor and int returns are not
   * arrays, so they yield null.
   */
  public Type getReturnEleType()
  {
    if (m_returnType instanceof JavaArrayType)
      return ((JavaArrayType)m_returnType).getEleType();
    else
      return null;
  }

  public Type getReturnType()
  {
    return m_returnType;
  }

  public String getSqlStatement()
  {
    return m_sqlStatement;
  }

  public boolean isBatched()
  {
    return m_isBatched;
  }
  
  public boolean isDML()
  {
    return !m_isQuery;
  }
  
  public boolean isQuery()
  {
    return m_isQuery;
  }

  /**
   * Any value other than both, beans or resultset (ignoring case) makes this and returnRESULTSET
   * both false.
   */
  static boolean returnBEANS()
  {
    return m_return.equalsIgnoreCase("both") || m_return.equalsIgnoreCase("beans");
  }

  public boolean returnBeans()
  {
    return m_returnBeans;
  }

  static boolean returnRESULTSET()
  {
    return m_return.equalsIgnoreCase("both") || m_return.equalsIgnoreCase("resultset");
  }

  public static void setReturn(String ret)
  {
    m_return = ret;
  }
}
