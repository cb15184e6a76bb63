/*
 * Adds page extras to event params and reports book download completion per download type.
 * Failures while building or sending the event are swallowed, so the reporting call never throws.
 */
package reader.download.cache;

import analytics.event.Params;
import app.report2.PageRecorder;

import event.report.EventReporter;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class DownloadStats {
    public final ConcurrentHashMap<String, Long> startTimes;

    public DownloadStats() {
        this.startTimes = new ConcurrentHashMap<>();
    }

    public final void reportTabInfo(Params params, PageRecorder pageRecorder) {
        if (pageRecorder != null) {
            // With a null recorder nothing is added; missing extras default to the empty string.
            params.put("tab_name", pageRecorder.getExtraAs("tab_name", ""));
            params.put("detail_type", pageRecorder.getExtraAs("detail_type", ""));
        }
    }

    public final void reportDownloadComplete(int i, int downloadType) {
        String str;
        try {
            // Type 0 maps to download, 1 to preload, 2 to auto_download, and every other value to
            // split_download; i is sent under that key.
            if (downloadType == 0) {
                str = "download";
            } else if (downloadType == 1) {
                str = "preload";
            } else if (downloadType != 2) {
                str = "split_download";
            } else {
                str = "auto_download";
            }
            EventReporter.reportEvent("book_download_complete_rate", new JSONObject().putOpt(str, Integer.valueOf(i)));
        } catch (Exception unused) {
        }
    }
}
