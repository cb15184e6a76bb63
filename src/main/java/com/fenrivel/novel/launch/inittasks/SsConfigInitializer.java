/*
 * Essential launch task that wires up the settings system. It registers a settings config provider
 * and an update forwarder, then starts the A/B test fetch on a thread pool at most once, handing
 * one shared notifier to four bootstrap helpers. Next it loads a generated initializer by
 * reflection and registers ten settings keys, each with its model and interface types. Last, it
 * sets SettingsRefreshTask.initialized, which SsConfigDispatchInitializer checks before it
 * proceeds.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.util.Log;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.ssconfig.SettingsInitializer;
import com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig;
import com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig;
import com.fenrivel.novel.ssconfig.settings.IComicPerformConfig;
import com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig;
import com.fenrivel.novel.ssconfig.settings.IGeckoConfig;
import com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig;
import com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig;
import com.fenrivel.novel.ssconfig.settings.IReaderColorConfig;
import com.fenrivel.novel.ssconfig.settings.IReaderModeConfigSettings;
import com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings;

import lib.app.base.log.LogUtils;
import lib.app.novel.anchor.AnchorHelper;
import lib.app.novel.anchor.AnchorLoader;
import app.settings.ssconfig.AbResultNotifier;
import app.settings.ssconfig.AbTestInitializer;
import app.settings.ssconfig.ConfigBootstrapA;
import app.settings.ssconfig.ConfigBootstrapB;
import app.settings.ssconfig.ConfigHolder;
import app.settings.ssconfig.Preparable;
import app.settings.ssconfig.SettingsRefreshTask;
import app.settings.ssconfig.SettingsUpdateForwarder;
import app.settings.ssconfig.SsConfigManager;
import app.config4.AppRateConfig;
import app.config4.ChapterFillConfig;
import app.config4.GeckoConfigModel;
import app.config4.LegacyModeConfig;
import app.config4.MemoryMonitorConfig;
import app.config4.ModeConfig;
import app.config4.PatternRule;
import app.config4.ReadGuideConfig;
import app.config4.RedBadgeConfig;
import app.config4.SwitchConfig;
import lib.infra.abtest.AbTestHolder;
import lib.infra.abtest.AbTestTask;
import lib.infra.abtest.ThreadPools;
import lib.infra.common.settings.manager.SettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.monitor.util.MonitorUtils;
import lib.infra.monitor.apm.report.CrashMonitor;

public final class SsConfigInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        AnchorLoader anchorLoader = new AnchorLoader();
        AnchorHelper anchorHelper = new AnchorHelper();
        SettingsInitializer initializer = new SettingsInitializer(anchorLoader);
        // A failure here is logged and reported but does not stop the task, so the A/B setup and
        // key registration below still run.
        try {
            SettingsInitializer.SettingsConfigProviderImp imp = new SettingsInitializer.SettingsConfigProviderImp(application,
                    null);
            // The provider is published in the service registry under the SettingsConfigProvider
            // interface.
            ServiceManager.SERVICES.put(SettingsConfigProvider.class, imp);
            SettingsUpdateForwarder forwarder = new SettingsUpdateForwarder(initializer);
            SettingsManager.UPDATE_LISTENERS.put(forwarder, Boolean.FALSE);
        } catch (Exception e) {
            LogUtils.error("settings update fail\uff0cerror = %s", Log.getStackTraceString(e));
            CrashMonitor.reportException(e);
        }
        AbResultNotifier notifier = new AbResultNotifier(anchorHelper);
        // ready is set before the task is built, so it becomes true even when an earlier call
        // already started the task.
        AbTestHolder.ready = true;
        ConfigBootstrapA bootstrapA = new ConfigBootstrapA(notifier);
        ConfigBootstrapB bootstrapB = new ConfigBootstrapB(notifier);
        ConfigHolder holder = new ConfigHolder(notifier);
        AbTestInitializer abInitializer = new AbTestInitializer(notifier);
        // The A/B test task is submitted only once.
        if (!AbTestHolder.started) {
            synchronized (AbTestHolder.LOCK) {
                if (!AbTestHolder.started) {
                    AbTestTask task = new AbTestTask(application, "https://abtest.bookservice.example/common", false, bootstrapB, holder, abInitializer, bootstrapA);
                    // initFuture is stored before started is set, so a thread that sees started
                    // inside the lock also sees the future.
                    AbTestHolder.initFuture = ThreadPools.EXECUTOR.submit(task);
                    AbTestHolder.started = true;
                }
                // Any thread waiting on LOCK is woken whether or not this call submitted the task.
                AbTestHolder.LOCK.notifyAll();
            }
        }

        // The class is loaded by name and built through its no-argument constructor; any failure,
        // including a missing class, is reported and the task continues.
        try {
            ((Preparable) Class.forName("com.fenrivel.novel.ssconfig.generate.LibraInitializerImpl").newInstance()).prepare();
        } catch (Exception ex) {
            MonitorUtils.reportThrowable(ex);
        }

        // Each call ties a settings key to its model class and its settings interface.
        SsConfigManager.register("page_turning_mode_v100", ModeConfig.class, IReaderModeConfigSettings.class);
        SsConfigManager.register("reader_bg_mode_v130", LegacyModeConfig.class, IReaderColorConfig.class);
        SsConfigManager.register("reading_gecko_packages", GeckoConfigModel.class, IGeckoConfig.class);
        SsConfigManager.register("continue_reading_v195", ReadGuideConfig.class, IContinueReadingConfig.class);
        SsConfigManager.register("praise_dialog_v225", AppRateConfig.class, IPraiseDialogConfig.class);
        SsConfigManager.register("book_cover_opt_v315", PatternRule.class, IBookCoverOptConfig.class);
        SsConfigManager.register("chapter_end_questionnaire_v250", ChapterFillConfig.class, IChapterEndQuestionnaireConfig.class);
        SsConfigManager.register("comic_native_bitmap_config_v280", MemoryMonitorConfig.class, INativeBitmapConfig.class);
        SsConfigManager.register("desktop_red_badge_args", RedBadgeConfig.class, IRedBadgeArgsSettings.class);
        SsConfigManager.register("comic_cpu_monitor_switch", SwitchConfig.class, IComicPerformConfig.class);
        // Set last, after every key above is registered.
        SettingsRefreshTask.initialized = true;
    }

    /**
     * Returns true, marking this task essential to the launch sequence.
     */
    @Override
    public boolean isEssential() {
        return true;
    }
}
