/*
 * Wraps a scan report's data in the same packed form as other logs and writes it to the queue
 * table as an event pack. It answers the new row and the packed text, or null on any failure.
 */
package app.log.reaper;

import android.content.Context;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log.reaper.report.ScanTask;

/**
 * Packs a scan's report like any other log (magic tag, header, its data as log_data) and stores
 * it in the queue; the answer is the queue row and the packed text.
 */
public class ReportBuilder {

    private static volatile ReportBuilder instance;

    private final Context context;

    private ReportBuilder(Context context) {
        this.context = context;
    }

    public static ReportBuilder getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportBuilder.class) {
                if (instance == null) {
                    // The first caller's context decides; contexts given on later calls are
                    // ignored.
                    instance = new ReportBuilder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public Pair<Long, String> build(ScanTask task, JSONObject header) {
        try {
            // The data is copied through its text, so adding log_type leaves task.data unchanged.
            JSONObject data = task.data != null ? new JSONObject(task.data.toString()) : new JSONObject();
            data.put("log_type", task.logType);
            JSONArray logs = new JSONArray();
            logs.put(data);
            JSONObject packer = new JSONObject();
            packer.put("magic_tag", "ss_app_log");
            packer.put("header", header);
            packer.put("log_data", logs);
            packer.put("_gen_time", System.currentTimeMillis());
            String text = packer.toString();
            long rowId = AppLogDatabase.getInstance(context).insertQueueLog(text, 0);
            return new Pair<>(rowId, text);
        } catch (Exception e) {
            // Any JSON or database failure gives null, so callers must check for it.
            return null;
        }
    }
}
