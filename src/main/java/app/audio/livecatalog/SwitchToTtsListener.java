/*
 * Callback for a switch to TTS. Once any catalog load is reported, it looks up the chapter related
 * to the current one and passes it on to onRelatedChapter, a function such as SwitchToTtsAction.
 * When no related chapter exists, or the catalog request fails, playback is reset through the
 * dialog callback if one is set.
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

public final class SwitchToTtsListener implements AutoSwitchCallback {

    public final String bookId;

    public final String chapterId;

    public final Function1<String, Unit> onRelatedChapter;

    public final DialogCallback callback;

    public SwitchToTtsListener(String bookId, String chapterId, Function1<? super String, Unit> onRelatedChapter, DialogCallback callback) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        // The cast only narrows the declared wildcard on the same function.
        this.onRelatedChapter = (Function1<String, Unit>) onRelatedChapter;
        this.callback = callback;
    }

    @Override
    public void onChapterChanged(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }

    @Override
    public void onCatalogLoaded(String bookId, List<Catalog> list) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // The bookId and list passed in are not consulted; the lookup uses whatever
        // AudioDataManager holds for this.bookId and this.chapterId.
        String relatedChapterId = AudioDataManager.getInstance().getRelatedChapterId(this.bookId, this.chapterId);
        // Null and empty ids both count as not found and end the switch here, without calling
        // onRelatedChapter.
        if (relatedChapterId == null || relatedChapterId.length() == 0) {
            AppLog2.infoLogAlt("Audio-Live", "switchToTts > catalog is already, but not find related chapter");
            DialogCallback callback = this.callback;
            if (callback != null) {
                AppUtils.resetPlayback$default(callback, 0, 1, null);
            }
            return;
        }
        this.onRelatedChapter.invoke(relatedChapterId);
    }

    @Override
    public void onCatalogError(boolean isLive, String bookId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The error is only logged and reset; no retry is made here.
        AppLog2.infoLogAlt("Audio-Live", "switchToTts > request catalog err:" + throwable);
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
