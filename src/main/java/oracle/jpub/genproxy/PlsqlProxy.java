/*
 * Generates the Java source of a proxy class that reaches a service's ports and, when the
 * oracleSoap flag is set, also PL/SQL call specs and SQL object types that publish each proxy
 * method to the database. The constructor resolves the implementation class and treats each
 * declared method of the interface as a port getter, storing its name and return type. generate()
 * runs once, lazily, from getJavaCode, getPlsqlCode or getSqlCode, and calls printMethod for each
 * method of each port class. printMethod fills the Java, PL/SQL and SQL buffers together. Bean
 * types with no built-in SQL mapping are passed as oracle.sql.STRUCT, and mapSql records their SQL
 * type names in static tables shared by all instances, which initStaticVariables resets.
 */
package oracle.jpub.genproxy;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Hashtable;

import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.publish.JavaOptions;
import oracle.jpub.sqlrefl.SqlName;
import oracle.jpub.sqlrefl.SqlType;

public class PlsqlProxy
{



   /**
    * Each declared method of interfaceClass becomes one port: its name is the getter the proxy
    * calls on the service, and its return type is the class of that port. Port numbers follow the
    * order of getDeclaredMethods, and the generated fields m_port0, m_port1 and so on use the same
    * numbers.
    */
   public PlsqlProxy(SClass interfaceClass, String p, String className, String suffix, String implementationSuffix, boolean oracleSoap, AbstractMessages mesg, Resolver resolver)  throws ClassNotFoundException
   {
      m_resolver = resolver;

      m_interfaceClass = interfaceClass;

      m_package = p;
      m_generatedName = className;
      m_suffix = suffix;

      m_implementationSuffix = implementationSuffix;

      m_oracleSoap = oracleSoap;

      m_mesg = mesg;

      if (JavaOptions.DEBUG())
         System.out.println("Resolver is: " + m_resolver);

      if (JavaOptions.DEBUG())
         System.out.println("implementation class: " + m_interfaceClass.getName() + m_implementationSuffix + " returns: " +  m_implementationClass);

      // The implementation class name is the interface name plus the suffix. For example,
      // "MyService" with "_Impl" gives "MyService_Impl", which the generated code instantiates as
      // m_service.
      m_implementationClass = m_resolver.getClass(m_interfaceClass.getName() + m_implementationSuffix);

      SMethod methods[] = interfaceClass.getDeclaredMethods();

      // collect a list of all the port classes
      m_portClasses = new String[methods.length];
      // m_portGetters and m_portClasses are parallel arrays indexed by port number, so entry i of
      // one always belongs with entry i of the other.
      m_portGetters = new String[methods.length];

      for (int i = 0; i < methods.length; i++)
      {
         if (JavaOptions.DEBUG())
            System.out.println("Seeing method: " + methods + " with name: " + methods[i].getName() + " and return type " + methods[i].getReturnType());

         m_portGetters[i] = methods[i].getName();
         m_portClasses[i] = methods[i].getReturnType();
      }
   }

