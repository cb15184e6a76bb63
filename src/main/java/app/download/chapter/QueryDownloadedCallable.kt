/*
 * Reads one book's Level2 rows and repairs them as it goes. A DOWNLOADING row with no live model
 * is saved as PAUSE, and a COMPLETE row whose folder is gone is deleted and left out. Each
 * remaining row becomes a model keyed by chapter id.
 */
package app.download.chapter

import app.comic.download.toDownloadInfo
import app.download.chapter.ChapterDownloadManager.Companion.deleteDownloadDlInDb
import app.download.chapter.ChapterDownloadManager.Companion.isCompleteButMissing
import app.download.chapter.ChapterDownloadManager.Companion.pauseIfDownloading
import com.fenrivel.novel.db.DBManager
import com.fenrivel.novel.rpc.model.ComicResolution
import comic.download.model2.ComicChapterDlModel
import java.util.concurrent.Callable

class QueryDownloadedCallable(private val bookId: String, private val manager: ChapterDownloadManager) : Callable<Map<String, ComicChapterDlModel>> {
    override fun call(): Map<String, ComicChapterDlModel> {
        val downloadedList = mutableMapOf<String, ComicChapterDlModel>()
        DBManager.getChapterDownloadStatusDao()
                .getByBookAndResolution(bookId, ComicResolution.Level2.value)
                ?.forEach { dl ->
                    manager.pauseIfDownloading(dl)
                    if (manager.isCompleteButMissing(dl)) {
                        manager.deleteDownloadDlInDb(dl.chapterId)
                    } else {
                        downloadedList[dl.chapterId] = dl.toDownloadInfo()
                    }
                }
        return downloadedList
    }
}
