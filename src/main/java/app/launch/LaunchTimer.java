package app.launch;

/**
 * The store's first request in this launch, in elapsed realtime (0 until stamped): when it was
 * sent and when its response arrived; recorded is set once the pair has been reported.
 */
public final class LaunchTimer {
    public static boolean recorded = false;
    public static long requestStartMs = 0L;
    public static long responseMs = 0L;

    private LaunchTimer() {
    }
}
