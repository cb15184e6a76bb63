package app.debug;

/**
 * Global switches, all off by default; plain static fields with no synchronization.
 */
public final class DebugFlags {
    public static boolean isDebugEnabled = false;
    public static boolean isVerboseEnabled = false;
    public static boolean isTraceEnabled = false;
}
