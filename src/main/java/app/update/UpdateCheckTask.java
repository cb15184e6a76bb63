/*
 * Decides, when its onEmpty callback fires, whether to put the update guide dialog on screen; if
 * it does, it shows the dialog and records the time. It reads the static visibility and enabled
 * flags on UpdateHelper, the UG switch, the stored last_hint_upgrade_time and the day count from
 * the update dialog settings, and it requires the main activity to be on top. The dialog is wired
 * to an UpdateGuideListener and shown only when its queue is empty. A successful show logs a
 * popup_show event and restarts the day window that later checks read.
 */
package app.update;

import android.app.Activity;

import app.activity.ActivityRecordManager;
import app.common.ui.dialog.DialogManager;
import app.config4.AppMarketConfig;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.SsConfigManager;
import app.update.dialog.UpdateDialog;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.VersionUpdateConf;
import com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckTask extends FallbackObserver<String> {
    /**
     * Config passed in by UpdateHelper when an update is needed; it is bound into the dialog.
     */
    public final VersionUpdateConf versionUpdateConfig;

    public UpdateCheckTask(VersionUpdateConf versionUpdateConfig, String tag) {
        super(tag);
        this.versionUpdateConfig = versionUpdateConfig;
    }

    @Override
    public void onEmpty() {
        if (UpdateHelper.isAppVisible && UpdateHelper.enabled) {
            boolean canShow = true;
            boolean reachDayLimit;
            // reachDayLimit true means skip: always when UG is off, never when no time has been
            // stored yet, and otherwise when the last hint is younger than the configured number
            // of days.
            if (ServiceLocator.getService(IUg.class).getUgInfo().isEnabled()) {
                LocalConfig localConfig = LocalConfig.getInstance();
                if (localConfig.preferences.contains("last_hint_upgrade_time")) {
                    long elapsed = System.currentTimeMillis() - LocalConfig.getInstance().getLong("last_hint_upgrade_time", 0L);
                    AppMarketConfig marketConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
                    // The int day count is cast to long before the multiply, so the product cannot
                    // overflow an int; e.g. 3 days gives 259200000 ms, and a hint 2 days old
                    // (172800000 ms) still blocks the dialog.
                    reachDayLimit = elapsed < (long) (marketConfig == null ? new AppMarketConfig() : marketConfig).getDays() * 86400000;
                } else {
                    reachDayLimit = false;
                }
            } else {
                reachDayLimit = true;
            }
            if (!reachDayLimit) {
                Activity topActivity = ActivityRecordManager.getInstance().getLastActivity();
                if (!(topActivity instanceof MainFragmentActivity)) {
                    LogUtils2.infoAlt("UpdateHelper", "cancel show upload grade dialog in other page");
                    return;
                } else if (PopTaskManager.getInstance().isPopTaskEnabled() && ((MainFragmentActivity) topActivity).isTalveTixTab()) {
                    LogUtils2.infoAlt("UpdateHelper", "cancel show upload grade dialog in talvetix, it will show in new process");
                    return;
                } else {
                    VersionUpdateConf versionUpdateConfig = this.versionUpdateConfig;
                    if (topActivity != null) {
                        UpdateDialog updateDialog = new UpdateDialog(topActivity);
                        updateDialog.bindConf(versionUpdateConfig);
                        UpdateGuideListener updateGuideListener = new UpdateGuideListener(topActivity, updateDialog);
                        Intrinsics.checkNotNullParameter(updateGuideListener, "listener");
                        updateDialog.listener = updateGuideListener;
                        DialogManager showQueue = updateDialog.queue;
                        // Any dialog already in the shared queue blocks this one. When the queue
                        // is empty the dialog is shown at once and then added, so later dialogs
                        // see the queue as busy.
                        if (showQueue.dialogs.size() != 0) {
                            canShow = false;
                        }
                        if (canShow) {
                            if (showQueue.dialogs.size() == 0) {
                                updateDialog.realShow();
                            }
                            showQueue.dialogs.add(updateDialog);
                        }
                        if (canShow) {
                            Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
                            MainFragmentActivity mainFragmentActivity = null;
                            if (lastVisibleActivity instanceof MainFragmentActivity) {
                                mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
                            }
                            AppUtils.newPairAndSend("popup_type", "update_guide", "tab_name", mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName(), "popup_show");
                            LocalConfig.getInstance().putLong2("last_hint_upgrade_time", System.currentTimeMillis());
                        }
                    }
                }
            }
        }
    }
}
