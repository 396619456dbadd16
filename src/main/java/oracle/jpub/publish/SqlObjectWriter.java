/*
 * Generates the Java source text for a class that maps a SQL object type or PL/SQL record,
 * building every piece from string templates. The constructor does the setup that the later
 * generators read: it registers the accessors, decides whether SQLJ connection handling applies,
 * precomputes the method declarations and picks the constructor access modifiers. Most generators
 * branch on three compatibility modes (8i-compatible, 9i-compatible, neither) and on SQLJ versus
 * plain JDBC. They produce one of two families of code: CustomDatum/ORAData code backed by a
 * MutableStruct plus a factory map, or SQLData code with per-field members and readSQL/writeSQL.
 * Constructor templates use {0} for the class name and {1} for a field count, filled later by
 * MessageFormat.
 */
package oracle.jpub.publish;

import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;

import oracle.jpub.JPubException;
import oracle.jpub.sqlrefl.Accessor;
import oracle.jpub.sqlrefl.Field;
import oracle.jpub.sqlrefl.Map;
import oracle.jpub.sqlrefl.Method;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlType;
import oracle.jpub.sqlrefl.Type;

public class SqlObjectWriter extends SqlTypeWriter {
  /**
   * Access modifier text for the generated base-class constructors. It is "protected " when the
   * SQL type is abstract and JavaPublisher.getAccess() otherwise, and it is set at the end of the
   * constructor.
   */
  private String m_cModif;

  /**
   * Same choice as m_cModif, but for the user subclass's constructors, falling back to
   * JavaPublisher.getUserAccess() for non-abstract types.
   */
  private String m_cUserModif;

  /**
   * The accessor helper that the constructor configures through setAccessors; it is kept here
   * after that setup.
   */
  protected Accessor m_accessor;

  // Method names, selected by Java element types
  static final String [] methodNames = {
    "<unsupported type>",
    "Bytes", "Double", "Float", "Int", "Short", "Boolean",
    "Object", "Object", "Object", "Object", "Object", "Object", "Object", "Object", "Object",
    "Object", "Object", "Object", "Object", "Object",
    "Object", "Object", "Object",
    "Double", "Float", "Int", "Short",
    "String", "BigDecimal", "Array", "Blob", "Clob", "Ref", "ResultSet", "Object",
    "Date", "Timestamp"
  };

  // Code parts needed to implement SQLData
  String beginReadSQL = "  public void readSQL(SQLInput stream, String type)\n  throws SQLException\n  {\n";

  /**
   * Shared closing text for both the readSQL and the writeSQL bodies that getSqlDataConstructors
   * assembles.
   */
  String endReadOrWriteSQL = "  }\n\n";

  /**
   * SQLOutput and SQLInput are sequential streams, so the write statements appended after this
   * header must follow the same attribute order as the read statements in readSQL.
   */
  String beginWriteSQL = "  public void writeSQL(SQLOutput stream)\n  throws SQLException\n  {\n";

  /**
   * The generated getSQLTypeName just returns the class's _SQL_NAME constant instead of computing
   * a name at run time.
   */
  String getSQLTypeName = "  public String getSQLTypeName() throws SQLException\n  {\n    "
                        + "return _SQL_NAME;\n  }\n\n";

  /**
   * m_isSqlj is true only when the type is not a PL/SQL record and a MethodWriter was supplied.
   * m_hasSupertype decides whether _struct, the connection members and the map are declared in
   * this class or inherited from the generated supertype class.
   */
  protected boolean m_isSqlj, m_hasSupertype;

  /**
   * Translates SQL attribute names and types into Java member names, setter suffixes and Java type
   * names in every generator below.
   */
  protected Map m_map;

  /**
   * Name of the static factory getter on generated classes, computed once in the constructor.
   * getFactoryInit, getMapInit, getSubtypePuts and the user constructors all emit calls to it.
   */
  protected String m_factoryGetter;

  /**
   * Constructs a SQL object type generation class.
   */
  public SqlObjectWriter(String name, SqlType sqlType, Map map, Accessor accessor,
                         InterfaceWriter interfaceWriter, MethodWriter methodWriter,
                         boolean omitSchemaNames, String oracleInterface, boolean isSubclass)
                             throws SQLException, JPubException {

    // The superclass sets m_name, m_type, m_interfaceWriter and m_oracleInterface, which
    // everything below reads.
    super(name, sqlType, interfaceWriter, omitSchemaNames, oracleInterface);

    // Assigned first because setAccessors and both method-declaration calls below receive m_map.
    m_map = map;

    // accessor methods must be setAccessors before m_accs are used
    Field[] declaredFields = getDeclaredFields(true);

    // The fourth argument is the number of inherited attributes. For example, a subtype with 5
    // attributes, 3 of them declared here, passes 2. The accessors must be set up here, before any
    // generator reads m_accs.
    accessor.setAccessors(m_map,
                          declaredFields,
                          m_accs,
                          getFields(true).length - declaredFields.length,
                          m_name);
    // Stored only after setAccessors has configured the accessor.
    m_accessor = accessor;

    // A PL/SQL record never gets SQLJ handling, even when a MethodWriter is given.
    m_isSqlj = !sqlType.isPlsqlRecord()
               && methodWriter != null;

    m_hasSupertype = (sqlType.getSupertype() != null);

    // Without SQLJ no method wrappers are published, so all four declaration strings are left
    // empty and later concatenation adds nothing.
    if(!m_isSqlj)
    {
      m_methodDeclarations = "";
      m_userMethodDeclarations = "";
      m_methodDeclarationsSig = "";
      m_userMethodDeclarationsSig = "";
    }
    else
    {
      // Registers the attribute accessors with the SQLJ method writer before the declarations are
      // generated from the declared methods.
      SqljMethodWriter.addAccessorMethods(m_name, m_accs);

      Method[] declaredMethods = ((SqlType) m_type).getDeclaredMethods();
      // A one-element array used as an out-parameter. Each declaration call writes the signature
      // text of what it generated into sig[0].
      String[] sig  = new String[] { "" };

      m_methodDeclarations =
        methodWriter.methodDeclarations(m_name,
                                        declaredMethods,
                                        true,
                                        m_map,
                                        sig);

      // The signature must be captured before sig[0] is reused for the user declarations.
      m_methodDeclarationsSig = sig[0];

      // Cleared so that the user-method signature does not start with the text left by the
      // previous call.
      sig[0] = "";

      m_userMethodDeclarations =
        methodWriter.userMethodDeclarations(m_name,
                                            declaredMethods,
                                            true,
                                            m_map,
                                            sig);

      m_userMethodDeclarationsSig = sig[0];
    }

    // Computed once here, because the factory-init, map and user-constructor generators all embed
    // the same getter name.
    m_factoryGetter = getFactoryGetter();

    // An abstract type's generated class cannot be instantiated directly, so its constructors are
    // made protected whatever the publisher's access setting is.
    m_cModif = (Modifier.isAbstract(((SqlType)m_type).getModifiers()))? "protected ":
                JavaPublisher.getAccess();
    m_cUserModif = (Modifier.isAbstract(((SqlType)m_type).getModifiers()))? "protected ":
                    JavaPublisher.getUserAccess();
  }

  /**
   * Builds the 8i-compatible JDBC constructor template. The no-arg constructor allocates a
   * MutableStruct whose Object array has {1} slots; for a type with 3 attributes, {1} becomes 3
   * and the code reads new Object[3]. A second constructor that takes every attribute and calls
   * its setter is added only when getFieldArgs yields a non-empty parameter list.
   */
  String custom8iJavaConstructors()
  {
    // Braces are written '{' and '}' because MessageFormat treats bare braces as placeholders;
    // after formatting they become plain braces.
    return (new StringBuffer("  /* constructor */\n  ")).append(m_cModif)
                                                           .append("{0}()\n")
                                                           .append("  '{'\n")
                                                           .append("    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n")
                                                           .append("  '}'\n")
                                                           .append( getFieldArgs().equals("") ? "" :  // only if there are fields
                                                                    ((new StringBuffer("  ")).append(m_cModif).append("{0}(")
                                                                                          .append(getFieldArgs())
                                                                                          .append(") throws SQLException\n")
                                                                                          .append("  '{'\n")
                                                                                          .append("    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n")
                                                                                          .append(getFieldStmts())
                                                                                          .append("  '}'\n")
                                                                     ).toString()
                                                           )
           .toString();
  }

