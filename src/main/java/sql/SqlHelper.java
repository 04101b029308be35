package sql;

import android.database.Cursor;

import mappers.CursorMapper;
import storage.SqlConstants;

public class SqlHelper {
    public static SqlConstants constants;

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
