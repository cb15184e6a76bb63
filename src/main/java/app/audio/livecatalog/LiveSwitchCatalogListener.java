/*
 * Callback for a switch to live audio: it waits for a catalog, then hands a list to onSuccess. On
 * a catalog error it logs and resets playback through the dialog callback.
 */
package app.audio.livecatalog;

import app.audio.callback.AutoSwitchCallback;
import app.audio.callback.DialogCallback;
import reader.audio.AudioEventListener.AudioPlayInfo;
import app.audio.manager.AudioDataManager;
import core.log.AppLog2;
import app.player.callback.AppUtils;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveSwitchCatalogListener implements AutoSwitchCallback {
    /**
     * The list passed to onSuccess when the loaded catalog belongs to bookId.
     */
    public final List<Catalog> catalogs;
    public final String bookId;
    public final Function1<List<Catalog>, Unit> onSuccess;
    public final DialogCallback callback;

    public LiveSwitchCatalogListener(String bookId, Function1<? super List<Catalog>, Unit> onSuccess, List<Catalog> catalogs, DialogCallback callback) {
        this.bookId = bookId;
        // The cast only narrows the declared wildcard; the function itself is unchanged.
        this.onSuccess = (Function1<List<Catalog>, Unit>) (Function1) onSuccess;
        this.catalogs = catalogs;
        this.callback = callback;
    }

    @Override
    public void onChapterChanged(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }

    @Override
    public void onCatalogLoaded(String bookId, List<Catalog> list) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        AppLog2.infoLogAlt("Audio-Live", "switchToLiveAudio > relatedCatalog is already, bid:" + bookId + " ");
        // When the loaded book is this listener's book, the fresh list is stored in
        // AudioDataManager, but onSuccess receives the catalogs given at construction. For any
        // other book id, onSuccess receives the loaded list and nothing is stored.
        if (Intrinsics.areEqual(bookId, this.bookId)) {
            AudioDataManager.getInstance().setBookCatalog(bookId, list);
            this.onSuccess.invoke(this.catalogs);
            return;
        }
        this.onSuccess.invoke(list);
    }

    @Override
    public void onCatalogError(boolean isLive, String bookId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        AppLog2.infoLogAlt("Audio-Live", "switchToLiveAudio > relatedCatalog is already, bid:" + bookId + " err:" + throwable);
        // When no dialog callback was given, the error is only logged.
        DialogCallback callback = this.callback;
        if (callback != null) {
            AppUtils.resetPlayback$default(callback, 0, 1, null);
        }
    }

    @Override
    public void onPlayInfoChanged(AudioPlayInfo audioPlayInfo) {
        Intrinsics.checkNotNullParameter(audioPlayInfo, "audioPlayInfo");
    }
}
