/*
 * Receives an array of cache path strings through onPathsReady.
 */
package app.download.api;

public interface StringArrayCallback {
    void onPathsReady(String[] cachePaths);
}