  /**
   * Builds the 8i-compatible SQLJ constructor template: a no-arg constructor, one taking a
   * ConnectionContext, one taking a Connection, and an optional one taking every attribute. When
   * JavaPublisher.getContext() is on, the contexts are wrapped in the generated _Ctx class. In the
   * no-arg and attribute constructors, any exception while getting the default context leaves _ctx
   * null instead of failing construction.
   */
  private String custom8iSqljConstructors()
  {
    return (
            (new StringBuffer("  /* constructors */\n  ")).append(m_cModif)
                                                           .append("{0}()\n")
                                                           .append("  '{'\n")
                                                           .append("    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n")
                                                           .append("    try\n    '{'\n      _ctx = ")
                                                           .append((JavaPublisher.getContext()) ?
                                                                  "new _Ctx(DefaultContext.getDefaultContext())" :
                                                                  "DefaultContext.getDefaultContext()"
                                                                  )
                                                           .append(";\n    '}'\n    catch (Exception e)\n    '{'\n      _ctx = null;\n    '}'\n")
                                                           .append("  '}'\n\n")
                                                           .append("  ").append(m_cModif).append("{0}(ConnectionContext c) throws SQLException\n")
                                                           .append("  '{'\n    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n    _ctx = ")
                                                           .append((JavaPublisher.getContext()) ?
                                                                  "new _Ctx(c == null ? DefaultContext.getDefaultContext()\n" +
                                                                  "                              : c);\n" :
                                                                  "DefaultContext.getDefaultContext();\n"
                                                                  )
                                                           .append("  '}'\n")

                                                           .append("  ").append(m_cModif).append("{0}(Connection c) throws SQLException\n")
                                                           .append("  '{'\n    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n")
                                                           .append("    _ctx = new ").append(JavaPublisher.getContextClass()).append("(c);\n")
                                                           .append("  '}'\n")

                                                           .append( getFieldArgs().equals("") ? "" :  // only if there are fields
                                                                    ((new StringBuffer("  ")).append(m_cModif).append("{0}(")
                                                                                          .append(getFieldArgs())
                                                                                          .append(") throws SQLException\n")
                                                                                          .append("  '{'\n    _struct = new MutableStruct(new Object[{1}], _sqlType, _factory);\n")
                                                                                          .append("    try\n    '{'\n      _ctx = ")
                                                                                          .append((JavaPublisher.getContext()) ?
                                                                                                  "new _Ctx(DefaultContext.getDefaultContext())" :
                                                                                                  "DefaultContext.getDefaultContext()"
                                                                                                  )
                                                                                          .append(";\n    '}'\n    catch (Exception e)\n    '{'\n      _ctx = null;\n    '}'\n")
                                                                                          .append(getFieldStmts())
                                                                                          .append("  '}'\n")
                                                                     ).toString()
                                                           )

           ).toString();
  }

  /**
   * Returns the JDBC (non-SQLJ) constructor template for the current compatibility mode. Only the
   * 8i mode allocates the struct directly inside each constructor; the other two modes share one
   * struct-allocating entry point that the public constructors call.
   */
  String customJavaConstructors()
  {
    if(JavaPublisher.is8iCompatible())
      return custom8iJavaConstructors();

    String setStructStatement = null, javaConstructor = null;

    // In 9i mode the struct allocation lives in a protected constructor taking a boolean. Passing
    // false skips the allocation, which createExact and the static factory instance use because
    // they replace or never use _struct.
    if(JavaPublisher.is9iCompatible())
    {
      setStructStatement =
        "  /* constructor */\n"+
        "  protected {0}(boolean init)\n"+
        "  '{' if(init) _struct = new MutableStruct(new Object[{1}], _sqlType, _factory); '}'\n";
      javaConstructor = "this(true)";
    }
    else
    {
      // Outside 9i mode the same logic is a protected method instead of a constructor, so the
      // public constructors call it as an ordinary statement.
      setStructStatement =
        "  /* constructors */\n"+
        "  protected void _init_struct(boolean init)\n"+
        "  '{' if (init) _struct = new MutableStruct(new Object[{1}], _sqlType, _factory); '}'\n";
      javaConstructor = "_init_struct(true)";
    }

    // The attribute constructor is omitted when getFieldArgs returns an empty string, for example
    // a type with no usable attributes.
    return (new StringBuffer(setStructStatement)).append("  ").append(m_cModif).append("{0}()\n")
                                                           .append("  '{' ").append(javaConstructor).append("; '}'\n")
                                                           .append( getFieldArgs().equals("") ? "" :  // only if there are fields
                                                                    ((new StringBuffer("  ")).append(m_cModif).append("{0}(")
                                                                                          .append(getFieldArgs())
                                                                                          .append(") throws SQLException\n")
                                                                                          .append("  '{' ").append(javaConstructor).append(";\n").append(getFieldStmts())
                                                                                          .append("  '}'\n")
                                                                     ).toString()
                                                           )
           .toString();
  }

  /**
   * Returns the SQLJ constructor template for the current compatibility mode. Beyond the JDBC
   * variant, it adds constructors that store a connection context or a JDBC Connection into the
   * fields named by JavaConnectionWriter. The no-arg form takes the context class's default
   * context.
   */
  String customSqljConstructors()
  {
    if(JavaPublisher.is8iCompatible())
      return custom8iSqljConstructors();

    String setStructStatement = null, javaConstructor = null;

    if(JavaPublisher.is9iCompatible())
    {
      setStructStatement =
        "  /* constructors */\n"+
        "  protected {0}(boolean init)\n"+
        "  '{' if (init) _struct = new MutableStruct(new Object[{1}], _sqlType, _factory); '}'\n";
      javaConstructor = "this(true)";
    }
    else
    {
      setStructStatement =
        "  /* constructors */\n"+
        "  protected void _init_struct(boolean init)\n"+
        "  '{' if (init) _struct = new MutableStruct(new Object[{1}], _sqlType, _factory); '}'\n";
      javaConstructor = "_init_struct(true)";
    }
    // Every constructor first runs the shared struct initialisation (this(true) or
    // _init_struct(true)) and only then assigns the context or connection field.
    return (new StringBuffer(setStructStatement)).append("  ").append(m_cModif).append("{0}()\n")
                                                           .append("  '{' ").append(javaConstructor).append("; ")
                                                           .append(JavaConnectionWriter.CONTEXT_FIELD()).append(" = ")
                                                           .append(JavaPublisher.getContextClass()).append(".getDefaultContext();")
                                                           .append(" '}'\n")

                                                           .append("  ").append(m_cModif).append("{0}(").append(JavaPublisher.getContextClass())
                                                           .append(" c) /*throws SQLException*/\n")
                                                           .append("  '{' ").append(javaConstructor).append("; ")
                                                           .append(JavaConnectionWriter.CONTEXT_FIELD()).append(" = c; '}'\n")

                                                           .append("  ").append(m_cModif).append("{0}(Connection c) /*throws SQLException*/\n")
                                                           .append("  '{' ").append(javaConstructor).append("; ")
                                                           .append(JavaConnectionWriter.CONNECTION_FIELD()).append(" = c; '}'\n")
                                                           .append( getFieldArgs().equals("") ? "" :  // only if there are fields
                                                                    ((new StringBuffer("  ")).append(m_cModif).append("{0}(")
                                                                                          .append(getFieldArgs())
                                                                                          .append(") throws SQLException\n")
                                                                                          .append("  '{'\n    ").append(javaConstructor).append(";\n")
                                                                                          .append(getFieldStmts())
                                                                                          .append("  '}'\n")
                                                                     ).toString()
                                                           )
           .toString();
  }

  /**
   * Emits the tail of the 8i factory create method and the opening of createExact; the caller
   * appends the struct assignment and the return. A final type without a supertype needs no
   * dispatch, so only a "new instance if o is null" line is returned and no createExact is
   * emitted.
   */
  String get8iCreateExact() throws SQLException, JPubException
  {
    // A final subtype still dispatches, but always to its own factory; only non-final types look
    // up the factory by the SQL type name carried by the datum.
    boolean isFinal = Modifier.isFinal(((SqlType)m_type).getModifiers());
    if(isFinal && (((SqlType)m_type).getSupertype() == null))
      return "if (o == null) o = new " + getGenerateName() + "();\n";
    StringBuffer res = new StringBuffer(200);
    String generateName = getGenerateName();
    // Final subtype: delegate straight to the class's own static _<Name>Factory.
    if(isFinal)
    { res.append("return _");
      res.append(generateName);
      res.append("Factory");
    }
    else
    { res.append("    String sql = ((STRUCT) d).getSQLTypeName(); int p;\n"+
                 "    ");
      res.append(generateName);
      res.append(" factory = (");
      res.append(generateName);
      res.append(")_map.get(sql);\n"+
                 "    if (factory == null && (p=sql.indexOf(\".\"))>=0)\n"+
                 "    { factory = (");
      res.append(generateName);
      res.append(")_map.get(sql.substring(p+1));\n"+
                 "      if (factory!=null) _map.put(sql,factory); }\n"+
                 "    if (factory == null)\n"+
                 "    throw new SQLException(\n"+
                 "      \"Unable to convert a \" + ((STRUCT) d).getSQLTypeName() +");
      res.append("\" to a ");
      res.append(generateName);
      res.append(" or a subclass of ");
      res.append(generateName);
      res.append("\");\n");

      res.append("    return factory");
    }

    // The first line finishes the create method, with either the fixed or the looked-up factory.
    // The rest opens createExact, whose body creates a fresh instance and is left open for
    // get8iCustomDatumConstructors to finish.
    res.append(".createExact(d, sqlType);\n"+
               "  }\n\n"+
               "  protected "+
               m_oracleInterface + " createExact(Datum d, " +
               "int sqlType) "+
               "throws SQLException\n"+
               "  {\n"+
               "    " + getGenerateName() +
               " o = new " + getGenerateName() + "();\n"
              );
    return res.toString();
  }

