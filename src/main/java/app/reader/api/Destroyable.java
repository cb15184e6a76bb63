/*
 * One callback, onDestroy, that marks the end of an implementer's life in the reader.
 */
package app.reader.api;

public interface Destroyable {
    void onDestroy();
}
