/*
 * Holds a lazily created executor that runs submitted work one job at a time on threads from
 * DelayTaskThreadFactory. The executor is built only when the lazy value is first read, and the
 * static block records property metadata for that value.
 */
package app.init.dispatch;

import app.settings.ssconfig.AppUtilsKt;
import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskExecutorHolder {
    /**
     * Reflective description of the threadPoolExecutor property, pointing at a getter that returns
     * a ThreadPoolExecutor.
     */
    public static final KProperty[] threadPoolProperties;
    public static final TaskExecutorHolder holder = new TaskExecutorHolder();
    /**
     * ExecutorFactory is invoked on first access only; later reads reuse the same executor.
     */
    public static final Lazy threadPoolExecutor = AppUtilsKt.lazyUnsafe(ExecutorFactory.instance);

    public static final class ExecutorFactory extends Lambda implements Function0 {
        public static final ExecutorFactory instance = new ExecutorFactory();

        public ExecutorFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // One core and one maximum thread with an unbounded queue: jobs run in submission
            // order, extras wait instead of being rejected, and the zero keep-alive does not apply
            // to the core thread.
            return new PThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), DelayTaskThreadFactory.instance);
        }
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskExecutorHolder.class), "threadPoolExecutor", "getThreadPoolExecutor$initscheduler_release()Ljava/util/concurrent/ThreadPoolExecutor;"))};
        threadPoolProperties = properties;
    }
}
