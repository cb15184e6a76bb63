package app.util;

import android.content.Context;

import lorderex.delegate.service.HostDelegate;

/**
 * Both calls go through HostDelegate.instance, which must be set before either is used.
 */
public final class ScreenUtils {

    public static final float computeScale(float designDp, float referenceDp) {
        return HostDelegate.instance.getSettings().computeScale(designDp, referenceDp);
    }

    public static final boolean isTablet(Context context) {
        return HostDelegate.instance.getSettings().isTablet(context);
    }

    /** dp in pixels on the context's display, as the phone page's button sizes itself. */
    public static final float dpToPx(Context context, float dp) {
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
