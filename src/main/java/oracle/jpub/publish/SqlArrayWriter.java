package oracle.jpub.publish;

import java.sql.SQLException;

import oracle.jpub.JPubException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

/**
 * Publishes a SQL collection type as a Java class.
 *
 * <p>An instance of a <code>SqlArrayWriter</code> represents a particular SQL
 * array type publication.
 */
public class SqlArrayWriter extends SqlTypeWriter
{
  //-------------------------- Attributes -----------------------------

  Accessor m_accessor;
  String m_factory;
  int m_baseTypecode;
  boolean m_hasPrimitiveComponentType;

  //------------------------- Methods ---------------------------------

  /**
   * Constructor which determines the accessor for the array component type.
   * @param publicClass The output class name.
   * @param t The SQL type representation.
   * @param jMap The SQL to Java type mapping table.
   * @param io The interface writer for this type.
   * @param omitSchemaNames Whether _SQL_NAME leaves out the schema.
   * @param oracleInterface The oracle interface which will be generated.
   * @exception SQLException Thrown in response to errors from the type
   * reflection.
   * @exception JPubException Thrown if the array has a type which cannot be
   * converted to a Java type.
   */
  public SqlArrayWriter(String publicClass, SqlType t, Map jMap,
                        InterfaceWriter io, boolean omitSchemaNames,
                        String oracleInterface)
    throws SQLException, JPubException
  {
    super(publicClass, t, io, omitSchemaNames, oracleInterface);

    // initialize the encapsulated accessor object
    Type componentReflection = (SqlType) t.getComponentType();
    String componentTypeName = jMap.writeTypeName(componentReflection);

    // The accessor fixes the Java element type name that every later getBaseTypeName call returns.
    m_accessor = new ArrayAccessor(componentTypeName,
                                   jMap.getJavaTypecode(componentReflection
                                                        .getJdbcTypecode()),
                                   jMap.getMapping());

    // primitive components use a null factory, others the component's factory
    m_hasPrimitiveComponentType = componentReflection.isPrimitive();

    // The factory expression is pasted into generated MutableArray calls. Primitive components get
    // a null factory. With the reordered signature it is a bare "null"; otherwise the null is cast
    // to the interface's factory type. Non-primitive components call the component class's
    // factory, e.g. "Foo.getORADataFactory()". getBaseTypeName reads m_accessor, so the accessor
    // must be built first.
    if (m_hasPrimitiveComponentType)
      m_factory = ((JavaPublisher.hasReorderedMutableArraySig())?"":
                   (m_oracleInterface.equals("CustomDatum")) ?
                  "(oracle.sql.CustomDatumFactory)":
                   "(oracle.sql.ORADataFactory)") + "null";
    else
      m_factory = getBaseTypeName() +
        ((m_oracleInterface.equals("CustomDatum")) ?
         ".getFactory()": ".getORADataFactory()");

    // all of the following code is to deal with big decimal arrays.
    m_baseTypecode = ((SqlType)m_type).getComponentType().getJdbcTypecode();
    // A component whose Java typecode is 29 and whose JDBC typecode is not DECIMAL is forced to
    // NUMERIC. The generated MutableArray then receives java.sql.Types.NUMERIC (2) as its base
    // typecode.
    if (jMap.getJavaTypecode(m_baseTypecode) == 29 &&
        m_baseTypecode != java.sql.Types.DECIMAL)
      m_baseTypecode = java.sql.Types.NUMERIC;
  }

  /**
   * Print the attribute declarations i.e. public
   */
  public String getAttributeDeclarations(boolean forUser)
  {
    return(
        "\n  /* array accessor methods */\n" +
        m_accessor.getDeclaration(forUser));
  }


