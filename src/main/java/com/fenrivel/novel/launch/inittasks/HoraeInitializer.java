/*
 * Starts an engine on a dedicated handler thread, but only in the main process, when the ANR
 * config's horaeEnable is 1, and not on the two excluded brands at API 23. Guards run in layers: a
 * double-checked AppHolder singleton, its started flag and the engine's initialized flag, so
 * repeated calls skip setup. Setup replaces the main-thread Handler's mCallback with a
 * MessageInterceptor by reflection. It then posts a latch count-down to the engine thread, posts a
 * latch wait at the front of the main queue, and schedules the engine itself to run after 2000 ms.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import app.image.LogUtils2;
import app.config.model.AnrOptConfig;
import app.monitor.LogSink;
import app.cache2.AppHolder;
import app.cache.task.AwaitLatchTask;
import app.cache.task.CountDownTask;
import lib.sdk.horae.core.engine.dispatch.EngineHandler;
import lib.sdk.horae.core.engine.dispatch.HoraeConfig;
import lib.sdk.horae.core.engine.dispatch.HoraeEngine;
import app.cache.task.MessageInterceptor;
import app.monitor.internal.ActivityThreadAccess;
import lib.sdk.kit.app.context.AppContextHolder;
import lib.sdk.tools.reflect.ReflectUtils;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class HoraeInitializer extends AbsInitTask {

    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (!AppUtilsKt.isMainProcess(application)) {
            return;
        }
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Lower-casing with Locale.ROOT keeps the match independent of the device language, for
        // example of the Turkish dotted and dotless i.
        String lowerCase = brand.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && (Intrinsics.areEqual("huawei", lowerCase) || Intrinsics.areEqual("honor", lowerCase))) {
            // 华为、荣耀 6.0 系统不启用
            return;
        }
        if (AnrOptConfig.Companion.load().horaeEnable == 1) {
            LogUtils2.infoLogAlt(LogUtils2.TAG, "init horae", new Object[0]);
            // Service class names that are stored into HoraeConfig.serviceNames when the engine
            // starts.
            Set<String> serviceNames = SetsKt.mutableSetOf(new String[]{"com.bytedance.privacy.proxy.ipc.DeviceInfoRemoteService", "com.belnevio.read.speech.core.AudioService", "com.belnevio.read.speech.core.AudioPlayService", "androidx.work.impl.background.systemalarm.SystemAlarmService", "com.xs.fm.player.sdk.component.service.FMPlayService", "androidx.work.impl.foreground.SystemForegroundService"});
            AppContextHolder.init(application);
            HoraeCallback horaeCallback = new HoraeCallback();
            // Double-checked locking: the outer check skips the lock once the holder exists, and
            // the inner one stops two threads from both creating it.
            if (AppHolder.instance == null) {
                synchronized (AppHolder.class) {
                    if (AppHolder.instance == null) {
                        AppHolder.instance = new AppHolder(application);
                    }
                }
            }
            AppHolder appHolder = AppHolder.instance;
            Objects.requireNonNull(appHolder);
            Set<Integer> defaultIds = HoraeConfig.defaultIds;
            if (!appHolder.started) {
                if (TextUtils.isEmpty("double_turbo_quicken_engine")) {
                    throw new IllegalArgumentException("Parameter threadName can not be null!");
                }
                // started flips before engine setup, so later calls pass by without touching the
                // engine.
                appHolder.started = true;
                HoraeConfig.serviceNames = serviceNames;
                HoraeEngine engine = HoraeEngine.getInstance();
                if (!engine.initialized) {
                    // callback is set first so that flush() at the end reaches this HoraeCallback.
                    engine.callback = horaeCallback;
                    engine.initialized = true;
                    engine.stopped = false;
                    HandlerThread thread = new HandlerThread("double_turbo_quicken_engine");
                    // The thread must be started before getLooper() below, which blocks until the
                    // thread's looper is ready.
                    thread.start();
                    // 替换主线程 Handler 的 mCallback 以拦截消息
                    MessageInterceptor interceptor = MessageInterceptor.INSTANCE;
                    Objects.requireNonNull(interceptor);
                    // Hooking is skipped when it is already done; any reflection failure leaves
                    // the main Handler's callback as it was.
                    try {
                        if (!interceptor.hooked) {
                            Handler handler = (Handler) ActivityThreadAccess.getHandler();
                            Field field = ReflectUtils.getField(Handler.class, "mCallback");
                            // The previous callback is saved on the interceptor before being
                            // replaced.
                            interceptor.originalCallback = (Handler.Callback) field.get(handler);
                            field.set(handler, interceptor);
                            interceptor.hooked = true;
                        }
                    } catch (Throwable e) {
                        // hook 失败时忽略
                    }
                    engine.looper = thread.getLooper();
                    engine.handler = new EngineHandler(engine.looper);
                    // One latch is shared by two tasks: CountDownTask on the engine thread, and
                    // AwaitLatchTask placed ahead of every pending main-thread message.
                    CountDownLatch latch = new CountDownLatch(1);
                    engine.handler.post(new CountDownTask(engine, latch));
                    new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new AwaitLatchTask(engine, latch));
                    // engine is itself the Runnable here; it runs on the engine thread after 2000
                    // ms.
                    engine.handler.postDelayed(engine, 2000L);
                    LogSink callback = engine.callback;
                    if (callback != null) {
                        // On HoraeCallback this only writes an info log line marking setup
                        // success.
                        callback.flush();
                    }
                }
            }
        }
    }
}
