/*
 * Callback that fills in the global player's chapter title once a catalog arrives; its other
 * methods only check their arguments. It reads the book name, chapter name and chapter index from
 * a shared ListenerProgress, and takes the title from the catalog entry at that index.
 */
package app.audio.livecatalog;

import android.text.TextUtils;

import app.audio.callback.AutoSwitchCallback;
import reader.audio.AudioEventListener.AudioPlayInfo;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.feature.audio.global.GlobalPlayerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterTitleUpdater implements AutoSwitchCallback {

    public final GlobalPlayManager playManager;

    /**
     * Its fields are read when a catalog arrives, not at construction.
     */
    public final GlobalPlayInfoRecorder.ListenerProgress progress;

    public ChapterTitleUpdater(GlobalPlayInfoRecorder.ListenerProgress progress, GlobalPlayManager playManager) {
        this.progress = progress;
        this.playManager = playManager;
    }

    @Override
    public void onChapterChanged(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }

    // fills in the chapter title from the loaded catalog when it is still missing
    @Override
    public void onCatalogLoaded(String bookId, List<Catalog> list) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Runs only when no chapter name is known and the index is in range. With chapterIndex 3,
        // a list of 3 entries is skipped and a list of 4 uses entry 3.
        if (TextUtils.isEmpty(this.progress.chapterName) && list != null && list.size() > this.progress.chapterIndex) {
            GlobalPlayerView playerView = this.playManager.getGlobalPlayerView();
            // With no player view there is nothing to update, and the title is not kept for later.
            if (playerView != null) {
                GlobalPlayInfoRecorder.ListenerProgress progress = this.progress;
                playerView.updateBookInfo(progress.bookName, list.get(progress.chapterIndex).getCatalogName());
            }
        }
    }

    @Override
    public void onCatalogError(boolean isLive, String bookId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public void onPlayInfoChanged(AudioPlayInfo audioPlayInfo) {
        Intrinsics.checkNotNullParameter(audioPlayInfo, "audioPlayInfo");
    }
}
