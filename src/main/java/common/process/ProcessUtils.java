/*
 * Answers process checks by deferring to app.process.ProcessUtils; any process that is not the
 * main process counts as a sub process.
 */
package common.process;

import android.content.Context;

/**
 * Process checks, as app.process.ProcessUtils answers them.
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        return app.process.ProcessUtils.isMainProcess(context);
    }

    public static boolean isSubProcess(Context context) {
        return !isMainProcess(context);
    }
}
