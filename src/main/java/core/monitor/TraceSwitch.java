package core.monitor;

/**
 * Turns the method-trace debug output on and off; off unless a debug build sets it.
 */
public final class TraceSwitch {
    public static volatile boolean enabled = false;

    private TraceSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
