/*
 * Shared error handler that only logs failures of the play-this-page-from-TTS-button flow under
 * the AudioSyncController tag.
 */
package app.reader.audiosync;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class PageTtsErrorLogger<T> implements Consumer {
    public static final PageTtsErrorLogger INSTANCE = new PageTtsErrorLogger<>();

    public PageTtsErrorLogger() {
    }

    @Override
    public void accept(Object obj) {
        LogUtils2.errorLogAlt("AudioSyncController", "playThisPageFromTtsButton error: " + (Throwable) obj);
    }
}
