/*
 * Writes Java proxy source for each class described by a resolution string. The constructor loads
 * the descriptions into a DbResolver. generate then emits, per class, an optional interface file
 * and an implementing class file through WriteFile. Each generated method passes its class's
 * schema-qualified name, the method name, the signature and the boxed arguments to
 * oracle.jpub.reflect.Client.invoke, then rethrows or unwraps the returned object. StyleMap can
 * supply a super-interface and an exception type that replaces java.sql.SQLException in throws
 * clauses and wraps caught SQLExceptions.
 */
package oracle.jpub.genproxy;

import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.StyleMap;

/**
 * <p>JavaProxy is a fairly simplistic implementation of a proxy class
 * generator.  It takes class resolution specification and an optional 
 * package specification.  It then produces output files for every class:
 * <ul> 
 * <li> if there is an interface, create a public interface file named
 *    &lt;interface&gt;.java </li>
 * <li> create a class as &lt;class-name&gt;.java, implementing the class.  It 
 *    will indicate the implementation of &lt;interface&gt;.java if appropriate.
 * </ul>
 * It shows what it is doing if DEBUGGING has been set.</p>
 */
public class JavaProxy
{
  private String m_package;
  private WriteFile m_writer;
  private AbstractMessages m_mesg;
  /**
   * Holds every class description for the run; generate walks its class list.
   */
  private DbResolver m_reflect;

  public JavaProxy(String resolution, String packageName, AbstractMessages m)
  {
    m_package= packageName;
    m_mesg= m;
    if (JavaOptions.DEBUG())
    { System.out.println("Processing class descriptions from: "+resolution+"."); }
    m_reflect= new DbResolver(m);
    m_reflect.addResolution(resolution);
  }

  /**
   * An explicit package wins, and an empty string means the default package; only a null package
   * falls back to the class's own package.
   */
  private void emitPackage(StringBuffer out,String className) {
    if (m_package != null) {
      if (!m_package.equals("")) 
      { out.append("package " + m_package + ";\n"); }
    } else {
      String packageName = Util.getPackage(className);
      if (packageName != null && !packageName.equals(""))
      { out.append("package " + packageName + ";\n"); }
    }
    out.append("\n");
  }

  public void generate(WriteFile writer)
  {
    // Must be set before generateClass and generateInterface, which write through it.
    m_writer= writer;

    SClass[] jcl= m_reflect.getClassList();
    if (JavaOptions.DEBUG())
    { System.out.println("There are "+jcl.length+" classes."); }
    for (int ndx= 0; ndx<jcl.length; ++ndx)
    { generateClass(jcl[ndx]); }
  }

  private void generateClass(SClass jc)
  {
    // Emit the java class file
    String iface= jc.getInterface();

    if (iface != null)
    {
      // The interface is written as its own file before the class that implements it.
      generateInterface(jc);
    }

    StringBuffer out= new StringBuffer();
    emitPackage(out,jc.getName());

    out.append("public class "+Util.getClassName(jc.getName()));
    if (iface != null)
    { out.append(" implements "+iface); }
    String superInterface= StyleMap.getSubclassInterface();
    if (superInterface != null)
    { out.append(iface != null? ", " : " implements ");
      out.append(superInterface); }
    out.append("\n");

    SMethod[] methods= jc.getDeclaredMethods();
    // Constructors and connection members are generated only when the class has methods; otherwise
    // the body holds just a comment.
    if (methods.length > 0)
    {
      out.append("{\n");

      out.append("   public "+Util.getClassName(jc.getName())+"(java.sql.Connection conn) "
                 + "throws java.sql.SQLException\n");
      out.append("   { m_ctx = new sqlj.runtime.ref.DefaultContext(conn); }\n\n");
      out.append("   public "+Util.getClassName(jc.getName())+"(sqlj.runtime.ref.DefaultContext ctx)\n");
      out.append("   { m_ctx = ctx; }\n\n");
      // This constructor leaves m_ctx null, so _setConnectionContext must be called before any
      // generated method uses _context().
      out.append("   public "+Util.getClassName(jc.getName())+"() throws java.sql.SQLException\n");
      out.append("   {} \n\n");
      out.append("   public void _setConnectionContext(sqlj.runtime.ref.DefaultContext ctx)\n");
      out.append("   { m_ctx = ctx; }\n\n");
      out.append("   protected sqlj.runtime.ref.DefaultContext _context()\n");
      out.append("   { return m_ctx; }\n\n");
      out.append("   public void _close(boolean closeJdbcConnection) " + 
                           "throws java.sql.SQLException\n");
      out.append("   { m_ctx.close(closeJdbcConnection); }\n");
      out.append("   private sqlj.runtime.ref.DefaultContext m_ctx;\n\n");

      for (int ndx= 0; ndx<methods.length; ++ndx)
      { try
        { methods[ndx].checkParameterClasses();
          // A ClassNotFoundException from either call turns the method into a comment that lists
          // its raw type names and the error, so one bad method does not stop the rest of the
          // class.
          generateMethod(out,jc,methods[ndx],false); }
        catch (ClassNotFoundException cnf)
        { out.append("   // The following method was not published\n");
          out.append("   //    "+methods[ndx].getReturnType()+" "+methods[ndx].getName());
          out.append("(");
          String[] parameters= methods[ndx].getParameterTypes();
          for (int ndx2= 0; ndx2<parameters.length; ++ndx2)
          { out.append(parameters[ndx2]); 
            if (ndx2 < parameters.length - 1) { out.append(","); }
          } 
          out.append(")\n");
          out.append("   // Error: "+cnf+"\n\n"); } 
      }
    }
    else
    { out.append("{\n");
      out.append("   // No publishable methods in class\n"); }

    out.append("}\n");
    // Output is named by the full class name; WriteFile decides where it goes.
    m_writer.writeJavaFile(jc.getName(),out);
  }

