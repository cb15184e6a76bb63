/*
 * Pauses the listed chapters that are currently downloading and returns how many it found. For
 * each id it looks up the manager's chapterModelMap and skips ids with no model or with any other
 * status. Example: ids a, b and c, where only a is downloading, return 1.
 */
package app.download.chapter;

import comic.download.model2.ComicChapterDlModel;
import comic.download.model2.DownloadTask;
import app.download.model.DownloadStatus;

import java.util.List;
import java.util.concurrent.Callable;

public final class PauseChaptersTask implements Callable<Integer> {
    public final List<String> chapterIds;
    public final ChapterDownloadManager manager;

    @Override // java.util.concurrent.Callable
    public Integer call() {
        int count = 0;
        for (String chapterId : this.chapterIds) {
            ComicChapterDlModel model = this.manager.chapterModelMap.get(chapterId);
            if (model != null && model.status == DownloadStatus.DOWNLOADING.getValue()) {
                count++;
                List<DownloadTask> list = model.chapters;
                // A downloading model with a null chapters list is still counted, but it is
                // neither cancelled nor set to PAUSE.
                if (list != null) {
                    this.manager.engine.cancelTasks(list);
                    this.manager.updateStatus(model, DownloadStatus.PAUSE);
                }
            }
        }
        return Integer.valueOf(count);
    }

    public PauseChaptersTask(List<String> list, ChapterDownloadManager chapterDownloadManager) {
        this.chapterIds = list;
        this.manager = chapterDownloadManager;
    }
}
