package oracle.sqlj.codegen.engine;

/**
 * A string constant of the generated code.
 */
public class CGString extends CGExpr
{
  public CGString(String value)
  {
    // Backslashes are escaped first; otherwise the backslashes added for quotes and line breaks
    // would be doubled.
    super("String", "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"")
                               .replace("\n", "\\n").replace("\r", "\\r") + "\"");
  }
}
