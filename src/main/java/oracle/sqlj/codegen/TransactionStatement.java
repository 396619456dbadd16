/*
 * Generates Java source for SQLJ transaction statements: commit, rollback with or without a
 * savepoint, set transaction, savepoint and release savepoint. One static method switches on the
 * statement's operation type and prints the matching call lines to the writer. When jdbcOnly()
 * holds, the output calls the JDBC connection directly or through reflection on the Oracle
 * connection class; otherwise it calls methods on the execution context expression. Savepoint
 * names come from tokenizing the original SQL text. The generated rollback and release code looks
 * up, by that same name, the object that the generated savepoint code stored in the connection
 * context's savepoint table.
 */
package oracle.sqlj.codegen;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.sqlj.codegen.engine.CGExecElem;
import oracle.sqlj.codegen.engine.CGExpr;
import oracle.sqlj.codegen.engine.CGString;

import sqlj.runtime.profile.SetTransactionDescriptor;
import sqlj.semantics.sql.SQLUtil;
import sqlj.syntax.ExecElem;

/**
 * Code generator for transaction-touching executable statements.
 */
public class TransactionStatement extends Generator
{

  public static void generate(ExecElem elem, PrintWriter out)
    throws SQLException
  {
    // The wrapper supplies the connection, connection-context and execution-context expressions
    // that get spliced into every generated line.
    CGExecElem cge = new CGExecElem(elem);

    CGExpr connection = cge.getConnection();
    CGExpr connctx = cge.getConnectionContext();
    CGExpr opctx = cge.getExecutionContext();

    // An operation type matching none of the branches below emits no code.
    int op = elem.getSQL().getOperationType();

    if (op == SQLUtil.COMMIT)
    {
      // For example, jdbcOnly yields "  conn.commit();", otherwise "  ctx.oracleCommit(connctx);",
      // where conn and ctx stand for the printed expressions.
      String mdname = ( jdbcOnly() ? "commit" : "oracleCommit" );
      
      if (jdbcOnly())
        out.println("  " + connection + "." + mdname + "();");
      else
        out.println
          ( "  " + opctx + "." + mdname + "(" + connctx + ");" );
    }
    else if (op == SQLUtil.ROLLBACK)
    {
      // Staying null after the scan selects a plain rollback rather than a rollback to a
      // savepoint.
      CGString savepoint = null;

      // Parse the ROLLBACK statement string.
      StringTokenizer stmt = 
        new StringTokenizer(cge.getSQL().getOriginalString());
      
      // The first token is discarded unchecked; an empty statement string would make nextToken
      // throw NoSuchElementException.
      stmt.nextToken(); // ROLLBACK

      while (stmt.hasMoreTokens())
      {
        // Words other than WORK and SAVEPOINT, such as TO, are skipped by falling through;
        // "ROLLBACK TO SAVEPOINT sp1" yields the name SP1.
        String word = stmt.nextToken();
        if (word.equalsIgnoreCase("WORK"))
          continue;
        if (word.equalsIgnoreCase("SAVEPOINT"))
        {
          String savename = stmt.nextToken();
          // Unquoted names are upper-cased and quoted names keep their quote characters, so "sp1"
          // becomes SP1 while "\"sp1\"" stays as written; savepoint and release code use the same
          // rule, so the names match.
          if (savename.length()>0 && savename.charAt(0)!='"')
            savename = savename.toUpperCase();
          savepoint = new CGString(savename);
        }
      }

      if (savepoint == null)
      {
        String mdname = ( jdbcOnly() ? "rollback" : "oracleRollback" );
          
        if (jdbcOnly())
          out.println("  " + connection + "." + mdname + "();");
        else
          out.println
            ( "  " + opctx + "." + mdname + "(" + connctx + ");" );
      }
      else
      {
        // Perform rollback to the Savepoint.
        if(jdbcOnly())
          {
            // The generated try block looks up oracleRollback(OracleSavepoint) by reflection and
            // loads the savepoint class with Class.forName, rethrowing each reflective failure as
            // an SQLException with its own message.
            out.println("try { ");
            out.println("  Class[] params1 = {Class.forName(\"oracle.jdbc.OracleSavepoint\")};");                                                     
            out.println("  java.lang.reflect.Method method = oracle.jdbc.OracleConnection.class.getMethod(\"oracleRollback\", params1);");
            out.println
              ("  Object[] params2 = {((sqlj.runtime.ref.ConnectionContextImpl) " + connctx + 
               ").getSavepoint(" + savepoint + ")};");
            out.println("  method.invoke(" + connection + ", params2);");       
            out.println("} catch (NoSuchMethodException e) { ");
            out.println("      throw new SQLException(\"Method oracleRollback not found in the OracleConnection class\");");
            out.println("} catch (IllegalAccessException e) { ");
            out.println("      throw new SQLException(\"Method oracleRollback invocation error\");");
            out.println("} catch (java.lang.reflect.InvocationTargetException e) { ");
            out.println("      throw new SQLException(\"Method oracleRollback invocation error\");");
            out.println("} catch (ClassNotFoundException e) { ");
            out.println("      throw new SQLException(\"Class oracle.jdbc.OracleSavepoint not found\");");
            out.println("} ");                 
          }
        else
          out.println(
                      "  " + opctx + "."+
                      "oracleRollbackToSavepoint((sqlj.runtime.ref.ConnectionContextImpl) "
                      + connctx + 

                      // Code to obtain the internal Savepoint object
                      ", ((sqlj.runtime.ref.ConnectionContextImpl) " 
                      + connctx + ").getSavepoint(" + savepoint + ")); ");
      }        
    }
    else if (op == SQLUtil.SET_TRANSACTION)
    {
      // The cast relies on a SET TRANSACTION statement carrying a SetTransactionDescriptor.
      SetTransactionDescriptor desc = 
        (SetTransactionDescriptor) elem.getSQL().getDescriptor();

      // When both access mode and isolation level are known, wrap the
      // calls in a block that declares a temporary for the connection.
      if (desc.getAccessMode() != 3 &&
          desc.getIsolationLevel() != 0)
      {
        // The block opens only when both an access-mode call and an isolation call may follow, and
        // the check below closes it with the identical condition so the braces balance; for
        // isolation SERIALIZABLE and access mode 1 the output is the declaration,
        // setTransactionIsolation, setReadOnly(true) and "}".
        out.println("{ " + connection.declareTemp("__sJTconn"));
      }

      // Only the four JDBC isolation constants produce a call; any other value, including 0, emits
      // nothing here.
      if (desc.getIsolationLevel() == java.sql.Connection.TRANSACTION_READ_COMMITTED)
        out.println("  " + connection + ".setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_COMMITTED);");
      if (desc.getIsolationLevel() == java.sql.Connection.TRANSACTION_READ_UNCOMMITTED)
        out.println("  " + connection + ".setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_UNCOMMITTED);");
      if (desc.getIsolationLevel() == java.sql.Connection.TRANSACTION_REPEATABLE_READ)
        out.println("  " + connection + ".setTransactionIsolation(java.sql.Connection.TRANSACTION_REPEATABLE_READ);");
      if (desc.getIsolationLevel() == java.sql.Connection.TRANSACTION_SERIALIZABLE)
        out.println("  " + connection + ".setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);");

      // Access mode 1 maps to read-only and 2 to read-write; any other value, including 3, emits
      // no setReadOnly call.
      if (desc.getAccessMode() == 1)
        out.println("  " + connection + ".setReadOnly(true);");
      if (desc.getAccessMode() == 2)
        out.println("  " + connection + ".setReadOnly(false);");

      if (desc.getAccessMode() != 3 &&
          desc.getIsolationLevel() != 0)
        out.println("}");
    }
    else if (op == SQLUtil.SAVEPOINT)
    {
      // Parse the Savepoint statement string.
      StringTokenizer stmt = 
        new StringTokenizer(cge.getSQL().getOriginalString());
      
      stmt.nextToken(); // SAVEPOINT
      
      // A SAVEPOINT with no name after the keyword generates no code at all.
      if (stmt.hasMoreElements())
      {
        String savename = stmt.nextToken();
        if (savename.length()>0 && savename.charAt(0)!='"')
          savename = savename.toUpperCase();        
        CGString savepoint = new CGString(savename);
        
        if(jdbcOnly())
          {
            // Only String.class is needed for oracleSetSavepoint's parameter, so this generated
            // block has no ClassNotFoundException handler.
            out.println("try { ");
            out.println("  Class[] params1 = {String.class};");                                                     
            out.println("  java.lang.reflect.Method method = oracle.jdbc.OracleConnection.class.getMethod(\"oracleSetSavepoint\", params1);");
            out.println
              ("  Object[] params2 = {" + savepoint + "};");
            // The generated local variable is literally named savepoint; in the next printed line
            // the first savepoint is this method's CGString name and the quoted one is that
            // generated local.
            out.println("  Object savepoint = method.invoke(" + connection +
                        ", params2);");
             // Storing the driver's savepoint object under its name is what later rollback and
             // release code reads with getSavepoint.
             out.println("  ((sqlj.runtime.ref.ConnectionContextImpl) " + connctx + 
			 ").setSavepoint(" + savepoint + ", savepoint);");
            out.println("} catch (NoSuchMethodException e) { ");
            out.println("      throw new SQLException(\"Method oracleSetSavepoint not found in the OracleConnection class\");");
            out.println("} catch (IllegalAccessException e) { ");
            out.println("      throw new SQLException(\"Method oracleSetSavepoint invocation error\");");
            out.println("} catch (java.lang.reflect.InvocationTargetException e) { ");
            out.println("      throw new SQLException(\"Method oracleSetSavepoint invocation error\");");
            out.println("} ");                 
        }
        else
          {
            // Set the Savepoint and put it in the connection context's
            // savepoint table.
            out.println(
                        "  Object savepoint = " + 
                        opctx + ".oracleSetSavepoint((sqlj.runtime.ref.ConnectionContextImpl) " + 
                        connctx + ", " + savepoint + "); ");
            // Same table registration as the reflective path, keyed by the normalized name.
            out.println("  ((sqlj.runtime.ref.ConnectionContextImpl) " + connctx + 
                        ").setSavepoint(" + savepoint + ", savepoint);");
          }
      }
    }
    else if (op == SQLUtil.RELEASE_SAVEPOINT)
    {
      // Parse the Release Savepoint statement string.
      StringTokenizer stmt = 
        new StringTokenizer(cge.getSQL().getOriginalString());

      // Both keywords are discarded without checking, so the text must start with RELEASE
      // SAVEPOINT as two separate tokens.
      stmt.nextToken(); // RELEASE
      stmt.nextToken(); // SAVEPOINT

      // Get the savepoint string.
      if (stmt.hasMoreElements())
      {
        String savename = stmt.nextToken();
        if (savename.length()>0 && savename.charAt(0)!='"')
          savename = savename.toUpperCase();        
        CGString savepoint = new CGString(savename);

        // Release the savepoint and remove it from the connection context's
        // savepoint table.

        if(jdbcOnly())
          {
            out.println("try { ");
            out.println("  Class[] params1 = {Class.forName(\"oracle.jdbc.OracleSavepoint\")};");                                                     
            out.println("  java.lang.reflect.Method method = oracle.jdbc.OracleConnection.class.getMethod(\"oracleReleaseSavepoint\", params1);");
            out.println
              ("  Object[] params2 = {((sqlj.runtime.ref.ConnectionContextImpl) " + connctx +
               ").getSavepoint(" + savepoint + ")};");
            // If invoke fails, control jumps to a catch before releaseSavepoint, so the name stays
            // in the connection context's table.
            out.println("  method.invoke(" + connection + ", params2);"); 
            out.println("  ((sqlj.runtime.ref.ConnectionContextImpl) " + connctx + 
                        ").releaseSavepoint(" + savepoint + ");");      
            out.println("} catch (NoSuchMethodException e) { ");
            out.println("      throw new SQLException(\"Method oracleReleaseSavepoint not found in the OracleConnection class\");");
            out.println("} catch (IllegalAccessException e) { ");
            out.println("      throw new SQLException(\"Method oracleReleaseSavepoint invocation error\");");
            out.println("} catch (java.lang.reflect.InvocationTargetException e) { ");
            out.println("      throw new SQLException(\"Method oracleReleaseSavepoint invocation error\");");
            out.println("} catch (ClassNotFoundException e) { ");
            out.println("      throw new SQLException(\"Class oracle.jdbc.OracleSavepoint not found\");");
            out.println("} ");               
          }
        else
          {
            out.println
              (
               "  " + opctx + "."+
               "oracleReleaseSavepoint((sqlj.runtime.ref.ConnectionContextImpl) "
               + connctx +
                
               // Code to obtain the (internal) Savepoint object
               ", ((sqlj.runtime.ref.ConnectionContextImpl) " 
               + connctx + ").getSavepoint(" + savepoint + ")); ");

            // The table entry is removed only after the release call on the execution context
            // returns.
            out.println("  ((sqlj.runtime.ref.ConnectionContextImpl) " + connctx + 
                        ").releaseSavepoint(" + savepoint + ");");       
          }
      }
    }

    // Output any error messages.
    cge.getMessages();

  }
                      

}
