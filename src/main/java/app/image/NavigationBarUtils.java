/*
 * Measures system bars and device traits, caching each answer in static fields so later calls skip
 * the lookup: navigation bar height (-1 means not read yet), status bar height (0 means not read
 * yet) and the 64-bit ABI flag. hasNavigationBarShown combines system configuration, an emulator
 * property, the decor view's visible frame and display sizes to decide whether a bar is on screen.
 * miuiChecked and isMiui are filled in by NotchUtils.isMiuiNotch and shared with it.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.fenrivel.baselib.base.BaseApplication;

import java.lang.reflect.Method;


public class NavigationBarUtils {

    public static boolean miuiChecked;
    public static boolean isMiui;

    public static int getNavigationBarHeight(Context context) {

        // The first result, including 0, is cached for the process, so a later context or
        // configuration change does not re-read it.
        if (navigationBarHeight != -1) {
            return navigationBarHeight;
        }

        // Only API 23 and above read the system dimen; older releases are reported as 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            } else {
                navigationBarHeight = 0;
            }
        } else {
            navigationBarHeight = 0;
        }
        return navigationBarHeight;
    }

    public static int getStatusBarHeight(Context context) {
        // Cached only once positive; the fallback is 25dp converted through ScreenUtils.dpToPx
        // when the system dimen is missing or zero.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        if (result == 0) {
            result = (int) (ScreenUtils.dpToPx(context, 25));
        }
        statusBarHeight = result;
        return statusBarHeight;
    }

    public static int statusBarHeight;

    public static boolean is64BitAbi() {
        // abiFlag is tri-state: 0 not checked yet, 1 a 64-bit ABI found among SUPPORTED_ABIS, -1
        // none found.
        if (abiFlag == 0) {
            for (String ab : Build.SUPPORTED_ABIS) {
                if ("arm64-v8a".equals(ab)) {
                    abiFlag = 1;
                    break;
                }
                if ("x86_64".equals(ab)) {
                    abiFlag = 1;
                    break;
                }
            }
            if (abiFlag == 0) {
                abiFlag = -1;
            }
        }
        return abiFlag == 1;
    }

    public static int abiFlag;

    public static int navigationBarHeight = -1;
    public static boolean hasNavigationBar = false;


    public static boolean hasNavigationBarShown(Activity activity) {
        boolean hasNavigationBarKey = false;
        // A device with a permanent menu key is reported as having no navigation bar at all.
        if (!ViewConfiguration.get(activity).hasPermanentMenuKey()) {
            Resources res = activity.getResources();
            int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            if (resourceId != 0 && res.getBoolean(resourceId)) {
                String sNavBarOverride = null;
                try {
                    Class c = Class.forName("android.os.SystemProperties");
                    Method m = c.getDeclaredMethod("get", String.class);
                    m.setAccessible(true);
                    sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The qemu.hw.mainkeys property overrides the configuration: "1" means hardware
                // keys and no bar, "0" forces a bar, and anything else, including a failed
                // reflective read, falls back to comparing display metrics.
                if ("1".equals(sNavBarOverride)) {
                    hasNavigationBarKey = false;
                } else if ("0".equals(sNavBarOverride)) {
                    hasNavigationBarKey = true;
                } else {
                    hasNavigationBarKey = hasNavigationBarByMetrics(activity);
                }
            } else {
                hasNavigationBarKey = hasNavigationBarByMetrics(activity);
            }
        }

        if (!hasNavigationBarKey) {
            return false;
        }

        // the visible frame ends above the decor view's bottom when the bar takes space
        boolean hasSoftKey = false;
        if (activity != null) {
            try {
                Rect rect = new Rect();
                View decorView = null;
                if (activity.getWindow() != null) {
                    decorView = activity.getWindow().getDecorView();
                }
                if (decorView != null) {
                    decorView.getWindowVisibleDisplayFrame(rect);
                    int height = decorView.getHeight();
                    hasSoftKey = rect.bottom < height;
                }
            } catch (Throwable e) {
                hasSoftKey = false;
            }
        }
        if (hasSoftKey) {
            boolean hasNav;
            try {
                Display d = ((WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                d.getSize(size);
                d.getRealSize(realSize);
                // A bar that takes space makes the real display height larger than the app's
                // usable height; if the display cannot be read the answer leans to true.
                hasNav = realSize.y != size.y;
            } catch (Throwable e) {
                hasNav = true;
            }
            return hasNav;
        }
        return false;
    }

    public static boolean isOppoDevice() {
        if (Build.MANUFACTURER.toLowerCase().contains("oppo")) {
            return true;
        }
        return false;
    }


    public static boolean isSamsungDevice() {
        if ("samsung".equalsIgnoreCase(Build.BRAND) || "samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * metrics holds the real full-screen size and realMetrics the usable size. Example: a real
     * 1080x2340 against a usable 1080x2214 gives a height difference of 126, so the result is
     * true.
     */
    public static boolean hasNavigationBarByMetrics(Activity activity) {
        boolean hasNavigationBar = false;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;

        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        hasNavigationBar = (widthPixels - realWidth) > 0 || (heightPixels - realHeight) > 0;
        return hasNavigationBar;
    }
}