  /**
   * Assembles the 8i CustomDatum code in a fixed order: the formatted constructors, the toDatum
   * body, the factory create and createExact, then the struct assignment and return.
   */
  private String get8iCustomDatumConstructors() throws SQLException, JPubException
  {
    // {0} is the generated class name and {1} the length of getFields(false), which sizes the
    // MutableStruct arrays.
    Object[] o = {getGenerateName(), new Integer(getFields(false).length)};

    // In SQLJ mode, toDatum rebuilds _ctx from the connection it is given. In bean mode,
    // _userSetterHelper runs first so that setter work put off until a connection exists is
    // applied before the struct is converted.
    String res = MessageFormat.format((m_isSqlj) ? customSqljConstructors() : customJavaConstructors(), o) +
           beginCustomDatum() +
           ((m_isSqlj) ? "    _ctx = new "+JavaPublisher.getContextClass()+"(c);\n" : "") +
           ((StyleMap.getGenerateBean()) ? "    _userSetterHelper();\n" : "") +
           "    return _struct.toDatum(c, _SQL_NAME);\n"+
           "  }\n"+
           beginCustomDatumFactory() +
           get8iCreateExact() +
           "    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);\n";

    // A SQLJ instance made by the factory takes its context from the connection of the STRUCT it
    // wraps, through jdbcGetConnection().
    if(m_isSqlj)
    {
      res += "    o._ctx = new " + JavaPublisher.getContextClass() + "(((STRUCT) d)." + jdbcGetConnection() + "());\n";
    }

    res += "    return o;\n"+
           "  }\n\n";
    return res;
  }

  /**
   * The method by which the datum of the factory's create gives its connection: getConnection
   * under the CustomDatum interface, whatever the hasGetJavaSqlConnection setting says.
   */
  String jdbcGetConnection()
  {
    // For example, if hasGetJavaSqlConnection is true and the interface is ORAData, the generated
    // call is getJavaSqlConnection; with CustomDatum it falls back to getConnection.
    return JavaPublisher.hasGetJavaSqlConnection() && !isCustomDatum()
           ? "getJavaSqlConnection" : "getConnection";
  }

  /**
   * 8i member block: the _struct field only in a root type (subtypes inherit it), transient when
   * serialization is on. Then come the _sqlType codes, a package-visible static _factory array
   * with one slot per getFields(false) entry, the static factory fill, the superclass members and
   * the factory map.
   */
  String get8iCustomDatumMembers(boolean isReused) throws SQLException, JPubException
  {
    return
      ((m_hasSupertype) ? "" :
       "  " + (JavaPublisher.isSerializable() ? "transient " : "") + "protected MutableStruct _struct;\n\n") +
      getSqlTypeInit() +
      "\n" +
      "  static "+ m_oracleInterface + "Factory[] _factory = new " +
                   m_oracleInterface + "Factory[" + getFields(false).length + "];\n" +
      getFactoryInit() +
      "\n" +
      super.getCustomDatumMembers(m_isSqlj) +
      getMapInit();
  }

  /**
   * 8i factory map. A final root type needs no map because it never dispatches. A root type
   * declares the Hashtable, subtypes reuse the inherited one, and every class with a map registers
   * its own factory under its quoted SQL name in a static initializer.
   */
  String get8iMapInit() throws SQLException, JPubException
  {
    Type superType = ((SqlType)m_type).getSupertype();
    if(Modifier.isFinal(((SqlType)m_type).getModifiers()) && (superType == null))
      return "";
    StringBuffer res = new StringBuffer(200);
    if(superType == null)
      res.append("  static java.util.Hashtable _map = new java.util.Hashtable();\n\n");
    res.append("  static\n  {\n    _map.put(");
    res.append(getQuotedSqlName());
    res.append(", _");
    res.append(getGenerateName());
    res.append("Factory);\n  }\n\n");
    return res.toString();
  }

  private String get8iMembers() throws SQLException, JPubException
  {
    return ((m_isSqlj && !m_hasSupertype) ?
            ("\n" + (JavaPublisher.getContext() ?
               "  #sql static context _Ctx;\n" : "") +
               "  protected " + JavaPublisher.getContextClass() + " _ctx;\n\n"
            ) : "\n" ) +
           m_interfaceWriter.getMembersForInterface(this);
  }

  /**
   * 8i _sqlType array: one JDBC typecode per getFields(false) entry, in attribute order, so
   * position i matches _factory[i] and the MutableStruct slot i.
   */
  String get8iSqlTypeInit() throws SQLException, JPubException
  {
    Field[] fields = ((SqlType) m_type).getFields(false);

    StringBuffer ret = new StringBuffer(40 + 7 * fields.length);


    ret.append("  static int[] _sqlType =\n  {\n    ");
    // Commas go between codes only. After every tenth code (i%10==9) the separator is a newline,
    // so with 12 attributes codes 1 to 10 fill the first line and codes 11 and 12 the second.
    for (int i=0; i<fields.length; i++)
    { ret.append(fields[i].getType().getJdbcTypecode());
      if (i+1<fields.length)
      { ret.append(',');
        ret.append(i%10==9 ? "\n    " : " ");
      }
    }

    ret.append("\n  };\n");
    return ret.toString();
  }

  /**
   * Generates the Java class's method declarations for the attribute accessor methods. Works hand
   * in hand with getUserAttributeDeclarations(boolean).
   * @see #getUserAttributeDeclarations
   * 
   * @param isUserMethod -- whether we are generating user methods or not (true for user methods;
   * false for methods)
   * 
   * @return a string containing the declarations, as described above
   */
  public String getAttributeDeclarations(boolean isUserMethod)
  {
    // In bean mode the non-user declarations end with an empty _userSetterHelper, so that toDatum
    // can always call it; getUserAttributeDeclarations can then supply a body that does real work.
    return "  /* accessor methods */" + super.getAttributeDeclarations(isUserMethod) +
      (isUserMethod || !(StyleMap.getGenerateBean())? "" :
        ";\n  // Some setter action is delayed until toDatum() \n  // where the connection is available \n  void _userSetterHelper() throws java.sql.SQLException {} \n");
  }

