/*
 * Keeps app-wide launch and activity state in step with the Android activity lifecycle. On
 * creation it makes sure the hybrid Spark stack is initialized before a Spark or web view page
 * opens. It also records whether the entry activity was a shortcut, ends request interception once
 * a non-launch page appears, and registers the activity in the shared ActivityRecordManager,
 * finishing older duplicate reader or splash instances. Start and stop maintain the
 * visible-activity set, and destroy drops the activity from the registry. Pause and resume drive
 * the red badge client's alive state, and resume also reports the first feed show.
 */
package app.praise2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.hybrid.spark.i.SparkInitDelegator;
import com.fenrivel.novel.launch.inittasks.AppLifecycleInitializer;
import com.fenrivel.novel.launch.safemode.SafeModeActivity;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;
import com.fenrivel.novel.pages.webview.WebViewActivity;
import com.fenrivel.novel.push.AppSdkActivity;

import e.books.reading.apps.NovelApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.image.lifecycle.SimpleActivityLifecycleCallbacks;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.task.TaskCenterProxy;
import app.activity.ActivityRecordManager;
import novel.app.feature.activity.ActivityRecordTask;
import novel.app.feature.anchor.AnchorTask;
import app.hybrid.xbridge.SparkInitializer2;
import app.network.intercept.ReqIntercept;
import app.widget.scheme.ServiceLocator;
import novel.sdk.crash.report.ErrorReporter;
import modules.infra.hybrid.kit.HybridEnvironment;
import novel.sdk.kit.common.debug.DebugChecker;
import novel.sdk.push.log.Logger2;
import novel.stats.core.badge.client.RedBadgeControlClient;
import app.util2.AppUtils;

public final class ActivityLifecycleHandler extends SimpleActivityLifecycleCallbacks {
    /**
     * Only checked for null on each creation; no other use is made of it here.
     */
    public final AppLifecycleInitializer initializer;
    /**
     * Passed to SparkInitDelegator when Spark has to be initialized on demand during activity
     * creation.
     */
    public final Application application;

