/*
 * Wraps one FragmentActivity's window for styling its system bars. The constructor captures the
 * window, decor view and content view. It then seeds a BarConfig from the window's current bar
 * colors and light-icon visibility flags, checking API level before each read. The chainable
 * setters record the wanted state in config and return this. setMiuiFlag writes a dark-icon extra
 * flag into the window by reflection. hasFitsSystemWindowsView is a static helper that inspects a
 * view tree for fitsSystemWindows.
 */
package app.immersionbar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.FloatRange;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.immersionbar.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@TargetApi(value = 19)
public class ImmersionBar {

    public Window window;
    public ViewGroup contentView;
    public ViewGroup decorView;
    public FragmentActivity activity;

    public final static int statusBarViewId = R.id.immersion_status_bar_view;

    public static Map<String, ImmersionBar> instances = new HashMap<>();

    public String tag;
    public BarConfig config;
    public StatusBarInfo statusBarInfo;
    public boolean initialized;

    public ImmersionBar(FragmentActivity activity, String tag) {
        new HashMap<>();
        initialized = false;
        this.activity = activity;
        window = activity.getWindow();
        this.tag = tag;
        decorView = (ViewGroup) window.getDecorView();
        contentView = decorView.findViewById(android.R.id.content);
        config = new BarConfig();
        // The window color getters exist only from API 21. Below that, the config keeps its
        // defaults of transparent status and black navigation.
        if (PermissionRequester.sdkInt >= 21) {
            config.navigationBarColor = window.getNavigationBarColor();
            config.statusBarColor = window.getStatusBarColor();
        }
        // Reading the current flags makes the config match the icons already on screen. The light
        // status flag exists from API 23 and the light navigation flag from API 26. The 0.2 alpha
        // passed here is always stored as 0, because at these API levels the setters discard it.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (PermissionRequester.sdkInt >= 23) {
            setStatusBarDark((vis & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0, 0.2f);
        }
        if (PermissionRequester.sdkInt >= 26) {
            setNavigationBarDark((vis & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0, 0.2f);
        }


        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void onDestroyed() {
            }
        };
        activity.getLifecycle().addObserver(observer);

    }


    /**
     * Returns true if the view itself fits system windows, or if any direct child does. Only
     * DrawerLayout children are searched deeper. For example, a FrameLayout holding a LinearLayout
     * whose own child fits system windows gives false.
     */
    public static boolean hasFitsSystemWindowsView(View view) {
        if (view.getFitsSystemWindows()) {
            return true;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
                View child = viewGroup.getChildAt(i);
                // The recursive call already checks the drawer's own flag first, so continue skips
                // a second check of it.
                if (child instanceof DrawerLayout) {
                    if (hasFitsSystemWindowsView(child)) {
                        return true;
                    }
                    continue;
                }
                if (child.getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the flag in config and returns this for chaining.
     */
    public ImmersionBar setFlag(BarFlag barFlag) {
        this.config.barFlag = barFlag;
        if (PermissionRequester.sdkInt == 19 || PermissionRequester.isEmui()) {
            if (config.barFlag == BarFlag.FLAG_HIDE_NAVIGATION_BAR || config.barFlag == BarFlag.FLAG_HIDE_BAR) {
            } else {
            }
        }
        return this;
    }

    /**
     * 设置底部导航栏图标颜色是否为深色
     */
    public ImmersionBar setNavigationBarDark(boolean isDark, @FloatRange(from = 0.0f, to = 1.0f) float alpha) {
        // Example: isDark true on API 24 with isMiui false keeps an alpha of 0.2. The same call on
        // API 26 stores 0.
        this.config.darkNavigationFont = isDark;
        // the alpha is only kept when the system cannot draw dark navigation bar icons
        if (isDark && !(PermissionRequester.isMiui() || PermissionRequester.sdkInt >= 26)) {
            this.config.navigationBarAlpha = alpha;
        } else {
            this.config.navigationBarAlpha = 0;
        }
        return this;
    }

    /**
     * Reads the int constant named key from the hidden LayoutParams class; the field is static, so
     * it is read off the class. That value is passed to the window's setExtraFlags as both value
     * and mask to set the bit, or as mask with value 0 to clear it. If any reflective step throws,
     * the window is left as it was.
     */
    @SuppressLint("PrivateApi")
    public final void setMiuiFlag(Window window, String key, boolean darkIcon) {
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkIconFlag = layoutParams.getField(key).getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                if (darkIcon) {
                    extraFlagField.invoke(window, darkIconFlag, darkIconFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkIconFlag);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 设置状态栏字体图标颜色
     */
    public ImmersionBar setStatusBarDark(boolean isDark, @FloatRange(from = 0.0f, to = 1.0f) float alpha) {
        // Example: isDark true on API 21 with isMiui and isFlyme both false keeps the alpha. Any
        // of those three conditions being true stores 0.
        this.config.darkStatusFont = isDark;
        // the alpha is only kept when the system cannot draw dark status bar icons
        if (isDark && !(PermissionRequester.isMiui() || PermissionRequester.isFlyme() || PermissionRequester.sdkInt >= 23)) {
            this.config.statusBarAlpha = alpha;
        } else {
            this.config.statusBarAlpha = 0;
        }
        return this;
    }

}
