package app.gecko.resource;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;

import app.bridge.core.BridgeParams;
import app.hybrid.kit.core.view.KitView;
import app.init.dispatch.RunnableAdapter;
import app.service.ServiceRegistry;

import java.io.Closeable;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import lib.core.gecko.util.GeckoFileUtils;
import lib.service.manager.api.core.locator.ServiceLocator;
import network.request.callback.RequestCallback;
import network.request.params.ResponseData;

public final class ResourceUtils {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    /**
     * The implementation registered in ServiceRegistry or found by ServiceLocator, or null. Java
     * callers pass the raw KClass of Reflection.getOrCreateKotlinClass and get the type they assign
     * it to. Hidden from Kotlin, which could not infer T here.
     */
    @SuppressWarnings("unchecked")
    @kotlin.Deprecated(message = "Java callers only", level = DeprecationLevel.HIDDEN)
    public static <T> T getService(KClass<?> kClass) {
        return (T) lookUp(JvmClassMappingKt.getJavaClass(kClass));
    }

    /**
     * The same lookup for Kotlin callers (X::class), whose result type comes from the argument;
     * javac never picks it for a one-argument call, since it takes varargs.
     */
    public static <T> T getService(KClass<T> kClass, Object... unused) {
        return lookUp(JvmClassMappingKt.getJavaClass(kClass));
    }

    /** What the application registered, else the implementation named by the NAME__ServiceProxy beside it. */
    private static <T> T lookUp(Class<T> cls) {
        T service = ServiceRegistry.getService(cls);
        return service != null ? service : ServiceLocator.getService(cls);
    }

    public static void runInBackground(Function0<Unit> action) {
        background.execute(new RunnableAdapter(action));
    }

    /**
     * Points a pooled view's MutableContextWrapper at another context; a view made with any other
     * context is left as it is.
     */
    public static void updateViewContext(KitView kitView, Context context) {
        View view = kitView.getView();
        if (view != null && view.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) view.getContext()).setBaseContext(context);
        }
    }

    /** Closes c, ignoring a null c and any error. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }

    /** Deletes file (a whole tree for a directory) in the background. */
    public static void deleteAsync(File file) {
        background.execute(() -> GeckoFileUtils.deleteFileIfExists(file));
    }

    /** The highest version among the numerically named directories in dir, or null when there is none. */
    public static Long findLatestVersionDir(File dir) {
        File[] versions = dir.listFiles(File::isDirectory);
        Long latest = null;
        if (versions != null) {
            for (File version : versions) {
                try {
                    long v = Long.parseLong(version.getName());
                    if (latest == null || v > latest) {
                        latest = v;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return latest;
    }

    /** The string under key in params, or def when it is missing or not a string. */
    public static String optString(BridgeParams params, String key, String def) {
        Object value = params != null ? params.get(key) : null;
        return value instanceof String ? (String) value : def;
    }

    /** The number under key in params as an int, or def. */
    public static int optInt(BridgeParams params, String key, int def) {
        Object value = params != null ? params.get(key) : null;
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    /** The map under key in params; bit 2 of mask makes def null. */
    @SuppressWarnings("unchecked")
    public static BridgeParams optMap(BridgeParams params, String key, BridgeParams def, int mask) {
        Object value = params != null ? params.get(key) : null;
        if (value instanceof BridgeParams) {
            return (BridgeParams) value;
        }
        if (value instanceof Map) {
            return new BridgeParams((Map<String, Object>) value);
        }
        return (mask & 2) != 0 ? null : def;
    }

    /** The string under key in a page's bridge params, or def when it is missing or not a string. */
    public static String optString(bridge.BridgeParams params, String key, String def) {
        Object value = params != null ? params.get(key).unwrap() : null;
        return value instanceof String ? (String) value : def;
    }

    /** Fails the request with code and message; bit 4 of mask stands for an empty answer. */
    public static void reportEvent(RequestCallback callback, int code, String message, ResponseData data, int mask, Object unused) {
        if ((mask & 4) != 0 || data == null) {
            data = new ResponseData();
        }
        callback.onFailure(code, message, data);
    }

    /** Marks when the page's resources began to be prepared. */
    public static void initResourceService(dorveza.context.BaseContext hybridContext, com.bytedance.lynx.hybrid.param.HybridSchemaParam scheme, long startTime) {
        dorveza.log.PerfTracer.instance.record(hybridContext.containerId != null ? hybridContext.containerId : "", "prepare_resource_start", startTime);
    }

    /** Records how long making the page's view took, from startTime, and with which resource service type. */
    public static void reportPrepareComponent(Object kitView, Object params, dorveza.context.BaseContext hybridContext, int resourceServiceType, long startTime, com.bytedance.lynx.hybrid.param.HybridSchemaParam scheme) {
        long now = System.currentTimeMillis();
        String containerId = hybridContext.containerId != null ? hybridContext.containerId : "";
        dorveza.log.PerfTracer.instance.record(containerId, "prepare_component_end", now);
        android.util.Log.d("ResourceUtils", "prepare component of " + containerId + " took " + (now - startTime) + " ms, resource service type " + resourceServiceType);
    }
}
