/*
 * Declares a lifecycle-bound source of plugin controllers and carries stateless helpers: null-safe
 * emptiness checks on collections and text, and PlayerUtils for view hit tests, dp-to-px
 * conversion, context lookup, screen size, time and percent formatting, number parsing, image
 * loading, navigation-bar color and network checks. Five PlayerUtils methods are aliases that
 * forward to one implementation (dpToPx and dipToPx to dp2Px, formatTime to formatDuration,
 * parseLong to parseLongOr, dispatchViewEvent to invokeWithDefaults), so a behavior change belongs
 * in the target. getTopContext, isWifiConnected and isNetworkAvailable reach the application
 * through ShortVideoServices instead of taking a Context.
 */
package app.player.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.network.NetworkUtils;
import app.player.layer.PlayerEventListener;
import app.lorderex.service.ShortVideoServices;
import app.util.LogUtils2;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Collection;
import java.util.List;

import video.player.listener.LifecycleListener;

public interface CollectionUtils extends LifecycleListener {
    /**
     * createDockerControllers returns whatever this returns, so both names see the same list.
     */
    List<ControllerCallback<?>> getControllers();

    /**
     * The page's plugin controllers, under the name the series page asks for them.
     */
    default List<ControllerCallback<?>> createDockerControllers() {
        return getControllers();
    }

    /**
     * The collection checks, called through an instance as the series pages call them.
     */
    Checks INSTANCE = new Checks();

    final class Checks {
        public boolean isEmpty(Collection<?> collection) {
            // Null counts as empty, so isEmpty(null) and isEmpty of an empty list are both true;
            // isEmptyCollection gives the same answer.
            return collection == null || collection.isEmpty();
        }

        public boolean isEmptyCollection(Collection<?> collection) {
            return isEmpty(collection);
        }
    }

    /** True when the text is neither null nor empty. */
    static boolean isNotEmpty(CharSequence text) {
        // Length-based, so "   " counts as not empty here while isNotBlank treats it as blank.
        return text != null && text.length() > 0;
    }

    /** True when the text has a character other than white space. */
    static boolean isNotBlank(String text) {
        // String.trim strips every char up to U+0020, so " \t\n" trims to length 0 and gives
        // false.
        return text != null && text.trim().length() > 0;
    }

    static boolean isEmptyCollection(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    final class PlayerUtils {
        /**
         * Kotlin callers reach these helpers through the object instance.
         */
        public static final PlayerUtils INSTANCE = new PlayerUtils();

        /**
         * dp to px; the other names callers use for dp2Px.
         */
        public static int dpToPx(Context context, float dpValue) {
            // Both aliases share dp2Px's round-to-nearest, not applyDimensionDp's truncation.
            return dp2Px(context, dpValue);
        }

        public static int dipToPx(Context context, float dpValue) {
            return dp2Px(context, dpValue);
        }

        public static String formatTime(long seconds, boolean showFullTime) {
            return formatDuration(seconds, showFullTime);
        }

        public static long parseLong(String value, long defaultValue) {
            return parseLongOr(value, defaultValue);
        }

        public static void dispatchViewEvent(PlayerEventListener variant, int event, Object value, int mask, Object marker) {
            invokeWithDefaults(variant, event, value, mask, marker);
        }

        /**
         * 判断坐标是否在视图区域内
         */
        public static boolean isPointInView(View view, float x, float y) {
            // A null view never contains a point.
            if (view == null) {
                return false;
            }
            Rect globalVisibleRect = new Rect();
            // The global visible rect is read only to require that some part of the view is on
            // screen; the bounds test itself uses the screen location.
            view.getGlobalVisibleRect(globalVisibleRect);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            // Both tests are strict and x, y must be screen coordinates: a 50x40 view at screen
            // (100, 200) contains (120, 210) but not (100, 210), and contains nothing while fully
            // clipped off screen.
            return globalVisibleRect.left < globalVisibleRect.right && globalVisibleRect.top 
                    < globalVisibleRect.bottom && x > left && x < right && y > top && y < bottom;
        }

        /**
         * dp转px（TypedValue）
         */
        public static int applyDimensionDp(Context context, float dpValue) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates: 10dp at density 2.75
            // gives 27.5, returned as 27, where dp2Px returns 28.
            return (int) TypedValue.applyDimension(1, dpValue, context.getResources().getDisplayMetrics());
        }

        /**
         * dp转px
         */
        public static int dp2Px(Context context, float dpValue) {
            // Adding 0.5 before the int cast rounds positive results to nearest (27.5 + 0.5 =
            // 28.0, giving 28); negative results still truncate toward zero.
            return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
        }

        /**
         * 收集可见的可滚动视图
         */
        public static void collectVisibleViews(ViewGroup group, List<View> views) {
            // Depth-first and in child order; the list is appended to, never cleared, and group
            // itself is never added.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A child that is not VISIBLE is skipped with its whole subtree, so scrollables
                // inside a hidden parent are not collected.
                if (child.getVisibility() == View.VISIBLE) {
                    boolean isScrollable = false;
                    if (child instanceof ScrollView || child instanceof HorizontalScrollView ||
                            child instanceof NestedScrollView || child instanceof AbsListView ||
                            child instanceof RecyclerView || child instanceof ViewPager ||
                            child instanceof WebView) {
                        isScrollable = true;
                    }
                    if (isScrollable) {
                        views.add(child);
                    }
                    // Recursion also runs for views that were just added, so a RecyclerView inside
                    // a ScrollView yields both, the outer one first.
                    if (child instanceof ViewGroup) {
                        collectVisibleViews((ViewGroup) child, views);
                    }
                }
            }
        }

