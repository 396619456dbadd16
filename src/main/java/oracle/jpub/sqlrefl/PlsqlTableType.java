/*
 * Models a PL/SQL index-by table type and works out its element type from the ALL_ARGUMENTS
 * dictionary view. makeElementType calls elementTypeIter, which reads argument rows (for one
 * package, or for all packages when none is known) into PlsqlTableCompInfo snapshots. It picks the
 * row that describes the element, and echoes that row's values through a one-row SELECT FROM DUAL
 * so the answer arrives as a PlsqlTableTypeIter. makeElementType reads that row, stores length,
 * precision and scale in inherited fields, and registers the element type. getSqlTypeDecl reads
 * those stored fields to emit a SQL nested table type. getConversionFunBody emits PL/SQL functions
 * that copy between the two representations.
 */
package oracle.jpub.sqlrefl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jpub.JPubException;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.publish.Publisher;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.JdbcRTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

public class PlsqlTableType extends SqlCollectionType {
    /**
     * Package that owns the table type; when null or empty, the element lookup reads ALL_ARGUMENTS
     * without a package filter.
     */
    private String m_packageName;

    public PlsqlTableType(SqlName name, int typecode, String packageName, SqlType parent) {
	super(name, typecode, true, parent);
	m_packageName = packageName;
    }

