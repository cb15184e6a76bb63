package app.log.reaper.timing;

/**
 * Records that a page of the session came to the front.
 */
public class TimingSessionTask implements Runnable {
    public final TimingStats stats;
    public final long time;
    public final String sessionId;

    public TimingSessionTask(TimingStats stats, long time, String sessionId) {
        this.stats = stats;
        this.time = time;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        if (sessionId != null && !sessionId.isEmpty()) {
            stats.onSessionResume(sessionId, time);
        }
    }
}
