/*
 * Reflects over classes in a Java-enabled database and reports, as text, their public methods; it
 * also invokes static methods and evaluates objects whose arguments and results travel as
 * Java-serialized bytes. Classes are resolved by name through the database's schema-aware class
 * lookup, falling back to the local class loader and then to a query for owning schemas. Text
 * reflection keeps static state across one call: classes to visit in this round, classes found
 * through signatures for the next round, and classes already reported. Constructors, methods and
 * fields resolved from string signatures are cached in static tables keyed by class name and
 * descriptor.
 */
package oracle.jpub.reflect;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class Server {
	
	/**
	 * Maps descriptor keys to classes, seeded with primitive codes and one-dimensional primitive
	 * arrays such as "1I" for int[]; getType adds "L"-prefixed class keys and depth-prefixed array
	 * keys like "2I" as it meets them.
	 */
	private static Hashtable m_classes = new Hashtable();
	/**
	 * Member caches, one per lookup kind; keys are built by the matching getter from the class
	 * name, member name and descriptor string, and entries are never removed.
	 */
	private static Hashtable m_methods = new Hashtable();
	private static Hashtable m_declaredMethods = new Hashtable();
	private static Hashtable m_fields = new Hashtable();
	private static Hashtable m_declaredFields = new Hashtable();
	private static Hashtable m_constructors = new Hashtable();
	private static Hashtable m_declaredConstructors = new Hashtable();

    /**
     * Returned for a null or empty signature, so no-argument lookups allocate nothing.
     */
    private static final Class[] m_emptySig = {};
    /**
     * Reused for every one-character signature; its single slot is overwritten on each such call,
     * so callers get the same array instance back.
     */
    private static Class[] m_oneSig = { Integer.TYPE };
    /**
     * One-element holder so getType can consume a type from the front of the string and hand the
     * remainder back to getSig.
     */
    private static String[] m_sa = new String[]{ "" };

	
	
    /** These fields are specific to
     * Reflection server.
     */
    public static final int FLAG_RESET = 0x01;
    /**
     * Flag bits are tested with a mask in reflect(String,int) and copied into the m_ booleans
     * below before any class is visited.
     */
    public static final int FLAG_DECLARED_ONLY = 0x02;
    public static final int FLAG_STATIC_ONLY = 0x04;
    public static final int FLAG_CLASSES_ONLY = 0x08;
    public static final int FLAG_SERIALIZABLE_ARGUMENTS_ONLY = 0x10;
    public static final int FLAG_TRANSITIVE_CLOSURE = 0x20;
    public static final int FLAG_DEBUG = 0x40;
    private static Connection defaultConnection = null;

    /**
     * Set up anew by each reflect(String,int) call: m_currentClasses holds names to visit this
     * round, m_transitiveClasses names found in signatures for the next round, and
     * m_classesPublished names already handled, which survives between calls unless FLAG_RESET is
     * given.
     */
    private static Hashtable m_currentClasses = null;
    private static Hashtable m_transitiveClasses = null;
    private static Hashtable m_classesPublished = null;
    private static boolean m_staticOnly = false;
    private static boolean m_serializableArgumentsOnly = false; 
    private static boolean m_transitiveClosure = false; 
    private static boolean m_declaredOnly = false; 
    private static boolean m_classesOnly = false;

    /**
     * Reflective handles to the database's class-lookup entry points, resolved on first use and
     * then reused.
     */
    private static Class dbmsJava = null; // DbmsJava class
    private static java.lang.reflect.Method classForNameAndSchemaByName = null;
    private static java.lang.reflect.Method classForNameAndSchemaBySchema = null;
    private static Field loginSchema = null;
    private static boolean DEBUG = false;

	static {
		m_classes.put("V", Void.TYPE);
		m_classes.put("Z", Boolean.TYPE);
		m_classes.put("B", Byte.TYPE);
		m_classes.put("S", Short.TYPE);
		m_classes.put("I", Integer.TYPE);
		m_classes.put("J", Long.TYPE);
		m_classes.put("D", Double.TYPE);
		m_classes.put("F", Float.TYPE);
		m_classes.put("C", Character.TYPE);
		m_classes.put("1Z", Array.newInstance(Boolean.TYPE, 0).getClass());
		m_classes.put("1B", Array.newInstance(Byte.TYPE, 0).getClass());
		m_classes.put("1S", Array.newInstance(Short.TYPE, 0).getClass());
		m_classes.put("1I", Array.newInstance(Integer.TYPE, 0).getClass());
		m_classes.put("1J", Array.newInstance(Long.TYPE, 0).getClass());
		m_classes.put("1D", Array.newInstance(Double.TYPE, 0).getClass());
		m_classes.put("1F", Array.newInstance(Float.TYPE, 0).getClass());
	}
	
	private Server() {
	}
	/**
	 * Queues a type for a later reflection round; arrays are reduced to their component,
	 * primitives and "java." classes are ignored, and a name already published, current or queued
	 * is not added twice.
	 */
	private static void checkTransitive(Class clazz) {
        if (clazz.isPrimitive())
            return;
        if (clazz.isArray()) {
            checkTransitive(clazz.getComponentType());
            return;
        }
        String name = clazz.getName();
        if (name.startsWith("java."))
            return;
        if (m_classesPublished.get(name) != null)
            return;
        if (m_currentClasses.get(name) != null)
            return;
        if (m_transitiveClasses.get(name) != null)
            return;
        m_transitiveClasses.put(name, "");
    }
	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError, so callers that lazily load
	 * core classes need no throws clause.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfE) {
			throw new NoClassDefFoundError(cnfE.getMessage());
		}
	}
	/**
	 * Resolves a class name in up to three stages: a schema-aware lookup through DbmsJava, then
	 * Class.forName, then a query for every schema owning a valid class of that name, trying each
	 * until one yields a class. Any failure of the whole chain surfaces as ClassNotFoundException.
	 */
	private static Class classForName(String klass) throws ClassNotFoundException {
        Class theClass = null;

        // This load sits outside the try, so if the class is absent the ClassNotFoundException
        // goes straight to the caller without any of the fallbacks below.
        if (Server.dbmsJava == null)
            Server.dbmsJava = Class.forName("oracle.aurora.rdbms.DbmsJava");

        String name = klass;
        if (DEBUG) System.out.println( "[Server] classForName: klass="+klass);

        int p;
        if ((p = name.indexOf(':')) >= 0)       //ignore the part after ':'
           name = name.substring(0, p);

        try {
           // A name such as "a.B@SCHEMA" is split at '@' into the class name and the schema name,
           // passed as the two String arguments.
           if ((p = name.indexOf('@')) >= 0)
              try {
                  if (Server.classForNameAndSchemaByName == null) {
                      stringClass = (stringClass!=null) ? stringClass : loadClass("java.lang.String");
                      classForNameAndSchemaByName = 
                      Server.dbmsJava.getMethod( 
                                                 "classForNameAndSchema",
                                                 new Class[] {stringClass, stringClass});
                  }
                  theClass = (Class)classForNameAndSchemaByName.
                    invoke(null, new Object[]
                             {name.substring(0, p), // klass
                              name.substring(p+1)}); // db-schema name
              } catch (Exception e) {
                  // Wrapping as ClassNotFoundException lets the outer catch go on to the owner
                  // query instead of failing at once.
                  throw new ClassNotFoundException("Lookup in schema failed: " + e.toString());
              }
           else
              try {
                  // Without '@', the lookup uses the current value of the static login-schema
                  // field as the second argument.
                  if (Server.classForNameAndSchemaBySchema == null) {
                      Server.loginSchema =
                        Class.forName("oracle.aurora.rdbms.DbmsRealm").
                          getField("theLoginSchema");
                      Class [] paramTypes =
                      { (stringClass!=null) ? stringClass : (stringClass = loadClass("java.lang.String")), 
                        Class.forName("oracle.aurora.rdbms.Schema")
                      };
                      Server.classForNameAndSchemaBySchema =
                        dbmsJava.getMethod("classForNameAndSchema", paramTypes);
                  }

                  if( DEBUG )
                    System.out.println( "[Server] classForName: loginSchema="+Server.loginSchema );

                  Object [] paramValues =
                  {name, Server.loginSchema.get(null)};

                  theClass = (Class)classForNameAndSchemaBySchema.invoke(null, paramValues);
                  if( DEBUG )
                    System.out.println( "[Server] classForName: theClass="+theClass );
              }
              catch (Throwable e) {
                  // Any failure of the schema lookup, including absent database classes, drops to
                  // the plain class loader; a miss there reaches the owner query.
                  try {
                      if (Server.DEBUG) System.out.println( "[Server] classForName: Class.forName("+name+")" );
                      theClass = java.lang.Class.forName(name);
                  }
                  catch (ClassNotFoundException _e) {
                      if (Server.DEBUG) System.out.println( "[Server] classForName: Cannot found "+name );
                      throw _e;
                  }
              }
        } catch (ClassNotFoundException e) {
            // look up the owning schema via DBMS_JAVA.LONGNAME
	    
            ResultSet rset = null;
            PreparedStatement stmt = null;
            try {
                if (defaultConnection == null) {
                    defaultConnection = new oracle.jdbc.OracleDriver().defaultConnection();
                    if (defaultConnection == null)
                        throw new java.lang.NullPointerException("DefaultConnection is null.");
                }
		// Rows give every owner of a valid Java class with this long name; the loop tries them in
		// order and stops at the first that returns a non-null class.
		String sql = "SELECT OWNER FROM ALL_OBJECTS WHERE "
                     + "DBMS_JAVA.LONGNAME(OBJECT_NAME)=?"
                     + " AND OBJECT_TYPE='JAVA CLASS' "
                     + "AND STATUS='VALID'";
                stmt = defaultConnection.prepareStatement(sql);
                // Long names use slashes, so "a.b.C" is bound as "a/b/C".
                stmt.setString(1, name.replace('.','/'));

                rset = stmt.executeQuery();
                if (Server.DEBUG) System.out.println( "[Server] classForName: look up an owner <"+sql+">" );
                String schema;
                while (rset.next()) {
                    try {                                
                        schema = rset.getString(1);
                        if (Server.DEBUG) System.out.println( "[Server] classForName: Check schema <"+schema+">" );
                        Class dbmsJavaClass = Class.forName("oracle.aurora.rdbms.DbmsJava");
                        java.lang.reflect.Method classForNameSchemaMethod
                            = dbmsJavaClass.getMethod("classForNameAndSchema",
                            new Class[] { (stringClass!=null) ? stringClass : (stringClass = loadClass("java.lang.String")), 
                                        (stringClass!=null) ? stringClass : (stringClass = loadClass("java.lang.String"))});
                        theClass = (Class)classForNameSchemaMethod.
                            invoke(dbmsJavaClass, new Object[] {name, schema});
                        if (Server.DEBUG) System.out.println( "[Server] classForName: Get class <"+theClass+">" );
                        if (theClass != null) break;
                    } catch (Throwable _e) { } // ignore and go to next schema
                }
                // No owning schema produced a class; the exception is caught below and rethrown as
                // ClassNotFoundException.
                if (theClass == null) {
                    throw new java.lang.NullPointerException( "Reflecting Class "+theClass+" as user class returns null" );
                }
            } catch (Exception _e) {
                throw new ClassNotFoundException(_e.toString());
            } finally {
                // Closed in finally so the statement and result set are released whether the
                // lookup succeeds or fails; close errors are ignored.
                if (rset != null) {
                    try { rset.close(); } catch (SQLException _e) {}
                }
                if (stmt != null) {
                    try { stmt.close(); } catch (SQLException _e) {}
                }
            }
        }
        return theClass;
    }

	/**
	 * Reads exactly one object from the byte array; both the stream and class-resolution errors
	 * propagate.
	 */
	static Object deserialize(byte[] serialization) throws java.io.IOException, ClassNotFoundException {
		java.io.ObjectInputStream s = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(serialization));
		Object obj = s.readObject();
		s.close();
		return obj;
	}
	/**
	 * Deserializes an RObject, serializes what its evaluate returns, and reports any failure as a
	 * serialized Throwable rather than throwing. An InvocationTargetException is unwrapped to its
	 * cause first; if the Throwable cannot be serialized, its text is wrapped in a plain
	 * Exception; if even that fails, null is returned.
	 */
	public static byte[] evaluate(byte[] serialization) {
		try {
			RObject rObj = (RObject)deserialize(serialization);
			return serialize(rObj.evaluate());
		} catch (Throwable t) {
			if (t instanceof InvocationTargetException)
				t = ((InvocationTargetException)t).getTargetException();
			try {
				return serialize(t);
			} catch (IOException ioE) {
				try {
					return serialize(new Exception("Unable to serialize exception: " + t.toString()));
				} catch (IOException _ioE) {
					return null;
				}
			}
		}
	}
	/**
	 * Caches public constructors under "class:descriptor", e.g. "a.B:ILjava/lang/String;" for
	 * (int, String); a failed lookup throws before anything is cached.
	 */
	static Constructor getConstructor(String klas, String sig) throws ClassNotFoundException, NoSuchMethodException{
		Constructor c = (Constructor)m_constructors.get(klas+":"+sig);
		if (c == null) {
			c = classForName(klas).getConstructor(getSig(sig));
			m_constructors.put(klas+":"+sig, c);
		}
		return c;
	}
	/**
	 * Same as getConstructor but also finds non-public constructors, cached in a separate table so
	 * the two kinds never collide.
	 */
	static Constructor getDeclaredConstructor(String klas, String sig) throws ClassNotFoundException, NoSuchMethodException{
		Constructor c = (Constructor)m_declaredConstructors.get(klas+":"+sig);
		if (c == null) {
			c = classForName(klas).getDeclaredConstructor(getSig(sig));
			m_declaredConstructors.put(klas+":"+sig, c);
		}
		return c;
	}
	/**
	 * Cached under "class.field"; finds fields of any access declared in that class itself.
	 */
	static Field getDeclaredField(String klas, String field) throws ClassNotFoundException, NoSuchFieldException{
		Field f = (Field)m_declaredFields.get(klas+"."+field);
		if (f == null) {
			f = classForName(klas).getDeclaredField(field);
			m_declaredFields.put(klas+"."+field, f);
		}
		return f;
	}
	/**
	 * Cached under "class.method:descriptor"; only methods declared in the class itself, of any
	 * access.
	 */
	static Method getDeclaredMethod(String klas, String meth, String sig) throws ClassNotFoundException, NoSuchMethodException{
		Method m = (Method)m_declaredMethods.get(klas+"."+meth+":"+sig);
		if (m == null) {
			m = classForName(klas).getDeclaredMethod(meth, getSig(sig));
			m_declaredMethods.put(klas+"."+meth+":"+sig, m);
		}
		return m;
	}
	/**
	 * Public fields, including inherited ones, cached under "class.field" in a table separate from
	 * declared fields.
	 */
	static Field getField(String klas, String field) throws ClassNotFoundException, NoSuchFieldException{
		Field f = (Field)m_fields.get(klas+"."+field);
		if (f == null) {
			f = classForName(klas).getField(field);
			m_fields.put(klas+"."+field, f);
		}
		return f;
	}
	/**
	 * Public methods, including inherited ones; used by invoke with a null receiver.
	 */
	static Method getMethod(String klas, String meth, String sig) throws ClassNotFoundException, NoSuchMethodException{
		Method m = (Method)m_methods.get(klas+"."+meth+":"+sig);
		if (m == null) {
			m = classForName(klas).getMethod(meth, getSig(sig));
			m_methods.put(klas+"."+meth+":"+sig, m);
		}
		return m;
	}

	
	/**
	 * Converts a JVM descriptor string of parameter types into a Class array by letting getType
	 * consume one type per call. For "ILjava/lang/String;" the first call yields int, the second
	 * String, and the third sees an empty string and returns null, ending the loop.
	 */
	private static Class[] getSig(String sig) {
        if (sig == null || sig.equals("")) {
            return m_emptySig;
        }
        m_sa[0] = sig;
        // A one-character descriptor such as "I" is a single primitive, so the shared one-slot
        // array is filled and returned.
        if (sig.length() == 1) {
            m_oneSig[0] = getType(m_sa);
            return m_oneSig;
        }
        Vector types = new Vector();
        Class c;
        while ((c = getType(m_sa)) != null) {
            types.addElement(c);
        }
        Class[] result = new Class[types.size()];
        types.copyInto(result);
        return result;
    }

    /**
     * Parses the first type in sa[0], removes it from sa[0], and returns its class, or null when
     * sa[0] is null or empty. Leading '[' characters count array dimensions, 'L' introduces a
     * slash-separated class name ending at ';', and any other character is looked up as a
     * primitive code.
     */
    private static Class getType(String[] sa) {
        Class c = null;
        int i = 0;
        int p = 0;
        String type = null, className = null;
        if (sa[0] == null || sa[0].equals(""))
            return c;
        if (Server.DEBUG) {
            System.out.print("[Server] getType sa=<");
            if (sa!=null)
              for (int k=0; k<sa.length; k++) System.out.print(sa[k]+",");
            System.out.println(">");
        }
        while (sa[0].charAt(i) == '[')
            ++i;
        if (sa[0].charAt(i) == 'L') {
            try {
                p = sa[0].indexOf(";");
                // A class name without a trailing ';' takes the rest of the string, and sa[0]
                // becomes null so the next call returns null.
                if (p < 0) {
                    className = sa[0].substring(i + 1).replace('/', '.');
                    sa[0] = null;
                } else {
                    className = sa[0].substring(i + 1, p).replace('/', '.');
                    sa[0] = sa[0].substring(p + 1);
                }
                // Cached under "L" plus the dotted name, e.g. "Ljava.lang.String", so each class
                // is resolved once.
                type = "L" + className;
                c = (Class)m_classes.get(type);
                if (c == null) {
                    c = classForName(className);
                    m_classes.put(type, c);
                }
            } catch (Exception e) {
                if (Server.DEBUG) e.printStackTrace();
                if (Server.DEBUG) System.out.println( "sa[0]=\""+sa[0]+"\""+" type="+type+" pos="+p);
                // Any resolution failure is reported to the caller as NullPointerException,
                // whatever its original cause.
                throw new NullPointerException();
            }
        } else {
            // Consumes one character; an unknown code leaves c null, which also ends getSig's
            // loop.
            type = sa[0].substring(i, i+1);
            c = (Class)m_classes.get(type);
            sa[0] = sa[0].substring(i + 1);
        }

        // Wraps the element class in i array levels, caching each level under depth plus type. For
        // "[[I", "2I" is absent, so the loop reuses "1I" (int[]), then builds int[][] and stores
        // it as "2I".
        if (i > 0) {
            Class ca = (Class)m_classes.get(i + type);
            if (ca == null) {
                ca = (Class)m_classes.get(type);
                if (Server.DEBUG) {
                  if (ca == null) {
                    System.out.println("[Server] idx="+i+", type="+type+", c="+c);
                  }
                }
                for (int idx = 1; idx <= i; ++idx) {
                    if (m_classes.get(idx + type) == null) {
                        ca = Array.newInstance(ca, 0).getClass();
                        m_classes.put(idx + type, ca);
                    } else {
                        ca = (Class)m_classes.get(idx + type);
                    }
                }
                c = ca;
            } else {
                c = ca;
            }
        }

        return c;
    }

	
	/**
	 * Calls a public static method named by class, method and descriptor, with arguments
	 * deserialized from an Object[]; the result or any failure comes back serialized, as in
	 * evaluate.
	 */
	public static byte[] invoke(String type, String method, String sig, byte[] serialization) {
		try {
			Method m = getMethod(type, method, sig);
			// The null receiver means only static methods succeed; an instance method fails and
			// the error is returned serialized.
			Object o = m.invoke(null, (Object[])deserialize(serialization));
            if( Server.DEBUG )
              System.out.println( "[Server] m.invoke returns <"+o+">" );
			return serialize(o);
		} catch (Throwable t) {
			if (t instanceof InvocationTargetException)
				t = ((InvocationTargetException)t).getTargetException();
			if (Server.DEBUG)
                t.printStackTrace();
            try {
				return serialize(t);
			} catch (IOException ioE) {
				try {
					return serialize(new Exception("Unable to serialize exception: " + t.toString()));
				} catch (IOException _ioE) {
					return null;
				}
			}
		}
	}
	
	static Class objectClass;
	static Class serializableClass;
	static Class stringClass;
	
	/**
	 * Arrays are judged by their element type and primitives always pass, so int[][] passes and
	 * Object[] fails because Object is not Serializable.
	 */
	private static boolean isSerializable(Class c) {
		if (c.isArray())
			return isSerializable(c.getComponentType());
		else if (c.isPrimitive())
			return true;
		else {
			serializableClass = (serializableClass!=null) ? serializableClass : loadClass("java.io.Serializable");
			return serializableClass.isAssignableFrom(c);
		}
	}
	
	
	/**
	 * Arguments starting with '-' set the flag word as a decimal number for the names that follow;
	 * others are reflected and printed. The default 0x43 (67) is debug, declared-only and reset;
	 * "-33" gives reset plus transitive closure.
	 */
	public static void main(String args[]) {
		int flag = FLAG_DEBUG | FLAG_DECLARED_ONLY | FLAG_RESET;
		for (int i=0; i < args.length; ++i) {
			if (args[i].startsWith("-")) {
				flag = Integer.parseInt(args[i].substring(1));
			} else {
				System.out.println(Server.reflect(args[i], flag));
			}
		}
	}	
	/**
	 * Array classes print as their element name plus one "[]" per dimension, e.g. "int[][]"
	 * instead of the JVM form.
	 */
	private static String printClass(Class c) {
		if (c.isArray())
			return printClass(c.getComponentType()) + "[]";
		else
			return c.getName();
	}
	
	
    /**
     * Takes a comma-separated list of class names and package patterns ending in ".*", expands
     * patterns through a query on the user's Java classes, and returns a text report of each
     * class. With FLAG_TRANSITIVE_CLOSURE, non-"java." classes named in supertypes and signatures
     * are reported in later rounds until no new names appear. Database errors and per-class
     * failures are embedded as begin_error/end_error blocks instead of being thrown.
     */
    public static String reflect(String includeString, int flag) {
        StringTokenizer st;
        Vector packages = new Vector();
        StringBuffer results = new StringBuffer();

        if ((flag & Server.FLAG_DEBUG) > 0)
            System.out.println("reflect(" + includeString + "," + flag + ")");

        if ((flag & Server.FLAG_DEBUG) > 0)
            results.append("begin_error reflect(\""+ includeString + "\"," + flag + ")\nend_error\n");
        
        st = new StringTokenizer(includeString, ",");
        // The published set persists across calls so classes reported earlier are skipped, unless
        // FLAG_RESET starts afresh.
        if (Server.m_classesPublished == null || (flag & Server.FLAG_RESET) > 0)
            Server.m_classesPublished = new Hashtable();
        Server.m_currentClasses = new Hashtable();
        Server.m_transitiveClasses = new Hashtable();
        Server.m_transitiveClosure = (flag & Server.FLAG_TRANSITIVE_CLOSURE) > 0;
        Server.m_serializableArgumentsOnly = (flag & Server.FLAG_SERIALIZABLE_ARGUMENTS_ONLY) > 0;
        Server.m_classesOnly = (flag & Server.FLAG_CLASSES_ONLY) > 0;
        Server.m_declaredOnly = (flag & Server.FLAG_DECLARED_ONLY) > 0;
        Server.m_staticOnly = (flag & Server.FLAG_STATIC_ONLY) > 0;

        while (st.hasMoreTokens()) {
            String token = st.nextToken().trim();
            // "org.omg.Naming.*" becomes "org/omg/Naming/", the slash form used in long names, and
            // is recorded as published so a later call does not query it again.
            if (token.endsWith(".*")) {
                //add all classes in the package to include list
                //token example: org.omg.Naming.*
                token = token.substring(0, token.length()-1).replace('.', '/');
                if (!packages.contains(token) && Server.m_classesPublished.get(token) == null) {
                    packages.addElement(token);
                    Server.m_classesPublished.put(token, "");
                }
            } else {
                if (Server.m_currentClasses.get(token) == null &&
                    Server.m_classesPublished.get(token) == null)
                    Server.m_currentClasses.put(token, "");
            }
        }

        // One LIKE clause per package, joined with OR and parenthesised when there are several.
        if (packages.size() > 0) {
            String sql = "SELECT DBMS_JAVA.LONGNAME(OBJECT_NAME) FROM " +
                    "USER_OBJECTS " +
                    "WHERE OBJECT_TYPE = 'JAVA CLASS' AND STATUS = 'VALID' " +
                    "AND ";
            if (packages.size() == 1){
                sql += "DBMS_JAVA.LONGNAME(OBJECT_NAME) LIKE ?";
            } else {
                sql += "(";
                for(int i = 0; i < packages.size(); ++i) {
                    sql += "DBMS_JAVA.LONGNAME(OBJECT_NAME) LIKE ?";
                    if (i < packages.size() - 1)
                        sql += " OR ";
                }
                sql += ")";
            }
            PreparedStatement stmt = null;
            ResultSet rset = null;
            // Reported in error output to show whether the in-server connection or the OCI
            // connection was in use.
            boolean inServer = false;
            try {
                //obtain the default connection
                if (Server.defaultConnection == null) {
                    try {
                        Server.defaultConnection = new oracle.jdbc.OracleDriver().defaultConnection();
                        if ((flag & Server.FLAG_DEBUG) > 0)
                            results.append("begin_error Server defaultConnection is: \"" + Server.defaultConnection + "\"\nend_error\n");
                        if (Server.defaultConnection == null) {
                            throw new NullPointerException("DefaultConnection is null.");
                        }
                        inServer = true;                    
                    } catch (NullPointerException _e) { // open one
                        try {                      
                            Properties props = new Properties();
                            props.put("user", "SYS");
                            props.put("password", "X");
                            props.put("internal_logon","sysdba");
                            Server.defaultConnection = DriverManager.getConnection("jdbc:oracle:oci:@", props);
                            if ((flag & Server.FLAG_DEBUG) > 0)
                                results.append("begin_error OCI defaultConnection is: \"" + Server.defaultConnection + "\"\nend_error\n");
                        } catch (SQLException e) {
                            throw e;
                        }
                    }
                }
                if (Server.defaultConnection != null) {
                    if ((flag & Server.FLAG_DEBUG) > 0)
                        results.append("begin_error executing: \"" + sql + "\"\nend_error\n");
                    stmt = Server.defaultConnection.prepareStatement(sql);
                    // Each package is bound as a prefix pattern, e.g. "org/omg/Naming/%".
                    for (int i = 0; i < packages.size(); ++i)
                        stmt.setString(i + 1, (String)packages.elementAt(i) + "%");
                    rset = stmt.executeQuery();
                    while(rset.next()){
                        String pak, cl;
                        cl = rset.getString(1);
                        // The package part keeps the trailing slash, so "org/omg/Naming/X" gives
                        // "org/omg/Naming/", matching how tokens were stored.
                        int p = cl.lastIndexOf('/');
                        pak = p >= 0 ? cl.substring(0, p+1) : "";
                        cl = cl.replace('/', '.').trim();
                        if ((flag & Server.FLAG_DEBUG) > 0) {
                            System.out.println("pak=" + pak + "  cl=" + cl);
                            System.out.println("packages.contains(\"" + pak + "\") = " + packages.contains(pak));
                            System.out.println("m_currentClasses.get(\"" + cl + "\" = " + Server.m_currentClasses.get(cl));
                        }
                        // The LIKE prefix also matches subpackages, but only classes whose package
                        // equals a requested one are kept; "org/omg/Naming/sub/Y" is dropped.
                        if (packages.contains(pak) && Server.m_currentClasses.get(cl) == null) { 
                            if ((flag & Server.FLAG_DEBUG) > 0) System.out.println("Added class " + cl);
                            Server.m_currentClasses.put(cl, "");
                        }
                    }
                }
            } catch (SQLException e) {
                // Query failure is reported in the output and reflection continues with the
                // explicitly named classes.
                results.append("begin_error\n"+e.toString()+"\ninServer = " + inServer + "\nend_error\n");
                if (((flag & Server.FLAG_DEBUG) > 0))
                    e.printStackTrace(System.out);              
            } finally {
                if (rset != null) {
                    try { rset.close(); } catch (SQLException e) {}
                }
                if (stmt != null) {
                    try { stmt.close(); } catch (SQLException e) {}
                }
            }
        }

        if ((flag & Server.FLAG_DEBUG) > 0) System.out.println("Info: " + results.toString());

        // First round: every explicitly named or package-expanded class.
        Enumeration keys = Server.m_currentClasses.keys();
        while (keys.hasMoreElements()) {
            String s = (String)keys.nextElement();
            Server.reflect(s, results, (flag & Server.FLAG_DEBUG) > 0);
        }
        // Each round's queue becomes the next visit set; the loop ends because every visited class
        // is marked published and checkTransitive refuses published names.
        while (Server.m_transitiveClasses.size() > 0) {
            Server.m_currentClasses = Server.m_transitiveClasses;
            Server.m_transitiveClasses = new Hashtable();
            keys = Server.m_currentClasses.keys();
            while (keys.hasMoreElements()) {
                String s = (String)keys.nextElement();
                Server.reflect(s, results, (flag & Server.FLAG_DEBUG) > 0);
            }
        }
        return results.toString();
    }

    /**
     * Appends one class's report: a "class" or "interface" line, optional "extends" and
     * "implements" lines, then one line per kept method. Classes already published, or "java."
     * classes during a transitive closure, are skipped.
     */
    private static void reflect(String s, StringBuffer results, boolean debug) {
        if ((Server.m_transitiveClosure && s.startsWith("java."))
                || Server.m_classesPublished.get(s) != null) {
            if( debug )
              results.append("begin_error skipped class "+s+"\nend_error\n");
            return;
        }
        // Marked before loading, so a class that fails to load or yields no methods is not retried
        // in later rounds.
        Server.m_classesPublished.put(s, "");
        Class c = null;

        try {
            try { 
                c = Server.classForName(s);
            } catch (ClassNotFoundException svnfE) {
                // A bare name such as "String" is retried as "java.lang.String", and the report
                // then uses the full name; names with '@' are not retried.
                if (s.indexOf('@') >= 0) throw svnfE;
                try {
                    c = Server.classForName("java.lang."+s);
                    s = "java.lang."+s;
                } catch (ClassNotFoundException svnfE2) {
                    throw svnfE;
                }
            }

            if (debug) System.out.println("Continue with: "+c.getName()+", "+ ((Server.m_classesOnly && c.isInterface()) ||
                    !java.lang.reflect.Modifier.isPublic(c.getModifiers())) + "\n");

            // Non-public classes, and interfaces when only classes are wanted, produce no output.
            if ((Server.m_classesOnly && c.isInterface()) ||
                    !java.lang.reflect.Modifier.isPublic(c.getModifiers()))
                return;

            java.lang.reflect.Method[] m;
            m = Server.m_declaredOnly ? c.getDeclaredMethods() : c.getMethods();
            
            boolean foundOne = false;
            for (int i=0; i < m.length; ++i) {
            	int mod = m[i].getModifiers();
            	// Rejected methods are nulled in place so the output loop below skips them without
            	// a second filter.
            	if (!Modifier.isPublic(mod) || (Server.m_staticOnly && !Modifier.isStatic(mod))) {
            		m[i] = null;
                	continue;
            	}
				if (Server.m_serializableArgumentsOnly) {
                    boolean pass = isSerializable(m[i].getReturnType());
					Class[] arg = m[i].getParameterTypes();
					for (int k=0; pass && k < arg.length; ++k) {
						pass = isSerializable(arg[k]);
					}
					if (pass) {
						foundOne = true;
					} else {
						m[i] = null;
					}
				} else {
					foundOne = true;
				}
            }
            // A class with no method left after filtering is left out entirely, with no header and
            // no supertype lines.
            if (!foundOne) {
                return;
            }

            if (c.isInterface())
                results.append("interface " + s + "\n");
            else
                results.append("class " + s + "\n");

            // Object as a superclass is not printed; only the supertypes of classes that are
            // printed get queued for the closure.
            if (c.getSuperclass() !=null && c.getSuperclass() != (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")))) {
                if (Server.m_transitiveClosure) Server.checkTransitive(c.getSuperclass());
                results.append("extends " + printClass(c.getSuperclass()) + "\n");
            }

            Class[] interfaces = c.getInterfaces();
            if (interfaces.length > 0) {
                results.append("implements ");
                for (int j=0; j < interfaces.length; ++j) {
                    if (Server.m_transitiveClosure) Server.checkTransitive(interfaces[j]);
                    results.append(printClass(interfaces[j]));
                    if (j < interfaces.length - 1)
                        results.append(",");
                }
                results.append("\n");
            }


            // Each line is an optional "*" for instance methods, the name, comma-separated
            // parameter types, the return type when not void, and any throws list; Object.toString
            // prints as "*toString()java.lang.String".
            for (int i=0; i < m.length; ++i) {
            	if (m[i] == null) {
                	continue;
            	}
                if (!Modifier.isStatic(m[i].getModifiers()))
                    results.append("*");
                results.append(m[i].getName());
                results.append("(");
                Class[] arg = m[i].getParameterTypes();
                for (int j=0; j < arg.length; ++j) {
                    if (Server.m_transitiveClosure) Server.checkTransitive(arg[j]);
                    results.append(printClass(arg[j]));
                    if (j < arg.length - 1)
                        results.append(",");
                }
                results.append(")");
                if (m[i].getReturnType() != Void.TYPE){
                    if (Server.m_transitiveClosure) Server.checkTransitive(m[i].getReturnType());
                    results.append(Server.printClass(m[i].getReturnType()));
                }
                Class[] ex = m[i].getExceptionTypes();
                if (ex.length > 0) {
                    results.append(" throws ");
                    for (int j=0; j < ex.length; ++j) {
                        if (Server.m_transitiveClosure) Server.checkTransitive(ex[j]);
                        results.append(Server.printClass(ex[j]));
                        if (j < ex.length - 1)
                            results.append(",");
                    }
                }
                results.append("\n");
            }
        } catch (Throwable t) {
            // Any failure while loading or inspecting the class becomes an error block, and the
            // remaining classes are still processed.
            results.append("begin_error class for name error: "+s+"\n"+t+"\nend_error\n");
            if (debug) t.printStackTrace(System.out);
        }
    }

	/**
	 * Closing the object stream flushes it before the bytes are taken, so the returned array holds
	 * the complete serialization.
	 */
	static byte[] serialize(Object obj) throws IOException {
		java.io.ByteArrayOutputStream bstream = new java.io.ByteArrayOutputStream();
		java.io.ObjectOutputStream sstream = new java.io.ObjectOutputStream(bstream);
		sstream.writeObject(obj);
		sstream.close();
		return bstream.toByteArray();
	}
	
	
}
