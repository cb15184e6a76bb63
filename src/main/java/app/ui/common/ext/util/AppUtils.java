package app.ui.common.ext.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** Hides the soft keyboard of activity's focused view. */
    public static void hideSoftKeyboard(android.app.Activity activity) {
        hideKeyboardForActivity(activity);
    }

    /** Focuses view and shows the soft keyboard for it; a null view is skipped. */
    public static void showKeyboardIfValid(android.view.View view) {
        app.common.CommonUtils.showSoftInput(view);
    }

    /** Runs action once the main thread is next idle (app.task.util.TaskUtils.postIdleTask). */
    public static void postIdleTask(app.task.TaskCenterProxy proxy, String name, kotlin.jvm.functions.Function0<?> action) {
        app.task.util.TaskUtils.postIdleTask(proxy, name, action);
    }

    /** The report parameters of the page record (app.player.callback.AppUtils.buildReportExtras). */
    public static analytics.event.Params buildReportExtras(app.report2.PageRecorder recorder) {
        return app.player.callback.AppUtils.buildReportExtras(recorder);
    }
}
