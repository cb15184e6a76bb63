package app.comic.listener;

import app.comic.event.PageScrollArgs;

/**
 * Scroll events arrive as PageScrollArgs, and reader changes come through ClientListener.
 */
public interface ReaderEventListener extends ClientListener {
    void onEvent(PageScrollArgs args);

    /** onEvent under the name the comic list hands its scroll events on by. */
    default void dispatch(PageScrollArgs args) {
        onEvent(args);
    }
}
