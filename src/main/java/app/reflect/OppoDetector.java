/*
 * Reports whether Build.MANUFACTURER contains "oppo" in any letter case; a null or empty
 * manufacturer gives false.
 */
package app.reflect;

import android.os.Build;
import android.text.TextUtils;

import app.util.TextHelper;

public final class OppoDetector {

    public static boolean isOppo() {
        String deviceManufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(deviceManufacturer)) {
            return TextHelper.containsIgnoreCase(deviceManufacturer, "oppo");
        }
        return false;
    }
}
