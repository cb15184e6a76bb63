package app.downloader.monitor;

import android.util.Log;

import org.json.JSONObject;

/**
 * Sends the download module's events ("download_fail", "download_common") to the log.
 */
public class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, JSONObject params) {
        Log.i("DownloadEvent", event + " " + params);
    }
}
