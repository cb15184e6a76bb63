/*
 * Clears window flag 134217728, then sets the navigation bar to color's RGB with alphaInit clamped
 * to 0–255, so 300 becomes 255; color's own alpha is dropped.
 */
package app.util;

import android.graphics.Color;
import android.view.Window;

import androidx.annotation.ColorInt;

public final class NavigationBarUtils {
    public static final void setNavigationBarColor(Window window, @ColorInt int color, int alphaInit) {
        window.clearFlags(134217728);
        int alpha = alphaInit;
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        window.setNavigationBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
