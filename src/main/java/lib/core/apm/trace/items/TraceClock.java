package lib.core.apm.trace.items;

/**
 * The offset added to the trace buffer's timestamps to bring them to the app's clock.
 */
public final class TraceClock {
    public static volatile long timeOffset = 0L;

    private TraceClock() {
    }
}
