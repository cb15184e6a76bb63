/*
 * Shared RxJava error handler for loading book history from local storage: it logs a fixed failure
 * prefix plus the error's message under the library view-model tag.
 */
package app.library.history;

import app.image.LogUtils2;
import app.util2.SharedUtils;

import io.reactivex.functions.Consumer;

public final class HistoryErrorConsumer<T> implements Consumer {
    public static final HistoryErrorConsumer INSTANCE;

    static {
        HistoryErrorConsumer consumer = new HistoryErrorConsumer();
        INSTANCE = consumer;
    }

    @Override
    public void accept(Object value) {
        // A value that is not a Throwable fails here with ClassCastException before anything is
        // logged.
        Throwable error = (Throwable)value;
        StringBuilder message = SharedUtils.builderOf("getBookHistoryFromLocal failed: ");
        LogUtils2.errorLogAlt("BookLibraryViewModel", SharedUtils.appendErrorMessage(error, message));
    }

}
