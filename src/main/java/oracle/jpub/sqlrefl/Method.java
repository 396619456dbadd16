package oracle.jpub.sqlrefl;

/**
 * A Method represents a method, procedure or function with its return type and parameters.
 *
 */

public class Method extends Member {

    /**
     * INOUT (3) equals IN | OUT (1 | 2), so a test such as (mode & OUT) != 0 matches both OUT and
     * INOUT.
     */
    public static final int IN      = 1;  // A method parameter style value indicating an IN parameter
    public static final int OUT     = 2;  // A method parameter style value indicating an OUT parameter
    public static final int INOUT   = 3;  // A method parameter style value indicating an IN OUT parameter

    /**
     * RETURN (4) and ALL (0) share no bits with IN or OUT.
     */
    public static int RETURN = 4;         // A method parameter style value indicating a RETURN parameter
    public static int ALL    = 0;               // A method parameter style value indicating an ALL parameter

    /**
     * The three parameter arrays are read together by position: entry i of each describes the same
     * argument.
     */
    Type m_returnType;
    Type[] m_parameterTypes;
    String[] m_parameterNames;
    int[] m_parameterModes;
    /**
     * Zero means the method is not overloaded; any other value tells apart definitions that share
     * a name.
     */
    int m_overloadNumber;

    /***********************************************************************************************
     * Constructs a method with the given info.
     * @param name the name of the method.
     * @param overloadNumber the overload number of the method, or null for 0
     * @param modifiers the method's modifiers
     * @param returnType the return type of the method
     * @param parameterTypes the types of the method's arguments
     * @param parameterNames the names of the method's arguments
     * @param parameterModes the parameter modes (input, output, etc.) of the method's arguments
     **********************************************************************************************/
    public Method(
        String  name,
        Integer overloadNumber,
        int     modifiers,
        Type    returnType,
        Type[]  parameterTypes,
        String[] parameterNames,
        int[] parameterModes)
    {
        super(name, modifiers);
        // A null overload number is stored as 0, meaning not overloaded.
        m_overloadNumber = overloadNumber == null ? 0 : overloadNumber.intValue();
        m_returnType = returnType;
        // The arrays are kept as given, not copied, so later changes by the caller show through
        // the getters.
        m_parameterTypes = parameterTypes;
        m_parameterNames = parameterNames;
        m_parameterModes = parameterModes;
    }

    /*******************************************************************************************************
     * Identify the method among overloaded versions.  Methods with overloadNumber == 0 aren't ambiguous.
     * Otherwise, you can disambiguate between different definitions
     * of "the same" method using this number.
     *******************************************************************************************************/
    public int getOverloadNumber() { return m_overloadNumber; }


    /*******************************************************************************************************
     * Returns an array of integer parameter style values for this method's arguments.
     * @return an int array of parameter style values.
     * @see oracle.jpub.sqlrefl.Method#IN
     * @see oracle.jpub.sqlrefl.Method#OUT
     * @see oracle.jpub.sqlrefl.Method#INOUT
     * @see oracle.jpub.sqlrefl.Method#RETURN
     * @see oracle.jpub.sqlrefl.Method#ALL
     *******************************************************************************************************/
    public int[] getParameterModes() {
        // This returns the stored array itself, so a caller that modifies it changes this Method.
        return m_parameterModes;
    }


    /*******************************************************************************************************
     * Returns an array of names of the arguments to this method.
     * @return the names of this method's arguments.
     *******************************************************************************************************/
    public String[] getParameterNames() {
        return m_parameterNames;
    }


    /*******************************************************************************************************
     * Returns an array of Type objects that represent the argument types
     * of this method.
     * @return the Type objects for this method's argument types.
     * @see #getReturnType
     *******************************************************************************************************/
    public Type[] getParameterTypes() {
        return m_parameterTypes;
    }


    /*******************************************************************************************************
     * Returns the type object that represents the return type for this method.
     * @return the Type object for this method's return type.
     *******************************************************************************************************/
    public Type getReturnType() {
        return m_returnType;
    }


    // This has to be overridden in subclasses for real use:
    public String getSqlStatement() { return null; }
}