   /**
    * The m_isGenerated guard lets the three public getters call this in any order without
    * appending everything twice. Output order is package line, import, class header, release()
    * (oracleSoap only), the constructor or init(), the fields, and then one wrapper per port
    * method.
    */
   private void generate()
   {
      if (m_isGenerated != false)
         return;
      else
         m_isGenerated = true;

      {
         // With no package given, the package comes from the qualifier of the generated class
         // name. An empty package, whether given or derived, emits no package statement.
         if (m_package == null)
         {
            String p = Util.getPackage(m_generatedName);

            if ((p != null) && !p.equals(""))
               m_javaCode.append("package " + p + ";\n");
         }
         else if (!m_package.equals(""))
            m_javaCode.append("package " + m_package + ";\n");
      }
      // Stub is needed by the _setProperty calls emitted for each port, and also by their
      // commented-out form once someone uncomments it.
      m_javaCode.append("import javax.xml.rpc.Stub;\n");

      // blank line
      m_javaCode.append("\n");

      // class signature
      m_javaCode.append("public class " + Util.getClassName(m_generatedName + m_suffix) + "\n");
      m_javaCode.append("{\n");

      // release method

      if (m_oracleSoap)
      {
         // release() nulls the static service and port fields. The next wrapper call then finds
         // its port null and runs init() again.
         m_javaCode.append("   public static void release()\n");
         m_javaCode.append("   {\n");
         for (int i = 0; i < m_portClasses.length; i++)
         {
            m_javaCode.append("      m_service = null;\n");
            m_javaCode.append("      m_port" + i + " = null;\n");
         }
         m_javaCode.append("   }\n");
         m_javaCode.append("\n");
      }


      // constructor
      if (m_oracleSoap)
         m_javaCode.append("   private static void init()\n");
      else
         m_javaCode.append("   public " + Util.getClassName(m_generatedName + m_suffix) + "()\n");
      // In oracleSoap mode this body belongs to a private static init() that wrappers call lazily.
      // Otherwise it belongs to a public no-argument constructor that fills instance fields.
      m_javaCode.append("   {\n");
      m_javaCode.append("      m_service = new " + Util.printClass(m_implementationClass) + "();\n");
      for (int i = 0; i < m_portClasses.length; i++)
      {
         // Each port is obtained by calling its getter on the service and casting the result to
         // the port class, for example m_port0 = (Port)(m_service.getPort());
         m_javaCode.append("      m_port" + i + " = (" + Util.printClass(m_portClasses[i]) + ")(m_service." + m_portGetters[i] + "());\n");

         // A non-empty endpoint from GenProxy is set on every port stub. Without one, the
         // statement is emitted commented out with a reminder, so the generated class still
         // compiles.
         if ((GenProxy.getEndpoint() != null) && (GenProxy.getEndpoint().length() > 0))
         {
            m_javaCode.append("      ((Stub)m_port" + i + ")._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, \"" + GenProxy.getEndpoint() + "\");\n");
         }
         else
         {
            m_javaCode.append("      // Specify the endpoint and then uncomment the statement below\n");     
            m_javaCode.append("      // ((Stub)m_port" + i + ")._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, \"<endpoint not provided>\");\n");
         }
      }
      m_javaCode.append("   }\n");
      m_javaCode.append("\n");

      // port and service values
      m_javaCode.append("   private " + (m_oracleSoap ? "static " : "") + Util.printClass(m_implementationClass) + " m_service;\n");
      for (int i = 0; i < m_portClasses.length; i++)
      {
         // The fields are static in oracleSoap mode to match the static init(), release() and
         // wrapper methods.
         m_javaCode.append("   private " + (m_oracleSoap ? "static " : "") + Util.printClass(m_portClasses[i]) + " m_port" + i + " = null;\n");
      }

      // methods
      m_javaCode.append("\n");
      for (int i = 0; i < m_portClasses.length; i++)
      {
         if (JavaOptions.DEBUG())
            System.out.println("getting methods for: " + m_portClasses[i] + " from " + m_resolver.getClass(m_portClasses[i]));

         // The resolver supplies the declared methods of each port class. Every one of them
         // becomes a wrapper bound to port i through the instance argument of printMethod.
         SClass sc = m_resolver.getClass(m_portClasses[i]);
         SMethod methods[] = sc.getDeclaredMethods();

         if (JavaOptions.DEBUG())
            System.out.println("Num of methods: " + methods.length);

         for (int j = 0; j < methods.length; j++)
         {
            printMethod(methods[j], i);

            m_javaCode.append("\n");
         }
      }

      m_javaCode.append("}\n");
   }

   /**
    * Returns the internal buffer itself, not a copy, after making sure generation has run.
    */
   public StringBuffer getJavaCode()
   {
      generate();
      
      return m_javaCode;
   }

   /**
    * Only in oracleSoap mode is generation triggered and anything appended. The package-spec
    * entries and the call-spec bodies collected by printMethod are added to the caller's buffers.
    */
   public void getPlsqlCode(StringBuffer plsqlDecl, StringBuffer plsqlBody)
   {
      if (JavaOptions.DEBUG())
         System.out.println("getPlsqlCode() with m_oracleSoap = " + m_oracleSoap);
      
      if (m_oracleSoap)
      {
         generate();
         plsqlDecl.append(m_plsqlDecl);
         plsqlBody.append(m_plsqlBody);
      }
   }

   /**
    * The Java wrapper name is used unchanged as the PL/SQL subprogram name, so the two names
    * always match.
    */
   private String getPlsqlMethodName(String methodName, String sqlSignature)
   {
      return methodName;
   }

