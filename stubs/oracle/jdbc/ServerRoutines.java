/*
 * Part of the database stand-in (see OracleDriver): the database's server-side Java routines
 * SYS.SQLJUTL2.REFLECT/EVALUATE/INVOKE, SQLJREFL.EVALUATE and DBMS_JAVA.LONGNAME, declared as H2
 * functions by dictionary.sql. H2 hands each call the calling session's connection, which is the
 * default connection while the call runs; the work is done by oracle.jpub.reflect.Server.
 */
package oracle.jdbc;

import java.sql.Connection;

import oracle.jpub.reflect.Server;

public class ServerRoutines
{
  private ServerRoutines() {}

  public static String reflect(Connection session, String classes, int flags)
  {
    return OracleDriver.serve(session, () -> Server.reflect(classes, flags));
  }

  public static byte[] evaluate(Connection session, byte[] request)
  {
    return OracleDriver.serve(session, () -> Server.evaluate(request));
  }

  public static byte[] invoke(Connection session, String className, String methodName,
                              String signature, byte[] arguments)
  {
    return OracleDriver.serve(session, () -> Server.invoke(className, methodName, signature, arguments));
  }

  /**
   * The full name of a Java class object. The stand-in's dictionary rows hold the full names
   * (e.g. java/util/Vector) themselves, so each name is its own.
   */
  public static String longname(String name)
  {
    return name;
  }
}
