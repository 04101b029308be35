/*
 * Runs a CursorMapper over a cursor. The cursor is closed in a finally block, so it closes even
 * when mapping throws.
 */
package sql;

import android.database.Cursor;

import mappers.CursorMapper;

public class SqlHelper {
    /**
     * Maps the cursor, then closes it.
     */
    public static Object readCursor(Cursor cursor, CursorMapper mapper) {
        try {
            return mapper.map(cursor);
        } finally {
            cursor.close();
        }
    }
}
