/*
 * Stand-in for the database vendor's JDBC driver under its older class name (the SQL monitor
 * registers this one): the same driver as oracle.jdbc.OracleDriver.
 */
package oracle.jdbc.driver;

/**
 * The vendor's oracle.jdbc.OracleDriver extends this class, not the reverse.
 */
public class OracleDriver extends oracle.jdbc.OracleDriver
{
}
