/*
 * Static screen helpers for the reader. They cover window and system-bar flags, brightness on a 0
 * to 100 scale, dp/sp conversion, typeface loading with a path-keyed cache and a status event,
 * activity lookup from a context, and checks on a ReaderClient's reader type and page-turn mode.
 * Most methods stand alone, but some build on others. enterFullscreen ends in setLightStatusBar,
 * setNavigationBarTransparent goes through setNavigationBarColor and withAlpha, and getActivity
 * falls back from findActivity. The closing block re-exposes several helpers under other names.
 */
package app.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import reader.ReaderClient;
import app.reader.api.Destroyable;

import app.share.util.ShareUtils;
import app.util2.AppUtils;
import core.monitor.EventReporter;

import com.bytedance.sysoptimizer.TypeFaceLancet;
import com.bytedance.sysoptimizer.TypeFaceOptimizer;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiUtils {
    /** The log sink the reader activity installs for the reader's UI helpers. */
    public static app.reader.api.ReaderEvents logProxy;


    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread posts.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final HashMap<String, DateFormat> dateFormats = new HashMap<>();
    /**
     * Keyed by the path passed to loadTypeface and holding only non-null results, so a path that
     * failed is tried again on the next call.
     */
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    @ColorInt
    public static int withAlpha(@ColorInt int color, int alpha) {
        // Out-of-range alpha is clamped instead of wrapping, e.g. 300 becomes 255 and -5 becomes
        // 0; the input color's own alpha is replaced and its RGB kept.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Nullable
    public static Typeface loadTypeface(String filePath) {
        boolean empty = TextUtils.isEmpty(filePath);
        // Never changes, so any non-null typeface is reported as status 0 and a null one as -1.
        int successStatus = 0;
        Typeface typeface;
        if (!empty) {
            HashMap<String, Typeface> cache = typefaceCache;
            // A hit here skips the file check and the optimizer cache entirely.
            typeface = cache.get(filePath);
            if (typeface == null) {
                File file = new File(filePath);
                if (file.exists()) {
                    try {
                        // Go through the system optimizer's shared typeface cache when it is switched on
                        if (TypeFaceOptimizer.getSwitch()) {
                            String path = file.getPath();
                            if (path != null) {
                                // Checking the shared cache before creating reuses one Typeface
                                // object per path for everyone going through that cache.
                                if (TypeFaceLancet.cache.contains(path)) {
                                    typeface = (Typeface) TypeFaceLancet.cache.get(path);
                                } else {
                                    Typeface created = Typeface.createFromFile(file);
                                    if (created != null) {
                                        TypeFaceLancet.cache.put(path, created);
                                        typeface = created;
                                    } else {
                                        // A null first result is not put in the shared cache, and
                                        // creation is tried once more.
                                        typeface = Typeface.createFromFile(file);
                                    }
                                }
                            } else {
                                typeface = Typeface.createFromFile(file);
                            }
                        } else {
                            typeface = Typeface.createFromFile(file);
                        }
                        if (typeface != null) {
                            cache.put(filePath, typeface);
                        }
                    } catch (Exception e) {
                        // An exception ends creation with typeface still null from the cache
                        // lookup, so the event below reports -1.
                        ShareUtils.logReaderError("\u521b\u5efa\u5b57\u4f53\u5931\u8d25: filePath is %s, error =  %s.", filePath,
                                e.toString());
                    }
                } else {
                    ShareUtils.logReaderWarn("\u5b57\u4f53\u6587\u4ef6\u4e0d\u5b58\u5728: %s", filePath);
                }
            }
        } else {
            ShareUtils.logReaderWarn("\u5b57\u4f53\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a");
            typeface = null;
        }
        try {
            // The event is sent on every call, including cache hits and empty paths; a
            // JSONException is only printed and the typeface is still returned.
            int status = typeface == null ? -1 : successStatus;
            JSONObject object = new JSONObject();
            object.put("status", status);
            EventReporter.reportEvent("ssfont_regist_status", object, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return typeface;
    }

    public static void destroyAll(Object... objects) {
        // An empty argument list skips both the loop and the GC request.
        if (objects.length != 0) {
            for (Object object : objects) {
                // Objects that are not Destroyable are skipped; each call has its own try, so one
                // failing onDestroy does not stop the rest.
                try {
                    if (object instanceof Destroyable) {
                        ((Destroyable) object).onDestroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a hint to the runtime; a collection is not guaranteed.
            System.gc();
        }
    }

    public static void enterFullscreen(Window window, boolean z) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // hide navigation and status bars in immersive sticky mode with a stable layout
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // A navigation bar color only shows while translucent navigation is off, so the flag is
        // cleared before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Alpha 255 makes the bar opaque whatever alpha the constant carries.
        window.setNavigationBarColor(withAlpha(-16777216, 255));
        // setLightStatusBar reads the visibility just set and toggles only its own bit, so the
        // immersive flags above survive; z true asks for dark status bar icons.
        setLightStatusBar(window, z);
    }

    /** Whether the reader shows an epub book (reader type 3). */
    public static boolean isEpubReader(ReaderClient client) {
        // A null client gives false before any field is read; the type is resolved from the book
        // id on each call.
        return client != null && client.readerTypeResolver.resolveReaderType(client.book.bookId) == 3;
    }

    /** Whether the reader client is there and not yet destroyed. */
    public static boolean isReaderReady(ReaderClient client) {
        return client != null && !client.isDestroyed;
    }

    /** isEpubReader, as the chapter processor calls it. */
    public static boolean isEpub(ReaderClient client) {
        return isEpubReader(client);
    }

    public static int dpToPx(Context context, float f) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates, e.g. 10.5 dp at density
        // 1.5 is 15.75 and returns 15.
        return (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    public static void setLightStatusBar(Window window, boolean z) {
        // The light status bar flag exists from API 23; on older versions the window is left
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (z) {
                systemUiVisibility |= 8192;
            } else {
                // The mask clears just that one bit and leaves every other visibility flag as it
                // was.
                systemUiVisibility &= -8193;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    @Nullable
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Only wrappers whose class simple name contains ContextThemeWrapper are unwrapped,
        // recursively through their base context; any other ContextWrapper ends in null.
        if (context.getClass().getSimpleName().contains(ContextThemeWrapper.class.getSimpleName())
                && context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Nullable
    public static <T> T lastItem(List<T> list) {
        // A null or empty list returns null; a LinkedList is read from its tail directly, and
        // other lists go through AppUtils.getFromEnd.
        if (list != null && !list.isEmpty()) {
            if (list instanceof LinkedList) {
                return (T) ((LinkedList) list).getLast();
            }
            return (T) AppUtils.getFromEnd(list, -1);
        }
        return null;
    }

    @Deprecated
    public static int getScreenBrightness(Activity activity) {
        float screenBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A window value in 0..1 is a per-window override and is reported as a percent, e.g. 0.5
        // gives 50; the default -1 falls through to the system setting.
        if (screenBrightness >= 0.0f && screenBrightness <= 1.0f) {
            return (int) (screenBrightness * 100.0f);
        }
        int brightness;
        try {
            brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
            // A failed settings read counts as 0, so the method then returns 0.
            brightness = 0;
        }
        Resources system = Resources.getSystem();
        int identifier = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        // Scales the setting against the device's configured maximum, or 255 when that resource is
        // absent, e.g. 128 of 255 is 50.19 and returns 50.
        return (int) (brightness * 1.0f / (identifier != 0 ? system.getInteger(identifier) : 255) * 100.0f);
    }

    public static void invalidateView(View view) {
        if (view == null) {
            return;
        }
        // invalidate must run on the UI thread; from any other thread the redraw is posted for the
        // next animation frame instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            view.invalidate();
        } else {
            ViewCompat.postInvalidateOnAnimation(view);
        }
    }

    public static boolean isAlternateMode(ReaderClient client) {
        int mode = client.config.getPageTurnMode();
        // Page-turn modes 2 and 3 count as the alternate mode; every other mode gives false.
        return mode == 2 || mode == 3;
    }

    public static String md5(String s) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // The string is encoded with the platform default charset before hashing.
            instance.update(s.getBytes());
            byte[] bytes = instance.digest();
            StringBuilder builder = new StringBuilder();
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                String hex;
                // left-pad each byte to two hex digits
                for (hex = Integer.toHexString(bytes[i] & 0xff); hex.length() < 2; hex = "0" + hex) {}
                // With the padding, byte 0x0a appends "0a", so the 16-byte digest always gives 32
                // lowercase hex digits.
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty string is returned when MD5 is unavailable.
            return "";
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so calling this twice on one bitmap does
        // nothing the second time.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                ShareUtils.logReaderError(AppUtils.newStringBuilder("recycle bitmap exception: ").append(e.toString()).toString());
            }
        }
    }

    public static void dismissSafely(DialogInterface dialog) {
        try {
            // Any exception from dismiss is printed and swallowed, so callers never see it.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNavigationBarColor(Window window, @ColorInt int color, int alpha) {
        // Cleared first for the same reason as in enterFullscreen: while translucent navigation is
        // set, the color does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(withAlpha(color, alpha));
    }

    /**
     * Clears the navigation bar's color; lightBar asks for dark navigation icons
     * (SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) on a light page, and a dark page clears that flag.
     */
    public static void setNavigationBarTransparent(Window window, boolean lightBar) {
        // Color 0 with alpha 0 gives a fully transparent bar.
        setNavigationBarColor(window, 0, 0);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(lightBar ? flags | 16 : flags & ~16);
    }

    public static void setScreenBrightness(int brightness, Activity activity) {
        // Negative percentages are raised to 0; the value is then divided by 100, e.g. 75 becomes
        // 0.75.
        if (brightness <= 0) {
            brightness = 0;
        }
        if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = brightness / 100.0f;
            // Writing the attributes back is what applies the change; editing the returned object
            // alone does not update the window.
            window.setAttributes(attributes);
        }
    }

    public static float spToPx(Context context, float f) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, which follows the user's font scale; unlike
        // dpToPx, the result is not truncated.
        return TypedValue.applyDimension(2, f, context.getResources().getDisplayMetrics());
    }

    public static boolean isBasicType(int type) {
        // Types 1 to 3 here and 4 to 5 in isExtendedType never overlap, and any other value
        // matches neither.
        return type == 1 || type == 2 || type == 3;
    }

    public static boolean isExtendedType(int type) {
        return type == 4 || type == 5;
    }

    public static boolean isFirstGroup(int pageTurnMode) {
        return app.reader.util.PageTurnModeUtils.isFirstGroup(pageTurnMode);
    }

    public static boolean isSecondGroup(int pageTurnMode) {
        return app.reader.util.PageTurnModeUtils.isSecondGroup(pageTurnMode);
    }

    // ---- The same helpers under the names other callers use. ----

    public static <T> T getLastItem(List<T> list) {
        return lastItem(list);
    }

    public static int getBrightness(Activity activity) {
        return getScreenBrightness(activity);
    }

    public static void setBrightness(int brightness, Activity activity) {
        setScreenBrightness(brightness, activity);
    }

    /**
     * The activity of context; for a view inflated ahead on the app's context (the reader's preloaded
     * layout), the activity created last, which is the one that takes the view.
     */
    public static Activity getActivity(Context context) {
        Activity activity = findActivity(context);
        if (activity == null && context != null) {
            java.util.List<Activity> created = app.activity.ActivityRecordManager.inst().activities;
            synchronized (created) {
                // Size and element are read under the list's own lock, so the last index cannot go
                // stale between the two calls for writers holding that lock; an empty list leaves
                // null.
                activity = created.isEmpty() ? null : created.get(created.size() - 1);
            }
        }
        return activity;
    }

    public static void dismissDialog(DialogInterface dialog) {
        dismissSafely(dialog);
    }

    public static void setNavBarColor(Window window, @ColorInt int color, int alpha) {
        setNavigationBarColor(window, color, alpha);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static boolean isNullOrEmpty(java.util.Collection<?> collection) {
        // Treats null the same as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
