/*
 * Static image-memory limits: screenBytes is width times height times four bytes, so 1080×1920
 * gives 8,294,400. That value seeds defaultBufferBytes, and the cache limit is 20 MiB.
 */
package app.image.monitor;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenLimits {

    public static final long screenBytes;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenBytes = metrics.heightPixels * metrics.widthPixels * 4;
    }

    public static int maxConcurrent = 2;


    public static long cacheLimitBytes = 20 * 1024 * 1024;

    public static long defaultBufferBytes = screenBytes;

}
