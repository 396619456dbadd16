/*
 * Generates the Java source text for the accessors of one attribute of a published SQL object type
 * and wraps that text in an Accessor. newAccessor drives the work. It builds the getter through
 * getterDecl, which picks a generator by type code, then the setter through setterDecl, then the
 * user-subclass wrappers through subclassDecl, and finally the serialization write, read and
 * reconnect snippets. Each generator appends method signatures to a one-element String array that
 * serves as an out parameter, and records method names in a Vector that later becomes a
 * String[][]. StyleMap entries decide whether values are converted between the Java type and a
 * JDBC target type, and each map used is registered through addUsedStyleMap.
 */
package oracle.jpub.publish;

import java.util.Vector;

import oracle.jpub.Options;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.sqlrefl.Accessor;

/**
 * CustomAccessor is customized Accessor with JPub styles.
 */
public class CustomAccessor extends Accessor
{
  /**
   * Builds an instance with no declarations; only the private constructor below carries generated
   * text, and only newAccessor calls it.
   */
  public CustomAccessor(){}

  private CustomAccessor
  ( String JavaType, String setterDecl, String getterDecl, String[][] getterProps
  , String subclassDecl, String personalSubclassDecl, String[][] subclassProps
  , String setHelperMethodDecl, String writeDecl, String readDecl, String connectDecl)
  {
    // The argument order differs from this constructor's: setHelperMethodDecl is received before
    // the write, read and connect snippets but passed to Accessor after them.
    super(JavaType, setterDecl, getterDecl, getterProps
         ,subclassDecl, personalSubclassDecl, subclassProps
         ,writeDecl, readDecl, connectDecl, setHelperMethodDecl);
  }

  /**
   * getter method.
   */
  private String getterDecl
    (String JavaType, int javaTypecode, String sql_name, String attr_name, int index
    , int attr_NumType, String userSubclass, String[] getterDecl, Vector classDecl)
  {
    String outError = null;
    // When the style map declares an OUT_ERROR for the type, no getter is generated; a Java line
    // comment carrying the message is returned, and neither getterDecl nor classDecl is changed.
    if ((outError=StyleMap.findProp(JavaType, StyleMap.OUT_ERROR,
                                      null, null, null))!=null)
      return "// "+JPubMessages.getterOutError(JavaType, outError);

    if (userSubclass != null && userSubclass.length()>0) {
      // Stores a one-element entry holding the prefixed getter name, e.g. userSubclass "_" and
      // attr_name "Name" give "_getName"; newAccessor copies these entries into getterProps.
      classDecl.addElement(new String[]{userSubclass+"get"+attr_name} );
    }
    // type codes 7..21 are accessed through the Oracle-specific attribute methods
    if (javaTypecode >= 7 && javaTypecode <= 21) {
      // Type codes 7 to 21 read through _struct.getOracleAttribute; every other code except 2 to 5
      // uses plain getAttribute in the final branch.
      return getterDeclHelper(JavaType, attr_name, attr_NumType, userSubclass, getterDecl, "Oracle");
    }
    else
    // 2: double, 3: float, 4: int
    if (javaTypecode == 2 ||
        javaTypecode == 3 ||
        javaTypecode == 4)
      return jdbcGetterDecl(JavaType, javaTypecode, attr_name, attr_NumType, userSubclass, getterDecl);
    // 5: short
    else if (javaTypecode == 5) {
      // Type code 5 gets its own generator, because the attribute is read as an Integer and then
      // narrowed to short.
      return shortGetterDecl(attr_name, attr_NumType, userSubclass, getterDecl);
    } else {
      return getterDeclHelper(JavaType, attr_name, attr_NumType, userSubclass, getterDecl, "");
    }
  }

