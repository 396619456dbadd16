package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.SqlType;

/**
 * Publishes a PL/SQL package (or the top-level subprograms) as a class with one method per
 * subprogram and the connection management the methods use; that is the class a statements
 * type gets, so the statements writer does the work.
 */
public class SqlPackageWriter extends SqlStatementWriter
{
  /**
   * @param publicClass the name of the generated class
   * @param t the package
   * @param jMap the SQL to Java type mapping
   * @param mw the method writer, null when no methods are generated
   * @param omitSchemaNames whether schema names are left out
   * @param oracleInterface ORAData, CustomDatum, both or both8i
   * @exception JPubException when there is nothing to generate
   */
  public SqlPackageWriter(String publicClass, SqlType t, Map jMap, MethodWriter mw,
                          boolean omitSchemaNames, String oracleInterface)
         throws SQLException, JPubException
  {
    // Everything, including the JPubException when there is nothing to generate, is done by the
    // statements writer; this class adds nothing to it.
    super(publicClass, t, jMap, mw, omitSchemaNames, oracleInterface);
  }
}
