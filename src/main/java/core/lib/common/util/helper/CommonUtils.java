package core.lib.common.util.helper;

import android.content.Context;
import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Status bar height and date text for the pay page.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The system status bar height in pixels, 0 when unknown. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** timeMillis as text in pattern, for example 2024-05-01 for "yyyy-MM-dd". */
    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
