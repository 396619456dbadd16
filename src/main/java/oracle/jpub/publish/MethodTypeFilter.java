package oracle.jpub.publish;

import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.Type;

/**
  * MethodFilter which removes any methods that call (or return) objects of
  * certain types.
  */
public class MethodTypeFilter extends MethodFilter
{
  /**
    * Return a new MethodTypeFilter constructed with the specified data.
    * It is intended that the three array arguments will all be of the same
    * length.
    * The recognized specifier names are:
    *   Oracle types:  .BFILE, .BLOB, .CHAR, .CLOB, .RAW, .REF, .OPAQUE,
    *                  .JAVA_STRUCT, .ORACLESQL, .XMLTYPE, .ANYTYPE, .ANYDATA
    *                  and the corresponding oracle.sql class names
    *   SQLxxx types:  .ARRAY, .CURSOR, .INDEXBY, .STRUCT
    *   Java types:    .BFLOAT, .BDOUBLE
    * The different types intentionally overlap.  For example, LOBs match
    * both their own specifier and .ORACLESQL.
    *
    * @param typeNames the names of the type specifiers to be filtered
    * @param ons tells whether the corresponding specifier is on or off; i.e.,
    *            whether the specifier is meant to be published or not
    * @param modes the types of things to be filtered (see the modes in Method)
    * @param defaultOn if true, means that the default is to include methods;
    *                  otherwise, means that default is to exclude them.  When
    *                  null is passed, the default is "off".
    */
  public MethodTypeFilter(String[] typeNames, boolean[] ons, int[] modes, Boolean defaultOn)
  {
    m_typeNames = typeNames;
    m_ons = ons;
    m_modes = modes;
    // A null default means exclude; the field initializer of true only matters until this
    // assignment runs.
    m_default = (defaultOn==null) ? false : defaultOn.booleanValue();
  }

  // Javadoc inherited from MethodFilter.
  public boolean acceptMethod(Method m, boolean accept)
  {
    // With no specifiers, every method gets the default, even ones with no parameters.
    if (m_typeNames==null || m_typeNames.length==0) return m_default;
    Type[] types = m.getParameterTypes();
    int[] modes = m.getParameterModes();
    // Before reflection only the name is known (accept is isRaw): the types are judged later.
    if (accept) return true;
    accept=true;
    // The loop stops at the first rejected parameter; modes must be at least as long as types.
    for (int ii=0; accept && types!=null && ii<types.length; ii++)
      accept = acceptType(types[ii], modes[ii]);
    // The return type is checked only after all parameters pass, using the RETURN mode; a
    // procedure has none.
    if (accept && m.getReturnType()!=null) accept = acceptType( m.getReturnType(), Method.RETURN );
    if( JavaOptions.DEBUG() )
    {
      System.out.println( "[MethodTypeFilter] Method <" + m.getName() + "> " +
                          (accept ? "" : "not") + " published" );
    }
    return accept;
  }

  /**
    * Returns whether the specified Type should be accepted.
    *
    * @param type the Type to be tested for acceptance
    * @param mode the type of parameter (see modes in Method)
    * @return whether the specified type should be accepted
    */
  public boolean acceptType(Type type, int mode)
  {
    // Specifiers are scanned from the last backwards, so a later entry overrides an earlier
    // overlapping one, such as .BLOB after .ORACLESQL.
    int ind = m_typeNames.length-1;
    while (ind>=0 && !match(m_typeNames[ind], type, m_modes[ind], mode)) ind--;
    return (ind>=0) ? m_ons[ind] : m_default;
  }

  // Tests whether the specified Type should be accepted.  This class views
  // certain Types as belonging to multiple categories; therefore, this
  // function tests for any of those categories rather than the simple
  // typecode number of the type.
  private static boolean match(String test, Type type, int declMode, int myMode)
  {
    if (type == null) return false;
    // A specifier matches only when every bit of its mode is also set in the actual mode.
    if ( (declMode & myMode) != declMode) return false;
    boolean result = false;
    switch (type.getTypecode())
    {
      case 1:    /* CHAR */         result = (test.equals(".CHAR") ||
                                              test.equals("oracle.sql.CHAR")    ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case -2:   /* RAW */          result = (test.equals(".RAW") ||
                                              test.equals("oracle.sql.RAW") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case 2003: /* ARRAY */        result = (test.equals(".ARRAY") ||
                                              test.equals("oracle.sql.ARRAY") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case -13:  /* BFILE */        result = (test.equals(".BFILE") ||
                                              test.equals("oracle.sql.BFILE") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case 2004: /* BLOB */
                                    result = (test.equals(".BLOB") ||
                                              test.equals("oracle.sql.BLOB") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case 2005: /* CLOB */
                                    result = (test.equals(".CLOB") ||
                                              test.equals("oracle.sql.CLOB") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case 2002: /* STRUCT */       result = (test.equals(".STRUCT") ||
                                              test.equals("oracle.sql.STRUCT") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case 2006: /* REF */          result = (test.equals(".REF") ||
                                              test.equals("oracle.sql.REF") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      case -10:  /* CURSOR */       result = (test.equals(".CURSOR"));
                                    break;
      case -14:  /* INDEXBY */      result = (test.equals(".INDEXBY"));
                                    break;
      case 2008: /* JAVA_STRUCT */  result = (test.equals(".JAVA_STRUCT") ||
                                              test.equals("oracle.sql.JAVA_STRUCT") ||
                                              test.equals(".ORACLESQL"));
                                    break;
      // The ANYTYPE and ANYDATA specifiers match only those exact names; any other OPAQUE type
      // goes on to the generic and XMLTYPE checks.
      case 2007: /* OPAQUE */       if ("SYS.ANYTYPE".equals(type.getName()) && test.equals(".ANYTYPE"))
                                    {
                                         result = true;
                                         break;
                                    }
                                    if ("SYS.ANYDATA".equals(type.getName()) && test.equals(".ANYDATA"))
                                    {
                                         result = true;
                                         break;
                                    }
                                    result = (test.equals(".OPAQUE") ||
                                              test.equals("oracle.sql.OPAQUE") ||
                                              test.equals(".ORACLESQL") ||
                                              (test.equals(".XMLTYPE") && type.toString().equals("SYS.XMLTYPE")));
                                    break;
      case 100:  /* BFLOAT */       result = (test.equals(".BFLOAT"));
                                    break;
      case 101:  /* BDOUBLE */      result = (test.equals(".BDOUBLE"));
                                    break;
    }
    // An unlisted typecode never matches, so it falls back to m_default.
    return result;
  }

  // Names of the types to be filtered (publish or not)
  private String[] m_typeNames = null;
  // Modes flags of the types to be filtered.
  private int[] m_modes = null;
  // Whether the specified type should be published or not
  private boolean[] m_ons = null;
  // Result when no type specifier matches
  private boolean m_default = true;
}