  /**
   * getter method decl.
   */
  private static String getterDeclHelper
      (String JavaType, String attr_name, int attr_NumType, String userSubclass
    , String[] getterDecl, String oracleClass)
  {
      // Builds a signature such as "  <access>String getName() throws SQLException", with the
      // access prefix taken from JavaPublisher.getAccess(); the signature also goes into
      // getterDecl[0].
      String full_decl =
          "  "+JavaPublisher.getAccess() + JavaType + " " +
          userSubclass + "get" + attr_name + "() throws SQLException";
      // update getterDecl info
      getterDecl[0] += full_decl + ";\n";

      // Without an OUTOF_JDBC_TYPE style for the type, the generated body just casts
      // _struct.get<oracleClass>Attribute(attr_NumType) to JavaType.
      StyleMap styleMap = StyleMap.getStyleMap(JavaType,
                                               StyleMap.OUTOF_JDBC_TYPE);

      // style map not specified
      if (styleMap==null)
          return full_decl +
                "\n  { return (" + JavaType + ") "+
                "_struct.get"+oracleClass+"Attribute(" + attr_NumType + "); }";
      StyleMap.addUsedStyleMap(styleMap);
      String JdbType = styleMap.getTargetType(JavaType);
      String jRt_0 = "__jRt_0";
      String jPt_0 = "__jPt_0";
      // The generated body declares __jRt_0 without a value and returns it after the style
      // statement, so the statement findProp builds for the names __jRt_0 and __jPt_0 has to
      // assign it from the raw value read into __jPt_0.
      String statement = StyleMap.findProp(JavaType, StyleMap.OUTOF_JDBC_TYPE,
                                           jRt_0, jPt_0, null);
      return   full_decl+"\n"+
               "  { \n" +
               "     "+ JavaType +" "+jRt_0+"; \n"+
               "     "+JdbType+" "+jPt_0+" =("+JdbType+") "+
               "_struct.get"+oracleClass+"Attribute("+attr_NumType+");\n"+
               "     " + statement + "\n" +
               "     return "+jRt_0+"; \n" +
               "  }";
  }

  /**
   * These are the types whose serialization snippets write getBytes() and read back through a
   * byte[] constructor.
   */
  public static boolean isGetBytesSerializable(String JavaType) {
    return JavaType.equals("oracle.sql.NUMBER")       ||
           JavaType.equals("oracle.sql.DATE")         ||
           JavaType.equals("oracle.sql.TIMESTAMP")    ||
           JavaType.equals("oracle.sql.TIMESTAMPTZ")  ||
           JavaType.equals("oracle.sql.TIMESTAMPLTZ");
  }

  /**
   * getter method decl for corresponding JDBC type.
   */
  private static String jdbcGetterDecl
    (String JavaType, int javaTypecode, String attr_name, int attr_NumType, String userSubclass, String[] getterDecl) 
  {
    // Code 2 maps to Double and code 3 to Float; every other code, 4 from getterDecl or 5 from
    // setterDecl, maps to Integer.
    String wrapperClass = (javaTypecode == 2) ? "Double" : 
                          (javaTypecode == 3) ? "Float" : 
                          "Integer";

    String full_decl =
          "  "+JavaPublisher.getAccess() + JavaType + " " +
          userSubclass + "get" + attr_name + "() throws SQLException";

    // update getterDecl info
    getterDecl[0] += full_decl + ";\n";
    // The body unboxes with JavaType + "Value()", so JavaType must be the primitive name: "double"
    // with attr_NumType 3 gives ((Double) _struct.getAttribute(3)).doubleValue().
    return full_decl +
            "\n  { return ((" + wrapperClass + ") " +
            "_struct.getAttribute(" + attr_NumType + "))." + 
            JavaType + "Value(); }";
  }

  private static String jdbcSetterDecl
    (String JavaType, int javaTypecode, String input_name, String attr_name, int attr_NumType, String userSubclass, String[] setterDecl) 
  {
    String wrapperClass = (javaTypecode == 2) ? "Double" : 
                          (javaTypecode == 3) ? "Float" : 
                          "Integer";

    String full_decl =
          "  "+JavaPublisher.getAccess() + "void " +
          userSubclass + "set" + attr_name + "(" + JavaType + " " +
          input_name + ") throws SQLException";

    // update setterDecl info
    setterDecl[0] += full_decl + ";\n";
    // Boxes the argument before storing it, e.g. "  { _struct.setAttribute(2, new Integer(x)); }"
    // for code 4 or 5, so a short setter also stores an Integer, which is what shortGetterDecl
    // reads back.
    return full_decl +
            "\n  { _struct.setAttribute(" + attr_NumType + ", " +
            "new "+wrapperClass+"(" + input_name + ")); }";
  }


