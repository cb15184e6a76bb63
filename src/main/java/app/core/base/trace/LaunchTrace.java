package app.core.base.trace;

/**
 * When the store page first started loading in this launch (elapsed realtime, 0 until then).
 */
public final class LaunchTrace {
    public static long mallStartTime = 0L;

    private LaunchTrace() {
    }
}
