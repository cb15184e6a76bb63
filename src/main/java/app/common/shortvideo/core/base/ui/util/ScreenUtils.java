package app.common.shortvideo.core.base.ui.util;

import android.content.Context;

/**
 * Screen sizes in pixels for the short series views.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return app.util2.AppUtils.dpToPx(context, dp);
    }
}
