/*
 * Play progress listener that retries the play data request for one book once progress is reported
 * valid for it. It issues requestPlayData again with the stored chapter id and callback, passing
 * true as the last argument.
 */
package app.audio.livecatalog;

import app.audio.callback.AutoSwitchCallback;

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import kotlin.jvm.internal.Intrinsics;

public final class RetryCatalogListener implements GlobalPlayManager.PlayProgressListener {
    public final String bookId;
    public final GlobalPlayManager playManager;
    public final String chapterId;
    public final AutoSwitchCallback listener;

    public RetryCatalogListener(String bookId, GlobalPlayManager playManager, String chapterId, AutoSwitchCallback chapterListener) {
        this.bookId = bookId;
        this.playManager = playManager;
        this.chapterId = chapterId;
        this.listener = chapterListener;
    }

    @Override
    public void onProgressValid(String retryBookId) {
        Intrinsics.checkNotNullParameter(retryBookId, "retryBookId");
        // Reports for other book ids are ignored: a listener built for book A does nothing when
        // book B becomes valid.
        if (Intrinsics.areEqual(this.bookId, retryBookId)) {
            GlobalPlayManager.logger.log(4, "retryCatalogRequest, bookId: " + this.bookId);
            this.playManager.requestPlayData(this.bookId, this.chapterId, this.listener, true);
        }
    }
}
