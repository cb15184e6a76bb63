/*
 * Logs at info level that reading progress from the database failed, formatting the throwable's
 * message into the text.
 */
package app.progress2;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ReadInfoErrorConsumer<T> implements Consumer<Throwable> {
    public static final ReadInfoErrorConsumer INSTANCE = new ReadInfoErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtils2.infoLogAlt("BookProgressManager", "read info from db fail:%1s", th.getMessage());
    }
}
