/*
 * Shared error handler for the scheduled word-seek fetch that only logs the failure under the
 * AudioSyncController tag with a playFromThisWord prefix.
 */
package app.reader.audiosync;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class PlayFromWordErrorLogger<T> implements Consumer {
    public static final PlayFromWordErrorLogger INSTANCE = new PlayFromWordErrorLogger<>();

    public PlayFromWordErrorLogger() {
    }

    @Override
    public void accept(Object obj) {
        LogUtils2.errorLogAlt("AudioSyncController", "playFromThisWord error: " + (Throwable) obj);
    }
}
