/*
 * Bridges catalog events to one no-argument callback. When the related catalog either finishes
 * loading or fails, it logs the outcome under the Audio-Live tag and then invokes the callback, so
 * the caller goes on in both cases. Play-info and chapter changes only null-check their arguments
 * and do nothing else.
 */
package app.audio.livecatalog;

import reader.audio.AudioPlayer;
import reader.audio.AudioEventListener.AudioPlayInfo;
import app.image.LogUtils2;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AutoSwitchListener implements app.audio.callback.AutoSwitchCallback {
    /**
     * Called with no arguments once per catalog-loaded or catalog-error event; its return value is
     * ignored.
     */
    public final Function0<Unit> callback;

    public AutoSwitchListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onCatalogError(boolean isLive, String bookId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        LogUtils2.infoLogAlt("Audio-Live", "autoSwitchToTts > relatedCatalog failed, bid:" + bookId + " err:" + throwable);
        this.callback.invoke();
    }

    @Override
    public void onPlayInfoChanged(AudioPlayInfo audioPlayInfo) {
        Intrinsics.checkNotNullParameter(audioPlayInfo, "audioPlayInfo");
    }

    @Override
    public void onChapterChanged(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }

    @Override
    public void onCatalogLoaded(String bookId, List<Catalog> catalogs) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        LogUtils2.infoLogAlt("Audio-Live", "autoSwitchToTts > relatedCatalog is already, bid:" + bookId + " ");
        this.callback.invoke();
    }
}
