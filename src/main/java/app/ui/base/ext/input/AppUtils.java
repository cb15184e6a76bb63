package app.ui.base.ext.input;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /** True while the soft keyboard covers part of activity's window. */
    public static boolean isKeyboardVisible(android.app.Activity activity) {
        return app.player.callback.AppUtils.isKeyboardVisible(activity);
    }

    /** Shows the soft keyboard for view, or hides it when shown. */
    public static void toggleKeyboardForView(android.view.View view) {
        app.player.callback.AppUtils.toggleKeyboardForView(view);
    }
}
