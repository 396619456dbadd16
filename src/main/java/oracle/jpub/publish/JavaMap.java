package oracle.jpub.publish;

import java.util.Hashtable;

import oracle.jpub.sqlrefl.JavaArrayType;
import oracle.jpub.sqlrefl.JavaName;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Name;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

/**
 * Maps SQL types to Java types as the -mapping, -numbertypes, -builtintypes, -lobtypes and
 * -usertypes options say, and SQL attribute and method names to Java names as -case and the
 * TRANSLATE entries of the type say. One JavaMap serves the type it is created for: type names
 * are written relative to that type's package.
 */
public class JavaMap extends Map
{
  // Java typecodes (indexes into SqlObjectWriter.methodNames); see getJavaTypecode.
  private static final String[] JAVA_TYPE_NAMES = {
    null,
    "byte[]", "double", "float", "int", "short", "boolean",
    "oracle.sql.NUMBER", "oracle.sql.CHAR", "oracle.sql.DATE", "oracle.sql.RAW",
    "oracle.sql.ROWID", "oracle.sql.BLOB", "oracle.sql.CLOB", "oracle.sql.BFILE",
    "oracle.sql.STRUCT", "oracle.sql.REF", "oracle.sql.ARRAY", "oracle.sql.OPAQUE",
    "oracle.sql.TIMESTAMP", "oracle.sql.TIMESTAMPTZ", "oracle.sql.TIMESTAMPLTZ",
    null,                                     // 22: generated ORAData/CustomDatum class
    "oracle.sql.JAVA_STRUCT",
    "Double", "Float", "Integer", "Short",
    "String", "java.math.BigDecimal", "java.sql.Array", "java.sql.Blob", "java.sql.Clob",
    "java.sql.Ref", "java.sql.ResultSet",
    null,                                     // 35: generated SQLData class
    "java.sql.Date", "java.sql.Timestamp"
  };

  /**
   * Static: mapInit sets the mapping for every JavaMap at once.
   */
  private static int m_mapping;

  private Type m_type;

  /**
   * @param type the type whose attributes, methods and package the names are written for
   */
  public JavaMap(Type type)
  {
    m_type = type;
  }

  /**
   * Sets the -mapping bits: 0-1 numbertypes (oracle 0, jdbc 1, objectjdbc 2, bigdecimal 3),
   * 4 lobtypes=jdbc, 8 builtintypes=jdbc, 0x10 usertypes=jdbc.
   */
  public static void mapInit(int mapping)
  {
    m_mapping = mapping;
  }

  public int getMapping()
  {
    return m_mapping;
  }

  /**
   * Maps a JDBC typecode (oracle.jdbc.OracleTypes) to the Java typecode of the current mapping,
   * 0 when the type has no Java mapping.
   */
  public int getJavaTypecode(int jdbcTypecode)
  {
    // For example mapping 0x11 gives numbers 1 and jdbc usertypes: INTEGER maps to 4 (int) and
    // STRUCT maps to 35.
    int numbers = m_mapping & 3;
    boolean jdbcLobs = (m_mapping & 4) != 0;
    boolean jdbcBuiltins = (m_mapping & 8) != 0;
    boolean jdbcUsertypes = (m_mapping & 0x10) != 0;
    switch (jdbcTypecode)
    {
      case 2:     // NUMBER
      case 3:     // DECIMAL
        // NUMBER and DECIMAL never map to a primitive. Every mapping other than oracle gives
        // BigDecimal.
        return (numbers == 0) ? 7 : 29;
      case 4:     // INTEGER
        return numberCode(numbers, 4, 26);
      case 5:     // SMALLINT
        return numberCode(numbers, 5, 27);
      case 7:     // REAL
      case 100:   // BINARY_FLOAT
        return numberCode(numbers, 3, 25);
      case 6:     // FLOAT
      case 8:     // DOUBLE
      case 101:   // BINARY_DOUBLE
        return numberCode(numbers, 2, 24);
      case 1:     // CHAR
      case 12:    // VARCHAR
      case -1:    // LONG
      case -9:    // NVARCHAR
      case -15:   // NCHAR
        // jdbc gives String (28), oracle gives oracle.sql.CHAR (8).
        return jdbcBuiltins ? 28 : 8;
      case 91:    // DATE
        // With jdbc built-ins, every date and timestamp type becomes java.sql.Timestamp (37).
        return jdbcBuiltins ? 37 : 9;
      case 93:    // TIMESTAMP
        return jdbcBuiltins ? 37 : 19;
      case -101:  // TIMESTAMP WITH TIME ZONE
        return jdbcBuiltins ? 37 : 20;
      case -102:  // TIMESTAMP WITH LOCAL TIME ZONE
        return jdbcBuiltins ? 37 : 21;
      case -2:    // RAW
      case -4:    // LONG RAW
        return jdbcBuiltins ? 1 : 10;
      case -8:    // ROWID
        return 11;
      case 2004:  // BLOB
        return jdbcLobs ? 31 : 12;
      case 2005:  // CLOB
      case 2011:  // NCLOB
        return jdbcLobs ? 32 : 13;
      case -13:   // BFILE
        return 14;
      case 2002:  // STRUCT
      case 1992:  // PL/SQL RECORD, passed as its SQL object type
        // Codes 22 and 35 have no entry in JAVA_TYPE_NAMES. writeTypeName writes the generated
        // class name for them.
        return jdbcUsertypes ? 35 : 22;
      case 2003:  // ARRAY
      case -14:   // PL/SQL index-by table, passed as its SQL collection type
        return jdbcUsertypes ? 30 : 22;
      case 2006:  // REF
        return jdbcUsertypes ? 33 : 22;
      case 2007:  // OPAQUE
        return jdbcUsertypes ? 18 : 22;
      case 2008:  // JAVA_STRUCT
        return 23;
      case -10:   // CURSOR
        return 34;
      case -7:    // BIT: PL/SQL BOOLEAN
      case 16:    // BOOLEAN
      case 252:   // PL/SQL BOOLEAN
        return 6;
    }
    // Typecodes not listed give 0, which writeTypeName writes as an unsupported type.
    return 0;
  }

