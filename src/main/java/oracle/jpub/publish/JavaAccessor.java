/*
 * Generates the Java source text for each attribute's getter and setter, its subclass overrides
 * and its serialization statements, then hands the pieces to the Accessor base constructor.
 * newAccessor is the entry point. For one attribute it builds two forms of the getter, setter and
 * subclass methods: a full method with a body, and a publish form that is only the signature
 * ending in ";". It also builds the serialization write, read and connection-restore lines and
 * wraps everything in a new JavaAccessor. Style-map lookups decide whether a getter or setter
 * becomes an error comment and, when a prefix is given, which converted type the subclass methods
 * expose.
 */
package oracle.jpub.publish;

import oracle.jpub.Options;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.sqlrefl.Accessor;

/**
  * Class to write custom accessor definitions
  */
public class JavaAccessor extends Accessor
{
  /**
    * Construct an empty JavaAccessor.
    */
  public JavaAccessor()
  {
    super();
  }

  /**
    * Construct a JavaAccessor object
    */
  private JavaAccessor(String jtype, String getterDecl, String getterTypes,
                       String setterDecl, String setterTypes,
                       String[] subclassDecl, String[] subclassPropTypes,
                       String serializableWriteDecl, String serializableReadDecl,
                       String serializableConnectDecl)
  {
    // The getter and setter bodies are joined with blank lines, and their publish forms are
    // concatenated. Element 0 of each subclass array fills the subclass slots, and element 1 of
    // the declaration array goes last; subclassDecl always returns "" there.
    super(jtype, getterDecl+"\n\n"+setterDecl+"\n\n", getterTypes+setterTypes,
          null, subclassDecl[0], subclassPropTypes[0], null,
          serializableWriteDecl, serializableReadDecl, serializableConnectDecl, subclassDecl[1]);
  }

  private String getterDecl(String jtype, int sqlcode, String sqltype, String name, int index, int attrIndex,
                            boolean publish, String replacePrefix)
  {
    // A non-null out-error property for jtype replaces the getter with a one-line comment carrying
    // the message. A trailing newline is added only in the publish form.
    String outError = StyleMap.findProp(jtype, StyleMap.OUT_ERROR, null, null, null);
    if (outError != null)
    {
      return "// " + JPubMessages.getterOutError(jtype, outError) + (publish ? "\n" : "");
    }

    // The sqltype argument is used as the backing field name. Example: name "Salary" and sqltype
    // "salary" give getSalary() with the body "{ return salary; }", and the publish form ends in
    // ";" instead.
    return "  "+JavaPublisher.getAccess() + jtype + " " +replacePrefix + "get" + name + "() throws java.sql.SQLException" +
           (publish ? ";\n" : 
                       "\n  { return "  + sqltype + "; }" );
  }


  /**
   * Lists the oracle.sql types that the generated code writes as getBytes() byte arrays and
   * rebuilds through a byte[] constructor.
   */
  public static boolean isGetBytesSerializable(String jtype)
  {
    return (jtype.equals("oracle.sql.NUMBER")    ||                  
            jtype.equals("oracle.sql.DATE")      ||
            jtype.equals("oracle.sql.TIMESTAMP") ||
            jtype.equals("oracle.sql.TIMESTAMPTZ") ||
            jtype.equals("oracle.sql.TIMESTAMPLTZ"));
  }

  protected Accessor newAccessor(String jtype, int sqlcode, String sqltype, String name, int index, int attrIndex,
                                 String replacePrefix)
  {
    // A sqltype that is the literal text "null" gives empty text in every slot, so no methods or
    // serialization lines are produced for that attribute.
    if (sqltype.equals("null"))
    {
      return new JavaAccessor(jtype, "", "", "", "", new String[]{"",""}, new String[]{"",""}, "", "", "");
    }

    // The getter, setter and subclass text are each built twice, with publish false and publish
    // true, and the three serialization lines once.
    return new JavaAccessor(jtype, getterDecl(jtype, sqlcode, sqltype, name, index, attrIndex, false,replacePrefix),
                                   getterDecl(jtype, sqlcode, sqltype, name, index, attrIndex, true, replacePrefix),
                                   setterDecl(jtype, sqlcode, sqltype, name, index, attrIndex, false,replacePrefix),
                                   setterDecl(jtype, sqlcode, sqltype, name, index, attrIndex, true, replacePrefix),
                                   subclassDecl(jtype, sqltype, name, false, replacePrefix),
                                   subclassDecl(jtype, sqltype, name, true, replacePrefix),
                                   serializableWriteDecl(jtype, sqlcode, sqltype, name, index, attrIndex),
                                   serializableReadDecl (jtype, sqlcode, sqltype, name, index, attrIndex),
                                   serializableConnectDecl(jtype, sqlcode, sqltype, name, index, attrIndex));
  }
             
