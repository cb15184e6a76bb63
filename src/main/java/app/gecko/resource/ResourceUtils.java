package app.gecko.resource;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;

import app.bridge.core.BridgeParams;
import app.hybrid.kit.core.view.KitView;
import app.init.dispatch.RunnableAdapter;
import app.service.ServiceRegistry;

import com.bytedance.news.common.service.manager.IService;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ResourceUtils {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    /**
     * The implementation registered in ServiceRegistry, or null.
     */
    public static <T extends IService> T getService(KClass<T> kClass) {
        return ServiceRegistry.getService(JvmClassMappingKt.getJavaClass(kClass));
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
}
