package app.log.reaper;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app log's debug echo: when enabled, each event and log goes to Logcat as it is recorded.
 */
public class LogConfig {
    private static final LogConfig INSTANCE = new LogConfig();

    public volatile boolean enabled;

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public void logArray(String type, JSONArray array) {
        Log.d("AppLog", type + ": " + array);
    }

    public void record(String type, JSONArray array) {
        logArray(type, array);
    }

    public void logEvent(String category, String tag, String label, long value, long extValue, long userId, long timestamp,
            JSONObject extJson) {
        Log.d("AppLog", category + " " + tag + " " + label + " value=" + value + " ext=" + extValue + " user=" + userId
                + " time=" + timestamp + " " + extJson);
    }
}
