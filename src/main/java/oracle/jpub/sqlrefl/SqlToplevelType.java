/*
 * Describes a schema's standalone procedures and functions by querying Oracle's ALL_ARGUMENTS and
 * ALL_OBJECTS dictionary views. getMethodIter returns one row per subprogram name and overload,
 * with a parameter count and a return-value flag. getParamIter and getResultIter then fetch the
 * argument rows and the return-value row for one named subprogram. Each query runs on the JDBC
 * connection of a SQLJ connection context, copies any nonzero limits from that context's
 * ExecutionContext, and is returned wrapped in a JdbcRTResultSet inside an iterator. When
 * Konnection.geqOracle9() is false, the parameter and result queries use Konnection.Pre9i's
 * context and resolve type names without the PLS_TYPE column.
 */
package oracle.jpub.sqlrefl;

import java.sql.SQLException;

import oracle.jpub.Konnection;
import oracle.jpub.publish.MethodFilter;

import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;

/* 
SqlToplevelType describes the top-level (non-packaged) procedures and functions of a schema
*/

public class SqlToplevelType extends SqlTypeWithMethods {

  /**
   * Passes the fixed code 1999 and the flag true to SqlTypeWithMethods along with the name,
   * enclosing type and method filter; any SQLException from the superclass constructor propagates.
   */
  public SqlToplevelType(SqlName sqlName, SqlType outerType, MethodFilter msigFilter) throws SQLException {
    super(sqlName, 1999, true, outerType, msigFilter);
  }

  /**
   * Always answers true, so this top-level holder reports itself as a package even though it
   * groups schema-level subprograms.
   */
  public boolean isPackage() {
    return true;
  }

  /**
   * Returns null rather than an empty array, so any code that iterates the result must test for
   * null first.
   */
  protected fieldInfo[] getFieldInfo() {
    return null;
  }

  /**
   * Only packageOwner is bound, to both placeholders; the query is scoped to an owner rather than
   * to a single subprogram.
   */
  protected methodIter getMethodIter(String packageOwner, String packageName) throws SQLException {

    Object nullobj = null;
    
	    // The default SQLJ context must be a ConnectionContextImpl, otherwise the cast throws
	    // ClassCastException before any query is prepared.
	    java.sql.Connection connection = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getConnection(); 
	    sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getExecutionContext();

	    // Grouping by name and OVERLOAD gives one row per subprogram variant. PARAMETERS is the
	    // highest POSITION among rows whose SEQUENCE is not 0, or 0 if there are none. RESULTS is
	    // 1 when a POSITION 0 row exists: a function with arguments at positions 0, 1 and 2 gives
	    // MAX(1, 0, -1) = 1, while a procedure with positions 1 and 2 gives MAX(0, -1) = 0.
	    java.sql.PreparedStatement statement = 
	      connection.prepareStatement("SELECT ALL_ARGUMENTS.OBJECT_NAME AS METHOD_NAME,\n" +
				          "                ALL_ARGUMENTS.OVERLOAD AS METHOD_NO,\n" +
				          "                'PUBLIC' AS METHOD_TYPE,\n" +
					  "                NVL(MAX(DECODE(SEQUENCE, 0, 0, POSITION)), 0) AS PARAMETERS,\n" +
					  "                NVL(MAX(1-POSITION), 0) AS RESULTS\n" +
					  "                FROM ALL_ARGUMENTS, ALL_OBJECTS\n" +
				          "                WHERE ALL_ARGUMENTS.OWNER =  ? \n" +
					  "                AND ALL_OBJECTS.OWNER =  ? \n" +
					  "                AND ALL_ARGUMENTS.OBJECT_NAME = ALL_OBJECTS.OBJECT_NAME \n" +
					  "                AND ALL_ARGUMENTS.DATA_LEVEL = 0\n" +
					  "                AND (ALL_OBJECTS.OBJECT_TYPE = 'PROCEDURE' OR\n" +
					  "                     ALL_OBJECTS.OBJECT_TYPE = 'FUNCTION')\n" +
					  "                GROUP BY ALL_ARGUMENTS.OBJECT_NAME, OVERLOAD");
	    
	    // Each limit is copied only when nonzero, so an unset ExecutionContext value leaves the
	    // JDBC statement's own default in place instead of overwriting it with 0.
	    if (executioncontext.getMaxRows() != 0)
	      statement.setMaxRows(executioncontext.getMaxRows());
	    if (executioncontext.getMaxFieldSize() != 0)
	      statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
	    if (executioncontext.getQueryTimeout() != 0)
	      statement.setQueryTimeout(executioncontext.getQueryTimeout());
	    if (executioncontext.getFetchSize() != 0)
	      statement.setFetchSize(executioncontext.getFetchSize());
	    if (executioncontext.getFetchDirection() != 0)
	      statement.setFetchDirection(executioncontext.getFetchDirection());
	    
	    // the owner is bound for both ALL_ARGUMENTS and ALL_OBJECTS
	    statement.setString(1, packageOwner);
	    statement.setString(2, packageOwner);
	    // The executed result set and its statement are wrapped together in one JdbcRTResultSet,
	    // which is what methodIter consumes.
	    return new methodIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
  }

