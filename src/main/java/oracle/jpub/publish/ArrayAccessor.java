/*
 * Generates Java source text for the array-access methods of a published array wrapper: getArray,
 * getArray(index, count), setArray, setArray(a, index), getElement and setElement. The
 * package-private constructor calls getDecls twice, once for full method bodies and once for
 * declarations only, and hands both strings with the element type name to the Accessor superclass.
 * getDecls sends codes 2 to 5 to primitiveGetDecls, which boxes elements through getObjectElement
 * and setObjectElement, and the other listed codes to objectGetDecls, which uses the Oracle or
 * Object array calls. Both consult StyleMap for per-type conversions and register the IN and OUT
 * maps they use. Every emitted body calls methods on an identifier _array, so the enclosing
 * generated class must provide it.
 */
package oracle.jpub.publish;

import oracle.jpub.JPubException;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.sqlrefl.Accessor;

/**
 * Instances come from the no-argument constructor or from newAccessor, which routes to the
 * three-argument constructor.
 */
public class ArrayAccessor extends Accessor
{
  public ArrayAccessor()
  {}

  /**
   * Runs getDecls with declOnly false and then true, so the second argument carries method bodies
   * and the third only signatures ending in semicolons; the remaining arguments are fixed empty
   * strings and nulls.
   */
  ArrayAccessor(String elemTypeName, int typeCode, int elemTypeCode)
  {
    super(elemTypeName,
          getDecls(elemTypeName, typeCode, elemTypeCode, false),
          getDecls(elemTypeName, typeCode, elemTypeCode, true),
          null, "",
          "", null,
          "");
  }

  //----------------
  private static String getDecls(String compTypeName, int typeCode,
                                 int sqlTypeCode, boolean declOnly)
  //----------------
  {
    // Codes not listed below fall through past the switch into the error path; code 22 is the only
    // one that passes doArraySetOracleElement as true.
    switch(typeCode)
    {
    case 2:
    case 3:
    case 4:
    case 5:
      return primitiveGetDecls(compTypeName, typeCode, declOnly);
    case 7:
    case 8:
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 14:
    case 19:
    case 20:
    case 21:
       // These codes use the Oracle-prefixed calls, so the emitted code calls
       // _array.getOracleArray, _array.setOracleElement and similar unless a style map swaps in
       // helpers.
       return objectGetDecls(compTypeName, sqlTypeCode, "Oracle", declOnly,
                             false);
    case 15:
    case 16:
    case 17:
    case 18:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 31:
    case 32:
    case 37:
      // These codes use the Object-prefixed calls, such as _array.getObjectArray and
      // _array.setObjectElement.
      return objectGetDecls(compTypeName, sqlTypeCode, "Object", declOnly,
                            false);
    case 22:
      // Same Object calls, but the emitted getArray methods pass a presized target array to the
      // inner getter.
      return objectGetDecls(compTypeName, sqlTypeCode, "Object", declOnly,
                            true);
    }
    try
    {
      // With debugging on, the numeric code is appended to the message, e.g. "(typecode 6)" for
      // the unlisted code 6.
      String tmp = JavaOptions.DEBUG() ? "(typecode "+typeCode+")" : "";
      // The exception is thrown only so the catch below hands it to the publisher's handler;
      // generation then continues instead of aborting.
      throw new JPubException(((JPubMessages) Messages.getMessages()).badArrayEltType(compTypeName+tmp));
    }
    catch (Exception e)
    { // any error
      Publisher.getPublisher().handleException(e);
      // The placeholder is a Java comment, so the emitted class gets text naming the unsupported
      // element type in place of the accessor methods.
      return "  /* unsupported element type: " + compTypeName + " */\n\n";
    }
  }


  //----------------
  protected Accessor newAccessor(String javaType, int javaTypecode, String memberName,
                    String propName, int index, int attrIndex, String prefix)
  //----------------
  {
    // Only javaType, javaTypecode and index are used; index becomes the elemTypeCode argument,
    // which getDecls passes on as sqlTypeCode.
    return new ArrayAccessor(javaType, javaTypecode, index);
  }


