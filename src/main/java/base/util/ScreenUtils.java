package base.util;

import android.content.Context;

/**
 * Screen density of the given context.
 */
public final class ScreenUtils {

    /** The screen's density in dots per inch (DisplayMetrics.densityDpi). */
    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
