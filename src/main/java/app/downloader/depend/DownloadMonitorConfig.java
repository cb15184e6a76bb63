package app.downloader.depend;

import org.json.JSONObject;

/**
 * A task's own monitoring: the statuses it wants reported beside the default ones, the page its
 * events name, and where its monitor records go.
 */
public interface DownloadMonitorConfig {
    int[] getStatusesToMonitor();

    String getEventPage();

    void monitorLogSend(JSONObject json);
}
