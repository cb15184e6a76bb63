/*
 * Holds one chapter's download state: chapter and book ids, an int status, the URLs still not
 * downloaded, a download size, a resolution and the DownloadTask list for the chapter. isComplete
 * and isDownloading test the status against DownloadStatus codes, and a static INSTANCE exists
 * alongside instances built with new.
 */
package comic.download.model2;

import app.download.model.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

public final class ComicChapterDlModel {
    public static final ComicChapterDlModel INSTANCE = new ComicChapterDlModel();
    public int status;

    public String chapterId = "";
    public String bookId = "";

    public ArrayList<String> notDownloadUrlList;
    public int downloadSize;

    public Runnable onComplete;
    public int resolutionId;


    public List<DownloadTask> chapters;

    public final boolean isComplete() {
        // status is a plain int, so it is compared with the enum's getValue() code; any other code
        // reads as not complete.
        return this.status == DownloadStatus.COMPLETE.getValue();
    }

    /** isComplete under the name the download page's status task calls it by. */
    public final boolean isCompleted() {
        return isComplete();
    }

    public final boolean isDownloading() {
        // Only the DOWNLOADING code counts here, so a completed chapter reports false from both
        // this and isComplete only when its status is neither code.
        return this.status == DownloadStatus.DOWNLOADING.getValue();
    }

    /**
     * onComplete and chapters are left out of the string.
     */
    public String toString() {
        StringBuilder ss =  new StringBuilder()
                .append("ComicChapterDlModel(chapterId=")
                .append(this.chapterId)
                .append(", resolutionId=")
                .append(this.resolutionId)
                .append(", bookId=")
                .append(this.bookId)
                .append(", status=").append(this.status)
                .append(", notDownloadUrlList=")
                .append(this.notDownloadUrlList)
                .append(", downloadSize=")
                .append(this.downloadSize)
                ;
        // The closing parenthesis is added after the chain to match the one opened in the label.
        ss.append(')');
        return ss.toString();
    }
}
