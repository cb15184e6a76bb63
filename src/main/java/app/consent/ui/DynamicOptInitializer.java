/*
 * Sets up dynamic optimisation for the application when either the bytebench monitor setting or
 * the dynamic_opt_settings_v415 setting is enabled; otherwise init returns at once. It initialises
 * Keva, builds an AppConfig for StrategyState and attaches request parameters to strategy 10002.
 * When the dynamic setting is enabled with a positive sync interval, it schedules
 * DynamicOptSwitch.syncTask to re-evaluate device state on a background thread. Every call that
 * reaches scheduling starts another pool, so two calls run the sync twice per interval.
 */
package app.consent.ui;

import android.app.Application;
import android.os.Build;

import app.config.model.DeviceStateConfig;
import app.config.model.EnableFlagConfig5;
import app.config3.AppConfig;
import app.image.LogUtils2;
import app.lifecycle2.AppInfo;
import app.request.RequestParams2;
import app.settings.ssconfig.SsConfigManager;
import app.strategy.StrategyState;
import app.zalteno.StrategyManager;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;
import com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class DynamicOptInitializer {
    public static final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // A missing bytebench setting falls back to a default EnableFlagConfig5, so the enable
        // check below never sees null.
        EnableFlagConfig5 byteBenchConfig = (EnableFlagConfig5) SsConfigManager.getSettings(IBytebenchMonitorV400Config.class);
        if (byteBenchConfig == null) {
            byteBenchConfig = new EnableFlagConfig5(false, 1);
        }
        // The dynamic setting is consulted here only when bytebench is off. With bytebench on,
        // setup continues even if the dynamic setting is disabled, though periodic syncing below
        // still requires it.
        if (!byteBenchConfig.getEnable()) {
            Object value = SsConfigManager.getValue("dynamic_opt_settings_v415", new DeviceStateConfig(false, 0, 0, 0, 0, 31));
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
            if (!((DeviceStateConfig) value).getEnabled()) {
                return;
            }
        }
        // Keva receives the application context before it is force-initialised.
        KevaBuilder.getInstance().setContext(application);
        Keva.forceInit();

        // Monitor data goes to a bytebench folder inside the app cache directory.
        String monitorPath = new File(application.getCacheDir(), "bytebench").getAbsolutePath();
        AppConfig.Builder builder = new AppConfig.Builder();
        builder.appId = 10001;
        builder.channel = "sample_m";
        builder.appId = 10002;
        builder.deviceId = AppLog.getDeviceId();
        builder.version = "4.5.4";
        builder.versionCode = AppInfo.getInstance(application).updateVersionCode;
        // removeSuffix strips the host's trailing slash and leaves a host without one unchanged.
        builder.apiHost = kotlin.text.StringsKt.removeSuffix("https://api.books.example/", "/");
        builder.model = Build.MODEL;
        builder.cacheDir = monitorPath;
        builder.context = application;
        final AppConfig appConfig = new AppConfig(builder);
        // Only the first AppConfig is stored; later calls leave StrategyState as it was.
        if (!StrategyState.initialized) {
            StrategyState.config = appConfig;
            StrategyState.initialized = true;
        }

        RequestParams2.Options config = new RequestParams2.Options();
        config.label = "YOUR_ACCESS_KEY";
        config.content = "YOUR_SECRET_KEY";
        config.startTime = 1800 * 1000L;
        final RequestParams2 params = new RequestParams2(config, null);
        // The parameters go to the strategy whose id matches the final appId, 10002.
        StrategyManager.getInstance().getStrategy(10002).setParams(params);

        final DynamicOptSwitch instance = DynamicOptSwitch.INSTANCE;
        Object syncIntervalObj = SsConfigManager.getValue("dynamic_opt_settings_v415", new DeviceStateConfig(false, 0, 0, 0, 0, 31));
        Intrinsics.checkNotNullExpressionValue(syncIntervalObj, "getABValue(CONFIG_KEY, getDefault())");
        int syncIntervalS = ((DeviceStateConfig) syncIntervalObj).getSyncInterval();
        Object syncEnableObj = SsConfigManager.getValue("dynamic_opt_settings_v415", new DeviceStateConfig(false, 0, 0, 0, 0, 31));
        Intrinsics.checkNotNullExpressionValue(syncEnableObj, "getABValue(CONFIG_KEY, getDefault())");
        // Periodically re-check the device state to toggle the optimisations
        if (((DeviceStateConfig) syncEnableObj).getEnabled() && syncIntervalS > 0) {
            // With a sync interval of 60, the task runs at once and then every 60 seconds. Its
            // single named thread never runs two evaluations at the same time.
            PThreadExecutorsUtils.newScheduledThreadPool(1, new DefaultThreadFactory("DynamicOptManager")).scheduleAtFixedRate(DynamicOptSwitch.syncTask, 0, (long) syncIntervalS, TimeUnit.SECONDS);
            LogUtils2.infoLogAlt("DynamicOpt", AppUtils.concatInt("[startSync]syncInterval = ", syncIntervalS));

        }
    }
}
