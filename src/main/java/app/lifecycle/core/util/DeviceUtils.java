package app.lifecycle.core.util;

import android.content.Context;

/**
 * Device and process checks of the network stack.
 */
public class DeviceUtils {

    /**
     * The traffic control config is kept by the main process only.
     */
    public static boolean shouldUseTncManager(Context context) {
        return common.process.ProcessUtils.isMainProcess(context);
    }
}
