/*
 * Looks up the stored download status of one chapter at ComicResolution.Level2 and turns it into a
 * ComicChapterDlModel for the chapter download manager. The row, null included, goes to syncStatus
 * first and then to isStatusStale. A stale row makes the manager drop its cached model for that
 * chapter. Both stale and missing rows yield ComicChapterDlModel.INSTANCE.
 */
package app.download.chapter;

import app.book.db.ComicChapterDownloadStatus;
import app.comic.download.DownloadInfoMapperKt;

import comic.download.model2.ComicChapterDlModel;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.util.concurrent.Callable;

public final class ChapterStatusTask<V> implements Callable<ComicChapterDlModel> {
    public final String chapterId;
    public final ChapterDownloadManager manager;

    @Override // java.util.concurrent.Callable
    public ComicChapterDlModel call() {
        DBManager.Companion companion = DBManager.Companion;
        ComicChapterDlModel comicChapterDlModel = null;
        ComicChapterDownloadStatus status = DBManager.getChapterDownloadStatusDao().queryChapterStatus(this.chapterId, ComicResolution.Level2.getValue());
        ChapterDownloadManager chapterDownloadManager = this.manager;
        if (status != null) {
            comicChapterDlModel = DownloadInfoMapperKt.toDownloadInfo(status);
        }
        ChapterDownloadManager.syncStatus(chapterDownloadManager, status);
        if (ChapterDownloadManager.isStatusStale(chapterDownloadManager, status)) {
            // Removal needs the mapped model's chapterId, so a null row skips it.
            if (comicChapterDlModel != null) {
                ChapterDownloadManager.removeModel(this.manager, comicChapterDlModel.chapterId);
            }
            return ComicChapterDlModel.INSTANCE;
        }
        return status != null ? DownloadInfoMapperKt.toDownloadInfo(status) : ComicChapterDlModel.INSTANCE;
    }

    public ChapterStatusTask(String str, ChapterDownloadManager chapterDownloadManager) {
        this.chapterId = str;
        this.manager = chapterDownloadManager;
    }
}
