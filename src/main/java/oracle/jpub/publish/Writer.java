/*
 * Builds Java source text from a database Type: a generated class, its optional interface, a user
 * subclass that extends the generated class, and that subclass's optional interface. Each write
 * method joins imports, a header and body fragments in a fixed order, then closes with "}".
 * Several fragment getters return empty strings here and can be overridden to add a prolog,
 * serialization, toString, supertype, static use or constructors. The constructor takes the fields
 * and naming data from the Type and sizes m_accs, but fills neither the accessor slots nor the
 * method-declaration strings; both must be set before a write call, since the attribute getters
 * call each accessor.
 */
package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.Field;
import oracle.jpub.sqlrefl.Name;
import oracle.jpub.sqlrefl.Type;

public abstract class Writer
{
  /**
   * May be null; getImports and both class headers then skip its imports and build any implements
   * clause themselves.
   */
  protected InterfaceWriter m_interfaceWriter;

  // All attributes, and the published attributes only
  Field[] m_atts;
  /**
   * Inherited fields sit at the front of both arrays, which is why getDeclaredFields drops the
   * first m_inheritedFieldCount entries.
   */
  Field[] m_attsPublishedOnly;

  // # of inherited attributes
  int m_inheritedFieldCount;

  // The type structure describing the object type
  protected Name m_name;
  protected Type m_type;
  // Accessors for type fields
  protected Accessor[] m_accs;
  // Method declarations
  protected String m_methodDeclarations = "";
  protected String m_userMethodDeclarations = "";
  /**
   * The Sig strings are returned when non-published members are omitted, which is what the
   * interface writers ask for.
   */
  protected String m_methodDeclarationsSig = "";
  protected String m_userMethodDeclarationsSig = "";
  // Optional override of class name
  protected String m_generateType;

  public String writeDeclaration()
         throws SQLException, JPubException
  {
    // The getters for prolog, serialization and toString return empty strings here, so the base
    // output is header, accessors, methods and the closing brace.
    return new StringBuffer().append(getImports()).append(getPublicClass())
            .append(getProlog())
            .append(getAttributeSerialization())
            .append(getAttributeDeclarations(false))
            .append(getAttributeToString())
            .append(getMethodDeclarations(false))
            .append("}\n")
            .toString();
  }

  public String writeItfDeclaration()
         throws SQLException, JPubException
  {
    return new StringBuffer().append(getImports()).append(getPublicItf())
            .append(getAttributeDeclarations(true))
            .append(getMethodDeclarations(true))
            .append("}\n")
            .toString();
  }

  public String writeUserDeclaration()
         throws SQLException, JPubException
  {
    // Built before the buffer so their emptiness can decide whether the section header comments
    // are emitted.
    String userMethodDeclarations = getUserMethodDeclarations(false);
    String userAttributeDeclarations = getUserAttributeDeclarations(false);
    // The attribute text always ends with "\n\n", even with zero accessors, so only a trimmed
    // check can detect that it is empty; the method text is compared untrimmed.
    return new StringBuffer().append(getImports()).append(getPublicUserClass())
            .append(getUseStatic())
            .append(getUserConstructors())
            .append(userAttributeDeclarations.trim().equals("") ? ""
                      : "  /* superclass accessors */\n" + userAttributeDeclarations)
            .append(userMethodDeclarations.equals("") ? ""
                      : "  /* superclass methods */\n")
            .append(userMethodDeclarations)
            .append("}\n")
            .toString();
  }

  public String writeUserItfDeclaration()
         throws SQLException, JPubException
  {
    return new StringBuffer().append(getImports()).append(getPublicUserItf())
            .append(getUserAttributeDeclarations(true))
            .append(getUserMethodDeclarations(true))
            .append("}\n")
            .toString();
  }

  String getImports()
  {
    return new StringBuffer().append("import java.sql.SQLException;\n")
            .append("import java.sql.Connection;\n")
            .append(m_interfaceWriter == null ? ""
                      : m_interfaceWriter.getImportsForInterface())
            .toString();
  }

  public Field[] getFields(boolean public_only)
  {
    return (public_only) ? m_attsPublishedOnly : m_atts;
  }

  // Get only declared fields, not inherited fields.
  public Field[] getDeclaredFields(boolean public_only)
  {
    if (public_only)
    {
      // With no inherited fields the stored array itself is returned rather than a copy.
      if (m_inheritedFieldCount == 0)
        return m_attsPublishedOnly;
      // Example: 5 published fields with 2 inherited gives a 3-element array holding indexes 2 to
      // 4.
      Field[] t
        = new Field[m_attsPublishedOnly.length - m_inheritedFieldCount];
      for (int i = 0; i < t.length; i++)
        t[i] = m_attsPublishedOnly[i + m_inheritedFieldCount];
      return t;
    }
    // The same inherited count, derived from the published arrays, is also subtracted from the
    // full field array.
    if (m_inheritedFieldCount == 0)
      return m_atts;
    Field[] t = new Field[m_atts.length - m_inheritedFieldCount];
    for (int i = 0; i < t.length; i++)
      t[i] = m_atts[i + m_inheritedFieldCount];
    return t;
  }

  public String getUserAttributeDeclarations(boolean omitNonPublished)
  {
    // One slot per accessor plus a final slot for the trailing blank line.
    String[] align = new String[m_accs.length + 1];
    for (int i = 0; i < m_accs.length; i++)
      align[i] = (new StringBuffer()).append("\n")
                 .append(m_accs[i].getDeclaration2(omitNonPublished))
                 .toString();
    // Trailing blank line
    align[m_accs.length] = "\n\n";
    return Util.concat(align);
  }