  private void generateInterface(SClass jc)
  {
    String iface= jc.getInterface();
    StringBuffer out= new StringBuffer();
    emitPackage(out,iface);
    out.append("public interface "+Util.getClassName(iface));
    String superInterface= StyleMap.getSubclassInterface();
    if (superInterface != null)
    { out.append(" extends "+superInterface); }
    out.append("\n{\n");

    SMethod[] methods= jc.getDeclaredMethods();
    if (methods.length > 0)
    {
      for (int ndx= 0; ndx<methods.length; ++ndx)
      { try
        { methods[ndx].checkParameterClasses();
          // Passing true makes generateMethod emit only the signature ending in a semicolon.
          generateMethod(out,jc,methods[ndx],true); }
        catch (ClassNotFoundException cnf)
        { out.append("   // The following method was not published\n");
          out.append("   //    "+methods[ndx].getReturnType()+" "+methods[ndx].getName());
          out.append("(");
          String[] parameters= methods[ndx].getParameterTypes();
          for (int ndx2= 0; ndx2<parameters.length; ++ndx2)
          { out.append(parameters[ndx2]); 
            if (ndx2 < parameters.length - 1) { out.append(","); }
          } 
          out.append(")\n");
          out.append("   // Error: "+cnf+"\n\n"); } 
      }
    }
    else
    { out.append("   // No publishable methods in class\n"); }

    out.append("}\n");
    m_writer.writeJavaFile(jc.getInterface(),out);
  }

  private void generateMethod
    (StringBuffer out,SClass jc,SMethod jm,boolean iface)
    throws ClassNotFoundException
  {
    out.append("   public "+Util.printClass(jm.getReturnType())+" ");
    out.append(jm.getName()+"(");

    String[] parameters= jm.getParameterTypes();
    for (int ndx= 0; ndx<parameters.length; ++ndx)
    { out.append(Util.printClass(parameters[ndx])+" ");
      // Parameters are named by position, so (int, String) gives "int p0,String p1".
      out.append("p"+ndx);
      if (ndx < parameters.length - 1) { out.append(","); }
    }
    out.append(")\n");

    // Add the subclass exception.
    String exception= null;
    String superException= StyleMap.getSubclassException();
    // This one exception always heads the throws clause, and a declared exception equal to it is
    // not listed again.
    if (superException != null) { exception= superException; }
    else { exception= "java.sql.SQLException"; }

    // Append the method's declared exceptions, skipping the one already listed.
    String[] exceptions= jm.getExceptionTypes();
    out.append("      throws "+exception);
    for (int ndx= 0; ndx<exceptions.length; ++ndx)
    { if (!(exceptions[ndx].equals(exception)))
      { out.append(", ");
        out.append(Util.printClass(exceptions[ndx])); } }

    if (!iface)
    { out.append("\n   {\n");
      out.append("      ");

      if (superException != null)
      { out.append("try {\n         "); }

      // The result is kept when there is a value to return or a declared exception to test,
      // because the generated code checks the returned object against each declared exception and
      // throws it on a match.
      if (!jm.getReturnType().equals("void") || exceptions.length > 0)
      { out.append("Object o = "); }

      out.append
        ("oracle.jpub.reflect.Client.invoke(_context(),");
      out.append(Util.stringize(jc.getSchemaQualifiedName())+",");
      out.append(Util.stringize(jm.getName())+",");
      out.append(Util.stringize(jm.getSignature())+",new Object[]{");

      for (int ndx= 0; ndx<parameters.length; ++ndx)
      { String oclass= Util.getObjectWrapper(parameters[ndx]);
        // When getObjectWrapper names a wrapper class, the argument is wrapped before going into
        // the Object array; the trailing comma is legal in a Java array initializer.
        if (oclass != null)
        { out.append("new "+oclass+"(p"+ndx+"),"); }
        else
        { out.append("p"+ndx+","); } }

      out.append("});\n");

      for (int ndx= 0; ndx<exceptions.length; ++ndx)
      { out.append("         if (o instanceof "
          +Util.printClass(exceptions[ndx])+") throw ((");
        out.append(Util.printClass(exceptions[ndx])+")o);\n"); }

      if (jm.getReturnType() != null
          && !jm.getReturnType().equals("void"))
      { out.append("         return ");
        String oclass= Util.getObjectWrapper(jm.getReturnType());
        // Object returns are cast directly, while wrapped primitives are cast to the wrapper and
        // unwrapped with the getter from getPrimitiveGetter.
        if (oclass == null)
        { out.append("("+Util.printClass(jm.getReturnType())+")o;\n"); }
        else
        { out.append("(("+oclass+")o)."
            +Util.getPrimitiveGetter(jm.getReturnType())+"();\n"); } 
      } 

      if (superException != null)
      { out.append("      }\n");
        out.append("      catch (java.sql.SQLException e) {\n");
        // The generated code requires the StyleMap exception type to have a constructor taking a
        // message and a cause.
        out.append("         throw new "+superException+"(\"Proxy caught\",e);\n");
        out.append("      }\n"); }

      out.append("   }\n\n"); 
    }
    else
    { out.append(";\n"); }
  }
}
