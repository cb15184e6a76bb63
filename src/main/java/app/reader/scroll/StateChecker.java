/*
 * Gesture checks run for the pager; a true result ends CompositeChecker's walk over the registered
 * checkers.
 */
package app.reader.scroll;

public interface StateChecker {
    boolean handleDrag();

    boolean handleFling();

    boolean handleLongPress();

    boolean handleTap();
}
