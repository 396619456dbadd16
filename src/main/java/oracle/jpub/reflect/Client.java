package oracle.jpub.reflect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * The <code>Client</code> class provides methods that work with or
 * on Java class methods.  It has a <code>private</code> constructor
 * because no instances of the class need to be created.
 */
public class Client
{
  /**
   * Shared by every call and connection in this class loader. It is null until the first invoke
   * probes, then stays fixed.
   */
  private static Boolean sysPriv = null;
  
  private Client() {}

  /** <code>deserialize</code> reconstructs a Java object from a
   * binary serialized form.
   *
   * @param val the serialized form of the Java object
   * @return a <code>java.lang.Object</code> value
   */
  static Object deserialize(byte[] val)
    throws IOException, ClassNotFoundException
  {
    ByteArrayInputStream bais = new ByteArrayInputStream(val);
    ObjectInputStream ois = new ObjectInputStream(bais);
    Object result = ois.readObject();
    ois.close();
    return result;
  }

  // resolve via sqlj:
  static Object evaluate(DefaultContext ctx, RObject rtarget)
    throws SQLException, InvocationTargetException
  {
    // Sends the serialized target to SYS.SQLJUTL2.EVALUATE and returns the deserialized result. A
    // Throwable coming back is rethrown wrapped in InvocationTargetException instead of being
    // returned.
    try {
      // serialize arguments
      byte[] s = serialize(rtarget);

      CallableStatement stmt = null;
      Connection conn =
        ((ConnectionContextImpl) ctx).getConnection ();
      ExecutionContext execCtx = 
        ((ConnectionContextImpl) ctx).getExecutionContext ();
        
      byte[] rx= null;

      try
        {
          // Create the JDBC statement.
          stmt = conn.prepareCall (
                 "{ ? = call " +
                 "       SYS.SQLJUTL2.EVALUATE( ? ) \n" +
                 "}");

          // A zero setting in the execution context means unset, so the statement keeps the driver
          // default.
          if (execCtx.getMaxRows() != 0)
            stmt.setMaxRows(execCtx.getMaxRows());

          if (execCtx.getMaxFieldSize() != 0)
            stmt.setMaxFieldSize(execCtx.getMaxFieldSize());

          if (execCtx.getQueryTimeout() != 0)
            stmt.setQueryTimeout(execCtx.getQueryTimeout());

          if (execCtx.getFetchSize() != 0)
            stmt.setFetchSize(execCtx.getFetchSize());

         if (execCtx.getFetchDirection() != 0)
            stmt.setFetchDirection(execCtx.getFetchDirection());

          // JDBC registration of OUT parameters
          stmt.registerOutParameter (1, java.sql.Types.VARBINARY);

          // Bind IN parameters.
          stmt.setBytes(2, s);

          // Execute the statement and copy OUT parameters into the
          // associated variables.

          stmt.executeUpdate ();
          // The OUT value is read here, before the finally block closes the statement.
          rx = stmt.getBytes (1);
        }
        finally
        {
          // Clean up the statement.
          if (stmt != null)
            stmt.close();
        }
      Object res = deserialize(rx); 
      // A Throwable result is rethrown as the target's exception
      if (res instanceof java.lang.Throwable)
          throw new InvocationTargetException((Throwable)res);
      return res;
    }
    catch (IOException ex)
    {
      // Stream and class-loading failures reach the caller as SQLException carrying only the
      // original exception's text.
      throw new SQLException(ex.toString());
    }
    catch (ClassNotFoundException ex)
    {
      throw new SQLException(ex.toString());
    }
  }

  /** 
   * <code>getSignature</code> returns a String containing the JVM
   * signature of the specified array of <code>java.lang.Class</code>
   * instances.
   *
   * @param classes an array of <code>java.lang.Class</code> instances.
   * @return a <code>String</code> containing the JVM signature
   */
  public static String getSignature(Class[] classes)
  {
    // Produces only concatenated parameter descriptors, with no parentheses or return type. Null
    // or empty input gives "".
    if (classes == null || classes.length == 0)
      return "";

    StringBuffer buffer=new StringBuffer();
      
    for (int i=0; i < classes.length; i++)
    {
      Class next=classes[i];
      
      // Each array dimension adds one "[". For example, {int[][], String.class} gives
      // "[[ILjava/lang/String;".
      while (next != null && next.isArray())
      {
        buffer.append("[");
        next=next.getComponentType();
      }
        
      // A null entry is written as 'V', the same as void.
      if (next == null || next == Void.TYPE) 
        buffer.append('V');
        
      else
        if (next == Boolean.TYPE) buffer.append('Z');
        else
          if (next== Byte.TYPE) buffer.append('B');
          else
            if (next== Short.TYPE) buffer.append('S');
            else
              if (next== Integer.TYPE) buffer.append('I');
              else
                if (next== Long.TYPE) buffer.append('J');
                else
                  if (next== Double.TYPE) buffer.append('D');
                  else
                    if (next== Float.TYPE) buffer.append('F');
                    else if (next== Character.TYPE) buffer.append('C');
                    else
                      {
                        buffer.append('L');
                        buffer.append(next.getName().replace('.','/'));
                        buffer.append(';');
                      }
    }
    
    return buffer.toString();
  }
  