  /**
   * Creates an accessor holding the generated getter, setter and subclass declarations.
   */
  protected Accessor newAccessor
         (String JavaType, int javaTypecode, String sql_name, String attr_name
         ,int index, int attr_NumType, String userSubclass)
  {
    String source;

    // The literal string "null" as SQL name gives an accessor whose declarations are all empty and
    // whose property tables are null.
    if (sql_name.equals("null"))
    {
      return new CustomAccessor 
              (JavaType, "", "", null, "", "", null, "", "", "", "");
    }

    // generate essential methods
    String getter;
    String personalSubclass;
    Vector classDecl = new Vector();
    // The SQL name becomes the parameter name of the generated setter.
    String input_name = sql_name;
    // The setter is given this same array, so getterDecl[0] ends up holding both the getter and
    // the setter signatures.
    String[] getterDecl = {""};
    getter= getterDecl(JavaType,javaTypecode, input_name ,attr_name
                       ,index, attr_NumType ,userSubclass, getterDecl
                       ,classDecl);
    source = getter+"\n\n";
    source += setterDecl(JavaType,javaTypecode, input_name ,attr_name
                       ,index, attr_NumType ,userSubclass, getterDecl 
                       ,classDecl);
    source += "\n\n";
    // Copies the Vector entries into a ragged array; getter entries have one element and setter
    // entries have two.
    String[][] getterProps = new String[classDecl.size()][];
    for (int i=0; i< classDecl.size(); i++)
      getterProps[i]=(String[])classDecl.elementAt(i);

    // The subclass wrappers use their own out parameters: signatures go into subclassDecl[0] and
    // deferred helper code into setMethodDecl[0].
    String[] subclassDecl={""};
    Vector subclassClassDecl = new Vector();
    String setMethodDecl[]={""};
    personalSubclass = subclassDecl(JavaType, input_name ,attr_name
                           ,userSubclass, subclassDecl, subclassClassDecl, setMethodDecl);
                           
    String[][] subclassProps = new String[subclassClassDecl.size()][];
    for (int i=0; i< subclassClassDecl.size(); i++)
      subclassProps[i]=(String[])subclassClassDecl.elementAt(i);
    
    return new CustomAccessor(JavaType, source, getterDecl[0]
                              ,getterProps, personalSubclass,
                              subclassDecl[0], subclassProps, 
                              setMethodDecl[0], 
                              serializableWriteDecl(JavaType, javaTypecode, sql_name, attr_name, index, attr_NumType),
                              serializableReadDecl(JavaType, javaTypecode, sql_name, attr_name, index, attr_NumType),
                              serializableConnectDecl(JavaType, javaTypecode, sql_name, attr_name, index, attr_NumType)
                              ); 
  }

  protected String serializableConnectDecl
    (String JavaType, int javaTypecode, String sql_name, String attr_name
  , int index, int attr_NumType) 
  {
     String o = "";
     if (JavaPublisher.isSerializable()) {
       // Only when serialization is enabled, and only for type code 22, emits a null-guarded call
       // that passes conn to the attribute's RESTORE_CONNECTION method; otherwise the result is
       // empty.
       if (javaTypecode == 22) o = 
           "    if (get"+attr_name+"()!=null) " +
           "get"+attr_name+"()."+JavaPublisher.RESTORE_CONNECTION+"(conn);";
     }
     return o;
  }

  protected String serializableReadDecl
    (String JavaType, int javaTypecode, String sql_name, String attr_name
  , int index, int attr_NumType) 
  {
     String o = "";

     if (JavaPublisher.isSerializable()) {
       // Rebuilds each value in the form its write snippet produced: byte-array types through a
       // byte[] constructor, CHAR and NCHAR from a String using DEFAULT_CHARSET, and
       // connection-bound types as a comment only; anything else is stored straight into
       // o[attr_NumType].
       if (JavaType.equals("oracle.sql.RAW")         ||
           JavaType.equals("oracle.sql.ROWID")       ||
           isGetBytesSerializable(JavaType)) 
         o = "    o["+attr_NumType+"] = "+
             "new "+JavaType+"((byte[])ois.readObject());";
       else
       if (JavaType.equals("oracle.sql.CHAR")        ||
           JavaType.equals("oracle.sql.NCHAR")) 
         o = "    o["+attr_NumType+"] = "+
             "new "+JavaType+"((String)ois.readObject(),"+
             JavaType+".DEFAULT_CHARSET);";
       else
       if (JavaType.equals("oracle.sql.BFILE")        ||
           JavaType.equals("oracle.sql.BLOB")         ||
           JavaType.equals("oracle.sql.CLOB")         ||
           JavaType.equals("oracle.sql.ARRAY")        ||
           JavaType.equals("oracle.sql.OPAQUE")       ||
           JavaType.equals("oracle.sql.STRUCT")       ||
           JavaType.equals("oracle.sql.JAVA_STRUCT")) 
         o = "    // unable to deserialize o["+
             attr_NumType+"] for get"+attr_name+": "+
             JavaType+" requires a connection";
       else
         o = "    o["+attr_NumType+"] = ois.readObject();";
     }
     return o;
  }

