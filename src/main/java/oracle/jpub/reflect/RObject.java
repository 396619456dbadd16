package oracle.jpub.reflect;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;

/**
 * RObject represents a deferred, potentially remotable reflective invocation,
 * such that no request to invoke reflection on a target Java object will be
 * sent to the server, until the evaluate() method is called.  The evaluate()
 * method submits the reflective invocation as a call to SQLJREFL.EVALUATE()
 *
 */
public class RObject implements Serializable {


    /**
     * Codes for m_whatIsIt. Only LOCAL_VALUE means a value is already at hand; every other code
     * names a reflective operation still to be done. The codes 7 to 9 are not used.
     */
    private static int          LOCAL_VALUE               =  0,
                                REMOTE_METHOD             =  1,
                                REMOTE_DECLARED_METHOD    =  2,
                                REMOTE_FIELD              =  3,
                                REMOTE_DECLARED_FIELD     =  4,
                                REMOTE_CONSTRUCTOR        =  5,
                                REMOTE_DECLARED_CONSTRUCTOR= 6,
                                REMOTE_INSTANCE           = 10,
                                REMOTE_SET_FIELD          = 11,
                                REMOTE_SET_DECLARED_FIELD = 12,
                                REMOTE_ARRAY_SUBSCRIPT    = 13,
                                REMOTE_ARRAY              = 14;

    /**
     * This field is not transient, so its code is part of the serialized form. evaluate() resets
     * it to LOCAL_VALUE, so a second call returns the cached m_value.
     */
    private int m_whatIsIt;

    /**
     * True when the instance, the index/value or any argument is itself an RObject. Only the local
     * branches of evaluate() read it.
     */
    private boolean m_recurse;

    private String m_declaringClass;
    private String m_name;
    private String m_signature;
    private Object m_instance;
    /**
     * This holds the array index for REMOTE_ARRAY_SUBSCRIPT and the new field value for the
     * set-field kinds.
     */
    private Object m_index;
    private Object [] m_args;

    /**
     * These fields are transient, so they are not sent with a request. After deserialization m_ctx
     * is null, which makes evaluate() on the receiving side do the reflection itself instead of
     * sending the request again.
     */
    private transient Object  m_value;
    private transient boolean m_isEvaluated;
    private transient DefaultContext m_ctx;

    /**
     * Create an RObject for an existing local value.
     * @param value a literal or an existing object
     * @param deferred unused
     * @param delayed unused
     */
    RObject(Object value, boolean deferred, boolean delayed) {
        // m_ctx stays null and nothing is pending, so evaluate() just returns this value.
        m_value       = value;
        m_whatIsIt    = LOCAL_VALUE;
    }

    /**
     * Create a remote RObject representing an array subscript
     * @param ctx source of values
     * @param className full-qualified class name
     * @param key index into the array
     * @param argument the array being indexed
     */
    RObject(DefaultContext ctx, String className, Object key, Object argument) {
        m_ctx            = ctx;
        m_declaringClass = className;
        m_whatIsIt       = REMOTE_ARRAY_SUBSCRIPT;
        m_index          = key;
        m_instance       = argument;
        m_recurse        = (m_index != null && (m_index instanceof RObject))
            || (m_instance != null && (m_instance instanceof RObject));
    }

    /**
     * Create a remote RObject representing a field set
     * @param ctx source of values
     * @param className full-qualified class name
     * @param fieldName name of field
     * @param instance instance bearing the field
     * @param value new field value
     * @param isDeclared is this the declared field?
     */
    RObject(DefaultContext ctx, String className, String fieldName,
            Object instance, Object value, boolean isDeclared) {
        m_ctx            = ctx;
        m_declaringClass = className;
        m_whatIsIt       = (isDeclared ? REMOTE_SET_DECLARED_FIELD : REMOTE_SET_FIELD);
        m_name           = fieldName;
        m_instance       = instance;
        // m_index carries the value to be assigned, not an index.
        m_index          = value;
        m_recurse        = (m_instance != null && (m_instance instanceof RObject)) ||
                           (m_index    != null && (m_index    instanceof RObject));
    }

