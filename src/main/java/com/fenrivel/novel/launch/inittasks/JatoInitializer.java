/*
 * Configures and starts the JatoXL runtime-tuning library during startup, in the main process
 * only. init2 builds a JatoXLConfig from the application, the shared thread pool and, in verbose
 * debug builds, a monitor that forwards to app logging; it then sets priority and applies optional
 * tweaks. VM shrinking runs at once on Samsung devices running Android 5.1 when its config flag is
 * set. Otherwise, on Android 6.0 and later, VmShrinkTask is scheduled with a delay when a second
 * flag is set. Class verification is disabled on 6.0 and later, and large-object heap exclusion is
 * applied on 64-bit 6.0+ devices when a remote switch is on.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;
import android.os.Build;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.common.jato.JatoXLConfig;
import com.bytedance.common.jato.memory.los.HeapLargeObjectExclusion;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import app.debug.DebugFlags;
import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.settings.ssconfig.SsConfigManager;
import app.quality.experiment.QualityOptConfigCache;
import app.config.model.EnableSwitchConfig;
import com.fenrivel.novel.launch.inittasks.JatoLogger;
import app.thread.ThreadPools;

public final class JatoInitializer extends AbsInitTask {
    public final String logTag = "JatoInitializer";
    /**
     * Monitor adapter handed to Jato in verbose builds; it routes error and debug messages to
     * LogUtils2 under logTag.
     */
    public final JatoLogger logger = new JatoLogger() {
        @Override
        public void error(String message, Throwable throwable) {
            LogUtils2.errorLog(JatoInitializer.this.logTag, message, throwable);
        }

        @Override
        public void debug(String message) {
            LogUtils2.debugLog(JatoInitializer.this.logTag, message);
        }
    };

    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (AppUtilsKt.isMainProcess(application)) {
            JatoXLConfig config = new JatoXLConfig();
            config.mContext = application;
            // The chained assignment both stores the shared pool in the config and keeps it in a
            // local for the null check passed to init.
            ExecutorService executor = config.mExecuteService = ThreadPools.EXECUTOR;
            if (DebugFlags.isVerboseEnabled) {
                config.mMonitor = this.logger;
            }
            // Without an executor Jato gets no config
            JatoXL.init(executor == null ? null : config);
            // Called after init whether or not a config was passed.
            JatoXL.setPriority(-20);
            // The two shrink branches are exclusive: the Samsung 5.1 path shrinks synchronously
            // and never schedules the delayed task, even if the other flag is also set.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && NavigationBarUtils.isSamsungDevice() && QualityOptConfigCache.INSTANCE.loadConfig().getVmShrinkOptSamsung511()) {
                LogUtils2.infoLogAlt(this.logTag, "open shrink in samsung 5.1");
                JatoXL.shrinkVM();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && QualityOptConfigCache.INSTANCE.loadConfig().getVmShrinkOptV330()) {
                VmShrinkTask vmShrink = new VmShrinkTask();
                // VmShrinkTask calls JatoXL.shrinkVM from its onEmpty callback when the executor
                // runs it after the 10000L delay.
                TaskCenterProxy.Holder.INSTANCE.executor.executeDelayed(vmShrink, 10000L);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils2.debugLog(this.logTag, "disableClassVerify");
                JatoXL.disableClassVerify();
            }
            if (NavigationBarUtils.is64BitAbi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only getEnable of the returned EnableSwitchConfig is used; the two native calls
                // below run together or not at all.
                Object value = SsConfigManager.getValue("large_object_v438", new EnableSwitchConfig(false, 1));
                Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
                if (((EnableSwitchConfig) value).getEnable()) {
                    HeapLargeObjectExclusion.nativeUseNewFree();
                    HeapLargeObjectExclusion.nativeExcludeLOS();
                }
            }
        }
    }
}