  protected String serializableConnectDecl(String jtype, int sqlcode, String sqltype, String name, int index, int attrIndex)
  {
    String decl = "";
    
    if ( JavaPublisher.isSerializable())
    {
      // Only typecode 22 produces a restore-connection call, guarded so a null attribute value is
      // skipped. Any other code yields "", as does non-serializable output.
      if( sqlcode == 22 )
        decl ="    if (get" + name + "()!=null) get" + name + "()." + JavaPublisher.RESTORE_CONNECTION + "(conn);";
  
        return decl;
    }
    else
      return "";
  }

  protected String serializableReadDecl(String jtype, int sqlcode, String sqltype, String name, int index, int attrIndex)
  {
    String decl = "";
    
    if (JavaPublisher.isSerializable())
    {
      // These branches mirror serializableWriteDecl. The types written as byte arrays are read
      // back as byte[], and CHAR and NCHAR are read as a String and rebuilt with the type's
      // DEFAULT_CHARSET.
      if (jtype.equals("oracle.sql.RAW")       ||
          jtype.equals("oracle.sql.ROWID")     ||
          isGetBytesSerializable(jtype) )
      {
        // Example: attrIndex 2 with oracle.sql.NUMBER gives "o[2] = new
        // oracle.sql.NUMBER((byte[])ois.readObject());".
        decl = "    o[" + attrIndex + "] = new "+jtype+ "((byte[])ois.readObject());";
      }
      else if ( ( jtype.equals("oracle.sql.CHAR")  ) ||
                ( jtype.equals("oracle.sql.NCHAR") ) )
      {
        decl = "    o[" + attrIndex + "] = new "+jtype+ "((String)ois.readObject()," + jtype  + ".DEFAULT_CHARSET);";
      }
      else if ( jtype.equals("oracle.sql.BFILE")   ||
                jtype.equals("oracle.sql.BLOB")    ||
                jtype.equals("oracle.sql.CLOB")    ||    
                jtype.equals("oracle.sql.ARRAY")   ||
                jtype.equals("oracle.sql.OPAQUE")  ||
                jtype.equals("oracle.sql.STRUCT")  ||
                jtype.equals("oracle.sql.JAVA_STRUCT") )
      {
        // Connection-bound types produce only a comment here, so nothing is read and o[attrIndex]
        // is not assigned. The write side also emits only a comment for these types, so the stream
        // stays in step.
        decl = "    // unable to deserialize o[" + attrIndex + "] for get" + name + ": " +
                    jtype + " requires a connection";
      }
      else
        decl = "    o[" + attrIndex + "] = ois.readObject();";
  
      return decl;
    }
    else
      return "";
      
  }          

  protected String serializableWriteDecl(String jtype, int sqlcode, String sqltype, String name, int index, int attrIndex)
  {
    String decl = "";
  
    if (JavaPublisher.isSerializable())
    {
      // Each test is an exact class-name match, so every jtype falls into exactly one branch.
      if ( isGetBytesSerializable(jtype) )
      {
        decl = "    oos.writeObject(get" + name + "().getBytes());";
      }
      else if ( jtype.equals("oracle.sql.RAW") )
      {
        decl = "    oos.writeObject(get" + name + "().toJdbc());";
      }                               
      else if ( jtype.equals("oracle.sql.ROWID") )
      {
        decl = "    oos.writeObject(get" + name + "().stringValue().getBytes());";
      }
      else if ( ( jtype.equals("oracle.sql.CHAR") ) ||
                ( jtype.equals("oracle.sql.NCHAR") ))
      {
        decl = "    oos.writeObject(get" + name + "().stringValue());";
      }
      else if ( jtype.equals("java.sql.Blob") ||
                jtype.equals("java.sql.Clob")  )
      {
        // For java.sql.Blob and java.sql.Clob, the generated code writes the LOB as is when it is
        // already Serializable. Otherwise it wraps the LOB in OracleSerialBlob or
        // OracleSerialClob, and headType supplies the Blob or Clob suffix.
        String headType = jtype.equals("java.sql.Clob") ? "Clob" : "Blob";
        decl = "java.sql." + headType + " lob = get" + name + "(); " +
                        "oos.writeObject( (lob instanceof java.io.Serializable) ? lob : " +
                          "(new oracle.jdbc.rowset.OracleSerial" + headType + "(lob)) );";
      }
      else if ( jtype.equals("oracle.sql.BFILE")   ||
                jtype.equals("oracle.sql.BLOB")    ||
                jtype.equals("oracle.sql.CLOB")    ||    
                jtype.equals("oracle.sql.ARRAY")   ||
                jtype.equals("oracle.sql.OPAQUE")  ||
                jtype.equals("oracle.sql.STRUCT")  ||
                jtype.equals("oracle.sql.JAVA_STRUCT") )
      {
        // No writeObject is emitted for these types, which matches the comment-only branch in
        // serializableReadDecl.
        decl = "    // unable to serialize get" + name + "(): " + jtype + " requires a connection";
      }
      else
      {
        // The default writes the getter's result directly, which the read side recovers with a
        // plain readObject.
        decl = "    oos.writeObject(get" + name + "());";
      }
  
      return decl;
    }
    else
      return "";
  }          
                                                                                                             
