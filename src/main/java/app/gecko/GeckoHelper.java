package app.gecko;

/**
 * Process-wide state of the resource updater's start: whether it was started in this process.
 */
public final class GeckoHelper {
    /** Set once the start is under way, so a later call in the same process skips it. */
    public static volatile boolean initStarted;

    private GeckoHelper() {
    }
}
