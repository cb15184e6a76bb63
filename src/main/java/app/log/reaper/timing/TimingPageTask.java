/*
 * Hands a page pause to TimingStats for its session.
 */
package app.log.reaper.timing;

/**
 * Records that a page of the session left the front.
 */
public class TimingPageTask implements Runnable {
    public final TimingStats stats;
    public final long time;
    public final String sessionId;

    public TimingPageTask(TimingStats stats, long time, String sessionId) {
        this.stats = stats;
        this.time = time;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        // A null or empty session id is dropped before reaching onPagePause.
        if (sessionId != null && !sessionId.isEmpty()) {
            stats.onPagePause(sessionId, time);
        }
    }
}
