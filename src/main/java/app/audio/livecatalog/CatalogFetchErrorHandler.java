/*
 * Logs a failed remote catalog fetch for a live audio book and its TTS book, then reports the
 * failure through the optional callback. It is the error consumer that matches
 * CatalogFetchSuccessHandler, and both are built from the same two book ids and the same callback.
 */
package app.audio.livecatalog;

import app.audio.callback.AutoSwitchCallback;
import core.log.AppLog2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogFetchErrorHandler<T> implements Consumer<Throwable> {

    public final String liveAudioBookId;

    public final String ttsBookId;

    public final AutoSwitchCallback callback;

    public CatalogFetchErrorHandler(String liveAudioBookId, String ttsBookId, AutoSwitchCallback callback) {
        this.liveAudioBookId = liveAudioBookId;
        this.ttsBookId = ttsBookId;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        AppLog2.errorLogAlt("Audio-Live", "fetchRemoteCatalogList failed: " + error.getMessage() + " liveAudioBid:" + this.liveAudioBookId + ", ttsBid:" + this.ttsBookId);
        AutoSwitchCallback callback = this.callback;
        if (callback != null) {
            String bookId = this.liveAudioBookId;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            // The error is always reported as a live catalog error (true) for the live audio book
            // id, never for the TTS id.
            callback.onCatalogError(true, bookId, error);
        }
    }
}
