/*
 * Detects once per process whether the screen has a notch and caches the answer, with a status-bar
 * height, in static fields. The check is chosen by Build.BRAND and uses reflection on vendor
 * classes, hidden system properties or package-manager system features. Brands outside the four
 * branches keep hasNotch false and the resource height. After detectNotch has run,
 * getStatusBarHeight serves the cached pixel value. Before that, it reads the system dimen each
 * time. isMiuiNotch caches only its ROM class check and reads the property again on every call.
 */
package app.ui.screen;

import android.content.Context;
import android.os.Build;

import app.share.util.ShareUtils;

public class NotchUtils {
    /**
     * Only meaningful once initialized is true; detectNotch writes it in each brand branch, and
     * unmatched brands leave the default false.
     */
    public static boolean hasNotch;
    /**
     * Set at the end of detectNotch and never reset, so the first detection with a non-null
     * context stands for the whole process.
     */
    public static boolean initialized;
    public static boolean isMiui;
    /**
     * Guards the one-time class lookup in isMiuiNotch; if the class is missing, isMiui stays
     * false.
     */
    public static boolean miuiChecked;
    /**
     * Always in pixels, even when dp is requested; on the first brand branch with a notch it holds
     * the notch height instead of the resource value.
     */
    public static float statusBarHeight;

    /**
     * When inDp is true the pixel height is converted to dp by dividing by density, e.g. 72 px at
     * density 3.0 gives 24. Before detectNotch has run, the system resource is read on every call.
     */
    public static float getStatusBarHeight(Context context, boolean inDp) {
        // A null context yields 0 rather than an exception.
        if (context == null) {
            return 0.0f;
        }
        if (initialized) {
            // The cached value is in px, so dp needs the division here, e.g. 84 px at density 3.5
            // gives 24.
            return !inDp ? statusBarHeight : statusBarHeight / context.getResources().getDisplayMetrics().density;
        } else if (inDp) {
            return readStatusBarHeightPx(context) / context.getResources().getDisplayMetrics().density;
        } else {
            return readStatusBarHeightPx(context);
        }
    }

    public static final int readStatusBarHeightPx(Context context) {
        // Looks the platform dimen up by name; identifier 0 means not found, so 0 px is returned
        // instead of throwing.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static boolean detectNotch(Context context) {
        Class<?> ftFeatureClass;
        Class<?> notchUtilClass;
        // A null context or an earlier run skips all probing and just returns the cached hasNotch.
        if (context != null && !initialized) {
            String brand = Build.BRAND;
            // Seeded first, so every branch and every unmatched brand starts from the resource
            // height; only the notch cases below overwrite it.
            statusBarHeight = readStatusBarHeightPx(context);
            if (brand.equalsIgnoreCase("Honor") || brand.equalsIgnoreCase("huawei")) {
                boolean huaweiNotch = false;
                try {
                    notchUtilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                    // Static method called reflectively (the invoke receiver is ignored); any
                    // failure to find or call it is logged and leaves huaweiNotch false.
                    huaweiNotch = ((Boolean) notchUtilClass.getMethod("hasNotchInScreen", new Class[0]).invoke(notchUtilClass, new Object[0])).booleanValue();
                } catch (Exception e) {
                    ShareUtils.logReaderError("isHWConcaveScreen error = %s", e);
                }
                hasNotch = huaweiNotch;
                if (huaweiNotch) {
                    // The {0, 0} default survives a failed reflective call, so reading index 1
                    // below is safe and leads to the fallback.
                    int[] notchSize = {0, 0};
                    try {
                        notchUtilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                        notchSize = (int[]) notchUtilClass.getMethod("getNotchSize", new Class[0]).invoke(notchUtilClass, new Object[0]);
                    } catch (Exception e) {
                        ShareUtils.logReaderError("getNotchSize error = %s", e);
                    }
                    int notchHeight = notchSize[1];
                    // A non-positive reported height falls back to 28 dp rounded to px, e.g.
                    // density 3.0 gives (int)(84.0 + 0.5) = 84; a positive value is used directly.
                    statusBarHeight = notchHeight <= 0 ? (int) ((context.getResources().getDisplayMetrics().density * 28.0f) + 0.5f) : notchHeight;
                }
            } else if (brand.equalsIgnoreCase("Xiaomi")) {
                hasNotch = isMiuiNotch();
                if (hasNotch) {
                    // The height is cleared, then restored from the resource only if isMiuiNotch
                    // again returns true and the dimen exists; otherwise it stays 0.
                    statusBarHeight = 0;
                    if (isMiuiNotch()) {
                        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
                        }
                    }
                }
            } else if (brand.equalsIgnoreCase("OPPO")) {
                int orientation = context.getResources().getConfiguration().orientation;
                boolean oppoNotch = false;
                try {
                    // Having this system feature is taken as the notch signal; any Throwable from
                    // the package manager is printed and counts as no notch.
                    oppoNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                } catch (Throwable th) {
                    try {
                        th.printStackTrace();
                    } catch (Throwable unused2) {
                    }
                }
                hasNotch = oppoNotch;
            } else if (brand.equalsIgnoreCase("vivo")) {
                boolean vivoNotch = false;
                try {
                    ftFeatureClass = Class.forName("android.util.FtFeature");
                    // Calls the static FtFeature.isFeatureSupport reflectively; without that class
                    // the exception is printed and vivoNotch stays false.
                    vivoNotch = ((Boolean) ftFeatureClass.getDeclaredMethod("isFeatureSupport", Integer.TYPE).invoke(ftFeatureClass, 32)).booleanValue();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // When the first check is negative, the same system feature as in the previous
                // branch is tried, so either source can set hasNotch.
                if (!vivoNotch) {
                    boolean oppoFeature = false;
                    try {
                        oppoFeature = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                    } catch (Throwable th2) {
                        try {
                            th2.printStackTrace();
                        } catch (Throwable unused3) {
                        }
                    }
                    if (oppoFeature) {
                        vivoNotch = true;
                    }
                }
                hasNotch = vivoNotch;
            }
            // Set even when every probe failed, so a false result is cached too.
            initialized = true;
        }
        return hasNotch;
    }

    public static boolean isMiuiNotch() {
        if (!miuiChecked) {
            try {
                // Only whether the class exists matters; miuiChecked is set either way, so this
                // lookup runs at most once.
                Class.forName("miui.os.Build");
                isMiui = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            miuiChecked = true;
        }
        if (isMiui) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                // SystemProperties is hidden API, so it is reached by reflection; only the exact
                // string "1" counts, and a missing property or any reflection failure gives false.
                return "1".equals((String) cls.getMethod("get", String.class).invoke(cls, "ro.miui.notch"));
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