  /**
   * Print the methods required for implementing Serializable.
   * @return If OSerialize, the methods for implementing Serializable.
   * Otherwise the empty string.
   */
  public String getAttributeSerialization()
  {
    // The generated class declares _array transient when serializable, so writeObject must write
    // the elements itself. readObject rebuilds _array from them at the end. The write and read
    // branches test the same type lists and must stay in step.
    if ( JavaPublisher.isSerializable())
    {
      String s = "";

      s += "\n";
      s += "  /* Serialization interface */\n";
      s += "  public void " + JavaPublisher.RESTORE_CONNECTION +
                              "(Connection conn) throws SQLException\n";
      s += "  { ";
      // Primitive components have nothing to reconnect, so the restore method body is empty.
      // Otherwise every element gets the connection.
      if ( m_hasPrimitiveComponentType)
        s += "";
      else
        s += getBaseTypeName() + "[] a = " +
             "("+getBaseTypeName()+"[])getArray();\n" +
             "    for (int i=0; i<a.length; i++) { a[i]." +
             JavaPublisher.RESTORE_CONNECTION + "(conn); }\n  ";

      s += "}\n";

      s += "  private void writeObject(java.io.ObjectOutputStream oos)\n";
      s += "          throws java.io.IOException, SQLException\n";
      s += "  { oos.defaultWriteObject();\n";

      // It is not possible to serialize some non-primitive java types without
      // a connection. For those special types unfortunately we must do our
      // own serialization.
      if (CustomAccessor.isGetBytesSerializable(getBaseTypeName()) ||
          getBaseTypeName().equals("oracle.sql.RAW") ||
          getBaseTypeName().equals("oracle.sql.ROWID") ||
          getBaseTypeName().equals("oracle.sql.CHAR") ||
          getBaseTypeName().equals("oracle.sql.NCHAR"))
      {
        // Each element is turned into bytes or a String before writing. For byte conversions this
        // emits "byte[][] b = new byte[a.length][];". For CHAR/NCHAR it emits "String[] b = new
        // String[a.length];".
        String m = "getBytes";
        String t = "byte";
        String b = "[]";

        if (getBaseTypeName().equals("oracle.sql.RAW"))
          m = "toJdbc";
        else if (getBaseTypeName().equals("oracle.sql.ROWID"))
          m = "stringValue().getBytes";
        else if (getBaseTypeName().equals("oracle.sql.CHAR") ||
                 getBaseTypeName().equals("oracle.sql.NCHAR"))
        {
          m = "stringValue";
          t = "String";
          b = "";
        }

        s += "    " + getBaseTypeName() + "[] a = getArray();\n";
        s += "    " + t + "[]" + b + " b = new " + t + "[a.length]" + b + ";\n";
        s += "    for (int i=0; i<b.length; i++) b[i] = a[i]."+m+"();\n";
        s += "    oos.writeObject(b);\n";
      }
      else
        // some types need special handling due to lack of serializablity
        if (getBaseTypeName().equals("java.sql.Blob") ||
            getBaseTypeName().equals("java.sql.Clob"))
      {
        String c = "";
        if (getBaseTypeName().equals("java.sql.Clob"))
          c="Clob";
        else
          c="Blob";

        // Blob and Clob elements are written as OracleSerialBlob/OracleSerialClob. Elements
        // already of that class are reused rather than wrapped again.
        String serRowType = "oracle.jdbc.rowset.OracleSerial"+c;

        s += "    "+getBaseTypeName()+"[] a = getArray();\n"+
             "    "+serRowType+"[] b = new "+serRowType+"[a.length];\n"+
             "    for (int i=0; i<a.length; i++) {\n"+
             "        b[i] = (a[i] instanceof "+serRowType+") "+
             "? (("+serRowType+")a[i]) "+
             ": (new "+
             "oracle.jdbc.rowset.OracleSerial"+c+"(a[i])); }\n"+
             "    oos.writeObject(b);\n";
      }
      else
      if (getBaseTypeName().equals("oracle.sql.BFILE") ||
          getBaseTypeName().equals("oracle.sql.BLOB") ||
          getBaseTypeName().equals("oracle.sql.CLOB") ||
          getBaseTypeName().equals("oracle.sql.ARRAY") ||
          getBaseTypeName().equals("oracle.sql.OPAQUE") ||
          getBaseTypeName().equals("oracle.sql.STRUCT") ||
          getBaseTypeName().equals("oracle.sql.JAVA_STRUCT"))
      {
        // These types need a connection, so nothing beyond the default fields is written for the
        // elements.
        s += "    // unable to serialize "+getBaseTypeName()+
          ": this type requires a connection\n";
      }
      else
      {
        s += "    oos.writeObject(getArray());\n";
      }

      s += "  }\n";

      s += "  private void readObject(java.io.ObjectInputStream ois)\n";
      s += "          throws java.io.IOException, ClassNotFoundException, java.sql.SQLException\n";
      s += "  { ois.defaultReadObject();\n";

      // It is not possible to serialize some non-primitive java types without
      // a connection. For those special types unfortunately we must do our
      // own serialization.
      if (CustomAccessor.isGetBytesSerializable(getBaseTypeName()) ||
          getBaseTypeName().equals("oracle.sql.RAW") ||
          getBaseTypeName().equals("oracle.sql.ROWID") ||
          getBaseTypeName().equals("oracle.sql.CHAR") ||
          getBaseTypeName().equals("oracle.sql.NCHAR"))
      {
        // Mirrors the write side: byte elements come back as byte[][], CHAR/NCHAR as String[]. The
        // latter are rebuilt with the type's DEFAULT_CHARSET.
        String t = "byte[]";
        String charsetArg = "";

        if (getBaseTypeName().equals("oracle.sql.CHAR") ||
            getBaseTypeName().equals("oracle.sql.NCHAR"))
        {
          charsetArg = ","+getBaseTypeName()+".DEFAULT_CHARSET";
          t = "String";
        }

        s += "    "+t+"[] b = ("+t+"[]) ois.readObject();\n";
        s += "    "+getBaseTypeName()+"[] a = new "+getBaseTypeName()+"[b.length];\n";
        s += "    for (int i=0; i<b.length; i++) a[i] = new "+getBaseTypeName()+"(b[i]"+charsetArg+");\n";
      }
      else
        // some types need special handling due to lack of serializablity
        if (getBaseTypeName().equals("oracle.sql.BFILE") ||
            getBaseTypeName().equals("oracle.sql.BLOB") ||
            getBaseTypeName().equals("oracle.sql.CLOB") ||
            getBaseTypeName().equals("oracle.sql.ARRAY") ||
            getBaseTypeName().equals("oracle.sql.OPAQUE") ||
            getBaseTypeName().equals("oracle.sql.STRUCT") ||
            getBaseTypeName().equals("oracle.sql.JAVA_STRUCT"))
        {
          s += "    // unable to serialize "+getBaseTypeName()+
            ": this type requires a connection\n";
          // Connection-bound element types come back as a zero-length array, so a deserialized
          // object holds an empty collection.
          s += "    "+getBaseTypeName()+"[] a = new "+getBaseTypeName()+"[0];\n";
        }
        else
        {
          s += "    "+getBaseTypeName()+"[] a = ("+getBaseTypeName()+"[]) ois.readObject();\n";
        }

      // Rebuilds the transient _array from the local array "a" that every branch above declares.
      s += newMutableArrayCall(getBaseTypeName(), "a");
      s += "  }\n\n";

      return(s);
    }
    else
      return(""); // do not publish serialization methods
  }

