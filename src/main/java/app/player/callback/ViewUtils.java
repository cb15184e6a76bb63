/*
 * Passes dp-to-pixel conversion, throttled click binding and text styling straight through to
 * app.util2.AppUtils; the private constructor keeps the class to static calls only, so it is never
 * instantiated.
 */
package app.player.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * AppUtils' view helpers under the name these callers import.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return app.util2.AppUtils.dpToPx(context, dp);
    }

    /**
     * The throttle interval and the click handling are whatever AppUtils applies; nothing is added
     * here.
     */
    public static void setThrottledClickListener(View view, Function0<Unit> action) {
        app.util2.AppUtils.setThrottledClickListener(view, action);
    }

    public static void applyTextStyle(TextView textView, int style, int colorRes) {
        app.util2.AppUtils.applyTextStyle(textView, style, colorRes);
    }
}