    /* Iterator over the element type of this PL/SQL table */
    protected SqlCollectionTypeIterItf elementTypeIter() throws SQLException {
        SqlCollectionTypeIterItf iter = null;
        PlsqlTableCompIter compIter = null;
        String typeOwner = null;
        String typeName = null;
        // ALL_ARGUMENTS keeps the package and the type apart, so only the part after the first dot
        // is matched against TYPE_SUBNAME, e.g. "PKG.TAB" becomes "TAB" and "A.B.C" becomes "B.C".
        SqlName sqlName = getSqlName();

        typeOwner = sqlName.getSchemaName();
        typeName = sqlName.getTypeName();
        int index = typeName.indexOf('.');
        if(index >= 0){ /* known pkg */
            typeName = typeName.substring(index + 1);
        }
	sqlj.runtime.ref.DefaultContext defaultCtx = null;
	Connection jdbcConn = null;
	sqlj.runtime.ExecutionContext execCtx = null;
	sqlj.runtime.profile.RTResultSet resultSet = null;

        if (JavaOptions.DEBUG()) System.out.println(
         "[PlsqlTableType] elementTypeIter: "+typeOwner+","+typeName+", "+m_packageName);

      	// Both branches prepare the same column list; only the WHERE PACKAGE_NAME filter differs,
      	// so the unfiltered branch may read many more rows.
      	if (m_packageName != null && m_packageName.length() > 0) {
	  defaultCtx = sqlj.runtime.ref.DefaultContext.getDefaultContext();
	  jdbcConn = ((sqlj.runtime.ref.ConnectionContextImpl)
		      defaultCtx).getConnection();
	  execCtx = ((sqlj.runtime.ref.ConnectionContextImpl)
		     defaultCtx).getExecutionContext();
	  PreparedStatement _sqljStmt
	    = jdbcConn.prepareStatement(
          "SELECT PACKAGE_NAME, \n      \t\t\t  TYPE_OWNER, \n"
        + "\t\t\t  TYPE_SUBNAME, \n\t\t\t  OBJECT_NAME, \n      \t\t\t  "
        + "TYPE_NAME, \n\t\t\t  DATA_TYPE, \n\t\t\t  SEQUENCE, \n"
        + "\t\t\t  OVERLOAD,\n\t\t\t  DATA_LENGTH,\n\t\t\t  DATA_PRECISION,\n"
        + "\t\t\t  DATA_SCALE\n                 FROM ALL_ARGUMENTS \n\t         WHERE PACKAGE_NAME =  ?");
	  // Each execution-context setting is copied only when it is non-zero, so a zero leaves the
	  // statement's own default in place.
	  if (execCtx.getMaxRows() != 0) {
	    _sqljStmt.setMaxRows(execCtx.getMaxRows());
	  }
	  if (execCtx.getMaxFieldSize() != 0) {
	    _sqljStmt.setMaxFieldSize(execCtx.getMaxFieldSize());
	  }
	  if (execCtx.getQueryTimeout() != 0) {
	    _sqljStmt.setQueryTimeout(execCtx.getQueryTimeout());
	  }
	  if (execCtx.getFetchSize() != 0) {
	    _sqljStmt.setFetchSize(execCtx.getFetchSize());
	  }
	  if (execCtx.getFetchDirection() != 0) {
	    _sqljStmt.setFetchDirection(execCtx.getFetchDirection());
	  }
	  _sqljStmt.setString(1, m_packageName);
	  // The wrapper receives both the result set and its statement; the iterator built on it is
	  // closed right after its rows are copied out.
	  resultSet =
	    new sqlj.runtime.ref.JdbcRTResultSet(
                                _sqljStmt.executeQuery(),
				_sqljStmt, null);
          compIter = new PlsqlTableCompIter(resultSet);
        } else {
 	  defaultCtx = sqlj.runtime.ref.DefaultContext.getDefaultContext();
	  jdbcConn = ((sqlj.runtime.ref.ConnectionContextImpl)
		      defaultCtx).getConnection();
	  execCtx = ((sqlj.runtime.ref.ConnectionContextImpl)
		     defaultCtx).getExecutionContext();
	  PreparedStatement _sqljStmt
	    = jdbcConn.prepareStatement(
          "SELECT PACKAGE_NAME, \n      \t\t\t  TYPE_OWNER, \n"
        + "\t\t\t  TYPE_SUBNAME, \n\t\t\t  OBJECT_NAME, \n      \t\t\t  "
        + "TYPE_NAME, \n\t\t\t  DATA_TYPE, \n\t\t\t  SEQUENCE, \n"
        + "\t\t\t  OVERLOAD,\n\t\t\t  DATA_LENGTH,\n\t\t\t  DATA_PRECISION,\n"
        + "\t\t\t  DATA_SCALE\n                 FROM ALL_ARGUMENTS");
	  if (execCtx.getMaxRows() != 0) {
	    _sqljStmt.setMaxRows(execCtx.getMaxRows());
	  }
	  if (execCtx.getMaxFieldSize() != 0) {
	    _sqljStmt.setMaxFieldSize(execCtx.getMaxFieldSize());
	  }
	  if (execCtx.getQueryTimeout() != 0) {
	    _sqljStmt.setQueryTimeout(execCtx.getQueryTimeout());
	  }
	  if (execCtx.getFetchSize() != 0) {
	    _sqljStmt.setFetchSize(execCtx.getFetchSize());
	  }
	  if (execCtx.getFetchDirection() != 0) {
	    _sqljStmt.setFetchDirection(execCtx.getFetchDirection());
	  }
	  resultSet =
	    new sqlj.runtime.ref.JdbcRTResultSet(
                                _sqljStmt.executeQuery(),
				_sqljStmt, null);
          compIter = new PlsqlTableCompIter(resultSet);
        }

	// All rows are buffered before the iterator is closed, because the scan below needs to look at
	// rows after the one that matches.
	PlsqlTableCompInfo[] orderCols = getPlsqlTableCompInfo(compIter);
	((sqlj.runtime.ref.ResultSetIterImpl) compIter).close();
	// No rows comes back as null; an empty array makes the scan end at once with i equal to 0, so
	// the lookup fails below with an SQLException.
	if (orderCols == null) {
	  orderCols = new PlsqlTableCompInfo[0];
	}

	String objectName = null;
	int i;
	// Two-phase scan over the rows, which are sorted by SEQUENCE. First it finds the row whose
	// owner and subname match this table type and remembers that row's OBJECT_NAME. The loop test
	// then stops at the next row with that same OBJECT_NAME, and that row describes the element.
	// The row that sets objectName is never the stopping row, because the test runs only after i
	// has advanced.
	for (i = 0;
	     i < orderCols.length &&
	     (objectName == null ||
	      ! objectName.equals(orderCols[i].OBJECT_NAME));
	     i++) {
	  // Only the first match sets objectName. Later rows with the same owner and subname do not
	  // move the anchor.
	  if (objectName == null &&
	      typeOwner != null &&
	      typeOwner.equals(orderCols[i].TYPE_OWNER) &&
	      typeName != null &&
	      typeName.equals(orderCols[i].TYPE_SUBNAME)) {
	      objectName = orderCols[i].OBJECT_NAME;
	    }
	}
	// Reached when no row matches the owner and subname, or when no later row repeats the anchor's
	// OBJECT_NAME. For example, rows (X,T,F), (.,.,G), (.,.,F) with owner X and subname T: row 0
	// anchors on F, row 1 is skipped, and the scan stops at i=2.
	if (i >= orderCols.length) {
	  throw new SQLException("Element type not found for PL/SQL table " + typeOwner + "." + typeName);
	}
	// Name preference is TYPE_NAME.TYPE_SUBNAME (e.g. "PKG" and "REC" give "PKG.REC"), then the
	// subname alone, then TYPE_NAME, and only for built-in types with neither name the DATA_TYPE
	// itself, e.g. "NUMBER".
	String elemTypeName = null;
	if (orderCols[i].TYPE_NAME != null &&
	   orderCols[i].TYPE_SUBNAME != null) {
	  elemTypeName =
	     orderCols[i].TYPE_NAME + "." + orderCols[i].TYPE_SUBNAME;
	}
	else if (orderCols[i].TYPE_SUBNAME != null) {
	  elemTypeName = orderCols[i].TYPE_SUBNAME;
	}
	else if (orderCols[i].TYPE_NAME != null) {
	  elemTypeName = orderCols[i].TYPE_NAME;
	}
	else {
	  elemTypeName = orderCols[i].DATA_TYPE;
	}
	// The dictionary spells the boolean type "PL/SQL BOOLEAN"; it is renamed so later lookups see
	// the plain name.
	if (elemTypeName != null && elemTypeName.equals("PL/SQL BOOLEAN"))
	 elemTypeName = "BOOLEAN";
	String elemDataType = orderCols[i].DATA_TYPE;
	String elemTypeOwner = orderCols[i].TYPE_OWNER;
	int elemTypeSequence = orderCols[i].SEQUENCE;
	String elemPackageName = orderCols[i].PACKAGE_NAME;
	String elemMethodName = orderCols[i].OBJECT_NAME;
	Integer elemMethodNo = orderCols[i].OVERLOAD;
	Integer dataLength = orderCols[i].DATA_LENGTH;
	Integer dataPrecision = orderCols[i].DATA_PRECISION;
	Integer dataScale = orderCols[i].DATA_SCALE;

        // The chosen values are bound and selected back from DUAL so the caller gets a
        // PlsqlTableTypeIter, the SqlCollectionTypeIterItf this method returns. The CASE keeps
        // DATA_TYPE as the modifier only for the five listed kinds and gives the empty literal for
        // every other data type.
        String _sqljStmt_SQL =
          "SELECT ( ? ) AS ELEM_TYPE_NAME, \n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_OWNER, \n"
        + "\t\t\t  (CASE WHEN ( ? )='REF' THEN 'REF'\n"
        + "\t\t\t        WHEN ( ? )='PL/SQL RECORD' THEN 'PL/SQL RECORD'\n"
        + "\t\t\t        WHEN ( ? )='PL/SQL TABLE' THEN 'PL/SQL TABLE'\n"
        + "\t\t\t        WHEN ( ? )='TABLE' THEN 'TABLE'\n"
        + "\t\t\t        WHEN ( ? )='VARRAY' THEN 'VARRAY'\n"
        + "\t\t\t        ELSE '' END) AS ELEM_TYPE_MOD,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_SEQUENCE,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_PACKAGE_NAME,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_METHOD_NAME,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_METHOD_NO,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_LENGTH,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_PRECISION,\n"
        + "\t\t\t  ( ? ) AS ELEM_TYPE_SCALE\n"
        + "                     FROM DUAL";
	// A third statement on the default context; its execution-context limits are applied the same
	// way as for the first query.
	defaultCtx = sqlj.runtime.ref.DefaultContext.getDefaultContext();
	jdbcConn = ((sqlj.runtime.ref.ConnectionContextImpl)defaultCtx)
	  .getConnection();
	execCtx = ((sqlj.runtime.ref.ConnectionContextImpl)defaultCtx)
	  .getExecutionContext();
	PreparedStatement _sqljStmt = jdbcConn.prepareStatement(_sqljStmt_SQL);
	if (execCtx.getMaxRows() != 0) {
	  _sqljStmt.setMaxRows(execCtx.getMaxRows());
	}
	if (execCtx.getMaxFieldSize() != 0) {
	  _sqljStmt.setMaxFieldSize(execCtx.getMaxFieldSize());
	}
	if (execCtx.getQueryTimeout() != 0) {
	  _sqljStmt.setQueryTimeout(execCtx.getQueryTimeout());
	}
	if (execCtx.getFetchSize() != 0) {
	  _sqljStmt.setFetchSize(execCtx.getFetchSize());
	}
	if (execCtx.getFetchDirection() != 0) {
	  _sqljStmt.setFetchDirection(execCtx.getFetchDirection());
	}
	_sqljStmt.setString(1, elemTypeName);
	_sqljStmt.setString(2, elemTypeOwner);
	// DATA_TYPE is bound five times, once for each WHEN test in the CASE, which take parameters 3
	// through 7.
	_sqljStmt.setString(3, elemDataType);
	_sqljStmt.setString(4, elemDataType);
	_sqljStmt.setString(5, elemDataType);
	_sqljStmt.setString(6, elemDataType);
	_sqljStmt.setString(7, elemDataType);
	_sqljStmt.setInt(8, elemTypeSequence);
	_sqljStmt.setString(9, elemPackageName);
	_sqljStmt.setString(10, elemMethodName);
	// The nullable Integers are bound as SQL NULL of type INTEGER instead of being unboxed, which
	// would throw NullPointerException on a missing value.
	if (elemMethodNo == null) {
	  _sqljStmt.setNull(11, java.sql.Types.INTEGER);
	}
	else {
	  _sqljStmt.setInt(11, elemMethodNo.intValue());
	}
	if (dataLength == null) {
	  _sqljStmt.setNull(12, java.sql.Types.INTEGER);
	}
	else {
	  _sqljStmt.setInt(12, dataLength.intValue());
	}
	if (dataPrecision == null) {
	  _sqljStmt.setNull(13, java.sql.Types.INTEGER);
	}
	else {
	  _sqljStmt.setInt(13, dataPrecision.intValue());
	}
	if (dataScale == null) {
	  _sqljStmt.setNull(14, java.sql.Types.INTEGER);
	}
	else {
	  _sqljStmt.setInt(14, dataScale.intValue());
	}

	// This iterator is left open and handed to the caller, which owns it; makeElementType closes
	// it in its finally block.
	resultSet = new sqlj.runtime.ref.JdbcRTResultSet(_sqljStmt.executeQuery(),
				  _sqljStmt, null);

        iter = new PlsqlTableTypeIter(resultSet);
        if (JavaOptions.DEBUG()) {
          System.out.print("[PlsqlTableType] elementTypeIter returns: "
                           + typeOwner + ":" + m_packageName + ":" +
                           typeName + " ");
	  System.out.print(elemTypeOwner + ",");
	  System.out.print(elemPackageName + ",");
	  System.out.print(elemTypeName + ",");
	  System.out.print(elemDataType + ",");
	  System.out.println(elemMethodName);
       }
        return iter;
    }

