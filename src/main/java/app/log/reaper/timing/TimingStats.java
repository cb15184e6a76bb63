package app.log.reaper.timing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Time spent in the app: the session now running and the total of all sessions, kept between
 * runs.
 */
public class TimingStats {
    private static volatile TimingStats instance;

    private final SharedPreferences prefs;

    private TimingStats(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_log_timing", Context.MODE_PRIVATE);
    }

    public static TimingStats getInstance(Context context) {
        if (instance == null) {
            synchronized (TimingStats.class) {
                if (instance == null) {
                    instance = new TimingStats(context);
                }
            }
        }
        return instance;
    }

    /**
     * A page of the session started at time: the session's start is kept the first time.
     */
    public synchronized void onSessionResume(String sessionId, long time) {
        if (!sessionId.equals(prefs.getString("session_id", null))) {
            prefs.edit().putString("session_id", sessionId).putLong("session_start", time).putLong("last_resume", time).putLong("session_duration", 0L).apply();
        } else {
            prefs.edit().putLong("last_resume", time).apply();
        }
    }

    /**
     * A page of the session ended at time: the time since it was resumed is added to the totals.
     */
    public synchronized void onPagePause(String sessionId, long time) {
        long resume = prefs.getLong("last_resume", 0L);
        if (resume <= 0L || time < resume || !sessionId.equals(prefs.getString("session_id", null))) {
            return;
        }
        long spent = time - resume;
        prefs.edit()
                .putLong("session_duration", prefs.getLong("session_duration", 0L) + spent)
                .putLong("total_duration", prefs.getLong("total_duration", 0L) + spent)
                .putLong("last_resume", 0L)
                .apply();
    }
}
