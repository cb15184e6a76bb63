package app.lynx.utils;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public class PixelUtils {

    public static float dipToPx(float dip) {
        return dip * Resources.getSystem().getDisplayMetrics().density;
    }
}
