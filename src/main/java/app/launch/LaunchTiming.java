package app.launch;

/**
 * Launch stamps of the store page, in elapsed realtime (0 until stamped): when its activity was
 * created and when the first tab load started, whether the first page came from the disk cache,
 * and the flags that end the stamping.
 */
public class LaunchTiming {
    public static long activityCreateTime = 0L;
    public static boolean firstResumeHandled = false;
    public static long launchStartTime = 0L;
    public static boolean firstPageFromDisk = false;
    public static boolean timingFinished = false;

    protected LaunchTiming() {
    }
}
