package apm.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.layout.inflater.StyleValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helpers shared by the precompiled layout factories (attribute names and values), the generated
 * model converters (boxed fields with defaults), the layout pre-inflation and error reporting.
 */
public final class ApmUtils {

    private static final String TAG = "ApmUtils";

    /** Views inflated ahead of time by updateNitaView, by layout id, taken by inflateNitaView. */
    private static final SparseArray<List<View>> preInflated = new SparseArray<>();

    /** Whether the layouts of LayoutConfigRegistry are preloaded; unset, none are registered. */
    public static volatile AtomicBoolean preloadConfig;

    private ApmUtils() {
    }

    /**
     * "app:rRadius" gives "rRadius"; a name without a namespace comes back as it is.
     */
    public static String stripNamespace(String attrName) {
        int colon = attrName.indexOf(':');
        return colon >= 0 ? attrName.substring(colon + 1) : attrName;
    }

    /**
     * A dimension in pixels: a "dimen" resource id, or a number in "dp", "sp" or "px".
     */
    public static float resolveDimension(Context context, StyleValue value) {
        if ("dimen".equals(value.kind)) {
            return context.getResources().getDimension(Integer.parseInt(value.value));
        }
        int unit;
        if ("sp".equals(value.kind)) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        } else if ("px".equals(value.kind)) {
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else {
            unit = TypedValue.COMPLEX_UNIT_DIP;
        }
        return TypedValue.applyDimension(unit, Float.parseFloat(value.value), context.getResources().getDisplayMetrics());
    }

    /**
     * A color: a "color" resource id, or a literal such as "#ff0000".
     */
    public static int resolveColor(Context context, StyleValue value) {
        if ("color".equals(value.kind)) {
            return ContextCompat.getColor(context, Integer.parseInt(value.value));
        }
        return Color.parseColor(value.value);
    }

    /**
     * An attribute that a layout factory cannot apply: a debuggable app throws, so the layout gets
     * fixed; a release build logs it and goes on.
     */
    public static void throwUnsupportedAttr(Context context, String className, String attrName) {
        String message = className + " does not support the attribute " + attrName;
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            throw new IllegalArgumentException(message);
        }
        Log.w(TAG, message);
    }

    public static int intOrDefault(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static long longOrDefault(Long value, long defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static boolean booleanOrDefault(Boolean value, boolean defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Sleeps for millis; an interrupt ends the sleep early and is kept on the thread.
     */
    public static void sleepSafely(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * An exception that the caller caught and got past: logged under its scene.
     */
    public static void reportInternalError(String scene, Throwable throwable) {
        Log.e(TAG, "internal error in " + scene, throwable);
    }

    /**
     * The result of an upload as its callback receives it.
     */
    public static JSONObject buildResultJson(boolean success, int code, String message, JSONObject extra) {
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            result.put("code", code);
            result.put("message", message);
            result.put("extra", extra);
        } catch (JSONException e) {
            reportInternalError("build_result_json", e);
        }
        return result;
    }

    /**
     * Inflates one view of layoutId ahead of time, for a later inflateNitaView of the same layout.
     */
    public static void updateNitaView(Activity activity, int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
        synchronized (preInflated) {
            List<View> views = preInflated.get(layoutId);
            if (views == null) {
                views = new ArrayList<>();
                preInflated.put(layoutId, views);
            }
            views.add(view);
        }
    }

    /**
     * A view of layoutId: one inflated ahead of time with the same activity when there is one,
     * otherwise a new one. With attachToRoot the view is added to root, as LayoutInflater does.
     */
    public static View inflateNitaView(Activity activity, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = null;
        synchronized (preInflated) {
            List<View> views = preInflated.get(layoutId);
            if (views != null) {
                for (int i = views.size() - 1; i >= 0; i--) {
                    View candidate = views.remove(i);
                    if (candidate.getContext() == activity) {
                        view = candidate;
                        break;
                    }
                }
            }
        }
        if (view == null || (root != null && view.getLayoutParams() == null)) {
            return LayoutInflater.from(activity).inflate(layoutId, root, attachToRoot);
        }
        if (root != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (attachToRoot) {
                root.addView(view, params);
                return root;
            }
            view.setLayoutParams(params);
        }
        return view;
    }
}
