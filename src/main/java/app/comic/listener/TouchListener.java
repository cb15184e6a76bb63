/*
 * Receives single taps, double taps and long presses as ClickArgs.
 */
package app.comic.listener;

import app.comic.event.ClickArgs;

public interface TouchListener {
    void onDoubleTap(ClickArgs clickArgs);

    void onLongPress(ClickArgs clickArgs);

    void onSingleTap(ClickArgs clickArgs);
}