  private static String setterDecl(String jtype, int sqlcode, String sqltype, String name, int index, int attrIndex,
                                   boolean publish, String replacePrefix)
  {
    // This works like getterDecl but checks the in-error property. The setter is replaced by an
    // error comment with no trailing newline, in either form.
    String inerror = StyleMap.findProp(jtype, StyleMap.IN_ERROR, null, null, null);
    if (inerror != null)
    {
      return "// " + JPubMessages.setterInError(jtype, inerror);
    }

    // The parameter is named after sqltype, and the body assigns it to the field of the same name,
    // e.g. "{ this.salary = salary; }".
    return "  "+JavaPublisher.getAccess() + "void " + replacePrefix + "set" + name + "(" + jtype + " " + sqltype +
                      ") throws java.sql.SQLException" +
                                (publish ? ";\n" : 
                                  "\n  { this." + sqltype + " = "+ sqltype + "; }");
  }

  private String[] subclassDecl(String jtype, String sqltype, String name, boolean publish,
                                String replacePrefix)
  {
    String comm1, comm2;
    if (JavaPublisher.getGenerateSubclass() == Options.GENERATE_SUBCLASS_CALL_SUPER || publish || !replacePrefix.equals(""))
    {
      comm1 = "";
      comm2 = "\n";
    }
    else
    {
      comm1 = "/*\n";
      comm2 = "\n */\n";
    }

    String returnType = jtype;
    // produce return statement
    String returnStatement =  " { return super." + replacePrefix + "get" + name + "(); }\n";
    // With a prefix, the getter looks for a RETURN style map for jtype and falls back to OUT. A
    // map that is found is recorded as used and sets the return type to its target type. The
    // generated body stores super's prefixed getter result in __jRt_0, converts it through the
    // style text into __jRt_1, and returns __jRt_1.
    if (!replacePrefix.equals(""))
    {
      StyleMap map = null;
      String selector = StyleMap.RETURN;
      map = StyleMap.getStyleMap(jtype, StyleMap.RETURN);
      if (map == null)
      {
        selector = StyleMap.OUT;
        map = StyleMap.getStyleMap(jtype, StyleMap.OUT);
      }
      if (map != null)
      {
        StyleMap.addUsedStyleMap(map);
        returnType = map.getTargetType(jtype);
        returnStatement =
             "  { \n    "+jtype + 
                          " __jRt_0;\n" +
             "    __jRt_0 = super." + replacePrefix + "get" + name + "(); \n"+ "    " +
                                      returnType +
                          " __jRt_1;\n" +
                 StyleMap.findProp(jtype, selector, "__jRt_0", "__jRt_1", null) +
             "    return __jRt_1; \n  }\n" ;
      }
    }

    // produce set statement
    String setStatement = jtype;
    String setBody = " { super." + replacePrefix + "set" + name + "(" + sqltype + "); }";
    if (!replacePrefix.equals(""))
    {
      // An IN style map makes the setter take the map's target type. The generated body converts
      // the parameter into __jRt_0 of type jtype before calling super's prefixed setter.
      StyleMap map = StyleMap.getStyleMap(jtype, StyleMap.IN);
      if (map != null)
      {
        StyleMap.addUsedStyleMap(map);
        setStatement = map.getTargetType(jtype);
        setBody = "  { \n    "+jtype + 
                          " __jRt_0;\n" +
                 StyleMap.findProp(jtype, StyleMap.IN, "__jRt_0", sqltype, null) +
                      "     super." + replacePrefix + "set" + name + "(__jRt_0); " +
                          "\n  }\n";
      }
    }

    // handle getter/setter errors
    String inerror = StyleMap.findProp(jtype, StyleMap.IN_ERROR, null, null, null);
    String outerror = StyleMap.findProp(jtype, StyleMap.OUT_ERROR, null, null, null);

    // The subclass methods use the unprefixed names getX/setX with the user access modifier and
    // delegate to super's prefixed methods built above.
    returnStatement =  "  "+JavaPublisher.getUserAccess() + returnType         + " get"+name+"() throws java.sql.SQLException" +
                       (publish ? ";\n" : returnStatement);
    setStatement    =  "  "+JavaPublisher.getUserAccess() + "void "             + "set"+name+"(" +
                       setStatement  + " " + sqltype + ") throws java.sql.SQLException" +
                                  (publish ? ";\n" : setBody);
    // An in-error or out-error property removes the subclass setter or getter entirely, matching
    // the error comments that setterDecl and getterDecl emit.
    if (inerror != null)
    {
      setStatement = "";
    }
    if (outerror != null)
    {
      returnStatement = "";
    }

    String decls = comm1 + returnStatement + setStatement + comm2;
    return new String[] {decls, ""};
  }

}