  public String getAttributeDeclarations(boolean omitNonPublished)
  {
    String[] align = new String[m_accs.length];
    for (int i = 0; i < m_accs.length; i++)
      align[i] = (new StringBuffer()).append("\n")
                 .append(m_accs[i].getDeclaration(omitNonPublished))
                 .toString();
    return Util.concat(align);
  }

  public String getGenerateName()
  {
    // An explicit generate type takes priority over the declared class name; with neither set this
    // returns null.
    if (m_generateType != null)
      return m_generateType;
    if (m_name != null)
      return m_name.getDeclClass();
    return null;
  }

  public InterfaceWriter getInterfaceWriter()
  {
    return m_interfaceWriter;
  }

  public String getMethodDeclarations(boolean omitNonPublished)
  {
    if (omitNonPublished)
      return m_methodDeclarationsSig;
    return m_methodDeclarations;
  }

  public String getUserMethodDeclarations(boolean omitNonPublished)
  {
    if (omitNonPublished)
      return m_userMethodDeclarationsSig;
    return m_userMethodDeclarations;
  }

  public String getAttributeToString()
  {
    return "";
  }

  String getProlog() throws SQLException, JPubException
  {
    return "";
  }

  String getPublicClass()
         throws SQLException, JPubException
  {
    // An empty string is passed when there is no declared interface, leaving the interface writer
    // to decide the clause.
    String iface = m_name.hasDeclItf() ? m_name.getDeclItf() : "";
    return new StringBuffer().append("\npublic class ").append(getGenerateName())
            .append(getSupertypeDeclaration())
            .append(m_interfaceWriter == null ? "\n"
                      : m_interfaceWriter.getImplementsExtends(iface))
            .append("{\n")
            .toString();
  }

  String getPublicItf() throws SQLException, JPubException
  {
    // With no declared interface the header is empty, so writeItfDeclaration still emits imports,
    // declarations and a lone closing brace.
    if (!m_name.hasDeclItf())
      return "";
    String iface = m_name.getDeclItf();
    return new StringBuffer().append("\npublic interface ").append(iface)
            .append("{\n")
            .toString();
  }

  String getPublicUserClass()
         throws SQLException, JPubException
  {
    String className = m_name.getUseClass(m_name.getUsePackage());
    // getUsePackage must be non-null, since equals is called on it first; example: use package
    // "a", declared package "b" and generate name "T" give the superclass "b.T", while matching
    // packages give just "T".
    String genClassName = (m_name.getUsePackage().equals(m_name.getDeclPackage()) || m_name.getDeclPackage() == null || m_name.getDeclPackage().equals("")) ? ""
                            : m_name.getDeclPackage() + ".";
    String superclass = (new StringBuffer()).append(genClassName)
                        .append(getGenerateName())
                        .toString();
    String iface =
      m_name.hasUseItf() ? m_name.getUseItf() : "";
    // A non-empty subclass interface from StyleMap is appended: "I" plus "S" becomes "I, S", and
    // alone it becomes the whole list.
    if (StyleMap.getSubclassInterface(this) == null
          || StyleMap.getSubclassInterface(this).length() <= 0)
      ;
    else if (iface.equals("")) iface = StyleMap.getSubclassInterface(this);
    else iface = new StringBuffer().append(iface).append(", ")
                 .append(StyleMap.getSubclassInterface(this))
                 .toString();
    // Without an interface writer, an implements clause appears only when the merged interface
    // list is non-empty.
    return new StringBuffer().append("\npublic class ").append(className).append(" extends ").append(superclass)
            .append(m_interfaceWriter == null
                      ? iface.equals("") ? "\n"
                          : new StringBuffer().append(" implements ")
                            .append(iface).append("\n")
                            .toString()
                      : m_interfaceWriter.getImplementsExtends(iface))
            .append("{\n")
            .toString();
  }

  // Write declaration for user interface subinterface.
  String getPublicUserItf() throws SQLException, JPubException
  {
    if (!m_name.hasUseItf())
      return "";
    String iface = m_name.getUseItf();
    String extendsIface = "";
    // The extends clause is added only for a non-empty subclass interface; otherwise a stray space
    // precedes the brace.
    if (StyleMap.getSubclassInterface(this) == null
          || StyleMap.getSubclassInterface(this).length() <= 0)
      ;
    else
      extendsIface = new StringBuffer().append("extends ")
                     .append(StyleMap.getSubclassInterface(this))
                     .toString();
    return new StringBuffer().append("\npublic interface ").append(iface).append(" ").append(extendsIface).append("{\n")
            .toString();
  }

  protected String getSupertypeDeclaration() throws JPubException, SQLException
  {
    return "";
  }

  String getUseStatic() throws SQLException, JPubException
  {
    return "";
  }

  String getUserConstructors() throws SQLException, JPubException
  {
    return "";
  }

  public Writer(Type type)
         throws SQLException, JPubException
  {
    m_attsPublishedOnly = type.getFields(true);
    m_atts = type.getFields(false);
    // Example: 5 published fields with 3 declared gives an inherited count of 2.
    m_inheritedFieldCount = m_attsPublishedOnly.length
                            - type.getDeclaredFields(true).length;
    m_name = type.getNameObject();
    m_type = type;
    // One accessor slot per declared published field, 3 in the example above; the slots stay null
    // until filled.
    m_accs = new Accessor[m_attsPublishedOnly.length - m_inheritedFieldCount];
  }

  public String getAttributeSerialization()
  {
    return "";
  }
}
