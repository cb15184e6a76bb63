/*
 * Stores and replays external-jump tracking params and runs the attribution setup at cold start.
 * handleDeepLink writes a link's tracking query values into ExternalParamsHelper's prefs when
 * need_track_bid is 1; fillTrackParams and appendTrackParams later copy them into a PageRecorder
 * or Params, but only for the stored book id. init goes through several setup blocks in a fixed
 * order, each gated on the main process: AppsFlyer conversion and deep links, first-open flags,
 * device id callbacks, the new-install flag, the deferred app link fetch, an install referrer
 * query, activity callbacks and three sync handlers. The getters hand out UgManager, a fresh
 * UgDispatcher or the UgFallbackExemptHelper singleton.
 */
package com.fenrivel.novel.feature.coldboot;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import app.sdk.core.h0;
import b.c.k1.k1;
import b.c.k1.l1;
import app.novel.biz.sync.manager.SyncBlock;
import app.novel.biz.sync.manager.SyncManager;
import app.elberia.model.SyncType;
import app.attribution.ExternalParamsHelper;
import app.attribution.UgActivityCallbacks;
import app.attribution.UgExemptRecorder;
import app.attribution.UgFallbackExemptHelper;
import app.attribution.UgLifecycleHandler;
import app.attribution.UgManager;
import app.attribution.UgSettings;
import app.comic.ugevent.callback.AppsFlyerFirstCallbackEvent;
import app.comic.ugevent.callback.FacebookFirstCallbackEvent;
import app.comic.ugevent.callback.OneLinkCallbackEvent;
import app.attribution2.AppsFlyerConversionHandler;
import app.attribution2.ConversionState;
import app.attribution2.DeepLinkHandler;
import app.attribution2.DeepLinkLoadState;
import app.attribution2.DeviceIdErrorHandler;
import app.attribution2.MainThreadDeepLinkDispatcher;
import app.attribution2.FirebaseUserIdSetter;
import app.attribution2.InstallReferrerListener;
import app.attribution2.InstallReferrerReporter;
import app.ug.model.UgDataModel;
import app.ug.sync.ColdStartInfoHandler;
import app.ug.sync.AlveNixSyncHandler;
import app.ug.sync.UgMsgHolder;
import app.ug.sync.WithdrawNotifyHandler;
import lib.app.biz.report.event.UgEventReporter;
import analytics.event.Params;
import app.device.id.DeviceIdManager;
import app.lifecycle2.AppLifecycleMonitor;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.player.callback.AppUtils;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.SettingsHolder;
import lib.sdk.core.env.util.ProcessUtils;
import lib.sdk.core.process.util.ProcessHelper;
import lib.tools.debug.env.check.DebugChecker;
import lib.tools.net.url.UrlUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.AppsFlyerLib;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.Receiver;

