package push.stats;

import android.content.Context;
import android.content.SharedPreferences;

import app.push.log.Logger2;
import app.util2.AppUtils;

import com.bytedance.android.service.manager.PushServiceManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How long each process stays in the foreground and in the background, per session:
 * StatsSaveTask adds a stretch's time to the session kept in the process's preferences, and
 * flush sends the kept sessions as "push_proc_stat" events.
 */
public class StatsManager {

    public final Context context;
    public final SessionMarker marker = new SessionMarker();
    public final Logger logger = new Logger();

    public StatsManager(Context context) {
        this.context = context;
    }

    /**
     * The session is the life of this process: its id is the time the manager was made.
     */
    public static class SessionMarker {
        private final long sessionId = System.currentTimeMillis();

        public long getSessionId() {
            return sessionId;
        }
    }

    public static class Logger {
        public void d(String tag, String msg) {
            Logger2.debug(tag, msg);
        }
    }

    /**
     * Marks the stored session with the start of the stretch and the time it was last saved.
     */
    public static void putSessionJson(StatsManager manager, SessionStats session, JSONObject sessionJson)
            throws JSONException {
        if (!sessionJson.has("start_time")) {
            sessionJson.put("start_time", session.startTime);
        }
        sessionJson.put("end_time", System.currentTimeMillis());
    }

    /**
     * Sends the kept sessions and drops them; the current session stays until force is set.
     */
    public void flush(boolean force) {
        SharedPreferences prefs = context.getSharedPreferences("ttpush_statistics_"
                + AppUtils.getCurrentProcessName(context), Context.MODE_PRIVATE);
        String current = "push_stats_" + marker.getSessionId();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!entry.getKey().startsWith("push_stats_") || (!force && entry.getKey().equals(current))) {
                continue;
            }
            try {
                JSONObject sessionJson = new JSONObject(String.valueOf(entry.getValue()));
                logger.d("push_proc_stat", "flush: " + sessionJson);
                PushServiceManager.get().getPushExternalService().getMultiProcessEventSenderService()
                        .onEventV3("push_proc_stat", sessionJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editor.remove(entry.getKey());
        }
        editor.apply();
    }
}
