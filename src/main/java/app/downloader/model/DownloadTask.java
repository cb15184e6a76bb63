package app.downloader.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.downloader.depend.DownloadMonitorConfig;
import app.downloader.depend.DownloadMonitorDepend;

/**
 * One download task: its info and the monitors it reports to.
 */
public class DownloadTask {

    public DownloadInfo downloadInfo;

    public DownloadMonitorConfig monitorConfig;

    public DownloadMonitorDepend monitorDepend;
}