    /**
     * Advances the iterator until it is exhausted, copying each current row into a
     * PlsqlTableCompInfo. Returns null rather than an empty array when there are no rows.
     */
    private PlsqlTableCompInfo[] getPlsqlTableCompInfo(PlsqlTableCompIter iter) throws SQLException {
	Vector orderCols = new Vector();
	while (((sqlj.runtime.ref.ResultSetIterImpl) iter).next()) {
	      orderCols.addElement(new PlsqlTableCompInfo(iter));
	    }
	if (orderCols.size() == 0) {
	  return null;
	} else {
	  PlsqlTableCompInfo[] pltypes =
	    new PlsqlTableCompInfo[orderCols.size()];
	  for (int i = 0; i < orderCols.size(); i++) {
	    pltypes[i] = (PlsqlTableCompInfo)orderCols.elementAt(i);
	  }
	  // The snapshots go to SqlType.reorder as sequencedInfo, each exposing its SEQUENCE value
	  // through SEQUENCE().
	  return (PlsqlTableCompInfo[])SqlType.reorder(pltypes);
	}
    }

    /**
     * Always true, whatever the element type.
     */
    public boolean hasConversion() { return true; }

    /**
     * The nested table type the index-by table is passed as.
     */
    public String getSqlTypeDecl() throws SQLException, JPubException {
	Type elem = getComponentType();
	// Produces a script of the form "CREATE OR REPLACE TYPE <target> AS TABLE OF <element decl>;"
	// followed by the "/" and "show errors" lines. The element declaration uses the length,
	// precision and scale stored by makeElementType.
	return "-- Declare the SQL type for the PL/SQL type " + getSqlName().getFullTypeName(1)
	  + "\nCREATE OR REPLACE TYPE " + getSqlName().getTargetTypeName() + " AS TABLE OF "
	  + sqlDeclType(elem, m_elemTypeLength, m_elemTypePrecision, m_elemTypeScale)
	  + ";\n/\nshow errors\n";
    }

