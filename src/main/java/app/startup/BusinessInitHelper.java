/*
 * Gates the one-time business initialization after a cold start and fetches startup config.
 * initBusiness starts the "AllTask" task only after the PelneFen confirmation check passes, and
 * the volatile businessInited flag stops a second run. activityCallback re-checks on qualifying
 * activity creations until init has happened. requestConfig sends getConfig on the io scheduler,
 * and its handlers fill latestConfig, notify configCallbacks and may run the queued initTasks.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import reader.audio.AudioPlaybackChecker;
import app.config.model.AppFeatureConfig;
import app.config.model.BookDislikeExploreConfig;
import app.image.LogUtils2;
import app.image.lifecycle.SimpleActivityLifecycleCallbacks;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.util2.StringBuilderUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsBusinessTask$Companion$newInstance$1;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.series.ISeries;
import com.fenrivel.novel.pages.splash.SplashActivity;
import com.fenrivel.novel.push.AppSdkActivity;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GetConfigRequest;
import com.fenrivel.novel.rpc.model.GetConfigResponse;
import com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * 业务初始化优化帮助类
 * 1、在冷启动getConfig时同时也请求并判断15min逻辑
 * 2、统一初始hub的入口
 */
public final class BusinessInitHelper {
    /**
     * Filled by ConfigResponseHandler. While it is null, ConfigFailureHandler treats a failed
     * request as having no config yet, and addConfigCallback has nothing to replay.
     */
    public static ConfigData latestConfig;
    /**
     * Volatile so that the write made inside the idle task is seen by checks on other threads; it
     * is set just before the AllTask starts.
     */
    public static volatile boolean businessInited;
    public static final BusinessInitHelper INSTANCE = new BusinessInitHelper();
    public static final BusinessInitHelper instance = INSTANCE;
    /**
     * A concurrent queue because ConfigResponseHandler iterates it on an io thread while callers
     * add and remove entries; its iterator doesn't throw on concurrent change.
     */
    public static final ConcurrentLinkedQueue<ConfigCallback> configCallbacks = new ConcurrentLinkedQueue<>();
    /**
     * runInitTasks removes nothing, so a task that is still queued runs again on every later call.
     */
    public static final ConcurrentLinkedQueue<InitTask> initTasks = new ConcurrentLinkedQueue<>();
    public static String initFrom = "";

    public static final SimpleActivityLifecycleCallbacks activityCallback = new SimpleActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // 确保刚进AbsActivity中，初始化业务hub
            if (activity instanceof AbsActivity && !(activity instanceof SplashActivity) && !(activity instanceof AppSdkActivity)) {
                BusinessInitHelper helper = BusinessInitHelper.INSTANCE;
                String simpleName = activity.getClass().getSimpleName();
                helper.checkBusinessInit("double_check", simpleName);
            }

