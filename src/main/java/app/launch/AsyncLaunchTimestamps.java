package app.launch;

/**
 * The stage stamps of the async launch, in elapsed-realtime milliseconds, with the facts of the
 * first feed load; each stage sets its own field and AsyncLaunchReporter reads them all.
 */
public final class AsyncLaunchTimestamps {
    public static volatile long appStartTime;
    public static volatile long taskStartTime;
    public static volatile long rpcStartTime;
    public static volatile long transportStartTime;
    public static volatile long transportEndTime;
    public static volatile long deserializerParsedTime;
    public static volatile long talveTixCellModelsParsedTime;
    public static volatile long talveTixCellModelsPostToMainThreadTime;
    public static volatile long traceEndTime;
    public static volatile long preDrawTime;
    public static volatile long allCoverLoadTime;
    public static volatile boolean isPreloadSuccess;
    public static volatile boolean isFromDisk;
    public static volatile boolean isCookieCache;
    public static volatile String deserializerType;

    private AsyncLaunchTimestamps() {
    }
}