    /**
     * The two conversion functions: the elements of the index-by table, from the first index to
     * the last, become the elements of a new nested table, and back from index 1 on.
     */
    public String getConversionFunBody() throws SQLException, JPubException {
	String sqlType = getSqlName().getTargetTypeName();
	// heads holds the two function headers; heads[0] is closed with the out-of conversion name and
	// heads[1] with the into conversion name.
	String[] heads = conversionFun(" IS\n");
	Type elem = getComponentType();
	// The first function walks FIRST and NEXT, so a sparse table with keys 3, 7 and 20 becomes
	// nested elements 1, 2 and 3; EXTEND then assignment to LAST appends each one. The second
	// loops 1 to COUNT, so a null nested table yields an empty index-by table. The final
	// convertAssign argument picks the direction, false outbound and true inbound.
	return heads[0] + "      aSqlItem " + sqlType + ";\n      i BINARY_INTEGER;\n   BEGIN\n"
	  + "      aSqlItem := " + sqlType + "();\n"
	  + "      i := aPlsqlItem.FIRST;\n"
	  + "      WHILE i IS NOT NULL LOOP\n"
	  + "         aSqlItem.EXTEND;\n"
	  + "   " + convertAssign(elem, "aSqlItem(aSqlItem.LAST)", "aPlsqlItem(i)", false)
	  + "         i := aPlsqlItem.NEXT(i);\n"
	  + "      END LOOP;\n"
	  + "      RETURN aSqlItem;\n   END " + getSqlName().getOutOfConversion() + ";\n"
	  + heads[1] + "      aPlsqlItem " + getSqlName().getFullTypeName(1) + ";\n   BEGIN\n"
	  + "      IF aSqlItem IS NOT NULL THEN\n"
	  + "         FOR i IN 1..aSqlItem.COUNT LOOP\n"
	  + "      " + convertAssign(elem, "aPlsqlItem(i)", "aSqlItem(i)", true)
	  + "         END LOOP;\n"
	  + "      END IF;\n"
	  + "      RETURN aPlsqlItem;\n   END " + getSqlName().getIntoConversion() + ";\n";
    }

