package lib.novel.base.launch;

/**
 * When the book mall data preload of the launch started (SystemClock.elapsedRealtime), recorded
 * once by PreLoadInitializer unless recording was stopped.
 */
public final class PreloadTiming {
    public static volatile boolean recordStopped;
    public static volatile boolean preloadStarted;
    public static volatile long preloadStartTime;

    private PreloadTiming() {
    }
}
