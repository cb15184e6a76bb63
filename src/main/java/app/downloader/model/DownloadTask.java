package app.downloader.model;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.downloader.depend.DownloadEvent;

import app.downloader.depend.DownloadMonitorConfig;
import app.downloader.depend.DownloadMonitorDepend;

/**
 * One download task: its info and the monitors it reports to.
 */
public class DownloadTask {

    public DownloadInfo downloadInfo;

    public DownloadMonitorConfig monitorConfig;

    public DownloadMonitorDepend monitorDepend;

    /** The task's listeners by hash code, told on the main thread, a worker thread, or for the notification. */
    public final SparseArray<DownloadEvent> mainListeners = new SparseArray<>();
    public final SparseArray<DownloadEvent> subListeners = new SparseArray<>();
    public final SparseArray<DownloadEvent> notificationListeners = new SparseArray<>();

    /** Replaces the listeners in target with those in source. */
    public void putListeners(SparseArray<DownloadEvent> target, SparseArray<DownloadEvent> source) {
        target.clear();
        for (int i = 0; i < source.size(); i++) {
            int key = source.keyAt(i);
            DownloadEvent listener = source.get(key);
            if (listener != null) {
                target.put(key, listener);
            }
        }
    }
}