  /** 
   * <code>getSignature</code> returns a String containing the JVM
   * signature of the specified array of Java type names.
   *
   * @param typeNames an array of <code>String</code> Java type names
   * @return a <code>String</code> containing the JVM signature
   */
  public static String getSignature(String[] typeNames)
  {
    // Same mapping, but from source-style type names. Null or empty input gives "".
    if (typeNames == null || typeNames.length == 0)
      return "";

    StringBuffer buffer=new StringBuffer();
      
    for (int i=0; i < typeNames.length; i++)
    {
      String next=typeNames[i];
      
      // Each trailing "[]" adds one "[". For example, {"int[]", "java.lang.String"} gives
      // "[ILjava/lang/String;".
      while (next != null && next.endsWith("[]"))
      {
        buffer.append("[");
        next=next.substring(0, next.length()-2);
      }
        
      // A name already in descriptor form, such as "[I", is copied as is. "void", "Void" and null
      // all become 'V'.
      if (next != null && next.startsWith("["))
        buffer.append(next);
      else if (next == null || next.equals("void") || next.equals("Void")) 
        buffer.append('V');
        
      else
        if (next.equals("boolean")) buffer.append('Z');
        else
          if (next.equals("byte")) buffer.append('B');
          else
            if (next.equals("short")) buffer.append('S');
            else
              if (next.equals("int")) buffer.append('I');
              else
                if (next.equals("long")) buffer.append('J');
                else
                  if (next.equals("double")) buffer.append('D');
                  else
                    if (next.equals("float")) buffer.append('F');
                    else if (next.equals("char")) buffer.append('C');
                    else
                      {
                        buffer.append('L');
                        buffer.append(next.replace('.','/'));
                        buffer.append(';');
                      }
    }
    
    return buffer.toString();
  }
  
  /** 
   * <code>getSignature</code> returns a String containing the JVM
   * signature of the specified array of <code>RClass</code>
   * instances.
   *
   * @param rclasses an array of <code>RClass</code> instances.
   * @return a <code>String</code> containing the JVM signature
   */
  public static String getSignature(RClass[] rclasses)
    throws ClassNotFoundException
  {
    if (rclasses == null || rclasses.length == 0)
      return "";

    StringBuffer buffer=new StringBuffer();
      
    for (int i=0; i < rclasses.length; i++)
    {
      // Each element's getInternalName is appended unchanged, so its form alone decides the
      // result.
      buffer.append(rclasses[i].getInternalName());
    }
    
    return buffer.toString();
  }
  