    /**
     * Create a remote RObject representing a field
     * @param ctx source of values
     * @param className full-qualified class name
     * @param fieldName name of field
     * @param instance instance bearing the field
     * @param isDeclared is this the declared field?
     */
    RObject(DefaultContext ctx, String className, String fieldName,
            Object instance, boolean isDeclared) {
        m_ctx            = ctx;
        m_declaringClass = className;
        m_whatIsIt       = (isDeclared ? REMOTE_DECLARED_FIELD : REMOTE_FIELD);
        m_name           = fieldName;
        m_instance       = instance;
        m_recurse        = (m_instance != null && (m_instance instanceof RObject));
    }

    /**
     * Create a remote RObject representing a method
     * @param ctx source of values
     * @param className full-qualified class name
     * @param methodName method name
     * @param methodSignature signature of the method
     * @param methodArgs arguments of the call, literals and/or RObjects
     * @param instance instance the method is invoked on
     * @param isDeclared is this the declared method?
     */
    RObject(DefaultContext ctx, String className, String methodName, String methodSignature, Object [] methodArgs, Object instance, boolean isDeclared) {
        m_ctx            = ctx;
        m_declaringClass = className;
        m_whatIsIt       = (isDeclared ? REMOTE_DECLARED_METHOD : REMOTE_METHOD);
        m_name           = methodName;
        m_signature      = methodSignature;
        m_args           = methodArgs;
        m_instance       = instance;
        m_recurse        = (m_instance != null && (m_instance instanceof RObject));
        // methodArgs must be non-null, or this throws NullPointerException; pass an empty array
        // for no arguments. The scan stops early when the instance already set m_recurse.
        for (int i = 0; !m_recurse && i < m_args.length; i++)
            if (m_args[i] != null && (m_args[i] instanceof RObject))
            {
                m_recurse = true;
                break;
            }
    }

    /**
     * Create a remote RObject representing a constructor call
     * @param ctx source of values
     * @param className full-qualified class name
     * @param constructorSignature signature of the constructor
     * @param constructorArgs arguments of the call, literals and/or RObjects
     * @param isDeclared is this the declared constructor?
     */
    RObject(DefaultContext ctx, String className, String constructorSignature, Object [] constructorArgs,boolean isDeclared) {
        m_ctx            = ctx;
        m_declaringClass = className;
        m_whatIsIt       = (isDeclared ? REMOTE_DECLARED_CONSTRUCTOR : REMOTE_CONSTRUCTOR);
        m_signature      = constructorSignature;
        m_args           = constructorArgs;
        // m_instance is left null, and constructorArgs must be non-null.
        for (int i = 0; i < m_args.length; i++)
            if (m_args[i] != null && (m_args[i] instanceof RObject))
            {
                m_recurse = true;
                break;
            }
    }

    /**
     * Create a remote RObject representing a new instance of a class, made
     * with its no-argument constructor.  NB: this version will throw up
     * server-side if the object is a package, or an interface.
     * @param ctx source of values
     * @param className full-qualified class name
     * @param dummy dummy variable for overloading
     */
    RObject(DefaultContext ctx, String className, boolean dummy) {
        m_ctx            = ctx;
        m_whatIsIt       = REMOTE_INSTANCE;
        // The class name goes into m_name, not m_declaringClass, so getDeclaringClass() returns
        // null for this kind. m_args stays null.
        m_name           = className;
    }

    /**
     * Create a remote RObject representing an array composed of other RObjects
     * @param ctx source of values
     * @param elements array whose elements are literals and/or RObjects
     */
    RObject(DefaultContext ctx, Object [] elements) {
        m_ctx            = ctx;
        m_whatIsIt       = REMOTE_ARRAY;
        // elements must be non-null. Nested RObjects stay in place here, and evaluate() puts their
        // results into a new array.
        m_args = elements;
        for (int i = 0; i < m_args.length; i++)
            if (m_args[i] != null && (m_args[i] instanceof RObject))
            {
                m_recurse = true;
                break;
            }
    }

