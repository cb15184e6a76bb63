// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: screen size helpers.
package b.a.b.a.m0;

import android.content.Context;
import android.util.DisplayMetrics;

public final class a {
    private a() {
    }

    /** px in dp. */
    public static int h(int px, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return density > 0 ? Math.round(px / density) : px;
    }

    /** The screen width in px. */
    public static int d(Context context, boolean real) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** The screen height in px. */
    public static int b(Context context, boolean real) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
