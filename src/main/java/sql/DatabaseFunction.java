/*
 * A one-method callback that takes the database as an untyped Object. Callers cast it, as
 * CountryJobsCallback is given an SQLiteDatabase in DatabaseFunctionTest.
 */
package sql;

/**
 * A function run on an open database.
 */
public interface DatabaseFunction {
    Object apply(Object database);
}
