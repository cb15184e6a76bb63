package lib.sdk.core.process.util;

import android.content.Context;

/**
 * Whether this is the app's main process, as the attribution set-up asks it.
 */
public final class ProcessHelper {
    private ProcessHelper() {
    }

    public static boolean isMainProcess(Context context) {
        return app.process.ProcessUtils.isMainProcess(context);
    }
}
