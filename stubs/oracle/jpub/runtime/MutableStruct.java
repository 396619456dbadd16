/*
 * Stand-in for the runtime class of generated object-type classes that ships with the database
 * vendor's JDBC driver (not available here): an object value whose attributes are read from a
 * STRUCT with the attributes' SQL type codes and factories. The generator probes this constructor.
 */
package oracle.jpub.runtime;

import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * No attribute getters or setters, unlike the vendor class.
 */
public class MutableStruct
{
  private final STRUCT m_struct;
  private final int[] m_sqlTypes;
  private final ORADataFactory[] m_factories;

  public MutableStruct(STRUCT struct, int[] sqlTypes, ORADataFactory[] factories)
  {
    m_struct = struct;
    m_sqlTypes = sqlTypes;
    m_factories = factories;
  }
}
