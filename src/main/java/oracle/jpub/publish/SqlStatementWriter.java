package oracle.jpub.publish;

import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.jpub.JPubException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.SqlType;

/**
 * Generates the SQLJ code when there are no true classes generated.
 * By this we mean the case when one or more of these hold:
 * -Only object or package types are generated.
 * -User has set "methods" to false.
 *
 */
public class SqlStatementWriter extends SqlTypeWriter
{ 
  //-------------------------- Methods -----------------------------

  /**
   * Constructor.
   * Adds the accessor methods and collects the method declarations.
   * @param publicClass The output class name.
   * @param t The SQL type representation.
   * @param jMap The SQL to Java type mapping table.
   * @param mw The method writer for this type.
   * @param omitSchemaNames Whether _SQL_NAME leaves out the schema.
   * @param oracleInterface The oracle interface which will be generated.
   * @exception SQLException Thrown in response to errors from the type
   * reflection.
   * @exception JPubException Thrown if there is nothing to generate, or if
   * the type cannot be converted to Java.
   */
  public SqlStatementWriter(String publicClass, SqlType t, Map jMap,
                            MethodWriter mw,
                            boolean omitSchemaNames,
                            String oracleInterface)
    throws SQLException, JPubException
  {
    super(publicClass, t, null, omitSchemaNames, oracleInterface);

    // A null method writer always ends construction with an exception. The methodsFalse message is
    // used when bit 1 of Publisher.getMethods() is set, nothingGenerated otherwise.
    if (mw == null) // no methods; both in type reflection and Publisher
    {
      if ( (Publisher.getMethods() & 1) > 0)
        throw new JPubException( ((JPubMessages) Messages.getMessages()).methodsFalse(
                 t.toString()));
      throw new JPubException(JPubMessages.nothingGenerated(t.toString()));
    }
    else
    {
      // publish the accessors in the accumulator object (if applicable)
      SqljMethodWriter.addAccessorMethods(m_name,m_accs);
    }
      
    Method[] methods = ((SqlType) m_type).getDeclaredMethods();
    
    // The one-element array is an out parameter that receives the signature text. It is reset to
    // "" before the second call so the user signature does not start with the first one.
    String[] tmp = new String[1];
    tmp[0] = "";
    m_methodDeclarations
      = mw.methodDeclarations(m_name, methods, false, jMap, tmp);
    m_methodDeclarationsSig = tmp[0];
    tmp[0] = "";
    m_userMethodDeclarations
      = mw.userMethodDeclarations(m_name, methods, false, jMap, tmp);
    m_userMethodDeclarationsSig = tmp[0];
  }

  private String get8iMembers()
    throws SQLException
  {
    String s = "";

    s += "\n";
    // The context members are emitted even without method declarations, as the constructors set
    // _ctx.
    s += (JavaPublisher.getContext()?
          "  #sql static context _Ctx;\n":"");
    s += "  protected "+JavaPublisher.getContextClass()+" _ctx;\n";

    return(s);
  }
  
  private static String get8iStatementsConstructors()
  {
    String s ="";
    
    s += "\n";
    s += "  /* constructors */\n";
    // This text is a MessageFormat pattern: {0} becomes the class name in getConstructors. Literal
    // braces are written as '{' and '}' so formatting leaves plain braces. Any added brace or
    // single quote must be quoted the same way.
    s += "  " + JavaPublisher.getAccess() + "{0}() throws SQLException\n";
    s += "  '{'\n";
    // When a private context class is generated, the default context is wrapped in it.
    s += "    _ctx = " + (JavaPublisher.getContext()?
                           "new _Ctx(DefaultContext.getDefaultContext());\n"
                           : "DefaultContext.getDefaultContext();\n");
    s += "  '}'\n\n";
    
    s += "  " + JavaPublisher.getAccess() + "{0}" + "(ConnectionContext c) throws SQLException\n";
    s += "  '{'\n";
    s += "    _ctx = new "+JavaPublisher.getContextClass()+"(c);\n";                         
    s += "  '}'\n";
    
    s += "  " + JavaPublisher.getAccess() + "{0}" + "(Connection c) throws SQLException\n";
    s += "  '{'\n";
    s += "    _ctx = new "+JavaPublisher.getContextClass()+"(c);\n";                         
    s += "  '}'\n";

    return(s);
  }
  
  private String get8iUserConstructors()
  {
    // This text is not passed through MessageFormat, so braces here are written plainly.
    String s = "";

    String name = m_name.getUseClass(m_name.getUsePackage());
    s += "\n";
    s += "  /* constructors */\n";
    s += "  " + JavaPublisher.getUserAccess() + name + "() throws SQLException"+
      " { super(); }\n";
    
    s += "  " + JavaPublisher.getUserAccess() + name + "(ConnectionContext c)"+
      " throws SQLException { super(c); }\n";
    
    s += "  " + JavaPublisher.getUserAccess() + name + "(Connection c)"+
      " throws SQLException"+
      " { super(c); }\n";
    
    return(s);
  }

  /**
   * Print the attribute declarations i.e. public.
   */
  public String getAttributeDeclarations(boolean forUser)
  {
    return("");
  }