        /**
         * 查找Activity
         */
        @Nullable
        public static Activity findActivity(Context context) {
            // Walks the ContextWrapper chain through getBaseContext until an Activity appears; an
            // application context or a null context ends at null.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
            return null;
        }

        /**
         * 获取顶部Context
         */
        public static final Context getTopContext() {
            ShortVideoServices instance = ShortVideoServices.INSTANCE;
            ContextWrapper activity = ShortVideoServices.getService().currentActivityOrNull();
            // Falls back to the application when the service reports no current activity, so the
            // result is non-null whenever getApplication is.
            return activity == null ? ShortVideoServices.getApplication() : activity;
        }

        /**
         * 获取屏幕高度
         */
        public static int getScreenHeight(Context context) {
            // A null context gives 0 rather than a height.
            if (context == null) {
                return 0;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }

        /**
         * 获取屏幕宽度
         */
        public static int getScreenWidth(Context context) {
            // Reads the resources' display metrics rather than the real metrics getScreenHeight
            // uses, so the two sizes can cover different areas.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return displayMetrics.widthPixels;
        }

        /**
         * 格式化时长（秒转时分秒）
         */
        public static String formatDuration(long seconds, boolean showFullTime) {
            if (seconds < 0) {
                // Negative input is clamped, so -5 formats as "00:00".
                seconds = 0;
            }
            // Worked case: 3725 s gives hours 1, remainder 125, minutes 2, seconds 5, so
            // "01:02:05"; 125 s gives "02:05", or "00:02:05" when showFullTime is set.
            int hours = (int) seconds / 3600;
            long totalSeconds = seconds - hours * 3600;
            int minutes = (int) (totalSeconds / 60);
            int remainingSeconds = (int) (totalSeconds - minutes * 60);
            String minuteStr = (minutes <= 9 ? "0" : "") + minutes;
            String secondStr = (remainingSeconds <= 9 ? "0" : "") + remainingSeconds;
            // The hour field appears when asked for or when the duration reaches an hour; hours
            // above 99 print with more digits, while minutes and seconds always get two.
            if (showFullTime || hours > 0) {
                String hourStr = (hours <= 9 ? "0" : "") + hours;
                return hourStr + ":" + minuteStr + ":" + secondStr;
            }
            return minuteStr + ":" + secondStr;
        }

        /**
         * 设置导航栏颜色
         */
        public static void setNavBarColor(Window window, @ColorInt int color, int alpha) {
            // Clearing the translucent flag lets the window draw the color given below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (alpha < 0) {
                alpha = 0;
            }
            if (alpha > 255) {
                alpha = 255;
            }
            // The clamped alpha replaces the color's own alpha: color 0x80FF0000 with alpha 300
            // becomes 255, giving opaque red.
            window.setNavigationBarColor(Color.argb(alpha, Color.red(color), 
                    Color.green(color), Color.blue(color)));
        }

        /**
         * 计算百分比
         */
        public static int toPercent(long value, long total) {
            if (total > 0) {
                // Computed in double, then truncated: 1 of 3 gives 33.33, returned as 33; a total
                // of 0 or less returns 0 and avoids a division by zero.
                return (int) (((1.0d * value) / total) * 100.0d);
            }
            return 0;
        }

        /**
         * 解析Long值（带默认值）
         */
        public static long parseLongOr(String value, long defaultValue) {
            try {
                // Null or empty text returns the default without logging.
                if (!TextUtils.isEmpty(value)) {
                    return Long.parseLong(value);
                }
                return defaultValue;
            } catch (Exception e) {
                LogUtils2.errorWithTag("NumberUtils", "Parse Long Error: %s", value);
                return defaultValue;
            }
        }

        /**
         * 加载图片
         */
        public static void loadImage(SimpleDraweeView view, String url) {
            try {
                if (TextUtils.isEmpty(url)) {
                    // An empty URL clears the view's image instead of leaving the previous one.
                    view.setImageURI((Uri) null, (Object) null);
                    return;
                }
                view.setImageURI(Uri.parse(url));
            } catch (Exception e) {
                LogUtils2.errorWithTag("ImageLoaderUtils", "[loadImage] Error occurred: %s", 
                        Log.getStackTraceString(e));
            }
        }

        /**
         * 判断集合是否为空
         */
        public static boolean isEmptyCollection(Collection<?> collection) {
            return collection == null || collection.isEmpty();
        }

        /**
         * 判断WiFi是否开启
         */
        public static boolean isWifiConnected() {
            WifiManager wifiManager = (WifiManager) ShortVideoServices.getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // The answer is WifiManager.isWifiEnabled, the on/off state of the Wi-Fi radio.
            return wifiManager.isWifiEnabled();
        }

        /**
         * 判断字符串不为空
         */
        public static boolean isNotBlank(String str) {
            // Same result as the interface's static isNotBlank: null or whitespace-only gives
            // false.
            return (str == null || str.trim().isEmpty()) ? false : true;
        }

        /**
         * 判断网络是否可用
         */
        public static boolean isNetworkAvailable() {
            // Always checks through the application context from ShortVideoServices.
            return NetworkUtils.isNetworkAvailable(ShortVideoServices.getApplication());
        }

        /**
         * 触发事件监听，参数固定传 null
         */
        public static void invokeWithDefaults(PlayerEventListener variant, int event,
                                              Object value, int mask, Object marker) {
            int defaultMask = mask & 2;
            variant.onEvent(event, null);
        }
    }
}
