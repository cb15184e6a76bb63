/*
 * Holds one comic book's download state: its id, status code, resolution, total chapter count and
 * the ids of chapters already downloaded. It also has a Runnable slot that is read and written
 * either directly through onComplete or through getDownloadTask and setDownloadTask.
 */
package comic.download.model2;

import java.util.List;

 public final class ComicBookDlModel {
    public String bookId="";
    public int status;
    public List<String> downloadedChapterIds;
    public int chapterSize;
    public Runnable onComplete;
    public int resolutionId;

    /** onComplete, the task queued to download this book's chapters, as the book engine names it. */
    public Runnable getDownloadTask() {
        return onComplete;
    }

    public void setDownloadTask(Runnable task) {
        onComplete = task;
    }

    public final int getDownloadedChapterSize() {
        // A null id list counts as zero chapters, so toString works before the list is set; a list
        // of 3 ids gives 3.
        List<String> list = downloadedChapterIds;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public String toString() {
        StringBuilder ss = new StringBuilder()
                .append("ComicChapterDlModel(resolutionId=").append(resolutionId)
                .append(", bookId=").append(bookId)
                .append(", status=").append(status)
                .append(", chapterSize=").append(chapterSize).append(",downloadedChapterSize=").append(getDownloadedChapterSize())
                ;
        ss.append(')');
        return ss.toString();
    }
}
