/*
 * Holds column names and a growable list of row arrays, which CursorMapper fills in cursor order.
 */
package results;

import java.util.ArrayList;
import java.util.List;

/**
 * A query's rows, each a value a column, in the order of columns.
 */
public final class QueryResult {
    public final String[] columns;
    /**
     * The list starts empty and is filled by adding to it; only the reference is final.
     */
    public final List<Object[]> rows = new ArrayList<>();

    public QueryResult(String[] columns) {
        this.columns = columns;
    }
}
