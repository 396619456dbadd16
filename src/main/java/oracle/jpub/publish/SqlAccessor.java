/*
 * Generates Java source text for a property's accessors: a getter and setter over a field named m_
 * plus the variable name, and user-facing subclass accessors that delegate to those methods
 * through super. newAccessor drives the process. It calls getterDecl and then setterDecl, which
 * add their signatures to a shared one-element String array and their method descriptors to a
 * shared Vector, and then subclassDecl fills separate buffers of its own. StyleMap lookups decide
 * whether a method is replaced by an error comment or wraps a type conversion. All collected text
 * and descriptors are handed to the Accessor constructor.
 */
package oracle.jpub.publish;

import java.util.Vector;

import oracle.jpub.Options;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.sqlrefl.Accessor;

public class SqlAccessor extends Accessor
{
  public SqlAccessor() {}
  /**
   * Takes two parallel groups: the declarations, signatures and descriptors for the base class,
   * followed by the same three for the user subclass, plus code collected for deferred setter
   * conversions.
   */
  private SqlAccessor(String javaTypeName, String declaration, String declarationSig,
                      String[][] declarationSigArr,
                      String declaration2, String declarationSig2,
                      String[][] declarationSig2Arr,
                      String userSetterHelper)
  {
    super(javaTypeName, declaration, declarationSig, declarationSigArr,
          declaration2, declarationSig2, declarationSig2Arr,
          userSetterHelper);
  }


  /**
   * Returns the getter source, or a single comment line when an OUT_ERROR property exists for the
   * type; in that case nothing is added to types or users, so the getter is left out of both
   * lists.
   */
  private String getterDecl(
    String javaType, int javaTypecode, String var_name,
    String prop_name, int index, int attrIndex,
    String prefix, String[] types, Vector users)
  {
    String prop = StyleMap.findProp(javaType, StyleMap.OUT_ERROR, null,
                                    null, null);
    if (prop != null)
      return "// "+JPubMessages.getterOutError(javaType, prop);
    // For example, with prefix "inh_", prop_name "Name", var_name "name" and type String, this
    // builds "inh_getName()", and the method body becomes "{ return m_name; }".
    prop = "  "+JavaPublisher.getAccess() + javaType
                   + " " + prefix + "get"+prop_name+"()";
    types[0] += prop+"; \n";
    users.addElement(new String[] {prefix + "get"+prop_name});
    return prop + "\n  { return m_" + var_name + "; }";
  }

  protected Accessor newAccessor(String javaType, int javaTypecode, 
                                 String var_name, String prop_name,
                                 int index, int attrIndex,
                                 String prefix)
  {
    // A variable name of "null" yields an accessor that carries only the Java type, with no getter,
    // setter or subclass code.
    if (var_name.equals("null"))
      return new SqlAccessor(javaType, "", "", null,
                             "", "", null, "");
    else
    {
      // A one-element array lets getterDecl and setterDecl both append to the same signature
      // string, since Java has no out parameters.
      String[] properties = {""};
      Vector users = new Vector();
      String API = getterDecl(javaType, javaTypecode, var_name, prop_name,
                              index, attrIndex, prefix, properties,
                              users);
      API += "\n\n";
      API += setterDecl(javaType, javaTypecode, var_name, prop_name, 
                        index, attrIndex, prefix, properties, users);
      API += "\n\n";
      // Each descriptor holds the method name alone for getters, or the name and the parameter
      // type for setters.
      String[][] impl = new String[users.size()][];
      for (int i = 0; i < users.size(); i++)
        impl[i] = (String[])users.elementAt(i);
      // The subclass gets its own buffers, so its signatures and descriptors are kept apart from
      // the base-class ones; subclass_helper gathers deferred conversion code.
      String sub_properties[] = {""};
      Vector sub_users = new Vector();
      String subclass_helper[] = {""};
      String sub_type_decl =
        subclassDecl(javaType, var_name, prop_name, prefix,
                     sub_properties, sub_users, subclass_helper);
      String[][] sub_impl = new String[sub_users.size()][];
      for (int i = 0; i < sub_users.size(); i++)
        sub_impl[i] = (String[])sub_users.elementAt(i);
      return new SqlAccessor(javaType, API, properties[0], impl,
                             sub_type_decl, sub_properties[0], sub_impl,
                             subclass_helper[0]);
    }
  }
  
