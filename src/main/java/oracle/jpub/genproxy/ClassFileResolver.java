/*
 * Builds class descriptions straight from class-file bytes. putClass passes a stream to the nested
 * ClassFileReader. The reader parses the constant pool, access flags, this and super class,
 * interfaces, the method table with each method's Exceptions attribute, and the class attributes.
 * putClass then reads the superclass, modifiers, methods and interfaces back through the reader's
 * getters to build an SClass, which it registers with the superclass store. describeClass must run
 * before those getters, because the single reader is reused and keeps only the state of the class
 * it described last.
 */
package oracle.jpub.genproxy;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class ClassFileResolver extends Resolver
{
  /**
   * Shared by every putClass call, so its getters must be read right after the matching
   * describeClass and before another class is described.
   */
  private ClassFileResolver.ClassFileReader m_cfr;

  static Class resolverClass;
  static Class stringClass;

  public ClassFileResolver() 
  {
    // Resolves and caches this class's own Class object, so the no-argument form resolves relative
    // to ClassFileResolver.
    this(resolverClass != null? resolverClass : (resolverClass = classForName("oracle.jpub.genproxy.ClassFileResolver")));
  }

  public ClassFileResolver(Class clazz) 
  {
    super(clazz);
    m_cfr = new ClassFileReader(clazz);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside
   * expressions such as the constructor's this(...) argument.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public void putClass(String classname, InputStream istream)
  {
    // A name that is already registered is not parsed again, so the first description of a class
    // is kept.
    if (!hasClass(classname))
    {
      SClass sclass;
      try
      {
        m_cfr.describeClass(classname,istream);
        sclass = new SClass(this,classname, m_cfr.getSuperclassName(), 
          m_cfr.getModifiers(), m_cfr.getDeclaredMethods(), m_cfr.getInterfaces());
      }  
      catch (Throwable e)
      {
        System.out.println("Problem with: " + classname + " error: " + e);
        e.printStackTrace(System.out);
        // Any failure, including the ClassFormatError that describeClass throws on an IOException,
        // is printed and the class is still registered with no methods, so later lookups find it
        // instead of parsing again.
        sclass = new SClass(this,classname); // no methods defined
      }
      super.putClass(classname, sclass); 
    }
  }

public static class ClassFileReader 
{
  private DataInputStream m_in;

  /**
   * Both arrays are indexed by constant-pool index: m_cpStrings holds Utf8 entries, and
   * m_cpClassNames holds, for each Class entry, the index of its Utf8 name.
   */
  private String[] m_cpStrings= null;
  private int[] m_cpClassNames = null;

  // outermost class info:
  private String m_className= null;
  private Vector/*<String>*/ m_declaredClasses= new Vector();
  private Vector/*<String>*/ m_declaredClassNames= new Vector();
  private String m_declaringClassName= null;
  private String m_declaringClass= null;
  private boolean m_declaringDirty= false;
  private boolean m_declaredDirty= false;
  private String m_class= null;
  private int m_modifiers= 0;
  private Object /*sun.tools.java.ClassPath*/ m_classPath= null;
  private Class m_resolvingClass;
  private Vector/*<SMethod>*/ m_sclassMethods;
  private int m_sclassModifiers;
  private String m_sclassSuperclass;
  private String[] m_sclassInterfaces;

  /**
   * Tells attribute_info which context it is in, since InnerClasses is read only for the class and
   * Exceptions only for methods.
   */
  private static final int
    CLASS_ATTRIBUTE= 1,
    FIELD_ATTRIBUTE= 2,
    METHOD_ATTRIBUTE= 3;

  /**
   * Filled by attribute_info while one method's attributes are read, then copied into that
   * method's SMethod.
   */
  private Vector/*<String>*/ m_methodExceptions;

  public ClassFileReader(Class resolvingClass)
  { m_resolvingClass= resolvingClass; }

  public String attribute_info
    (int attributeKind)
    throws IOException
  {
    // Each branch consumes exactly the attribute body, either entry by entry or via
    // attribute_length, so the stream stays aligned for the next structure.
    int attribute_name_index= u2();
    int attribute_length= u4();
    if (attributeKind == CLASS_ATTRIBUTE
        && m_cpStrings[attribute_name_index].equals("InnerClasses"))
    {
      int count= u2();
      for (int ndx= 0; ndx<count; ++ndx)
      {
        int inner_class_info_index= u2();
        int outer_class_info_index= u2();
        int inner_class_name_index= u2(); // not used
        int inner_class_access_flags= u2();
        String innerClassName= className(inner_class_info_index),
          outerClassName= className(outer_class_info_index);
        // A zero outer index, used for local and anonymous classes, maps through className to slot
        // 0, which is never filled, so the name is null and the null checks skip it.
        if (innerClassName != null && innerClassName.equals(m_className))
        {
          m_declaringClassName= outerClassName;
          m_modifiers|= inner_class_access_flags;
        }
        else if (outerClassName != null && outerClassName.equals(m_className))
        { m_declaredClassNames.addElement(innerClassName); }
      }
    }
    else if (attributeKind == METHOD_ATTRIBUTE
        && m_cpStrings[attribute_name_index].equals("Exceptions"))
    {
      int count= u2();
      for (int ndx= 0; ndx<count; ++ndx)
      { 
        int index= u2();
        // Index 0 is not a valid constant-pool entry and is skipped.
        if (index != 0)
         { m_methodExceptions.addElement(className(index).replace('/','.')); }
      }
    }
    else 
    { m_in.skipBytes(attribute_length); }
    return m_cpStrings[attribute_name_index];
  }

  /**
   * Two-step lookup, for example Class entry 7 holding name index 12 where entry 12 is
   * "java/lang/Object", returns the slash form, which callers turn into dots.
   */
  public String className(int index)
  { return m_cpStrings[m_cpClassNames[index]]; }

  /**
   * Reads one entry at ndx and returns the index of the next one; the skip counts are the body
   * sizes after the tag byte, and an unknown tag throws, aborting the parse.
   */
  public int cp_info(int ndx)
    throws IOException
  {
    int tag= u1();
    switch (tag)
    {
      case 1: // CONSTANT_Utf8
        { m_cpStrings[ndx]= m_in.readUTF(); 
          break; }

      case 7: // CONSTANT_Class
        { m_cpClassNames[ndx]= u2();
          break; }

      case 5: // CONSTANT_Long
      case 6: // CONSTANT_Double
        { m_in.skipBytes(8); 
          // A Long or Double uses two pool slots, so a Long at 5 returns 7; without this, every
          // later index would be off by one.
          ++ndx; /* these take two slots */
          break; }
 
      case 3: // CONSTANT_Integer
      case 4: // CONSTANT_Float

      case 9:  // 0x0009 = 9 = CONSTANT_Fieldref 
      case 10: // 0x000a = 10 = CONSTANT_Methodref 
      case 11: // 0x000b = 11 = CONSTANT_InterfaceMethodref 
      case 12: // 0x000c = 12 = CONSTANT_NameAndType 
        { m_in.skipBytes(4); 
          break; }

      case 8: // CONSTANT_String
      case 16: // CONSTANT_MethodType
      case 19: // CONSTANT_Module
      case 20: // CONSTANT_Package
        { m_in.skipBytes(2); 
          break; }

      case 15: // CONSTANT_MethodHandle
        { m_in.skipBytes(3);
          break; }

      case 17: // CONSTANT_Dynamic
      case 18: // CONSTANT_InvokeDynamic
        { m_in.skipBytes(4);
          break; }

      default:
          throw new IllegalArgumentException
            ("tag "+tag+" at ndx "+ndx);
    }
    return ndx+1; 
  }

  public void describeClass
    (/*java.lang.Class*/String clazz,InputStream stream)
    throws SecurityException
  {
    // All per-class state is cleared before parsing, so getters never mix results from two
    // classes.
    m_class= clazz;

    // The dirty flags stay true if parsing throws, because the reset to false at the end of this
    // method runs only on success.
    m_declaredDirty= m_declaringDirty= true;

    m_sclassMethods= new Vector();
    m_sclassModifiers= 0;
    m_sclassSuperclass= null;
    m_declaringClass= null;
    m_declaredClasses.removeAllElements();
    m_declaredClassNames.removeAllElements();
    m_declaringClassName= null;
    m_className= null;
    m_modifiers= 0;

    try
    {
      m_in= new DataInputStream(stream);
      try
      { readClass(); }
      catch (IOException ex)
      { ex.printStackTrace();
        throw new ClassFormatError(m_class); }
      finally
      { try 
        { m_in.close(); }
        catch (IOException ex)
        { } }
    }
    finally
    { if (m_classPath != null)
      { try
        { Method method=
          Class.forName("sun.tools.java.ClassPath")
            .getDeclaredMethod("close");
          method.invoke(m_classPath); }
        catch (Exception ex)
        { }
        m_classPath= null; }
    }
    m_declaredDirty= m_declaringDirty= false;
  }

  public void field_info()
    throws IOException
  {
    // Field contents are not recorded, but their attributes must still be read to reach the method
    // table.
    m_in.skipBytes(6); // access_flags, name_index, descriptor_index
    int attributes_count= u2();
    for (int ndx= 0; ndx<attributes_count; ++ndx)
    { attribute_info(FIELD_ATTRIBUTE); }
  }

  public String getClassName()
  { return m_className; }

  public SMethod[] getDeclaredMethods()
  {
    // Copies into a new array, so callers hold a snapshot of the methods.
    SMethod[] methods= new SMethod[m_sclassMethods.size()];
    m_sclassMethods.copyInto(methods);
    return methods;
  }

  protected DataInputStream getInputStream
    (/*java.lang.Class*/String clazz)
    throws SecurityException
  {
    // First lookup is a resource path relative to the resolving class, for example "a.b.C" gives
    // "/a/b/C.class"; if that yields nothing, sun.tools.java.ClassPath over java.class.path is
    // tried by reflection.
    String fileName= "/"+clazz.replace('.','/')+".class";
    InputStream stream= null;
    try 
    { stream= m_resolvingClass.getResourceAsStream(fileName); }
    catch (SecurityException se) 
    { }
    catch (IllegalArgumentException iae) 
    { }
    if (stream == null)
    { try
      { String s= clazz.replace('.',File.separatorChar)+".class";
        if (m_classPath == null) 
        { try
          { m_classPath= Class.forName("sun.tools.java.ClassPath")
              .getConstructor(new Class[] 
                { stringClass != null? stringClass : (stringClass = classForName("java.lang.String")) } )
              .newInstance(new Object[] { System.getProperty("java.class.path") }); }
          catch (Exception ex)
          { throw new NoClassDefFoundError(); }
        }
        Object /*sun.tools.java.ClassFile*/ cf= null;
        try
        { Method method= 
            Class.forName("sun.tools.java.ClassPath")
              .getDeclaredMethod("getFile", new Class[] 
                { stringClass != null? stringClass : (stringClass = classForName("java.lang.String")) });
          cf= method.invoke(m_classPath,new Object[] { s }); }
        catch (Exception ex)
        { throw new IOException(ex.getMessage()); }
        if (cf != null)
        { try
          { Method method= Class.forName("sun.tools.java.ClassFile")
                .getDeclaredMethod("getInputStream");
            stream= (InputStream)method.invoke(cf); }
          catch (Exception ex)
          { throw new IOException(ex.getMessage()); }
        }
      }
      catch (IOException ex) 
      { throw new SecurityException(ex.getMessage()); }
      catch (NoClassDefFoundError ex) 
      { }
    }
    if (stream == null)
    { throw new SecurityException
        ("unable to load bytecode for "+clazz); }
    else
    { return new DataInputStream(stream); }
  }

  public String[] getInterfaces()
  { return m_sclassInterfaces; }

  public int getModifiers()
  { return m_sclassModifiers; }

  public String getSuperclassName()
  { return m_sclassSuperclass; }

  public void method_info()
    throws IOException
  {
    int accessFlags= u2();
    int nameIndex= u2();
    int descriptorIndex= u2();
    // Must be fresh before the attribute loop, because attribute_info appends into it.
    m_methodExceptions= new Vector();
    int attributes_count= u2();
    for (int ndx= 0; ndx<attributes_count; ++ndx)
    { attribute_info(METHOD_ATTRIBUTE); }
    String[] exceptions= new String[m_methodExceptions.size()];
    m_methodExceptions.copyInto(exceptions);
    m_sclassMethods.addElement
      (new SMethod
        (accessFlags,m_cpStrings[nameIndex], 
         m_cpStrings[descriptorIndex],exceptions)
       );
  }

  /**
   * Reads the sections strictly in class-file order, since the stream cannot seek and each count
   * sits right before its entries.
   */
  public void readClass()
    throws IOException
  {
    // magic, minor_version, major_version:
    { m_in.skipBytes(8); }

    { int constant_pool_count= u2();
      // Slot 0 is never filled, so it stays null or 0, which makes className(0) return null.
      m_cpStrings= new String[constant_pool_count];
      m_cpClassNames= new int[constant_pool_count];
      for (int ndx= 1; ndx<constant_pool_count;)
      { ndx= cp_info(ndx); }
    }

    // access_flags:
    { m_sclassModifiers= u2(); }

    // this_class:
    { m_className= className(u2()).replace('/','.'); }

    // superclass:
    { m_sclassSuperclass= className(u2()).replace('/','.'); }

    // interfaces:
    { int interfaces_count= u2();
      Vector interfaces= new Vector();
      for (int ndx= 0; ndx<interfaces_count; ++ndx)
      { interfaces.addElement(className(u2()).replace('/','.')); }
      m_sclassInterfaces=
        new String[interfaces.size()];
      interfaces.copyInto(m_sclassInterfaces);
    }

    // fields:
    { int fields_count= u2();
      for (int ndx= 0; ndx<fields_count; ++ndx) { field_info(); }
    }

    // methods:
    { int methods_count= u2();
      for (int ndx= 0; ndx<methods_count; ++ndx) { method_info(); }
    }

    // attributes:
    { int attributes_count= u2();
      for (int ndx= 0; ndx<attributes_count; ++ndx)
      { attribute_info(CLASS_ATTRIBUTE); }
    }
  }

  public int u1()
    throws IOException
  { return m_in.readUnsignedByte(); }

  public int u2()
    throws IOException
  { return m_in.readUnsignedShort(); }

  public int u4()
    throws IOException
  { return m_in.readInt(); }

}
}
