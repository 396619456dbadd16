/*
 * Describes a PL/SQL record type used as an argument of a stored procedure or function, and finds
 * its fields by reading the Oracle argument data-dictionary views. getFieldInfo first lists every
 * argument row of the method from USER_ARGUMENTS, or from ALL_ARGUMENTS when that returns nothing.
 * It then locates the record's own row and the next row at the same nesting level, and selects the
 * rows one level deeper whose sequence numbers lie between those two. getSqlTypeDecl and
 * getConversionFunBody read the fields through getFields and emit an object type with one
 * attribute per field, plus PL/SQL functions that copy values between the record and that object.
 * Every query runs on the connection and execution settings of the SQLJ default context.
 */
package oracle.jpub.sqlrefl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.publish.JavaOptions;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * A record type whose field list is looked up by method name, package, overload and argument
 * sequence rather than by the record's own type name.
 */
public class PlsqlRecordType extends SqlTypeWithFields {

  private String m_packageName;
  private String m_methodName;
  /**
   * When null, every query matches all overloads of the method.
   */
  private Integer m_methodNo;
  private int           m_sequence; //rec arg sequence
  /**
   * Held only so getRowtypeInfo can hand it back; nothing in this class reads it.
   */
  private RowtypeInfo[] m_rowtypeInfo;

  public PlsqlRecordType(SqlName name, 
                  String packageName, String methodName, 
                  Integer methodNo, int argSeq, 
                  RowtypeInfo[] rowtypeInfo, SqlType parent) 
              throws SQLException 
  {
    super(name, PLSQL_RECORD, true, parent);
    m_packageName = packageName;
    m_methodName  = methodName;
    m_methodNo    = methodNo;
    m_sequence    = argSeq;
    m_rowtypeInfo = rowtypeInfo;
  }          

  /**
   * Named iterator over the five dictionary columns that getFieldInfo selects, reading each column
   * by name.
   */
  static class plsqlTypeInfoIter extends ResultSetIterImpl 
        implements NamedIterator
  {
    /**
     * Column positions are looked up by name once per iterator; field initializers run after
     * super(rs), so the result set is already attached.
     */
    private int SEQUENCENdx = findColumn("SEQUENCE");
    private int POSITIONNdx = findColumn("POSITION");
    private int DATA_LEVELNdx = findColumn("DATA_LEVEL");
    private int ARGUMENT_NAMENdx = findColumn("ARGUMENT_NAME");
    private int OBJECT_NAMENdx = findColumn("OBJECT_NAME");
    public plsqlTypeInfoIter(RTResultSet rs) throws SQLException {
      super(rs);
    }
    public String ARGUMENT_NAME() throws SQLException {
      return getResultSet().getString(ARGUMENT_NAMENdx);
    }
    /**
     * A primitive int cannot carry NULL, so a NULL DATA_LEVEL raises SQLNullException instead of
     * reading as 0; POSITION and SEQUENCE behave the same way, while the String getters return
     * null.
     */
    public int DATA_LEVEL() throws SQLException {
      int _r = getResultSet().getInt(DATA_LEVELNdx);
      if(getResultSet().wasNull()) { throw new SQLNullException(); }
      return _r;
    }
    public String OBJECT_NAME() throws SQLException {
      return getResultSet().getString(OBJECT_NAMENdx);
    }
    public int POSITION() throws SQLException {
      int _r = getResultSet().getInt(POSITIONNdx);
      if(getResultSet().wasNull()) { throw new SQLNullException(); }
      return _r;
    }
    public int SEQUENCE() throws SQLException {
      int _r = getResultSet().getInt(SEQUENCENdx);
      if(getResultSet().wasNull()) { throw new SQLNullException(); }
      return _r;
    }

  }

  /**
   * Snapshot of one argument row, so the iterator can be closed before the rows are scanned;
   * SEQUENCE() satisfies sequencedInfo so SqlType.reorder can work on the sequence number.
   */
  class plsqlTypeInfo implements sequencedInfo {
    int          SEQUENCE;
    int          POSITION;
    int          DATA_LEVEL;
    String       ARGUMENT_NAME;
    String       OBJECT_NAME;
    plsqlTypeInfo(plsqlTypeInfoIter iter) throws SQLException {
       SEQUENCE = iter.SEQUENCE();
       POSITION = iter.POSITION();
       DATA_LEVEL = iter.DATA_LEVEL();
       ARGUMENT_NAME = iter.ARGUMENT_NAME();
       OBJECT_NAME = iter.OBJECT_NAME();
    }  
    public int SEQUENCE() throws SQLException {
      return SEQUENCE;
    }
  }
  