  /**
   * Generates Java code (as a string) for serialization support, if serialization is enabled.
   * 
   * @return the supporting code. With JDBC user types: the RESTORE_CONNECTION method, plus
   *         writeObject() and readObject() converting the fields of transient types, if there are
   *         any. Otherwise: RESTORE_CONNECTION, writeObject() and readObject() built from the
   *         accessors. If serialization is not enabled, an empty string.
   */
  public String getAttributeSerialization()
  {
    // With serialization off the result is empty; otherwise the JDBC-user-types path and the
    // accessor path below produce different code.
    if(JavaPublisher.isSerializable())
    {
      // JDBC user types path: RESTORE_CONNECTION is an empty method, and writeObject/readObject
      // are emitted only when at least one declared attribute has a Java type that isTransient
      // reports as transient.
      if (JavaPublisher.isJdbcUsertypes())
      { String ret = "  /* Serialization interface */\n"+
                     "  public void " + JavaPublisher.RESTORE_CONNECTION + "(java.sql.Connection conn) throws SQLException\n"+
                     "  { }\n";

        Field[] fields = getDeclaredFields(true);

        boolean need=false;
        // Stops at the first transient attribute, since one is enough to need the custom stream
        // methods.
        for (int i=0; i<fields.length; i++)
          if(isTransient(m_map.writeTypeName((SqlType) fields[i].getType())))
          { need=true;
            break;
          }

        if (!need)
          return ret;

        ret += "  private void writeObject(java.io.ObjectOutputStream oos)\n"+
               "          throws java.io.IOException, SQLException\n"+
               "  { oos.defaultWriteObject();\n";

        // Writes each transient oracle.sql scalar in a serializable form: RAW through toJdbc();
        // NString, CHAR and NCHAR through toString(); NUMBER, DATE and ROWID through toBytes().
        // The structured types (STRUCT, ARRAY, OPAQUE, JAVA_STRUCT) produce no statement here.
        for (int i=0; i<fields.length; i++)
        {
          String name = m_map.getMemberName(fields[i].getName());
          String jType = m_map.writeTypeName((SqlType) fields[i].getType());
          if(    jType.equals("oracle.sql.NUMBER")
              || jType.equals("oracle.sql.DATE")
              || jType.equals("oracle.sql.ROWID")
              || jType.equals("oracle.sql.RAW")
              || jType.equals("oracle.sql.NString")
              || jType.equals("oracle.sql.CHAR")
              || jType.equals("oracle.sql.NCHAR")
            )
          { String res = "toBytes";
            if (jType.equals("oracle.sql.RAW"))
              res = "toJdbc";
            else if (jType.equals("oracle.sql.NString") || jType.equals("oracle.sql.CHAR") || jType.equals("oracle.sql.NCHAR"))
              res = "toString";
            ret += "   oos.writeObject(m_" + name + "." + res + "());\n";
          }
          else if (   jType.equals("oracle.sql.STRUCT")
                   || jType.equals("oracle.sql.ARRAY")
                   || jType.equals("oracle.sql.OPAQUE")
                   || jType.equals("oracle.sql.JAVA_STRUCT"))
          { // TBD
          }
        }

        // readObject must read values in the same order writeObject wrote them, because
        // ObjectInputStream returns objects in the order they were written.
        ret += "  }\n"+
               "  private void readObject(java.io.ObjectInputStream ois)\n"+
               "          throws java.io.IOException, ClassNotFoundException, java.sql.SQLException\n"+
               "  { ois.defaultReadObject();\n";

        for (int i=0; i<fields.length; i++)
        {
          String name = m_map.getMemberName(fields[i].getName());
          String jType = m_map.writeTypeName((SqlType) fields[i].getType());
          // Each value is rebuilt with the constructor that matches how it was written: byte[] for
          // NUMBER, DATE, ROWID and RAW, String for NString, and String plus
          // oracle.sql.CHAR.DEFAULT_CHARSET for CHAR and NCHAR.
          if(   jType.equals("oracle.sql.NUMBER")
             || jType.equals("oracle.sql.DATE")
             || jType.equals("oracle.sql.ROWID")
             || jType.equals("oracle.sql.RAW")
             || jType.equals("oracle.sql.NString")
             || jType.equals("oracle.sql.CHAR")
             || jType.equals("oracle.sql.NCHAR")
            )
          { String res = "byte[]";
            String arg = "";
            if (jType.equals("oracle.sql.NString"))
              res = "String";
            else if (jType.equals("oracle.sql.CHAR") || jType.equals("oracle.sql.NCHAR"))
            { res = "String";
              arg = ",oracle.sql.CHAR.DEFAULT_CHARSET";
            }
            ret += "   m_" + name + " = new "+jType+"((" + res + ") ois.readObject()"+arg+");\n";
          }
          else if (jType.equals("oracle.sql.STRUCT")
                   || jType.equals("oracle.sql.ARRAY")
                   || jType.equals("oracle.sql.OPAQUE")
                   || jType.equals("oracle.sql.JAVA_STRUCT"))
          { // TBD
          }
        }

        ret += "  }\n\n";
        return ret;
      }

      // Accessor path: the code is built from text each accessor supplies. A subtype's
      // RESTORE_CONNECTION calls super first, so inherited attributes get their connection before
      // this class's own.
      String ret = "  /* Serialization interface */\n"+
                   "  public void " + JavaPublisher.RESTORE_CONNECTION + "(Connection conn) throws SQLException\n"+
                   "  { " +
                   ((m_hasSupertype)?
                    ("super." + JavaPublisher.RESTORE_CONNECTION + "(conn);\n    ") : "");

      for (int i=0; i<m_accs.length; i++)
      {
        String connectDecl = m_accs[i].getConnectDecl();
        // Accessors returning null or an empty connect declaration add nothing.
        if ((connectDecl != null) && (!(connectDecl.equals(""))))
          ret += connectDecl + "\n";
      }

      ret +=  "  }\n"+
                   "  private void writeObject(java.io.ObjectOutputStream oos)\n"+
                   "          throws java.io.IOException, SQLException\n"+
                   "  { oos.defaultWriteObject();\n";

      // Each accessor adds its own write statement, in accessor order, and readObject below reads
      // back in the same order.
      for (int i=0; i<m_accs.length; i++)
      { ret += m_accs[i].getWriteDecl() + "\n";
      }

      ret += "  }\n"+
             "  private void readObject(java.io.ObjectInputStream ois)\n"+
             "          throws java.io.IOException, ClassNotFoundException, java.sql.SQLException\n"+
             "  { ois.defaultReadObject();\n";

      // The rebuilt struct array is sized from the last accessor's index plus one, and the first
      // accessor's index gives the number of leading inherited slots, so m_accs must be in
      // ascending index order. For example, accessors at indices 2 to 4 give new Object[5], and
      // slots 0 and 1 are copied from _struct.getAttributes().
      if (m_accs.length>0)
      { int basis = m_accs[0].getIndex();
        int max = m_accs[m_accs.length-1].getIndex();
        ret += "    Object[] o = new Object["+(1+max)+"];\n";
        for (int i=0; i<m_accs.length; i++)
        { ret += m_accs[i].getReadDecl() + "\n";
        }
        if (basis>0)
          ret += "    System.arraycopy(_struct.getAttributes(),0,o,0,"+basis+");\n";
        // Without accessors, no new struct is built and readObject only does the default read.
        ret += "    _struct = new MutableStruct(o, _sqlType, _factory);\n";
      }

      ret += "  }\n\n";
      return ret;
    }
    else
      return "";
  }

  /**
   * Generates Java code for the user class's toString() method
   * 
   * @return the toString() method
   */
  public String getAttributeToString()
  {
    // Generated toString format: the quoted SQL name, then "(", the attribute values separated by
    // commas, and ")". For example, two attributes give NAME(v1,v2). Any exception inside the
    // generated method is returned as its text instead of being thrown.
    if(JavaPublisher.hasToString())
    {
      SqlTypeWriter typeWriter = (SqlTypeWriter) JavaPublisher.getTypeWriter((SqlType)m_type);
      String ret =
             "  public String toString()\n"+
             "  { try {\n"+
             "     return " +
             typeWriter.getQuotedSqlName() + " + \"(\" +\n";
      Field[] fields;

      // If the attribute list can't be read, it is treated as empty and the generated method
      // yields just the name followed by ().
      try
      { fields = ((SqlType) m_type).getFields(true);
      }
      catch (Exception e) {fields = new Field[]{};}

      for (int i=0; i<fields.length; i++)
      { String jType = m_map.writeTypeName((SqlType) fields[i].getType());
        String comp = m_map.getMemberNameAsSuffix(fields[i].getName());
        // In bean mode the underscore-prefixed getters are called.
        String call = ((StyleMap.getGenerateBean()) ? "_" : "") + "get" + comp;
        // NUMBER, DATE, ROWID and RAW values print through stringValue(); string types are wrapped
        // in single quotes; both print the word null for a null value. Any other type is
        // concatenated directly.
        if(    jType.equals("oracle.sql.NUMBER")
            || jType.equals("oracle.sql.DATE")
            || jType.equals("oracle.sql.ROWID")
            || jType.equals("oracle.sql.RAW")
          )
        { ret += "       ((" + call + "()==null)?\"null\": " +
                             call + "().stringValue())";
        }
        else if(    jType.equals("String")
                 || jType.equals("oracle.sql.NString")
                 || jType.equals("oracle.sql.CHAR")
                 || jType.equals("oracle.sql.NCHAR")
               )
          ret += "       ((" + call + "()==null)?\"null\": \"'\" + " +
                               call + "()+\"'\" )";
        else
          ret += "       " + call + "()";
        // The comma literal is added after every attribute except the last.
        if (i<fields.length-1)
          ret += " + \",\"";
        ret += " +\n";
      }

      ret += "     \")\";\n"+
             "    } catch (Exception e) { return e.toString(); }\n" +
             "  }\n"+
             "\n";

      return ret;
    }
    else
      return "";
  }

  /**
   * The interface writer decides which constructor code this class gets.
   */
  String getConstructors() throws SQLException, JPubException
  {
    return m_interfaceWriter.getConstructorsForInterface(this);
  }

