package app.display.screen.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels. Each method takes a context and a defaults mask: bit 1 set means no
 * context was given, and the system's display metrics are used.
 */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    public static int getScreenHeight(Context context, int defaultsMask) {
        return metrics(context, defaultsMask).heightPixels;
    }

    public static int getScreenWidth(Context context, int defaultsMask) {
        return metrics(context, defaultsMask).widthPixels;
    }

    private static DisplayMetrics metrics(Context context, int defaultsMask) {
        if ((defaultsMask & 1) != 0 || context == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }
}
