/*
 * Part of the database stand-in (see oracle.jdbc.OracleDriver): the vendor database JVM's class
 * lookup, which reflect.Server requires to be present. In the stand-in the database's Java classes
 * are those on the JVM's class path, the same for every schema.
 */
package oracle.aurora.rdbms;

public class DbmsJava
{
  private DbmsJava() {}

  /** The class of the given name as the given schema resolves it. */
  public static Class classForNameAndSchema(String name, String schema) throws ClassNotFoundException
  {
    return Class.forName(name);
  }
}