    /**
     * The point of this class.  Serialize yourself to the server, if possible,
     * and get an object in your place
     * @throws ClassNotFoundException if class is not found
     * @throws NoSuchFieldException if you request an undefined field
     * @throws NoSuchMethodException if you request an undefined method
     * @throws IllegalAccessException if you are not allowed to access the method
     * @throws InstantiationException if you attempt to instantiate an interface, or abstract class
     * @throws InvocationTargetException error caused by your method invocation, or constructor invocation
     * @return the evaluated value, or the SQLException or IOException raised by a remote call
     */
    public Object evaluate()
        throws  ClassNotFoundException,
                NoSuchFieldException,
                NoSuchMethodException,
                IllegalAccessException,
                InstantiationException,
                InvocationTargetException
    {
        // A literal, or an RObject already evaluated, returns the cached value without contacting
        // anything.
        if (m_whatIsIt != LOCAL_VALUE)
        {
            if (m_ctx != null)  //  We're toplevel.  Serialize ourselves to the server and do the request
            {
                try {
                    // The whole tree is serialized, including nested RObjects. Their m_ctx is
                    // transient too, so the far side evaluates them locally in one round trip.
                    byte [] request = Server.serialize(this);
                    CallableStatement stmt = null;
                    // m_ctx must be a ConnectionContextImpl, or the cast throws
                    // ClassCastException.
                    Connection  conn = ((ConnectionContextImpl)m_ctx).getConnection();
                    ExecutionContext execCtx = ((ConnectionContextImpl)m_ctx).getExecutionContext();

                    byte [] reply;
                    try
                    {
                        String       evaluate = "{ ? = call        SQLJREFL.EVALUATE( ? ) \n}";
                        stmt = conn.prepareCall( evaluate );
                        //
                        // copy the execution context limits onto the statement
                        //
                        if( execCtx.getMaxRows() != 0 )     { stmt.setMaxRows( execCtx.getMaxRows() ); }
                        if( execCtx.getMaxFieldSize() != 0 ){ stmt.setMaxFieldSize( execCtx.getMaxFieldSize() ); }
                        if( execCtx.getQueryTimeout() != 0 ){ stmt.setQueryTimeout( execCtx.getQueryTimeout() ); }
                        // Parameter 1 is the function result, returned as raw bytes; parameter 2
                        // is the serialized request.
                        stmt.registerOutParameter( 1, Types.VARBINARY );
                        stmt.setBytes(2, request);
                        stmt.executeUpdate();
                        reply = stmt.getBytes(1);
                    }
                    finally
                    {
                        // The statement is closed even when execution fails. An SQLException from
                        // close() is caught below like any other.
                        if (stmt != null) stmt.close();
                    }

                    System.out.println("Request = "+request.length+" bytes. Return = "+reply.length+" bytes.");

                    m_value = Server.deserialize(reply);
                }
                catch (SQLException e) {
                    m_value = e;
                }
                catch (IOException e) {
                    m_value = e;
                }
            } else if (m_whatIsIt == REMOTE_METHOD || m_whatIsIt == REMOTE_DECLARED_METHOD) {  //  We're local.  Do local evaluate()
                // The method is looked up before nested arguments are evaluated, so a lookup
                // failure throws before any nested call runs.
                Method reflectedMethod =
                    (m_whatIsIt == REMOTE_METHOD) ?
                        Server.getMethod(m_declaringClass, m_name, m_signature) :
                        Server.getDeclaredMethod(m_declaringClass, m_name, m_signature);
                //
                // evaluate proxies, if necessary
                //
                if (m_recurse) {
                    // Nested RObjects are evaluated depth-first and their results written back
                    // into m_args. That array is the one handed to the constructor.
                    if (m_instance != null && m_instance instanceof RObject)
                        m_instance = ((RObject)m_instance).evaluate();
                    for (int i = 0; i < m_args.length; i++)
                        if (m_args[i] != null && m_args[i] instanceof RObject)
                            m_args[i] = ((RObject)m_args[i]).evaluate();
                }
                // A null m_instance works only for a static method. An exception thrown by the
                // target arrives wrapped in InvocationTargetException.
                m_value = reflectedMethod.invoke(m_instance, m_args);

                m_isEvaluated = true;
            } else if (m_whatIsIt == REMOTE_FIELD || m_whatIsIt == REMOTE_DECLARED_FIELD) {

                Field reflectedField = (m_whatIsIt == REMOTE_FIELD) ?
                    Server.getField(m_declaringClass, m_name) :
                    Server.getDeclaredField(m_declaringClass, m_name);

                if (m_recurse && m_instance != null && m_instance instanceof RObject)
                    m_instance = ((RObject)m_instance).evaluate();

                // A null m_instance reads a static field.
                m_value = reflectedField.get(m_instance);
                m_isEvaluated = true;
            } else if (m_whatIsIt == REMOTE_CONSTRUCTOR || m_whatIsIt == REMOTE_DECLARED_CONSTRUCTOR) {
                Constructor reflectedConstructor =
                    (m_whatIsIt == REMOTE_CONSTRUCTOR) ?
                        Server.getConstructor(m_declaringClass,m_signature) :
                        Server.getDeclaredConstructor(m_declaringClass,m_signature);

                if (m_recurse) {
                    for (int i=0 ; i < m_args.length ; i++) {
                        if (m_args[i] != null && (m_args[i] instanceof RObject))
                            m_args[i] = ((RObject)m_args[i]).evaluate();
                    }
                }

                m_value =  reflectedConstructor.newInstance(m_args);

                m_isEvaluated = true;
            } else if (m_whatIsIt == REMOTE_INSTANCE) {
                // This needs a public no-argument constructor. Interfaces and abstract classes
                // throw InstantiationException.
                m_value = (Class.forName(m_name).newInstance());
                m_isEvaluated = true;
            } else if (m_whatIsIt == REMOTE_SET_FIELD || m_whatIsIt == REMOTE_SET_DECLARED_FIELD) {
                Field reflectedField = (m_whatIsIt == REMOTE_SET_FIELD) ?
                    Server.getField(m_declaringClass, m_name) : Server.getDeclaredField(m_declaringClass, m_name);

                if (m_recurse)  {
                    if (m_instance != null && m_instance instanceof RObject)
                        m_instance = ((RObject)m_instance).evaluate();

                    if (m_index != null && m_index instanceof RObject)
                        m_index = ((RObject)m_index).evaluate();
                }

                reflectedField.set(m_instance, m_index);
                // A field set has no result, so evaluating it yields null.
                m_value = null;
                m_isEvaluated = true;

            } else if (m_whatIsIt == REMOTE_ARRAY_SUBSCRIPT) {
                if (m_recurse) {
                    if (m_instance != null && m_instance instanceof RObject)
                        m_instance = ((RObject)m_instance).evaluate();

                    if (m_index != null && m_index instanceof RObject)
                        m_index = ((RObject)m_index).evaluate();
                }

                // The index must be, or must evaluate to, an Integer; otherwise this throws
                // ClassCastException. Primitive elements come back boxed, for example an int as an
                // Integer.
                m_value = java.lang.reflect.Array.get(m_instance, ((Integer) m_index).intValue());
                m_isEvaluated = true;

            } else

            {
                // array of elements: evaluate each RObject element, keeping any error in its place
                Object [] value = new Object[m_args.length];

                // Catching Throwable per element lets the other elements still evaluate. A failed
                // element holds its exception instead of a value.
                for (int i = 0; i < m_args.length; i++)
                    if (m_args[i] != null && (m_args[i] instanceof RObject)) {
                        try   { value[i] = ((RObject)m_args[i]).evaluate(); }
                        catch (Throwable e) { value[i] = e; }
                    }
                    else
                        value[i] = m_args[i];
                m_value = value;
            }

            // Marking the object as a value makes later calls skip the work. This also covers the
            // remote path, whether it returned a result or an exception.
            m_whatIsIt = LOCAL_VALUE;
        }
        return m_value;
    }

    String getDeclaringClass() { return m_declaringClass; }

    String getName() { return m_name; }

    String getSignature() { return m_signature; }

    /**
     * True for a literal, and for any RObject after evaluate() has run.
     */
    public boolean isValue() { return (m_whatIsIt == LOCAL_VALUE); }
}
