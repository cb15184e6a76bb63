package common.base.ui.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * View helpers of the video layers.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Sets the visibility only when it changes; a null view is ignored. */
    public static void setViewVisibility(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
