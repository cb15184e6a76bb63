package common.app.ui.view;

import android.view.View;

/**
 * View helpers of the video layers.
 */
public final class UIUtils {
    private UIUtils() {
    }

    /** Sets the visibility only when it changes; a null view is ignored. */
    public static void setVisibility(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }
}
