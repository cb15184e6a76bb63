package novel.stats.core.session.time;

/**
 * The session clock: the time in ms of the last activity resume or pause.
 */
public final class Clock {
    public static final Clock INSTANCE = new Clock();

    public static volatile long lastActiveTime;

    private Clock() {
    }
}