  /**
   * Print the main constructor (no parameters); also ones from super.
   * These are sqlj connection methods.
   * @return The method "constructors" string.
   */
  String getConstructors()
  {
    Object[] someargs = new Object[1];
    someargs[0] = getGenerateName();
    
    return(MessageFormat.format(getStatementsConstructors(), someargs));
  }

  /**
   * Statements have no Custom Datum constructors.
   * @return The empty string.
   */
  String getCustomDatumConstructors()
  {
    return("");
  }

  /**
   * Statements have no Custom Datum user constructors.
   * @return The empty string.
   */
  String getCustomDatumUserConstructors()
  {
    return("");
  }

  /**
   * Import the correct SqlJ packages. For statements that is
   * just the connection stuff.
   * @return The import packages string.
   */
  public String getImports()
  {
    return(
           "import java.sql.SQLException;\n" +
           "import sqlj.runtime.ref.DefaultContext;\n" +
           "import sqlj.runtime.ConnectionContext;\n" +
           "import java.sql.Connection;\n" +
           "import oracle.sql.*;\n" +
           (StyleMap.getImportText() == null?  "" : StyleMap.getImportText())
           );
  }

  /**
   * Print the _ctx member, since SqlJ methods might be present.
   * @return The private/static members of the class.
   */
  String getMembers()
    throws SQLException
  {
    // 8i-compatible output keeps the SQLJ context member; otherwise connection management is
    // generated. That output is told whether any methods exist.
    if (JavaPublisher.is8iCompatible())
      return(get8iMembers());
    else
    {
      String s = "";

      s += "\n";
      s += JavaConnectionWriter.getConnectionManagement(m_methodDeclarations.length() > 0);

      return(s);
    }
  }

  /**
   * Print the prolog: the static translation text, the members and
   * the constructors.
   * @return The prolog for this type.
   */
  public String getProlog() throws SQLException
  {
    // Order in the prolog is static translation text, members, then constructors. A null static
    // text contributes nothing.
    return((StyleMap.getTransStaticText() == null?  "" : StyleMap.getTransStaticText()) +
           getMembers() + getConstructors());
  }

  /**
   * No package but there could be interfaces. Make the
   * class public, also there may be no interface.
   */
  String getPublicClass()
    throws SQLException, JPubException
  {
    String s = "";
    String tmp = "";
    // The implements clause is added only when a declared interface exists.
    if (m_name.hasDeclItf())
      tmp = " implements " + m_name.getDeclItf();
    
    s += "\npublic class " + getGenerateName() +
      tmp +
      "\n{\n";

    return(s);
  }

  /**
   * Print constructors for various parts of the classes. This constructor
   * is dispatched depending on whether the connection is 8i or 9i compatible
   * (i.e. connections with/without sqlj context).
   *
   * @return The method "constructors" string.
   */
  static String getStatementsConstructors()
  {
    // Returns a MessageFormat pattern, not final code; callers must format it with the class name.
    if (JavaPublisher.is8iCompatible())
      return(get8iStatementsConstructors());
    else
    {
      String s ="";
      
      s += "\n";
      s += "  /* constructors */\n";
      s += "  " + JavaPublisher.getAccess() + "{0}() throws SQLException\n";
      s += "  '{' " + JavaConnectionWriter.CONTEXT_FIELD() + " = " + 
        JavaPublisher.getContextClass()+".getDefaultContext();\n";
      s += " '}'\n";
      
      s += "  " + JavaPublisher.getAccess() + "{0}(" + 
        JavaPublisher.getContextClass()+" c) throws SQLException\n";
      s += "  '{' " + JavaConnectionWriter.CONTEXT_FIELD() + " = c;";
      s += " '}'\n";
      
      s += "  " + JavaPublisher.getAccess() + "{0}(Connection c) throws SQLException\n";
      // The Connection constructor keeps the connection and also builds a context from it.
      s += "  '{'" + JavaConnectionWriter.CONNECTION_FIELD() + " = c; ";
      s += JavaConnectionWriter.CONTEXT_FIELD() + " = new " +
        JavaPublisher.getContextClass()+"(c);";
      s += " '}'\n";

      return(s);
    }
  }
  
  String getUseStatic()
  {
    return ((StyleMap.getTransStaticText() == null) ?  "" : StyleMap.getTransStaticText());
  }

  /**
   * Print constructors user code. This is dispatched depending if the
   * user is 8i compatible or not. If the user is, there will be 8i style
   * connection information (i.e. sqlj default context management).
   *
   * @return The method "constructors" string (user).
   */
  String getUserConstructors()
  {
    if (JavaPublisher.is8iCompatible())
      return(get8iUserConstructors());
    else
    {
      String s = "";
      
      // The user class name is resolved relative to its own package.
      String name = m_name.getUseClass(m_name.getUsePackage());
      s += "\n";
      s += "  /* constructors */\n";
      s += "  " + JavaPublisher.getUserAccess() + name + "() throws SQLException"
        + "  { super(); }\n";
      
      s += "  " + JavaPublisher.getUserAccess() + name + "(" + 
        JavaPublisher.getContextClass()+" c) throws SQLException" +
        " { super(c); }\n";
      
      s += "  " + JavaPublisher.getUserAccess() + name + "(Connection c)"+
        " throws SQLException"+
        " { super(c); }\n";

      return(s);
    }
  }
}
