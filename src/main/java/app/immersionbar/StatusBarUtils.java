/*
 * Looks up optional platform hooks by reflection once, when the class loads: an Activity
 * setStatusBarDarkIcon method, the LayoutParams statusBarColor field and the light-status-bar
 * visibility constant. Any hook that is not found stays null or 0. setDarkIcon uses the boolean
 * method when it exists. Otherwise, and only for a transparent status bar, it toggles a flag bit
 * in the window attributes below API 23, or sets the light-status-bar visibility flag and a
 * transparent status color from API 23 on. Each helper writes back only when the value actually
 * changes.
 */
package app.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static Method setDarkIconIntMethod = null;
    public static Method setDarkIconBoolMethod = null;
    public static Field statusBarColorField = null;
    /**
     * If the constant is absent this stays 0, and setLightStatusBarFlag then changes nothing:
     * flags | 0 and flags & ~0 both equal flags, so setSystemUiVisibility is never called.
     */
    public static int lightStatusBarFlag;

    static {
        try {
            setDarkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            setDarkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException ignored) {
        }
        try {
            // The field is static, so getInt takes null as its receiver.
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }
    }

    /**
     * Writes color into the attributes' statusBarColor only when it differs from the stored value,
     * so setAttributes is not called for nothing. Does nothing if the field was not found at class
     * load.
     */
    public static void setWindowStatusBarColor(Window window, int color) {
        final WindowManager.LayoutParams params = window.getAttributes();
        if (statusBarColorField != null) {
            try {
                int oldColor = statusBarColorField.getInt(params);
                if (oldColor != color) {
                    statusBarColorField.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setDarkIcon(Activity activity, boolean darkIcon, boolean statusBarTransparent) {
        if (setDarkIconBoolMethod != null) {
            try {
                setDarkIconBoolMethod.invoke(activity, darkIcon);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Without the boolean method, the request is ignored unless the status bar is
            // transparent.
            if (!statusBarTransparent) return;
            Window window = activity.getWindow();
            if (PermissionRequester.sdkInt < 23) {
                try {
                    final WindowManager.LayoutParams params = window.getAttributes();
                    // Both the bit constant and the flag word are declared fields on the
                    // attributes' runtime class, so each needs setAccessible before it can be
                    // read.
                    Field darkFlag = params.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    darkFlag.setAccessible(true);
                    int bit = darkFlag.getInt(params);
                    Field meizuFlags = params.getClass().getDeclaredField("meizuFlags");
                    meizuFlags.setAccessible(true);
                    int value = meizuFlags.getInt(params);
                    // Only the chosen bit changes. For example, bit 4 with a flag word of 1 gives
                    // 5 for dark, and 5 with dark false gives 1 again.
                    if (darkIcon) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    // The field is compared again so that setAttributes runs only when the word
                    // really changed.
                    if (value != meizuFlags.getInt(params)) {
                        meizuFlags.setInt(params, value);
                        window.setAttributes(params);
                    }
                } catch (NoSuchFieldException ignored) {
                    ignored.printStackTrace();
                } catch (IllegalAccessException ignored) {
                    ignored.printStackTrace();
                } catch (IllegalArgumentException ignored) {
                    ignored.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // From API 23, a light status bar flag on the decor view asks for dark icons. The
                // status color is then set to transparent.
                View decorView = window.getDecorView();
                setLightStatusBarFlag(decorView, darkIcon);
                setWindowStatusBarColor(window, Color.TRANSPARENT);
            }
        }
    }

    /**
     * Toggles lightStatusBarFlag in the view's system UI visibility and writes it back only when
     * the result differs from the current flags.
     */
    public static void setLightStatusBarFlag(View view, boolean lightStatusBar) {
        int flags = view.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= lightStatusBarFlag;
        } else {
            flags &= ~lightStatusBarFlag;
        }
        if (flags != view.getSystemUiVisibility()) {
            view.setSystemUiVisibility(flags);
        }
    }
}
