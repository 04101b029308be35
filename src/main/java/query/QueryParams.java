/*
 * An empty type. CursorMapper keeps an instance but never reads it.
 */
package query;

public final class QueryParams {
}