  protected String serializableWriteDecl
    (String JavaType, int javaTypecode, String sql_name, String attr_name
  , int index, int attr_NumType) 
  {
     String o = "";

     if (JavaPublisher.isSerializable()) {
       // The write cases are checked in order, so the getBytes() types are handled before the RAW
       // and ROWID special cases.
       if (isGetBytesSerializable(JavaType))
            o = "    oos.writeObject(get"+attr_name+"().getBytes());";
       else
       if (JavaType.equals("oracle.sql.RAW"))
         o = "    oos.writeObject(get"+attr_name+"().toJdbc());";
       else
       if (JavaType.equals("oracle.sql.ROWID"))
         o = "    oos.writeObject(get"+attr_name+"().stringValue().getBytes());";
       else
       if (JavaType.equals("oracle.sql.CHAR")        ||
           JavaType.equals("oracle.sql.NCHAR")) 
         o = "    oos.writeObject(get"+attr_name+"().stringValue());";
       else
       if (JavaType.equals("java.sql.Blob") ||     
           JavaType.equals("java.sql.Clob")) {
         // A java.sql Blob or Clob is written as it is if it implements Serializable; otherwise it
         // is wrapped in the matching OracleSerialBlob or OracleSerialClob from
         // oracle.jdbc.rowset. The read side has no case for these types, so it reads them back
         // with plain readObject.
         String t = JavaType.equals("java.sql.Clob") ? "Clob" : "Blob";
         o = "java.sql."+t+" lob = get"+attr_name+"(); "+
             "oos.writeObject( (lob instanceof java.io.Serializable) ? lob : "+
             "(new oracle.jdbc.rowset.OracleSerial"+t+"(lob)) );";
       } else
       if (JavaType.equals("oracle.sql.BFILE")        ||
           JavaType.equals("oracle.sql.BLOB")         ||
           JavaType.equals("oracle.sql.CLOB")         ||
           JavaType.equals("oracle.sql.ARRAY")        ||
           JavaType.equals("oracle.sql.OPAQUE")       ||
           JavaType.equals("oracle.sql.STRUCT")       ||
           JavaType.equals("oracle.sql.JAVA_STRUCT")) 
         o = "    // unable to serialize get"+attr_name+"(): "+
             JavaType+" requires a connection";
       else
            o = "    oos.writeObject(get"+attr_name+"());";
     }
     return o;
  }

  /**
   * setter method.
   */
  private static String setterDecl(String JavaType, int javaTypecode
                        ,String sql_name, String attr_name, int index
                ,int attr_NumType, String userSubclass, String[] setterDecl,
            Vector classDecl)
  {
    String inError = null;
    // This mirrors the getter: an IN_ERROR style turns the setter into a comment line, and nothing
    // is recorded.
    if ((inError=StyleMap.findProp(JavaType, StyleMap.IN_ERROR,
                                      null, null, null))!=null)
      return "// "+JPubMessages.setterInError(JavaType, inError);

      if (userSubclass != null && userSubclass.length()>0) {
        // Setter entries carry two elements, the prefixed name and the parameter type, e.g.
        // {"_setName", "String"}.
        classDecl.addElement(new String[]{userSubclass+"set"+attr_name
                                         ,JavaType});
    }
    // type codes 7..21 are accessed through the Oracle-specific attribute methods
    if (javaTypecode >= 7 && javaTypecode <= 21) {
      return setterDeclHelper(JavaType,sql_name,attr_name,attr_NumType,userSubclass,setterDecl,"Oracle");
    }
    else
    // 2: double, 3: float, 4: int, 5: short
    if (javaTypecode == 2 ||
        javaTypecode == 3 ||
        javaTypecode == 4 ||
        javaTypecode == 5) 
      return jdbcSetterDecl(JavaType,javaTypecode,sql_name,attr_name,attr_NumType,userSubclass,setterDecl);
    else {
      return setterDeclHelper(JavaType,sql_name,attr_name,attr_NumType,userSubclass,setterDecl,"");
    }
  }

