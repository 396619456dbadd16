/*
 * Stand-in for the database vendor's factory interface of custom SQL value classes (not available
 * here). The generator probes only that it exists; generated ORAData classes implement it.
 */
package oracle.sql;

/**
 * No create method here, unlike the vendor's interface.
 */
public interface ORADataFactory
{
}
