/*
 * Runs once a catalog is available for a switch from the current book to live audio. It maps the
 * current chapter to a live audio chapter through AudioDataManager. On a match it turns the
 * playback position into a read progress, rewrites the shared AudioBookInfo as a live audio book,
 * stores the catalog, saves the play info, starts playback and reports success to the dialog
 * callback.
 */
package app.audio.livecatalog;

import app.audio.callback.DialogCallback;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.model.AudioItemBase;
import reader.audio.util.AudioUtils;
import app.book.model.BookCategory;
import core.log.AppLog2;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchToLiveAudioAction extends Lambda<Unit> implements Function1<List<? extends Catalog>, Unit> {
    public final String bookId;
    public final String chapterId;
    public final DialogCallback callback;
    public final int progress;
    public final AudioBookInfo playInfo;
    public final AudioItemBase catalogInfo;
    public final GlobalPlayManager playManager;

    public SwitchToLiveAudioAction(String bookId, String chapterId, DialogCallback callback, int progress, AudioBookInfo playInfo, AudioItemBase catalogInfo, GlobalPlayManager playManager) {
        super(1);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.callback = callback;
        this.progress = progress;
        this.playInfo = playInfo;
        this.catalogInfo = catalogInfo;
        this.playManager = playManager;
    }

    @Override
    public Unit invoke(List<? extends Catalog> obj) {
        List list = (List) obj;
        String audioChapterId = AudioDataManager.getInstance().getRelatedChapterId(this.bookId, this.chapterId);
        // Null and empty ids both count as no match: the callback, if any, gets -100, and nothing
        // else changes.
        if (audioChapterId == null || audioChapterId.length() == 0) {
            DialogCallback callback = this.callback;
            if (callback != null) {
                callback.onFailure(-100);
            }
        } else {
            AppLog2.infoLogAlt("Audio-Live", "switchToLiveAudio > switch execute, bid:" + this.bookId + " audioChapterId:" + audioChapterId + " progress:" + this.progress);
            // Computed before updateBookInfo, from the play info's bookId at that moment.
            float calculateReadProgress = AudioUtils.calculateReadProgress(this.playInfo.bookId, this.chapterId, AudioUtils.getPlayableDuration(this.playInfo.bookId), this.progress);
            BookCategory bookCategory = BookCategory.LIVE_AUDIO;
            AudioBookInfo.updateBookInfo$default(this.playInfo, this.bookId, bookCategory.getValue(), null, 0, 4);
            AudioBookInfo audioBookInfo = this.playInfo;
            // A missing related novel id becomes an empty voice id rather than null.
            String str = this.catalogInfo.relatedNovelId;
            if (str == null) {
                str = "";
            }
            audioBookInfo.setVoiceId(str);
            // A null list leaves any stored catalog for the book as it was.
            if (list != null) {
                AudioDataManager.getInstance().setBookCatalog(this.bookId, list);
            }
            GlobalPlayInfoRecorder.savePlayInfo$default(GlobalPlayInfoRecorder.getInstance(), this.playInfo, false, 2);
            // relatedNovelId is passed as it is here, so it can be null even though the voice id
            // was set to an empty string.
            this.playManager.playAudio(this.bookId, bookCategory.getValue(), this.catalogInfo.relatedNovelId, audioChapterId, this.catalogInfo.priority, calculateReadProgress);
            DialogCallback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onSuccess();
            }
        }
        return Unit.INSTANCE;
    }
}
