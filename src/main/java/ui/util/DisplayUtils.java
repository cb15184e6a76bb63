package ui.util;

import android.content.Context;

import app.util2.AppUtils;

/**
 * Density conversion under the name the reader's page decorator imports; hands on to AppUtils.dpToPx.
 */
public class DisplayUtils {

    public static int dip2Px(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