  // createExact and createFromFactory
  String getCreateAuxiliaries() throws SQLException, JPubException
  {
    // Emits createExact and, for root types, createFromFactory. A final root type needs neither,
    // since its create builds the object directly, so the result is empty.
    boolean isFinal = Modifier.isFinal(((SqlType)m_type).getModifiers());
    StringBuffer res = new StringBuffer();
    if(isFinal && (((SqlType)m_type).getSupertype() == null))
      return res.toString();

    res.append("  protected "+
               m_oracleInterface + " createExact(Datum d, " +
               "int sqlType) throws SQLException\n");

    // A final subtype has nothing below it to dispatch to, so createExact just calls create with
    // no target object.
    if(isFinal)
      res.append("  { return create(null, d, sqlType); }\n");
    else
    { res.append("  {\n");
      // In 9i mode the instance is made with init false, because its _struct is replaced on the
      // next generated line by one wrapping the STRUCT.
      res.append("    "+getGenerateName()+" o = new "+getGenerateName()+"("+
                                                             (JavaPublisher.is9iCompatible() ? "false" : "")+
                                                             ");\n");
      res.append("    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);\n");
      if(m_isSqlj)
      {
          res.append("    o."+JavaConnectionWriter.CONNECTION_FIELD()+" = ((STRUCT) d)."+jdbcGetConnection()+"();\n");
      }
      res.append("    return o;\n");
      res.append("  }\n");
    }

    // Only the root type emits createFromFactory; subtypes inherit it along with _map.
    if(((SqlType)m_type).getSupertype() == null)
    {
      res.append("  protected " +
                 m_oracleInterface +
                 " createFromFactory(String s, Datum d, " +
                 "int sqlType) throws SQLException\n");

      res.append("  {\n");
      res.append("    String sql = ((STRUCT) d).getSQLTypeName();\n");
      // The generated init() fills _map with this type's factory and those of all known subtypes
      // before the first lookup. The same schema-stripping fallback as the 8i lookup then applies,
      // and the error message uses the requesting class name s.
      res.append("    init();\n");
      res.append("    "+getGenerateName()+" factory = ("+getGenerateName()+")_map.get(sql);\n");
      res.append("    if (factory == null) {\n");
      res.append("       int p;\n");
      res.append("       if ((p=sql.indexOf(\".\")) >= 0) {\n");
      res.append("          factory = ("+getGenerateName()+")_map.get(sql.substring(p+1));\n");
      res.append("          if (factory!=null) _map.put(sql,factory); }\n");
      res.append("       if (factory == null) throw new SQLException\n");
      res.append("          (\"Unable to convert a \"+sql+\" to a \"+s+\" or a subclass of \"+s);\n");
      res.append("    }\n");
      res.append("    return factory.createExact(d,sqlType);\n");
      res.append("  }\n");
    }
    res.append("\n");
    return res.toString();
  }

  /**
   * 8i mode delegates to the 8i builder and, when both 8i interfaces are wanted, appends a second
   * toDatum taking java.sql.Connection. Otherwise this assembles the formatted constructors,
   * toDatum, an optional CustomDatum toDatum, the factory create and the
   * createExact/createFromFactory helpers.
   */
  String getCustomDatumConstructors() throws SQLException, JPubException
  {
    if(JavaPublisher.is8iCompatible())
    {
      StringBuffer ret = new StringBuffer(get8iCustomDatumConstructors());
      if(m_both8iOracleInterface)
      {
        ret.append("\n");
        ret.append("  /* ORAData interface */\n"+
                   "  public Datum toDatum(java.sql.Connection c) throws SQLException\n"+
                   "  {\n"+
                   ((!m_isSqlj) ? "" :
                    ("    _ctx = new " + JavaPublisher.getContextClass() + "(c);\n")) +
                   ((StyleMap.getGenerateBean()) ? "    _userSetterHelper();\n" : "") +
                   "    return _struct.toDatum(c, _SQL_NAME);\n"+
                   "  }\n"
                );
      }
      return ret.toString();
    }

    Object[] o = {getGenerateName(), new Integer(getFields(false).length)};

    // In SQLJ mode, toDatum calls release() when a context already exists and the incoming
    // connection differs from the stored one, and then stores the new connection.
    String res = MessageFormat.format((m_isSqlj) ? customSqljConstructors() : customJavaConstructors(), o) +
           beginCustomDatum() +
           ((!m_isSqlj) ? "" :
            ("    if (" + JavaConnectionWriter.CONTEXT_FIELD()+"!=null && "+
             JavaConnectionWriter.CONNECTION_FIELD()+"!=c) release();\n" +
             "    "+JavaConnectionWriter.CONNECTION_FIELD()+" = c;\n")) +
           ((StyleMap.getGenerateBean()) ? "    _userSetterHelper();\n" : "") +
           "    return _struct.toDatum(c, _SQL_NAME);\n"+
           "  }\n"+
           "\n";
    // When both interfaces are wanted, a second toDatum with the same body but taking an
    // OracleConnection is added.
    if(m_bothOracleInterface)
    {
      res = res +
           "  /* CustomDatum interface */\n"+
           "  public Datum toDatum(oracle.jdbc.driver.OracleConnection c) throws SQLException\n"+
           "  {\n"+
           ((!m_isSqlj) ? "" :
            ("    if (" + JavaConnectionWriter.CONTEXT_FIELD()+"!=null && "+
             JavaConnectionWriter.CONNECTION_FIELD()+"!=c) release();\n" +
             "    "+JavaConnectionWriter.CONNECTION_FIELD()+" = c;\n")) +
           ((StyleMap.getGenerateBean()) ? "    _userSetterHelper();\n" : "") +
           "    return _struct.toDatum(c, _SQL_NAME);\n"+
           "  }\n";
    }
    // For a final type, a null target becomes a new instance (with init false in 9i mode). For a
    // non-final type, a null target is handed to createFromFactory, which picks the subtype
    // factory from the SQL type name in the datum.
    res = res +
          beginCustomDatumFactory(getGenerateName(), m_isSqlj) +
          (Modifier.isFinal(((SqlType)m_type).getModifiers()) ?
           ("if (o == null) o = new " + getGenerateName()+"(" + (JavaPublisher.is9iCompatible() ? "false" : "")+ ");\n") :
           ("if (o == null) return createFromFactory(\"" + getGenerateName() + "\", d, sqlType);\n")) +
           "    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);\n";
    // The factory-made SQLJ instance takes its connection from the STRUCT it wraps.
    if(m_isSqlj)
    {
        res = res + "    o." + JavaConnectionWriter.CONNECTION_FIELD()+" = ((STRUCT) d)."+jdbcGetConnection()+"();\n";
    }
    res = res + "    return o;\n"+
           "  }\n";
    return res + getCreateAuxiliaries();
  }

  /**
   * Non-8i member block: the same parts as the 8i one, except that _factory is private static and
   * the superclass members always get true.
   */
  String getCustomDatumMembers(boolean isReused) throws SQLException, JPubException
  {
    if(JavaPublisher.is8iCompatible())
      return get8iCustomDatumMembers(isReused);
    return
      ((m_hasSupertype) ? "" :
       ("  " + (JavaPublisher.isSerializable() ? "transient " : "") + "protected MutableStruct _struct;\n\n")) +
      getSqlTypeInit() +
      "  private static "+ m_oracleInterface + "Factory[] _factory = new " +
                   m_oracleInterface + "Factory[" + getFields(false).length + "];\n" +
      getFactoryInit() +
      super.getCustomDatumMembers(true) +
      getMapInit();
  }

