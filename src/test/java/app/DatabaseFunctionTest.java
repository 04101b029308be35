/*
 * Runs CountryJobsCallback as a DatabaseFunction on an in-memory SQLite database. It checks that
 * the rows come back as a QueryResult, with column names and cells typed by SQLite type.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jobs.CountryJobsCallback;
import results.QueryResult;

@RunWith(RobolectricTestRunner.class)
public class DatabaseFunctionTest {

    @Test
    public void applyReturnsTheRowsOfTheSelect() {
        // Passing null creates an in-memory database that is gone once closed.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE country (name TEXT, lots INTEGER, rate REAL)");
        database.execSQL("INSERT INTO country VALUES ('Japan', 2, 8.9), ('Qatar', 1, NULL)");

        QueryResult result = (QueryResult) new CountryJobsCallback(null, null,
                "SELECT name, lots, rate FROM country ORDER BY name", null).apply(database);

        assertArrayEquals(new String[]{"name", "lots", "rate"}, result.columns);
        assertEquals(2, result.rows.size());
        // Rows come back in the ORDER BY order. INTEGER returns as Long and REAL as Double, so the
        // expected 2 must be written 2L.
        assertArrayEquals(new Object[]{"Japan", 2L, 8.9}, result.rows.get(0));
        // The NULL rate stays null rather than turning into 0 or an empty string.
        assertArrayEquals(new Object[]{"Qatar", 1L, null}, result.rows.get(1));
    }
}