  //----------------
  private static String objectGetDecls(String compTypeName, int sqlTypeCode,
                                String recvrKind, boolean declOnly,
                                boolean doArraySetOracleElement)
  //----------------
  {
    // A map in the INTO_JDBC_TYPE direction decides whether setters write elements directly or
    // through generated conversion helpers.
    StyleMap curOutStyleMap = StyleMap.getStyleMap(compTypeName,StyleMap.INTO_JDBC_TYPE);


    // With recvrKind "Oracle" these become _array.setOracleArray and _array.setOracleElement; they
    // are replaced by helper names below when a style map applies.
    String arraySetter      = "_array.set"+recvrKind+"Array";
    String arrayElemSetter  = "_array.set"+recvrKind+"Element";

    // Stays empty without a style map, so the final concatenation adds no setter helpers.
    String curOutElemSetter = "";

    // with a style map, the setters go through private helpers that convert each element
    if (curOutStyleMap != null)
    {
      arraySetter = "_array_set_oracle_Array";
      arrayElemSetter = "_array_set_oracle_Element";

      // targetType is the converted element type; helpers allocate arrays of it and fill each slot
      // with the assignment text StyleMap.findProp produces.
      String targetType = curOutStyleMap.getTargetType(compTypeName);
      // Emits three private helpers: two array setters that return early on a null input, and one
      // element setter; each passes the converted values to the matching _array set call.
      curOutElemSetter  =
          "  private void "+arraySetter+"("+compTypeName+"[] __jPt_0) throws java.sql.SQLException \n"
        + "  {\n"
        + "     if (__jPt_0==null) return;\n"
        + "     "+targetType+"[] __jPt_1 = new "+targetType+"[__jPt_0.length];\n"
        + "     for (int i=0; i<__jPt_0.length; i++) \n"
        + "     {\n"
        + "        " + StyleMap.findProp(compTypeName,StyleMap.INTO_JDBC_TYPE,
                                          "__jPt_0[i]", "__jPt_1[i]",
                                          null)
        + "\n"
        + "     }\n"
        + "     _array.set"+recvrKind+"Array(__jPt_1); \n"
        + "  }\n"
        + "  private void "+arraySetter+"("+compTypeName+"[] __jPt_0, long index) throws java.sql.SQLException \n"
        + "  {\n"
        + "     if (__jPt_0==null) return;\n"
        + "     "+targetType+"[] __jPt_1 = new "+targetType+"[__jPt_0.length];\n"
        + "     for (int i=0; i<__jPt_0.length; i++) \n"
        + "     {\n"
        + "        " + StyleMap.findProp(compTypeName,StyleMap.INTO_JDBC_TYPE,
                                          "__jPt_0[i]", "__jPt_1[i]",
                                          null)
        + "\n"
        + "     }\n"
        + "     _array.set"+recvrKind+"Array(__jPt_1, index); \n"
        + "  }\n"
        + "  private void "+arrayElemSetter+"("+compTypeName+" a, long index) throws java.sql.SQLException\n"
        + "  {\n"
        + "     "+targetType+" __jPt_0;\n"
        + "        " + StyleMap.findProp(compTypeName,StyleMap.INTO_JDBC_TYPE,
                                          "a", "__jPt_0",
                                          null)
        + "\n"
        + "     _array.set"+recvrKind+"Element(__jPt_0, index); \n"
        + "  }\n";
    }

    // getters

    StyleMap curInStyleMap = StyleMap.getStyleMap(compTypeName,StyleMap.INTO_JDBC_TYPE);
    String arrayGetter      = "_array.get"+recvrKind+"Array";
    String arrayElemGetter  = "_array.get"+recvrKind+"Element";

    String curInElemGetter = "";

    // The lookup uses the same INTO_JDBC_TYPE direction as the setters, while the helper bodies
    // below convert with OUTOF_JDBC_TYPE.
    if (curInStyleMap != null)
    {
      arrayGetter  = "_array_get_oracle_Array";
      arrayElemGetter = "_array_get_oracle_Element";

      String targetType = curInStyleMap.getTargetType(compTypeName);
      // Each helper casts the raw _array result to the target type, returns null when the array is
      // null, and otherwise builds a compTypeName array element by element.
      curInElemGetter   =
          "  private "+compTypeName+"[] "+arrayGetter+"() throws java.sql.SQLException \n"
        + "  {\n"
        + "     "+targetType+"[] __jPt_0 = ("+targetType+"[]) _array.get"+recvrKind+"Array();\n"
        + "     if (__jPt_0==null) return null;\n"
        + "     "+compTypeName+"[] __jRt_0 = new "+compTypeName+"[__jPt_0.length];\n"
        + "     for (int i=0; i<__jPt_0.length; i++) \n"
        + "     {\n"
        + "        " + StyleMap.findProp(compTypeName,StyleMap.OUTOF_JDBC_TYPE,
                                          "__jRt_0[i]", "__jPt_0[i]",
                                          null)
        + "\n"
        + "     }\n"
        + "     return __jRt_0; \n"
        + "  }\n"
        + "  private " + compTypeName + "[] " +arrayGetter + "(long index, int count) throws java.sql.SQLException \n"
        + "  {\n"
        + "     "+targetType+"[] __jPt_0 = ("+targetType+"[])_array.get"+recvrKind+"Array(index, count);\n"
        + "     if (__jPt_0==null) return null;\n"
        + "     "+compTypeName+"[] __jRt_0 = new "+compTypeName+"[__jPt_0.length];\n"
        + "     for (int i=0; i<__jPt_0.length; i++) \n"
        + "     {\n"
        + "        " + StyleMap.findProp(compTypeName,StyleMap.OUTOF_JDBC_TYPE,
                                          "__jRt_0[i]", "__jPt_0[i]",
                                          null)
        + "\n"
        + "     }\n"
        + "     return __jRt_0; \n"
        + "  }\n"
        + "  private " + compTypeName +" " +arrayElemGetter + "(long index) throws java.sql.SQLException\n"
        + "  {\n"
        + "     "+targetType+" __jPt_0 = ("+targetType+")_array.get"+recvrKind+"Element(index);\n"
        + "     " + compTypeName + " __jRt_0; \n"
        + "        " + StyleMap.findProp(compTypeName,StyleMap.OUTOF_JDBC_TYPE,
                                          "__jRt_0", "__jPt_0",
                                          null)
        + "\n"
        + "     return __jRt_0;\n"
        + "  }\n";
    }



    // set the public getArray... methods
    String getArray, getArrayWithIndex;
    // An OUT map changes the public getArray return type to the mapped target type; its conversion
    // runs after the inner getter returns.
    curOutStyleMap = StyleMap.getStyleMap(compTypeName,StyleMap.OUT);
    if (curOutStyleMap != null)
    {
      // Registers the map as used; only OUT and IN maps are registered here, not the
      // INTO_JDBC_TYPE ones.
      StyleMap.addUsedStyleMap(curOutStyleMap);

      String targetType = curOutStyleMap.getTargetType(compTypeName);
      String signature = "  public " + targetType + "[] getArray(";
      String body      = ") throws SQLException\n"
                       + "  {\n"
                       + "    "+compTypeName+"[] __jPt_0 = ("+compTypeName+"[]) "+arrayGetter+"(";
      // Shared tail of both getArray variants: copies each element into a new targetType array
      // through StyleMap.findProp's OUT assignment.
      String wrapUp    = "    "+targetType+"[] __jRt_1 = new "+targetType+"[__jPt_0.length];\n"
                       + "    for (int i=0; i<__jPt_0.length; i++)\n"
                       + "    {\n"
                       + "      " + StyleMap.findProp(compTypeName,StyleMap.OUT,
                                             "__jPt_0[i]", "__jRt_1[i]", null)+"\n"
                       + "    }\n"
                       + "    return __jRt_1;\n"
                       + "  }\n\n";

      // With doArraySetOracleElement the inner getter receives a new compTypeName array of
      // _array.length() elements; otherwise it is called with no arguments.
      getArray =            signature
               + (declOnly ? ") throws SQLException; \n" :
                  body
                  + (doArraySetOracleElement ? "new "+compTypeName+"[_array.length()]);\n"
                                             : ");\n")
                  + wrapUp);

      // The slice variant passes index first and sizes its presized array with
      // _array.sliceLength(index, count).
      getArrayWithIndex =                                    signature
                        + "long index, int count"
                        + (declOnly ? ") throws SQLException; \n" :
                           body
                           + (doArraySetOracleElement
                              ? "index,\n      new "+compTypeName+"[_array.sliceLength(index, count)]);\n"
                              : "index, count);\n")
                           + wrapUp);

    }
    else
    {
      String signature = "  public " + compTypeName + "[] getArray(";
      String doIt =  ") throws SQLException\n"
               + "  {\n"
               + "    return ("+compTypeName+"[]) "+arrayGetter +"(";

      // Example: compTypeName "Foo", code 15, no maps and declOnly false give "public Foo[]
      // getArray() throws SQLException { return (Foo[]) _array.getObjectArray(); }".
      getArray = signature +
               (declOnly ? ") throws SQLException; \n" :
                (doArraySetOracleElement ? (doIt+"\n      new "+compTypeName+
                                               "[_array.length()]);\n  }\n\n") :
                                (doIt+");\n  }\n\n")));
      getArrayWithIndex =                                    signature
                        + "long index, int count" +
                        (declOnly ? ") throws SQLException; \n" :
                         (doArraySetOracleElement ?
                                   (doIt                     +"index,\n      new "+compTypeName+"[_array.sliceLength(index, count)]);\n  }\n\n") :
                              (doIt+"index, count);\n  }\n\n")));

    }


    // set the public setArray... methods

    curInStyleMap = StyleMap.getStyleMap(compTypeName,StyleMap.IN);
    // signature and body are each used twice in the return, once for the plain setter and once
    // with a trailing index argument.
    String signature, body;
    if (curInStyleMap != null)
    {
      StyleMap.addUsedStyleMap(curInStyleMap);

      String targetType = curInStyleMap.getTargetType(compTypeName);
      signature = "  public void setArray(" + targetType + "[] a";
      // The IN map converts each incoming target-type element into a compTypeName element before
      // the setter or its helper runs; the body ends inside an open call so the return can close
      // it with or without ", index".
      body      = "  {\n"
                       + "    "+compTypeName+"[] __jPt_0 = new "+compTypeName+"[a.length];\n"
                       + "    for(int i=0; i<a.length; i++) \n"
                       + "    { \n"
                       + "      " + StyleMap.findProp(
                                        compTypeName,StyleMap.IN,
                                        "__jPt_0[i]", "a[i]",
                                        null) +"    } \n"
                       + "    "+arraySetter+"(__jPt_0";
    }
    else
    {
      signature = "  public void setArray("+compTypeName+"[] a";
      // Also leaves the setter call open, for the same reason.
      body      = "\n  {\n    "+arraySetter+"(a";
    }




    // Output order: getArray, getArray slice, both setArray forms, getElement, setElement, then
    // any setter helpers and getter helpers; when the bean option is on the element methods are
    // named _getElement and _setElement.
    return getArray + getArrayWithIndex
    + signature + ") throws SQLException"
    + (declOnly ? "; \n" : (body + ");\n" + "  }\n\n"))
    + signature + ", long index) throws SQLException"
    + (declOnly ? "; \n" : (body + ", index);\n" + "  }\n\n"))
    + "  public " + compTypeName + " " + (StyleMap.getGenerateBean()? "_":"") + "getElement(long index) "
         +                                          "throws SQLException"
         +  (declOnly ? "; \n"  :

       ("\n  {\n"
       + "    return ("+compTypeName+") "+arrayElemGetter+"(index);\n"
       + "  }\n\n")
       )
    + "  public void " + (StyleMap.getGenerateBean() ? "_" : "") + "setElement("+compTypeName+" a, long index) "
         +                                          "throws SQLException" +
             (declOnly ? "; \n"  :
      ("\n  {\n"
       + "    "+ arrayElemSetter+"(a, index);\n"
       + "  }\n\n")
       )
    + curOutElemSetter
    + curInElemGetter;
  }


