/*
 * Wraps the update guide dialog as a pop task that the pop-task caller checks, orders and shows.
 * Setting the check listener registers the task for config data, and onConfigData answers the
 * check with true only when an update is needed, UG is on and the day window since the last hint
 * has passed; in that case it keeps the config for show. show builds the dialog with an
 * UpdateDialogListener, relays show and dismiss through the two listener adapters, queues the
 * dialog, and records a popup_show event and the hint time. Order and priority rise for new users.
 */
package app.update;

import android.app.Activity;
import android.content.Context;

import app.activity.ActivityRecordManager;
import app.config4.AppMarketConfig;
import app.image.LocalConfig;
import app.lifecycle.queue.ActivityTask;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;
import app.settings.ssconfig.SsConfigManager;
import app.startup.BusinessInitHelper;
import app.update.dialog.UpdateDialog;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.VersionUpdateConf;
import com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings;

public final class UpdatePopTask implements PopTask, BusinessInitHelper.ConfigCallback {
    /**
     * Kept from a passing check; show binds it, so show must follow a true check result or it
     * binds null.
     */
    public VersionUpdateConf updateConfig;
    public PopTask.CheckListener checkCallback;
    public ActivityTask dialog;
    public boolean enabled;
    /**
     * Plain store for the checked flag given through setChecked.
     */
    public boolean suppressed;
    /**
     * Holds whatever timestamp setRegisterTime receives.
     */
    public long lastShownTime;

    public UpdatePopTask() {
    }

    @Override
    public void setChecked(boolean checked) {
        suppressed = checked;
    }

    @Override
    public boolean isChecked() {
        return suppressed;
    }

    @Override
    public void setCheckListener(PopTask.CheckListener checkListener) {
        checkCallback = checkListener;
        // The check starts here: adding this task as a config callback lets onConfigData answer
        // through the listener just stored, which is why the listener is set first.
        BusinessInitHelper.instance.addConfigCallback(this);
    }

    @Override
    public void onConfigData(ConfigData configData) {
        VersionUpdateConf updateConfig = configData.versionUpdateConfig;
        // With no version config at all, the check answers false.
        if (updateConfig == null) {
            PopTask.CheckListener checkListener = checkCallback;
            if (checkListener != null) {
                checkListener.onCheckResult(false);
            }
            return;
        }
        if (updateConfig.needUpdate) {
            boolean skipDialog;
            boolean canShowUgUpdateGuideDialog = ServiceLocator.getService(IUg.class).getUgInfo().isEnabled();
            // Same rule as UpdateCheckTask: skip when UG is off, show when no hint time is stored,
            // and otherwise skip until days * 86400000 ms have passed; e.g. 1 day allows another
            // hint 86400000 ms after the last one.
            if (canShowUgUpdateGuideDialog) {
                LocalConfig localConfig = LocalConfig.getInstance();
                if (localConfig.prefs.contains("last_hint_upgrade_time")) {
                    long elapsed = System.currentTimeMillis() - LocalConfig.getInstance().getLong("last_hint_upgrade_time", 0L);
                    AppMarketConfig marketConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
                    skipDialog = elapsed < (long) (marketConfig == null ? new AppMarketConfig() : marketConfig).getDays() * 86400000;
                } else {
                    skipDialog = false;
                }
            } else {
                skipDialog = true;
            }
            if (!skipDialog) {
                this.updateConfig = updateConfig;
                CheckListener checkListener = checkCallback;
                if (checkListener != null) {
                    checkListener.onCheckResult(true);
                }
                return;
            }
        }

        // Reached when no update is needed or the day window still blocks.
        CheckListener checkListener = checkCallback;
        if (checkListener != null) {
            checkListener.onCheckResult(false);
        }
    }

    @Override
    public void setCallback(ActivityTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show(PopTask.ShowListener callback, Context context) {
        UpdateDialog updateDialog = new UpdateDialog(context);
        updateDialog.bindConf(updateConfig);
        updateDialog.listener = new UpdateDialogListener(context, updateDialog);
        updateDialog.setOnShowListener(new app.update.ShowListener(callback));
        updateDialog.setOnDismissListener(new DismissListener(callback));
        // The show and dismiss adapters are attached before showQueued, so the callback sees both
        // events.
        updateDialog.showQueued();

        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        String currentTabName = mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName();
        AppUtils.newPairAndSend("popup_type", "update_guide", "tab_name", currentTabName, "popup_show");
        // Stamping the time restarts the day window that both this task and UpdateCheckTask read.
        LocalConfig.getInstance().putLong2("last_hint_upgrade_time", System.currentTimeMillis());
    }

    @Override
    public void setShowing(boolean isShowing) {
        enabled = isShowing;
    }

    @Override
    public boolean isShown() {
        return enabled;
    }

    @Override
    public ActivityTask getCallback() {
        return dialog;
    }

    @Override
    public void setRegisterTime(long registerTimestamp) {
        lastShownTime = registerTimestamp;
    }

    @Override
    public long getRegisterTime() {
        return lastShownTime;
    }

    @Override
    public String getPopupType() {
        return "UpdatePopTask";
    }

    @Override
    public int getOrder() {
        PopTaskManager popTaskManager = PopTaskManager.instance;
        PopTaskManager manager = PopTaskManager.getInstance();
        // New-user state is refreshed before each read, so order 10 versus 8, and Important versus
        // Normal, can change between calls.
        manager.updateNewUserState();
        return manager.isNewUser ? 10 : 8;
    }

    @Override
    public PopupPriority getPriority() {
        PopTaskManager popTaskManager = PopTaskManager.instance;
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.updateNewUserState();
        return manager.isNewUser ? PopupPriority.Important : PopupPriority.Normal;
    }
}