        /* Instantiates component type for a PL/SQL TABLE */
    protected SqlType makeElementType() 
            throws SQLException, JPubException 
    {
        SqlType result = null;
        PlsqlTableTypeIter iter = null;
        try {
            iter = (PlsqlTableTypeIter)elementTypeIter();
            // Only the first row is read; the DUAL query yields one row, and if none is there,
            // result stays null and is returned as null.
            if (((sqlj.runtime.ref.ResultSetIterImpl) iter).next()) {
                String elemTypeName = iter.ELEM_TYPE_NAME();
                String elemSchemaName = iter.ELEM_TYPE_OWNER();
                String elemTypeMod = iter.ELEM_TYPE_MOD();
                String elemPackageName = iter.ELEM_TYPE_PACKAGE_NAME();
                String elemMethod = iter.ELEM_TYPE_METHOD_NAME();
                Integer elemMethodNo = iter.ELEM_TYPE_METHOD_NO();
                int elemTypeSequence = iter.ELEM_TYPE_SEQUENCE();
                // Stored in inherited fields so getSqlTypeDecl can later declare the element with
                // the same length, precision and scale.
                m_elemTypeLength = iter.ELEM_TYPE_LENGTH();
                m_elemTypePrecision = iter.ELEM_TYPE_PRECISION();
                m_elemTypeScale = iter.ELEM_TYPE_SCALE();

                // No subname is given when the element type is registered.
                String elemTypeSubname = null;
                // This table type is passed as the parent of the registered element type.
                result = SqlType.addPlsqlDBType(elemSchemaName, elemTypeName,
                                      elemTypeSubname, elemTypeMod, false,
                                      elemPackageName, elemMethod, elemMethodNo,
                                      elemTypeSequence, this);
                if (JavaOptions.DEBUG()) {
                    System.out.print("[PlsqlTable] makeElementType: ");
                    System.out.print("elemSchemaName=<"+elemSchemaName
                                     + ">, ");
                    System.out.print("elemTypeName=<" +elemTypeName + ">, ");
                    System.out.print("elemTypeName=<" +elemPackageName + ">, ");
                    System.out.print("elemMethod=<" +elemMethod + ">, ");
                    System.out.print("elemTypeMod=<"+elemTypeMod + ">, ");
                    System.out.print("elemTypeSequence=<"
                                     + elemTypeSequence + "> ");
                    System.out.println("result=<"
                                       +result.getSqlName().getSchemaName()
                                       + "," +result.getSqlName().getTypeName()
                                       + ", " +result.getSqlName().getTargetTypeName() +
                                       ">");
                }
            }
        } catch (SQLException e) {
            // Without a Publisher the error propagates. With one, it is reported and processing
            // continues with UNKNOWN_TYPE, unless an element type was already registered before
            // the failure, in which case that type is kept.
            Publisher pub = Publisher.getPublisher();
            if (pub == null) {
                throw e;
            } else {
                pub.handleException(e);
                if (result == null) {
                    result = SqlType.UNKNOWN_TYPE;
                }
            }
        } finally {
            if (iter != null) {
                // A failure while closing is ignored so it cannot replace the result or the
                // exception already being thrown.
                try {((sqlj.runtime.ref.ResultSetIterImpl) iter).close(); } catch(SQLException e) { };
            }
        }
        return result;
    }

