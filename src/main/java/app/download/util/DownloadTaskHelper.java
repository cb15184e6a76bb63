/*
 * Declares a static hook for download events that takes a listener, downloader, task and two long
 * counts; its body is empty, so calling it has no effect.
 */
package app.download.util;

import com.ss.ttvideoengine.download.DownloadTask;
import com.ss.ttvideoengine.download.Downloader;
import com.ss.ttvideoengine.download.IDownloaderListener;

public final class DownloadTaskHelper {
    public static void onDownloadEvent(
            IDownloaderListener listener,
            Downloader downloader,
            DownloadTask task,
            long now,
            long total) {
    }
}
