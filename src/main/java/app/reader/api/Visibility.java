/*
 * A single query for whether the implementer is currently visible.
 */
package app.reader.api;

public interface Visibility {
    boolean isVisible();
}