  /**
   * Mirrors getterDecl but checks IN_ERROR. Its descriptor also records javaType as the parameter
   * type.
   */
  private String setterDecl(
    String javaType, int javaTypecode, String var_name,
    String prop_name, int index, int attrIndex,
    String prefix, String[] types, Vector users)
  {
    String prop = StyleMap.findProp(javaType, StyleMap.IN_ERROR, null,
                                    null, null);
    if (prop != null)
      return "// "+JPubMessages.setterInError(javaType, prop);

    prop = "  "+JavaPublisher.getAccess() + "void " + prefix
                + "set"+prop_name+"(" + javaType
                + " " + var_name + ")";
    types[0] += prop+"; \n";
    users.addElement(new String[] {prefix + "set"+prop_name, javaType});
     
    return prop + "\n  { m_" + var_name
                + " = " + var_name + "; }";
  }

  /**
   * Generates the bean subclass accessors.<p>
   *
   * The bean subclass is generated inside a comment if both the subclass
   * generation mode is not 4 <b>and</b> the accessor is not being
   * overridden (prefix is empty).
   *
   * <pre>
   * getUserAccess() void setXXX(type var)
   *   { super.inh_setXXX(var); }           (no style map)
   *
   * getUserAccess() void setXXX(type2 var)
   *   { type __jPt_0; (conversion)          (style map)
   *     super.inh_setXXX(__jPt_0); }
   *
   * getUserAccess() type getXXX()
   *   { return super.inh_getXXX(); }       (no style map)
   *
   * getUserAccess() type2 getXXX()
   *   { type __jRt_0; __jRt_0 = super.inh_getXXX();   (style map)
   *     type2 __jRt_1; (conversion)
   *     return __jRt_1; }
   * </pre>
   */
  private String subclassDecl(
    String javaType, String var_name, String prop_name, 
    String prefix, String[] types, Vector users,
    String[] helper_impl)
  {
    // When the subclass is disabled, these wrap the whole output in a block comment; otherwise
    // only a trailing newline is added.
    String comment1 = "";
    String comment2 = "\n";
    // This stays the Java type unless an IN style map supplies a target type; the user setter's
    // parameter uses it.
    String in = javaType; // untranslated in
    String setBody = " { super."+prefix + "set"+prop_name
                     +"("+var_name+"); }\n";
    String helperField = null; // helper field
    String helperSetFlag = null;
    // Only the call-super generation mode, or a non-empty prefix, emits live subclass code.
    if (JavaPublisher.getGenerateSubclass() != Options.GENERATE_SUBCLASS_CALL_SUPER
        && prefix.equals(""))
    {
      comment1 = "/*\n";
      comment2 = " */\n";
    }
    // With an empty prefix no style map is consulted, so the subclass accessors call super with
    // the unconverted Java type.
    if (!prefix.equals(""))
    {
      StyleMap sm = StyleMap.getStyleMap(javaType, StyleMap.IN);
      if (sm != null)
      {
        StyleMap.addUsedStyleMap(sm);
        in = sm.getTargetType(javaType);
        String invar = "__jPt_0";
        // check if the conversion needs the connection instance
        String jConv = StyleMap.findProp(javaType, StyleMap.IN, invar,
                                         var_name, null);
        // When beans are generated and the conversion needs a connection, the setter only stores
        // its argument in a helper field and raises a flag. The conversion and the super call move
        // into helper_impl code, which runs later and clears the flag.
        if (StyleMap.getGenerateBean() &&
            (jConv.indexOf("_getConnection()") > -1 ||
             jConv.indexOf("_getConnectionContext()") > -1))
        {
          helperField = "_" + var_name + "Helper";
          helperSetFlag = "_" + var_name + "HelperSet";
          setBody = "  { \n   " +helperField + " = " + var_name + ";\n"
             + "   "+helperSetFlag + " = true;\n"
             + "  }\n"
             + "  " + in + " " + helperField + ";\n"
             + "  boolean " + helperSetFlag + " = false;\n";
          // The conversion is rebuilt to read from the helper field, because the setter parameter
          // is out of scope in the deferred code.
          jConv = StyleMap.findProp(javaType, StyleMap.IN, invar,
                                    helperField, null);
          helper_impl[0] += "   if (" +helperSetFlag + ")\n"
                      + "   { " + javaType + " __jPt_0;\n"
                      + "  "+jConv
                      + "     super."+prefix + "set"+prop_name
                                    +"(__jPt_0); \n"
                      + "     " + helperSetFlag + " = false;\n"
                      + "   };\n";
        }
        else
        {
          // Without a connection dependency, the setter converts into __jPt_0 at once and passes
          // that to super.
          setBody = "  { \n   " + javaType + " " + invar + ";\n"
             + jConv
             + "   super."+prefix + "set"+prop_name
                          +"("+invar+"); \n  }\n";
        }
      }
    }
    String out = javaType; // untranslated out
    String getBody = "  { return super."+prefix +"get"+prop_name
      +"(); }\n";
    if (!prefix.equals(""))
    {
      // A RETURN style map takes precedence, and OUT is tried only when no RETURN map exists;
      // findProp below uses whichever direction was found.
      String return_dir = StyleMap.RETURN;
      StyleMap sm = StyleMap.getStyleMap(javaType, return_dir);
      if (sm ==null)
      {
        return_dir = StyleMap.OUT;
        sm = StyleMap.getStyleMap(javaType, return_dir);
      }
      if (sm != null)
      {
        StyleMap.addUsedStyleMap(sm);
        out = sm.getTargetType(javaType);
        String invar = "__jRt_0";
        String outvar = "__jRt_1";
        // While a deferred set is pending, the getter returns the stored helper value directly.
        // This is done only when the IN and OUT target types match, so the returned value already
        // has the getter's type.
        String helperShortcut = !StyleMap.getGenerateBean() ||
                                helperSetFlag == null ||
                                !in.equals(out) ?
                                "" :
                                "   if (" + helperSetFlag + ") return " +
                                  helperField + ";\n";

        getBody = "  {\n"
           + helperShortcut
           + "   "+javaType + " "+invar+";\n"
           + "   "+invar+" = super."
           +prefix+"get"+prop_name+"(); \n"
           + "    "+out + " "+outvar+";\n"
           + StyleMap.findProp(javaType, return_dir, invar, outvar, null)
           + "   return "+outvar+";\n  }\n";
      }
    }
    
    String jpub_type_decl = "";
    // Each error check independently suppresses its method: a type can get a setter without a
    // getter, or the reverse.
    String jpub_in_error = StyleMap.findProp(javaType, StyleMap.IN_ERROR,
                                             null, null, null);
    String jpub_out_error = StyleMap.findProp(javaType, StyleMap.OUT_ERROR,
                                              null, null, null);
    String jpub_setter = "  "+JavaPublisher.getUserAccess() + "void " + "set"+prop_name+"("
                + in + " " + var_name + ")\n";
    if (jpub_in_error == null)
    {
      jpub_type_decl += jpub_setter + setBody + "\n";
      types[0] += jpub_setter + ";\n";
      // Subclass descriptors use the unprefixed name and the translated parameter type.
      users.addElement(new String[] { "set"+prop_name, in});
    }
    String jpub_getter = "  "+JavaPublisher.getUserAccess() + out + " "
                + "get"+prop_name+"() ";
    if (jpub_out_error == null)
    {
      jpub_type_decl += jpub_getter + getBody;
      types[0] += jpub_getter + ";\n";
      users.addElement(new String[] { "get"+prop_name});
    }
    // With neither setter nor getter allowed, the result is just the comment markers or a newline.
    return comment1 + jpub_type_decl + comment2;
  }
}