  private static int numberCode(int numbers, int primitive, int wrapper)
  {
    // numbers 0 gives NUMBER (7), 1 the primitive, 2 the wrapper, and 3 (bigdecimal) falls through
    // to BigDecimal (29).
    switch (numbers)
    {
      case 0: return 7;
      case 1: return primitive;
      case 2: return wrapper;
    }
    return 29;
  }

  /**
   * The Java type name for a type: the class named in the type map, the class generated for a
   * user type (with Ref appended for a REF), or the Java type the mapping gives a built-in type.
   */
  public String writeTypeName(Type type)
  {
    if (type == null)
      return "void";
    if (type instanceof JavaArrayType)
      return writeTypeName(((JavaArrayType) type).getEleType()) + "[]";
    if (!(type instanceof SqlType))
    {
      Name n = type.getNameObject();
      return n.getUseClass(n.getUsePackage());
    }
    SqlType t = (SqlType) type;
    Hashtable typeMap = JavaPublisher.getTypeMap();
    // Hashtable.contains looks among the values of the table, so t is tested against the mapped
    // types, not the keys.
    if (typeMap != null && typeMap.contains(t))
      return t.getSqlName().getUseClass("").trim();
    int code = getJavaTypecode(t.getJdbcTypecode());
    if (code == 22 || code == 35)
    {
      // A REF to an object type becomes the generated class name plus "Ref", for example EmpRef.
      // Other user types use the generated class itself.
      if (t.getJdbcTypecode() == SqlType.REF)
      {
        Type target;
        try
        {
          target = t.getComponentType();
        }
        catch (Exception e)
        {
          target = null;
        }
        // a REF whose object type cannot be read is written as the plain REF
        return (target instanceof SqlType) ? className((SqlType) target) + "Ref"
               : JAVA_TYPE_NAMES[16];
      }
      return className(t);
    }
    if (code == 0)
      return "<unsupported type: " + t + ">";
    // Only codes with a non-null JAVA_TYPE_NAMES entry reach here.
    return JAVA_TYPE_NAMES[code];
  }

  private String className(SqlType t)
  {
    return t.getSqlName().getUseClass(currentPackage());
  }

  /**
   * Generated names are written relative to this package. Without a type or package it is "".
   */
  private String currentPackage()
  {
    Name n = (m_type == null) ? null : m_type.getNameObject();
    String p = (n == null) ? null : n.getDeclPackage();
    return (p == null) ? "" : p;
  }

  /**
   * The Java name of an attribute or method, first letter lower case; null when the SQL name
   * has no Java name (TRANSLATE ... AS null).
   */
  public String getMemberName(String sqlName)
  {
    return getMemberName(sqlName, false, false);
  }

  /**
   * The Java name of an attribute or method, first letter upper case, as it follows get or set.
   */
  public String getMemberNameAsSuffix(String sqlName)
  {
    return getMemberName(sqlName, true, false);
  }

  /**
   * @param sqlName the SQL name
   * @param firstUpper whether the first letter is upper case
   * @param namedOnly whether only names given by a TRANSLATE entry are mapped (-methods=named)
   * @return the Java name, or null when there is none
   */
  public String getMemberName(String sqlName, boolean firstUpper, boolean namedOnly)
  {
    if (sqlName == null)
      return null;
    String translated = translation(sqlName);
    if (translated != null)
    {
      // A TRANSLATE entry naming the literal text null means the member gets no Java name.
      if (translated.equals("null"))
        return null;
      // Only the first letter is raised, for example "salary" becomes "Salary". An empty
      // translation stays empty.
      if (firstUpper && translated.length() > 0)
        translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
      return translated;
    }
    // With -methods=named, a member without a TRANSLATE entry is left out.
    if (namedOnly)
      return null;
    // the fields of a Java type have their Java names already
    if (m_type != null && m_type.getNameObject() instanceof JavaName && sqlName.length() > 0)
      return (firstUpper ? sqlName.substring(0, 1).toUpperCase() : sqlName.substring(0, 1))
             + sqlName.substring(1);
    return SqlName.sqlIdToJavaId(sqlName, firstUpper);
  }

  private String translation(String sqlName)
  {
    if (!(m_type instanceof SqlType))
      return null;
    Hashtable attrs = ((SqlType) m_type).getAttributes();
    if (attrs == null)
      return null;
    Object res = attrs.get(sqlName);
    // An unquoted SQL name is stored in upper case, so the exact name is tried first, then its
    // upper case form.
    if (res == null)
      res = attrs.get(sqlName.toUpperCase());
    return (String) res;
  }
}
