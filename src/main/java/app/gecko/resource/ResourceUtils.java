package app.gecko.resource;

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
}