  /**
   * The record's fields are the argument rows one DATA_LEVEL below the record row, after it in
   * SEQUENCE and before the record's next sibling. Example: record at sequence 3 level 0, next
   * level-0 argument at sequence 7; fields are level-1 rows with sequence 4 to 6.
   */
  protected fieldInfo[] getFieldInfo() throws SQLException {
    String methodName = m_methodName;
    Integer methodNo = m_methodNo;
    String _packageName = m_packageName;

    int sequence = m_sequence;

    if ( JavaOptions.DEBUG() )
        System.out.println("[PlsqlRecordType] getFieldIter("+methodName+","+
              _packageName+","+sequence+")");
    // -1 marks "not found yet" for both values, and the field query treats -1 as "no bound".
    int data_level = -1;
    int next_rec_seq = -1;

    plsqlTypeInfoIter userArgsIter = null;
    {
      Connection conn=((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getConnection();
      ExecutionContext ec= ((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getExecutionContext();
      PreparedStatement stmt = conn.prepareStatement
    ("SELECT SEQUENCE,\n                  POSITION,\n                  DATA_LEVEL,\n                  ARGUMENT_NAME,\n                  OBJECT_NAME\n\t\t  FROM USER_ARGUMENTS\n                  WHERE OBJECT_NAME=  ?  \n\t\t\tAND (PACKAGE_NAME =  ?  \n\t\t\t     OR ( ?  IS NULL AND PACKAGE_NAME IS NULL))\n\t\t \tAND ( ?  IS NULL OR OVERLOAD =  ? )");
      // A zero in the execution context means the setting is unset, so the driver default is kept.
      if (ec.getMaxRows() != 0)
        stmt.setMaxRows(ec.getMaxRows());
      if (ec.getMaxFieldSize() != 0)
        stmt.setMaxFieldSize(ec.getMaxFieldSize());
      if (ec.getQueryTimeout() != 0)
        stmt.setQueryTimeout(ec.getQueryTimeout());
      if (ec.getFetchSize() != 0)
        stmt.setFetchSize(ec.getFetchSize());
      if (ec.getFetchDirection() != 0)
        stmt.setFetchDirection(ec.getFetchDirection());
      stmt.setString(1, methodName);
      // The package name is bound twice so that a null name matches standalone methods, whose
      // PACKAGE_NAME is NULL.
      stmt.setString(2, _packageName);
      stmt.setString(3, _packageName);
      // A null overload binds NULL to both placeholders, so "? IS NULL" lets every overload
      // through.
      if(methodNo == null) {
        stmt.setNull(4, Types.INTEGER);
      } else {
        stmt.setInt(4, methodNo.intValue());
      }
      if(methodNo == null) {
        stmt.setNull(5, Types.INTEGER);
      } else {
        stmt.setInt(5, methodNo.intValue());
      }
      {
        RTResultSet jrs2 = new JdbcRTResultSet(stmt.executeQuery(), stmt, null);
        userArgsIter = new plsqlTypeInfoIter(jrs2);
      }
    }
    boolean has_user_arguments = true;
    // A null result means the method has no rows in USER_ARGUMENTS, which triggers the fallback
    // query below.
    plsqlTypeInfo[] typeInfos = getPlsqlTypeInfo(userArgsIter);
    userArgsIter.close();
    // has_user_arguments remembers which view answered, so the field query later reads that same
    // view.
    if ( typeInfos == null ) {
      has_user_arguments = false;
      userArgsIter = null;
      {
        Connection conn=((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getConnection();
        ExecutionContext ec= ((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getExecutionContext();
        PreparedStatement stmt = conn.prepareStatement
      ("SELECT SEQUENCE,\n                  POSITION,\n                  DATA_LEVEL,\n                  ARGUMENT_NAME,\n                  OBJECT_NAME\n\t\t  FROM ALL_ARGUMENTS\n                  WHERE OBJECT_NAME=  ?  \n\t\t\tAND (PACKAGE_NAME =  ?  \n\t\t\tOR ( ?  IS NULL AND PACKAGE_NAME IS NULL))\n\t\t \tAND ( ?  IS NULL OR OVERLOAD =  ? )");
        if (ec.getMaxRows() != 0)
          stmt.setMaxRows(ec.getMaxRows());
        if (ec.getMaxFieldSize() != 0)
          stmt.setMaxFieldSize(ec.getMaxFieldSize());
        if (ec.getQueryTimeout() != 0)
          stmt.setQueryTimeout(ec.getQueryTimeout());
        if (ec.getFetchSize() != 0)
          stmt.setFetchSize(ec.getFetchSize());
        if (ec.getFetchDirection() != 0)
          stmt.setFetchDirection(ec.getFetchDirection());
        stmt.setString(1, methodName);
        stmt.setString(2, _packageName);
        stmt.setString(3, _packageName);
        if(methodNo == null) {
          stmt.setNull(4, Types.INTEGER);
        } else {
          stmt.setInt(4, methodNo.intValue());
        }
        if(methodNo == null) {
          stmt.setNull(5, Types.INTEGER);
        } else {
          stmt.setInt(5, methodNo.intValue());
        }
        {
          RTResultSet jrs2 = new JdbcRTResultSet(stmt.executeQuery(), stmt, null);
          userArgsIter = new plsqlTypeInfoIter(jrs2);
        }
      }
      typeInfos = getPlsqlTypeInfo(userArgsIter);
      userArgsIter.close();
    }
    if ( typeInfos != null ) {
      for( int i=0 ; i<typeInfos.length  ;i++){
        // Takes the first row whose SEQUENCE equals the record's sequence; with -1 it takes the
        // first row after reordering and adopts that row's sequence.
        if ( data_level == -1 && ( sequence == -1 || sequence == typeInfos[i].SEQUENCE )) {
            data_level = typeInfos[i].DATA_LEVEL;
            sequence = typeInfos[i].SEQUENCE;
        }
        if ( JavaOptions.DEBUG() )
          System.out.println("[PlsqlRecordType] getFieldIter("+data_level+","+next_rec_seq+","+
              sequence+","+typeInfos[i].SEQUENCE+","+typeInfos[i].DATA_LEVEL+")");
        // The first later row on the same level is the record's next sibling; its sequence becomes
        // the exclusive upper bound for the fields. On the row that set data_level, sequence
        // equals SEQUENCE, so this test fails there.
        if (data_level > -1 && 
              data_level == typeInfos[i].DATA_LEVEL &&
              next_rec_seq == -1 &&
              sequence < typeInfos[i].SEQUENCE ) {
          next_rec_seq = typeInfos[i].SEQUENCE;
          break;
        }
      }
    }  
    // Fields sit one level below the record. If no row matched, data_level goes from -1 to 0 and
    // next_rec_seq stays -1.
    data_level++;
    if ( JavaOptions.DEBUG() )
      System.out.println("[PlsqlRecordType] getFieldIter("+
         "data_level:"+data_level+", next_rec_seq="+next_rec_seq+", userArguments="+has_user_arguments+")");
    fieldIter fieldsInfoIter;
    if ( has_user_arguments ) {
      fieldsInfoIter = null;
      {
        Connection conn=((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getConnection();
        ExecutionContext ec= ((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getExecutionContext();
        // DISTINCT field rows, with PL/SQL BOOLEAN renamed to BOOLEAN. The type modifier is kept
        // only for REF, record, PL/SQL table, VARRAY and TABLE, and is empty otherwise. Record
        // fields get a null length, and the data level is a constant -1.
        PreparedStatement stmt = conn.prepareStatement
      ("SELECT DISTINCT\n\t\t  POSITION AS FIELD_NO,\n                  ARGUMENT_NAME AS FIELD_NAME,\n                  TYPE_OWNER AS FIELD_TYPE_OWNER,\n                  DECODE(NVL2(TYPE_NAME, \n\t\t\t      TYPE_NAME, \n\t\t\t      DATA_TYPE),\n\t\t\t      'PL/SQL BOOLEAN', 'BOOLEAN',\n\t\t\t      NVL2(TYPE_NAME,\n\t\t\t\t   TYPE_NAME,\n\t\t\t\t   DATA_TYPE)) AS FIELD_TYPE_NAME,\n\t\t  TYPE_SUBNAME AS FIELD_TYPE_SUBNAME,\n\t\t  DECODE (DATA_TYPE,\n\t\t       'REF', 'REF',\n\t\t       'PL/SQL RECORD', 'PL/SQL RECORD',\n\t\t       'PL/SQL TABLE', 'PL/SQL TABLE',  \n\t\t       'VARRAY', 'VARRAY',      \n\t\t       'TABLE', 'TABLE',     \t\n\t\t       '') AS FIELD_TYPE_MOD,\n                  PACKAGE_NAME AS FIELD_PACKAGE_NAME,\n                  OBJECT_NAME AS FIELD_METHOD_NAME,\n                  OVERLOAD AS FIELD_METHOD_NO,\n                  SEQUENCE AS FIELD_SEQUENCE,\n\t\t  -1 AS FIELD_DATA_LEVEL,\n\t          DECODE(DATA_TYPE,\n\t\t       'PL/SQL RECORD', null,\n\t\t       DATA_LENGTH) AS FIELD_DATA_LENGTH,\n\t\t  DATA_PRECISION AS FIELD_DATA_PRECISION,\n\t\t  DATA_SCALE AS FIELD_DATA_SCALE\n\t\t  FROM USER_ARGUMENTS\n                  WHERE ( ?  = -1 OR SEQUENCE >  ? )\n\t\t\tAND DATA_LEVEL =  ? \n                        AND OBJECT_NAME=  ? \n\t\t\tAND (PACKAGE_NAME =  ?  OR ( ?  IS NULL AND PACKAGE_NAME IS NULL))\n\t\t \tAND ( ?  IS NULL OR OVERLOAD =  ? )\n\t\t\tAND ( ?  = -1 OR SEQUENCE <  ? )");
        if (ec.getMaxRows() != 0)
          stmt.setMaxRows(ec.getMaxRows());
        if (ec.getMaxFieldSize() != 0)
          stmt.setMaxFieldSize(ec.getMaxFieldSize());
        if (ec.getQueryTimeout() != 0)
          stmt.setQueryTimeout(ec.getQueryTimeout());
        if (ec.getFetchSize() != 0)
          stmt.setFetchSize(ec.getFetchSize());
        if (ec.getFetchDirection() != 0)
          stmt.setFetchDirection(ec.getFetchDirection());
        // sequence bound twice so that -1 disables the lower bound "SEQUENCE > ?".
        stmt.setInt(1, sequence);
        stmt.setInt(2, sequence);
        stmt.setInt(3, data_level);
        stmt.setString(4, methodName);
        stmt.setString(5, _packageName);
        stmt.setString(6, _packageName);
        if(methodNo == null) {
          stmt.setNull(7, Types.INTEGER);
        } else {
          stmt.setInt(7, methodNo.intValue());
        }
        if(methodNo == null) {
          stmt.setNull(8, Types.INTEGER);
        } else {
          stmt.setInt(8, methodNo.intValue());
        }
        // next_rec_seq of -1 disables the upper bound, so the fields run to the end of the
        // argument list when the record has no later sibling.
        stmt.setInt(9, next_rec_seq);
        stmt.setInt(10, next_rec_seq);
        {
          RTResultSet jrs2 = new JdbcRTResultSet(stmt.executeQuery(), stmt, null);
          fieldsInfoIter = new fieldIter(jrs2);
        }
      }
    }
    else {
        // Same query and bindings against ALL_ARGUMENTS, used when the method was found only
        // there.
        fieldsInfoIter = null;
      {
        Connection conn=((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getConnection();
        ExecutionContext ec= ((ConnectionContextImpl)
                       DefaultContext.getDefaultContext()).getExecutionContext();
        PreparedStatement stmt = conn.prepareStatement
      ("SELECT DISTINCT\n\t\t  POSITION AS FIELD_NO,\n                  ARGUMENT_NAME AS FIELD_NAME,\n                  TYPE_OWNER AS FIELD_TYPE_OWNER,\n                  DECODE(NVL2(TYPE_NAME, \n\t\t\t      TYPE_NAME, \n\t\t\t      DATA_TYPE),\n\t\t\t      'PL/SQL BOOLEAN', 'BOOLEAN',\n\t\t\t      NVL2(TYPE_NAME,\n\t\t\t\t   TYPE_NAME,\n\t\t\t\t   DATA_TYPE)) AS FIELD_TYPE_NAME,\n\t\t  TYPE_SUBNAME AS FIELD_TYPE_SUBNAME,\n\t\t  DECODE (DATA_TYPE,\n\t\t       'REF', 'REF',\n\t\t       'PL/SQL RECORD', 'PL/SQL RECORD',\n\t\t       'PL/SQL TABLE', 'PL/SQL TABLE',  \n\t\t       'VARRAY', 'VARRAY',      \n\t\t       'TABLE', 'TABLE',     \t\n\t\t       '') AS FIELD_TYPE_MOD,\n                  PACKAGE_NAME AS FIELD_PACKAGE_NAME,\n                  OBJECT_NAME AS FIELD_METHOD_NAME,\n                  OVERLOAD AS FIELD_METHOD_NO,\n                  SEQUENCE AS FIELD_SEQUENCE,\n\t\t  -1 AS FIELD_DATA_LEVEL,\n\t          DECODE(DATA_TYPE,\n\t\t       'PL/SQL RECORD', null,\n\t\t       DATA_LENGTH) AS FIELD_DATA_LENGTH,\n\t\t  DATA_PRECISION AS FIELD_DATA_PRECISION,\n\t\t  DATA_SCALE AS FIELD_DATA_SCALE\n\t\t  FROM ALL_ARGUMENTS\n                  WHERE ( ?  = -1 OR SEQUENCE >  ? )\n\t\t\tAND DATA_LEVEL =  ? \n                        AND OBJECT_NAME=  ? \n\t\t\tAND (PACKAGE_NAME =  ?  OR ( ?  IS NULL AND PACKAGE_NAME IS NULL))\n\t\t \tAND ( ?  IS NULL OR OVERLOAD =  ? )\n\t\t\tAND ( ?  = -1 OR SEQUENCE <  ? )");
        if (ec.getMaxRows() != 0)
          stmt.setMaxRows(ec.getMaxRows());
        if (ec.getMaxFieldSize() != 0)
          stmt.setMaxFieldSize(ec.getMaxFieldSize());
        if (ec.getQueryTimeout() != 0)
          stmt.setQueryTimeout(ec.getQueryTimeout());
        if (ec.getFetchSize() != 0)
          stmt.setFetchSize(ec.getFetchSize());
        if (ec.getFetchDirection() != 0)
          stmt.setFetchDirection(ec.getFetchDirection());
        stmt.setInt(1, sequence);
        stmt.setInt(2, sequence);
        stmt.setInt(3, data_level);
        stmt.setString(4, methodName);
        stmt.setString(5, _packageName);
        stmt.setString(6, _packageName);
        if(methodNo == null) {
          stmt.setNull(7, Types.INTEGER);
        } else {
          stmt.setInt(7, methodNo.intValue());
        }
        if(methodNo == null) {
          stmt.setNull(8, Types.INTEGER);
        } else {
          stmt.setInt(8, methodNo.intValue());
        }
        stmt.setInt(9, next_rec_seq);
        stmt.setInt(10, next_rec_seq);
        {
          RTResultSet jrs2 = new JdbcRTResultSet(stmt.executeQuery(), stmt, null);
          fieldsInfoIter = new fieldIter(jrs2);
        }
      }
    }
    
    fieldInfo[] fields = null;
    // The finally closes the field iterator even when reading the rows throws.
    try {
      fields = getFieldInfo(fieldsInfoIter);
    } finally {
      fieldsInfoIter.close();
    }
          
    return fields;
  }

  /**
   * The all flag is passed straight to getDeclaredFields.
   */
  public Field[] getFields(boolean all) 
    throws SecurityException, SQLException, JPubException
  {
    return getDeclaredFields(all);
  }

  /**
   * Drains the iterator into plsqlTypeInfo snapshots and hands them to SqlType.reorder.
   */
  private plsqlTypeInfo[] getPlsqlTypeInfo(plsqlTypeInfoIter iter) 
  throws SQLException {
    Vector typeInfoVector = new Vector();
    while (iter.next()) {
      typeInfoVector.addElement(new plsqlTypeInfo(iter));
    }
    // Returns null rather than an empty array, because getFieldInfo tests for null to choose the
    // ALL_ARGUMENTS fallback.
    if (typeInfoVector.size() == 0) return null;
    plsqlTypeInfo[] typeInfoList = 
         new plsqlTypeInfo[typeInfoVector.size()];
    for (int i=0; i < typeInfoVector.size(); i++)
       typeInfoList[i] = (plsqlTypeInfo) typeInfoVector.elementAt(i);
    return (plsqlTypeInfo[]) SqlType.reorder(typeInfoList);
  }

  RowtypeInfo[] getRowtypeInfo() {
    return m_rowtypeInfo; 
  }  

  /**
   * Always true, so the record is passed through the SQL object type and the conversion functions
   * below.
   */
  public boolean hasConversion() {
    return true;
  }

  /**
   * The object type the record is passed as, with an attribute per field.
   */
  public String getSqlTypeDecl() throws SQLException, JPubException {
    Field[] fields = getFields(false);
    // The header comment names the PL/SQL type, and the CREATE statement uses the target object
    // type name.
    StringBuffer sb = new StringBuffer("-- Declare the SQL type for the PL/SQL type "
      + getSqlName().getFullTypeName(1) + "\n"
      + "CREATE OR REPLACE TYPE " + getSqlName().getTargetTypeName() + " AS OBJECT (\n");
    // Each attribute line ends with a comma except the last. Example: fields A NUMBER and B
    // VARCHAR2 give "A NUMBER," then "B VARCHAR2". With no fields, the parentheses are empty.
    for (int i = 0; i < fields.length; i++)
      sb.append("   " + fields[i].getName() + " "
        + sqlDeclType(fields[i].getType(), fields[i].getLength(), fields[i].getPrecision(),
                      fields[i].getScale())
        + (i < fields.length - 1 ? ",\n" : "\n"));
    // The "/" line makes SQL*Plus run the CREATE, and "show errors" reports any compilation
    // errors.
    sb.append(");\n/\nshow errors\n");
    return sb.toString();
  }

  /**
   * The two conversion functions: field by field from the record into a new object, and back.
   */
  public String getConversionFunBody() throws SQLException, JPubException {
    String sqlType = getSqlName().getTargetTypeName();
    // heads[0] opens the function ending in getOutOfConversion (record to object), and heads[1]
    // opens the one ending in getIntoConversion (object to record).
    String[] heads = conversionFun(" IS\n");
    Field[] fields = getFields(false);
    StringBuffer out = new StringBuffer(heads[0] + "      aSqlItem " + sqlType + ";\n   BEGIN\n"
      + "      aSqlItem := " + sqlType + "(");
    StringBuffer into = new StringBuffer(heads[1] + "      aPlsqlItem "
      + getSqlName().getFullTypeName(1) + ";\n   BEGIN\n");
    // A single pass adds one NULL constructor argument per field to the out function and, to the
    // into function, one assignment per field from the object to the record. Example: two fields
    // give "aSqlItem := T(NULL, NULL);".
    for (int i = 0; i < fields.length; i++) {
      String f = fields[i].getName();
      out.append(i == 0 ? "NULL" : ", NULL");
      into.append(convertAssign(fields[i].getType(), "aPlsqlItem." + f, "aSqlItem." + f, true));
    }
    out.append(");\n");
    // The attributes are filled only after the constructor has created the object, with the same
    // convertAssign call as the into direction but the false flag.
    for (int i = 0; i < fields.length; i++) {
      String f = fields[i].getName();
      out.append(convertAssign(fields[i].getType(), "aSqlItem." + f, "aPlsqlItem." + f, false));
    }
    // The out function comes first in the result and the into function second, each returning its
    // local item.
    return out + "      RETURN aSqlItem;\n   END " + getSqlName().getOutOfConversion() + ";\n"
      + into + "      RETURN aPlsqlItem;\n   END " + getSqlName().getIntoConversion() + ";\n";
  }
}
