/*
 * Logs a failed pause at error level under the COMIC-Dl-Chapter tag, adding the received object's
 * string form to the message.
 */
package app.download.chapter;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class PauseErrorConsumer<T> implements Consumer {
    public static final PauseErrorConsumer INSTANCE = new PauseErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        String msg = "[pauseDownload]pause error,throwable = " + obj;
        LogUtils2.errorLogAlt("COMIC-Dl-Chapter", msg);
    }
}
