package oracle.jpub.sqlrefl;

/**
 * The accessor methods of one attribute as the generated class and the user subclass declare
 * them. A subclass makes the declarations in newAccessor; setAccessors makes one accessor per
 * attribute.
 */
public abstract class Accessor
{
  private String m_javaTypeName;
  private String m_declaration;
  private String m_declarationSig;
  private String[][] m_declarationSigArr;
  private String m_declaration2;
  private String m_declarationSig2;
  private String[][] m_declarationSig2Arr;
  private String m_writeDecl;
  private String m_readDecl;
  private String m_connectDecl;
  private String m_userSetterHelper;
  private int m_index;

  /**
   * An accessor built this way is only used to call setAccessors and newAccessor. Its getters
   * return null, except the signature arrays, which come back empty.
   */
  protected Accessor()
  {
  }

  /**
   * @param javaTypeName    the Java type of the attribute
   * @param declaration     the accessor methods of the generated class
   * @param declarationSig  their signatures, each ending in ";"
   * @param declarationSigArr   their names and parameter types, one array per method
   * @param declaration2    the accessor methods of the user subclass
   * @param declarationSig2 their signatures
   * @param declarationSig2Arr  their names and parameter types
   * @param userSetterHelper code the user subclass runs to set the attribute later, or ""
   */
  protected Accessor(String javaTypeName, String declaration, String declarationSig,
                     String[][] declarationSigArr, String declaration2, String declarationSig2,
                     String[][] declarationSig2Arr, String userSetterHelper)
  {
    // The serialization code is "", so those getters return "" rather than null.
    this(javaTypeName, declaration, declarationSig, declarationSigArr, declaration2,
         declarationSig2, declarationSig2Arr, "", "", "", userSetterHelper);
  }

  /**
   * As above, with the code that writes, reads and reconnects the attribute when the class is
   * serializable.
   */
  protected Accessor(String javaTypeName, String declaration, String declarationSig,
                     String[][] declarationSigArr, String declaration2, String declarationSig2,
                     String[][] declarationSig2Arr, String writeDecl, String readDecl,
                     String connectDecl, String userSetterHelper)
  {
    m_javaTypeName = javaTypeName;
    m_declaration = declaration;
    m_declarationSig = declarationSig;
    m_declarationSigArr = declarationSigArr;
    m_declaration2 = declaration2;
    m_declarationSig2 = declarationSig2;
    m_declarationSig2Arr = declarationSig2Arr;
    m_writeDecl = writeDecl;
    m_readDecl = readDecl;
    m_connectDecl = connectDecl;
    m_userSetterHelper = userSetterHelper;
  }

  /**
   * Makes the accessor of one attribute.
   * @param javaType    the attribute's Java type
   * @param javaTypecode the kind of accessor the type needs (Map.getJavaTypecode)
   * @param memberName  the Java name of the attribute ("null" if it has none)
   * @param propName    the name as it follows get and set
   * @param index       the index among the attributes the type declares
   * @param attrIndex   the index among all attributes, inherited ones first
   * @param prefix      the prefix of the generated accessor names (SqlName.renameJavaMethodPrefix)
   */
  protected abstract Accessor newAccessor(String javaType, int javaTypecode, String memberName,
                                          String propName, int index, int attrIndex,
                                          String prefix);

  /**
   * Makes the accessors of the declared attributes of a type into accs.
   * @param offset the number of inherited attributes
   */
  public void setAccessors(Map map, Field[] fields, Accessor[] accs, int offset, Name name)
  {
    // Only a SqlName has a renaming prefix; other names use "".
    String prefix = (name instanceof SqlName) ? ((SqlName) name).renameJavaMethodPrefix() : "";
    // Stops at the shorter array; extra fields get no accessor, and extra slots are left
    // unchanged.
    for (int i = 0; i < fields.length && i < accs.length; i++)
    {
      Type t = fields[i].getType();
      String fieldName = fields[i].getName();
      String member;
      String prop;
      if (name instanceof JavaName)
      {
        // the fields of a Java type have their Java names already
        member = fieldName;
        // Capitalizes the first letter, e.g. "salary" gives "Salary"; a field name must not be
        // empty.
        prop = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
      }
      else
      {
        member = "" + map.getMemberName(fieldName);
        prop = map.getMemberNameAsSuffix(fieldName);
      }
      // index counts the declared attributes only, attrIndex all of them. With 3 inherited
      // attributes, the second declared one has index 1 and attrIndex 4.
      accs[i] = newAccessor(map.writeTypeName(t), map.getJavaTypecode(t.getJdbcTypecode()),
                            member, prop, i, offset + i, prefix);
      // Set after newAccessor, so it holds offset + i whatever the subclass set; accessors made
      // otherwise keep 0.
      accs[i].m_index = offset + i;
    }
  }

  public String getJavaTypeName()
  {
    return m_javaTypeName;
  }

  public String getDeclaration(boolean omitNonPublished)
  {
    // With omitNonPublished only the signatures are given, without bodies.
    return omitNonPublished ? m_declarationSig : m_declaration;
  }

  public String getDeclaration2(boolean omitNonPublished)
  {
    return omitNonPublished ? m_declarationSig2 : m_declaration2;
  }

  public String[][] getDeclarationSigArr()
  {
    // A missing array becomes a new empty one, so callers can loop without a null check.
    return (m_declarationSigArr == null) ? new String[0][] : m_declarationSigArr;
  }

  public String[][] getDeclarationSig2Arr()
  {
    return (m_declarationSig2Arr == null) ? new String[0][] : m_declarationSig2Arr;
  }

  public String getWriteDecl()
  {
    return m_writeDecl;
  }

  public String getReadDecl()
  {
    return m_readDecl;
  }

  public String getConnectDecl()
  {
    return m_connectDecl;
  }

  public String getUserSetterHelper()
  {
    return m_userSetterHelper;
  }

  /**
   * The index of the attribute among all attributes of its type.
   */
  public int getIndex()
  {
    return m_index;
  }
}
