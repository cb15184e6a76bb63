/*
 * Lazily created shared instance that decides when the privacy-policy update dialog appears and
 * records which versions the user has seen. The rule compares the cold privacy version from the
 * web URL config with the locally stored one. saveVersions writes the cold values back, so the
 * comparison fails on the next check. As a config callback it handles one config update: it stores
 * the location guide config and queues work that shows the dialog itself when the last activity is
 * MainFragmentActivity. The dialogShown flag is shared with PrivacyAgreementPopTask, so only the
 * first path to show the dialog does so.
 */
package app.privacy;

import android.app.Activity;
import android.view.View;

import app.activity.ActivityRecordManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.config4.WebUrlConfig;
import app.image.LocalConfig;
import app.image.LogUtils;
import app.image.NavigationBarUtils;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;
import app.startup.BusinessInitHelper;
import app.task.TaskCenterProxy;
import app.util.LazyHelper;
import app.webview.bridge.WebUrlConfigHolder;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.LocationGuideConf;

import ebooks.reader.mytopia.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPopupManager implements BusinessInitHelper.ConfigCallback {

    public static final PrivacyPopupManager Companion = null;
    /**
     * This is a SYNCHRONIZED lazy: the factory runs once under a lock, and every getInstance call
     * returns that same instance.
     */
    public static final Lazy<PrivacyPopupManager> lazyInstance =
            LazyHelper.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PrivacyPopupManagerFactory.INSTANCE);

    /**
     * Set by the last handled config update and possibly null. The queued work reads it when it
     * runs.
     */
    public LocationGuideConf guideConf;
    /**
     * Set when either this class or PrivacyAgreementPopTask shows the dialog, and checked by both
     * before showing.
     */
    public boolean dialogShown;
    public final PopupTracker popupTracker;

    public PrivacyPopupManager() {
        AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "location_collect");
        this.popupTracker = new PopupTracker();
    }

    public static final PrivacyPopupManager getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Each version is written only when it is positive, so a 0 cold value leaves the stored one in
     * place. Example: (0, 7) stores agreement 7 and keeps the current privacy version. apply()
     * writes asynchronously.
     */
    public final void saveVersions(long privacyVersion, long agreementVersion) {
        if (agreementVersion > 0L) {
            LocalConfig.getInstance().preferences.edit().putLong("agreement_version", agreementVersion).apply();
        }
        if (privacyVersion > 0L) {
            LocalConfig.getInstance().preferences.edit().putLong("privacy_version", privacyVersion).apply();
        }
    }

    public final boolean shouldShowPrivacyDialog(long coldPrivacyVersion, long localPrivacyVersion,
            long coldAgreementVersion, long localAgreementVersion) {
        // All four versions are logged before any decision is made.
        StringBuilder stringBuilder = AppUtilsKt.newBuilderStrLongStr("checkPrivacyDialogDisplay,coldPrivacyVersion=",
                coldPrivacyVersion, " localPrivacyVersion=");
        stringBuilder.append(localPrivacyVersion);
        AppUtilsKt.appendStrLongStr(stringBuilder, " coldAgreementVersion=", coldAgreementVersion, " localAgreementVersion=");
        LogUtils.i("LocationCollectManager", stringBuilder.append(localAgreementVersion).toString());
        // Once a dialog has been shown, every later check returns false.
        if (this.dialogShown) {
            LogUtils.i("LocationCollectManager", "has show dialog");
            return false;
        }
        // When this flag is set, the cold versions are saved as seen and false is returned.
        // Example: with cold privacy 5, the local value becomes 5, so a later check of 5 against 5
        // also fails.
        if (NavigationBarUtils.hasNavigationBar) {
            LogUtils.i("LocationCollectManager", "checkPrivacyDialogDisplay fail,isNewInstallUser");
            saveVersions(coldPrivacyVersion, coldAgreementVersion);
            return false;
        }
        // Only the privacy versions decide the result; the agreement versions are logged and saved
        // but never compared. Example: cold 5 with local 3 gives true, while cold 0, or cold 3
        // with local 3, gives false.
        if (coldPrivacyVersion > 0L && coldPrivacyVersion > localPrivacyVersion) {
            return true;
        }
        LogUtils.i("LocationCollectManager",
                AppUtilsKt.newBuilderStrLongStr("checkPrivacyDialogDisplay fail,version not chang, is coldPrivacyVersion=",
                        coldPrivacyVersion, " localPrivacyVersion=").append(localPrivacyVersion).toString());
        return false;
    }

    @Override
    public void onConfigUpdate(ConfigData configData) {
        Intrinsics.checkNotNullParameter(configData, "configData");
        // The callback unregisters first, so only the first config update after registration is
        // handled.
        BusinessInitHelper.INSTANCE.removeConfigCallback(this);
        this.guideConf = configData.locationGuideConfig;
        TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
        // This work is handed to the task center's executor. It reads guideConf and dialogShown at
        // the time it runs, not at the time it is queued.
        FallbackObserver<String> onLaunchConfigDataCallback =
                new FallbackObserver<String>("LocationCollectManager-onLaunchConfigDataCallback") {
            @Override
            public void onEmpty() {
                // Only a MainFragmentActivity leads past the log below. Any other activity, or
                // null, since instanceof fails on null, ends after logging.
                Activity activity = ActivityRecordManager.getInstance().getLastActivity();
                StringBuilder builder = AppUtilsKt.newBuilder("handleLaunchConfigData guidePopupBtnAllow=");
                // Each field is logged as null when no guide config arrived.
                LocationGuideConf conf = guideConf;
                builder.append(conf != null ? conf.guidePopupBtnAllow : null).append(" guidePopupBtnCancel=");
                conf = guideConf;
                builder.append(conf != null ? conf.guidePopupBtnCancel : null).append(" guidePopupContent=");
                conf = guideConf;
                builder.append(conf != null ? conf.guidePopupContent : null).append(" guidePopupTitle=");
                conf = guideConf;
                builder.append(conf != null ? conf.guidePopupTitle : null).append(" guideToastFrequencyDay=");
                conf = guideConf;
                builder.append(conf != null ? Long.valueOf(conf.guideToastFrequencyDay) : null).append(" isCollectLocation=");
                conf = guideConf;
                builder.append(conf != null ? Boolean.valueOf(conf.isCollectLocation) : null).append(", in MainFragmentActivity=");
                boolean inMainActivity = activity instanceof MainFragmentActivity;
                LogUtils.i("LocationCollectManager", builder.append(inMainActivity).toString());
                if (inMainActivity) {
                    // Skipped, with a log line, when pop tasks are enabled and isTalveTixTab()
                    // holds.
                    if (PopTaskManager.getInstance().isPopTaskEnabled() && ((MainFragmentActivity) activity).isTalveTixTab()) {
                        LogUtils.i("LocationCollectManager", "cancel handle due to new pop task process");
                    } else if (dialogShown) {
                        LogUtils.i("LocationCollectManager", "has show dialog");
                    } else {
                        WebUrlConfig model = WebUrlConfigHolder.getInstance().getWebUrlConfigModel2();
                        // Same version sources and defaults as PrivacyAgreementPopTask. The cold
                        // values are final so the button listeners can capture them.
                        final long coldPrivacyVersion = AppUtils.parseLongOr(model.getPrivacyVersion(), 0L);
                        long localPrivacyVersion = LocalConfig.getInstance().preferences.getLong("privacy_version", 20220310L);
                        final long coldAgreementVersion = AppUtils.parseLongOr(model.getAgreementVersion(), 0L);
                        long localAgreementVersion = LocalConfig.getInstance().preferences.getLong("agreement_version", 20220310L);
                        if (shouldShowPrivacyDialog(coldPrivacyVersion, localPrivacyVersion, coldAgreementVersion, localAgreementVersion)) {
                            final MainFragmentActivity mainFragmentActivity = (MainFragmentActivity) activity;
                            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(mainFragmentActivity);
                            confirmDialogBuilder.setTitle(R.string.policy_change_popup_title);
                            confirmDialogBuilder.setMessage(R.string.policy_change_popup_content);
                            // The dialog is set up as in PrivacyAgreementPopTask, but its events
                            // report the activity's current tab name instead of a fixed one.
                            confirmDialogBuilder.canceledOnTouchOutside = false;
                            confirmDialogBuilder.setConfirmButton(R.string.policy_change_popup_btn_getit, new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public final void onClick(View view) {
                                    ClickAgent.onClick(view);
                                    // Storing the cold versions as local ones makes the next check
                                    // return false.
                                    saveVersions(coldPrivacyVersion, coldAgreementVersion);
                                    popupTracker.trackClick(mainFragmentActivity.currentTabName(), "privacy_policy_update", "know");
                                }
                            });
                            confirmDialogBuilder.setCancelButton(R.string.policy_change_popup_btn_check, new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public final void onClick(View view) {
                                    ClickAgent.onClick(view);
                                    popupTracker.trackClick(mainFragmentActivity.currentTabName(), "privacy_policy_update", "see_all");
                                    AppNavigator.INSTANCE.openAbout(mainFragmentActivity);
                                    saveVersions(coldPrivacyVersion, coldAgreementVersion);
                                }
                            });
                            confirmDialogBuilder.show();
                            // Set right after show(), so neither the pop task nor a later check
                            // shows a second dialog.
                            dialogShown = true;
                            popupTracker.trackShow(mainFragmentActivity.currentTabName(), "privacy_policy_update");
                            LogUtils.i("LocationCollectManager", "showPrivacyAgreementDialog");
                        }
                        // This runs whether or not the dialog showed. A missing guide config, or
                        // one with isCollectLocation false, only produces a log line.
                        LocationGuideConf collectConf = guideConf;
                        if (!(collectConf != null && collectConf.isCollectLocation)) {
                            StringBuilder failBuilder = AppUtilsKt.newBuilder("allowCollectLocation fail, isCollectLocation = ");
                            collectConf = guideConf;
                            LogUtils.i("LocationCollectManager",
                                    failBuilder.append(collectConf != null ? Boolean.valueOf(collectConf.isCollectLocation) : null)
                                            .toString());
                        }
                    }
                }
            }
        };
        // Passes the observer built above to the task center's executor.
        taskCenter.executor.execute(onLaunchConfigDataCallback);
    }

    /**
     * Marker overload called by PrivacyPopupManagerFactory. It performs the same setup as the
     * no-argument constructor.
     */
    public PrivacyPopupManager(DefaultConstructorMarker marker) {
        AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "location_collect");
        this.popupTracker = new PopupTracker();
    }
}
