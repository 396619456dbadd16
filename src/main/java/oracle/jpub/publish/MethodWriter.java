package oracle.jpub.publish;

import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.Name;

/**
 * Writes the Java methods that call the SQL methods of a type. The returned text holds the
 * method bodies; result[0] receives the signatures (used for interfaces).
 */
public interface MethodWriter
{
  /** Methods of the generated class. */
  String methodDeclarations(Name sqlTypeName, Method[] sqlMethods, boolean produceBeans, Map map,
                            String[] result);

  /** Methods of the user subclass. */
  String userMethodDeclarations(Name sqlTypeName, Method[] sqlMethods, boolean produceBeans,
                                Map map, String[] result);
}
