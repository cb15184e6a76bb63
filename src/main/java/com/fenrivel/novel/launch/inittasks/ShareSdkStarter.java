/*
 * Consumer called with the device id that sets up the share SDK's shared singletons. It first
 * points the manager at the application context and registers an activity lifecycle tracker. Then,
 * guarded by the manager's initialized flag, it fills the AppSession holder with adapter objects,
 * prepares the manager and submits its init runnable to the background executor. Only the guarded
 * block is limited to one run; the steps before it repeat on each call to accept.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Activity;
import android.app.Application;

import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;

import app.share.adapter.AppInfoProvider;
import app.share.adapter.EventLogger;
import app.share.adapter.ImageLoader;
import app.share.adapter.PermissionChecker;
import app.share.adapter.ShareHttpClient;
import app.share.adapter.ShareUiProvider;
import app.share.adapter.TwitterConfigProvider;
import app.session.AppSession;
import share.sdk.util.ActivityLifecycleTracker;
import share.sdk.util.ActivityStack;
import lib.infra.share.sdk.impl.core.manager.ShareInitRunnable;
import share.manager.token.ShareSdkManager;
import lib.infra.share.sdk.impl.core.setting.ShareSettings;
import lib.infra.share.sdk.impl.core.thread.executor.BackgroundExecutor;
import lib.infra.share.sdk.impl.core.thread.task.ShareTask;

/**
 * DeviceId 创建后，再进行 share 的初始化。
 */
public final class ShareSdkStarter<T> implements Consumer {
    /**
     * Application whose context feeds the manager; set once by the constructor.
     */
    public final Application application;

    @Override
    public void accept(Object o) {
        String deviceId = (String) o;
        Application app = application;
        ShareSdkManager manager = ShareSdkManager.ManagerHolder.instance;
        // These steps sit outside the initialized guard, so each call to accept repeats them,
        // including a new tracker registration.
        manager.context = app.getApplicationContext();
        LinkedList<Activity> activities = ActivityStack.activities;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        ShareSettings.Holder.instance.enabled = true;
        AppInfoProvider appInfoProvider = new AppInfoProvider();
        EventLogger eventLogger = new EventLogger();
        ImageLoader imageLoader = new ImageLoader();
        ShareUiProvider uiProvider = new ShareUiProvider();
        PermissionChecker permissionChecker = new PermissionChecker();
        TwitterConfigProvider twitterConfigProvider = new TwitterConfigProvider();
        ShareHttpClient httpClient = new ShareHttpClient();
        Application initApplication = application;
        ShareSdkManager shareSdkManager = ShareSdkManager.ManagerHolder.instance;
        // The share SDK is configured only once.
        if (!shareSdkManager.initialized) {
            // The flag is set before any setup step, so a second call skips the block even if this
            // one throws partway.
            shareSdkManager.initialized = true;
            // Fallback for when the context is still null here.
            if (shareSdkManager.context == null) {
                shareSdkManager.context = initApplication.getApplicationContext();
            }
            // AppSession is filled before prepare and the init task, so both see these adapters;
            // activityProvider stays null and debug mode stays off.
            AppSession config = AppSession.Holder.instance;
            config.imageLoader = imageLoader;
            config.dialogFactory = uiProvider;
            config.store = permissionChecker;
            config.reporter = httpClient;
            config.host = appInfoProvider;
            config.activityProvider = null;
            config.logger = eventLogger;
            config.jsonProvider = twitterConfigProvider;
            config.debugMode = false;
            shareSdkManager.prepare();
            // Init runs on BackgroundExecutor, so accept returns before the share SDK has finished
            // starting.
            ShareTask task = new ShareTask(new ShareInitRunnable(shareSdkManager));
            ExecutorService executor = BackgroundExecutor.EXECUTOR;
            executor.submit(task);
        }
    }

    public ShareSdkStarter(Application application) {
        this.application = application;
    }
}
