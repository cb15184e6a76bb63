/*
 * Sink for search reporting events; rank is a boxed Integer, so callers may pass null.
 */
package app.search.callbacks;

public interface SearchReportCallback {
    void reportSearch(int pageIndex, int resultCount, String query, String source, String scene, String enterMethod, String description, String clickFrom, Integer rank);
}
