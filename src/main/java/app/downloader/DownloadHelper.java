package app.downloader;

import android.content.Context;

import app.downloader.monitor.MonitorListener;

/**
 * The download module's process-wide state: the application context it runs in and the listener
 * that receives its monitor events.
 */
public class DownloadHelper {

    public static volatile Context context;

    private static final MonitorListener eventListener = new DefaultEventListener();

    public static Context getAppContext() {
        return context;
    }

    public static MonitorListener getEventListener() {
        return eventListener;
    }

    /**
     * The listener used when the host registers none.
     */
    public static class DefaultEventListener implements MonitorListener {
    }
}
