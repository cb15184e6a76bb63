package lib.sdk.core.env.util;

import android.content.Context;

/**
 * Process checks of the start-up code: whether this is the app's main process.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isInMainProcess(Context context) {
        return app.process.ProcessUtils.isMainProcess(context);
    }
}