  /**
   * Generates the user class code for the CustomDatum or ORAData creation methods (and the
   * factory), as necessary.
   * 
   * @return the Java code
   */
  String getCustomDatumUserConstructors() throws SQLException, JPubException
  {
    // The user class name, as resolved for its package, is used as the base for the factory field,
    // the constructors and create.
    String baseName = ((SqlName) m_name).getUseClass(((SqlName) m_name).getUsePackage());

    // A single static instance of the user class acts as its factory, returned by the getter named
    // m_factoryGetter. In SQLJ 9i mode it is built with init false, so no struct is allocated for
    // it.
    String res = "   private static final " + baseName + " _" + baseName +
                 "Factory = new " + baseName + ((m_isSqlj && JavaPublisher.is9iCompatible()) ? "(false)" : "()") + ";\n"+
                 "   public static " + m_oracleInterface + "Factory " + m_factoryGetter + "()\n"+
                 "   { return _" + baseName + "Factory; }\n"+
                 "\n" +
                 "   " + m_cUserModif + baseName + "() { super(); }\n";

    if(m_isSqlj)
    {
      res = res +
        "   " + m_cUserModif + baseName + "(Connection conn) throws SQLException { super(conn); } \n" +
        "   " + m_cUserModif + baseName + "(" + JavaPublisher.getContextClass() + " ctx) throws SQLException { super(ctx); } \n";
      // The user class also needs the boolean constructor. In 9i mode it forwards init to super;
      // in 8i mode it calls the no-arg super constructor.
      if(JavaPublisher.is9iCompatible())
      {
        res = res +
          "   protected " + baseName + "(boolean init) { super(init); }\n\n";
      }
      else if(JavaPublisher.is8iCompatible())
      {
        res = res +
          "   protected " + baseName + "(boolean init) { super(); }\n\n";
      }
    }

    // The user attribute constructor uses the style-mapped types (styleJava true). For a final
    // root type the interface method is a public create, otherwise a protected createExact; both
    // pass a fresh user instance to create so the result has the user class's type.
    res = res +
           ((getFieldArgs(true).equals("")) ? "" :  // only if there are fields
            (("  ") + m_cUserModif + baseName + "(" + getFieldArgs(true) +
            ") throws SQLException\n"+
            "  {\n"+
            getFieldStmts(true) +
            "  }\n"
           )) +
           "   /* " + m_oracleInterface + " interface */\n"+
           ((Modifier.isFinal(((SqlType) m_type).getModifiers()) &&
             (((SqlType) m_type).getSupertype() == null)) ?
            ("   public "+
             m_oracleInterface + " create(Datum d, " +
             "int sqlType) throws SQLException\n") :
            ("   protected "+
             m_oracleInterface + " createExact(Datum d, " +
             "int sqlType) throws SQLException\n")) +
           "   { return create(new " + baseName + ((m_isSqlj && JavaPublisher.is9iCompatible()) ? "(false)" : "()") + ", d, sqlType); }\n"+
           "\n";

    return res;
  }

  /**
   * Fills _factory[i] with the factory of each attribute whose Type is not primitive, using the
   * same getFields(false) order as _sqlType. For example, attributes (primitive, object) set only
   * _factory[1]. The static block is emitted only when at least one slot is filled.
   */
  String getFactoryInit() throws SQLException
  {
    String res = "";
    Field[] fields = getFields(false);
    for (int i=0; i<fields.length; i++)
    {
      Type fType = fields[i].getType();
      if (!fType.isPrimitive())
        res +=
          "    _factory["+i+"] = "+m_map.writeTypeName((SqlType) fType)+"."+m_factoryGetter+"();\n";
    }

    if (res.length()>0)
      res = "  static\n  {\n"+res+"  }\n";

    return res;
  }

  private String getFieldArgs()
  {
    return getFieldArgs(false);
  }

  /**
   * Builds the attribute-constructor parameter list, e.g. "int a, String b". Attributes whose Java
   * type has an IN_ERROR style mapping are left out, and getFieldStmts skips the same ones so the
   * parameters and setter calls match.
   */
  private String getFieldArgs(boolean styleJava)
  {
    Field[] fields = getFields(true);
    String res = "";
    for (int i=0; i<fields.length; i++)
    {
      String javaName = m_map.getMemberName(fields[i].getName());
      SqlType fType = ((SqlType)fields[i].getType());
      String jType = m_map.writeTypeName(fType);

      // a single boolean attribute gets no field constructor
      if(JavaPublisher.is9iCompatible() && fields.length==1 && jType.equals("boolean"))
        return "";

      // skip attributes whose type has an IN_ERROR style mapping
      if(StyleMap.findProp(jType, StyleMap.IN_ERROR, null, null, null) != null)
          continue;

      // With styleJava and a non-empty rename prefix, the parameter type becomes the IN style
      // map's target type, and the style map is recorded as used.
      if(styleJava && !(((SqlName) m_name).renameJavaMethodPrefix().equals("")))
      {
        StyleMap styleMap = StyleMap.getStyleMap(m_map.writeTypeName(fType), StyleMap.IN);
        if(styleMap != null)
        {
          StyleMap.addUsedStyleMap(styleMap);
          jType = styleMap.getTargetType(m_map.writeTypeName(fType));
        }
      }
      // A comma goes before every parameter except the first, so skipped attributes never leave a
      // stray separator.
      if(res.length() > 0)
        res += ", ";
      res += jType + " " + javaName;
    }
    return res;
  }

  private String getFieldStmts()
  {
    return getFieldStmts(false);
  }

  /**
   * Builds one setter call per attribute, using the rename prefix, "set" and the member suffix.
   * With styleJava and a non-empty prefix, the generated code declares a temporary __jPt_i of the
   * mapped type, lets the IN style map's conversion fill it from the parameter, and passes the
   * temporary to the setter.
   */
  private String getFieldStmts(boolean styleJava)
  {
    Field[] fields = getFields(true);
    String res = "";
    for (int i=0; i<fields.length; i++)
    {
      String javaName = m_map.getMemberName(fields[i].getName());
      SqlType fType = ((SqlType)fields[i].getType());

      // skip attributes whose type has an IN_ERROR style mapping
      if(StyleMap.findProp(m_map.writeTypeName(fType), StyleMap.IN_ERROR, null, null, null) != null)
          continue;

      String stmt = "    "+((SqlName) m_name).renameJavaMethodPrefix()+"set"+m_map.getMemberNameAsSuffix(fields[i].getName())+"("+
      javaName + ");\n";
      if(styleJava && !(((SqlName) m_name).renameJavaMethodPrefix().equals("")))
      {
        StyleMap styleMap = StyleMap.getStyleMap(m_map.writeTypeName(fType), StyleMap.IN);
        if(styleMap != null)
        {
          StyleMap.addUsedStyleMap(styleMap);
          styleMap.getTargetType(m_map.writeTypeName(fType));
          stmt =
            "    "+m_map.writeTypeName(fType)+" __jPt_"+i+";\n"+
            StyleMap.findProp(m_map.writeTypeName(fType), StyleMap.IN, "__jPt_"+i, javaName, null)+
             "    "+((SqlName) m_name).renameJavaMethodPrefix()+"set"+m_map.getMemberNameAsSuffix(fields[i].getName())+"(__jPt_"+i+");\n";
        }
      }
      res += stmt;
    }
    return res;
  }

  /**
   * STRUCT and MutableStruct are always imported, the SQLJ context classes only when m_isSqlj is
   * true, and any import text from the style map last.
   */
  public String getImports()
  {
    return super.getImports() +
           "import oracle.sql.STRUCT;\n"+
           "import oracle.jpub.runtime.MutableStruct;\n" +
           ((m_isSqlj) ? "import sqlj.runtime.ref.DefaultContext;\n" +
                         "import sqlj.runtime.ConnectionContext;\n" : "") +
           ((StyleMap.getImportText() == null) ? "" : StyleMap.getImportText());
  }

  /**
   * Non-8i factory map. A final root type has none. A root type declares _map, an _initialized
   * flag and a synchronized init() that registers its own factory and, through getSubtypePuts,
   * every known subtype. The flag makes the registration run only once. A subtype also registers
   * itself in a static initializer.
   */
  String getMapInit() throws SQLException, JPubException
  {
    if(JavaPublisher.is8iCompatible())
      return get8iMapInit();
    Type superType = ((SqlType)m_type).getSupertype();
    if(Modifier.isFinal(((SqlType)m_type).getModifiers()) && (superType == null))
      return "";
    String res;
    if(superType == null)
    { SqlTypeWriter typeWriter = (SqlTypeWriter) JavaPublisher.getTypeWriter((SqlType)m_type);
      res = "\n"+
            "  protected static java.util.Hashtable _map = new java.util.Hashtable();\n"+
            "  protected static boolean _initialized = false;\n"+
            "  protected static synchronized void init()\n"+
            "  { if (!_initialized)\n"+
            "    { _initialized=true;\n"+
            "      _map.put(" +
            typeWriter.getQuotedSqlName() + "," +
            typeWriter.getFullClassName() + "." + m_factoryGetter + "());\n" +
            getSubtypePuts((SqlType) m_type) +
            "  } }\n"+
            "\n";
    }
    else
    { res = "  static\n  { _map.put(" +
            getQuotedSqlName() +
            ", _" +
            getGenerateName() +
            "Factory); }\n\n";
    }
    return res;
  }

  /**
   * Only a root SQLJ type declares the connection-management members; subtypes inherit them.
   */
  String getMembers() throws SQLException, JPubException
  {
    if(JavaPublisher.is8iCompatible())
      return get8iMembers();
    return ((m_isSqlj && !m_hasSupertype) ?
            ("\n" + JavaConnectionWriter.getConnectionManagement(m_isSqlj)) :
            "\n") +
           m_interfaceWriter.getMembersForInterface(this);
  }

