package app.downloader.depend;

/**
 * A task's monitor that lives in the download process.
 */
public interface DownloadMonitorDepend {
}
