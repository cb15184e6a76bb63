package app.debug;

/**
 * Global switches, all off by default; plain static fields with no synchronization.
 */
public final class DebugFlags {
    public static boolean isDebugEnabled = false;
    public static boolean isVerboseEnabled = false;
    public static boolean isTraceEnabled = false;
    /**
     * The debug and verbose flags under the names other callers read; they start from the flags
     * above (off in this build).
     */
    public static boolean isDebug = isDebugEnabled;
    public static boolean DEBUG = isDebugEnabled;
    public static boolean debugMode = isDebugEnabled;
    public static boolean enableDebugFunction = isDebugEnabled;
    public static boolean isLocalTest = isDebugEnabled;
    public static boolean verboseEnabled = isVerboseEnabled;
    public static boolean VERBOSE = isVerboseEnabled;
}