   /**
    * Like getPlsqlCode, this appends only in oracleSoap mode. The CREATE TYPE statements go to
    * sqlDecl and the matching DROP TYPE statements to sqlDrop.
    */
   public void getSqlCode(StringBuffer sqlDecl, StringBuffer sqlDrop)
   {
      if (m_oracleSoap)
      {
         generate();
         
         sqlDecl.append(m_sqlDecl);
         sqlDrop.append(m_sqlDrop);
      }
   }

   /**
    * The first port to use a name keeps it, and a later port using the same name gets "_" plus its
    * port number. For example, "add" on port 0 and port 1 gives "add" and "add_1". Overloads on
    * the same port keep the plain name. m_methods is per instance, so uniqueness holds only within
    * one proxy.
    */
   private String getUniqueMethodName(SMethod method, int portNumber)
   {
      String methodName = method.getName();

      Integer currentPort = (Integer) m_methods.get(methodName);
       
      if (currentPort == null)
      {
         m_methods.put(methodName, new Integer(portNumber));
         return methodName;
      }
      else if (currentPort.intValue() == portNumber)
      {
         return methodName;
      }
      else
      {
         // since this is a different port's implementation, we need to uniquify the
         // name of the method

         return methodName + "_" + portNumber;
      }
   }

   /**
    * The type tables are static and persist across all PlsqlProxy instances. A bean type already
    * mapped earlier returns its name from mapSql without a new CREATE TYPE, until this resets
    * them.
    */
   public static void initStaticVariables()
   {
      m_typesMapped2Sql = new Hashtable();
      m_typesNamed2Sql = new Hashtable();
   }

   /**
    * Returns the SQL type for a Java type name, or null for a null type. Built-ins come from
    * mapSqlBuiltin, and an already mapped bean returns its recorded name. Otherwise it emits
    * CREATE OR REPLACE TYPE with one attribute per bean property except "class", mapping property
    * types recursively, and adds DROP TYPE ... FORCE to sqlDrop. Introspection and other
    * exceptions propagate; printMethod catches them.
    */
   private String mapSql(String javaType, StringBuffer sqlDecl, StringBuffer sqlDrop, String outputPkg) throws Exception
   {
      boolean isReserved[] = new boolean[1];
      String sqlName = null;
      BeanInfo bi = null;
      PropertyDescriptor pds[] = null;

      if (javaType == null)
         return null;

      sqlName = mapSqlBuiltin(javaType);
      if (sqlName != null)
         return sqlName;

      Object tmp[] = new Object[1];
      
      if ((sqlName = (String) m_typesMapped2Sql.get(javaType)) != null)
         return sqlName;

      // A name reserved earlier by getSqlTypeName is reused, so the CREATE TYPE name matches the
      // StructDescriptor name already emitted in the Java wrapper. Only otherwise is the name
      // derived from outputPkg.
      if ((sqlName = (String) m_typesNamed2Sql.get(javaType)) == null)
         sqlName = SqlName.determineSqlName(outputPkg, new String[] {javaType}, null, isReserved);

      // Generate an object type.  Into this object type,
      // place all the "bean"-properties

      // CREATE TYPE <typeName> AS OBJECT (
      //   prop1 VARCHAR2(256),   
      //   prop2 TIMESTAMP);

      sqlDecl.append("-- Create SQL type for " + javaType + "\n");
      sqlDecl.append("CREATE OR REPLACE TYPE " + sqlName + " AS OBJECT (");
      bi = Introspector.getBeanInfo(Util.classForName(javaType));
      pds = bi.getPropertyDescriptors();


      // index counts emitted attributes so a comma goes only between them. The skipped "class"
      // property never produces a stray separator.
      int index = 0;
      
      for (int i = 0; i < pds.length; i++)
      {
         String prop = pds[i].getName();
         String propType = pds[i].getPropertyType().getName();

         if ("class".equals(prop))
            continue;
         else if (index++ > 0)
            sqlDecl.append(", ");
         
         // The DDL of a nested bean type is collected separately and inserted at the front of
         // sqlDecl, so it is created before the type that refers to it. For example, for Order
         // with an Address property, Address's CREATE TYPE ends up ahead of Order's.
         StringBuffer sbDecl = new StringBuffer();

         // The attribute's type is the recursive mapping of the property's Java type.
         sqlDecl.append("\n" + prop + " " + SqlType.printTypeWithLength(mapSql(propType, sbDecl, sqlDrop, outputPkg)));

         if (sbDecl.length() > 0)
         {
            sqlDecl.insert(0, sbDecl.toString());
         }
      }

      
      sqlDecl.append("); \n");
      sqlDecl.append("/\n");
      sqlDecl.append("show errors\n");

      // Each type created here gets a matching drop statement. FORCE lets the drop proceed even
      // when other types depend on it.
      sqlDrop.append("DROP TYPE " + sqlName + " FORCE;\n");

      // Remember the mapping for later lookups
      m_typesMapped2Sql.put(javaType, sqlName);

      return sqlName;
   }

