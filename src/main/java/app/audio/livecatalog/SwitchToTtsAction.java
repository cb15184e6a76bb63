/*
 * Switches playback from the current book to its TTS novel form once the related chapter id is
 * known. It computes the read progress, rewrites the shared AudioBookInfo as a novel book and
 * copies the current related catalog to the target book. It then starts playback, saves the play
 * info and reports success.
 */
package app.audio.livecatalog;

import app.audio.callback.DialogCallback;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.model.AudioItemBase;
import reader.audio.util.AudioUtils;
import app.book.model.BookCategory;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchToTtsAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final AudioBookInfo playInfo;
    /**
     * The chapter being left, used only for the progress; the chapter to play arrives as the
     * argument of invoke.
     */
    public final String chapterId;
    public final int progress;
    public final String bookId;
    public final GlobalPlayManager playManager;
    public final AudioItemBase catalogInfo;
    public final DialogCallback callback;

    public SwitchToTtsAction(AudioBookInfo playInfo, String chapterId, int progress, String bookId, GlobalPlayManager playManager, AudioItemBase catalogInfo, DialogCallback callback) {
        super(1);
        this.playInfo = playInfo;
        this.chapterId = chapterId;
        this.progress = progress;
        this.bookId = bookId;
        this.playManager = playManager;
        this.catalogInfo = catalogInfo;
        this.callback = callback;
    }

    @Override
    public Unit invoke(String obj) {
        // The parameter shadows the field: this local is the related chapter to play, while
        // this.chapterId is the source chapter.
        String chapterId = obj;
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Computed before updateBookInfo, from the play info's bookId at that moment.
        float calculateReadProgress = AudioUtils.calculateReadProgress(this.playInfo.bookId, this.chapterId, AudioUtils.getPlayableDuration(this.playInfo.bookId), this.progress);
        AudioBookInfo.updateBookInfo$default(this.playInfo, this.bookId, BookCategory.NOVEL.getValue(), null, 0, 12);
        List<Catalog> currentRelatedCatalog = AudioDataManager.getInstance().getCurrentRelatedCatalog();
        // With no current related catalog, the target book's catalog is left untouched.
        if (currentRelatedCatalog != null) {
            AudioDataManager.getInstance().setBookCatalog(this.bookId, currentRelatedCatalog);
        }
        this.playManager.playAudio(this.bookId, BookCategory.NOVEL.getValue(), null, chapterId, this.catalogInfo.priority, calculateReadProgress);
        GlobalPlayInfoRecorder.savePlayInfo$default(GlobalPlayInfoRecorder.getInstance(), this.playInfo, false, 2);
        DialogCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess();
        }
        return Unit.INSTANCE;
    }
}
