package oracle.jpub.publish;

import oracle.jpub.sqlrefl.Method;

/**
 * MethodFilter (-filtermodes) which removes the methods that have parameters of certain modes
 * (in, out, inout) or a return value (return).
 */
public class MethodModeFilter extends MethodFilter
{
  /**
   * @param modeNames the mode specifiers: in, out, inout or return
   * @param ons whether methods using the corresponding mode are published
   * @param defaultOn result for a mode no specifier names; null means off
   */
  public MethodModeFilter(String[] modeNames, boolean[] ons, Boolean defaultOn)
  {
    m_modeNames = modeNames;
    m_ons = ons;
    // With defaultOn null, every mode no specifier names is filtered out.
    m_default = (defaultOn == null) ? false : defaultOn.booleanValue();
  }

  // Javadoc inherited from MethodFilter.
  public boolean acceptMethod(Method m, boolean isRaw)
  {
    // only the name is known before reflection: the modes are judged in the second pass
    if (isRaw) return true;
    // Without specifiers, every reflected method gets the default.
    if (m_modeNames == null || m_modeNames.length == 0) return m_default;
    int[] modes = m.getParameterModes();
    boolean accept = true;
    // Stops at the first rejected mode. A method without parameters is judged only on its return.
    for (int i = 0; accept && modes != null && i < modes.length; i++)
      accept = acceptMode(modes[i]);
    // A return value counts as the mode "return"; a method with no return type is not judged on
    // it.
    if (accept && m.getReturnType() != null)
      accept = acceptMode(Method.RETURN);
    if (JavaOptions.DEBUG())
      System.out.println("[MethodModeFilter] Method <" + m.getName() + "> " +
                         (accept ? "" : "not ") + "published");
    return accept;
  }

  /**
   * The last specifier naming the mode decides; an unnamed mode gets the default.
   */
  public boolean acceptMode(int mode)
  {
    // Scanned from the end, so the later specifier wins. For example {"in","in"} with {true,false}
    // rejects IN parameters.
    for (int i = m_modeNames.length - 1; i >= 0; i--)
      if (modeOf(m_modeNames[i]) == mode)
        return m_ons[i];
    return m_default;
  }

  private static int modeOf(String name)
  {
    if (name.equalsIgnoreCase("in")) return Method.IN;
    if (name.equalsIgnoreCase("out")) return Method.OUT;
    if (name.equalsIgnoreCase("inout")) return Method.INOUT;
    if (name.equalsIgnoreCase("return")) return Method.RETURN;
    // An unknown mode name gives -1, so it never matches a parameter mode.
    return -1;
  }

  private String[] m_modeNames;
  private boolean[] m_ons;
  private boolean m_default;
}
