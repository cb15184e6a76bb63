package e.books.reading.apps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.config.model.SamplingConfig;
import app.launch.LaunchFlags;
import app.launch.LaunchState;
import app.player.callback.AppUtilsKt;
import app.service.ServiceRegistry;
import app.settings.ssconfig.SsConfigManager;
import app.task.model.TaskCallback;

import com.bytedance.lego.init.InitScheduler;
import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.cdn.ICdnImg;
import com.fenrivel.baselib.safemode.ISafeMode;
import com.fenrivel.baselib.sync.AppContextDelegator;
import com.fenrivel.baselib.sync.IAppContext;
import com.fenrivel.baselib.sync.ILaunchExperiment;
import com.fenrivel.novel.cdn.CdnImgImpl;
import com.fenrivel.novel.component.readstatusapi.IReadStatus;
import com.fenrivel.novel.component.readstatusimpl.ReadStatusImpl;
import com.fenrivel.novel.config.IChatBotConfig;
import com.fenrivel.novel.config.MyTopiaChatBotConfig;
import com.fenrivel.novel.feature.bookdownload.BookDownloadImpl;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.coldboot.UgImpl;
import com.fenrivel.novel.launch.AppContextImpl;
import com.fenrivel.novel.launch.LaunchExperimentHelper;
import com.fenrivel.novel.launch.inittasks.LocationManagerInitializer;
import com.fenrivel.novel.launch.safemode.SafeModeImpl;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;

import java.util.Map;
import java.util.Random;

/**
 * The app's Application. Its start-up is the init task graph (AppInitTaskGraph, run by
 * InitScheduler): each launch period, from attachBaseContext to the end of onCreate, waits for
 * the tasks that the graph puts before the period's end.
 */
public class NovelApplication extends AbsSplitApplication {
    public static NovelApplication instance;
    /**
     * SystemClock.elapsedRealtime() when the process attached its context.
     */
    public static long launchTime;
    /**
     * Whether a MainFragmentActivity exists; ActivityLifecycleHandler keeps it.
     */
    public static boolean mainActivityAlive;
    /**
     * Set once the main page has been created in this process.
     */
    public static boolean appOpened;
    /**
     * Whether the last SplashActivity was created while the main page was alive: the splash then
     * only closes, showing the page under it.
     */
    public static boolean isWarmStart;

    private final Random sampling = new Random();

    @Override
    public void attachBaseContext(Context base) {
        launchTime = SystemClock.elapsedRealtime();
        LaunchState.appStartTime = launchTime;
        instance = this;
        // A process starts with AppLog not started; a host that creates the application again in the
        // same process (the Robolectric tests) starts it afresh as well.
        AppLog.isStarted = false;
        ServiceRegistry.registerService(IAppContext.class, new AppContextImpl());
        ServiceRegistry.registerService(ISafeMode.class, new SafeModeImpl());
        ServiceRegistry.registerService(ILaunchExperiment.class, LaunchExperimentHelper.Companion.getInstance());
        AppContextDelegator.INSTANCE.setApplication(this);
        AppContextDelegator.INSTANCE.setBaseContext(base);
        ServiceRegistry.registerService(IReadStatus.class, new ReadStatusImpl());
        ServiceRegistry.registerService(ICdnImg.class, new CdnImgImpl());
        ServiceRegistry.registerService(IBookDownload.class, new BookDownloadImpl());
        ServiceRegistry.registerService(IUg.class, new UgImpl());
        ServiceRegistry.registerService(IChatBotConfig.class, new MyTopiaChatBotConfig());
        InitScheduler.init(AppUtilsKt.isMainProcessByPid(base));
        InitScheduler.onPeriodStart(TaskCallback.APP_ATTACHBASE2SUPER);
        InitScheduler.onPeriodEnd(TaskCallback.APP_ATTACHBASE2SUPER);
        // LocationManagerInitializer has wrapped the base context in the app's language.
        Context context = LocationManagerInitializer.appContext;
        super.attachBaseContext(context != null ? context : base);
        InitScheduler.onPeriodStart(TaskCallback.APP_SUPER2ATTACHBASEEND);
        InitScheduler.onPeriodEnd(TaskCallback.APP_SUPER2ATTACHBASEEND);
    }

    @Override
    public void onCreate() {
        LaunchState.appCreateTime = SystemClock.elapsedRealtime();
        InitScheduler.onPeriodStart(TaskCallback.APP_ONCREATE2SUPER);
        InitScheduler.onPeriodEnd(TaskCallback.APP_ONCREATE2SUPER);
        super.onCreate();
        InitScheduler.onPeriodStart(TaskCallback.APP_SUPER2ONCREATEEND);
        InitScheduler.onPeriodEnd(TaskCallback.APP_SUPER2ONCREATEEND);
        registerActivityLifecycleCallbacks(new StartStateCallbacks());
    }

    @Override
    public boolean isDebugMode() {
        return LaunchFlags.isDebug;
    }

    @Override
    public <T> T getConfigValue(String key, T defaultValue) {
        return SsConfigManager.getValue(key, defaultValue);
    }

    /**
     * A color of -1, or 0 (no resource: a tab's state before its data is set), keeps the color of
     * the text appearance.
     */
    @Override
    public void applyTextStyle(TextView textView, int style, int color) {
        textView.setTextAppearance(style);
        if (color != -1 && color != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
        }
    }

    /**
     * Whether this process reports the event: drawn once per event, with the event's sampling
     * rate in percent (SamplingConfig); an event with no rate is not reported.
     */
    @Override
    public boolean hasFeature(String name) {
        Map<String, Boolean> drawn = SamplingConfig.cacheMapLazy.getValue();
        Boolean reported = drawn.get(name);
        if (reported == null) {
            Float rate = (Float) SamplingConfig.access$getRateMap(SamplingConfig.configLazy.getValue()).get(name);
            reported = rate != null && sampling.nextFloat() * 100f < rate;
            drawn.put(name, reported);
        }
        return reported;
    }

    /**
     * Keeps appOpened and isWarmStart.
     */
    static final class StartStateCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof SplashActivity) {
                isWarmStart = mainActivityAlive;
            } else if (activity instanceof MainFragmentActivity) {
                appOpened = true;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