  /**
   * Print the toString method of the generated class.
   * @return The toString method, or the empty string if it is not wanted.
   */
  public String getAttributeToString()
  {
    // Generated output looks like the quoted SQL name followed by "(1,2,3)". String-like elements
    // are single-quoted, as in 'x','y'. Null elements print as null. A SQLException from getArray
    // makes toString return the exception text.
    if (JavaPublisher.hasToString())
    {     
      SqlTypeWriter w = (SqlTypeWriter)
        JavaPublisher.getTypeWriter((SqlType) m_type);

      String s = "";
 
      s += "  public String toString()\n";
      s += "  { try { String r = " + w.getQuotedSqlName() + " + \"(\";\n";
      s += "     " + getBaseTypeName() + "[] a = ("+getBaseTypeName()+"[])getArray();\n";
      s += "     for (int i=0; i<a.length; ) {\n";

      // Use the JDBC representation for certain types (avoids
      // recursion infinite loops or conversion problems with unicode)
      // to format the results.
      if (getBaseTypeName().equals("oracle.sql.NUMBER") ||
          getBaseTypeName().equals("oracle.sql.DATE") ||
          getBaseTypeName().equals("oracle.sql.ROWID") ||
          getBaseTypeName().equals("oracle.sql.RAW"))
        s += "       r = r + ((a[i]==null)?\"null\": a[i].stringValue());\n";
      else if (
               getBaseTypeName().equals("String") ||
               getBaseTypeName().equals("oracle.sql.NString") ||
               getBaseTypeName().equals("oracle.sql.CHAR") ||
               getBaseTypeName().equals("oracle.sql.NCHAR"))
        s += "       r = r + ((a[i]==null)?\"null\": \"'\"+ a[i] +\"'\");\n";
      else
        s += "       r = r + a[i];\n";
      // The index is advanced inside the body so a comma goes only between elements, never after
      // the last.
      s += "       i++; if (i<a.length) r = r + \",\"; }\n";
      s += "     r = r + \")\"; return r;\n";
      s += "    } catch (SQLException e) { return e.toString(); }\n";
      s += "  }\n\n";

      return(s);
    }
    else
      return(""); // do not publish toString method
  }

