package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.Field;
import oracle.jpub.sqlrefl.JavaType;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Method;

/**
  * Class to generate Java class declaration for a named type.
  */
public class JavaTypeWriter extends Writer
{

  /**
    * Create a JavaTypeWriter to write a Java class for a named type.
    *
    * @param jt          JavaType to publish
    * @param map         JavaMap to use in type mapping
    * @param accessor    JavaAccessor to use to make accesor declarations
    * @param method_wrtr The Writer to write the method declarations
    * @param sqlname     The name of the corresponding SQL object type
    */
  public JavaTypeWriter(JavaType jt, Map map, Accessor accessor, MethodWriter method_wrtr, String sqlname)
         throws SQLException,JPubException
  {
    super(jt);
    m_map = map;
    Field[] dflds = getDeclaredFields(true);
    // The inherited field count is the total fields minus the declared ones; the accessors are
    // written into m_accs.
    accessor.setAccessors(map, dflds, m_accs, (getFields(true).length - dflds.length), m_name);

    m_methodDeclarations = "";
    m_userMethodDeclarations = "";
    m_methodDeclarationsSig = "";
    m_userMethodDeclarationsSig = "";
    // A missing method writer is always an error; the message depends on whether method generation
    // was requested.
    if (method_wrtr == null)
    {
      if ( (Publisher.getMethods()&1) >0 )
        throw new JPubException(((JPubMessages)Messages.getMessages()).methodsFalse( jt.toString() ));
      else
        throw new JPubException(JPubMessages.nothingGenerated( jt.toString()));
    }
    Method[] methods = m_type.getDeclaredMethods();
    if( JavaOptions.DEBUG() )
    {
      System.out.println( "[JavaTypeWriter] " + methods + " " + (methods!=null ? String.valueOf( methods.length ) : "") );
    }
    // Without methods all four declaration strings stay empty, which later suppresses connection
    // management.
    if (methods==null || methods.length==0) return;
    String[] methodDeclarationsSig = new String[] {""};
    m_methodDeclarations = method_wrtr.methodDeclarations(m_name, methods, false, m_map, methodDeclarationsSig);
    m_methodDeclarationsSig = methodDeclarationsSig[0];

    // The one-element array is reused as an out parameter, so it is cleared between the two calls.
    methodDeclarationsSig[0] = "";
    m_userMethodDeclarations = method_wrtr.userMethodDeclarations(m_name, methods, false, m_map, methodDeclarationsSig);
    m_userMethodDeclarationsSig = methodDeclarationsSig[0];
  }



  /**
    * Generate the declarations for the attributes.  If publish is false (the
    * default), the declarations are in the actual class definition; if
    * publish is true, the declarations are for the client classes.
    */
  public String getAttributeDeclarations(boolean publish)
  {
    String declarations = super.getAttributeDeclarations(publish);
    // Client declarations leave out the private fields for declared attributes.
    if (publish) return declarations;
    Field[] myDeclaredFields = getDeclaredFields(true);
    for (int i=0; myDeclaredFields!=null && i<myDeclaredFields.length; i++)
      declarations += "  private " + m_map.writeTypeName( myDeclaredFields[i].getType() ) + " " +
                                     myDeclaredFields[i].getName() + ";\n";
    return declarations;
  }

  String getConstructors()
  {
    String constructors = "\n  /* constructors */\n" +
                          "  " + JavaPublisher.getAccess() + m_name.getDeclClass() + "()\n" +
                          "  { } \n";
    return constructors;
  }

  String getCustomDatumConstructors()
  {
    return "";
  }

  String getCustomDatumUserConstructors()
  {
    return "";
  }

  /**
    * Generate the java imports statements to be used at the beginning of
    * the header file.
    */
  public String getImports()
  {
    if(StyleMap.getImportText()==null) return "";
    return StyleMap.getImportText();
  }

  String getMembers() throws java.sql.SQLException
  {
    String decls = "\n";
    // Connection members are generated only when there are method declarations that need a
    // connection.
    decls += JavaConnectionWriter.getConnectionManagement(m_methodDeclarations.length() > 0);
    return decls;
  }


  public String getProlog() throws java.sql.SQLException
  {
    String result =
                ( StyleMap.getTransStaticText()==null ? "" : StyleMap.getTransStaticText() );
      result = result + getMembers();
      result = result + getConstructors();
    return result;
  }


  String getUseStatic()
  {
    return ( StyleMap.getTransStaticText()==null ? "" : StyleMap.getTransStaticText() );
  }

  String getUserConstructors()
  {
    String useClass = m_name.getUseClass( m_name.getUsePackage() );
    String constructors = "";
    constructors += "\n  /* constructors */\n";
    constructors += "  " + JavaPublisher.getUserAccess() + useClass  + "()";
    constructors += "  { super(); }\n";
    return constructors;
  }

  private Map m_map;
}