    /**
     * Typed accessors over the one-row DUAL result. The column-index field initializers run after
     * super(resultSet) has returned, so findColumn resolves each name once against the wrapped
     * result set. Each accessor reads the current row, so it is valid only after next() has
     * returned true.
     */
    static class PlsqlTableTypeIter extends sqlj.runtime.ref.ResultSetIterImpl
      implements sqlj.runtime.NamedIterator,
                 SqlCollectionTypeIterItf
    {

    private int ELEM_TYPE_NAMENdx =
         findColumn("ELEM_TYPE_NAME");
    private int ELEM_TYPE_OWNERNdx =
         findColumn("ELEM_TYPE_OWNER");
    private int ELEM_TYPE_MODNdx =
         findColumn("ELEM_TYPE_MOD");
    private int ELEM_TYPE_PACKAGE_NAMENdx =
         findColumn("ELEM_TYPE_PACKAGE_NAME");
    private int ELEM_TYPE_METHOD_NAMENdx =
         findColumn("ELEM_TYPE_METHOD_NAME");
    private int ELEM_TYPE_METHOD_NONdx =
         findColumn("ELEM_TYPE_METHOD_NO");
    private int ELEM_TYPE_SEQUENCENdx =
         findColumn("ELEM_TYPE_SEQUENCE");
    private int ELEM_TYPE_LENGTHNdx =
         findColumn("ELEM_TYPE_LENGTH");
    private int ELEM_TYPE_PRECISIONNdx =
         findColumn("ELEM_TYPE_PRECISION");
    private int ELEM_TYPE_SCALENdx =
         findColumn("ELEM_TYPE_SCALE");

    public PlsqlTableTypeIter(sqlj.runtime.profile.RTResultSet resultSet)
                        throws SQLException
    {
        super(resultSet);
    }

    /**
     * getInt returns 0 for SQL NULL; wasNull tells the two apart, so a missing length comes back
     * as null rather than 0.
     */
    public Integer ELEM_TYPE_LENGTH() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(ELEM_TYPE_LENGTHNdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public String ELEM_TYPE_METHOD_NAME() throws SQLException {
        return getResultSet().getString(ELEM_TYPE_METHOD_NAMENdx);
    }

    public Integer ELEM_TYPE_METHOD_NO() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(ELEM_TYPE_METHOD_NONdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public String ELEM_TYPE_MOD() throws SQLException {
        return getResultSet().getString(ELEM_TYPE_MODNdx);
    }

    public String ELEM_TYPE_NAME() throws SQLException {
        return getResultSet().getString(ELEM_TYPE_NAMENdx);
    }

    public String ELEM_TYPE_OWNER() throws SQLException {
        return getResultSet().getString(ELEM_TYPE_OWNERNdx);
    }

    public String ELEM_TYPE_PACKAGE_NAME() throws SQLException {
        return getResultSet().getString(ELEM_TYPE_PACKAGE_NAMENdx);
    }

    public Integer ELEM_TYPE_PRECISION() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(ELEM_TYPE_PRECISIONNdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public Integer ELEM_TYPE_SCALE() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(ELEM_TYPE_SCALENdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    /**
     * The sequence has no null form here: a SQL NULL raises SQLNullException instead of returning
     * 0.
     */
    public int ELEM_TYPE_SEQUENCE() throws SQLException {
        int _result;
        int _result_RO = getResultSet().getInt(ELEM_TYPE_SEQUENCENdx);
        if (getResultSet().wasNull())
            throw new sqlj.runtime.SQLNullException();
        else
            _result = _result_RO;
        return _result;
    }

  } /* end inner class PlsqlTableTypeIter */

  /**
   * Same accessor pattern as PlsqlTableTypeIter, over the ALL_ARGUMENTS columns chosen in
   * elementTypeIter; the query must select every column named below.
   */
  static class PlsqlTableCompIter extends sqlj.runtime.ref.ResultSetIterImpl
      implements sqlj.runtime.NamedIterator
  {

    private int PACKAGE_NAMENdx =
         findColumn("PACKAGE_NAME");
    private int TYPE_OWNERNdx =
         findColumn("TYPE_OWNER");
    private int TYPE_NAMENdx =
         findColumn("TYPE_NAME");
    private int TYPE_SUBNAMENdx =
         findColumn("TYPE_SUBNAME");
    private int OBJECT_NAMENdx =
         findColumn("OBJECT_NAME");
    private int DATA_TYPENdx =
         findColumn("DATA_TYPE");
    private int SEQUENCENdx =
         findColumn("SEQUENCE");
    private int OVERLOADNdx =
         findColumn("OVERLOAD");
    private int DATA_LENGTHNdx =
         findColumn("DATA_LENGTH");
    private int DATA_PRECISIONNdx =
         findColumn("DATA_PRECISION");
    private int DATA_SCALENdx =
         findColumn("DATA_SCALE");


    public PlsqlTableCompIter(sqlj.runtime.profile.RTResultSet resultSet)
                        throws SQLException
    {
        super(resultSet);
    }

    public Integer DATA_LENGTH() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(DATA_LENGTHNdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public Integer DATA_PRECISION() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(DATA_PRECISIONNdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public Integer DATA_SCALE() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(DATA_SCALENdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public String DATA_TYPE() throws SQLException {
        return getResultSet().getString(DATA_TYPENdx);
    }

    public String OBJECT_NAME() throws SQLException {
        return getResultSet().getString(OBJECT_NAMENdx);
    }

    public Integer OVERLOAD() throws SQLException {
        Integer result =
            new Integer(getResultSet().getInt(OVERLOADNdx));
        if (getResultSet().wasNull()) {
            result = null;
        }
        return result;
    }

    public String PACKAGE_NAME() throws SQLException {
        return getResultSet().getString(PACKAGE_NAMENdx);
    }

    /**
     * A NULL SEQUENCE aborts the whole row copy in PlsqlTableCompInfo with SQLNullException.
     */
    public int SEQUENCE() throws SQLException {
        int _result;
        int _result_RO = getResultSet().getInt(SEQUENCENdx);
        if (getResultSet().wasNull())
            throw new sqlj.runtime.SQLNullException();
        else
            _result = _result_RO;
        return _result;
    }

    public String TYPE_NAME() throws SQLException {
        return getResultSet().getString(TYPE_NAMENdx);
    }

    public String TYPE_OWNER() throws SQLException {
        return getResultSet().getString(TYPE_OWNERNdx);
    }

    public String TYPE_SUBNAME() throws SQLException {
        return getResultSet().getString(TYPE_SUBNAMENdx);
    }
  } /* end inner class PlsqlTableCompIter */

  /**
   * Snapshot of one ALL_ARGUMENTS row, so the rows stay usable after the iterator is closed and
   * can be reordered and scanned by index.
   */
  class PlsqlTableCompInfo implements SqlType.sequencedInfo {
      String PACKAGE_NAME;
      String TYPE_OWNER;
      String TYPE_NAME;
      String TYPE_SUBNAME;
      String OBJECT_NAME;
      String DATA_TYPE;
      int SEQUENCE;
      Integer OVERLOAD;
      Integer DATA_LENGTH;
      Integer DATA_PRECISION;
      Integer DATA_SCALE;

    /**
     * Copies every column of the iterator's current row; the caller must already have advanced the
     * iterator with next().
     */
    PlsqlTableCompInfo(PlsqlTableCompIter iter) throws SQLException {
	PACKAGE_NAME = iter.PACKAGE_NAME();
	TYPE_OWNER = iter.TYPE_OWNER();
	TYPE_NAME = iter.TYPE_NAME();
	TYPE_SUBNAME = iter.TYPE_SUBNAME();
	OBJECT_NAME = iter.OBJECT_NAME();
	DATA_TYPE = iter.DATA_TYPE();
	SEQUENCE = iter.SEQUENCE();
	OVERLOAD = iter.OVERLOAD();
	DATA_LENGTH = iter.DATA_LENGTH();
	DATA_PRECISION = iter.DATA_PRECISION();
	DATA_SCALE = iter.DATA_SCALE();
    }

    /**
     * Returns the copied field, satisfying sequencedInfo so SqlType.reorder can read each row's
     * sequence.
     */
    public int SEQUENCE() throws SQLException {
      return SEQUENCE;
    }
  }
}