import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class UgImpl implements IUg {

    /**
     * Copies the stored jump params into pageRecorder.params behind two stored values:
     * need_track_bid must be "1" and book_id must equal bookId, otherwise the reason is logged and
     * nothing is added. Example: after a link with need_track_bid=1, book_id=42 and channel=home,
     * a call for "42" adds source_module_name=home and a call for "43" adds nothing. pageRecorder
     * is only used in the copy branch, so a null recorder throws there alone.
     */
    @Override
    public void fillTrackParams(PageRecorder pageRecorder, String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        ExternalParamsHelper companion = ExternalParamsHelper.Companion;
        ExternalParamsHelper helper = ExternalParamsHelper.getInstance();
        Objects.requireNonNull(helper);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        SharedPreferences prefs = helper.prefs;
        // With "" as the default, a flag never stored fails this check, so tracking needs an
        // explicit "1".
        if (!Intrinsics.areEqual(prefs.getString("need_track_bid", ""), "1")) {
            LogUtils2.i("ExternalJumpParamsHelper", "cancel add info due to need not track");
        } else if (!Intrinsics.areEqual(prefs.getString("book_id", ""), bookId)) {
            LogUtils2.i("ExternalJumpParamsHelper", "cancel add info due to book id");
        } else {
            // Each key is copied only when stored, so keys the link lacked stay out of the
            // recorder instead of arriving as empty strings.
            if (prefs.contains("source_module_name")) {
                // source_module_name holds the link's channel query value, renamed when
                // handleDeepLink stored it.
                pageRecorder.params.put("source_module_name", prefs.getString("source_module_name", ""));
            }
            if (prefs.contains("source_rank")) {
                pageRecorder.params.put("source_rank", prefs.getString("source_rank", ""));
            }
            if (prefs.contains("strategy_type")) {
                pageRecorder.params.put("strategy_type", prefs.getString("strategy_type", ""));
            }
            if (prefs.contains("channel_id")) {
                pageRecorder.params.put("channel_id", prefs.getString("channel_id", ""));
            }
            if (prefs.contains("request_id")) {
                pageRecorder.params.put("request_id", prefs.getString("request_id", ""));
            }
            if (prefs.contains("ext_1")) {
                pageRecorder.params.put("ext_1", prefs.getString("ext_1", ""));
            }
            if (prefs.contains("ext_2")) {
                pageRecorder.params.put("ext_2", prefs.getString("ext_2", ""));
            }
            if (prefs.contains("ext_3")) {
                pageRecorder.params.put("ext_3", prefs.getString("ext_3", ""));
            }
        }
    }

    /**
     * Hands out the UgManager from getInstance as the UgSettings; IUg's getReportHelper and
     * getUgReporter return this too.
     */
    @Override
    public UgSettings getUgInfo() {
        UgManager.Companion companion = UgManager.Companion;
        return UgManager.getInstance();
    }

    /**
     * Same two gates and the same eight keys as fillTrackParams, written into args instead; both
     * lists must match the keys handleDeepLink stores, or a stored key is never copied.
     */
    @Override
    public void appendTrackParams(Params args, String bookId) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        ExternalParamsHelper companion = ExternalParamsHelper.Companion;
        ExternalParamsHelper helper = ExternalParamsHelper.getInstance();
        Objects.requireNonNull(helper);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        SharedPreferences prefs = helper.prefs;
        if (!Intrinsics.areEqual(prefs.getString("need_track_bid", ""), "1")) {
            LogUtils2.i("ExternalJumpParamsHelper", "cancel add info due to need not track");
        } else if (!Intrinsics.areEqual(prefs.getString("book_id", ""), bookId)) {
            LogUtils2.i("ExternalJumpParamsHelper", "cancel add info due to book id");
        } else {
            if (prefs.contains("source_module_name")) {
                args.put("source_module_name", prefs.getString("source_module_name", ""));
            }
            if (prefs.contains("source_rank")) {
                args.put("source_rank", prefs.getString("source_rank", ""));
            }
            if (prefs.contains("strategy_type")) {
                args.put("strategy_type", prefs.getString("strategy_type", ""));
            }
            if (prefs.contains("channel_id")) {
                args.put("channel_id", prefs.getString("channel_id", ""));
            }
            if (prefs.contains("request_id")) {
                args.put("request_id", prefs.getString("request_id", ""));
            }
            if (prefs.contains("ext_1")) {
                args.put("ext_1", prefs.getString("ext_1", ""));
            }
            if (prefs.contains("ext_2")) {
                args.put("ext_2", prefs.getString("ext_2", ""));
            }
            if (prefs.contains("ext_3")) {
                args.put("ext_3", prefs.getString("ext_3", ""));
            }
        }
    }

    /**
     * Each setup block below starts with its own main-process check, made through ProcessHelper or
     * ProcessUtils, so in another process only helper objects are created and UgMsgHolder's lazy
     * instance is resolved; nothing is registered or reported. The blocks run one after another in
     * this order, and an exception outside the deferred app link try propagates and skips the
     * blocks after it.
     */
    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        ConversionState state = new ConversionState();
        Intrinsics.checkNotNullParameter(application, "application");
        if (ProcessHelper.isMainProcess(application)) {
            AppsFlyerFirstCallbackEvent appsFlyerEvent = new AppsFlyerFirstCallbackEvent();
            LocalConfig localConfig = LocalConfig.Companion;
            // The first run on a fresh install finds af_is_first_open false, stores true and tags
            // the event is_first_launch; any later run tags not_first_launch. fb_is_first_open is
            // kept under its own key, so each event is tagged first launch on its own first run.
            if (!LocalConfig.getPrefs().getBoolean("af_is_first_open", false)) {
                LocalConfig.getPrefs().putBoolean("af_is_first_open", true);
                appsFlyerEvent.setLaunchState("is_first_launch");
            } else {
                appsFlyerEvent.setLaunchState("not_first_launch");
            }
            AppsFlyerConversionHandler conversionHandler = new AppsFlyerConversionHandler(state, appsFlyerEvent);
            // Only when DebugChecker reports debug mode: verbose AppsFlyer logs and no minimum gap
            // between sessions.
            if (DebugChecker.isDebugMode(BaseApplication.getContext())) {
                AppsFlyerLib.getInstance().setDebugLog(true);
                AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0);
            }
            OneLinkCallbackEvent oneLinkEvent = new OneLinkCallbackEvent();
            // The deep link subscription is made before init and start, so a link resolved while
            // the SDK starts has a handler to reach.
            AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkHandler(oneLinkEvent));
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionHandler, application);
            AppsFlyerLib.getInstance().start(application);
            UgManager.Companion ugManagerCompanion = UgManager.Companion;
            UgManager ugManager = UgManager.getInstance();
            // Takes ugInfoVersion1 when it exists and is for Receiver.UG, else looks at
            // getUgInfoVersion2; in either case a UG record with a null inviteCode throws here,
            // and the code is not used further.
            UgDataModel currentUgData = ugManager.ugInfoVersion1;
            if (currentUgData != null && currentUgData.receiver == Receiver.UG) {
                Intrinsics.checkNotNullExpressionValue(currentUgData.inviteCode, "it.inviteCode");
            } else {
                UgDataModel pendingUgData = ugManager.getUgInfoVersion2();
                if (pendingUgData != null && pendingUgData.receiver == Receiver.UG) {
                    Intrinsics.checkNotNullExpressionValue(pendingUgData.inviteCode, "it.inviteCode");
                }
            }
            DeviceIdManager.getInstance().getProvider().register(FirebaseUserIdSetter.INSTANCE, DeviceIdErrorHandler.INSTANCE);
            if (ProcessUtils.isInMainProcess(application)) {
                SettingsHolder settingsCompanion = SettingsHolder.Companion;
                Lazy<SettingsHolder> settingsHolder = SettingsHolder.instance$delegate;
                // new_install_user reads true when never written, so only the first run on a fresh
                // install sets AppUtils.newInstallUser and stores false; later runs leave that
                // static untouched here.
                if (settingsHolder.getValue().prefs.getBoolean("new_install_user", true)) {
                    settingsHolder.getValue().prefs.edit().putBoolean("new_install_user", false).apply();
                    AppUtils.newInstallUser = true;
                }
            }
        }
        // Shared with the dispatcher callback and read in the catch below, so on failure the
        // first-callback event is reported only while no link is marked loaded.
        DeepLinkLoadState loadState = new DeepLinkLoadState();
        Intrinsics.checkNotNullParameter(application, "application");
        if (ProcessHelper.isMainProcess(application)) {
            FacebookFirstCallbackEvent facebookEvent = new FacebookFirstCallbackEvent();
            LocalConfig localConfig = LocalConfig.Companion;
            // Same first-open rule as af_is_first_open, kept under its own key for the second
            // event.
            if (!LocalConfig.getPrefs().getBoolean("fb_is_first_open", false)) {
                LocalConfig.getPrefs().putBoolean("fb_is_first_open", true);
                facebookEvent.setLaunchState("is_first_launch");
            } else {
                facebookEvent.setLaunchState("not_first_launch");
            }
            // Only errors raised while building the callback and submitting the task land in this
            // catch; a failure inside the task after execute returns does not.
            try {
                MainThreadDeepLinkDispatcher callback = new MainThreadDeepLinkDispatcher(loadState, facebookEvent);
                int appLinkDataState = b.c.z0.b_2.a_4;
                // Deferred app link fetch: validate inputs, then run the request on the SDK executor
                l1.f(application, "context");
                l1.f(callback, "completionHandler");
                String applicationId = k1.s(application);
                l1.f(applicationId, "applicationId");
                Context applicationContext = application.getApplicationContext();
                h0.e().execute(new b.c.z0.a(applicationContext, applicationId, callback));
            } catch (Exception exception) {
                exception.printStackTrace();
                // If no link was marked loaded, the first-callback event still goes out, carrying
                // the launch state set above.
                if (!loadState.loaded) {
                    UgEventReporter.report$default(facebookEvent, null, 1, null);
                }
                Log.e("UGInfoLoadInitializer", "loadFacebookDeepLink failed: " + exception.getMessage());
                LogUtils2.e("UGInfoLoadInitializer", "loadFacebookDeepLink failed: " + exception.getMessage());
                String message = exception.getMessage();
                Params params = new Params();
                params.put("error_info", message);
                ReportManager.onEvent("fetch_deferred_applinkdata_failed", params);
            }
        }
        InstallReferrerReporter reporter = new InstallReferrerReporter();
        Intrinsics.checkNotNullParameter(application, "application");
        if (ProcessUtils.isInMainProcess(application)) {
            LocalConfig localConfig = LocalConfig.Companion;
            // google_install_reported gates the query: while it is false, each main-process init
            // builds a client and connects with the listener; this method never sets the flag, so
            // stopping the repeat depends on it being stored elsewhere.
            boolean hasReported = LocalConfig.getPrefs().getBoolean("google_install_reported", false);
            LogUtils2.i("googleRefer", "hasReported:" + hasReported);
            if (!hasReported) {
                InstallReferrerClient client = InstallReferrerClient.newBuilder(application).build();
                client.startConnection(new InstallReferrerListener(client, reporter));
            }
        }
        UgFallbackExemptHelper recorder = UgFallbackExemptHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(application, "application");
        if (ProcessUtils.isInMainProcess(application)) {
            AppLifecycleMonitor.getInstance().addActivityListener(new UgActivityCallbacks());
        }
        UgMsgHolder msgHolderCompanion = UgMsgHolder.INSTANCE;
        // Resolves UgMsgHolder's lazy instance in every process, before the main-process check.
        Objects.requireNonNull(UgMsgHolder.instanceLazy.getValue());
        Intrinsics.checkNotNullParameter(application, "application");
        // Registers one SyncBlock per SyncType in SyncManager.blocks, each wrapping its handler:
        // UG_UNDER_TAKE to ColdStartInfoHandler, UG_WITHDRAW_NOTIFY to WithdrawNotifyHandler and
        // UG_GOLD_COIN_TAB_ICON to AlveNixSyncHandler.
        if (ProcessUtils.isInMainProcess(application)) {
            LogUtils2.i("UgMsgManager", "fun:registerElbeRiaMsg ");
            SyncManager syncManagerCompanion = SyncManager.INSTANCE;
            SyncManager underTakeManager = SyncManager.getInstance();
            SyncType underTakeType = SyncType.UG_UNDER_TAKE;
            ColdStartInfoHandler underTakeHandler = ColdStartInfoHandler.INSTANCE;
            Objects.requireNonNull(underTakeManager);
            Intrinsics.checkNotNullParameter(underTakeType, "type");
            Intrinsics.checkNotNullParameter(underTakeHandler, "block");
            underTakeManager.blocks.put(underTakeType, new SyncBlock(underTakeHandler));
            SyncManager withdrawManager = SyncManager.getInstance();
            SyncType withdrawType = SyncType.UG_WITHDRAW_NOTIFY;
            WithdrawNotifyHandler withdrawHandler = WithdrawNotifyHandler.INSTANCE;
            Objects.requireNonNull(withdrawManager);
            Intrinsics.checkNotNullParameter(withdrawType, "type");
            Intrinsics.checkNotNullParameter(withdrawHandler, "block");
            withdrawManager.blocks.put(withdrawType, new SyncBlock(withdrawHandler));
            SyncManager tabIconManager = SyncManager.getInstance();
            SyncType tabIconType = SyncType.UG_GOLD_COIN_TAB_ICON;
            AlveNixSyncHandler tabIconHandler = AlveNixSyncHandler.INSTANCE;
            Objects.requireNonNull(tabIconManager);
            Intrinsics.checkNotNullParameter(tabIconType, "type");
            Intrinsics.checkNotNullParameter(tabIconHandler, "block");
            tabIconManager.blocks.put(tabIconType, new SyncBlock(tabIconHandler));
        }
    }

    /**
     * Stores tracking params from a link only when its query has need_track_bid=1; other links
     * change nothing, so earlier values stay for the book stored last. Keys missing from a tracked
     * link keep their old values, so two links can mix. Example: a link with need_track_bid=1,
     * book_id=7, channel=push and ext_1=a stores book_id 7, source_module_name push and ext_1 a,
     * each through its own edit and apply.
     */
    @Override
    public void handleDeepLink(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ExternalParamsHelper companion = ExternalParamsHelper.Companion;
        ExternalParamsHelper helper = ExternalParamsHelper.getInstance();
        Objects.requireNonNull(helper);
        Intrinsics.checkNotNullParameter(uri, "uri");
        Map<String, String> queryParams = UrlUtils.parseQueryParams(uri.toString());
        if (Intrinsics.areEqual(queryParams.get("need_track_bid"), "1")) {
            SharedPreferences prefs = helper.prefs;
            prefs.edit().putString("need_track_bid", "1").apply();
            if (queryParams.containsKey("book_id")) {
                prefs.edit().putString("book_id", queryParams.get("book_id")).apply();
            }
            if (queryParams.containsKey("channel")) {
                // The query key channel is stored as source_module_name, the name the two copy
                // methods read.
                prefs.edit().putString("source_module_name", queryParams.get("channel")).apply();
            }
            if (queryParams.containsKey("source_rank")) {
                prefs.edit().putString("source_rank", queryParams.get("source_rank")).apply();
            }
            if (queryParams.containsKey("strategy_type")) {
                prefs.edit().putString("strategy_type", queryParams.get("strategy_type")).apply();
            }
            if (queryParams.containsKey("channel_id")) {
                prefs.edit().putString("channel_id", queryParams.get("channel_id")).apply();
            }
            if (queryParams.containsKey("request_id")) {
                prefs.edit().putString("request_id", queryParams.get("request_id")).apply();
            }
            if (queryParams.containsKey("ext_1")) {
                prefs.edit().putString("ext_1", queryParams.get("ext_1")).apply();
            }
            if (queryParams.containsKey("ext_2")) {
                prefs.edit().putString("ext_2", queryParams.get("ext_2")).apply();
            }
            if (queryParams.containsKey("ext_3")) {
                prefs.edit().putString("ext_3", queryParams.get("ext_3")).apply();
            }
        }
    }

    /**
     * Builds a new UgDispatcher on each call; IUg's getUgHelper and getTabSwitchHelper come
     * through here, so they also get fresh instances.
     */
    @Override
    public UgLifecycleHandler getDispatcher() {
        return new UgDispatcher();
    }

    /**
     * The UgFallbackExemptHelper singleton, the same object init picks up.
     */
    @Override
    public UgExemptRecorder getSyncHandler() {
        return UgFallbackExemptHelper.INSTANCE;
    }
}
