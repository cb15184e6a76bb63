package app.ui.base.util;

import android.content.Context;

/**
 * app.util2.AppUtils under the name and package some callers import it by (dp2px and the rest),
 * with the screen-width helpers those callers use.
 */
public class DensityUtils extends app.util2.AppUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A pixel count as a float, for the callers that scale it. */
    public static float toPx(int px) {
        return px;
    }
}