  /** 
   * <code>invoke</code> invokes an instance or static method of the
   * specified Java class.
   *
   * @param ctx the JDBC connection context
   * @param className the Java class name
   * @param methodName the Java method name
   * @param signature the JVM signature of the method's type
   * @param arguments the arguments passed to the server-side call
   * @return the result of the method.
   * @exception SQLException thrown if the method call fails in any way
   */
  public static Object invoke(DefaultContext ctx, String className,
                              String methodName, String signature, Object[] arguments)
    throws SQLException
  {
    try
    {
      // Arguments are serialized first, so a non-serializable argument fails before any SQL runs.
      byte[] buf = serialize(arguments);
      // Probe once for SYS privileges: a successful read of
      // java$policy$ means the connection has them.
      if (sysPriv == null) {
          // The flag is set to false before probing, so a probe that throws leaves it false and is
          // never retried.
          sysPriv = Boolean.FALSE;
        try {
          {
            {
              PreparedStatement stmt = null;
              Connection conn =
                ((ConnectionContextImpl) ctx).getConnection ();
              ExecutionContext execCtx = 
                ((ConnectionContextImpl) ctx).getExecutionContext ();

              ResultSet jdbcRS = null;

              try
                {
                  // Only whether this query succeeds matters; the count itself is read and
                  // discarded.
                  stmt = conn.prepareStatement (
                                                "select count(*)   from java$policy$");

                  if (execCtx.getMaxRows() != 0)
                    stmt.setMaxRows(execCtx.getMaxRows());

                  if (execCtx.getMaxFieldSize() != 0)
                    stmt.setMaxFieldSize(execCtx.getMaxFieldSize());

                  if (execCtx.getQueryTimeout() != 0)
                    stmt.setQueryTimeout(execCtx.getQueryTimeout());

                  if (execCtx.getFetchDirection() != 0)
                    stmt.setFetchDirection(execCtx.getFetchDirection());

                  // Two rows are enough to detect a multi-row result.
                  stmt.setFetchSize (2);

                  // Execute the query.
                  jdbcRS = stmt.executeQuery();
                  // Any failed check here throws, and the outer catch treats that as having no SYS
                  // privileges.
                  if (jdbcRS.getMetaData().getColumnCount() != 1)
                      RuntimeRefErrors.raise_WRONG_NUM_COLS(
                        1, jdbcRS.getMetaData().getColumnCount());
                  
                  if (jdbcRS.next() == false) {
                     RuntimeRefErrors.raise_NO_ROW_SELECT_INTO ();
                  }
                  
                  jdbcRS.getInt(1);                  
                  if(jdbcRS.wasNull())
                      throw new SQLNullException();

                  // Do final paranoia checks.
                  if (jdbcRS.next() == true) {
                     RuntimeRefErrors.raise_MULTI_ROW_SELECT_INTO ();
                  }
                }
              finally
                {
                  // Clean up the JDBC objects.
                  if (jdbcRS != null)
                    jdbcRS.close();
                  if (stmt != null)
                    stmt.close();
                }
              // Reached only when the query and every row check have passed.
              sysPriv = Boolean.TRUE;
            }}}
        catch (Exception e)
        {
          // if it doesn't work, we assume we don't have sys priv
        }
      }
      // Calls are refused once the probe has succeeded, even on later calls through other
      // connections, because the flag is static.
      if (sysPriv)
          throw new SQLException(
            "Cannot invoke a stored procedure with SYS privileges");
      // resolve via sqlj:
      {
      CallableStatement stmt = null;
      Connection conn =
        ((ConnectionContextImpl) ctx).getConnection ();
      ExecutionContext execCtx = 
        ((ConnectionContextImpl) ctx).getExecutionContext ();
        
      byte[] rx= null;

      try
        {
          // Create the JDBC statement.
          stmt = conn.prepareCall (
                 "{ ? = call " +
                 "       SYS.SQLJUTL2.INVOKE( ? , " +
                                   " ? , " +
                                   " ? , " +
                                   " ? ) \n" +
                 "}");

          if (execCtx.getMaxRows() != 0)
            stmt.setMaxRows(execCtx.getMaxRows());

          if (execCtx.getMaxFieldSize() != 0)
            stmt.setMaxFieldSize(execCtx.getMaxFieldSize());

          if (execCtx.getQueryTimeout() != 0)
            stmt.setQueryTimeout(execCtx.getQueryTimeout());

          if (execCtx.getFetchSize() != 0)
            stmt.setFetchSize(execCtx.getFetchSize());

         if (execCtx.getFetchDirection() != 0)
            stmt.setFetchDirection(execCtx.getFetchDirection());

          // JDBC registration of OUT parameters
          stmt.registerOutParameter (1, java.sql.Types.VARBINARY);

          // Bind IN parameters.
          stmt.setString(2, className);
// Parameter indexes 2 to 5 follow the placeholder order of INVOKE: class, method, signature, then
// serialized arguments.
stmt.setString(3, methodName);
stmt.setString(4, signature);
stmt.setBytes(5, buf);

          // Execute the statement and copy OUT parameters into the
          // associated variables.

          stmt.executeUpdate ();
          rx = stmt.getBytes (1);
        }
        finally
        {
          // Clean up the statement.
          if (stmt != null)
            stmt.close();
        }
      // Unlike evaluate, a Throwable result is returned as an ordinary value, not rethrown.
      return deserialize(rx); 
      }
    }
    catch (IOException ex)
    {
      // Every failure, including the SYS privilege refusal, is printed to standard error before
      // being passed on.
      ex.printStackTrace();
      throw new SQLException(ex.toString());
    }
    catch (ClassNotFoundException ex)
    {
      ex.printStackTrace();
      throw new SQLException(ex.toString());
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
      throw ex;
    }
  }
  
  /** 
   * <code>invoke</code> invokes an instance or static method of the
   * specified Java class.
   *
   * @param ctx the JDBC connection context
   * @param className the Java class name
   * @param methodName the Java method name
   * @param parameterTypes the Java classes of the parameters of the
   * method's signature, or <code>null</code> or an empty array if the method
   * takes no arguments.
   * @param arguments the arguments passed to the server-side call
   * @return the result of the method.
   * @exception SQLException thrown if the method call fails in any way
   */
  public static Object invoke(DefaultContext ctx, String className,
                              String methodName, Class[] parameterTypes,
                              Object[] arguments)
    throws SQLException
  {
    // parameterTypes becomes a descriptor string; null or empty means an empty signature.
    return invoke(ctx, className, methodName,
                  getSignature(parameterTypes),
                  arguments);
  }
  
  /** 
   * <code>serialize</code> serializes a Java object to a binary
   * representation, which can be sent to the server, or deserialized
   * at the client.
   *
   * @param val the Java object to be serialized
   * @return the binary representation of the Java object
   */
  static byte[] serialize(Object val) throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(baos);
    oos.writeObject(val);
    // Closing flushes the object stream, which must happen before toByteArray so that no buffered
    // bytes are left out.
    oos.close();
    return baos.toByteArray();
  }
}
