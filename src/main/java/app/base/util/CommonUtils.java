package app.base.util;

import android.graphics.Rect;
import android.view.View;

/**
 * app.util2.AppUtils under the name and package the store's feed holders import it by, with the
 * view and text helpers they call.
 */
public class CommonUtils extends app.util2.AppUtils {

    /** Whether view is shown and some part of it lies on the screen. */
    public static boolean isShownOnScreen(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The part of text from start up to end, both clamped to the text; "" for a null text or an
     * empty range.
     */
    public static String safeSubstring(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, start);
        int to = Math.min(text.length(), end);
        return from >= to ? "" : text.substring(from, to);
    }
}
