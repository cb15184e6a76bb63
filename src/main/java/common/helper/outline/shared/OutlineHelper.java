package common.helper.outline.shared;

import android.view.animation.AlphaAnimation;

/**
 * The shared helpers of app.util2.AppUtils under the name the reading history page imports, with
 * that page's names for two of them.
 */
public final class OutlineHelper extends app.util2.AppUtils {

    /** formatArgs under the history page's name: the delete button's label with its count. */
    public static String formatString(Object[] args, int size, String fmt, String name) {
        return formatArgs(args, size, fmt, name);
    }

    /** createFadeAnimation under the history page's name. */
    public static AlphaAnimation newAlphaAnimation(float from, float to, long duration) {
        return createFadeAnimation(from, to, duration);
    }
}
