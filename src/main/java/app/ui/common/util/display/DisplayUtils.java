package app.ui.common.util.display;

import android.content.Context;

import app.util2.AppUtils;

/**
 * Density conversion under the name the search cards import; hands on to AppUtils.dpToPx.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
