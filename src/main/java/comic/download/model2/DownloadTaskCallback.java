/*
 * Receives batches of DownloadTask objects as they are added or removed, cancels batches, and
 * accepts a ComicDownloadLogger.
 */
package comic.download.model2;

import java.util.List;

public interface DownloadTaskCallback {
    void onTaskAdded(List<DownloadTask> tasks);

    void cancelTasks(List<DownloadTask> tasks);

    void setLogger(ComicDownloadLogger logger);

    void onTaskRemoved(List<DownloadTask> tasks);
}