  /**
   * setter method decl.
   */
  private static String setterDeclHelper
    (String JavaType, String input_name, String attr_name, int attr_NumType, String userSubclass,
     String[] setterDecl, String oracleClass)
  {

      String full_decl =
          "  "+JavaPublisher.getAccess() + "void " +
          userSubclass + "set" + attr_name + "(" + JavaType + " " +
          input_name + ") throws SQLException";

      // update setterDecl info
      setterDecl[0] += full_decl + ";\n";
      // The INTO_JDBC_TYPE style, if one exists, converts the argument before it is stored;
      // without a style the argument is passed to set<oracleClass>Attribute unchanged.
      StyleMap styleMap = StyleMap.getStyleMap(JavaType, StyleMap.INTO_JDBC_TYPE);
      if (styleMap == null)
      {
          return  full_decl +
                    "\n  { "+
                    "_struct.set"+oracleClass+"Attribute(" + attr_NumType + ", " +
                    input_name + "); }";
      }
      StyleMap.addUsedStyleMap(styleMap);
      String JdbType = styleMap.getTargetType(JavaType);
      String jPt_0 = "__jPt_0";
      // The generated body declares __jPt_0 of the style's target type, runs the style statement
      // built from input_name and __jPt_0, and stores __jPt_0.
      String statement = StyleMap.findProp(JavaType, StyleMap.INTO_JDBC_TYPE,
                                           input_name, jPt_0, null);
    
      return   full_decl+"\n"+
               "  { \n" +
               "     "+JdbType+" "+jPt_0+"; \n"+
               "     "+ statement + "\n" +
               "      _struct.set"+oracleClass+"Attribute(" + attr_NumType + ", "+jPt_0+"); \n" +
               "  }";
  }

  /**
   * getter method decl for short type
   */
  private static String shortGetterDecl
      (String attr_name, int attr_NumType, String userSubclass, String[] getterDecl)
  {
    String JavaType = "short";
    String full_decl =
          "  "+JavaPublisher.getAccess() + JavaType + " " +
          userSubclass + "get" + attr_name + "() throws SQLException";

    // update getterDecl info
    getterDecl[0] += full_decl + ";\n";
    // The attribute is read as an Integer and narrowed by a cast, so an int outside the short
    // range wraps; for example, 40000 becomes -25536.
    full_decl +=
            "\n  { return (short) ((Integer) "+
            "_struct.getAttribute(" + attr_NumType + "))"+
            ".intValue(); }";

      return full_decl;
  }