   /**
    * The SQL object type name of a bean type. A name chosen here before mapSql has written the
    * type's CREATE TYPE is kept, so that mapSql gives the type the same name.
    */
   private String getSqlTypeName(String javaType)
   {
      // The order of preference is the name recorded by mapSql, then a name reserved earlier, and
      // finally a new name, which is reserved so that mapSql later uses it.
      String sqlName = (String) m_typesMapped2Sql.get(javaType);
      if (sqlName == null && (sqlName = (String) m_typesNamed2Sql.get(javaType)) == null)
      {
         // m_package is the same outputPkg that printMethod passes to mapSql, so both paths derive
         // names the same way.
         sqlName = SqlName.determineSqlName(m_package, new String[] {javaType}, null, new boolean[1]);
         m_typesNamed2Sql.put(javaType, sqlName);
      }
      return sqlName;
   }

   /**
    * Compares the printed type against primitives, their wrappers (simple and qualified names) and
    * selected java.sql and oracle.sql classes. All numeric types give NUMBER, strings VARCHAR2,
    * byte arrays RAW, and date and time types DATE or a TIMESTAMP variant. For example,
    * "java.lang.Integer" gives NUMBER, while a bean class gives null, which callers treat as "pass
    * as STRUCT".
    */
   private String mapSqlBuiltin(String javaType)
   {
      String printJavaType = Util.printClass(javaType);
      
      if (printJavaType.equals("boolean") ||
          printJavaType.equals("Boolean") ||
          printJavaType.equals("java.lang.Boolean"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("byte") ||
               printJavaType.equals("Byte") ||
               printJavaType.equals("java.lang.Byte"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("short") ||
               printJavaType.equals("Short") ||
               printJavaType.equals("java.lang.Short"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("int") ||
               printJavaType.equals("Integer") ||
               printJavaType.equals("java.lang.Integer"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("long") ||
               printJavaType.equals("Long") ||
               printJavaType.equals("java.lang.Long"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("float") ||
               printJavaType.equals("Float") ||
               printJavaType.equals("java.lang.Float"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("double") ||
               printJavaType.equals("Double") ||
               printJavaType.equals("java.lang.Double"))
      {
         return "NUMBER";
      }
      else if (printJavaType.equals("java.math.BigDecimal") ||
               printJavaType.equals("oracle.sql.NUMBER"))
      {
         return "NUMBER";
      }

      else if (printJavaType.equals("java.lang.String") ||
               printJavaType.equals("oracle.sql.CHAR"))
      {
         return "VARCHAR2";
      }

      else if (printJavaType.equals("byte[]") ||
               printJavaType.equals("oracle.sql.RAW"))
      {
         return "RAW";
      }


      else if (printJavaType.equals("java.sql.Date") ||
               printJavaType.equals("oracle.sql.DATE"))
      {
         return "DATE";
      }
      else if (printJavaType.equals("java.sql.Timestamp") ||
               printJavaType.equals("oracle.sql.TIMESTAMP"))
      {
         return "TIMESTAMP";
      }
      else if (printJavaType.equals("oracle.sql.TIMESTAMPTZ"))
      {
         return "TIMESTAMP WITH TIME ZONE";
      }
      else if (printJavaType.equals("oracle.sql.TIMESTAMPLTZ"))
      {
         return "TIMESTAMP WITH LOCAL TIME ZONE";
      }
      else if (JavaOptions.DEBUG())
      {
         System.out.println("[PlsqlProxy] mapSqlBuiltin(" + javaType + ") return null");
      }
     
      return null;
   }

   /**
    * Emits one wrapper for a port method. Non-built-in parameter and return types become
    * oracle.sql.STRUCT in its signature. The wrapper copies STRUCT attributes into new beans
    * through setters, calls the port, and packs a returned bean back into a STRUCT. In oracleSoap
    * mode it also builds the PL/SQL header, the call spec and the needed SQL types.
    */
   private void printMethod(SMethod method, int instance)
   {
      boolean hasReturn = !method.getReturnType().equals("void");
      String methodName = getUniqueMethodName(method, instance);
      StringBuffer remoteMethodSignature = new StringBuffer();
      boolean needStruct = false;
      String returnType = method.getReturnType();
      String myReturnType = returnType;
      String returnVal = "o";
      String returnStruct = "o";

      // When the return type is a bean, the port's result is held in local "o" of the bean type,
      // and the wrapper returns a separate STRUCT named "o_struct".
      if (hasReturn && mapSqlBuiltin(myReturnType) == null)
      {
         myReturnType = "oracle.sql.STRUCT";
         returnStruct = "o_struct";
         needStruct = true;
      }

      // method header.  Example of what we are about to output is:
      //   public double mult(double a, double b)
      //   {

      m_javaCode.append("   public " + (m_oracleSoap ? "static " : "")  + Util.printClass(myReturnType) + " " + methodName + "(");
      if (m_oracleSoap)
      {
         if (JavaOptions.DEBUG())
            System.out.println("m_package=" + m_package + "  m_generatedName=" + m_generatedName + "  m_suffix=" + m_suffix);

         // remoteMethodSignature becomes the Java name string in the call spec. It holds the
         // qualified proxy class, the wrapper name, the STRUCT-substituted parameter types and the
         // return type. For example, package "pkg", class "Proxy" and an empty suffix give
         // "pkg.Proxy.add(int,int) return int".
         remoteMethodSignature.append(((m_package == null || m_package.equals("")) ? "" : m_package + ".") +
                                      m_generatedName + m_suffix + "." + methodName + "(");
      }


      String methodParamTypes[] = method.getParameterTypes();
      String mySignature[] = new String[methodParamTypes.length];
      for (int i = 0; i < methodParamTypes.length; i++)
         mySignature[i] = methodParamTypes[i];

      // local variable names passed to the port, and parameter names of the generated method
      String argNames[] = new String[methodParamTypes.length];
      String paramNames[] = new String[methodParamTypes.length];

      for (int i = 0; i < methodParamTypes.length; i++)
      {
         // Port arguments and wrapper parameters are both named p0, p1 and so on. A STRUCT
         // parameter is renamed __jPt_i below, so that pi can be the local bean built from it.
         argNames[i] = "p" + i;
         paramNames[i] = "p" + i;
      }

      String arrExceptions[] = method.getExceptionTypes();
      
      for (int i = 0; i < methodParamTypes.length; i++)
      {
         // A parameter with no built-in mapping is taken as a STRUCT and marks the method as
         // needing the database connection.
         if (mapSqlBuiltin(methodParamTypes[i]) == null)
         {
            mySignature[i] = "oracle.sql.STRUCT";
            paramNames[i] = "__jPt_" + i;
            needStruct = true;
         }
         
         m_javaCode.append(Util.printClass(mySignature[i]) + " " + paramNames[i]);

         if (m_oracleSoap)
         {
            remoteMethodSignature.append(Util.printClass(mySignature[i]));
         }

         if (i < methodParamTypes.length - 1)
         {
            m_javaCode.append(",");
            if (m_oracleSoap)
               remoteMethodSignature.append(",");
         }
      }

      m_javaCode.append(")\n");


      if (m_oracleSoap)
      {
         remoteMethodSignature.append(")");

         if (hasReturn)
         {
            remoteMethodSignature.append(" return " + Util.printClass(myReturnType));
         }
      }
      
      

      // Declared exceptions are repeated on the wrapper so that the rethrow in its catch block
      // compiles.
      if (arrExceptions.length > 0)
      {
         m_javaCode.append("   throws ");
         for (int i = 0; i < arrExceptions.length; i++)
         {
            m_javaCode.append(Util.printClass(arrExceptions[i]));

            if (i < arrExceptions.length-1)
               m_javaCode.append(",");
         }
         
         m_javaCode.append("\n");
      }

      // brackets
      m_javaCode.append("   {\n");

      // methods wrap everything in a try...catch
      m_javaCode.append("     try\n");
      m_javaCode.append("     {\n");

      // In oracleSoap mode each wrapper runs init() when its port is still null, which happens on
      // the first call and after release(). When a STRUCT is involved, the next emitted line opens
      // the default in-database JDBC connection, which StructDescriptor and STRUCT need.
      m_javaCode.append("   " + (m_oracleSoap ? "  if (m_port" + instance + "==null) init();" : "") + "\n");

      // If we need a struct, get the global connection
      if (needStruct)
         m_javaCode.append("      java.sql.Connection conn = java.sql.DriverManager.getConnection(\"jdbc:default:connection\");\n");


      // The result variable has the port's own return type, even when the wrapper itself returns a
      // STRUCT.
      if (hasReturn)
         m_javaCode.append("      " + Util.printClass(returnType) + " " + returnVal + ";\n");
      
      // WRAP UP ANY INCOMING STRUCTS INTO CORRESPONDING BEANS.  CREATE LOCAL
      // VARIABLES FOR THE LATER METHOD INVOCATION
      for (int i = 0; i < argNames.length; i++)
      {
         // The bean is filled by position: the j-th non-"class" property in introspection order
         // takes STRUCT attribute j. This matches the attribute order mapSql writes into CREATE
         // TYPE. A primitive property's attribute is cast to its wrapper class and unwrapped with
         // that class's primitive getter. If introspection or class loading fails, the exception
         // is printed only in debug mode and the setter calls for that parameter are left out.
         if ("oracle.sql.STRUCT".equals(mySignature[i]))
         {
            
            {
               String p = Util.printClass(methodParamTypes[i]);

               // create the local bean
               m_javaCode.append("      " + p + " " + argNames[i] + " = new " + p + "();\n");
         
               // Loop through and copy the inputs into the bean
               BeanInfo bi;
               PropertyDescriptor pds[] = null;

               try
               {
                  // Get the list of property descriptors
                  bi = Introspector.getBeanInfo(Util.classForName(p));
                  pds = bi.getPropertyDescriptors();
               
                  int index = 0;
            
                  for (int j = 0; j < pds.length; j++)
                  {
                     String prop2 = pds[j].getName();
                     String propType = pds[j].getPropertyType().getName();
               
                     if ("class".equals(prop2))
                     {
                        continue;
                     }
              
                     // The setter name is built by capitalising the first letter, so "firstName"
                     // gives setFirstName.
                     String prop3 = prop2.substring(0, 1).toUpperCase() + prop2.substring(1);
                  
                     String propObject = Util.getObjectWrapper(propType);
                     if (propObject != null)
                     {
                        m_javaCode.append("      " + argNames[i] + ".set" + prop3 + "(((" + propObject + ") " +
                                          paramNames[i] + ".getAttributes()[" + index++ + "]).");
                        m_javaCode.append(Util.getPrimitiveGetter(propType) + "());\n");
                     }
                     else
                     {
                        m_javaCode.append("      " + argNames[i] + ".set" + prop3 + "((" + propType + ") " +
                                          paramNames[i] + ".getAttributes()[" + index++ + "]);\n");
                     }
                  } 
               }
               catch (IntrospectionException e)
               {
                  if (JavaOptions.DEBUG())
                     e.printStackTrace();
               }

               catch (ClassNotFoundException e)
               {
                  if (JavaOptions.DEBUG())
                     e.printStackTrace();
               }
            }
         }
      }

      m_javaCode.append("      ");
         
      // Make the actual method call
      if (hasReturn)
         m_javaCode.append(returnVal + " = ");

      // The port is called with its original method name; the uniquified name is used only for the
      // wrapper itself.
      m_javaCode.append("m_port" + instance + "." + method.getName() + "(");

      for (int i = 0; i < methodParamTypes.length; i++)
      {
         m_javaCode.append(argNames[i]);

         if (i < methodParamTypes.length - 1)
            m_javaCode.append(",");
      }
      m_javaCode.append(");\n");


      if (hasReturn)
      {
         // Handle output creation
         // - create a struct and return the struct.  (create the struct type using the values)
         if ("oracle.sql.STRUCT".equals(myReturnType))
         {
            // The oracle.sql.STRUCT needs to be constructed from
            // the values of returnVal

            m_javaCode.append("      oracle.sql.StructDescriptor sdesc = oracle.sql.StructDescriptor.createDescriptor(\"" + getSqlTypeName(returnType) + "\", conn);\n");
            m_javaCode.append("      oracle.sql.STRUCT " + returnStruct + " = new oracle.sql.STRUCT(sdesc, conn, new Object[]{");
         
            // Loop through and copy the bean properties into the struct attributes
            BeanInfo bi;
            PropertyDescriptor pds[] = null;

            try
            {
               // Get the list of property descriptors
               bi = Introspector.getBeanInfo(Util.classForName(returnType));
               pds = bi.getPropertyDescriptors();
               
               int index = 0;
               
               for (int j = 0; j < pds.length; j++)
               {
                  String prop2 = pds[j].getName();
                  String propType = pds[j].getPropertyType().getName();

                  if ("class".equals(prop2))
                     continue;
                  
                  String prop3 = prop2.substring(0, 1).toUpperCase() + prop2.substring(1);

                  // index places commas only between emitted attributes, so the skipped "class"
                  // property never produces a leading comma.
                  if (index > 0)
                     m_javaCode.append(",");

                  String propObject = Util.getObjectWrapper(propType);
                  if (propObject != null)
                  {
                     m_javaCode.append("new " + propObject + "(" + returnVal + ".get" + prop3 + "())");
                  }
                  else
                  {
                     m_javaCode.append(returnVal + ".get" + prop3 + "()");
                  }

                  index++;
               } 
            }
            catch (IntrospectionException e)
            {
               if (JavaOptions.DEBUG())
                  e.printStackTrace();
            }

            catch (ClassNotFoundException e)
            {
               if (JavaOptions.DEBUG())
                  e.printStackTrace();
            }

            m_javaCode.append("});\n");

         }
         // Returns "o" for built-in return types and "o_struct" when the result was packed into a
         // STRUCT.
         m_javaCode.append("      return " + returnStruct + ";\n");
      }

      m_javaCode.append("     }\n");
      m_javaCode.append("     catch (Exception e)\n");
      m_javaCode.append("     {\n");

      // Any exception is rethrown as the first declared exception type, or as Exception when none
      // is declared, built from the original message. The emitted code therefore needs that type
      // to have a String constructor.
      String exceptionClass = "Exception";
      if (arrExceptions != null && arrExceptions.length > 0)
         exceptionClass = Util.printClass(arrExceptions[0]);
      m_javaCode.append("         throw new " + exceptionClass + "(e.getMessage());\n");
      m_javaCode.append("     }\n");

      // brackets
      m_javaCode.append("   }\n");



      // The PL/SQL header has the form FUNCTION or PROCEDURE name(p0 TYPE,...) RETURN TYPE, for
      // example "FUNCTION add(p0 NUMBER,p1 NUMBER) RETURN NUMBER". It ends with a semicolon in the
      // package spec. In the body it is followed by "as language java name" and the remote
      // signature.
      if (m_oracleSoap)
      {
         String javaType2 = null;
         

         try
         {
            StringBuffer currentMethod = new StringBuffer();
            StringBuffer currentMethodBody = new StringBuffer();

            {
               // This method's output is built in local buffers and appended to the shared buffers
               // only after every type has mapped. A failure therefore leaves no partial header or
               // DDL behind.
               StringBuffer sqlDecl2 = new StringBuffer();
               StringBuffer sqlDrop2 = new StringBuffer();
               StringBuffer sqlHeader = new StringBuffer();

               sqlHeader.append(hasReturn ? "FUNCTION " : "PROCEDURE ");

               String methodSignature = "";

               // The first loop maps every parameter to build a signature such as
               // "NUMBER:VARCHAR2:". The second loop maps them again without duplicating DDL,
               // because the first call already recorded each bean type in m_typesMapped2Sql.
               for (int i = 0; i < methodParamTypes.length; i++)
               {
                  // javaType2 follows the type currently being mapped, so the failure comment can
                  // name it.
                  javaType2 = methodParamTypes[i];
                  methodSignature += mapSql(methodParamTypes[i], sqlDecl2, sqlDrop2, m_package) + ":";
               }
               sqlHeader.append(getPlsqlMethodName(methodName, methodSignature));
               // A subprogram without parameters gets no parentheses at all, as PL/SQL
               // declarations require.
               if (methodParamTypes.length > 0)
                  sqlHeader.append("(");



               for (int i = 0; i < methodParamTypes.length; i++)
               {
                  sqlHeader.append("p" + i);
                  sqlHeader.append(" ");

                  javaType2 = methodParamTypes[i];
                  sqlHeader.append(mapSql(methodParamTypes[i], sqlDecl2, sqlDrop2, m_package));


                  if (i < methodParamTypes.length - 1)
                     sqlHeader.append(",");
               }

               if (methodParamTypes.length > 0)
                  sqlHeader.append(")");
            
               if (hasReturn)
               {
                  sqlHeader.append(" RETURN ");
                  javaType2 = returnType;
                  sqlHeader.append(mapSql(returnType, sqlDecl2, sqlDrop2, m_package));
               }

               currentMethod.append("   ");
               currentMethod.append(sqlHeader);
               currentMethod.append(";\n");
            
               currentMethodBody.append("   ");
               currentMethodBody.append(sqlHeader);
               currentMethodBody.append("\n");
               currentMethodBody.append("   as language java\n");
               currentMethodBody.append("   name '");
               currentMethodBody.append(remoteMethodSignature);
               currentMethodBody.append("';\n");

               m_plsqlDecl.append(currentMethod.toString());
               m_plsqlBody.append(currentMethodBody.toString());
               m_sqlDecl.append(sqlDecl2);
               m_sqlDrop.append(sqlDrop2);
            }
         }
         catch (Exception e)
         {
            // When mapping fails, the Java wrapper has already been emitted. Only a comment naming
            // the remote signature and the last type attempted goes into the PL/SQL spec, and the
            // body and SQL buffers get nothing for this method.
            m_plsqlDecl.append(" -- The method\n");
            m_plsqlDecl.append(" --     " + remoteMethodSignature + "\n");
            m_plsqlDecl.append(" -- was not published to PL/SQL because ");
            m_plsqlDecl.append("the underlying Java ");
            m_plsqlDecl.append("type <" + javaType2 + "> is");
            m_plsqlDecl.append(" not supported:\n");
            m_plsqlDecl.append(" --     ");
            
            m_plsqlDecl.append("\n");

            if (JavaOptions.DEBUG())
               e.printStackTrace();

         }
      }
   }
   
   
   private SClass m_interfaceClass;
   private SClass m_implementationClass;

   /**
    * Getter names called on m_service, indexed by port number.
    */
   private String m_portGetters[];
   private String m_portNames[];
   /**
    * Class names of the ports, in the same order as m_portGetters.
    */
   private String m_portClasses[];

   private String m_generatedName;
   private String m_suffix;
   private String m_implementationSuffix;

   private String m_package;
   private boolean m_oracleSoap;

   private AbstractMessages m_mesg;
   private Resolver m_resolver;

   /**
    * The SQL and PL/SQL buffers accumulate across all printMethod calls and are handed out by
    * getSqlCode and getPlsqlCode.
    */
   private StringBuffer m_sqlDecl = new StringBuffer();
   private StringBuffer m_sqlDrop = new StringBuffer();
   private StringBuffer m_plsqlDecl = new StringBuffer();
   private StringBuffer m_plsqlBody = new StringBuffer();
   private StringBuffer m_javaCode = new StringBuffer();
   /**
    * Set at the start of generate so that generation runs at most once per instance.
    */
   private boolean m_isGenerated = false;

   // This hash will contain a list of methods that have been published.
   // It will map method name to port number.  If the map returns null,
   // then the method has not been seen before.
   private Hashtable m_methods = new Hashtable();

   /**
    * Maps Java bean types to SQL type names for which CREATE TYPE has already been emitted. It is
    * shared by all instances until initStaticVariables runs.
    */
   private static Hashtable m_typesMapped2Sql = new Hashtable();
   /**
    * Names reserved by getSqlTypeName before mapSql has written their CREATE TYPE, so that mapSql
    * creates the type under that same name.
    */
   private static Hashtable m_typesNamed2Sql = new Hashtable();

   private final static int MODE_DEFAULT = 0;
   private final static int MODE_STATIC = 1;
   private final static int MODE_JAXRPC = 2;


   private static int m_mode;
   private static boolean m_deterministic;
   private static boolean m_tabfun;

   private static int[] m_main;
   
   
   


}
