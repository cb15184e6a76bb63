/*
 * A single callback, onRefresh, that takes no arguments.
 */
package app.tab;

public interface TabRefreshListener {
    void onRefresh();
}
