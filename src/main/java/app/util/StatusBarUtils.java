/*
 * Sets status-bar visibility, height and icon darkness on Activity windows, largely through
 * reflection on fields and methods that may not exist on a given system. setStatusBarDarkMode
 * tries the window extra-flag helper, then setDarkStatusBarIcon, and only then the manufacturer
 * and SDK_INT branches on the decor view's visibility bits. The reflective helpers catch every
 * Exception and report false, which is what drives that fallback.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static void showStatusBar(Activity activity) {
        if (activity.getWindow() != null) {
            // Writing 0 clears every system UI visibility bit, whoever set it.
            activity.getWindow().clearFlags(1024);
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * Reads the integer resource id by field name from the internal dimen class, then resolves it
     * to pixels; any failure returns -1, which callers must check before using it as a height.
     */
    public static int getStatusBarHeight(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Tries a reflective Activity method first and, if that fails, toggles a bit in a flags field
     * of the window attributes; a null window returns false.
     */
    public static boolean setDarkStatusBarIcon(Activity activity, Window window, boolean isTransparent) {
        boolean result = false;
        if (window != null) {
            try {
                Method setStatusBarDarkIcon = Activity.class.getMethod("setStatusBarDarkIcon", Integer.TYPE);
                if (setStatusBarDarkIcon != null) {
                    setStatusBarDarkIcon.invoke(activity, isTransparent ? -16777216 : -1);
                }
                result = true;
            } catch (Exception e) {
                result = false;
            }
            if (result) {
                return true;
            }
            try {
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field read with a null receiver and is set or
                // cleared in the per-window value: with bit 0x4 and value 0x5, clearing gives 0x1.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(layoutParams);
                if (isTransparent) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(layoutParams, value);
                // The edited LayoutParams take effect only once written back with setAttributes.
                window.setAttributes(layoutParams);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Calls the window's setExtraFlags(value, mask): transparent passes the flag as both, setting
     * it; otherwise value 0 with the flag as mask clears it. Any missing class, field or method
     * returns false.
     */
    public static boolean setMiuiDarkMode(Window window, boolean isTransparent) {
        boolean result = false;
        if (window == null) {
            return false;
        }
        Class clazz = window.getClass();
        try {
            // The class is loaded through the window context's class loader, so where it is absent
            // this throws and is caught.
            Class layoutParams = window.getContext().getClassLoader()
                    .loadClass("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            if (isTransparent) {
                setExtraFlagsMethod.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                setExtraFlagsMethod.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean isTransparent) {
        Window window = activity.getWindow();
        int version = Build.VERSION.SDK_INT;
        // When the extra-flag helper works, SDK 23 and up also gets bit 8192 on the decor view;
        // 0x2000 in the else branch is that same bit.
        if (setMiuiDarkMode(window, isTransparent)) {
            if (version >= 23) {
                window.clearFlags(67108864);
                window.addFlags(-2147483648);
                int status = window.getDecorView().getSystemUiVisibility();
                if (isTransparent) {
                    window.getDecorView().setSystemUiVisibility(status | 8192);
                } else {
                    window.getDecorView().setSystemUiVisibility(status & ~0x2000);
                }
            }
            return true;
        }
        // Reached only when the extra-flag helper failed.
        if (setDarkStatusBarIcon(activity, window, isTransparent)) {
            return true;
        }
        // value unused; reading it loads RomChecker
        boolean romChecked = RomChecker.checked;
        // The manufacturer name is lowercased before the substring match; failures in this branch
        // are logged, not returned.
        if (Build.MANUFACTURER.toLowerCase().contains("oppo")) {
            try {
                window = activity.getWindow();
                window.addFlags(-2147483648);
                int flags = window.getDecorView().getSystemUiVisibility();
                int newFlags;
                if (version >= 23) {
                    newFlags = isTransparent ? flags | 8192 : flags & 0xffffdfff;
                } else {
                    // Below SDK 23, bit 16 is toggled in place of 8192; flags & -17 clears it, so
                    // 0x11 becomes 0x01.
                    newFlags = isTransparent ? flags | 16 : flags & -17;
                }
                window.getDecorView().setSystemUiVisibility(newFlags);
            } catch (Exception ex) {
                LogUtils2.errorDefault("oppo 设置状态栏style失败，e -> %s", Log.getStackTraceString(ex));
            }
        } else {
            if (version < 23) {
                // Replaces the whole visibility value with 256 instead of OR-ing into it.
                activity.getWindow().getDecorView().setSystemUiVisibility(256);
                window.setStatusBarColor(Color.parseColor("#40000000"));
                return true;
            }
            if (version >= 23) {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                if (isTransparent) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(flags | 8192);
                } else {
                    // 0xffffdfff clears only bit 8192: 0x2010 becomes 0x0010.
                    activity.getWindow().getDecorView().setSystemUiVisibility(flags & 0xffffdfff);
                }
                window.addFlags(-2147483648);
                window.setStatusBarColor(0);
                return true;
            }
        }
        // Every path after the two helpers returns true, so true does not mean any style was
        // applied.
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        app.image.ScreenUtils.setStatusBarColor(activity, color);
    }

    /** The main screen's bar: see-through, with dark icons over the page. */
    public static void setStatusBarColor(Activity activity) {
        // Transparency is applied first, and the dark-mode result is ignored.
        setTransparentStatusBar(activity);
        setStatusBarDarkMode(activity, true);
    }

    public static boolean setTransparentStatusBar(Activity activity) {
        return app.image.ScreenUtils.setTransparentStatusBar(activity);
    }
}
