/*
 * Generates the Java source of SQLJ methods that call SQL and PL/SQL methods or embedded SQL
 * statements, and of user subclass methods that call those generated methods through super.
 * methodDeclarations sends each SQL method either to methodDeclaration, which writes the SQLJ body
 * and, when conversions demand it, PL/SQL wrapper text handed to JavaPublisher, or to
 * userMethodDeclaration, which passes a description vector through a chain of UserMethodRewriter
 * objects. Static parallel vectors register every generated Java name per SQL type so that
 * overloads that would clash get suffixes; initStaticVariables resets them. Base methods must be
 * registered before user methods look them up, and prototypes accumulate in result[0] while full
 * method texts are returned.
 */
package oracle.jpub.publish;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.JpubErrorLog;
import oracle.jpub.Options;
import oracle.jpub.mesg.JPubMessages;
import oracle.jpub.mesg.Messages;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.Field;
import oracle.jpub.sqlrefl.JavaBaseType;
import oracle.jpub.sqlrefl.JavaName;
import oracle.jpub.sqlrefl.JavaType;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.Name;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlStatementMethod;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

/**
 * Generates SQLJ method wrappers for SQL methods, and the user subclass methods calling them.
 */
public class SqljMethodWriter implements MethodWriter
{
  /**
   * Parameter mode codes as returned by getParameterModes; each one is also an index into the
   * four-entry keyword and suffix arrays below, so the order of these values must match those
   * arrays.
   */
  private static final int MODE_IN2 = 0;
  private static final int MODE_IN = 1;
  private static final int MODE_OUT = 2;
  private static final int MODE_INOUT = 3;

  /**
   * Joins a package name and method name in PL/SQL wrapper names ("PKG$PROC"), and also starts the
   * collision counters appended to such names ("$1").
   */
  private static final String PACKAGE_METHOD_SEPARATOR = "$";
  /**
   * Appended to wrapper locals holding converted values (P becomes P_), used in generated result
   * class names ("..._Out") and prepended to the temp-name fix of chained rewriters.
   */
  private static final String TEMP_SUFFIX = "_";
  /**
   * Name of the SELF parameter inside a PL/SQL wrapper; the wrapped call becomes
   * SELF_.method(...).
   */
  private static final String TEMP_SELF = "SELF_";
  private static final String RENAME_PREFIX = "_";

  /**
   * MessageFormat pattern opening a Java prototype: {0} is the return type and {1} the method
   * name, after a newline, two spaces and the access modifier.
   */
  private String m_beginPrototype;

  /**
   * Forwarded to Map.getMemberName when base Java names are derived from SQL method names.
   */
  private boolean m_namedMethodsOnly;

  /**
   * Keys are a PL/SQL wrapper name followed by its space-separated target argument types; values
   * are unused. Only key presence matters, and it makes wrapper names unique for the whole run
   * until initStaticVariables replaces the table.
   */
  private static Hashtable m_wrapper_methods = new Hashtable();

  public SqljMethodWriter(boolean namedMethodsOnly)
  {
    m_namedMethodsOnly = namedMethodsOnly;

    // The access modifier is read once here, so every prototype written by this instance uses the
    // access setting current at construction time.
    StringBuffer str = new StringBuffer("\n");
    str.append("  ").append(JavaPublisher.getAccess());
    str.append("{0} {1} (");
    m_beginPrototype = str.toString();
  }

  /**
   * Compares two type names, also treating a bare name as equal to a package-qualified one whose
   * last segment matches; "Foo" equals "a.b.Foo", but "a.Foo" and "b.Foo" differ because both are
   * qualified, and a name ending in a dot is never unqualified for matching.
   */
  private static boolean _equal(String a, String b)
  {
    // most common case
    if (a.equals(b))
      return true;

    int aDot = a.indexOf('.');
    int bLastDot = b.lastIndexOf('.');
    // If the first name doesn't include a package name,
    // but the second name does, compare with the unqualified second name
    if (aDot == -1 && ((bLastDot > -1) && (bLastDot < b.length() - 1)))
      if (a.equals(b.substring(bLastDot + 1)))
        return true;

    int aLastDot = a.lastIndexOf('.');
    int bDot = b.indexOf('.');
    // If the 2nd name doesn't include a package name,
    // but the first name does, compare with the unqualified first name
    if (bDot == -1 && ((aLastDot > -1) && (aLastDot < a.length() - 1)))
      if (b.equals(a.substring(aLastDot + 1)))
        return true;

    return false;
  }

  /**
   * Put accessor methods in the corresponding arrays, so don't try to generate another method
   * which over-loads one of the accessor methods
   */
  static void addAccessorMethods(Name type, Accessor[] ac)
  {
    // Each accessor contributes every signature from both signature arrays; each signature array
    // holds the method name at index 0 followed by its parameter types.
    Vector temp = new Vector();
    for (int i=0; i<ac.length; i++)
    {
      String [][] names = ac[i].getDeclarationSigArr();
      String [][] names2 = ac[i].getDeclarationSig2Arr();
      String [][] aNames = new String[names.length + names2.length][];

      // put all possible java method signatures into aNames
      for (int j=0; j<names.length; j++)
        aNames[j] = names[j];
      for (int j=0; j<names2.length; j++)
        aNames[j + names.length] = names2[j];

      for (int j=0; ((aNames != null) && (j<aNames.length)); j++)
      {
        // An empty signature has no name to register, so it is skipped instead of failing on index
        // 0.
        if (aNames[j].length < 1) continue;

        String[] params = new String[aNames[j].length - 1];
        for (int k=1; k<aNames[j].length; k++)
        {
          params[k-1] = aNames[j][k];
        }
        // Entries are added to all base vectors together, and likewise to the user vectors, so one
        // index describes one method in each registry; accessors get a null SQL method and a null
        // return type, which validateMethodName ignores because it compares only names and
        // parameter types.
        m_sqlNames.addElement(type);
        m_sqlMethods.addElement(null);                 //SqlMethod just used for methods derived from SQL
        m_isAccessor.addElement(Boolean.TRUE);
        m_javaMethods.addElement(
          new JavaMethod(aNames[j][0], params, null)); //accessor method may not match sql method definition
        m_javaMethodRenamed.addElement(Boolean.FALSE);

        m_userSqlNames.addElement(type);
        m_userJavaMethods.addElement(
          new JavaMethod(aNames[j][0], params, null)); //accessor method may not match sql method definition
        m_userIsAccessor.addElement(Boolean.TRUE);
      }
    }
  }

