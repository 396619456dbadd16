/*
 * Stand-in for the database vendor's STRUCT value class, an object-type value read from the
 * database (not available here). The generator's probe names it as the first parameter type of
 * MutableStruct's constructor.
 */
package oracle.sql;

/**
 * Empty, unlike the vendor class, which implements java.sql.Struct.
 */
public class STRUCT
{
}
