package app.sdk.ui.utils;

import android.content.Context;

/**
 * Stands in for the UI SDK's screen helper: converts dp to pixels with the display density.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int toPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
