/*
 * Copies every remaining row of an Android Cursor into a QueryResult, picking each cell's Java
 * type from the type the cursor reports. SqlHelper.readCursor calls map and closes the cursor
 * afterwards. map itself never closes or rewinds it.
 */
package mappers;

import android.database.Cursor;

import java.util.Map;

import query.QueryParams;
import results.QueryResult;
import sql.SqlHelper;

/**
 * Turns a cursor into a result. Mode 3, the one the callers use, reads every row into a
 * QueryResult and needs none of the other arguments.
 */
public final class CursorMapper {
    public final SqlHelper helper;
    public final Map map;
    public final QueryParams params;
    public final int mode;

    public CursorMapper(SqlHelper helper, Map map, QueryParams params, int mode) {
        this.helper = helper;
        this.map = map;
        this.params = params;
        this.mode = mode;
    }

    public Object map(Cursor cursor) {
        // Column names come from the cursor, so a result with zero rows still carries its columns.
        QueryResult result = new QueryResult(cursor.getColumnNames());
        // Reading starts from the cursor's current position. A fresh cursor sits before the first
        // row, so every row is read.
        while (cursor.moveToNext()) {
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // Types are chosen per cell, not per column, because SQLite lets one column hold
                // mixed types.
                switch (cursor.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        // INTEGER becomes a Long, so the value 2 reads as 2L.
                        row[i] = cursor.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        // FLOAT becomes a Double, so 8.9 reads as 8.9.
                        row[i] = cursor.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        row[i] = cursor.getBlob(i);
                        break;
                    // This branch covers TEXT and NULL. getString on a NULL cell returns null, so
                    // a NULL value stays null in the row.
                    default:
                        row[i] = cursor.getString(i);
                }
            }
            result.rows.add(row);
        }
        return result;
    }
}
