package oracle.jpub.sqlrefl;

/**
 * Maps the SQL names and types of a type to their Java names and types. The publisher's
 * oracle.jpub.publish.JavaMap does the work.
 */
public abstract class Map
{
  /** Java type name of the given type, as written in the generated code. */
  public abstract String writeTypeName(Type type);

  /** Java name of the given SQL member name, or null if it has none. */
  public abstract String getMemberName(String sqlName);

  /** Java name of the given SQL method name, for methods that may or may not be named. */
  public abstract String getMemberName(String sqlName, boolean isAccessor, boolean namedOnly);

  /** Java name of the given SQL member name, as it follows "get" or "set". */
  public abstract String getMemberNameAsSuffix(String sqlName);

  /** Index of the Java accessor kind used for the given JDBC typecode. */
  public abstract int getJavaTypecode(int jdbcTypecode);

  /** The mapping bits (-mapping, -numbertypes, -lobtypes, -builtintypes, -usertypes). */
  public abstract int getMapping();
}