  //----------------
  private static String primitiveGetDecls(String compTypeName, int typeCode, boolean declOnly)
  //----------------
  {
    String fromType = compTypeName; // element accessor's xxxValue() name
    String castPfx = "";
    String wrapSfx;                 // wrapper class of the stored element

    // Only codes 2 and 3 pick Double and Float; any other code reaching here, 4 and 5 from
    // getDecls, uses Integer.
    if (typeCode == 2)
      wrapSfx = "Double";
    else if (typeCode == 3)
      wrapSfx = "Float";
    else
    {
      wrapSfx = "Integer";
      if (typeCode == 5) // short elements are read as int and cast back
      {
        // Example: compTypeName "short" gives the getElement body "return (short) ((Integer)
        // _array.getObjectElement(index)).intValue();".
        fromType = "int";
        castPfx = "(short) ";
      }
    }



    // set the public getArray... methods
    String getArray, getArrayWithIndex;
    // Unlike objectGetDecls, no INTO_JDBC_TYPE helpers exist here; only OUT and IN maps are
    // consulted and the calls go straight to _array.getArray and _array.setArray.
    StyleMap curOutStyleMap = StyleMap.getStyleMap(compTypeName,StyleMap.OUT);


    if (curOutStyleMap != null)
    {
      StyleMap.addUsedStyleMap(curOutStyleMap);

      String targetType = curOutStyleMap.getTargetType(compTypeName);
      String signature = "  public " + targetType + "[] getArray(";
      String body      = ") throws SQLException\n"
                       + "  {\n"
                       + "    "+compTypeName+"[] __jPt_0 = ("+compTypeName+"[]) _array.getArray(";
      // Converts each element read from _array.getArray into a new targetType array and returns
      // that instead.
      String wrapUp    = "    "+targetType+"[] __jRt_1 = new "+targetType+"[__jPt_0.length];\n"
                       + "    for (int i=0; i<__jPt_0.length; i++)\n"
                       + "    {\n"
                       + "      " + StyleMap.findProp(compTypeName,StyleMap.OUT,
                                             "__jPt_0[i]", "__jRt_1[i]", null)+"\n"
                       + "    }\n"
                       + "    return __jRt_1;\n"
                       + "  }\n\n";

      getArray =                                          signature +
               (declOnly ? ") throws SQLException; \n"   :
                              (body   + ");\n"+wrapUp ));
      getArrayWithIndex =                                     signature
                        + "long index, int count" +
                        (declOnly ? ") throws SQLException; \n"   :

                             (body   + "index, count);\n"+wrapUp));

    }
    else
    {
      String signature = "  public " + compTypeName + "[] getArray(";
      String body      = ") throws SQLException"
                       + "\n  {\n    return ("+compTypeName+"[]) "
                       + "_array.getArray(";
      // Example: compTypeName "double" and no map give "return (double[]) _array.getArray();"
      // inside getArray().
      getArray =                                          signature +
               (declOnly ? ") throws SQLException; \n"   :
                              (body   +");\n}\n\n"));
      getArrayWithIndex =                                     signature
                        + "long index, int count" +
                        (declOnly ? ") throws SQLException; \n"   :

                              (body   + "index, count);\n" + "  }\n\n"));

  }

    // set the public setArray... methods

    StyleMap curInStyleMap = StyleMap.getStyleMap(compTypeName,StyleMap.IN);
    String signature, body;


    if (curInStyleMap != null)
    {
      StyleMap.addUsedStyleMap(curInStyleMap);

      String targetType = curInStyleMap.getTargetType(compTypeName);
      signature = "  public void setArray(" + targetType + "[] a";
      // Unlike objectGetDecls, this body already carries the throws clause, so setArray below
      // appends it directly after the signature.
      body      =                             ") throws SQLException\n"
                       + "  {\n"

                       + "    "+compTypeName+"[] __jPt_0 = new "+compTypeName+"[a.length];\n"
                       + "    for(int i=0; i<a.length; i++) \n"
                       + "    { \n"
                       + "      " + StyleMap.findProp(
                                        compTypeName,StyleMap.IN,
                                        "__jPt_0[i]", "a[i]",
                                        null) +"    } \n"
                       + "    _array.setArray(__jPt_0";
    }
    else
    {
      signature = "  public void setArray("+compTypeName+"[] a";
      body      = ") throws SQLException\n  {\n    _array.setArray(a";
  }

    // Each setter closes the open _array.setArray call, adding ", index" for the indexed form;
    // with declOnly only the signature and a semicolon are kept.
    String setArray =                                     signature+
               (declOnly ? ") throws SQLException; \n"   :
                              (body   +");\n"                        +
                              "  }\n\n"));
    String setArrayWithIndex =                            signature
                        + ", long index" +
                        (declOnly ? ") throws SQLException; \n"   :

                             (body   + ", index);\n"         +
                              "  }\n\n"));

    // setElement boxes the value with the wrapper constructor, e.g. "new Double(a)" for code 2,
    // and getElement casts getObjectElement's result to that wrapper and calls fromType plus
    // "Value()" on it.
    return getArray + getArrayWithIndex +setArray + setArrayWithIndex
      + "  public " + compTypeName + " " + (StyleMap.getGenerateBean() ? "_" : "") + "getElement(long index) "
      +                                          "throws SQLException"
      +  (declOnly ? "; \n"  :

      ("\n  {\n"
       + "    return " + castPfx + "((" + wrapSfx + ") _array.getObjectElement(index))."
       + fromType + "Value();\n"
       + "  }\n\n"))
      + "  public void " + (StyleMap.getGenerateBean() ? "_" : "")
      + "setElement("+compTypeName+" a, long index) "
        +                                          "throws SQLException" +
        (declOnly ? "; \n"  :
      ("\n  {\n"
       + "    _array.setObjectElement(new "+wrapSfx+"(a"+"), index);\n"
       + "  }\n\n"));
  }


}
