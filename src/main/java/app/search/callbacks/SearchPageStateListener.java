/*
 * Callback for search page switches, receiving the previous page and the new one.
 */
package app.search.callbacks;

public interface SearchPageStateListener {
    void onPageChanged(SearchPageState oldState, SearchPageState newState);
}
