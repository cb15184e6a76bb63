package app.toolkit.android.view.ext;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /** Whether the list is scrolled to its top. */
    public static boolean isListAtTop(android.widget.AbsListView view) {
        return app.player.callback.AppUtils.isListAtTop(view);
    }
}