  /**
   * Chooses one of four queries: by whether an overload number is given and by
   * Konnection.geqOracle9(). All four return the named arguments of one subprogram in POSITION
   * order.
   */
  protected paramIterItf getParamIter(String packageOwner, String packageName, String methodName, Integer overload) throws SQLException {

    Object nullobj = null;
    
    if (overload == null) {
      // When this is true, the query runs on the default SQLJ context and can read
      // ALL_ARGUMENTS.PLS_TYPE; otherwise it uses the Konnection.Pre9i context.
      if(Konnection.geqOracle9())
      {
		  // Connection and execution context come from the same default context, so the statement
		  // limits match the connection the query runs on.
		  java.sql.Connection connection = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getConnection(); 
		  sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getExecutionContext();
	      // PARAM_MODE turns 'IN/OUT' into 'IN OUT' and leaves other modes unchanged.
	      // PARAM_TYPE_MOD keeps DATA_TYPE only for REF, PL/SQL TABLE, PL/SQL RECORD, VARRAY and
	      // TABLE, and is null otherwise. PARAM_TYPE_NAME takes TYPE_NAME, then PLS_TYPE, then
	      // DATA_TYPE. For example, TYPE_NAME null, PLS_TYPE 'INTEGER' and DATA_TYPE 'NUMBER' give
	      // 'INTEGER'. DATA_LEVEL = 0 drops nested component rows, and ARGUMENT_NAME IS NOT NULL
	      // drops the unnamed return-value row.
	      java.sql.PreparedStatement statement = 
		      connection.prepareStatement("SELECT ARGUMENT_NAME AS PARAM_NAME,\n" +
					  "                   POSITION AS PARAM_NO,\n" +
					  "                   DECODE(IN_OUT, 'IN/OUT', 'IN OUT', IN_OUT) AS PARAM_MODE,\n" +
					  "                   DECODE(DATA_TYPE, 'REF', 'REF',\n" +
					  "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					  "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					  "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					  "\t\t\t\t    'TABLE', 'TABLE')\n" +
					  "                   AS PARAM_TYPE_MOD,\n" +
					  "                   TYPE_OWNER AS PARAM_TYPE_OWNER,\n" +
					  "\n" +
					  "                   NVL(TYPE_NAME, NVL(PLS_TYPE, DATA_TYPE))  AS PARAM_TYPE_NAME,\n" +
					  "                   TYPE_SUBNAME                              AS PARAM_TYPE_SUBNAME,\n" +
					  "                   DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					  "\t\t   OBJECT_NAME AS METHOD_NAME,\n" +
					  "\t\t   OVERLOAD AS METHOD_NO,\n" +
					  "\t\t   SEQUENCE,\n" +
					  "\t\t   DATA_LENGTH,\n" +
					  "\t\t   DATA_PRECISION,\n" +
					  "\t\t   DATA_SCALE\n" +
					  "                   FROM ALL_ARGUMENTS WHERE\n" +
					  "                   OWNER =  ?  AND (PACKAGE_NAME =  ?  OR PACKAGE_NAME IS NULL)\n" +
					  "                   AND OBJECT_NAME =  ? \n" +
					  "                   AND DATA_LEVEL = 0\n" +
					  "                   AND ARGUMENT_NAME IS NOT NULL\n" +
					  "                   ORDER BY POSITION");
	      // Same nonzero-only copying of ExecutionContext limits as in getMethodIter, so a zero
	      // keeps the driver default.
	      if (executioncontext.getMaxRows() != 0)
		    statement.setMaxRows(executioncontext.getMaxRows());
	      if (executioncontext.getMaxFieldSize() != 0)
		    statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
	      if (executioncontext.getQueryTimeout() != 0)
		    statement.setQueryTimeout(executioncontext.getQueryTimeout());
	      if (executioncontext.getFetchSize() != 0)
		    statement.setFetchSize(executioncontext.getFetchSize());
	      if (executioncontext.getFetchDirection() != 0)
		    statement.setFetchDirection(executioncontext.getFetchDirection());

	      // Placeholders 2 and 3 both take methodName. For a standalone subprogram PACKAGE_NAME is
	      // null, so the OR PACKAGE_NAME IS NULL test is what lets its rows through.
	      statement.setString(1, packageOwner);
	      statement.setString(2, methodName);
	      statement.setString(3, methodName);
	      // Rows arrive ordered by POSITION, so paramIter sees arguments in declaration order.
	      return new paramIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
      } else
      {	    
	      // The Pre9i context supplies both the connection and the execution context, so limits
	      // and query stay on the same session.
	      java.sql.Connection connection = ((ConnectionContextImpl)Konnection.Pre9i.getDefaultContext()).getConnection(); 
	      sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)Konnection.Pre9i.getDefaultContext()).getExecutionContext();
	      // Differs from the 9i text only in PARAM_TYPE_NAME, which falls back from TYPE_NAME
	      // straight to DATA_TYPE. The example above would therefore yield 'NUMBER' instead of
	      // 'INTEGER'.
	      java.sql.PreparedStatement statement = 
	        connection.prepareStatement(
					    "SELECT ARGUMENT_NAME AS PARAM_NAME,\n" +
					    "                   POSITION AS PARAM_NO,\n" +
					    "                   DECODE(IN_OUT, 'IN/OUT', 'IN OUT', IN_OUT) AS PARAM_MODE,\n" +
					    "                   DECODE(DATA_TYPE, 'REF', 'REF',\n" +
					    "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					    "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					    "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					    "\t\t\t\t    'TABLE', 'TABLE')\n" +
					    "                   AS PARAM_TYPE_MOD,\n" +
					    "                   TYPE_OWNER AS PARAM_TYPE_OWNER,\n" +
					    "\n" +
					    "                   NVL(TYPE_NAME, DATA_TYPE)                  AS PARAM_TYPE_NAME,\n" +
					    "                   TYPE_SUBNAME                               AS PARAM_TYPE_SUBNAME,\n" +
					    "                   DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					    "\t\t   OBJECT_NAME AS METHOD_NAME,\n" +
					    "\t\t   OVERLOAD AS METHOD_NO,\n" +
					    "\t\t   SEQUENCE,\n" +
					    "\t\t   DATA_LENGTH,\n" +
					    "\t\t   DATA_PRECISION,\n" +
					    "\t\t   DATA_SCALE\n" +
					    "                   FROM ALL_ARGUMENTS WHERE\n" +
					    "                   OWNER =  ?  AND (PACKAGE_NAME =  ?  OR PACKAGE_NAME IS NULL)\n" +
					    "                   AND OBJECT_NAME =  ? \n" +
					    "                   AND DATA_LEVEL = 0\n" +
					    "                   AND ARGUMENT_NAME IS NOT NULL\n" +
					    "                   ORDER BY POSITION");
	      // Nonzero-only limit copying, the same as in the other branches.
	      if (executioncontext.getMaxRows() != 0)
		    statement.setMaxRows(executioncontext.getMaxRows());
	      if (executioncontext.getMaxFieldSize() != 0)
		    statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
	      if (executioncontext.getQueryTimeout() != 0)
		    statement.setQueryTimeout(executioncontext.getQueryTimeout());
	      if (executioncontext.getFetchSize() != 0)
		    statement.setFetchSize(executioncontext.getFetchSize());
	      if (executioncontext.getFetchDirection() != 0)
		    statement.setFetchDirection(executioncontext.getFetchDirection());

	      // Bound in the same order as the 9i branch: owner first, then methodName for both the
	      // PACKAGE_NAME and OBJECT_NAME placeholders.
	      statement.setString(1, packageOwner);
	      statement.setString(2, methodName);
	      statement.setString(3, methodName);
	      // Returns the same paramIter shape as the 9i branch, so callers do not depend on which
	      // query produced the rows.
	      return new paramIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
	  }
    }
    else {
      // An overload number is present here, so each query below gains a fourth placeholder,
      // OVERLOAD = ?, to select a single variant of an overloaded name.
      if(Konnection.geqOracle9())
      {
		  // Uses the default SQLJ context, as in the no-overload 9i branch.
		  java.sql.Connection connection = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getConnection(); 
		  sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getExecutionContext();
	      // Identical to the no-overload 9i query apart from the added OVERLOAD = ? test. The
	      // ARGUMENT_NAME and DATA_LEVEL conditions appear in a different order, which does not
	      // change which rows match.
	      java.sql.PreparedStatement statement = 
		      connection.prepareStatement("SELECT ARGUMENT_NAME AS PARAM_NAME,\n" +
					  "                   POSITION AS PARAM_NO,\n" +
					  "                   DECODE(IN_OUT, 'IN/OUT', 'IN OUT', IN_OUT) AS PARAM_MODE,\n" +
					  "                   DECODE(DATA_TYPE, 'REF', 'REF',\n" +
					  "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					  "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					  "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					  "\t\t\t\t    'TABLE', 'TABLE')\n" +
					  "                   AS PARAM_TYPE_MOD,\n" +
					  "                   TYPE_OWNER AS PARAM_TYPE_OWNER,\n" +
					  "\n" +
					  "                   NVL(TYPE_NAME, NVL(PLS_TYPE, DATA_TYPE))  AS PARAM_TYPE_NAME,\n" +
					  "                   TYPE_SUBNAME                              AS PARAM_TYPE_SUBNAME,\n" +
					  "                   DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					  "\t\t   OBJECT_NAME AS METHOD_NAME,\n" +
					  "\t\t   OVERLOAD AS METHOD_NO,\n" +
					  "\t\t   SEQUENCE,\n" +
					  "\t\t   DATA_LENGTH,\n" +
					  "\t\t   DATA_PRECISION,\n" +
					  "\t\t   DATA_SCALE\n" +
					  "                   FROM ALL_ARGUMENTS WHERE\n" +
					  "                   OWNER =  ?  AND (PACKAGE_NAME =  ?  OR PACKAGE_NAME IS NULL)\n" +
					  "                   AND OBJECT_NAME =  ?  and OVERLOAD =  ? \n" +
					  "                   AND ARGUMENT_NAME IS NOT NULL\n" +
					  "                   AND DATA_LEVEL = 0\n" +
					  "                   ORDER BY POSITION");
	      // Limits are again copied only when nonzero.
	      if (executioncontext.getMaxRows() != 0)
		    statement.setMaxRows(executioncontext.getMaxRows());
	      if (executioncontext.getMaxFieldSize() != 0)
		    statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
	      if (executioncontext.getQueryTimeout() != 0)
		    statement.setQueryTimeout(executioncontext.getQueryTimeout());
	      if (executioncontext.getFetchSize() != 0)
		    statement.setFetchSize(executioncontext.getFetchSize());
	      if (executioncontext.getFetchDirection() != 0)
		    statement.setFetchDirection(executioncontext.getFetchDirection());
    
	      // Placeholder order follows the SQL text: owner, methodName for PACKAGE_NAME, methodName
	      // for OBJECT_NAME, then the overload number at index 4.
	      statement.setString(1, packageOwner);
	      statement.setString(2, methodName);
	      statement.setString(3, methodName);
	      if (overload == null)
	        statement.setNull(4, java.sql.Types.INTEGER);
    	  else
	    	statement.setInt(4, overload.intValue());

	      // Ordered by POSITION like the other variants, so paramIter reads the chosen overload's
	      // arguments in declaration order.
	      return new paramIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
      } else
      {
	      // The pre-9i path with an overload number still goes through Konnection.Pre9i's context.
	      java.sql.Connection connection = ((ConnectionContextImpl) Konnection.Pre9i.getDefaultContext()).getConnection(); 
	      sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl) Konnection.Pre9i.getDefaultContext()).getExecutionContext();
	      // Same as the 9i overload query except that PARAM_TYPE_NAME uses NVL(TYPE_NAME,
	      // DATA_TYPE) and ignores PLS_TYPE.
	      java.sql.PreparedStatement statement =
                  connection.prepareStatement(
                            "SELECT ARGUMENT_NAME AS PARAM_NAME,\n" +
					        "                   POSITION AS PARAM_NO,\n" +
					        "                   DECODE(IN_OUT, 'IN/OUT', 'IN OUT', IN_OUT) AS PARAM_MODE,\n" +
					        "                   DECODE(DATA_TYPE, 'REF', 'REF',\n" +
					        "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					        "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					        "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					        "\t\t\t\t    'TABLE', 'TABLE')\n" +
					        "                   AS PARAM_TYPE_MOD,\n" +
					        "                   TYPE_OWNER AS PARAM_TYPE_OWNER,\n" +
					        "                   NVL(TYPE_NAME, DATA_TYPE)                 AS PARAM_TYPE_NAME,\n" +
					        "                   TYPE_SUBNAME                              AS PARAM_TYPE_SUBNAME,\n" +
					        "                   DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					        "\t\t   OBJECT_NAME AS METHOD_NAME,\n" +
					        "\t\t   OVERLOAD AS METHOD_NO,\n" +
					        "\t\t   SEQUENCE,\n" +
					        "\t\t   DATA_LENGTH,\n" +
					        "\t\t   DATA_PRECISION,\n" +
					        "\t\t   DATA_SCALE\n" +
					        "                   FROM ALL_ARGUMENTS WHERE\n" +
					        "                   OWNER =  ?  AND (PACKAGE_NAME =  ?  OR PACKAGE_NAME IS NULL)\n" +
					        "                   AND OBJECT_NAME =  ?  and OVERLOAD =  ? \n" +
					        "                   AND ARGUMENT_NAME IS NOT NULL\n" +
					        "                   AND DATA_LEVEL = 0\n" +
					        "                   ORDER BY POSITION");

        // Nonzero ExecutionContext limits are carried over to the statement; zeros leave JDBC
        // defaults untouched.
        if (executioncontext.getMaxRows() != 0)
          statement.setMaxRows(executioncontext.getMaxRows());
        if (executioncontext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
        if (executioncontext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executioncontext.getQueryTimeout());
        if (executioncontext.getFetchSize() != 0)
          statement.setFetchSize(executioncontext.getFetchSize());
        if (executioncontext.getFetchDirection() != 0)
          statement.setFetchDirection(executioncontext.getFetchDirection());
      
        // Same bind order as the 9i overload branch, with the overload value at index 4.
        statement.setString(1, packageOwner);
        statement.setString(2, methodName);
        statement.setString(3, methodName);
        if (overload == null)
          statement.setNull(4, java.sql.Types.INTEGER);
        else 
          statement.setInt(4,overload.intValue());
  	
        // Wraps the executed result and statement together, as every other branch does.
        return new paramIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
      }
    }
  }

  /**
   * Fetches the POSITION = 0 row of ALL_ARGUMENTS, which describes a function's return value. It
   * branches on the overload number and on Konnection.geqOracle9(), as getParamIter does.
   */
  protected resultIterItf getResultIter(String packageOwner, String packageName, String methodName, Integer overload) throws SQLException {
    
    Object nullobj = null;
    
    // Without an overload number, every overload of the named function contributes its
    // return-value row.
    if (overload == null) {
      if(Konnection.geqOracle9())
      {
		  // 9i path: the default SQLJ context supplies both the connection and the limits.
		  java.sql.Connection connection = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getConnection(); 
		  sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getExecutionContext();
		  // Result columns use the same DECODE and NVL rules as the parameter queries, but under
		  // RESULT_ aliases. POSITION = 0 selects only the return slot, so a procedure, which has
		  // no such row, yields an empty result.
		  java.sql.PreparedStatement statement =  
		      connection.prepareStatement("SELECT\n" +
					  "                  DECODE(DATA_TYPE, 'REF', 'REF',\n" +
					  "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					  "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					  "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					  "\t\t\t\t    'TABLE', 'TABLE')\n" +
					  "                  AS RESULT_TYPE_MOD,\n" +
					  "                  TYPE_OWNER AS RESULT_TYPE_OWNER,\n" +
					  "                  NVL(TYPE_NAME, NVL(PLS_TYPE, DATA_TYPE))  AS RESULT_TYPE_NAME,\n" +
					  "                  TYPE_SUBNAME                              AS RESULT_TYPE_SUBNAME,\n" +
					  "                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					  "\t\t  OBJECT_NAME AS METHOD_NAME,\n" +
					  "\t\t  OVERLOAD AS METHOD_NO,\n" +
					  "\t\t  SEQUENCE,\n" +
					  "\t\t  DATA_LENGTH,\n" +
					  "\t\t  DATA_PRECISION,\n" +
					  "\t\t  DATA_SCALE\n" +
					  "                  FROM ALL_ARGUMENTS WHERE\n" +
					  "                  OWNER =  ?  AND (PACKAGE_NAME IS NULL OR PACKAGE_NAME =  ? ) AND\n" +
					  "                  DATA_LEVEL = 0 AND OBJECT_NAME =  ?  AND POSITION=0");
	      // Nonzero-only copying of ExecutionContext limits onto the statement.
	      if (executioncontext.getMaxRows() != 0)
		    statement.setMaxRows(executioncontext.getMaxRows());
	      if (executioncontext.getMaxFieldSize() != 0)
		    statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
	      if (executioncontext.getQueryTimeout() != 0)
		    statement.setQueryTimeout(executioncontext.getQueryTimeout());
	      if (executioncontext.getFetchSize() != 0)
		    statement.setFetchSize(executioncontext.getFetchSize());
	      if (executioncontext.getFetchDirection() != 0)
		    statement.setFetchDirection(executioncontext.getFetchDirection());

	      // Here the PACKAGE_NAME test is written before OBJECT_NAME. Placeholder 2 is the
	      // package-name comparison and 3 is the object name, and both receive methodName.
	      statement.setString(1, packageOwner);
	      statement.setString(2, methodName);
	      statement.setString(3, methodName);
	  
	      // resultIter receives the wrapped result set and statement.
	      return new resultIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
      } else
      {
	      // Pre-9i path taken when Konnection.geqOracle9() is false.
	      java.sql.Connection connection = ((ConnectionContextImpl)Konnection.Pre9i.getDefaultContext()).getConnection(); 
	      sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)Konnection.Pre9i.getDefaultContext()).getExecutionContext();
	      // Besides dropping PLS_TYPE from RESULT_TYPE_NAME, this text has no PACKAGE_NAME IS NULL
	      // alternative. A row passes only when PACKAGE_NAME equals the bound value.
	      java.sql.PreparedStatement statement =  
	        connection.prepareStatement("SELECT\n" +
				            "                  DECODE(DATA_TYPE, 'REF', 'REF',\n" +
				            "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					    "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					    "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					    "\t\t\t\t    'TABLE', 'TABLE')\n" +
					    "                  AS RESULT_TYPE_MOD,\n" +
					    "                  TYPE_OWNER AS RESULT_TYPE_OWNER,\n" +
					    "                  NVL(TYPE_NAME, DATA_TYPE) AS RESULT_TYPE_NAME,\n" +
					    "                  TYPE_SUBNAME              AS RESULT_TYPE_SUBNAME,\n" +
					    "                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					    "\t\t  OBJECT_NAME AS METHOD_NAME,\n" +
					    "\t\t  OVERLOAD AS METHOD_NO,\n" +
					    "\t\t  SEQUENCE,\n" +
					    "\t\t  DATA_LENGTH,\n" +
					    "\t\t  DATA_PRECISION,\n" +
					    "\t\t  DATA_SCALE\n" +
					    "                  FROM ALL_ARGUMENTS WHERE\n" +
					    "                  OWNER =  ?  AND PACKAGE_NAME =  ?  AND\n" +
					    "                  DATA_LEVEL = 0 AND\n" +
					    "                  OBJECT_NAME =  ?  AND POSITION=0");

        // Limits are copied only when the execution context holds a nonzero value.
        if (executioncontext.getMaxRows() != 0)
          statement.setMaxRows(executioncontext.getMaxRows());
        if (executioncontext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
        if (executioncontext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executioncontext.getQueryTimeout());
        if (executioncontext.getFetchSize() != 0)
          statement.setFetchSize(executioncontext.getFetchSize());
        if (executioncontext.getFetchDirection() != 0)
          statement.setFetchDirection(executioncontext.getFetchDirection());

        // Binds owner, then methodName into both the PACKAGE_NAME and OBJECT_NAME placeholders.
        statement.setString(1, packageOwner);
        statement.setString(2, methodName);
        statement.setString(3, methodName);
	  
        // Returned the same way as the 9i result branch.
        return new resultIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
  	}
    } else {
      // With an overload number, the result queries add OVERLOAD = ? before the OBJECT_NAME test,
      // which shifts the placeholder positions used below.
      if(Konnection.geqOracle9())
      {
		  // Connection and limits again come from the default SQLJ context.
		  java.sql.Connection connection = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getConnection(); 
		  sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)DefaultContext.getDefaultContext()).getExecutionContext();
		  // Same columns as the no-overload 9i result query. The overload placeholder sits third
		  // in the SQL text, ahead of OBJECT_NAME, so rearranging these conditions requires
		  // rebinding the indexes below.
		  java.sql.PreparedStatement statement =  
		      connection.prepareStatement("SELECT\n" +
					  "                  DECODE(DATA_TYPE, 'REF', 'REF',\n" +
					  "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					  "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					  "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					  "\t\t\t\t    'TABLE', 'TABLE')\n" +
					  "                  AS RESULT_TYPE_MOD,\n" +
					  "                  TYPE_OWNER AS RESULT_TYPE_OWNER,\n" +
					  "                  NVL(TYPE_NAME, NVL(PLS_TYPE, DATA_TYPE))   AS RESULT_TYPE_NAME,\n" +
					  "                  TYPE_SUBNAME                               AS RESULT_TYPE_SUBNAME,\n" +
					  "                  DECODE (CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					  "\t\t  OBJECT_NAME AS METHOD_NAME,\n" +
					  "\t\t  OVERLOAD AS METHOD_NO,\n" +
					  "\t\t  SEQUENCE,\n" +
					  "\t\t  DATA_LENGTH,\n" +
					  "\t\t  DATA_PRECISION,\n" +
					  "\t\t  DATA_SCALE\n" +
					  "                  FROM ALL_ARGUMENTS WHERE\n" +
					  "                  OWNER =  ?  AND (PACKAGE_NAME IS NULL OR PACKAGE_NAME =  ? ) AND\n" +
					  "                  OVERLOAD =  ?  AND \n" +
					  "                  OBJECT_NAME =  ?  AND DATA_LEVEL = 0 AND POSITION=0");
	      // Nonzero-only limit copying, matching every other query in this class.
	      if (executioncontext.getMaxRows() != 0)
		    statement.setMaxRows(executioncontext.getMaxRows());
	      if (executioncontext.getMaxFieldSize() != 0)
		    statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
	      if (executioncontext.getQueryTimeout() != 0)
		    statement.setQueryTimeout(executioncontext.getQueryTimeout());
	      if (executioncontext.getFetchSize() != 0)
		    statement.setFetchSize(executioncontext.getFetchSize());
	      if (executioncontext.getFetchDirection() != 0)
		    statement.setFetchDirection(executioncontext.getFetchDirection());

	      // Index 2 is the PACKAGE_NAME comparison and receives methodName.
	      statement.setString(1, packageOwner);
	      statement.setString(2, methodName);
	      if (overload == null)
	        statement.setNull(3, java.sql.Types.INTEGER);
    	 else
    	    statement.setInt(3, overload.intValue());
	      // Index 4 is the OBJECT_NAME comparison, because the overload placeholder took index 3.
	      statement.setString(4, methodName);
	      // The result holds at most the return-value rows of the requested overload.
	      return new resultIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
      } else
      {
	      // Pre-9i overload path, using Konnection.Pre9i's context.
	      java.sql.Connection connection = ((ConnectionContextImpl)Konnection.Pre9i.getDefaultContext()).getConnection(); 
	      sqlj.runtime.ExecutionContext executioncontext = ((ConnectionContextImpl)Konnection.Pre9i.getDefaultContext()).getExecutionContext();
	      // Uses the pre-9i type-name fallback and strict PACKAGE_NAME equality, with the overload
	      // placeholder third, as in the 9i overload text.
	      java.sql.PreparedStatement statement =  
	        connection.prepareStatement("SELECT\n" +
				            "                  DECODE(DATA_TYPE, 'REF', 'REF',\n" +
				            "                                    'PL/SQL TABLE', 'PL/SQL TABLE',\n" +
					    "                                    'PL/SQL RECORD', 'PL/SQL RECORD',\n" +
					    "\t\t\t\t    'VARRAY', 'VARRAY',\n" +
					    "\t\t\t\t    'TABLE', 'TABLE')\n" +
					    "                  AS RESULT_TYPE_MOD,\n" +
					    "                  TYPE_OWNER AS RESULT_TYPE_OWNER,\n" +
					    "                  NVL(TYPE_NAME, DATA_TYPE) AS RESULT_TYPE_NAME,\n" +
					    "                  TYPE_SUBNAME              AS RESULT_TYPE_SUBNAME,\n" +
					    "                  DECODE(CHARACTER_SET_NAME,'NCHAR_CS',1,0) AS NCHAR_FORM_OF_USE,\n" +
					    "\t\t  OBJECT_NAME AS METHOD_NAME,\n" +
					    "\t\t  OVERLOAD AS METHOD_NO,\n" +
					    "\t\t  SEQUENCE,\n" +
					    "\t\t  DATA_LENGTH,\n" +
					    "\t\t  DATA_PRECISION,\n" +
					    "\t\t  DATA_SCALE\n" +
					    "                  FROM ALL_ARGUMENTS WHERE\n" +
					    "                  OWNER =  ?  AND PACKAGE_NAME =  ?  AND\n" +
					    "                  OVERLOAD =  ?  AND \n" +
					    "                  OBJECT_NAME =  ?  AND DATA_LEVEL = 0 AND POSITION=0");
        // Limits are copied only when nonzero, so JDBC defaults otherwise stay in force.
        if (executioncontext.getMaxRows() != 0)
          statement.setMaxRows(executioncontext.getMaxRows());
        if (executioncontext.getMaxFieldSize() != 0)
          statement.setMaxFieldSize(executioncontext.getMaxFieldSize());
        if (executioncontext.getQueryTimeout() != 0)
          statement.setQueryTimeout(executioncontext.getQueryTimeout());
        if (executioncontext.getFetchSize() != 0)
          statement.setFetchSize(executioncontext.getFetchSize());
        if (executioncontext.getFetchDirection() != 0)
          statement.setFetchDirection(executioncontext.getFetchDirection());

        // Bind order tracks the SQL text: owner, methodName for PACKAGE_NAME, the overload at
        // index 3, and methodName at index 4.
        statement.setString(1, packageOwner);
        statement.setString(2, methodName);
        if (overload == null)
          statement.setNull(3, java.sql.Types.INTEGER);
    		else
			statement.setInt(3, overload.intValue());
		
        statement.setString(4, methodName);
        // Wrapped into resultIter like the other three result variants.
        return new resultIter(new sqlj.runtime.ref.JdbcRTResultSet(statement.executeQuery(), statement, nullobj));
      }
    }
  }
}