    public ActivityLifecycleHandler(AppLifecycleInitializer appLifecycleInitializer, Application application) {
        this.initializer = appLifecycleInitializer;
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppLifecycleInitializer appLifecycleInitializer = this.initializer;
        Application application = this.application;
        Objects.requireNonNull(appLifecycleInitializer);
        // Spark and web view pages need the hybrid environment. Initialization counts as
        // incomplete when the flag is false, or when the flag is true but lynxConfig is still
        // null. In that case a spark_init_fail_event is sent and Spark is initialized
        // synchronously, before the activity builds its UI.
        if (activity instanceof SparkActivity ? true : activity instanceof WebViewActivity) {
            if (!(SparkInitializer2.initialized && HybridEnvironment.Companion.getInstance().lynxConfig != null)) {
                AppUtils.putPairAndSendTwo("AppLifecycleInitializer#onActivityPreCreated", "scene", "scene", "AppLifecycleInitializer#onActivityPreCreated", "spark_init_fail_event");
                // A set flag with a missing config is an inconsistent state. Debug or
                // local-channel builds crash at once through sneakyThrow; other builds only report
                // it and fall through to initialize again.
                if (SparkInitializer2.initialized && HybridEnvironment.Companion.getInstance().lynxConfig == null) {
                    if (DebugChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                        // IllegalAccessException is checked, so sneakyThrow is used to throw it
                        // from a method that declares no exceptions.
                        throw sneakyThrow(new IllegalAccessException("openSparkAct, isInitialized=true, but HybridEnvironment.instance.lynxConfig=null"));
                    }
                    ErrorReporter.reportUnreachable("openSparkAct, isInitialized=true, but HybridEnvironment.instance.lynxConfig=null");
                }
                LogUtils2.infoLogAlt("SparkTag", "SparkActivity onActivityPreCreated, but spark not inited, must doInitialize!");
                SparkInitDelegator.INSTANCE.init(application);
            }
        }
        // launchFlag is a process-wide one-shot, so only the first created activity decides
        // isShortcut. Example: a first activity that is neither AppSdkActivity nor SplashActivity
        // sets isShortcut to true, and later activities leave the value unchanged.
        boolean alreadyLaunched = false;
        if (!LaunchTypeHelper.launchFlag) {
            LaunchTypeHelper.launchFlag = true;
        } else {
            alreadyLaunched = true;
        }
        if (!alreadyLaunched) {
            LaunchTypeHelper.isShortcut = (activity instanceof AppSdkActivity || (activity instanceof SplashActivity)) ? false : true;
        }
        ReqIntercept reqIntercept = ReqIntercept.INSTANCE;
        // Interception ends the first time any page other than splash, main or AppSdkActivity is
        // created. endIntercepted keeps later creations from calling endIntercept again.
        if (!ReqIntercept.endIntercepted && !(activity instanceof SplashActivity) && !(activity instanceof MainFragmentActivity) && !(activity instanceof AppSdkActivity)) {
            ReqIntercept.endIntercept("switch to other page");
        }
        // Exact class comparison, so a subclass of MainFragmentActivity does not change
        // mainActivityAlive; the same check is used on destroy.
        if (Intrinsics.areEqual(activity.getClass(), MainFragmentActivity.class)) {
            NovelApplication novelApplication = NovelApplication.instance;
            NovelApplication.mainActivityAlive = true;
        }
        ActivityRecordManager instance = ActivityRecordManager.getInstance();
        Objects.requireNonNull(instance);
        // The new activity is registered before the duplicate scans, which skip it by identity.
        instance.activities.add(activity);
        // Only the newest comic activity is kept. Older ones are gathered into a separate list
        // first and finished and removed afterwards, so activities is not changed while it is
        // being iterated.
        if (instance.isComicActivity(activity)) {
            LogUtils2.infoLogAlt(LogUtils2.TAG, "detect reader open", new Object[0]);
            ArrayList arrayList = new ArrayList();
            Iterator<Activity> it = instance.activities.iterator();
            while (it.hasNext()) {
                Activity next = it.next();
                if (instance.isComicActivity(next) && next != activity) {
                    arrayList.add(next);
                }
            }
            if (!arrayList.isEmpty()) {
                LogUtils2.infoLogAlt(LogUtils2.TAG, "detect other reader exist, destroy", new Object[0]);
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Activity activity2 = (Activity) it2.next();
                    activity2.finish();
                    instance.activities.remove(activity2);
                }
            }
        }
        // Same rule for splash: a newly created SplashActivity finishes and unregisters every
        // other SplashActivity still in the registry.
        if (activity instanceof SplashActivity) {
            ArrayList arrayList2 = new ArrayList();
            Iterator<Activity> it3 = instance.activities.iterator();
            while (it3.hasNext()) {
                Activity next2 = it3.next();
                if ((next2 instanceof SplashActivity) && next2 != activity) {
                    arrayList2.add(next2);
                }
            }
            if (!arrayList2.isEmpty()) {
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    Activity activity3 = (Activity) it4.next();
                    activity3.finish();
                    instance.activities.remove(activity3);
                }
            }
        }
        // Runs ActivityRecordTask off the main thread with the manager, after both duplicate
        // sweeps have updated the registry.
        ThreadUtils.runOnBackground(new ActivityRecordTask(instance));
        AbsActivity.launchedForResult = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (Intrinsics.areEqual(activity.getClass(), MainFragmentActivity.class)) {
            NovelApplication novelApplication = NovelApplication.instance;
            NovelApplication.mainActivityAlive = false;
        }
        ActivityRecordManager instance = ActivityRecordManager.getInstance();
        Objects.requireNonNull(instance);
        instance.activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A client with a null context is not set up, and badge handling is then skipped on both
        // pause and resume.
        RedBadgeControlClient client = RedBadgeControlClient.forActivity(activity);
        if (client.context != null) {
            // While the app is alive, each pause arms aliveTimeoutRunnable to fire after 30000 ms
            // (30 s) and sends message 2. A resume within that window removes the runnable again.
            if (client.appAlive) {
                client.handler.postDelayed(client.aliveTimeoutRunnable, 30000L);
                client.handler.sendEmptyMessage(2);
            }
            if (Logger2.debugEnabled) {
                Logger2.debug("RedBadgeControlClient", AppUtils.newBuilderWithText("onPause AppAlive = ").append(client.appAlive).toString());
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        RedBadgeControlClient client = RedBadgeControlClient.forActivity(activity);
        Context context = client.context;
        if (context != null) {
            // The first resume after the app was not alive marks it alive and sends message 0.
            // Otherwise a pending resume is consumed once and sends message 3.
            if (!client.appAlive) {
                client.appAlive = true;
                client.handler.sendEmptyMessage(0);
            } else if (client.pendingResume) {
                client.pendingResume = false;
                client.handler.sendEmptyMessage(3);
            }
            if (Logger2.debugEnabled) {
                Logger2.debug("RedBadgeControlClient", AppUtils.newBuilderWithText("onResume mAppAlive = ").append(client.appAlive).toString());
            }
            // Cancels any timeout armed by an earlier pause, so a quick pause and resume pair
            // leaves appAlive true.
            client.handler.removeCallbacks(client.aliveTimeoutRunnable);
        }
        TaskCenterProxy taskCenterProxy = TaskCenterProxy.Holder.INSTANCE;
        AnchorTask anchorTask = new AnchorTask();
        // A new AnchorTask is queued on the background executor on every resume.
        taskCenterProxy.executor.executeInBackground(anchorTask);
        // While feedShown is false, the first resumed activity that is not a launch, safe mode or
        // book detail page reports the feed show with source "default". A MainFragmentActivity
        // qualifies only when isFeedShowDeferred() is false, and a page the reader service
        // identifies as a reader is also skipped.
        if (!LaunchState.feedShown) {
            boolean shouldReport = false;
            if (!(activity instanceof AppSdkActivity) && !(activity instanceof SplashActivity) && !(activity instanceof SafeModeActivity) && ((!(activity instanceof MainFragmentActivity) || !((MainFragmentActivity) activity).isFeedShowDeferred()) && !(activity instanceof BookDetailActivity))) {
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                if (!ServiceLocator.getService(INovelReader.class).isReaderActivity(activity)) {
                    shouldReport = true;
                }
            }
            if (shouldReport) {
                LaunchState.reportFeedShow(activity, "default");
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityRecordManager instance = ActivityRecordManager.getInstance();
        Objects.requireNonNull(instance);
        // visibleActivities holds activities that are started but not yet stopped;
        // onActivityStopped removes them again.
        instance.visibleActivities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityRecordManager instance = ActivityRecordManager.getInstance();
        Objects.requireNonNull(instance);
        instance.visibleActivities.remove(activity);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked throwable propagates unchanged. The
        // method never returns normally; callers write throw sneakyThrow(...) only to satisfy the
        // compiler's flow analysis.
        throw (T) thrown;
    }
}
