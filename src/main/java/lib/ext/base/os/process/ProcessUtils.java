package lib.ext.base.os.process;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Which process the code runs in (app.player.util.ProcessUtils), and the device's brand, under the
 * name these callers import.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return app.player.util.ProcessUtils.isMainProcess(context);
    }

    /**
     * Whether the device's brand or maker is the given one, case ignored.
     */
    public static boolean isBrand(String brand) {
        if (TextUtils.isEmpty(brand)) {
            return false;
        }
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
