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
}
