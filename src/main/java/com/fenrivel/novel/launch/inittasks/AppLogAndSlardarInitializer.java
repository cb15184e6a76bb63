/*
 * Sets up event logging through AppLog, the APM performance monitor and the Godzilla
 * crash-handling plugin chain during application startup. init2 runs the APM init phase first. In
 * the main process only, it then wires AppLog's network client, URLs, device-id store and config
 * flags before marking AppLog started. In every process it ends by starting MonitorInitThread and
 * a background FakeNameTask. initMonitor builds the APM start config from AppLog's header and
 * throws unless ApmDelegate was initialized first, while initGodzilla installs crash plugins
 * chosen by SDK level and remote config; static state in AppLog, CommonParams and DeviceIdStore is
 * shared across these steps.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.lifecycle2.AppInfo;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.base.network.env.NetworkEnv;
import app.base.task.TaskCenterHelper;
import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.biz.fix.plugin.StartupFixPlugin;
import app.biz.launch.applog.ApmTraceListener;
import app.praise2.AppLogActivityCallbacks;
import app.praise2.AppLogConfigProvider;
import app.praise2.AppLogLogger;
import app.praise2.AppLogMonitorTask;
import app.praise2.FakeNameTask;
import app.praise2.MonitorInitThread;
import app.praise2.NpthCommonParams;
import app.biz.launch.crash.Android12CrashFixPlugin;
import app.biz.launch.crash.Android81CrashFixPlugin;
import app.biz.launch.crash.AnrOptPlugin;
import app.biz.launch.crash.AnrOptQueuePlugin;
import app.biz.launch.crash.AnrOptWorkPlugin;
import app.biz.launch.crash.AppCrashFixPlugin;
import app.biz.launch.crash.AppExceptionFixPlugin;
import app.biz.launch.monitor.MonitorStarter;
import app.biz.launch.monitor.ProcessMonitor;
import app.praise2.MonitorCommonParams;
import app.biz.settings.AppSettingsUtils;
import app.config.model.AnrOptConfig;
import app.quality.experiment.QualityOptConfigCache;
import app.channel.ChannelChecker;
import app.common.CommonUtils;
import app.util.AppUtils;
import applog.collector.EventCollector;
import applog.collector.EventVerifier;
import applog.collector.ReaperBootstrap;
import applog.collector.ReaperManager;
import applog.collector.ReaperTask;
import app.log.reaper.UrlConfig;
import applog.collector.device.DeviceRegistry;
import applog.store.DeviceIdStore;
import applog.store.net.DeviceRegisterUrls;
import applog.store.net.ReportHost;
import applog.store.params.CommonParams;
import core.monitor.ApmManager;
import core.monitor.ApmEnv;
import core.monitor.ApmParamChecker;
import core.monitor.ApmInitTask;
import core.monitor.ApmStartTask;
import core.monitor.config.ApmInitConfig;
import core.monitor.config.ApmStartConfig;
import core.monitor.start.ApmStartRunnable;
import core.monitor.thread.ApmScheduler;
import core.monitor.thread.ApmThreadPool;
import core.monitor.trace.TraceConfig;
import godzilla.Godzilla;
import app.crash.plugin.AnrDumpPlugin;
import app.crash.plugin.BitmapOomPlugin;
import godzilla.crash.DefaultExceptionPlugin;
import godzilla.crash.LegacyFinalizerPlugin;
import app.crash.plugin.CustomHoraeArrayIndexOutOfBoundsPlugin;
import app.crash.plugin.HoraeArrayIndexOutOfBoundsPlugin;
import app.crash.plugin.HoraeNpePlugin;
import app.crash.plugin.OppoViewNpePlugin;
import app.crash.plugin.PackageChecksumsReadyPlugin;
import crash.plugin.SuperUncaughtExceptionPlugin;
import godzilla.log.GodzillaLogger;
import godzilla.plugin.QuickenEnginePlugin;
import godzilla.stage.StartType;
import app.obvania.plugins.ArtOptimizerPlugin;
import app.obvania.plugins.PthreadCreateHookPlugin;
import memory.config.MemoryWidgetConfig;
import net.client.DefaultNetworkClient;
import net.client.NetworkUtils;
import report.manager.ReportManager;
import util.text.TextHelper;
import widget.api.ApmWidget;

import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.crash.Npth;
import com.bytedance.memory.MemoryWidget;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.ApplogServiceImpl;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.base.XsSSNetworkClient;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class AppLogAndSlardarInitializer extends AbsInitTask {
   public static final AppLogAndSlardarInitializer INSTANCE = null;
   /**
    * Each list holds a primary endpoint followed by a backup one; initMonitor assigns this list
    * and the collect and exception lists below to the APM start config builder.
    */
   public static final List<String> APM_SETTINGS_URLS = CollectionsKt.listOf(new String[]{"https://primary.sdk-monitor.example/monitor/appmonitor/v2/settings",
         "https://backup.sdk-monitor.example/monitor/appmonitor/v2/settings"});
   public static final List<String> COLLECT_URLS = CollectionsKt.listOf(new String[]{"https://primary.sdk-monitor.example/monitor/collect/",
         "https://backup.sdk-monitor.example/monitor/collect/"});
   public static final List<String> EXCEPTION_URLS = CollectionsKt.listOf(new String[]{"https://primary.sdk-monitor.example/monitor/collect/c/exception",
         "https://backup.sdk-monitor.example/monitor/collect/c/exception"});

   /**
    * Builds and starts the APM start config. When AppSettingsUtils.shouldSkipApm() is true it only
    * logs, the same switch that makes init2 skip ApmDelegate init, so the two stay in step.
    * Otherwise ApmDelegate must already be initialized, or the check further down throws.
    */
   public static final void initMonitor(AppLogAndSlardarInitializer initializer, Application application) {
      AppInfo appInfo = AppInfo.getInstance(application);
      if (AppSettingsUtils.shouldSkipApm()) {
         Object[] args = new Object[0];
         LogUtils2.errorLogAlt(LogUtils2.TAG, "[initMonitor]don't open apm", args);
      } else {
         // When AppLog's snapshot is non-empty, the puts below write into that shared object
         // itself; a null or empty snapshot is replaced by a fresh JSONObject.
         JSONObject header = AppLog.headerSnapshot;
         if (header == null || header.length() <= 0) {
            header = new JSONObject();
         }

         // A JSONException on any put skips the rest of this block and is only logged, so later
         // keys may be missing from the copied header.
         try {
            header.put("aid", 0);
            header.put("device_id", AppLog.getDeviceId());
            header.put("app_version", "4.5.4");
            header.put("channel", appInfo.channel);
            header.put("update_version_code", appInfo.updateVersionCode);
         } catch (JSONException e) {
            LogUtils2.errorLog("fail to monitor init , error = %s", Log.getStackTraceString(e));
         }

         // Baseline header values for the monitor, each in its own try so one failing put does not
         // stop the others. The copy loop further down overwrites any key the AppLog header also
         // holds; for example, device_id goes from "" to AppLog's device id when that id is
         // non-null, because putting a null value removes the key instead.
         ApmStartConfig.Builder builder = new ApmStartConfig.Builder();
         try {
            builder.header.put("aid", 0);
         } catch (JSONException e) {
         }

         AppInfo.getInstance(application);
         try {
            builder.header.put("device_id", "");
         } catch (JSONException e) {
         }

         AppInfo.getInstance(application);
         try {
            builder.header.put("app_version", "4.5.4");
         } catch (JSONException e) {
         }

         String updateVersionCode = String.valueOf(AppInfo.getInstance(application).updateVersionCode);
         try {
            builder.header.put("update_version_code", updateVersionCode);
         } catch (JSONException e) {
         }

         String channel = AppInfo.getInstance(application).channel;
         try {
            builder.header.put("channel", channel);
         } catch (JSONException e) {
         }

         builder.settingUrls = APM_SETTINGS_URLS;
         builder.collectUrls = COLLECT_URLS;
         builder.exceptionUrls = EXCEPTION_URLS;

         // copy every non-null entry of the AppLog header into the monitor header
         try {
            JSONObject target = builder.header;
            if (target != null) {
               Iterator<String> keys = header.keys();
               if (keys != null) {
                  while (keys.hasNext()) {
                     String key = keys.next();
                     // isNull is true for both missing keys and JSONObject.NULL, so such entries
                     // never overwrite the baseline values.
                     if (!header.isNull(key)) {
                        target.put(key, header.opt(key));
                     }
                  }
               }
            }
         } catch (JSONException e) {
         }

         builder.commonParams = new MonitorCommonParams();
         builder.httpService = new DefaultTTNetImpl();
         builder.traceListener = new ApmTraceListener();
         // The memory widget is added only when the quality config enables it, and then only in
         // the main process unless the widget also allows other processes.
         boolean memoryWidgetEnabled = QualityOptConfigCache.INSTANCE.loadConfig().getMemoryWidgetEnableV330();
         LogUtils2.infoLogWithTag("AppLog",
               "[JatoInitializer]QualityOptExperiment.getConfig().memoryWidgetEnableV330 = " + memoryWidgetEnabled);
         if (memoryWidgetEnabled) {
            MemoryWidgetConfig widgetConfig = new MemoryWidgetConfig();
            widgetConfig.debug = false;
            widgetConfig.clientAnalyze = false;
            widgetConfig.checkInterval = 200;
            widgetConfig.memoryRateThreshold = 90;
            widgetConfig.dumpCount = 1;
            widgetConfig.shrinkConfig = null;
            widgetConfig.dumpListener = null;
            widgetConfig.uploadListener = null;
            ApmWidget memoryWidget = new MemoryWidget(widgetConfig, null);
            if (ApmEnv.isMainProcess() || !memoryWidget.isOnlyMainProcess()) {
               builder.widgets.add(memoryWidget);
            }
         }

         builder.collectEnabled = true;
         builder.uploadEnabled = true;
         builder.startDelayMillis = 2500L;
         ApmManager reporter = ApmManager.SingletonHolder.instance;
         // aid was put as the integer 0, and optString renders that as "0", which is not empty, so
         // this check passes while aid is present.
         if (TextUtils.isEmpty(builder.header.optString("aid"))) {
            throw new IllegalArgumentException("aid must not be empty");
         }

         // The header is complete at this point, so these checks and the config built just after
         // see the final merged values.
         ApmParamChecker.Companion.checkNotEmpty(builder.header.optString("app_version"), "app_version");
         ApmParamChecker.Companion.checkNotEmpty(builder.header.optString("update_version_code"), "update_version_code");
         ApmParamChecker.Companion.checkNotEmpty(builder.header.optString("device_id"), "device_id");
         ApmStartConfig startConfig = new ApmStartConfig(builder, null);
         ApmDelegate delegate = ApmDelegate.Holder.INSTANCE;
         // init2 sets this through ApmDelegate.init, so calling initMonitor before init2 has run
         // fails here.
         if (!delegate.initialized) {
            throw new IllegalArgumentException("You must call Apm.getInstance().init() on Application.onCreate from version 5.x.x, pls call init() before start().");
         }

         // The started flag makes any later call skip scheduling, so the start runnable is posted
         // at most once and the first startConfig is the one kept.
         if (!delegate.started) {
            ApmScheduler scheduler = ApmScheduler.Holder.INSTANCE;
            scheduler.started = true;
            // removeCallbacks before postDelayed leaves one pending run of each queue's runnable,
            // 30000 ms after start, rather than stacking one run per call; an empty queue is not
            // scheduled at all.
            if (!scheduler.timerTasks.isEmpty()) {
               scheduler.removeCallbacks(scheduler.timerRunnable);
               scheduler.postDelayed(scheduler.timerRunnable, 30000L);
            }

            if (!scheduler.delayedTasks.isEmpty()) {
               scheduler.removeCallbacks(scheduler.delayedRunnable);
               scheduler.postDelayed(scheduler.delayedRunnable, 30000L);
            }

            delegate.started = true;
            delegate.startConfig = startConfig;
            scheduler.post(new ApmStartRunnable(delegate));
         }

         // In APM debug mode an additional ApmStartTask for the reporter is submitted to the APM
         // thread pool.
         if (ApmEnv.debugMode) {
            ApmThreadPool threadPool = ApmThreadPool.getInstance();
            ApmStartTask debugTask = new ApmStartTask(reporter);
            threadPool.executor.submit(debugTask);
         }
      }

      // This log line runs on both paths, including when APM is skipped.
      LogUtils2.infoLog(" ----- initMonitor ----- , did=%s, level=%s", AppLog.getDeviceId(), 1);
   }

   /**
    * Initializes Npth, then builds the Godzilla plugin list in the order added, with SDK-specific,
    * ANR and thread-creation plugins inserted before the final DefaultExceptionPlugin and
    * StartupFixPlugin.
    */
   public static final void initGodzilla(AppLogAndSlardarInitializer initializer, Application application) {
      Npth.init(application, new NpthCommonParams(), true, true, true);
      Godzilla.Builder builder = new Godzilla.Builder(application);
      builder.addPlugin(new QuickenEnginePlugin("double_turbo_quicken_engine"));
      builder.addPlugin(new HoraeNpePlugin());
      builder.addPlugin(new AnrDumpPlugin());
      builder.addPlugin(new HoraeArrayIndexOutOfBoundsPlugin());
      builder.addPlugin(new CustomHoraeArrayIndexOutOfBoundsPlugin());
      builder.addPlugin(new OppoViewNpePlugin());
      builder.addPlugin(new PackageChecksumsReadyPlugin());
      builder.addPlugin(new BitmapOomPlugin());
      builder.addPlugin(new SuperUncaughtExceptionPlugin());
      builder.addPlugin(new ArtOptimizerPlugin());
      builder.addPlugin(new AppCrashFixPlugin());
      builder.addPlugin(new AppExceptionFixPlugin());
      // SDK gates: below 26 adds LegacyFinalizerPlugin, 31 and above adds Android12CrashFixPlugin,
      // and exactly 27 adds Android81CrashFixPlugin. For example, SDK 25 gets only the finalizer
      // plugin, SDK 27 only the 8.1 plugin and SDK 33 only the Android 12 plugin.
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt < 26) {
         builder.addPlugin(new LegacyFinalizerPlugin());
      }

      if (sdkInt >= 31) {
         builder.addPlugin(new Android12CrashFixPlugin());
      }

      if (sdkInt == 27) {
         builder.addPlugin(new Android81CrashFixPlugin());
      }

      // The three ANR plugins are added together, and only when the ANR config strategy is 1.
      if (AnrOptConfig.Companion.getConfig().strategy == 1) {
         builder.addPlugin(new AnrOptPlugin());
         builder.addPlugin(new AnrOptQueuePlugin());
         builder.addPlugin(new AnrOptWorkPlugin());
      }

      if (QualityOptConfigCache.INSTANCE.loadConfig().getPthreadCreateSizeV330()) {
         builder.addPlugin(new PthreadCreateHookPlugin(536576));
      }

      builder.addPlugin(new DefaultExceptionPlugin());
      builder.addPlugin(new StartupFixPlugin());
      Godzilla godzilla = new Godzilla(builder.application, builder.plugins, null, null, null, null);
      // The class lock makes the first instance stored win. A later call only logs an error and
      // drops its new instance, but the start calls below still run on the stored one.
      synchronized (Godzilla.class) {
         if (Godzilla.instance == null) {
            Godzilla.instance = godzilla;
         } else {
            GodzillaLogger.Level currentLevel = GodzillaLogger.level;
            GodzillaLogger.log("Godzilla", "Godzilla instance is already set. this invoking will be ignored",
                  GodzillaLogger.Level.ERROR);
         }
      }

      Godzilla current = Godzilla.instance;
      // Both start stages run on the stored instance in this order, IMMEDIATE first and
      // REGISTER_EXCEPTION second.
      current.start(StartType.IMMEDIATE);
      if (Godzilla.instance == null) {
         throw new RuntimeException("Godzilla.init() method must be called first");
      }

      Godzilla.instance.start(StartType.REGISTER_EXCEPTION);
      MonitorStarter monitorStarter = MonitorStarter.INSTANCE;
      if (AppUtilsKt.isMainProcess(application)) {
         ProcessMonitor processMonitor = ProcessMonitor.INSTANCE;
      }
   }

   /**
    * Runs the APM init phase, then AppLog setup in the main process only, then starts the two
    * trailing tasks in every process.
    */
   @Override
   public void init2(Application application) {
      if (AppSettingsUtils.shouldSkipApm()) {
         Object[] args = new Object[0];
         LogUtils2.errorLogAlt(LogUtils2.TAG, "[initApm]don't open apm", args);
      } else {
         // Block detection uses a 1000 ms threshold, and debug mode follows DebugFlags.
         // ApmDelegate.init below is what initMonitor's start later requires through
         // delegate.initialized.
         ApmInitConfig.Builder builder = new ApmInitConfig.Builder(null);
         builder.debugMode = DebugFlags.debugMode;
         builder.blockDetectEnabled = true;
         builder.blockThresholdMillis = 1000L;
         builder.seriousBlockDetectEnabled = true;
         builder.traceConfig = new TraceConfig(true, true, false, -1L, false, 1000L, false);
         ApmManager reporter = ApmManager.SingletonHolder.instance;
         ApmInitConfig initConfig = new ApmInitConfig(builder);
         ApmDelegate.Holder.INSTANCE.init(application, initConfig);
         if (ApmEnv.debugMode) {
            ApmThreadPool threadPool = ApmThreadPool.getInstance();
            ApmInitTask debugTask = new ApmInitTask(reporter);
            threadPool.executor.submit(debugTask);
         }
      }

      // ReportManager, the network client and AppLog are configured only in the main process;
      // other processes just log a warning and go on to the trailing tasks.
      if (!AppUtilsKt.isMainProcess(application)) {
         Object[] args = new Object[0];
         LogUtils2.warnLogAlt(LogUtils2.TAG, "report manager can only be initialized in main process", args);
      } else {
         ReportManager.networkConfig = NetworkEnv.getConfig();
         // The client must be installed before the DefaultNetworkClient check further down, which
         // throws if the default client is still in place.
         NetworkUtils.setNetworkClient(new XsSSNetworkClient());
         AppLogLogger logger = new AppLogLogger();
         boolean debugLogging = AppLog.isDebugLogging;
         CommonUtils.logger = logger;
         // deviceRegisterUrls is assigned inside the UrlConfig argument list, so the same array
         // reaches both UrlConfig and DeviceRegisterUrls.urls further down.
         String[] deviceRegisterUrls;
         UrlConfig urlConfig = new UrlConfig(new String[]{"https://log.novel-app.example/service/2/app_log/",
               "https://log.analytics-host.example/service/2/app_log/",
               "https://log15.analytics-host.example/service/2/app_log/"},
               new String[]{"https://log.novel-app.example/service/2/app_log/",
               "https://rtlog.analytics-host.example/service/2/app_log/"},
               deviceRegisterUrls = new String[]{"https://passport.novel-app.example" + "/service/2/device_register/",
               "https://log.analytics-host.example/service/2/device_register/"},
               "https://passport.novel-app.example" + "/service/2/app_alert_check/",
               "https://log.novel-app.example" + "/service/2/log_settings/",
               new String[]{"https://log.novel-app.example/service/2/app_log/",
               "https://log.analytics-host.example/service/2/app_log/",
               "https://log15.analytics-host.example/service/2/app_log/"},
               "https://log.novel-app.example" + "/service/2/log_settings/",
               "https://profile.analytics-host.example");
         AppInfo appInfo = AppInfo.getInstance(application);
         AppLogConfigProvider configProvider = new AppLogConfigProvider(application);
         CommonUtils.checkNotNull(application, "context");
         CommonUtils.checkNotNull(urlConfig, "urlConfig");
         CommonUtils.checkNotNull(appInfo, "appContext");
         // Only for debug or local channels: when the debug settings report a switched RPC
         // environment, the persisted flag is cleared so the device id below is replaced once per
         // switch.
         if (ChannelChecker.isDebugOrLocalChannel(application)) {
            DebugSettings debugCompanion = DebugSettings.Companion;
            DebugSettings debugSettings = DebugSettings.getInstance();
            int rpcBoeChanged;
            if (debugSettings.rpcBoeChanged) {
               AppUtils.putBoolPref(debugSettings.preferences, "key_rpc_boe_changed", false);
               rpcBoeChanged = 1;
            } else {
               rpcBoeChanged = 0;
            }

            // store a new random device id once the RPC environment was switched
            if (rpcBoeChanged != 0) {
               String deviceId = UUID.randomUUID().toString();
               if (!TextUtils.isEmpty(deviceId)) {
                  DeviceIdStore.saveDeviceId(application, deviceId);
               }
            }
         }

         if (NetworkUtils.networkClient instanceof DefaultNetworkClient) {
            throw new IllegalArgumentException("net work client is not set");
         }

         DeviceIdStore storeCompanion = DeviceIdStore.INSTANCE;
         CommonParams.appContext = appInfo;
         EventCollector.appContext = appInfo;
         if (!TextUtils.isEmpty(null)) {
            CommonParams.customVersion = null;
         }

         AppLog.switchChecker = configProvider;
         String channel = appInfo.getChannel();
         // An empty channel aborts setup here, before isStarted is set, so AppLog stays unstarted
         // and a retry can pass the isStarted checks.
         if (TextUtils.isEmpty(channel)) {
            throw new IllegalArgumentException("channel in appContext can not be empty");
         }

         // Every config write must happen before AppLog.isStarted is set below. A second run of
         // this branch throws at this first check.
         if (AppLog.isStarted) {
            throw new IllegalStateException("please call before init");
         }

         CommonParams.channel = channel;
         if (TextUtils.isEmpty(application.getPackageName())) {
            throw new IllegalArgumentException("packageName from context can not be empty");
         }

         if (TextUtils.isEmpty("4.5.4")) {
            throw new IllegalArgumentException("getVersion from appContext can not be empty");
         }

         DeviceIdStore.autoStart = false;
         if (AppLog.isStarted) {
            throw new IllegalStateException("please call before init");
         }

         AppLog.isDebugLogging = false;
         ReaperBootstrap.init();
         DeviceRegistry.init(application);
         if (AppLog.isStarted) {
            throw new IllegalStateException("please call before init");
         }

         ReportHost.customHost = null;
         AppLog.batchIntervalOverride = 30000L;
         DeviceIdStore.encryptStore = false;
         DeviceIdStore.storeName = null;
         AppLog.urlConfig = urlConfig;
         // The register URLs are overridden only if the array is non-empty and its first entry is
         // non-empty; otherwise DeviceRegisterUrls keeps its previous value.
         if (deviceRegisterUrls != null && deviceRegisterUrls.length > 0 && !TextHelper.isEmpty(deviceRegisterUrls[0])) {
            DeviceRegisterUrls.urls = deviceRegisterUrls;
         }

         AppLog.isStarted = true;
         if ((Object) application instanceof Activity) {
            AppLog.isFirstConfig = true;
         }

         AppLog.getInstance(application).sendLaunchTimely = 0;
         // The flag is set before the task runs, so cached events go to a ReaperTask at most once
         // per process, even if this code runs again.
         if (!AppLog.cachedEventsHandled) {
            AppLog.cachedEventsHandled = true;
            ReaperManager reaperManager = ReaperManager.getInstance();
            new ReaperTask(reaperManager, "handle_cached_events").execute();
         }

         AppLog.formatTime = false;
         AppLog.sessionPolicy = 1;
         ApplogServiceImpl.isServicePrepared = true;
         ApplogServiceImpl.handleCachedData();
         // Activity callbacks are registered after AppLog is marked started and its service is
         // marked prepared.
         application.registerActivityLifecycleCallbacks(new AppLogActivityCallbacks());
         TaskCenterHelper taskCompanion = TaskCenterProxy.Companion;
         TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;
         AppLogMonitorTask monitorTask = new AppLogMonitorTask(application);
         taskCenter.delegate.executeDelayed(monitorTask, 10000L);
         DebugSettings settingsCompanion = DebugSettings.Companion;
         // In event-verify debug mode, the verifier is enabled while holding its own monitor, and
         // its verify URL is pointed at the test log endpoint.
         if (DebugSettings.getInstance().eventVerifyMode) {
            EventVerifier verifier = EventVerifier.getInstance();
            synchronized (verifier) {
               verifier.setEnabled(true, null);
            }

            EventVerifier urlVerifier = EventVerifier.getInstance();
            urlVerifier.verifyUrl = new StringBuilder().append("https://log.analytics-host.example").append("/service/2/app_log_test/")
                  .toString();
         }
      }

      // These two tasks start in every process, whether or not APM was skipped or AppLog was set
      // up.
      new MonitorInitThread(this, application).execute();
      TaskCenterHelper backgroundCompanion = TaskCenterProxy.Companion;
      TaskCenterProxy backgroundCenter = TaskCenterProxy.Holder.instance;
      FakeNameTask fakeNameTask = new FakeNameTask(application);
      backgroundCenter.delegate.executeInBackground(fakeNameTask);
   }

   @Override
   public boolean isEssential() {
      return true;
   }
}