            // Series pages get the same check. If one activity matches both tests, both calls may
            // post idle tasks, but only the first to run starts init because of the re-check
            // inside ActualInitLambda.
            if (ServiceLocator.getService(ISeries.class).isSeriesPage(activity)) {
                BusinessInitHelper helper = BusinessInitHelper.INSTANCE;
                String simpleName = activity.getClass().getSimpleName();
                helper.checkBusinessInit("double_check", simpleName);
            }

        }
    };

    /** The splash skips the age gate (and goes to its ad) once the gate was confirmed before. */
    public static boolean shouldInterceptLaunch() {
        return checkPelneFen();
    }

    public static boolean checkPelneFen() {
        return checkPelneFenDefault$default(INSTANCE, null, 1);
    }

    public static boolean checkPelneFenDefault(BusinessInitHelper helper, Context context, int mask) {
        return checkPelneFenDefault$default(helper, context, mask);
    }

    /**
     * Whether business init may go on: the same check as checkPelneFenDefault$default.
     */
    public static boolean checkReady$default(BusinessInitHelper helper, Context context, int mask) {
        return checkPelneFenDefault$default(helper, context, mask);
    }

    /**
     * By Kotlin's $default convention, mask bit 1 replaces the given context with the application
     * context; without that bit, null is checked. So mask 1 checks getAppContext() whatever
     * context was passed, and mask 0 checks null.
     */
    public static boolean checkPelneFenDefault$default(BusinessInitHelper helper, Context context, int mask) {
        return helper.hasPelneFenConfirmed((mask & 1) != 0 ? BaseApplication.getAppContext() : null);
    }

    /**
     * Logs the current state. It then unregisters activityCallback if init already happened;
     * otherwise it requests init only when enableBusinessInitOpt is 1, with a tag like
     * "double_check_MainActivity".
     */
    public final void checkBusinessInit(String from, String activityName) {
        AppFeatureConfig appFeatureConfig = (AppFeatureConfig) SsConfigManager.getSettings(IAppConfigAndroidConfig.class);
        // Settings can be absent, so a default-built AppFeatureConfig keeps the flag read below
        // working.
        if (appFeatureConfig == null) {
            appFeatureConfig = new AppFeatureConfig(0, 0, false, 0, 0, false, 63);
        }

        int enableInitOpt = appFeatureConfig.getEnableBusinessInitOpt();

        StringBuilder logBuilder = StringBuilderUtils.newBuilderFour("checkBusinessInit from:", from,
                ", activity:", activityName, "isBusinessInited:");
        logBuilder.append(businessInited).append(", enableInitOpt:").append(enableInitOpt);
        LogUtils2.infoLogAlt("BusinessInitHelper", logBuilder.toString());

        if (businessInited) {
            BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(activityCallback);
        } else if (enableInitOpt == 1) {
            StringBuilder fromActivity = new StringBuilder();
            fromActivity.append(from)
                    .append('_')
                    .append(activityName);
            this.initBusiness(fromActivity.toString());
        }

    }

    /**
     * The listen rule applies only when checkListen is true, but the request is always sent.
     * Success goes to ConfigResponseHandler and failure to ConfigFailureHandler, which receives
     * the flag set here.
     */
    public final void requestConfig(boolean checkListen) {
        GetConfigRequest request = new GetConfigRequest();
        List requireFields =
                kotlin.collections.CollectionsKt.mutableListOf(new String[]{
                    "gender_prefer_config",
                    "category_settings_config",
                    "location_guide_config",
                     "version_update_config",
                     "version_update_config_v2",
                     "finish_book_mall_gold_coin_pop_config",
                     "offshelf_settings_config",
                     "user_active_status"});

        if (BookDislikeExploreConfig.Companion.isDislikeExploreEnabled$default(BookDislikeExploreConfig.Companion, false, 1)) {
            requireFields.add("book_dislike_reason_config");
        }

        // 超过 15 分钟，额外请求 goon_listen_config；
        // 未超过 15 分钟，直接执行继续阅读的任务。
        Ref.BooleanRef continueReadRef = new Ref.BooleanRef();
        if (checkListen) {
            boolean over15Min = true;
            AudioPlaybackChecker controller = ServiceLocator.getService(IAudio.class).getController();
            // A missing controller counts as not over. For example, a controller reporting
            // isOver15Min() true leaves the flag true and adds goon_listen_config. A null
            // controller sets the flag false and runs the init tasks at once, on this thread.
            if (controller == null || !controller.isOver15Min()) {
                over15Min = false;
            }
            continueReadRef.element = over15Min;
            if (over15Min) {
                LogUtils2.infoLogAlt("BusinessInitHelper", "lastListenTimeOver15Min, request goon_listen_config!");
                requireFields.add("goon_listen_config");
            } else {
                LogUtils2.infoLogAlt("BusinessInitHelper", "lastListenTime not over15Min, showContinueRead!");
                runInitTasks();
            }
        }

        request.requireFields = requireFields;
        Observable<GetConfigResponse> observable = AppUtils.getReaderService().getConfig(request);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        observable.subscribeOn(scheduler).observeOn(scheduler)
                .subscribe(ConfigResponseHandler.INSTANCE, new ConfigFailureHandler(continueReadRef));
    }

    public final boolean hasPelneFenConfirmed(Context context) {
        return ISettingConfig.IMPL.hasPelneFenConfirmed(context);
    }

    /**
     * Checked here to avoid posting needless work, and checked again inside the idle task because
     * several calls can post before the first one runs. The from value becomes the tag passed to
     * BusinessInitAction.
     */
    public final void initBusiness(String from) {
        if (!businessInited && checkPelneFenDefault$default(this, null, 1)) {
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;

            final class ActualInitLambda extends Lambda<Unit> implements Function0<Unit> {
                ActualInitLambda() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    BusinessInitHelper.initFrom = from;
                    // Set before the task starts, so any queued duplicate idle task sees true and
                    // does nothing.
                    if (!BusinessInitHelper.businessInited) {
                        BusinessInitHelper.businessInited = true;
                        LogUtils2.infoLogAlt("BusinessInitHelper", StringBuilderUtils.concatTwo("actualInitBusiness from:", from));
                        new AbsBusinessTask$Companion$newInstance$1("AllTask", new BusinessInitAction(from), false).start();
                    }
                    return Unit.INSTANCE;
                }
            }

            AppUtils.postIdleTask(taskCenter, "initBusiness", new ActualInitLambda());
        }

    }

    public final void runInitTasks() {
        Iterator<InitTask> iterator = initTasks.iterator();

        while (iterator.hasNext()) {
            InitTask initTask = iterator.next();
            initTask.run();
        }

    }

    /**
     * A callback already present by equals is ignored. A new one is queued and, if a config has
     * already arrived, handed that config at once so late registrants don't miss it.
     */
    public final void addConfigCallback(ConfigCallback callback) {
        ConcurrentLinkedQueue<ConfigCallback> callbacks = configCallbacks;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            ConfigData config = latestConfig;
            if (config != null) {
                callback.onConfigUpdate(config);
            }
        }
    }

    public final void removeConfigCallback(ConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    /**
     * onConfigUpdate calls onConfigUpdated, which calls onConfigData, which does nothing. An
     * implementation therefore overrides whichever single level it needs and still gets every
     * update sent through onConfigUpdate.
     */
    public interface ConfigCallback {
        default void onConfigUpdate(ConfigData config) {
            onConfigUpdated(config);
        }

        /** onConfigUpdate under the name the sequel-book manager implements it by. */
        default void onConfigUpdated(ConfigData config) {
            onConfigData(config);
        }

        /** onConfigUpdate under the name the exit-reader dialog helper implements it by. */
        default void onConfigData(ConfigData config) {
        }
    }

    public interface InitTask {
        void run();
    }
}