  /**
   * Get the Java type name of the array elements.
   * @return The Java type name of the array component type.
   */
  String getBaseTypeName()
  { return(m_accessor.getJavaTypeName()); }

  /**
   * Print the constructors of the class.
   *
   * @return The method "constructors" string.
   */
  String getConstructors()
    throws SQLException, JPubException
  {
    return getCustomDatumConstructors();
  }

  /**
   * Print the constructors, the CustomDatum/ORAData methods and the
   * array access methods of the class.
   * @return The method "constructors" string.
   */
  String getCustomDatumConstructors()
    throws SQLException, JPubException
  {
    String s = "";
    String generateName = getGenerateName();
    String baseTypeName = getBaseTypeName();

    s += "  /* constructors */\n";
    s += "  " + JavaPublisher.getAccess() + generateName + "()\n";
    s += "  {\n";
    // The null is cast so the call resolves to the array constructor.
    s += "    this((" + baseTypeName + "[])null);\n";
    s += "  }\n\n";

    s += "  " + JavaPublisher.getAccess() + generateName + "(" +
      baseTypeName + "[] a)\n";
    s += "  {\n";
    s += newMutableArrayCall(baseTypeName, "a");
    s += "  }\n";
    
    s += beginCustomDatum();
    s += "    return _array.toDatum(c, _SQL_NAME);\n";
    s += "  }\n";

    s += secondToDatum("_array.toDatum(c, _SQL_NAME)");
    
    s += beginCustomDatumFactory();
    s += generateName + " a = new " + generateName + "();\n";
    s += "    a._array = " + newMutableArray("(ARRAY) d");
    s += "    return a;\n";
    s += "  }\n\n";
    
    s += "  " + JavaPublisher.getAccess() + "int length() throws SQLException\n";
    s += "  {\n";
    s += "    return _array.length();\n";
    s += "  }\n\n";
    
    // With bean generation these accessors get a leading underscore, e.g. "_getBaseType".
    s += "  " + JavaPublisher.getAccess() + "int " + (StyleMap.getGenerateBean()?"_":"") +
         "getBaseType() throws SQLException\n";
    s += "  {\n";
    s += "    return _array.getBaseType();\n";
    s += "  }\n\n";
    
    s += "  " + JavaPublisher.getAccess() + "String "
      + (StyleMap.getGenerateBean()?"_":"") + "getBaseTypeName() throws SQLException\n";
    s += "  {\n";
    s += "    return _array.getBaseTypeName();\n";
    s += "  }\n\n";

    s += "  " + JavaPublisher.getAccess() + "ArrayDescriptor "
      + (StyleMap.getGenerateBean()?"_":"") + "getDescriptor() throws SQLException\n";
    s += "  {\n";
    s += "    return _array.getDescriptor();\n";
    s += "  }\n";

    return(s);
  }

