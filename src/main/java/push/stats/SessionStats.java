package push.stats;

import android.os.SystemClock;

/**
 * One stretch of a process in the foreground or in the background, within the session id.
 */
public class SessionStats {

    public long id;
    public final boolean background;
    public final long startTime = System.currentTimeMillis();
    private final long startElapsed = SystemClock.elapsedRealtime();

    public SessionStats(boolean background) {
        this.background = background;
    }

    /**
     * The time since this stretch began, in ms.
     */
    public long elapsedDuration() {
        return SystemClock.elapsedRealtime() - startElapsed;
    }
}