  private String subclassDecl
          (String JavaType, String sql_name, String attr_name
                        ,String userSubclass, String[] getterDecl, Vector classDecl,
           String setMethodDecl[])
  {
    String head = "";
    String tail = "";
    // without a user subclass the declarations are commented out unless all classes are generated
    if (JavaPublisher.getGenerateSubclass() != Options.GENERATE_SUBCLASS_CALL_SUPER && userSubclass.equals(""))
    {
        head = "/*\n" ;
        tail = "*/\n" ;
    } else
    {
        head = "";
        tail = "\n";
    }

    // By default the wrapper setter takes JavaType and just delegates to super; an IN style, which
    // is consulted only when a user subclass exists, changes both the parameter type and the body.
    String JdbType= JavaType;
    // setter
    String statement = " { super."+userSubclass+"set"+ attr_name +"(" + sql_name + "); }\n";
    String helperField = null;
    String helperSetFlag = null;
    if (!userSubclass.equals(""))
    {
      StyleMap styleMap = StyleMap.getStyleMap(JavaType, StyleMap.IN);
      if (styleMap!=null)
      {
          StyleMap.addUsedStyleMap(styleMap);
          JdbType = styleMap.getTargetType(JavaType);
          String jPt_0 = "__jPt_0";
          statement = StyleMap.findProp(JavaType, StyleMap.IN,
                                        jPt_0, sql_name, null);
          // With bean generation on, and when the conversion needs _getConnection() or
          // _getConnectionContext(), the setter only stores the raw argument in a helper field and
          // raises a flag. The conversion and the super call are appended to setMethodDecl[0],
          // where they run only while the flag is set and then clear it.
          if (StyleMap.getGenerateBean()&&(statement.indexOf("_getConnection()")>-1||
              statement.indexOf("_getConnectionContext()")>-1))
          {
              helperField = "_"+sql_name+"Helper";
              helperSetFlag = "_"+sql_name+"HelperSet";
              statement = "  { \n" +
                    "   "+helperField+" = "+sql_name+";\n"+
                    "   "+helperSetFlag+" = true;\n"+
                    "  }\n"+
                    "  "+JdbType+" "+ helperField+";\n"+
                    "  boolean " + helperSetFlag + " = false;\n";
              String method = StyleMap.findProp(JavaType, StyleMap.IN, jPt_0, helperField, null);
              setMethodDecl[0] += 
                   "   if ("+helperSetFlag+")\n"+
                   "   { "+JavaType+" "+jPt_0+";\n"+
                   "  "+method+"     super."+userSubclass+"set"+attr_name+"("+jPt_0+"); \n"+
                   "     "+helperSetFlag+" = false;\n"+
                   "   };\n";
          } else
          {
              // Otherwise the conversion runs at once into a local of JavaType, which is then
              // passed to the prefixed super setter.
              statement = "  { \n" +
                    "   "+JavaType+" "+jPt_0+";\n"+
                    statement+
                    "   super."+userSubclass+"set"+attr_name+"("+jPt_0+"); \n"+
                    "  }\n";
          }
      }
    }
    // Wrapper methods use the unprefixed name and JavaPublisher.getUserAccess(), while the base
    // accessors use the userSubclass prefix and getAccess().
    String fullset_decl = "  "+JavaPublisher.getUserAccess() + "void set" +
                          attr_name + "(" + JdbType + " " + sql_name + ") throws SQLException";
    String setter = "";
    // The wrapper setter is emitted and recorded, as {"setName", JdbType}, only when no IN_ERROR
    // style exists; its signature goes into the caller's subclassDecl[0].
    if (StyleMap.findProp(JavaType, StyleMap.IN_ERROR, null, null, null)==null)
    {
      setter= fullset_decl + statement;
      getterDecl[0] += fullset_decl + ";\n";
      classDecl.addElement(new String[]
                           {"set"+ attr_name,JdbType});
    }
    // Keeps the setter's parameter type so the getter can check that the pending helper value has
    // the same type it returns.
    String setJdbType = JdbType;
    // getter
    JdbType= JavaType;
    statement = " { return super."+userSubclass+"get"+ attr_name +"(); }\n";
    if (!userSubclass.equals(""))
    {
          // A RETURN style takes precedence; OUT is tried only when no RETURN style exists.
          String styleKey = StyleMap.RETURN;
          StyleMap styleMap = StyleMap.getStyleMap(JavaType, styleKey);
          if (styleMap==null)
          {
              styleKey = StyleMap.OUT;
              styleMap = StyleMap.getStyleMap(JavaType, styleKey);
          }
        if (styleMap!=null)
        {
            StyleMap.addUsedStyleMap(styleMap);
            JdbType = styleMap.getTargetType(JavaType);
            // While a deferred set is pending and the types match, the generated getter returns
            // the helper field instead of converting what super returns.
            statement = "  { \n"+
              (StyleMap.getGenerateBean()&&helperSetFlag!=null&&
                     setJdbType.equals(JdbType) ?
                     "   if ("+helperSetFlag+") return "+helperField+";\n"
                     : "")+
                  "    "+JavaType+" __jRt_0;\n"+
                  "    __jRt_0 = super."+userSubclass+"get"+attr_name+"(); \n"+
                  "    "+JdbType+" __jRt_1;\n"+
                  StyleMap.findProp(JavaType, styleKey, "__jRt_0", "__jRt_1", null)+
                  "    return __jRt_1; \n" +
                  "  }\n";
        }
    }
    String fullget_decl = "  "+JavaPublisher.getUserAccess() + JdbType + " get" + attr_name + 
                          "()" + " throws SQLException";
    String getter = "";
    // The wrapper getter is skipped when the type has an OUT_ERROR style, matching the check in
    // getterDecl.
    if (StyleMap.findProp(JavaType, StyleMap.OUT_ERROR, null, null, null)==null)
    {
      getter= fullget_decl + statement;
      getterDecl[0] += fullget_decl + ";\n";
      classDecl.addElement(new String[]
        {"get"+attr_name});
    }
    // When head and tail are comment markers, the whole setter and getter pair is commented out in
    // the generated source, but its signatures stay recorded in getterDecl and classDecl.
    return head + setter + getter + tail;
  }

  private static String tempDecl(String JavaType, String sql_name)
  {
    // Declares a private field named by tempName, e.g. JavaType "int" and sql_name "x" give "
    // private int __Otx;".
    return "  private " + JavaType + " " +
            tempName(sql_name) + ";";
  }

  private static String tempName(String sql_name)
  {
    return "__Ot" + sql_name;
  }
}