  /**
   * MessageFormat pattern for a function with SELF that is treated as a constructor: SELF is not
   * passed, and the result of {2}(...) goes into __jPt_result. '{' is a quoted literal brace; {0}
   * is the temp type, {1} the return type, {2} the function name and {4} a hint. A non-null
   * castType wraps the call in that conversion function, closed later by endFunctionBlock.
   */
  private String beginFunctionBlock0(String castType, boolean mustCopy)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_temp = this;\n");
    str.append("    {1} __jPt_result;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{'\n");
    str.append("      BEGIN\n");
    str.append("      :OUT __jPt_result{4} := ");
    str.append((castType == null) ? "" : castType + "(");
    str.append("{2}(");
    return str.toString();
  }
  
  /**
   * Same as beginFunctionBlock0 except that this is cast to {0}, used when SELF is OUT or IN OUT
   * and the temp must have the mapped subclass type.
   */
  private String beginFunctionBlock1(String castType, boolean mustCopy)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_temp = ({0}) this;\n");
    str.append("    {1} __jPt_result;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{'\n");
    str.append("      BEGIN\n");
    str.append("      :OUT __jPt_result{4} := ");
    str.append((castType == null) ? "" : castType + "(");
    str.append("{2}(");
    return str.toString();
  }

  /**
   * Member function call with SELF: without a wrapper the function is invoked on the host variable
   * (:{3}__jPt_temp.{2}(...), where {3} is the SQLJ mode keyword); with a PL/SQL wrapper
   * (mustCopy) SELF becomes the wrapper's first argument.
   */
  private String beginFunctionBlock2(String castType, boolean mustCopy)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_temp = this;\n");
    str.append("    {1} __jPt_result;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{'\n");
    str.append("      BEGIN\n");
    str.append("      :OUT __jPt_result{4} := ");
    str.append((castType == null) ? "" : castType + "(");
    str.append(mustCopy ? "{2}(:{3}__jPt_temp" : ":{3}__jPt_temp.{2}(");
    return str.toString();
  }

  /**
   * Cast variant of beginFunctionBlock2, chosen when the SELF temp has the mapped type rather than
   * the declaring class.
   */
  private String beginFunctionBlock3(String castType, boolean mustCopy)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_temp = ({0}) this;\n");
    str.append("    {1} __jPt_result;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{'\n");
    str.append("      BEGIN\n");
    str.append("      :OUT __jPt_result{4} := ");
    str.append((castType == null) ? "" : castType + "(");
    str.append(mustCopy ? "{2}(:{3}__jPt_temp" : ":{3}__jPt_temp.{2}(");
    return str.toString();
  }

  /**
   * Function without SELF, written as a SQLJ VALUES expression: {0} return type, {1} function
   * name, {2} hint; a conversion name in type wraps the call, and endFunctionCall supplies the
   * matching closing parentheses.
   */
  private String beginFunctionCall(String type)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_result;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] __jPt_result = '{'{2} VALUES(");
    str.append((type == null) ? "" : type + "(");
    str.append("{1}(");
    return str.toString();
  }

  /**
   * Creates a function call
   */
  private String beginFunctionCall(SqlStatementMethod sqlMethod, String baseJavaMethodName)
  {
    StringBuffer callBuf = null;

    if ((sqlMethod.isQuery()) && (!sqlMethod.returnBeans()))
    {
      callBuf = new StringBuffer(")\n");
      callBuf.append("  throws SQLException\n");
      callBuf.append("  {\n");
      callBuf.append("    sqlj.runtime.ResultSetIterator iter; \n");
      callBuf.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] iter = {");
      callBuf.append(sqlMethod.getSqlStatement()).append("};\n");
      callBuf.append("    java.sql.ResultSet __jPt_result = iter.getResultSet();\n");
    }
    else if ((sqlMethod.isQuery()) && (sqlMethod.returnBeans()))
    {
      // The bean element type must match the iterator declared by declareResultIterType, since
      // field i of that type is read through column name i of the same statement.
      String eleTypeName = ((JavaType)sqlMethod.getReturnEleType()).getTypeName();
      callBuf = new StringBuffer(")\n");
      callBuf.append("  throws SQLException\n");
      callBuf.append("  {\n");
      callBuf.append("    ").append(sqlMethod.getResultIterTypeName()).append(" iter; \n");
      callBuf.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] iter = {");
      callBuf.append(sqlMethod.getSqlStatement()).append("};\n");
      callBuf.append("    java.util.Vector v = new java.util.Vector(); \n");
      callBuf.append("    while (iter.next()) \n");
      callBuf.append("    {\n");
      callBuf.append("       ").append(eleTypeName).append(" r = new ");
      callBuf.append(eleTypeName).append("();\n");

      Field[] fields = null;
      try{
        // If the fields cannot be obtained, the trace is printed and fields stays null, so the
        // loop adds no setter calls and beans are returned with default values.
        fields = sqlMethod.getReturnEleType().getDeclaredFields(true);
      } catch (Exception e){e.printStackTrace();}

      // Bean results are filled through a setter per field: the name is capitalized and prefixed
      // with "set", and the iterator's accessor is the query's column: field "empName" of column
      // EMP_NAME calls setEmpName(iter.EMP_NAME()).
      for (int i=0; ((fields !=null) && (i<fields.length)); i++)
      {
        String fieldName = SqlName.sqlIdToJavaId(fields[i].getName(), false);
        String setterName = fieldName;

        // Only the first letter is upper-cased; an empty field name is left as is and gives a bare
        // "set" call.
        if (setterName.length() > 0)
        {
          setterName = String.valueOf(Character.toUpperCase(fieldName.charAt(0))) +
                       (setterName.length()>1 ? fieldName.substring(1): "");
        }

        callBuf.append("       r.set").append(setterName).append("(iter.").append(sqlMethod.getColumnNames()[i]).append("());\n");
      }
      callBuf.append("       v.addElement(r); \n");
      callBuf.append("    }\n");
      callBuf.append("    ").append(eleTypeName).append("[] __jPt_result = new ");
      callBuf.append(eleTypeName).append("[v.size()];\n");
      callBuf.append("    for (int i = 0; i < v.size(); i++) \n");
      callBuf.append("       __jPt_result[i] = (").append(eleTypeName).append(") v.elementAt(i);\n");
    }
    else if ((sqlMethod.isDML()) && (!sqlMethod.isBatched()))
    {
      // Generated DML code: it reads the update count, and if the context is batching it flushes
      // the batch, reporting -2 unless some entry is -3; -3 triggers ROLLBACK, anything else
      // COMMIT. -2 and -3 are the JDBC batch codes for success without count and failed execution.
      callBuf = new StringBuffer(")\n");
      callBuf.append("  throws SQLException\n");
      callBuf.append("  {\n");
      callBuf.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] {");
      callBuf.append(sqlMethod.getSqlStatement()).append("};\n");
      callBuf.append("    int __jPt_result = ");
      callBuf.append(JavaConnectionWriter.CONTEXT()).append(".getExecutionContext().getUpdateCount();\n");
      callBuf.append("    if (");
      callBuf.append(JavaConnectionWriter.CONTEXT()).append(".getExecutionContext().isBatching())\n");
      callBuf.append("    { \n");
      callBuf.append("      int[] __jPt_results = ");
      callBuf.append(JavaConnectionWriter.CONTEXT()).append(".getExecutionContext().executeBatch();\n");
      callBuf.append("      __jPt_result = -2; \n");
      callBuf.append("      for (int ii=0; ii<__jPt_results.length; ii++)\n");
      callBuf.append("        if (__jPt_results[ii]==-3) __jPt_result = -3;\n");
      callBuf.append("    } \n");
      callBuf.append("    if (__jPt_result != -3) \n");
      callBuf.append("    { \n");
      callBuf.append("        #sql [").append(JavaConnectionWriter.CONTEXT()).append("]  { COMMIT } ; \n");
      callBuf.append("    }\n    else \n");
      callBuf.append("    { \n");
      callBuf.append("        #sql [").append(JavaConnectionWriter.CONTEXT()).append("]  { ROLLBACK } ; \n");
      callBuf.append("    }\n");
    }
    else if ((sqlMethod.isDML()) && (sqlMethod.isBatched()))
    {
      // The first parameter array's length sets both the batch limit and the loop count in the
      // generated code, so all parameter arrays are expected to be at least that long.
      String[] methodParamNames= sqlMethod.getParameterNames();
      String paramName = "<need parameter>";
      if (methodParamNames.length > 0)
        paramName = methodParamNames[0];
      String batched = sqlMethod.getSqlStatement();

      for (int i=0; i<methodParamNames.length; i++)
      {
        String bind = new StringBuffer(":").append(methodParamNames[i]).toString();
        int bpos = batched.indexOf(bind);
        // Skips matches that are a prefix of a longer identifier: with ":idx = :id" and parameter
        // id, the first hit ":id" in ":idx" is followed by x, so the search restarts and finds the
        // later ":id". A match at the very end of the statement ends the loop because no character
        // follows.
        while (bpos > -1 && bpos + bind.length() < batched.length() &&
               Character.isJavaIdentifierPart(batched.charAt(bpos + bind.length())))
          bpos = batched.indexOf(bind, bpos + 1);
        if (bpos > -1)
        {
          // Only the first matching bind of each parameter is rewritten, turning ":id" into
          // ":(id[i])" so each batched execution reads element i of the parameter array.
          batched = new StringBuffer(batched.substring(0,bpos)).toString() +
                                     ":("+ methodParamNames[i]+ "[i])" +
                                     batched.substring(bpos + bind.length());
        }
      }

      callBuf = new StringBuffer(")\n");
      callBuf.append("  throws SQLException\n");
      callBuf.append("  {\n");
      // The generated code saves the context's batching flag, forces batching for the loop,
      // executes the batch, and restores the flag before deciding between COMMIT and ROLLBACK from
      // the -3 code.
      callBuf.append("    sqlj.runtime.ExecutionContext ec = ");
      callBuf.append(JavaConnectionWriter.CONTEXT()).append(".getExecutionContext();\n");
      callBuf.append("    boolean b = ec.isBatching();\n");
      callBuf.append("    ec.setBatching(true); \n");
      callBuf.append("    ec.setBatchLimit(");
      callBuf.append(paramName).append(".length); \n");
      callBuf.append("    for (int i=0; i<").append(paramName).append(".length; i++) {\n");
      callBuf.append("        #sql [").append(JavaConnectionWriter.CONTEXT()).append("] {").append(batched).append("};\n");
      callBuf.append("    }\n");
      callBuf.append("    int[] __jPt_results = ec.executeBatch();\n");
      callBuf.append("    ec.setBatching(b);\n");
      callBuf.append("    int __jPt_result = -2;\n");
      callBuf.append("    for (int i=0; i<__jPt_results.length; i++)\n");
      callBuf.append("      if (__jPt_results[i]==-3) __jPt_result = -3;\n");
      callBuf.append("    if (__jPt_result==-3) { #sql [").append(JavaConnectionWriter.CONTEXT()).append("] { ROLLBACK }; }\n");
      callBuf.append("    else { #sql [").append(JavaConnectionWriter.CONTEXT()).append("] { COMMIT }; }\n");
    }

    return (callBuf == null) ? null : callBuf.toString();
  }

  /**
   * Procedure with SELF: {0} temp type, {1} procedure or wrapper name, {2} SQLJ mode keyword of
   * SELF; mustCopy passes SELF as the first wrapper argument instead of calling the procedure on
   * it.
   */
  private String beginProcedureBlock(boolean mustCopy)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_temp = this;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{'\n");
    str.append("      BEGIN\n");
    str.append(mustCopy ? "      {1}(:{2}__jPt_temp" : "      :{2}__jPt_temp.{1}(");
    return str.toString();
  }

  /**
   * Cast variant of beginProcedureBlock, used when SELF is OUT or IN OUT and the temp has the
   * mapped type.
   */
  private String beginProcedureBlock2(boolean mustCopy)
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    {0} __jPt_temp = ({0}) this;\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{'\n");
    str.append("      BEGIN\n");
    str.append(mustCopy ? "      {1}(:{2}__jPt_temp" : "      :{2}__jPt_temp.{1}(");
    return str.toString();
  }

  /**
   * Procedure without SELF, written as a SQLJ CALL; {0} is the qualified procedure name, and
   * methodDeclaration closes it with ") };".
   */
  private String beginProcedureCall()
  {
    StringBuffer str = new StringBuffer();
    str.append(")\n");
    str.append("  throws SQLException\n");
    str.append("  '{'\n");
    str.append("    #sql [").append(JavaConnectionWriter.CONTEXT()).append("] '{' CALL {0}(");
    return str.toString();
  }

  /**
   * SQL comments in generated SQLJ need to start with --,
   * so each slash-star comment is turned into a -- comment ending with a newline.
   */
  private static String changeComments(String mess)
  {
    //find start
    int startIndex = mess.indexOf("/*");
    while (startIndex >= 0)
    {
      String s = mess.substring(startIndex+2);
      int endIndex = s.indexOf("*/");
      if (endIndex < 0)
        return mess; // something's wrong, so just get out

      // remove and replace comment delimiters with -- (and newline before the end)
      String trimmedS = s.substring(endIndex+2);
      String commentLine = s.substring(0, endIndex);
      mess = mess.substring(0, startIndex) + "--" + commentLine + "\n" + trimmedS;

      startIndex = mess.indexOf("/*"); // any more comments?
    }
    return mess;
  }

  /**
   * Closes a function block whose SELF is OUT or IN OUT: after the SQL block the changed temp is
   * copied into __jPt_out[0], the one-element array parameter added for it, and then the result is
   * returned.
   */
  private static String copyEndFunctionBlock(String castType)
  {
    StringBuffer str = new StringBuffer();
    str.append((castType == null) ? "" : ")");
    str.append(");\n");
    str.append("      END;\n");
    str.append("    };\n");
    str.append("    __jPt_out[0] = __jPt_temp;\n");
    str.append("    return __jPt_result;\n");
    str.append("  }\n");
    return str.toString();
  }

  private static String createJavaMethodName(String baseJavaMethodName, String[] paramTypes,
                                      String returnType, String[] methodSuffix, int[] methodNameCount)
  {
    // First call: the suffix is the first letter of the simple name of the return type and of each
    // parameter type (parameters count only when a return type exists); base "foo", return
    // "java.math.BigDecimal", parameters "int" and "String" give "fooBiS".
    if (methodSuffix[0] == null)
    {
      methodSuffix[0] = "";
      if ((returnType != null) && (returnType.length() > 0))
      {
        if ((returnType.lastIndexOf(".")>0) && (returnType.lastIndexOf(".")<returnType.length()-1))
          methodSuffix[0] += returnType.charAt(returnType.lastIndexOf(".")+1);
        else
          methodSuffix[0] += returnType.charAt(0);
      }
      for (int i=0; i<paramTypes.length; i++)
      {
        if ((paramTypes != null) && (paramTypes[i].length() > 0) &&
            (returnType != null) && (returnType.length() > 0))
        {
          if ((paramTypes[i].lastIndexOf(".")>0) && (paramTypes[i].lastIndexOf(".")<paramTypes[i].length()-1))
            methodSuffix[0] += paramTypes[i].charAt(paramTypes[i].lastIndexOf(".")+1);
          else
            methodSuffix[0] += paramTypes[i].charAt(0);
        }
      }
      return baseJavaMethodName + methodSuffix[0];
    }
    else
    {
      // Later calls number the name: the first appends 1 ("fooBiS1"); after that the current
      // count's digits are cut off and the next count appended, so count 9 gives "fooBiS9" and
      // then "fooBiS10", "fooBiS11".
      if (methodNameCount[0] == -1)
      {
        methodNameCount[0] = 1;
        return baseJavaMethodName + methodNameCount[0];
      }
      else
      {
        String oldMethodName = baseJavaMethodName.substring(0, baseJavaMethodName.length()-
                                   ((new Integer(methodNameCount[0])).toString()).length());
        methodNameCount[0]++;
        return oldMethodName + methodNameCount[0];
      }
    }
  }

  /**
   * Maps a generated result class name to a Vector of {name, parameter types} entries;
   * returnTypesNo is a run-wide counter that separates result classes of same-named methods with
   * different signatures.
   */
  private static Hashtable returnTypesDefined = new Hashtable();
  private static int returnTypesNo = 0;

  /**
   * Base registry: index i of every vector describes one registered Java method, its SQL type, its
   * SQL method (null for accessors), whether its name was changed, and whether it is an accessor.
   */
  private static Vector m_sqlNames = new Vector();
  private static Vector m_sqlMethods = new Vector();
  private static Vector m_javaMethods = new Vector();
  private static Vector m_javaMethodRenamed = new Vector();
  private static Vector m_isAccessor = new Vector();

  /**
   * For a bean-returning statement, declares a SQLJ named iterator with one column per bean field,
   * each typed by the map and named by the statement's column name at the same index, e.g. "#sql
   * public static iterator It(T1 ID,T2 NAME);". Other statements yield an empty string.
   */
  private String declareResultIterType(Map map, Method sqlMethod)
  {
    String typeDecl = "";
    if ((sqlMethod.getSqlStatement()!=null) &&
        (((SqlStatementMethod)sqlMethod).returnBeans()))
    {
      SqlStatementMethod stmtMethod = (SqlStatementMethod)sqlMethod;
      typeDecl = "#sql public static iterator " + stmtMethod.getResultIterTypeName() + "(";

      Field[] fields = null;
      try{
        fields = stmtMethod.getReturnEleType().getDeclaredFields(true);
      } catch (Exception e){e.printStackTrace();}

      for (int i=0; ((fields !=null) && (i<fields.length)); i++)
      {
        String javaTypeName = map.writeTypeName((SqlType) fields[i].getType());
        if (i > 0) typeDecl = typeDecl + ",";
        typeDecl = typeDecl + javaTypeName + " " + stmtMethod.getColumnNames()[i];
      }
      typeDecl = typeDecl + ");\n";
    }
    return typeDecl;
  }

  /**
   * Closes a function block whose SELF is IN: the optional conversion parenthesis, the call, END
   * and the SQLJ block, then returns the result.
   */
  private static String endFunctionBlock(String castType)
  {
    StringBuffer str = new StringBuffer();
    str.append((castType == null) ? "" : ")");
    str.append(");\n");
    str.append("      END;\n");
    str.append("    };\n");
    str.append("    return __jPt_result;\n");
    str.append("  }\n");
    return str.toString();
  }

  /**
   * Closes the VALUES form: one parenthesis for an optional conversion plus two for the function
   * call and VALUES.
   */
  private static String endFunctionCall(String castType)
  {
    StringBuffer str = new StringBuffer();
    str.append((castType == null) ? "" : ")");
    str.append(")) };\n");
    str.append("    return __jPt_result;\n");
    str.append("  }\n");
    return str.toString();
  }

  /**
   * Returns true when a parameter of this Java type cannot be published. IN and IN OUT look up the
   * IN_ERROR style property and ignore the two-quote literal, whereas OUT and IN OUT block on any
   * OUT_ERROR value; genMessage only controls printing. Mode 0 is not checked.
   */
  private static boolean errorCheck(String methodName, String methodType, int mode, boolean genMessage)
  {
    if (mode == MODE_IN || mode == MODE_INOUT)
    {
      String styleMsg = StyleMap.findProp(methodType, StyleMap.IN_ERROR, null, null, null);

      if (styleMsg != null && !styleMsg.equals("\"\""))
      {
        if (genMessage)
        {
          JpubErrorLog.getDefaultAbstractMessages().printError(JPubMessages.inError(methodName, styleMsg));
        }
        return true;
      }
    }

    if (mode == MODE_OUT || mode == MODE_INOUT)
    {
      String styleMsg = StyleMap.findProp(methodType, StyleMap.OUT_ERROR, null, null, null);
      if (styleMsg != null)
      {
        if (genMessage)
        {
          JpubErrorLog.getDefaultAbstractMessages().printError(JPubMessages.outError(methodName, styleMsg));
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Return type check: void or null never blocks; any RETURN_ERROR value blocks, but the message
   * is printed only when it is not the two-quote literal.
   */
  private static boolean errorCheck(String methodName, String methodType, boolean genMessage)
  {
    if (methodType == null || methodType.equals("void"))
      return false;

    String styleMsg = StyleMap.findProp(methodType, StyleMap.RETURN_ERROR, null, null, null);
    if (styleMsg != null)
    {
      if (genMessage && !styleMsg.equals("\"\""))
      {
        JpubErrorLog.getDefaultAbstractMessages().printError(JPubMessages.returnError(methodName, methodType, styleMsg));
      }
      return true;
    }
    return false;
  }

  /**
   * Returns the base java method name of an SQL Method,
   * or null if the SQL Method was not registered.
   */
  public static String getBaseJavaMethodName(Method sqlMethod)
  {
    String baseJavaMethodName = null;

    int i = m_sqlMethods.indexOf(sqlMethod);
    if (i>-1 && m_sqlMethods.size()>i)
    {
      baseJavaMethodName = ((JavaMethod) m_javaMethods.elementAt(i)).getName();
    }

    return baseJavaMethodName;
  }

  private String getDefineMethods(Vector usedStyleMaps)
  {
    // Copies the used maps into an array, the form StyleMap.getDefineMethods takes.
    StyleMap[] sm = new StyleMap[usedStyleMaps.size()];

    for (int i=0; i<usedStyleMaps.size(); i++)
    {
      sm[i] = (StyleMap) usedStyleMaps.elementAt(i);
    }

    return StyleMap.getDefineMethods(sm);
  }

  /**
   * Returns Java type names of the parameters, dropping a leading parameter named SELF when
   * usesSelf is set and flagging that drop in methodMustNotHaveName[0]; a method without a name
   * gives null.
   */
  private static String[] getParamTypeNames(Method method, boolean usesSelf, Map map,
                                            boolean[] methodMustNotHaveName)
  {
    String methodName = method.getName();
    if (methodName == null) return null;

    Type[] paramTypes = method.getParameterTypes();
    String[] paramNames = method.getParameterNames();
    int firstType = 0;
    if (usesSelf && (paramNames.length > 0) && paramNames[0].equals("SELF"))
      firstType = 1;
    if (firstType == 1) methodMustNotHaveName[0] = true;
    int i0 = paramTypes.length;
    String[] res = new String[i0-firstType];
    for (int i=firstType; i<i0; i++)
    {
      res[i-firstType] = map.writeTypeName(paramTypes[i]);
    }
    return res;
  }

  /**
   * Built lazily by getUserMethodRewriter and then reused for every user method of this writer.
   */
  private UserMethodRewriter m_umr = null;

  // counter for the temporary names of rewritten methods
  private int m_tempCount = 2;

  private UserMethodRewriter getUserMethodRewriter()
  {
    // Chain order: ParamTypeRewriter is innermost, OutReturnRewriter wraps it and
    // OutHolderRewriter wraps that; since each rewrite first calls its predecessor, conversions
    // run first and holder replacement last. Temp fixes grow from "x" to "xx" to "_xx", keeping
    // temp names of different stages distinct.
    if (m_umr == null)
    {
      m_umr = new ParamTypeRewriter(null);
      if (JavaPublisher.outReturn())
        m_umr = new OutReturnRewriter(m_umr);
      if (JavaPublisher.outHolder())
        m_umr = new OutHolderRewriter(m_umr);
    }
    return m_umr;
  }

  /**
   * The registries are static, so they outlive writer instances; call this before each new
   * publishing run or names from the previous run still count as taken.
   */
  public static void initStaticVariables()
  {
    m_wrapper_methods = new Hashtable();
    returnTypesDefined = new Hashtable();
    returnTypesNo = 0;
    m_sqlNames = new Vector();
    m_sqlMethods = new Vector();
    m_javaMethods = new Vector();
    m_javaMethodRenamed = new Vector();
    m_isAccessor = new Vector();
    m_userSqlNames = new Vector();
    m_userSqlMethods = new Vector();
    m_userJavaMethods = new Vector();
    m_userIsAccessor = new Vector();
  }

  /**
   * True when newBaseJavaMethodName had to change the name; methodDeclaration then passes
   * arguments in named notation (NAME => value) instead of by position.
   */
  public static boolean javaMethodRenamed(Method sqlMethod)
  {
    int i = m_sqlMethods.indexOf(sqlMethod);

    if (i>-1 && m_sqlMethods.size()>i)
    {
      return ((Boolean) m_javaMethodRenamed.elementAt(i)).booleanValue();
    }

    return false;
  }
  
  String methodDeclaration(SqlName sqlTypeName, Method sqlMethod, boolean produceBeans, Map map,
                                  String[] result)
  {
    // Returns the text of one generated Java method and appends its prototype, ending in "throws
    // SQLException;", to result[0]; any PL/SQL wrapper is sent to JavaPublisher as a side effect.
    String simpleName = sqlTypeName.getSimpleName();
    boolean isSqlStatement = (sqlMethod instanceof SqlStatementMethod);

    String sqlStatement = null;
    if (isSqlStatement)
    {
      try{
        // A statement that throws while being read is treated as missing, giving the placeholder
        // comment below.
        sqlStatement = ((SqlStatementMethod) sqlMethod).getSqlStatement();
      } catch (Exception e){}

      if (sqlStatement == null)
      {
        return "\n/* no method generated for null SQL statement */\n";
      }
    }

    String sqlMethodName = sqlMethod.getName();
    String dottedName = sqlMethodName;

    Type[] paramTypes = sqlMethod.getParameterTypes();
    String[] paramNames = sqlMethod.getParameterNames();
    String[] aliasParamNames = new String[paramNames.length];
    int[] paramModes = sqlMethod.getParameterModes();
    int n = paramTypes.length;

    // A first parameter named SELF is taken as the receiver only when produceBeans is set;
    // firstType then skips it in every parameter loop and Java signature.
    boolean usesSelf = produceBeans;
    int firstType = 0;
    if (usesSelf && (paramNames.length > 0) && paramNames[0].equals("SELF"))
      firstType = 1;

    // package name
    if (firstType == 0 && (simpleName!=null) && (simpleName.length()>0))
      dottedName = ((!JavaPublisher.getOmitSchemaNames() && !JavaPublisher.is8iCompatible()) ?
                     (sqlTypeName.getSchemaName() + ".") : ("")) +
                    simpleName + "." + dottedName;

    String unsupportedTypes = null;  //begin with no unsupported types found
    String unsupportedModes = null;  //begin with no unsupported modes found

    // SELF
    String selfDeclClass = "";
    String selfTypeName = "";
    String selfTypeMode = "";
    boolean hasReceiver = firstType == 1;
    
    // SELF as OUT or IN OUT means the call changes the object: a procedure then returns the new
    // object (its return type becomes the mapped SELF type), and a function gets an extra
    // __jPt_out array parameter through modifySelf.
    boolean selfChange = 
       hasReceiver && 
        ((paramModes[0] == MODE_OUT) || 
         (paramModes[0] == MODE_INOUT));
    SqlType selfType = null;
    if (hasReceiver)
    {
      selfType = (SqlType) paramTypes[0];
      selfDeclClass = selfType.getSqlName().getDeclClass();
      selfTypeName = map.writeTypeName(selfType);
      // The temp uses the mapped type when SELF changes and the declaring class otherwise; later,
      // equality of selfDeclClass and selfTypeMode picks the block pattern without a cast.
      selfTypeMode = selfChange ? selfTypeName : selfDeclClass;
    }

    // returnType and arguments
    Type sqlReturnType = sqlMethod.getReturnType();

    boolean modifySelf = false;
    String returnType;
    // A null return type marks a procedure.
    if (sqlReturnType == null)
    {
      unsupportedTypes = null;
      returnType = selfChange ? selfTypeName : "void";
    }
    else if (sqlReturnType instanceof SqlType)
    {
      returnType = map.writeTypeName(sqlReturnType);
      // An UNSUPPORTED return type code marks the method as unsupported; it is then emitted inside
      // a comment.
      unsupportedTypes = ((SqlType) sqlReturnType).getJdbcTypecode() == SqlType.UNSUPPORTED ?
                                 "return " + ((SqlType) sqlReturnType).getSqlName().toString() :
                                 null;
      modifySelf = selfChange;
    }
    else
    {
      returnType = ((JavaType)sqlReturnType).getTypeName();
    }
    
    // java method name
    String javaMethodName = newBaseJavaMethodName(sqlTypeName, sqlMethod, returnType, map, produceBeans,
                                                   m_namedMethodsOnly);

    // newBaseJavaMethodName has already registered the name, so even a suppressed method (named
    // "null") stays in the registry, where userMethodDeclaration later finds "null" and skips it
    // too.
    if ((javaMethodName == null) || javaMethodName.equals("null"))
    {
      return "\n/* " + dottedName + ": no method generation per user's request */\n";
    }

    // Slots: the prototype, one declaration per Java parameter, one for __jPt_out if needed, the
    // body opening, one argument per Java parameter and the closing; a SELF function with two more
    // parameters and no __jPt_out has 3 + 2*2 = 7.
    String[] tempResult = new String[3 + (n-firstType)*2 + (modifySelf?1:0)];
    tempResult[0] = ((isSqlStatement) &&
                     (((SqlStatementMethod)sqlMethod).isQuery())) ?
                              declareResultIterType(map, sqlMethod) :
                              "";

    Object[] arg1 = { returnType, javaMethodName };
    tempResult[0] += MessageFormat.format(m_beginPrototype, arg1);
    
    int i = 1;
    boolean useTypeMap = false;
    boolean needDelimiter = false;
    boolean hasOut = false;
    // Decides whether a PL/SQL wrapper is needed: in map mode ON only converted OUT or IN OUT
    // parameters need one, since IN conversions can be applied inline; in other enabled modes any
    // converted parameter does. A converted return type needs one when there is an OUT parameter
    // or the mode is ALWAYS.
    if (JavaPublisher.getMapMode() != Options.PLSQL_MAP_OFF && unsupportedTypes == null)
    {
      for (int j = firstType; j < n; j++)
      {
        // needDelimiter ends up true when any parameter other than index 0 is scanned, so a comma
        // must follow SELF in the wrapper call and declaration.
        if (j != 0)
          needDelimiter = true;

        // An UNSUPPORTED parameter type cancels the wrapper; the method is later reported as
        // unsupported.
        if (paramTypes[j].getJdbcTypecode() == SqlType.UNSUPPORTED)
        {
          useTypeMap = false;
          break;
        }

        if (paramModes[j] != MODE_IN && paramModes[j] != MODE_IN2)
        {
          hasOut = true;
        }

        if (paramTypes[j].hasConversion())
        {
          if (JavaPublisher.getMapMode() == Options.PLSQL_MAP_ON)
          {
            if (paramModes[j] != MODE_IN && paramModes[j] != MODE_IN2)
              useTypeMap = true;
          }
          else
            useTypeMap = true;
        }

      }

      if (sqlReturnType != null && (sqlReturnType.hasConversion() && (hasOut || JavaPublisher.getMapMode() == Options.PLSQL_MAP_ALWAYS)))
        useTypeMap = true;
    }

    String wrapperMethodName  = null;
    StringBuffer wrapperBody = null;
    StringBuffer wrapper_into = null;
    StringBuffer wrapper_out = null;
    StringBuffer callBuf = null;

    // if we can't generate a method here, stop before any wrapper text is emitted
    for (int j = firstType; j<n; j++)
    {
      // Returns nothing for this method, neither text nor prototype; errorCheck has printed the
      // reason.
      if (errorCheck(dottedName, map.writeTypeName(paramTypes[j]), paramModes[j], true))
        return "";
    }

    if (useTypeMap) // create PLSQL wrapper
    {
      String wrapperArgTypes = "";
      // Qualify user-defined arguments
      for (int j = firstType; j < n; j++)
      {
        // Qualifying stops at the first non-SQL parameter type; wrapperArgTypes distinguishes
        // overloaded wrappers that share a name.
        if (!(paramTypes[j] instanceof SqlType))
          break;
        // Only SQL types have target type names; the collected list becomes part of the key in
        // m_wrapper_methods.
        wrapperArgTypes += " " + ((SqlType) paramTypes[j]).getSqlName().getTargetTypeName();
      }
      // Wrapper names are cut to 29 characters; EMP_PKG and RAISE_SALARY give
      // "EMP_PKG$RAISE_SALARY".
      wrapperMethodName = ((simpleName != null && simpleName.length() > 0) ?
                           simpleName + PACKAGE_METHOD_SEPARATOR : "") +
                           sqlMethod.getName();

      // shorten wrapper name to 29 characters
      if (wrapperMethodName.length() > 29)
        wrapperMethodName = wrapperMethodName.substring(0, 29);
      
      // process wrapper name collision resolution
      
      int k = 1;
      // Each clash appends another counter: X, then X$1, then X$1$2, since the name keeps earlier
      // suffixes; when too long, the name is cut so the suffix still ends within 29 characters.
      while ( null != m_wrapper_methods.get(wrapperMethodName + wrapperArgTypes))
      {
        String suffix = PACKAGE_METHOD_SEPARATOR + String.valueOf(k);
        // check if name is addressable, using collision count k
        if (wrapperMethodName.length() + suffix.length() > 29)
          wrapperMethodName = wrapperMethodName.substring(0, 29 - suffix.length()) +
                              suffix;
        else
          wrapperMethodName += suffix;
        k++;
      }      
      m_wrapper_methods.put(wrapperMethodName + wrapperArgTypes, "");

      // The header "PROCEDURE name (" or "FUNCTION name (" goes to both the wrapper declaration
      // and wrapper body streams; wrapperBody is then reused for the wrapper's local declarations.
      wrapperBody = new StringBuffer("   ");
      wrapperBody.append((sqlReturnType == null) ? "PROCEDURE" : "FUNCTION");
      wrapperBody.append(" ").append(wrapperMethodName).append(" (");

      JavaPublisher.appendWrapperDecl((wrapperBody.toString()));
      JavaPublisher.appendWrapperBody("\n" + wrapperBody.toString());

      // wrapper_into collects assignments run before the wrapped call, wrapper_out those run after
      // it, and callBuf the call itself.
      wrapper_into = new StringBuffer();
      wrapper_out = new StringBuffer();
      callBuf = new StringBuffer();
      String methodCall = isSqlStatement ? sqlStatement : dottedName;
        
      if (firstType != 0 && !isSqlStatement)
      {
        // SELF is the wrapper's first parameter, with its PL/SQL mode and SQL type, and the call
        // is made on it.
        String selfString = TEMP_SELF + " " + plsqlModeKeyword[paramModes[0]] +
                            paramTypes[0].toString() + (needDelimiter ? "," : "");
        
        JavaPublisher.appendWrapperDecl(selfString);
        JavaPublisher.appendWrapperBody(selfString);
        methodCall = TEMP_SELF + "."+methodCall;
      }

      if (isSqlStatement)
      {
        wrapperBody = new StringBuffer();
        callBuf = new StringBuffer("      " + methodCall);
      }
      else if (sqlReturnType == null)
      {
        wrapperBody = new StringBuffer();
        callBuf = new StringBuffer("      " + methodCall + "(");
      }
      else
      {
        // A converted function result is held in RETURN_ of the target type and filled through the
        // out-of conversion, which adds a parenthesis closed at the end.
        if (sqlReturnType.hasConversion())
        {
          wrapperBody = new StringBuffer("      RETURN_ " +
                            SqlType.printTypeWithLength(((SqlType) sqlReturnType).getSqlName().getTargetTypeName()) + ";\n");
          String f = ((SqlType) sqlReturnType).getOutOfConversionQualified();
          callBuf = new StringBuffer("      RETURN_ := " + ((f == null) ? "" : f) + "(");
          callBuf.append(methodCall + "(");
        }
        else
        {
          wrapperBody = new StringBuffer("      RETURN_ " +
                                          SqlType.printTypeWithLength(((SqlType) sqlReturnType).toString()) + ";\n");
          callBuf = new StringBuffer("      RETURN_ := " + methodCall + "(");
        }
      }

      if (!isSqlStatement)
      {
        // Logs the mapping from the original signature to the wrapper signature, e.g.
        // "PKG.F(T1,T2)" to the wrapper package function with target types.
        String mapTypeCall0 = dottedName + "(";
        String mapTypeCall1 = JavaPublisher.getWrapperPackage() + "." + wrapperMethodName + "(";
        for (int j = firstType; j < n; j++)
        {
          mapTypeCall0 += ((SqlType) paramTypes[j]).getSqlName().getTypeName() + ((j < n - 1) ? "," : ")");
          mapTypeCall1 += ((SqlType) paramTypes[j]).getSqlName().getTargetTypeName() + ((j < n - 1) ? "," : ")");
        }

        JavaPublisher.appendTypeMapLog(mapTypeCall0, mapTypeCall1);
      }
    }  // end if useTypeMap

    for (int j = firstType; j<n; j++)
    {
      // Java names for the parameters; the array keeps SQL positions, so index 0 stays unset when
      // SELF is skipped.
      aliasParamNames[j] = SqlName.sqlIdToJavaId(paramNames[j], false);
      String varType = map.writeTypeName(paramTypes[j]);

      if (paramTypes[j].getJdbcTypecode() == SqlType.UNSUPPORTED)
      {
        String unsupported = paramNames[j] + " " + paramTypes[j].toString();
        unsupportedTypes = unsupportedTypes == null ?
                             unsupported :
                             unsupportedTypes + ", " + unsupported;
      }
      else if (paramTypes[j].hasConversion())
      {
        if (!useTypeMap)
        {
          paramTypes[j].getIntoConversionQualified();
          // Without a wrapper, a converted value can only be passed inward by an inline function,
          // so a converted OUT or IN OUT parameter is recorded as an unsupported mode.
          if (paramModes[j] != MODE_IN && paramModes[j] != MODE_IN2)
          {
            String unsupported = paramNames[j] + " " + hostModeKeyword[paramModes[j]] + paramTypes[j].toString();
            unsupportedModes = unsupportedModes == null ?
                                 unsupported :
                                 unsupportedModes + ", " + unsupported;
          }
        }
      }
      else if (paramTypes[j].getJdbcTypecode() == SqlType.REF)
      {
        boolean supportedRef = false;
        // A REF is supported only when its target type is; a failure to read the target counts as
        // unsupported, and a parameter literally named REF is reported by type alone.
        try
        {
          supportedRef = paramTypes[j].getComponentType().getJdbcTypecode() != SqlType.UNSUPPORTED;
        }
        catch (Exception e) {}
        if (!supportedRef)
        {
          String unsupported = (paramNames[j].equals("REF") ? "" : paramNames[j] + " ") +
                               paramTypes[j].toString();
          unsupportedTypes = unsupportedTypes == null ?
                               unsupported :
                               unsupportedTypes + ", " + unsupported;
        }
      }

      if (useTypeMap)
      {
        // declare the wrapper parameter and pass it to the wrapped call
        String wrapperParamName = paramNames[j];
        // A comma follows unless this is the last parameter, but the SELF output parameter added
        // later also needs one before it.
        boolean needComma = modifySelf || (j<n-1);

        String argStr = paramNames[j] + " " + plsqlModeKeyword[paramModes[j]] +
            ((SqlType) paramTypes[j]).getSqlName().getTargetTypeName() + (needComma ? "," : "");

        JavaPublisher.appendWrapperDecl(argStr);
        JavaPublisher.appendWrapperBody(argStr);

        if (paramTypes[j].hasConversion())
        {
          // A converted parameter P gets a local P_ of the original SQL type: IN and IN OUT values
          // enter through the into-conversion before the call, the call uses P_, and OUT and IN
          // OUT values leave through the out-conversion, e.g. "P_ := IN_F(P);" then "P :=
          // OUT_F(P_);".
          wrapperParamName = paramNames[j] + TEMP_SUFFIX;
          wrapperBody.append("      " + wrapperParamName + " " +
                                        SqlType.printTypeWithLength(((SqlType) paramTypes[j]).getSqlName().getFullTypeName(1)) + ";\n");
          if (isSqlStatement) // not very reliable!
          {
            callBuf = substitute(callBuf, "?", ":" + wrapperParamName);
          }
          else
            callBuf.append(wrapperParamName + (needComma ? "," : ""));

          if (paramModes[j] == MODE_IN || paramModes[j] == MODE_IN2 || paramModes[j] == MODE_INOUT)
          {
            String intoFun = paramTypes[j].getIntoConversionQualified();
            wrapper_into.append("      " + wrapperParamName + " := " + ((intoFun == null) ? paramNames[j] :
                                  (intoFun + "(" + paramNames[j] + ")")) + ";\n");
          }

          if (paramModes[j] == MODE_OUT || paramModes[j] == MODE_INOUT)
          {
            String outFun = paramTypes[j].getOutOfConversionQualified();
            wrapper_out.append("      " + paramNames[j] + " := " + ((outFun == null) ? wrapperParamName :
                                          (outFun + "(" + wrapperParamName + ")")) + ";\n");
          }
        }
        else
        {
          if (isSqlStatement) // not very reliable!
          {
            callBuf = substitute(callBuf, "?", ":" + paramNames[j]);
          }
          else
            callBuf.append(paramNames[j] + (needComma ? "," : ""));
        }
      }

      // Declares the Java parameter; OUT and IN OUT types get "[]" so the called code can write
      // back into element 0.
      Object[] arg3 =  { varType, aliasParamNames[j], hostArraySuffix[paramModes[j]] };
      tempResult[i++] = MessageFormat.format(((j == firstType) ? methodDeclaration0 : methodDeclarationN), arg3);
    }

    if (modifySelf)
    {
      // The wrapper gets one more parameter, named and typed from the SELF type, which is also
      // passed as the last argument of the wrapped call.
      if (useTypeMap)
      {
        // Create SELF TypeMapping
        String selfString = selfTypeName + " " + selfType.toString();
        JavaPublisher.appendWrapperDecl(selfString);
        JavaPublisher.appendWrapperBody(selfString);

        if (!isSqlStatement)
          callBuf.append(selfTypeName);
      }

      // Adds "Type[] __jPt_out", without a leading comma when it is the only Java parameter.
      Object[] arg4 =  { selfTypeName, "__jPt_out", "[]" };
      tempResult[i++] = MessageFormat.format(
                          (firstType >= n) ? methodDeclaration0 : methodDeclarationN, arg4);
    }

    // At this point tempResult holds only the prototype and parameter declarations, which become
    // the declaration in result[0]; the body slots are filled below.
    result[0] += Util.concat(tempResult);
    result[0] += ") throws SQLException;\n";

    if (useTypeMap)
    {
      // The wrapper declaration ends with ";" while the body continues with " IS", local
      // declarations, BEGIN, the into-assignments, the call, the out-assignments, the return and
      // END name.
      String wrapperEnd = ")" + ((sqlReturnType == null) ? ""
                                           : (" RETURN " +
                                             ((SqlType) sqlReturnType).getSqlName().getTargetTypeName()));
      if (isSqlStatement)
        callBuf.append(";\n");
      else if (sqlReturnType != null && sqlReturnType.hasConversion())
        callBuf.append("));\n");
      else
        callBuf.append(");\n");
      JavaPublisher.appendWrapperDecl(wrapperEnd + ";\n");
      JavaPublisher.appendWrapperBody(wrapperEnd + " IS\n");
      JavaPublisher.appendWrapperBody(wrapperBody.toString());
      JavaPublisher.appendWrapperBody("   BEGIN\n");
      JavaPublisher.appendWrapperBody(wrapper_into.toString());
      JavaPublisher.appendWrapperBody(callBuf.toString());
      JavaPublisher.appendWrapperBody(wrapper_out.toString());
      if (sqlReturnType!= null)
        JavaPublisher.appendWrapperBody("      return RETURN_;\n");
      JavaPublisher.appendWrapperBody("   END " + wrapperMethodName + ";\n");
      // From here the Java code calls the wrapper in the wrapper package instead of the original
      // method.
      dottedName = JavaPublisher.getWrapperPackage() + "." + wrapperMethodName;
    }

    int j;
    if (sqlReturnType == null)
    {
      if (firstType == 0)
      {
        Object[] arg5 = {  dottedName };
        tempResult[i++] = MessageFormat.format(beginProcedureCall(), arg5);
      }
      else
      {
        Object[] arg6 =  { selfTypeMode, dottedName, hostModeKeyword[paramModes[0]] };
        // With a wrapper, the pattern already passed SELF as the first argument, so a comma is
        // added when more arguments follow.
        tempResult[i++] = MessageFormat.format((selfDeclClass.equals(selfTypeMode) ?
                                  beginProcedureBlock(useTypeMap) : beginProcedureBlock2(useTypeMap)), arg6) +
                                  (useTypeMap && needDelimiter ? "," : "");
      }
    }
    else
    {
      // Without a wrapper, the out-of conversion of the return type is applied inline around the
      // call.
      String f = useTypeMap ? null : sqlReturnType.getOutOfConversionQualified();
      if (isSqlStatement)
      {
        tempResult[i++] = beginFunctionCall((SqlStatementMethod) sqlMethod, javaMethodName);
      }
      else if (firstType == 0)
      {
        String hint = sqlReturnType.getHint();
        if (hint == null) hint = "";
        Object[] arg7 =  { returnType, dottedName, hint };
        tempResult[i++] = MessageFormat.format(beginFunctionCall(f), arg7);
      }
      else
      {
        String hint = sqlReturnType.getHint();
        if (hint == null) hint = "";
        Object[] arg8 =  { selfTypeMode, returnType, dottedName, hostModeKeyword[paramModes[0]], hint };

        // Only in the receiver case: the method counts as a constructor when its name equals the
        // SQL type name, ignoring case, and then the constructor pattern without SELF as argument
        // is used.
        boolean isConstructor = (sqlTypeName.getTypeName() != null) &&
                                (sqlTypeName.getTypeName().equalsIgnoreCase(dottedName));
        if (JavaOptions.DEBUG())
        {
          System.out.println("[SqljMethodWriter] is method constructor?"+isConstructor+", "+
                             sqlTypeName.getTypeName()+","+dottedName);
        }

        if (isConstructor)
        {
          tempResult[i++] = MessageFormat.format((selfDeclClass.equals(selfTypeMode) ?
                                  beginFunctionBlock0(f, useTypeMap) : beginFunctionBlock1(f, useTypeMap)), arg8) +
                                  (useTypeMap && needDelimiter ? "," : "");
        }
        else
        {
          tempResult[i++] = MessageFormat.format((selfDeclClass.equals(selfTypeMode) ?
                                  beginFunctionBlock2(f, useTypeMap) : beginFunctionBlock3(f, useTypeMap)), arg8) +
                                  (useTypeMap && needDelimiter ? "," : "");
        }
      }
    }

    for (j = firstType;j<n; j++)
    {
      map.writeTypeName(paramTypes[j]);
      // Without a wrapper, an IN parameter with a conversion is passed through its
      // into-conversion, e.g. "CONV(:x)"; other modes and wrapped calls pass the host variable
      // unchanged.
      String f = useTypeMap ? null : ((paramTypes[j] == null) ? null :
                 ((paramModes[j] == MODE_IN || paramModes[j] == MODE_IN2) ? paramTypes[j].getIntoConversionQualified() : null));

      if (isSqlStatement)
      {
        // Statement bodies get no separate argument slots; their "?" markers in the previous slot
        // are replaced by the host variable.
        tempResult[i-1] = substitute(tempResult[i-1], "?",":" + aliasParamNames[j]);
      }
      else if (!javaMethodRenamed(sqlMethod))
      {
        String hint = paramTypes[j].getHint();
        if (hint == null) hint = "";
        // Positional argument: an OUT parameter x becomes ":OUT (x[0])" plus its hint, and an IN
        // parameter becomes ":x".
        Object[] arg9 =  { hostExprPrefix[paramModes[j]], aliasParamNames[j], hostExprSuffix[paramModes[j]], hint };
        tempResult[i++]= MessageFormat.format(((j == firstType) ? passParameter0(f) : passParameterN(f)), arg9);
      }
      else
      {
        String hint = paramTypes[j].getHint();
        if (hint == null) hint = "";
        // Named argument, used for renamed methods: the SQL parameter name comes first, as in "P
        // => :OUT (p[0])".
        Object[] arg10 =  { paramNames[j], hostExprPrefix[paramModes[j]], aliasParamNames[j], hostExprSuffix[paramModes[j]], hint };
        tempResult[i++]= MessageFormat.format(((j == firstType) ? passNamedParameter0(f) : passNamedParameterN(f)), arg10);
      }
    }

    if (isSqlStatement)
      tempResult[i++] = "    return __jPt_result;\n  }\n";
    else if (sqlReturnType == null)
      if (firstType == 0)
        tempResult[i++] = ") };\n  }\n";
      else
        if ((paramModes[0] == MODE_IN) || (paramModes[0] == MODE_IN2))
          tempResult[i++] = ");\n      END;\n    };\n  }\n";
        else
          tempResult[i++] = ");\n      END;\n    };\n    return __jPt_temp;\n  }\n";
    else
    {
      // Function call
      String f = useTypeMap ? null : sqlReturnType.getOutOfConversionQualified();
      // Function endings: VALUES form without SELF, plain block with IN SELF, otherwise the block
      // that also copies SELF into __jPt_out.
      if (firstType == 0)
        tempResult[i++] = endFunctionCall(f);
      else
        if ((paramModes[0] == MODE_IN) || (paramModes[0] == MODE_IN2))
          tempResult[i++] = endFunctionBlock(f);
        else
          tempResult[i++] = copyEndFunctionBlock(f);
    }

    String mess = Util.concat(tempResult);
    // An unsupported method is still emitted, but as one comment whose first lines give the
    // reasons; the error is also reported to the publisher, with both messages joined by a newline
    // when types and modes both fail.
    if (unsupportedTypes != null || unsupportedModes != null)
    {
      // This method has one or more unsupported parameter types or modes.
      // Mark it as commented out.
      
      String publishingErrors = "";
      
      String comments = "\n/* Unable to generate method \"" + javaMethodName + "\"\n";
      if (unsupportedTypes != null)
      {
        // Create the error message(s).
        JPubMessages jpubMessages = (JPubMessages) Messages.getMessages();
        jpubMessages.methodNotGenerated(javaMethodName);
        publishingErrors = "J2T-105, ERROR: Method \"" + javaMethodName
                            + "\" uses unsupported types: " + unsupportedTypes + ".";
        comments +=  "   because it uses unsupported types: " + unsupportedTypes +"\n";
      }
      if (unsupportedModes != null)
      {
        // Create the error message(s).
        String error = "J2T-129: Method \"" + javaMethodName
                            + "\" uses " + "unsupported modes: " + unsupportedModes + ".";
        publishingErrors = publishingErrors.equals("") ? publishingErrors : publishingErrors+"\n";
        publishingErrors = publishingErrors + error;
        comments +=  "   because it uses unsupported modes: " + unsupportedModes +"\n";
      }

      // delete any sql comments from the output statement
      mess = changeComments(mess);
      // Mark this method as commented out.
      mess = comments + mess +"*/\n";
      
      Publisher.getPublisher().handleException(new JPubException(publishingErrors));
    }

    return mess;
  }

  /**
   * Writes the base SQLJ methods for all given SQL methods of one SQL type.
   */
  public String methodDeclarations(Name sqlTypeName, Method[] sqlMethods, boolean produceBeans, Map map,
                          String[] result)
  {
    return methodDeclarations((SqlName)sqlTypeName, sqlMethods, produceBeans, map, false, result);
  }
  
  /**
   * Generates java signatures of method wrappers, plus method implementations.
   */
  private String methodDeclarations(SqlName sqlTypeName, Method[] sqlMethods, boolean produceBeans, Map map,
                                    boolean generateUserMethods, String[] result)
  {
    // Methods are generated in input order and their texts joined; result[0] is started as "" if
    // null so prototypes can be appended.
    int numberOfMethodTokens = sqlMethods.length;

    String[] tempResult = new String[numberOfMethodTokens];
    for (int i = 0; i < numberOfMethodTokens; i++)
      tempResult[i] = "";
    
    if (result[0] == null) result[0] = "";

    for (int i = 0; i < numberOfMethodTokens; i++)
    {
      if (!generateUserMethods)
        tempResult[i] = methodDeclaration(sqlTypeName, sqlMethods[i], produceBeans, map, result);
      else
      {
        tempResult[i] = userMethodDeclaration(sqlTypeName, sqlMethods[i], produceBeans, map, result);
      }
    }

    // define methods are appended to the outputted method strings
    return Util.concat(tempResult) + (generateUserMethods && 
                                      (StyleMap.usedStyleMaps() != null) ? getDefineMethods(StyleMap.usedStyleMaps()) : "");
  }

  /**
   * Registers and returns a unique base java method name for an SQL method.
   */
  public static String newBaseJavaMethodName(SqlName sqlTypeName, Method sqlMethod, String returnType, 
                                             Map map, boolean produceBeans,
                                             boolean namedMethodsOnly)
  {
    String baseJavaMethodName;
    String sqlMethodName = sqlMethod.getName();

    if (sqlMethod instanceof SqlStatementMethod)
    {
      baseJavaMethodName = sqlMethodName;
    }
    else
    {
      baseJavaMethodName = JavaUtil.getIdentifier(map.getMemberName(sqlMethodName, false, namedMethodsOnly));
    }

    baseJavaMethodName = sqlTypeName.renameJavaMethodPrefix() + baseJavaMethodName;

    String[] paramTypes = getParamTypeNames(sqlMethod, produceBeans, map, new boolean[1]);

    String[] methodSuffix = {null};
    int[] methodNameCount = {-1};
    Boolean renamed = Boolean.FALSE;
    // Loops until the name is unique among this SQL type's registered methods, using
    // createJavaMethodName's letter suffix first and then counters; renamed records whether any
    // change was needed.
    boolean unique = validateMethodName(sqlTypeName, baseJavaMethodName, paramTypes, returnType,
                                        m_sqlNames, m_javaMethods);
    while (!unique)
    {
      renamed = Boolean.TRUE;
      baseJavaMethodName = createJavaMethodName(baseJavaMethodName, paramTypes, returnType,
                             methodSuffix, methodNameCount);
      unique = validateMethodName(sqlTypeName, baseJavaMethodName, paramTypes, returnType,
                             m_sqlNames, m_javaMethods);
    }

    // Registered whether or not the name was changed, so later methods of the same type see it as
    // taken.
    m_sqlNames.addElement(sqlTypeName);
    m_sqlMethods.addElement(sqlMethod);
    m_javaMethods.addElement(new JavaMethod(baseJavaMethodName, paramTypes, returnType));
    m_javaMethodRenamed.addElement(renamed);
    m_isAccessor.addElement(Boolean.FALSE);

    return baseJavaMethodName;
  }

  private static String newReturnTypeName(SqlName type, String javaMethodName,
                                           String[] paramTypes)
  {
    // Name of the result class for an OUT-returning user method, built as class prefix + method
    // name + "_Out"; if that name exists with the same parameter types it is reused.
    SqlName useType = type;

    String declPackAndClass = useType.getUseClass("");
    if (declPackAndClass == null || declPackAndClass.equals(""))
      declPackAndClass = useType.getDeclClass();
    if (declPackAndClass == null) declPackAndClass = "";
    String retName0 = declPackAndClass + javaMethodName + TEMP_SUFFIX + "Out";
    String retName = retName0;
    if (returnTypesDefined.containsKey(retName0))
    {
      // check if there is an identical method already defined,
      // if there is then return its name, if not create a new name
      Vector methodEntries = (Vector)returnTypesDefined.get(retName0);
      for (int i=0; i<methodEntries.size(); i++)
      {
        String name = (String) ((Object[])methodEntries.elementAt(i))[0];
        String[] signature = (String[]) ((Object[])methodEntries.elementAt(i))[1];
        boolean sameSignature = true;
        if (paramTypes.length != signature.length) sameSignature = false;
        // Signatures match only when lengths are equal and each type string is equal; a null type
        // in paramTypes never matches.
        for (int j=0; sameSignature && (paramTypes != null) && j<paramTypes.length; j++)
        {
          if ((paramTypes[j] == null) ||
              (!paramTypes[j].equals(signature[j])))
          {
            sameSignature = false;
          }
        }
        if (sameSignature)
          return name;
      }
      // A different signature gets the global counter appended: with returnTypesNo 0 the name ends
      // "_Out0", and the next collision on any name uses 1.
      retName = retName0 + (returnTypesNo++);
      methodEntries.addElement(new Object[]{retName, paramTypes});
    }
    else
    {
      Vector methodEntries = new Vector();
      methodEntries.addElement(new Object[]{retName, paramTypes});
      returnTypesDefined.put(retName, methodEntries);
    }
    return retName;
  }

  /**
   * Registers and returns a unique Java name for a user subclass method; with no proposal it
   * reuses the base name without the rename prefix, and returns null if the SQL method was never
   * registered.
   */
  public static String newUserJavaMethodName(SqlName sqlTypeName, Method proxyMethod, 
                                             String[] paramTypes, String returnType, String userProposed)
  {
    String userRequestedName = userProposed;

    // check if javaMethod was already registered if the user's defined of such name is null
    if (userProposed == null)
    {
      int i = m_sqlMethods.indexOf(proxyMethod);
      if (i==-1 || m_sqlMethods.size()<=i) return null;
      userRequestedName = ((JavaMethod)m_javaMethods.elementAt(i)).getName().
                          substring(sqlTypeName.renameJavaMethodPrefix().length());
    }
    // strip the rename prefix from the proposed name
    else if (sqlTypeName.renameJavaMethodPrefix().length() != 0 &&
            userRequestedName.indexOf(sqlTypeName.renameJavaMethodPrefix()) > -1)
    {
      // When the proposal contains the rename prefix, that many leading characters are removed.
      userRequestedName = userRequestedName.substring(sqlTypeName.renameJavaMethodPrefix().length());
    }
    
    String[] methodSuffix = {null};
    int[] methodNameCount = {-1};
    // Uniqueness is checked against the user registry, separate from the base registry, since user
    // methods live in the subclass.
    boolean unique = validateMethodName(sqlTypeName, userRequestedName, paramTypes, returnType,
                                        m_userSqlNames, m_userJavaMethods);

    while (!unique)
    {
      userRequestedName = createJavaMethodName(userRequestedName, paramTypes, returnType, 
                                            methodSuffix, methodNameCount);
      
      unique = validateMethodName(sqlTypeName, userRequestedName, paramTypes, returnType,
                                         m_userSqlNames, m_userJavaMethods);
    }

    m_userSqlNames.addElement(sqlTypeName);
    m_userJavaMethods.addElement(new JavaMethod(userRequestedName, paramTypes, returnType));
    m_userIsAccessor.addElement(Boolean.FALSE);

    return userRequestedName;
  }

  /**
   * Returns the default value literal for a Java type.
   */
  private String nullify(String type)
  {
    // Initial value for a result variable: "0" for numeric types and char (an int constant that
    // fits each), "false" for boolean, "null" for references, and null for a null type.
    if (type == null) return null;
    String t = type.trim();
    if (t.equals("int")) return "0";
    if (t.equals("float")) return "0";
    if (t.equals("long")) return "0";
    if (t.equals("short")) return "0";
    if (t.equals("double")) return "0";
    if (t.equals("byte")) return "0";
    if (t.equals("char")) return "0";
    if (t.equals("boolean")) return "false";
    return "null";
  }

  /**
   * Named-argument patterns: {0} SQL parameter name, {1} mode prefix, {2} Java name, {3} mode
   * suffix, {4} hint; a non-null f wraps the host expression in that conversion, and the N variant
   * adds the separating comma.
   */
  private static String passNamedParameter0(String f)
  {
    return (f == null) ?
             "\n      {0} => :{1}{2}{3}{4}" :
             ("\n      {0} => " + f + "(:{1}{2}{3}{4})");
  }

  private static String passNamedParameterN(String f)
  {
    return (f == null) ?
             ",\n      {0} => :{1}{2}{3}{4}" :
             (",\n      {0} => " + f + "(:{1}{2}{3}{4})");
  }

  /**
   * Positional patterns with {0} prefix, {1} Java name, {2} suffix and {3} hint; the 0 variant is
   * for the first argument, without a comma.
   */
  private static String passParameter0(String f)
  {
    return (f == null) ?
             "\n      :{0}{1}{2}{3}" :
             ("\n      " + f + "(:{0}{1}{2}{3})");
  }

  private static String passParameterN(String f)
  {
    return (f == null) ?
             ",\n      :{0}{1}{2}{3}" :
             (",\n      " + f + "(:{0}{1}{2}{3})");
  }

  /**
   * Parameter declaration patterns: {0} type, {1} name, {2} array suffix; the N form adds the
   * separating comma.
   */
  private final String methodDeclaration0 = "\n    {0} {1}{2}";

  private final String methodDeclarationN = ",\n    {0} {1}{2}";

  /**
   * OUT and IN OUT Java parameters are one-element arrays, so generated code can assign through
   * element 0.
   */
  private final String[] hostArraySuffix =  {"",    // input (source)
                                           "",    // input
                                           "[]",     // output (target)
                                           "[]" }; // input & output (target)

  /**
   * Used in user methods so OUT and IN OUT parameters are named x_out and x_inout.
   */
  private final String[] aliasNameSuffix = {"",
                                            "",
                                            "_out",
                                            "_inout" };

  /**
   * With hostExprSuffix this forms the SQLJ host expression ":OUT (x[0])" for an output argument.
   */
  private final String[] hostExprPrefix =  {"",     // input
                                          "",     // input
                                          "OUT (",   // output
                                          "INOUT (" };  // input & output

  private final String[] hostExprSuffix =  {"",      // input
                                          "",      // input
                                          "[0])",     // output
                                          "[0])" };  // input & output

  /**
   * SQLJ host mode keywords, in which IN OUT is spelled INOUT.
   */
  private final String[] hostModeKeyword =  {"",     // input
                                           "",     // input
                                           "OUT ",    // output
                                           "INOUT " };   // input & output

  /**
   * PL/SQL parameter mode keywords for wrapper declarations, in which IN OUT is two words.
   */
  private final String[] plsqlModeKeyword =  {"",     // input
                                            "",     // input
                                            "OUT ",    // output
                                            "IN OUT " };   // input & output

  private Vector rewriteUserMethod(Vector v)
  {
    // A null result from the chain means the method must not be generated.
    if (getUserMethodRewriter() != null)
    {
      return getUserMethodRewriter().rewrite(v);
    }

    return null;
  }

  /**
   * Replaces every occurrence of p0, working backwards from the end: substitute("a ? b ?", "?",
   * ":x") gives "a :x b :x"; text without p0 is returned unchanged.
   */
  private static String substitute(String s, String p0, String p1)
  {
    String s1 = "";
    int i = s.lastIndexOf(p0);
    if (i < 0) return s;
    while (i >= 0)
    {
      s1 = s.substring(i + p0.length(), s.length()) + s1;
      s1 = p1 + s1;
      s = s.substring(0, i);
      i = s.lastIndexOf(p0);
    }
    return s + s1;
  }

  private static StringBuffer substitute(StringBuffer sb, String p0, String p1)
  {
    return new StringBuffer(substitute(sb.toString(), p0, p1));
  }

  /**
   * User registry, parallel like the base registry, kept by newUserJavaMethodName and
   * addAccessorMethods.
   */
  private static Vector m_userSqlNames = new Vector();
  private static Vector m_userSqlMethods = new Vector();
  private static Vector m_userJavaMethods = new Vector();
  private static Vector m_userIsAccessor = new Vector();

  String userMethodDeclaration(SqlName sqlTypeName, Method sqlMethod, boolean produceBeans, Map map,
                                      String[] result)
  {
    // The return type name picks the return style maps; Java return types use their class name in
    // their use package.
    Type sqlReturnType = sqlMethod.getReturnType();
    String returnTypeName = null;
    if (sqlReturnType != null && sqlReturnType instanceof SqlType)
    {
      returnTypeName = map.writeTypeName(sqlReturnType);
    }
    else if (sqlReturnType != null)
    {
      JavaName javaName = (JavaName) sqlReturnType.getNameObject();
      returnTypeName = javaName.getUseClass(javaName.getUsePackage());
    }

    // one user method is generated per return style map
    StyleMap[] returnStyleMaps = StyleMap.getStyleMaps(returnTypeName, StyleMap.RETURN);
    // Without a return style map one method is written; otherwise one per style map, each possibly
    // with a different return type and name suffix.
    if (returnStyleMaps == null)
    {
      return userMethodDeclaration(sqlTypeName, sqlMethod, produceBeans, map, result, null);
    }

    String methods = "";
    for (int i = 0; i < returnStyleMaps.length; i++)
    {
      methods += userMethodDeclaration(sqlTypeName, sqlMethod, produceBeans, map, result, returnStyleMaps[i]);
    }
    return methods;
  }

  /**
   * Writes one user subclass method: it builds the Java parameter description, runs it through the
   * rewriter chain, and writes a method that calls the base method through super and returns the
   * possibly converted result.
   */
  private String userMethodDeclaration(SqlName sqlTypeName, Method sqlMethod, boolean produceBeans, Map map,
                                       String[] result, StyleMap returnStyleMap)
  {
    String sqlMethodName = sqlMethod.getName();

    Type[] paramTypes = sqlMethod.getParameterTypes();
    String[] paramNames = sqlMethod.getParameterNames();
    String[] aliasParamNames = new String[paramNames.length];
    int[] paramModes = sqlMethod.getParameterModes();
    int n = paramTypes.length;

    boolean usesSelf = produceBeans;
    int firstType = 0;
    if (usesSelf && (paramNames.length > 0) && paramNames[0].equals("SELF"))
      firstType = 1;

    String unsupportedTypes = null;  //begin with no unsupported types found
    String selfTypeNameStr = "";
    boolean hasReceiver = firstType == 1;
    // if SELF is OUT or IN OUT, then method has out
    boolean selfChange = 
       hasReceiver && 
        ((paramModes[0] == MODE_OUT) || 
         (paramModes[0] == MODE_INOUT));
    if (hasReceiver)
    {
      selfTypeNameStr = map.writeTypeName((SqlType) paramTypes[0]);
    }

    // returnType and arguments
    Type sqlReturnType = sqlMethod.getReturnType();

    boolean modifySelf = false;
    String returnType;
    if (sqlReturnType == null)
    {
      unsupportedTypes = null;
      returnType = selfChange ? selfTypeNameStr : "void";
    }
    else if (sqlReturnType instanceof SqlType)
    {
      returnType = map.writeTypeName(sqlReturnType);
      unsupportedTypes = ((SqlType) sqlReturnType).getJdbcTypecode() == SqlType.UNSUPPORTED ?
                                 "return " + ((SqlType) sqlReturnType).getSqlName().toString() :
                                 null;
      modifySelf = selfChange;
    }
    else
    {
      JavaName javaName = (JavaName) sqlReturnType.getNameObject();
      returnType = javaName.getUseClass(javaName.getUsePackage());
    }

    // the last entry holds the SELF out value, if any
    String[] baseTypes = new String[(n-firstType) + (modifySelf?1:0)];  
    String[] finalParamTypes = new String[(n-firstType) + (modifySelf?1:0)];  
    String[] finalParamNames = new String[(n-firstType) + (modifySelf?1:0)];  
    int[] finalParamModes = new int[(n-firstType) + (modifySelf?1:0)];

    // aIndex is one ahead of the array position being filled.
    int aIndex = 1;
    
    for (int j = firstType; j < n; j++)
    {
      String qualifiedParamString;

      // temp names
      aliasParamNames[j] = SqlName.sqlIdToJavaId(paramNames[j], false) + aliasNameSuffix[paramModes[j]];

      String varType = map.writeTypeName(paramTypes[j]);

      String javaParamName = aliasParamNames[j];

      if (paramTypes[j].getJdbcTypecode() == SqlType.UNSUPPORTED)
      {
        String unsupported = paramNames[j] + " " + paramTypes[j].toString();
        unsupportedTypes = unsupportedTypes == null ?
                             unsupported :
                             unsupportedTypes + ", " + unsupported;
        qualifiedParamString = "<unsupported type: " + (paramTypes[j].toString()) + ">";
      }
      else
        qualifiedParamString = map.writeTypeName(paramTypes[j]);

      baseTypes[aIndex-1] = varType;

      finalParamTypes[aIndex-1] = baseTypes[aIndex-1] + SqljMethodWriter.this.hostArraySuffix[paramModes[j]];    
      finalParamNames[aIndex-1] = javaParamName;
      finalParamModes[aIndex-1] = paramModes[j];

      aIndex++;
    } // end of method declaration generation

    if (modifySelf)
    {
      baseTypes[aIndex-1] = selfTypeNameStr;   

      // out is an array of one entry
      finalParamTypes[aIndex-1] = selfTypeNameStr + SqljMethodWriter.this.hostArraySuffix[MODE_OUT];
      finalParamNames[aIndex-1] = "__jPt_out";
      finalParamModes[aIndex-1] = MODE_OUT;

      aIndex++;
    }

    // variables inserted into rewriter
    String bodyDeclReturn = "";
    String bodyBeforeCall = "";
    String bodyAfterCall = "";
    String bodyBeforeReturn = "";
    String resultAssignment = "";

    // A non-void method stores the base method's result in __jRt_0, first set to the type's
    // default value.
    if (!returnType.equals("void"))
    {
      bodyDeclReturn += "    "+returnType+" __jRt_0 = "+nullify(returnType)+";\n";
      resultAssignment = "__jRt_0 = " + resultAssignment;
    }

    // methodDeclaration must already have registered this SQL method; "null" means the user
    // suppressed it.
    String javaSubMethodName = getBaseJavaMethodName(sqlMethod);
    if (javaSubMethodName.equals("null"))
    {
      return "\n/* " + sqlMethodName + ": no method generation per user's request */\n";
    }

    getUserMethodRewriter();
        
    // The 16 positions must match the order used by UserMethodRewriter.input and output: body
    // parts, call argument names, SQL names, parameter arrays, return type and name, and the
    // return style map.
    Vector vector = new Vector();
    vector.addElement(bodyDeclReturn);
    vector.addElement(bodyBeforeCall);
    vector.addElement(bodyAfterCall);
    vector.addElement(bodyBeforeReturn);
    vector.addElement(null);            //bodyCallParamNames
    vector.addElement(sqlTypeName); 
    vector.addElement(sqlMethodName); 
    vector.addElement(javaSubMethodName); 
    vector.addElement(baseTypes);      //baseTypeNames
    vector.addElement(finalParamTypes); // finalParamTypeNames
    vector.addElement(finalParamNames); //finalParamNames
    vector.addElement(finalParamModes); //finalParamModes
    vector.addElement(sqlReturnType);   //returnType
    vector.addElement(returnType);      //returnTypeName
    vector.addElement(null);            //returnName
    vector.addElement(returnStyleMap);  //returnStyleMap

    Vector out = rewriteUserMethod(vector);

    if (out == null)
    {
      // inconsistency detected
      // no output
      return "";
    }

    // Output is read in the same 16-position order, skipping entries the caller does not use.
    int outIndex = 0;
    
    bodyDeclReturn = (String) out.elementAt(outIndex++);
    bodyBeforeCall = (String) out.elementAt(outIndex++);
    bodyAfterCall = (String) out.elementAt(outIndex++);
    bodyBeforeReturn = (String) out.elementAt(outIndex++);
    String[] bodyCallParamNames = (String[]) out.elementAt(outIndex++);
    outIndex++; // SQL type name
    outIndex++; // SQL method name
    String proposedJavaMethodName = (String) out.elementAt(outIndex++);
    baseTypes = (String[]) out.elementAt(outIndex++);
    finalParamTypes = (String[]) out.elementAt(outIndex++);
    finalParamNames = (String[]) out.elementAt(outIndex++);
    outIndex++; // parameter modes
    sqlReturnType = (Type) out.elementAt(outIndex++);
    returnType = (String) out.elementAt(outIndex++);
    String returnName = (String) out.elementAt(outIndex++);
    outIndex++; // return style map

    // Calls the base method through super, e.g. "    __jRt_0 = super.foo(a, b);", with argument
    // names chosen by the rewriters.
    String statement = "    " + resultAssignment + "super." + javaSubMethodName + "(";

    for (int i = 0; (bodyCallParamNames != null) && (i < bodyCallParamNames.length); i++)
    {
      if (i != 0)
      {
        statement += ", ";
      }
      statement += bodyCallParamNames[i];
    }

    statement += ");\n";

    // The rewritten name is made unique among user methods of the same SQL type, using the
    // rewritten parameter types.
    String newMethodName = newUserJavaMethodName(sqlTypeName, sqlMethod, finalParamTypes, returnType, proposedJavaMethodName);

    StringBuffer prototype = new StringBuffer("  ");
    prototype.append(JavaPublisher.getUserAccess()).append(returnType);
    prototype.append(" ").append(newMethodName).append("(");

    for (int i = 0; i < finalParamTypes.length; i++)
    {
      if (i > 0)
      {
        prototype.append(", ");
      }
      prototype.append(finalParamTypes[i]).append(" ").append(finalParamNames[i]);
    }

    String code0;
    // With a subclass exception configured, the method throws it instead of SQLException, and its
    // body is wrapped in a try whose catch rethrows any exception as that type with the original
    // as cause.
    if (StyleMap.getSubclassException() != null)
      code0 = prototype.toString() + ") throws " + StyleMap.getSubclassException();
    else
      code0 = prototype.toString() + ") throws SQLException";

    String tryStat = "";
    String catchStat = "";
    
    if (StyleMap.getSubclassException() != null)
    {
      tryStat = "    try {\n";
      // Inside the catch, a system boolean debug property is read by reflection and the stack
      // trace printed when it is true; any failure of that lookup is ignored.
      catchStat = "\n    }  \n" +
                  "    catch (Exception except) {\n" +
                  "        try {\n" +
                  "              Class sutil = Class.forName(\"com.evermind.util.SystemUtils\");\n" +
                  "              java.lang.reflect.Method getProp = sutil.getMethod(\"getSystemBoolean\", new Class[]{String.class, Boolean.TYPE}); \n" +
                  "              if (((Boolean)getProp.invoke(null, new Object[]{\"ws.debug\", Boolean.FALSE})).booleanValue()) except.printStackTrace();\n" +
                  "        }  catch (Throwable except2) {}\n" + 
                  "        throw new " + StyleMap.getSubclassException() + "(except.getMessage(), except); \n" +
                  "    }\n";
    }

    // A return statement is written only when the rewriters set a result variable name.
    String retStat = returnName == null ? "" :
                  "    " + "return " + returnName + ";\n";

    String code = "  { \n" + bodyDeclReturn + tryStat + bodyBeforeCall + statement + bodyAfterCall +
                  bodyBeforeReturn + catchStat + retStat + "  }";

    String finalComment0;
    String finalComment1;

    // Unsupported parameter or return types make the user method a comment listing them.
    if (unsupportedTypes != null)
    {
      finalComment0 = "/* unsupported types: " + unsupportedTypes + "\n";
      finalComment1 = "\n */";
    }
    else if (sqlTypeName.renameJavaMethodPrefix().equals("") && 
             JavaPublisher.getGenerateSubclass() != Options.GENERATE_SUBCLASS_CALL_SUPER &&
             out == null)
    {
      finalComment0 = "/*\n";
      finalComment1 = "\n */";
    }
    else
    {
      finalComment0 = "";
      finalComment1 = "";
    }

    // The user prototype is always added to result[0], even when the method text is commented out.
    result[0] += code0+";\n";
    StringBuffer method = new StringBuffer(finalComment0).
                                      append(code0).
                                      append("\n").
                                      append(code).
                                      append(finalComment1).
                                      append("\n");
    return method.toString();
  }

  public String userMethodDeclarations(Name sqlTypeName, Method[] sqlMethods, boolean produceBeans,
                                  Map map, String[] result)
  {
    return methodDeclarations((SqlName)sqlTypeName, sqlMethods, produceBeans, map, true, result);
  }

  /**
   * Only entries registered for the same SqlName object are compared, so equal names under
   * different types never clash. If bit 0x20 of Publisher.getMethods() is set, an equal name alone
   * is a clash; otherwise the parameter counts must match and each type pair pass _equal. Return
   * types are ignored.
   */
  private static boolean validateMethodName(SqlName sqlTypeName, String javaMethodName, 
                String[] paramTypes, String returnType, Vector sqlNames, Vector javaMethods)
  {
    boolean badMethodName = false;
    for (int i=0; i<sqlNames.size(); i++)
    {
      if (sqlTypeName != (SqlName) sqlNames.elementAt(i))
        continue;
      JavaMethod method = (JavaMethod) javaMethods.elementAt(i);
      if (javaMethodName.equals(method.getName()))
      {
        if  ((Publisher.getMethods() & 0x20) > 0)
          return false; //arguments/datatype do not matter, must match
        if (paramTypes.length == method.getParamTypes().length)
        {
          boolean sameSignature = true;
          for (int j=0; j<paramTypes.length; j++)
          {
            if (!_equal(paramTypes[j], method.getParamTypes()[j]))
            {
              sameSignature = false;
              break;
            }
          }
          if (sameSignature)
          {
            badMethodName = true;
            break;
          }
        }
      }
    }
    if (!badMethodName)
      return true;
    else return false;
  }

  /**
   * Link in a decorator chain: rewrite lets the previous rewriter run first, loads its vector into
   * these fields with input, changes them, and packs them again with output; a null vector
   * anywhere ends the chain with null.
   */
  abstract class UserMethodRewriter
  {
    protected UserMethodRewriter m_prevUmr;

    /**
     * Wraps temp names on both sides, so getTempName("a") gives "xax"; chained rewriters get
     * longer fixes to keep their temps apart.
     */
    protected String m_tempFix = "x";

    // variables that need to be transferred
    String bodyDeclReturn;
    String bodyBeforeCall;
    String bodyAfterCall;
    String bodyBeforeReturn;
    String[] bodyCallParamNames;
    SqlName sqlName;
    String sqlMethodName;
    String javaMethodName;
    String[] paramBaseTypes;
    String[] paramTypes;
    String[] paramNames;
    int[] paramModes;
    Type returnType;
    String returnTypeName;
    String returnName;
    StyleMap returnStyleMap;

    String getTargetType(String typeName, int mode)
    {
      String targetType = typeName;
      if (m_prevUmr != null)
        targetType = m_prevUmr.getTargetType(typeName, mode);
      return targetType;
    }

    protected String getTempFix()
    {
      return m_tempFix;
    }

    /**
     * Generates a unique temporary variable name.
     */
    protected String getTempName()
    {
      // Numbered temps from the outer writer's counter: __jRt_2, __jRt_3 and so on.
      return "__jRt_" + (m_tempCount++);
    }

    protected String getTempName(String name)
    {
      return m_tempFix + name + m_tempFix;
    }

    protected void input(Vector v)
    {
      int i = 0;
      bodyDeclReturn = (String) v.elementAt(i++);
      bodyBeforeCall = (String) v.elementAt(i++);
      bodyAfterCall = (String) v.elementAt(i++);
      bodyBeforeReturn = (String) v.elementAt(i++);
      bodyCallParamNames = (String[]) v.elementAt(i++);
      sqlName = (SqlName) v.elementAt(i++);
      sqlMethodName = (String) v.elementAt(i++);
      javaMethodName = (String) v.elementAt(i++);
      paramBaseTypes = (String[]) v.elementAt(i++);
      paramTypes = (String[]) v.elementAt(i++);
      paramNames = (String[]) v.elementAt(i++);
      paramModes = (int[]) v.elementAt(i++);
      returnType = (Type) v.elementAt(i++);
      returnTypeName = (String) v.elementAt(i++);
      returnName = (String) v.elementAt(i++);
      returnStyleMap = (StyleMap) v.elementAt(i++);
    }

    protected Vector output()
    {
      Vector v = new Vector();
      v.addElement(bodyDeclReturn);
      v.addElement(bodyBeforeCall);
      v.addElement(bodyAfterCall);
      v.addElement(bodyBeforeReturn);
      v.addElement(bodyCallParamNames);
      v.addElement(sqlName);
      v.addElement(sqlMethodName);
      v.addElement(javaMethodName);
      v.addElement(paramBaseTypes);
      v.addElement(paramTypes);
      v.addElement(paramNames);
      v.addElement(paramModes);
      v.addElement(returnType);
      v.addElement(returnTypeName);
      v.addElement(returnName);
      v.addElement(returnStyleMap);
      return v;
    }

    abstract Vector rewrite(Vector v);

    /**
     * Removes suffix when the name is longer than it and the first occurrence of suffix is at the
     * end: strip("a_out", "_out") gives "a"; null stays null.
     */
    protected String strip(String name, String suffix)
    {
      if (name == null) return null;
      if (name.length() > suffix.length() &&
          name.indexOf(suffix) == name.length() - suffix.length())
      {
        return name.substring(0, name.length() - suffix.length());
      }
      return name;
    }
  }

  /**
   * Applies style map conversions: parameter types become the style maps' target types, the code
   * around the call converts between the public parameters and temps of the original types, and
   * the return value may be converted too.
   */
  class ParamTypeRewriter extends UserMethodRewriter
  {
    ParamTypeRewriter(UserMethodRewriter umr)
    {
      m_prevUmr = umr;
      if (m_prevUmr != null)
      {
        m_tempFix = TEMP_SUFFIX + m_prevUmr.getTempFix();
      }
    }

    String getTargetType(String typeName, int mode)
    {
      String targetType = typeName;
      if (m_prevUmr != null)
      {
        targetType = m_prevUmr.getTargetType(typeName, mode);
      }
      // The IN style map of the type, if any, gives the Java type user code sees.
      StyleMap sm = StyleMap.getStyleMap(targetType, StyleMap.IN);
      if (sm != null) return sm.getTargetType(targetType);
      return targetType;
    }

    Vector rewrite(Vector v)
    {
      if (m_prevUmr != null)
        v = m_prevUmr.rewrite(v);
      if (v == null) return null;
      input(v);
      // apply input conversions
      boolean argumentNamesWerent = false;
      // If no earlier rewriter chose call argument names, this one fills them with the names it
      // passes to the base method.
      if (bodyCallParamNames == null)
      {
        bodyCallParamNames = new String[paramTypes.length];
        argumentNamesWerent = true;
      }
      String[] newBaseTypeNames = new String[paramTypes.length];
      String[] newParamTypeNames = new String[paramTypes.length];
      String[] newParamNames = new String[paramTypes.length];

      for (int i=0; i<paramTypes.length; i++)
      {
        String typeStr = paramBaseTypes[i];
        String paramTypeName = paramTypes[i];
        String newArgName = paramNames[i];

        // Messages were already printed by methodDeclaration, so this check is silent.
        if (errorCheck(sqlMethodName, typeStr, paramModes[i], false))
        {
          // there is some error, abandon this method
          return null;
        }

        newBaseTypeNames[i] = typeStr;
        newParamNames[i] = paramNames[i];

        // try to transform the input
        if (paramModes[i] == MODE_IN)
        {
          // An IN map makes the public parameter the target type and declares a temp of the
          // original type, e.g. "xax", filled from the parameter by the map's IN code before the
          // call; the base method is then called with the temp.
          StyleMap sm = StyleMap.getStyleMap(typeStr, StyleMap.IN);
          if (sm != null)
          {
            newArgName = getTempName(paramNames[i]);
            // register the style map as used
            StyleMap.addUsedStyleMap(sm);
            // the type was transformed
            newBaseTypeNames[i] = sm.getTargetType(typeStr);
            bodyBeforeCall += "    " + typeStr + " " + newArgName + ";\n";
            // initialization
            String lpr = StyleMap.findProp(typeStr, StyleMap.IN, newArgName,
                                           newParamNames[i], null);
            if (lpr != null)
            {
              bodyBeforeCall += lpr;
            }
          }
          // IN_AFTER_CALL code runs after the call and also makes the temp the argument passed.
          StyleMap sm1 = StyleMap.getStyleMap(typeStr, StyleMap.IN_AFTER_CALL);
          if (sm1 != null)
          {
            newArgName = getTempName(paramNames[i]);
            // register the style map as used
            StyleMap.addUsedStyleMap(sm1);
            String lpr = StyleMap.findProp(typeStr, StyleMap.IN_AFTER_CALL,
                                           newArgName, newParamNames[i], null);
            if (lpr != null)
            {
              bodyAfterCall += lpr;
            }
          }
        }
        if (paramModes[i] == MODE_INOUT || paramModes[i] == MODE_OUT)
        {
          // OUT and IN OUT use their before-call maps; an IN OUT without one falls back to the IN
          // map, which first requires allocating the one-element temp array.
          String inKey = paramModes[i] == MODE_INOUT ? StyleMap.INOUT_BEFORE_CALL :
                            StyleMap.OUT_BEFORE_CALL;
          StyleMap sm = StyleMap.getStyleMap(typeStr, inKey);
          if (sm == null && paramModes[i] == MODE_INOUT)
          {
            inKey = StyleMap.IN;
            sm = StyleMap.getStyleMap(typeStr, inKey);
          }
          if (sm != null)
          {
            newArgName = getTempName(paramNames[i]);
            // register the style map as used
            StyleMap.addUsedStyleMap(sm);
            newBaseTypeNames[i] = sm.getTargetType(typeStr);
            bodyBeforeCall += "       " + paramTypeName + " " + newArgName + ";\n";
            // if this is INOUT with an IN style map, allocate the holder array first.
            if (inKey.equals(StyleMap.IN))
            {
               bodyBeforeCall += "       " + newArgName + " = new " + typeStr + "[1];\n";
            }
            // initialization
            bodyBeforeCall += StyleMap.findProp(typeStr, inKey,
                                newArgName + "[0]", newParamNames[i] + "[0]", null);
          }
          else // if no style map, still may need holder.
          {
            // Without a before-call map, an OUT map still changes the public type and needs a
            // fresh one-element temp array.
            sm = StyleMap.getStyleMap(typeStr, StyleMap.OUT);
            if (sm != null)
            {
              newArgName = getTempName(paramNames[i]);
              // register the style map as used
              StyleMap.addUsedStyleMap(sm);
              newBaseTypeNames[i] = sm.getTargetType(typeStr);
              bodyBeforeCall += "       " + paramTypeName + " " + newArgName + ";\n";
              bodyBeforeCall += "       " + newArgName + " = new " + typeStr + "[1];\n";
            }
          }

          // After the call, the value in temp element 0 is converted back into the parameter's
          // element 0; IN OUT falls back to the OUT map.
          String outKey = paramModes[i] == MODE_INOUT ? StyleMap.INOUT_AFTER_CALL :
                             StyleMap.OUT;
          sm = StyleMap.getStyleMap(typeStr, outKey);
          if (sm == null)
          {
            outKey = StyleMap.OUT;
            sm = StyleMap.getStyleMap(typeStr, outKey);
          }
          if (sm != null)
          {
            newArgName = getTempName(paramNames[i]);
            // register the style map as used
            StyleMap.addUsedStyleMap(sm);
            bodyAfterCall += StyleMap.findProp(typeStr, outKey,
                                newArgName + "[0]", newParamNames[i] + "[0]", null);
          }
        }

        // fill bodyCallParamNames only if it was not given
        if (argumentNamesWerent)
          bodyCallParamNames[i] = newArgName;
          
        // OUT and IN OUT parameter types are arrays of the possibly converted base type.
        newParamTypeNames[i] = newBaseTypeNames[i] +
                               SqljMethodWriter.this.hostArraySuffix[paramModes[i]];
      }

      paramBaseTypes = newBaseTypeNames;
      paramTypes = newParamTypeNames;
      paramNames = newParamNames;

      // apply output conversions
      String newReturnType = returnTypeName;
      Type newSqlReturnType = returnType;
      // A void method keeps a null result name. Otherwise a RETURN map, or failing that the OUT
      // map, converts __jRt_0 into __jRt_1 of the target type, and the method name gets the map's
      // target suffix; without a map __jRt_0 is returned.
      if (!returnTypeName.equals("void"))
      {
        String outKey = StyleMap.RETURN;
        if (returnStyleMap == null)
        {
          outKey = StyleMap.OUT;
          returnStyleMap = StyleMap.getStyleMap(returnTypeName, StyleMap.OUT);
        }
        if (returnStyleMap != null)
        {
          // transform the return type
          StyleMap.addUsedStyleMap(returnStyleMap);
          newReturnType = returnStyleMap.getTargetType(returnTypeName);
          // get new Java type
          newSqlReturnType = new JavaBaseType(newReturnType, null, null);
        
          // declare variable that holds result
          bodyDeclReturn += "\n    " + newReturnType + " __jRt_1 = " + nullify(newReturnType) + ";\n";
        
          bodyBeforeReturn = "\n" + returnStyleMap.getProp(returnTypeName, outKey, "__jRt_0", "__jRt_1", null);
          returnName = "__jRt_1";
          javaMethodName = javaMethodName + returnStyleMap.getTargetSuffix();
        }
        else
        {
          returnName = "__jRt_0";
        }
      }
      returnTypeName = newReturnType;
      returnType = newSqlReturnType;
      
      // The return check runs on the final return type and prints its message, since
      // methodDeclaration did not check return types.
      if (errorCheck(sqlMethodName, returnTypeName, true))
      {
        // there is some error, abandon this method
        return null;
      }

      return output();
    }
  }

  /**
   * Replaces OUT and IN OUT array parameters with the holder type of their base type: the holder
   * becomes the public parameter under a temp name, and a local array under the original name
   * keeps the base call's argument names valid.
   */
  class OutHolderRewriter extends UserMethodRewriter
  {
    OutHolderRewriter(UserMethodRewriter umr)
    {
      m_prevUmr = umr;
      if (m_prevUmr != null)
      {
        m_tempFix = TEMP_SUFFIX + m_prevUmr.getTempFix();
      }
    }

    Vector rewrite(Vector v)
    {
      if (m_prevUmr != null)
        v = m_prevUmr.rewrite(v);
      if (v == null) return null;
      input(v);
      String[] newBaseTypeNames = new String[paramTypes.length];
      String[] newParamTypeNames = new String[paramTypes.length];
      String[] newParamNames = new String[paramTypes.length];

      for (int i=0; i<paramTypes.length; i++)
      {
        newParamTypeNames[i] = paramTypes[i];
        newParamNames[i] = paramNames[i];
        String typeStr = paramTypes[i];
        if (paramModes[i] == MODE_INOUT || paramModes[i] == MODE_OUT)
        {
          newBaseTypeNames[i] = paramBaseTypes[i];
          if (StyleMap.getHolderType(newBaseTypeNames[i]) != null)
          {
            // replace the holder
            newParamTypeNames[i] = StyleMap.getHolderType(newBaseTypeNames[i]);
            // find corresponding temp name
            newParamNames[i] = getTempName(paramNames[i]);
            // mark as being used
            StyleMap.addUsedHolder(newBaseTypeNames[i]);
            
            // initialize the array from the holder before the call
            String inKey = StyleMap.OUT_BEFORE_CALL;
            if (paramModes[i] == MODE_INOUT)
            {
              inKey = StyleMap.INOUT_BEFORE_CALL;
            }
            String tp = StyleMap.getHolderProp(newBaseTypeNames[i], inKey, newParamNames[i], paramNames[i], null);
            // Prepended so that the local array is declared and filled from the holder before any
            // earlier code that uses it.
            bodyBeforeCall = "       " + paramTypes[i] + " " + paramNames[i] + ";\n" + tp + bodyBeforeCall;

            // write the item back to the holder
            tp = StyleMap.getHolderProp(newBaseTypeNames[i], StyleMap.OUT, newParamNames[i], paramNames[i], null);
            // After the call the holder receives the value written into the array.
            bodyAfterCall += tp;
          }
        }
      }

      // Base types are also set to the final types, since this is the last stage of the chain.
      paramBaseTypes = newParamTypeNames;
      paramTypes = newParamTypeNames;
      paramNames = newParamNames;

      // return types don't need to be checked.
      return output();
    }
  }

  /**
   * Turns output parameters into a return value: OUT parameters leave the signature, IN OUT ones
   * become plain values under temp names, and the method returns a generated class with one member
   * per OUT or IN OUT parameter plus "__return" for the original result.
   */
  class OutReturnRewriter extends UserMethodRewriter
  {
    OutReturnRewriter(UserMethodRewriter umr)
    {
      m_prevUmr = umr;
      if (m_prevUmr != null)
      {
        m_tempFix += m_prevUmr.getTempFix();
      }
    }

    /**
     * Inserts the specified dimension (subscript) before any array
     * markers in a Java type.
     * <p>
     * Example: insertDimOne("int[][]", "[5]") = "int[5][]"
     */
    private String insertDimOne(String baseType, String dimension)
    {
      if (baseType != null && dimension != null)
      {
        int firstIndex = baseType.indexOf('[');
        if (firstIndex == -1)
        {
          baseType += dimension;
        }
        else
        {
          baseType = baseType.substring(0, firstIndex) + dimension + baseType.substring(firstIndex);
        }
      }
      return baseType;
    }
    
    Vector rewrite(Vector v)
    {
      if (m_prevUmr != null)
        v = m_prevUmr.rewrite(v);
      if (v == null) return null;
      input(v);

      // outCount sizes the result class and argCount the new parameter list; a parameter in IN OUT
      // mode counts in both.
      int outCount = 0;
      int argCount = 0;

      // we only need to know the number of real args & out
      for (int i=0; i<paramTypes.length; i++)
      {
        if (paramModes[i] == MODE_INOUT || paramModes[i] == MODE_OUT)
          outCount++;
        if (paramModes[i] == MODE_IN || paramModes[i] == MODE_INOUT)
          argCount++;
      }

      // the new signature keeps only IN and INOUT parameters
      String[] retParamTypes = new String[argCount];
      String[] retParamBaseTypes = new String[argCount];
      String[] retParamNames = new String[argCount];

      int argIndex = 0;

      for (int i=0; i<paramTypes.length; i++)
      {
        if (paramModes[i] == MODE_IN || paramModes[i] == MODE_INOUT)
        {
          // An IN OUT parameter is now passed as one value of its base type under a temp name,
          // copied into a local one-element array before the call.
          if (paramModes[i] == MODE_INOUT)
          {
            retParamBaseTypes[argIndex] = paramBaseTypes[i];
            retParamTypes[argIndex] = paramBaseTypes[i];
            retParamNames[argIndex] = getTempName(paramNames[i]);
            argIndex++;
          }
          else
          {
            retParamBaseTypes[argIndex] = paramBaseTypes[i];
            retParamTypes[argIndex] = paramTypes[i];
            retParamNames[argIndex] = paramNames[i];
            argIndex++;
          }
        }
      }
      
      String newReturnName = returnName;
      String newReturnTypeName = returnTypeName;
      Type newReturnType = returnType;

      // if there are out parameters, the out values and the
      // original return value are returned in a new result object
      if (outCount > 0)
      {
        // The result object gets a numbered temp name, e.g. __jRt_2.
        newReturnName = getTempName();

        // The original return value, if any, becomes the last member, after the output parameters
        // in signature order.
        Field[] fields =
          new Field[outCount + (returnTypeName.equals("void") ? 0 : 1)];
        int fieldIndex = 0;
        for (int i = 0; i < paramTypes.length; i++)
        {
          if (paramModes[i] == MODE_OUT || paramModes[i] == MODE_INOUT)
          {
            Field f = new Field(paramNames[i],
                                new JavaBaseType(paramBaseTypes[i], null, null),
                                null, null, null);
            fields[fieldIndex++] = f;
          }
        }

        if (!returnTypeName.equals("void"))
        {
          Field f = new Field("__return",
                              returnType,
                              null, null, null);
          fields[outCount] = f;
        }

        // The class name is derived from the method name and the parameter types before this
        // rewrite, so equal signatures share one result class.
        newReturnTypeName = SqljMethodWriter.newReturnTypeName(sqlName, javaMethodName,
                                                            paramTypes);
        Map map = null;

        try
        {
          // Registering the class may fail; the error is logged, map stays null, and then no
          // setter code is generated although the result object is still declared.
          newReturnType = JavaType.addJavaType(newReturnTypeName, fields,
                                     new Method[] {}, false);
          newReturnTypeName = ((JavaType)newReturnType).getJavaName().toString();
          map = new JavaMap(newReturnType);
        }
        catch (SQLException sqle)
        {
          JpubErrorLog.getDefaultAbstractMessages().printError(JPubMessages.addJavaTypeForOut(sqle.getMessage()));
        }

        // generate the code to read out the values

        int argNum0 = 0;

        for (int i=0; i<paramTypes.length; i++)
        {
          if (paramModes[i] == MODE_OUT && map != null)
          {
            // Declares the local array under the original name, e.g. "T[] c_out = new T[1];", so
            // the base call's arguments still resolve.
            bodyBeforeCall = "    " + paramTypes[i] + " " + paramNames[i] +
                           " = new " + insertDimOne(paramBaseTypes[i], "[1]") + ";\n" +
                           bodyBeforeCall;

            // The setter name comes from the map's member name for the parameter.
            bodyAfterCall += "    " + newReturnName + ".set" +
                              map.getMemberNameAsSuffix(paramNames[i]) + "(" + paramNames[i] +
                              "[0]);\n";
          }
          else if (paramModes[i] == MODE_INOUT && map != null)
          {
            bodyBeforeCall = "    " + paramTypes[i] + " " + paramNames[i] +
                           " = new " + insertDimOne(paramBaseTypes[i], "[1]") + ";\n" +
                           "    " + paramNames[i] + "[0]" + " = " + retParamNames[argNum0] +
                           ";\n" +
                           bodyBeforeCall;

            bodyAfterCall += "    " + newReturnName + ".set" +
                              map.getMemberNameAsSuffix(paramNames[i]) + "(" + paramNames[i] +
                              "[0]);\n";
          }
          if (paramModes[i] == MODE_INOUT || paramModes[i] == MODE_IN)
            argNum0++;
        }

        // declare the result object
        bodyDeclReturn += "    " + newReturnTypeName + " " + newReturnName +
                                 " = new " + newReturnTypeName + "();\n";

        if (!returnTypeName.equals("void") && map != null)
        {
          // The original result, held under the previous result name such as __jRt_0 or __jRt_1,
          // is stored in the __return member.
          bodyBeforeReturn += "    " + newReturnName + ".set" +
                              map.getMemberNameAsSuffix("__return") + "(" + returnName +
                              ");\n";
        }
      }

      // now set all the return types

      paramTypes = retParamTypes;
      // Only IN and IN OUT parameters remain; the parameter modes are left unchanged.
      paramNames = retParamNames;

      returnType = newReturnType;
      returnTypeName = newReturnTypeName;
      returnName = newReturnName;

      return output();
    }
  }

  /**
   * Name, parameter types and return type of a registered Java method; validateMethodName compares
   * only the name and parameter types.
   */
  static class JavaMethod
  {
    private String[] m_signature;
    private String m_name;
    private String[] m_paramTypes;
    private String m_returnType;

    private JavaMethod(String name, String[] paramTypes, String returnType)
    {
      m_name = name;
      m_paramTypes = paramTypes;
      m_returnType = returnType;
    }

    String getName()
    {
      return m_name;
    }

    String[] getParamTypes()
    {
      return m_paramTypes;
    }

    String getReturnType()
    {
      return m_returnType;
    }

    /**
     * Built on first use and cached: the name at index 0, followed by the parameter types.
     */
    String[] getSignature()
    {
      if (m_signature != null) return m_signature;
      m_signature = new String[m_paramTypes.length + 1];
      for (int i=0; i<m_paramTypes.length; i++)
        m_signature[i+1] = m_paramTypes[i];
      m_signature[0] = m_name;
      return m_signature;
    }
  }
}
