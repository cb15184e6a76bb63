package app.novel.base.launch;

/**
 * The store's first page in this launch: when it arrived (elapsed realtime, 0 until then) and
 * whether its first load failed.
 */
public final class LaunchTimeStats {
    public static long firstPageTime = 0L;
    public static boolean firstPageFailed = false;

    private LaunchTimeStats() {
    }
}
