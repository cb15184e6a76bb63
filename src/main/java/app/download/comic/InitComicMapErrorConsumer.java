/*
 * Handles a failed map load by logging the received object's string form at error level under
 * COMIC-Dl-Comic, through one shared INSTANCE.
 */
package app.download.comic;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class InitComicMapErrorConsumer<T> implements Consumer {
    public static final InitComicMapErrorConsumer INSTANCE = new InitComicMapErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        String msg = "[initComicDlModelMap]error with e: " + obj;
        LogUtils2.errorLogAlt("COMIC-Dl-Comic", msg);
    }
}