  /**
   * SQLData code: the constructor template, then readSQL, writeSQL and getSQLTypeName. Here {1} is
   * the number of declared attributes only, because inherited ones are handled by the supertype's
   * readSQL and writeSQL.
   */
  String getSqlDataConstructors()
  {
    Field[] declaredFields = getDeclaredFields(true);

    Object[] o = {getGenerateName(), new Integer(declaredFields.length)};

    String ret = MessageFormat.format(
              m_isSqlj? ( m_hasSupertype ?
                          sqlSqljSubtypeConstructors() : sqlSqljConstructors() )
                      : sqlJavaConstructors(),
              o);

    StringBuffer read_stmts = new StringBuffer(40*declaredFields.length);
    StringBuffer write_stmts = new StringBuffer(40*declaredFields.length);

    // A subtype reads and writes inherited attributes through super first, so the stream stays
    // aligned with the order of the type's attributes.
    if (m_hasSupertype)
    {
      read_stmts.append( "      super.readSQL(stream, type);\n");
      write_stmts.append("      super.writeSQL(stream);\n");
    }

    // declaredFields is indexed by the accessor position, so m_accs and the declared attributes
    // must line up one to one.
    for (int i=0; i<m_accs.length; i++)
    {
      String setName = m_map.getMemberNameAsSuffix(declaredFields[i].getName());

      Type t = (SqlType) declaredFields[i].getType();
      // The mapped Java typecode picks both the statement form below and the stream method suffix
      // from methodNames; for example, code 28 gives readString and writeString.
      int javaTypecode = m_map.getJavaTypecode(t.getJdbcTypecode());
      // Double, Float, Int and Short wrappers need explicit NULL handling
      if ( javaTypecode == 24
           || javaTypecode == 25
           || javaTypecode == 26
           || javaTypecode == 27
         )
      { String read_simple = null;
        String write_simple = null;
        String write_end = null;
        // Codes 24 to 27 (Double, Float, Int, Short wrappers) need NULL handling, because the
        // primitive stream reads return a value such as 0 for SQL NULL. For a field Age with code
        // 26, readSQL gets setAge(new Integer(stream.readInt())); if (stream.wasNull())
        // setAge(null);. writeSQL writes writeBigDecimal(null) for a null wrapper and otherwise
        // writeInt(getAge().intValue()).
        switch(javaTypecode)
        { case 24:
            { read_simple = "(new Double(stream.readDouble()));\n      " +
                            "if (stream.wasNull()) set";
              write_simple = "Double(get";
              write_end = "().doubleValue());\n";
              break;
            }
          case 25:
            { read_simple = "(new Float(stream.readFloat()));\n      " +
                            "if (stream.wasNull()) set";
              write_simple = "Float(get";
              write_end = "().floatValue());\n";
              break;
            }
          case 26:
            { read_simple = "(new Integer(stream.readInt()));\n      " +
                            "if (stream.wasNull()) set";
              write_simple = "Int(get";
              write_end = "().intValue());\n";
              break;
            }
          case 27:
            { read_simple = "(new Short(stream.readShort()));\n      " +
                            "if (stream.wasNull()) set";
              write_simple = "Short(get";
              write_end = "().shortValue());\n";
              break;
            }
        }
        read_stmts.append(
          "      set" + setName + read_simple + setName + "(null);\n");
        write_stmts.append(
          "      if (get" + setName + "() == null)\n" +
          "        stream.writeBigDecimal(null);\n" +
          "      else\n" +
          "        stream.write" + write_simple + setName + write_end);
      }
      else
      { 
        // Oracle types (7..22) are read and written through the Oracle stream extensions
        read_stmts.append(
            "      set" + setName +
            (((javaTypecode>=7 && javaTypecode<=22) || javaTypecode==35) ? ("((" + m_map.writeTypeName(t) + ") ") : "(") +
            ((javaTypecode>=7 && javaTypecode<=22) ? "((oracle.sql.OracleJdbc2SQLInput)stream).readOracle" : "stream.read") +
            methodNames[javaTypecode] + "());\n");
        // Codes 7 to 22 go through the Oracle stream extensions (readOracle/writeOracle plus the
        // suffix) with a cast to the mapped Java type. Code 35 uses the plain readObject but still
        // needs the cast, since readObject returns Object. Every other code uses the plain typed
        // read and write methods.
        write_stmts.append(
          ((javaTypecode>=7 && javaTypecode<=22) ? "      ((oracle.sql.OracleSQLOutput)stream).writeOracle" : "      stream.write") +
          methodNames[javaTypecode] + "(get" + setName + "());\n");
      }
    }

    // readSQL and writeSQL are appended after the formatted constructors, and getSQLTypeName comes
    // last.
    ret += beginReadSQL +
           read_stmts +
           endReadOrWriteSQL +
           beginWriteSQL +
           write_stmts +
           endReadOrWriteSQL +
           getSQLTypeName;

    return ret;
  }

  /**
   * Declares one private m_<name> field per declared attribute. Types that isTransient reports are
   * marked transient so default serialization skips them, and the custom writeObject/readObject
   * handle them instead.
   */
  String getSqlDataMembers()
  {
    Field[] declaredFields = getDeclaredFields(true);

    StringBuffer ret = new StringBuffer(40*declaredFields.length);

    for (int i=0; i<declaredFields.length; i++)
    {
      String jType = m_map.writeTypeName((SqlType) declaredFields[i].getType());
      ret.append("  private ");
      if (isTransient(jType))
        ret.append("transient ");
      ret.append(jType);
      ret.append(" m_");
      ret.append(m_map.getMemberName(declaredFields[i].getName()));
      ret.append(";\n");
    }

    ret.append("\n");

    return ret.toString();
  }

  /**
   * A SQLData user class only needs a no-arg constructor that calls super.
   */
  String getSqlDataUserConstructors()
  {
    String baseName = ((SqlName) m_name).getUseClass(((SqlName) m_name).getUsePackage());

    return "   " + m_cUserModif + baseName + "() { super(); }\n\n";
  }

  /**
   * Non-8i _sqlType array on a single line with comma-only separators. A type with no attributes
   * gives an empty initializer.
   */
  String getSqlTypeInit() throws SQLException, JPubException
  {
    if(JavaPublisher.is8iCompatible())
      return get8iSqlTypeInit();
    Field[] fields = ((SqlType) m_type).getFields(false);

    StringBuffer ret = new StringBuffer(40 + 7 * fields.length);

    ret.append("  private static int[] _sqlType =  { ");
    for (int i=0; i<fields.length; i++)
    { ret.append(fields[i].getType().getJdbcTypecode());
      if (i+1<fields.length)
        ret.append(",");
    }

    ret.append(" };\n");
    return ret.toString();
  }

  /**
   * The typecode name is appended right after the superclass's static strings and closed with a
   * semicolon. JAVA_STRUCT is checked first; struct types and PL/SQL records both give STRUCT;
   * OPAQUE comes next; anything else gives an unsupported-type marker.
   */
  public String getStaticTypeStrings()
  {
    String typecodeName = (( (SqlType) m_type).isJavaStruct()) ? "JAVA_STRUCT" :
                       ( ((SqlType)m_type).isStruct() || ((SqlType)m_type).isPlsqlRecord() ?
                       "STRUCT" :
                         ( (((SqlType)m_type).isOpaque()) ? "OPAQUE" :
                           ("<unsupported type: " + ((SqlType)m_type).toString() + ">") ) );
    return super.getStaticTypeStrings() + typecodeName + ";\n";
  }

  /**
   * Scans all known user types for those whose supertype is exactly type and emits a _map.put for
   * each, recursing depth-first. For a chain A, B under A, C under B, calling it for A yields B's
   * put and then C's, so init() registers the whole subtree.
   */
  String getSubtypePuts(Type type) throws SQLException, JPubException
  { String res = "";
    Enumeration en = Type.getUserTypes();
    while (en.hasMoreElements())
    { Object obj = en.nextElement();
      if (obj instanceof SqlType)
      { SqlType t = (SqlType) obj;
        Type s = t.getSupertype();
        SqlTypeWriter typeWriter = (SqlTypeWriter) JavaPublisher.getTypeWriter(t);
        if (type==s)
          res += "      _map.put(" +
            typeWriter.getQuotedSqlName() + "," +
            typeWriter.getFullClassName() + "." + m_factoryGetter + "());\n" +
            getSubtypePuts(t);
      }
    } //while
    return res;
  }

  /**
   * Generate an extends for subtypes, if any (else return an empty string)
   */
  protected String getSupertypeDeclaration()
    throws JPubException, SQLException
  {
    // A subtype's generated class extends the Java type that m_map gives for its SQL supertype.
    SqlType superType = ((SqlType) m_type).getSupertype();

    return (superType==null) ? "" :
              " extends " + m_map.writeTypeName(superType);
  }