  /**
   * User subclasses of collection types are not supported.
   *
   * @exception JPubException Always thrown.
   */
  String getCustomDatumUserConstructors()
    throws SQLException, JPubException
  {
    // Collection types never allow user subclasses, so this always throws.
    throw new JPubException(JPubMessages.overrideCollectionType(getGenerateName()));
  }

  /**
   * Print the factory name which will be used. For primitive component
   * types this is a null factory object, otherwise the factory of the
   * component class.
   * @return The factory name string.
   */
  String getFactoryName() { return(m_factory); }

  /**
   * Import the correct packages (CustomDatum/JDBC). The base imports
   * are extended here.
   * @return The import packages string.
   */
  String getImports()
  {
    return(super.getImports() +
           "import oracle.sql.ARRAY;\n"+
           "import oracle.sql.ArrayDescriptor;\n"+
           "import oracle.jpub.runtime.MutableArray;\n"
           );
  }

  /**
   * Print the members of the class.
   * @return The private/static members of the class.
   */
  String getMembers() throws SQLException, JPubException
  {
    String s = "";
    s += "\n";
    // transient pairs with the hand-written writeObject/readObject from getAttributeSerialization.
    s += "  " + (JavaPublisher.isSerializable()?"transient ":"") +
      "MutableArray _array;\n\n";
    s += getCustomDatumMembers();
    return(s);
  }

  /**
   * Get the declaration of the static type strings, completed with
   * the ARRAY type.
   * @return The static type strings.
   */
  String getStaticTypeStrings()
  {
    return (super.getStaticTypeStrings() + "ARRAY;\n");
  }

  /**
   * Print the constructors of a user subclass.
   *
   * @return The method "constructors" string (user).
   */
  String getUserConstructors()
    throws SQLException, JPubException
  {
    return getCustomDatumUserConstructors();
  }

  //--------------------------- Internal ---------------------------
  //--------------------------- Stylizing --------------------------

  private String newMutableArray(String arrayExpr)
  {
    // Only the reordered signature combined with ORAData puts the typecode first. With typecode 2
    // and the factory "null" that gives "new MutableArray(2, (ARRAY) d, null);". Otherwise the
    // typecode goes second: "new MutableArray((ARRAY) d, 2, ...)".
    if ( JavaPublisher.hasReorderedMutableArraySig() && 
         m_oracleInterface.equals("ORAData"))
      return(
             "new MutableArray("+m_baseTypecode+", "+arrayExpr+", "+
             getFactoryName()+");\n");
    else
      return(
             "new MutableArray("+arrayExpr+", "+
             m_baseTypecode+", "+getFactoryName()+");\n");
  }

  /**
   * Without a style map for the element type, the array is passed to MutableArray unchanged. With
   * one, each element is converted into a __jPt_0 array of the target JDBC type first. A null
   * array stays null, since both the allocation and the loop test for null.
   */
  private String newMutableArrayCall(String baseTypeName, String arrayExpr)
  {
    String s= "    _array = " + newMutableArray(arrayExpr);

    StyleMap sm2 =
      StyleMap.getStyleMap(baseTypeName, StyleMap.INTO_JDBC_TYPE);

    if ( sm2 != null)
    {
      StyleMap.addUsedStyleMap(sm2);

      String type = sm2.getTargetType(baseTypeName);

      s =
        "    " + type + "[] __jPt_0 = null; \n" +
        "    if (" + arrayExpr + "!=null) __jPt_0 = new " + type + 
        "[" + arrayExpr + ".length];\n" +
        "    for (int i=0; "+arrayExpr+"!=null && i<"+arrayExpr+".length; i++) \n" +
        "    { \n" +
        "      " + StyleMap.findProp(baseTypeName, StyleMap.INTO_JDBC_TYPE,
                                     arrayExpr +"[i]", "__jPt_0[i]",null)+
        "\n"+
        "    } \n" +
        "    _array = " + newMutableArray("__jPt_0");
    }
    
    return(s);
  }
}
