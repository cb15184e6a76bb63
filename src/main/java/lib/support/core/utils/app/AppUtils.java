package lib.support.core.utils.app;

import android.content.Context;

import app.player.util.ProcessUtils;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /**
     * Whether this is the app's main process, found by the process name of this pid.
     */
    public static boolean isMainProcessByPid(Context context) {
        return ProcessUtils.isMainProcess(context);
    }
}