  /**
   * Returns the style map's static text, or an empty string when it has none.
   */
  protected String getUseStatic()
  {
    return StyleMap.getTransStaticText() == null ? "" : StyleMap.getTransStaticText();
  }

  /**
   * For non-user declarations in bean mode, gathers each accessor's setter-helper text into a
   * _userSetterHelper body. The method is emitted only when at least one accessor gives non-empty
   * text, which also means the loop has filled every slot of res. The extra last slot adds
   * trailing blank lines.
   */
  public String getUserAttributeDeclarations(boolean isUserMethod)
  { if (isUserMethod) return super.getUserAttributeDeclarations(isUserMethod);

    String[] res = new String[m_accs.length+1];
    int resSwitch = 0;
    for(int i = 0; StyleMap.getGenerateBean() && (i < m_accs.length) ; i++)
    {
      String jUserSetterHelper = m_accs[i].getUserSetterHelper();
      if(jUserSetterHelper != null && jUserSetterHelper.length() > 0)
      {
        resSwitch = 1;
        res[i] =
               "\n" +
               jUserSetterHelper;
      }
      else
        res[i] = "";
    }

    res[m_accs.length] = "\n\n";
     
    return super.getUserAttributeDeclarations(isUserMethod) +
      ((resSwitch == 0 || !StyleMap.getGenerateBean()) ?
       "" :
       "  void _userSetterHelper() throws java.sql.SQLException \n"+
       "  {\n"+ Util.concat(res)+
       "  }\n");
  }

  String getUserConstructors() throws SQLException, JPubException
  {
    return m_interfaceWriter.getUserConstructorsForInterface(this);
  }

  /**
   * Always false when serialization is off. Otherwise it is true for the listed oracle.sql scalar,
   * structured and LOB types and for java.sql Struct, Blob and Clob. Both the transient member
   * modifier and the custom-serialization check depend on it.
   */
  public static boolean isTransient(String jType)
  {
    return JavaPublisher.isSerializable() &&
           (     jType.equals("oracle.sql.NUMBER")
              || jType.equals("oracle.sql.DATE")
              || jType.equals("oracle.sql.ROWID")
              || jType.equals("oracle.sql.RAW")
              || jType.equals("oracle.sql.NString")
              || jType.equals("oracle.sql.CHAR")
              || jType.equals("oracle.sql.NCHAR")

              || jType.equals("oracle.sql.STRUCT")
              || jType.equals("oracle.sql.ARRAY")
              || jType.equals("oracle.sql.OPAQUE")
              || jType.equals("oracle.sql.JAVA_STRUCT")

              || jType.equals("oracle.sql.BLOB")
              || jType.equals("oracle.sql.CLOB")
              || jType.equals("oracle.sql.BFILE")

              || jType.equals("java.sql.Struct")
              || jType.equals("java.sql.Blob")
              || jType.equals("java.sql.Clob")
           );
  }

  /**
   * 8i SQLData SQLJ constructors only set _ctx, since SQLData classes keep attributes in fields
   * rather than a struct. The ConnectionContext form wraps c in _Ctx only when getContext() is on.
   */
  private String sql8iSqljConstructors()
  {
    return ((new StringBuffer("  /* constructors */\n  ")).append(m_cModif).append("{0}() throws SQLException\n")
                                                           .append("  '{'\n")
                                                           .append("    _ctx = ")
                                                           .append((JavaPublisher.getContext()) ?
                                                                  "new _Ctx(DefaultContext.getDefaultContext());\n" :
                                                                  "DefaultContext.getDefaultContext();\n"
                                                                  )
                                                           .append("  '}'\n\n")
                                                           .append("  ").append(m_cModif).append("{0}(ConnectionContext c) throws SQLException\n")
                                                           .append("  '{'\n    _ctx = ")
                                                           .append((JavaPublisher.getContext()) ?
                                                                  "new _Ctx(c == null ? DefaultContext.getDefaultContext()\n" +
                                                                  "                              : c);\n" :
                                                                  "DefaultContext.getDefaultContext();\n"
                                                                  )
                                                           .append("  '}'\n")
                                                           .append("  ").append(m_cModif).append("{0}(Connection c) throws SQLException\n")
                                                           .append("  '{'\n    _ctx = new ").append(JavaPublisher.getContextClass()).append("(c);\n")
                                                           .append("  '}'\n\n")
           ).toString();
  }

  /**
   * 8i SQLData subtype constructors forward each context or connection argument to the matching
   * super constructor.
   */
  String sql8iSqljSubtypeConstructors()
  {
    return ((new StringBuffer("  /* constructors */\n  ")).append(m_cUserModif).append("{0}() throws SQLException\n")
                                                           .append("  '{'\n")
                                                           .append("    super();\n")
                                                           .append("  '}'\n\n")
                                                           .append("  ").append(m_cUserModif).append("{0}(ConnectionContext c) throws SQLException\n")
                                                           .append("  '{'\n    super(c);\n")
                                                           .append("  '}'\n")
                                                           .append("  ").append(m_cUserModif).append("{0}(Connection c) throws SQLException\n")
                                                           .append("  '{'\n    super(c);\n")
                                                           .append("  '}'\n\n")
           ).toString();
  }

  /**
   * Plain SQLData constructors: an empty no-arg constructor and, if getFieldArgs is non-empty, one
   * that calls a setter for each attribute.
   */
  String sqlJavaConstructors()
  { return (new StringBuffer("  /* constructor */\n  ")).append(m_cModif)
                                                           .append("{0}()\n")
                                                           .append("  '{'\n")
                                                           .append("  '}'\n\n")
                                                           .append( getFieldArgs().equals("") ? "" :
                                                                    ((new StringBuffer("  ")).append(m_cModif).append("{0}(")
                                                                                          .append(getFieldArgs())
                                                                                          .append(") throws SQLException\n")
                                                                                          .append("  '{'\n")
                                                                                          .append(getFieldStmts())
                                                                                          .append("  '}'\n")
                                                                     ).toString()
                                                           )
           .toString();
  }

  /**
   * Non-8i SQLData SQLJ constructors store the default context, the given context, or the given
   * Connection in the fields named by JavaConnectionWriter. An attribute constructor follows when
   * there are usable attributes.
   */
  String sqlSqljConstructors()
  { if(JavaPublisher.is8iCompatible())
      return sql8iSqljConstructors();
    return (new StringBuffer("  /* constructors */\n  ")).append(m_cModif).append("{0}()\n")
                                                           .append("  '{' ")
                                                           .append(JavaConnectionWriter.CONTEXT_FIELD()).append(" = ")
                                                           .append(JavaPublisher.getContextClass()).append(".getDefaultContext();")
                                                           .append(" '}'\n")
                                                           .append("  ").append(m_cModif).append("{0}(").append(JavaPublisher.getContextClass())
                                                           .append(" c) /*throws SQLException*/\n")
                                                           .append("  '{' ")
                                                           .append(JavaConnectionWriter.CONTEXT_FIELD()).append(" = c;")
                                                           .append(" '}'\n")
                                                           .append("  ").append(m_cModif).append("{0}(Connection c) /*throws SQLException*/\n")
                                                           .append("  '{' ")
                                                           .append(JavaConnectionWriter.CONNECTION_FIELD()).append(" = c;")
                                                           .append("  '}'\n\n")
                                                           .append( getFieldArgs().equals("") ? "" :  // only if there are fields
                                                                    ((new StringBuffer("  ")).append(m_cModif).append("{0}(")
                                                                                          .append(getFieldArgs())
                                                                                          .append(") throws SQLException\n")
                                                                                          .append("  '{'\n")
                                                                                          .append(getFieldStmts())
                                                                                          .append("  '}'\n")
                                                                     ).toString()
                                                           )
           .toString();
  }

  /**
   * Non-8i SQLData SQLJ subtype constructors just forward to super, which owns the context and
   * connection fields.
   */
  String sqlSqljSubtypeConstructors()
  { if(JavaPublisher.is8iCompatible())
      return sql8iSqljSubtypeConstructors();
    return (new StringBuffer("  /* constructors */\n  ")).append(m_cUserModif).append("{0}()")
                                                           .append(" /*throws SQLException*/\n")
                                                           .append("  '{' super(); '}'\n")
                                                           .append("  ").append(m_cUserModif).append(" {0}(").append(JavaPublisher.getContextClass())
                                                           .append(" c) /*throws SQLException*/\n")
                                                           .append("  '{' super(c); '}'\n")
                                                           .append("  ").append(m_cUserModif).append("{0}(Connection c) /*throws SQLException*/\n")
                                                           .append("  '{' super(c); '}'\n\n")
           .toString();
  }
}
