package app.gecko.resource;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;

import app.hybrid.kit.core.view.KitView;
import app.init.dispatch.RunnableAdapter;
import app.service.ServiceRegistry;

import com.bytedance.news.common.service.manager.IService;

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
}
