package app.base.util;

import android.content.Context;

/**
 * dp to pixels on the screen of context.
 */
public final class UIUtils {
    private UIUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
