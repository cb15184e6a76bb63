package app.push.util;

import android.content.Context;

/**
 * Process checks of the push module.
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        return app.process.ProcessUtils.isMainProcess(context);
    }
}
