package app.comic.listener;

import app.comic.event.ClickArgs;

/**
 * Each method answers for one gesture kind, given the same ClickArgs.
 */
public interface TouchFilter {
    boolean isDoubleTap(ClickArgs clickArgs);

    boolean isLongPress(ClickArgs clickArgs);

    boolean isScrollTouch(ClickArgs clickArgs);

    boolean isSingleTap(ClickArgs clickArgs);

    /** The layouts call the handlers by the gesture: a single tap, */
    default boolean onSingleTap(ClickArgs clickArgs) {
        return isSingleTap(clickArgs);
    }

    /** a double tap (the next-page click), */
    default boolean onDoubleTap(ClickArgs clickArgs) {
        return isDoubleTap(clickArgs);
    }

    default boolean onNextClick(ClickArgs clickArgs) {
        return isDoubleTap(clickArgs);
    }

    /** and a long press (the previous-page click). */
    default boolean onLongPress(ClickArgs clickArgs) {
        return isLongPress(clickArgs);
    }

    default boolean onPreviousClick(ClickArgs clickArgs) {
        return isLongPress(clickArgs);
    }
}
