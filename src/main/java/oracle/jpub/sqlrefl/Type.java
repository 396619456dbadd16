package oracle.jpub.sqlrefl;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.jpub.JPubException;

/**
 * A type the publisher knows: a SQL type read from the data dictionary or a Java type it
 * generates. The types to be published are kept, in the order they were added, in a list that
 * getUserTypes enumerates.
 */
public abstract class Type
{
  /** The types to be published, in the order of their addition. */
  protected static Vector m_userTypes = new Vector();

  protected Name m_name;
  protected int m_typecode;

  protected Type(Name name, int typecode)
  {
    m_name = name;
    m_typecode = typecode;
  }

  /**
   * Enumerates the types to be published. Types added while the enumeration runs (the types
   * of attributes and parameters, found when a type is reflected) are enumerated too.
   */
  public static Enumeration getUserTypes()
  {
    // The enumeration reads the live Vector, not a copy, so types that addUserType appends while
    // it runs are reached as well.
    return m_userTypes.elements();
  }

  /**
   * Adds a type to the types to be published, once.
   */
  protected static void addUserType(Type t)
  {
    // Vector.contains compares by equals, so a type equal to one already listed is not added a
    // second time; null is ignored.
    if (t != null && !m_userTypes.contains(t))
      m_userTypes.addElement(t);
  }

  static boolean isUserType(Type t)
  {
    return m_userTypes.contains(t);
  }

  protected static void typeInit()
  {
    // This replaces the list instead of clearing it, so an enumeration taken earlier keeps reading
    // the old list.
    m_userTypes = new Vector();
  }

  public Name getNameObject()
  {
    return m_name;
  }

  /**
   * The qualified name of the type: SCHEMA.NAME for SQL types, the Java name for Java types.
   */
  public String getName()
  {
    return m_name == null ? null : m_name.toString();
  }

  /**
   * The type code, with the values of oracle.jdbc.OracleTypes (CHAR 1, STRUCT 2002, ...).
   */
  public int getTypecode()
  {
    return m_typecode;
  }

  /**
   * The JDBC type code used to read and write values of this type.
   */
  public int getJdbcTypecode()
  {
    // This is the same as getTypecode here; a subclass may read and write its values through
    // another JDBC type.
    return m_typecode;
  }

  public boolean isPrimitive()
  {
    return false;
  }

  /**
   * All the fields of the type, inherited ones first.
   */
  public Field[] getFields(boolean publishedOnly) throws SQLException, JPubException
  {
    return getDeclaredFields(publishedOnly);
  }

  /**
   * The fields the type declares itself.
   */
  public Field[] getDeclaredFields(boolean publishedOnly) throws SQLException, JPubException
  {
    return new Field[0];
  }

  public Method[] getDeclaredMethods() throws SQLException, JPubException
  {
    return new Method[0];
  }

  public boolean hasMethods() throws SQLException, JPubException
  {
    Method[] m = getDeclaredMethods();
    // A null array counts as having no methods.
    return m != null && m.length > 0;
  }

  public boolean hasMethodsInSubclasses() throws SQLException, JPubException
  {
    return false;
  }

  /**
   * The element type of a collection, the referenced type of a REF; null otherwise.
   */
  public Type getComponentType() throws SQLException, JPubException
  {
    return null;
  }

  /**
   * Whether values of this type are converted by PL/SQL functions when passed to the database.
   */
  public boolean hasConversion()
  {
    return false;
  }

  /**
   * The qualified name of the function that converts a value of the SQL type the type is passed
   * as into this type, or null.
   */
  public String getIntoConversionQualified()
  {
    return null;
  }

  /**
   * The qualified name of the function that converts a value of this type out into the SQL type
   * it is passed as, or null.
   */
  public String getOutOfConversionQualified()
  {
    return null;
  }

  /**
   * A type hint written after a host expression in generated SQLJ code, or null.
   */
  public String getHint()
  {
    return null;
  }

  public String toString()
  {
    // This returns null for a type without a name.
    return getName();
  }
}
