package oracle.jpub.genproxy;

import java.util.StringTokenizer;

import oracle.jpub.mesg.AbstractMessages;

/**
 * Resolves classes loaded in the database from the text oracle.jpub.reflect.Server.reflect
 * returns (through SYS.SQLJUTL2.REFLECT): a "class NAME" or "interface NAME" line starts a class,
 * "extends" and "implements" lines follow it, each further line describes a public method, and
 * text between "begin_error" and "end_error" lines is reported as an error.
 */
public class DbResolver extends Resolver
{
  private AbstractMessages m_mesg;

  public DbResolver(AbstractMessages mesg)
  {
    // Only the classes the database describes are known; nothing is loaded on this side.
    super(null);
    m_mesg = mesg;
  }

  /**
   * The text may hold several classes. Lines before the first class line are dropped.
   */
  public void addResolution(String resolution)
  {
    StringTokenizer st = new StringTokenizer(resolution, "\n");
    SClass current = null;
    // Non-null only while inside a begin_error ... end_error block. Every line of the block,
    // including class lines, goes into the message.
    StringBuffer error = null;
    while (st.hasMoreTokens())
    {
      String line = st.nextToken();
      if (error != null)
      {
        if (line.startsWith("end_error"))
        {
          m_mesg.printError(error.toString().trim());
          error = null;
        }
        else
          error.append("\n").append(line);
      }
      else if (line.startsWith("begin_error"))
        error = new StringBuffer(line.substring("begin_error".length()).trim());
      else if (line.startsWith("class ") || line.startsWith("interface "))
      {
        boolean isInterface = line.startsWith("interface ");
        // The name is everything after the first blank, for example "a.b.C" from "class a.b.C".
        String name = line.substring(line.indexOf(' ') + 1).trim();
        current = new SClass(this, name, isInterface);
        // A class reported twice keeps its first place in the class list, but the later
        // description replaces the earlier one.
        putClass(current.getName(), current);
      }
      else if (current == null || line.trim().length() == 0)
        continue;
      else if (line.startsWith("extends "))
        current.setSuperclass(line.substring("extends ".length()).trim());
      else if (line.startsWith("implements "))
        current.setInterfaces(line.substring("implements ".length()).trim());
      else
        current.addMethod(new SMethod(line.trim()));
    }
  }
}
