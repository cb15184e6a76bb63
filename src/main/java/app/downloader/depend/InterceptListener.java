package app.downloader.depend;

/**
 * A listener that is told when a task is intercepted before it starts.
 */
public interface InterceptListener extends DownloadEvent {
    String TAG = "InterceptListener";
}
