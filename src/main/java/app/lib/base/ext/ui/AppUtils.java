package app.lib.base.ext.ui;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** Applies a text style and colour resource to the view, through the application. */
    public static void setTextStyle(android.widget.TextView textView, int style, int color) {
        com.fenrivel.baselib.base.BaseApplication.getInstance().applyTextStyle(textView, style, color);
    }
}
