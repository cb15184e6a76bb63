/*
 * Pop task that decides whether to ask the user for a gender preference, then shows the collection
 * dialog. The check runs in two stages. First, setCheckListener asks the settings whether
 * collection is needed at all; if so, it stores the check callback and registers for config
 * updates. Then onConfigUpdated checks four things: the gender is still unknown, there are two
 * non-empty labels, the popup interval has passed, and the show limit is not reached. It reports
 * true or false through the stored callback. show builds the dialog with the chosen dialogType,
 * routes its show and dismiss to the caller's ShowListener, and counts the show.
 */
package app.gender.pref;

import android.content.Context;

import app.common.util.helper.CommonHelper;
import app.lifecycle.queue.ActivityTask;
import app.image.LogUtils2;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;
import app.popup.task.ShowTaskListener;
import app.startup.BusinessInitHelper;

import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GenderPreferenceConf;

import kotlin.jvm.internal.Intrinsics;

public final class GenderPreferPopTask implements PopTask, BusinessInitHelper.ConfigCallback {
    /**
     * This is the value given to setShowing and returned by isShown; it is separate from the shown
     * field.
     */
    public boolean enabled;
    public ActivityTask task;
    public long showTimestamp;
    /**
     * Stored only when collection is needed; every report below null-checks it before use.
     */
    public PopTask.CheckListener checkCallback;
    /**
     * Taken from the config's first two gender labels, or null when there are fewer than two; here
     * they serve only to decide whether the dialog may show.
     */
    public String maleLabel;
    public String femaleLabel;
    /**
     * Starts at 2 from the initializer and drops to 0 for repeat shows of a non-required popup.
     * Once it is 0, nothing in this class sets it back.
     */
    public int dialogType;
    public boolean shown;

    @Override
    public final void setShowing(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isShown() {
        return enabled;
    }

    @Override
    public final ActivityTask getCallback() {
        return task;
    }

    @Override
    public final void setCallback(ActivityTask task) {
        this.task = task;
    }

    @Override
    public final long getRegisterTime() {
        return showTimestamp;
    }

    @Override
    public final void setRegisterTime(long showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    @Override
    public final PopupPriority getPriority() {
        return PopupPriority.Important;
    }

    @Override
    public void onConfigUpdated(ConfigData configData) {
        Intrinsics.checkNotNullParameter(configData, "configData");
        GenderPreferenceConf genderPreferenceConfig = configData.genderPreferConfig;
        // A config without a gender section produces no callback at all, so the check stays
        // unanswered.
        if (genderPreferenceConfig != null) {
            // Any value other than -1 means a preference is already stored, so the popup is
            // refused.
            if (GenderPreferenceHelper.getInstance().getGenderValue() != -1) {
                LogUtils2.infoLogAlt("GenderPreferPopTask", "allowShowDialog: preference gender is not unknown");
                if (checkCallback != null) {
                    checkCallback.onCheckResult(false);
                }
            } else {
                // Index 0 is taken as the male label and index 1 as the female label. A list with
                // a single entry clears both, which fails the check below.
                if (genderPreferenceConfig.genderLabels.size() >= 2) {
                    maleLabel = genderPreferenceConfig.genderLabels.get(0);
                    femaleLabel = genderPreferenceConfig.genderLabels.get(1);
                } else {
                    maleLabel = null;
                    femaleLabel = null;
                }

                // Both labels must be non-null and non-empty; if either one fails, the whole check
                // reports false.
                boolean allowGenderCollect = false;
                String maleLabel = this.maleLabel;
                if ((!(maleLabel == null || maleLabel.length() == 0)) ) {
                    String femaleLabel = this.femaleLabel;
                    if (!(femaleLabel == null || femaleLabel.length() == 0)) {
                        allowGenderCollect = true;
                    }
                }

                if (!allowGenderCollect) {
                    LogUtils2.infoLogAlt("GenderPreferPopTask", "allowGenderCollect: text has empty");
                    if (checkCallback != null) {
                        checkCallback.onCheckResult(false);
                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    // This reads -1 if the dialog was never shown. The difference is then roughly
                    // the current epoch time, so the frequency check passes.
                    long lastShow = GenderPreferenceHelper.getInstance().prefs.getLong("gender_select_last_show_timestamp", -1L);
                    // The interval is in hours, converted to milliseconds. For example, 24 gives
                    // 24*60*60*1000 = 86,400,000 ms; if the last show was 10 h ago (36,000,000
                    // ms), the popup is refused.
                    long interval = genderPreferenceConfig.popUpInterval * 60 * 60 * 1000;
                    boolean satisfiedFreq = currentTime - lastShow >= interval;

                    if (!satisfiedFreq) {
                        LogUtils2.infoLogAlt("GenderPreferPopTask", "not satisfied the frequency");
                        if (checkCallback != null) {
                            checkCallback.onCheckResult(false);
                        }
                    } else {

                        int showTotalTimes = GenderPreferenceHelper.getInstance().getTotalShowCount();
                        // The show count is compared with popUpTimes. For example, a limit of 3
                        // with 3 earlier shows refuses the popup.
                        if (showTotalTimes >= genderPreferenceConfig.popUpTimes) {
                            LogUtils2.infoLogAlt("GenderPreferPopTask", CommonHelper.concatInt("has reached max show times: ", showTotalTimes));
                            if (checkCallback != null) {
                                checkCallback.onCheckResult(false);
                            }
                        } else {
                            // After at least one earlier show, a config that is not marked
                            // required switches to the optional dialog (type 0). The first show,
                            // or a required config, keeps the current type.
                            if (showTotalTimes >= 1 && !genderPreferenceConfig.required) {
                                dialogType = 0;
                            }
                            if (checkCallback != null) {
                                checkCallback.onCheckResult(true);
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public final void setChecked(boolean shown) {
        this.shown = shown;
    }

    @Override
    public final int getOrder() {
        // The order is 3 normally and 5 for a new user. initInterceptType is called before
        // isNewUser is read.
        int order = 3;
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.initInterceptType();
        if (manager.isNewUser) {
            order = 5;
        }
        return order;
    }

    @Override
    public final void show(final PopTask.ShowListener showCallback, Context context) {
        Intrinsics.checkNotNullParameter(showCallback, "showCallback");
        Intrinsics.checkNotNullParameter(context, "context");
        // The gender is checked again at show time; if a preference now exists, the caller gets
        // onShowFail instead of a dialog.
        if (!(GenderPreferenceHelper.getInstance().getGenderValue() != -1)) {
            // For the last argument, 4 & 2 is 0, so the dialog keeps this dialogType rather than
            // being forced to 2.
            final GenderPreferenceDialog dialog = new GenderPreferenceDialog(context, dialogType, null, 4);
            dialog.queued = false;

            dialog.setOnShowListener(new GenderDialogShowListener(showCallback));
            dialog.setOnDismissListener(new DismissListener(showCallback));

            dialog.show();
            // The count rises right after show and feeds the popUpTimes limit in later checks.
            GenderPreferenceHelper.getInstance().incrementShowCount();
        } else {
            LogUtils2.infoLogAlt("GenderPreferPopTask", "allowShowDialog: preference gender is not unknown");
            ((ShowTaskListener) showCallback).onShowFail();
        }
    }

    @Override
    public final boolean isChecked() {
        return shown;
    }

    @Override
    public final void setCheckListener(PopTask.CheckListener checkCallback) {
        Intrinsics.checkNotNullParameter(checkCallback, "checkCallback");
        boolean filterNeedCollectGenderPrefer = ISettingConfig.IMPL.needCollectGenderPrefer();
        // When the settings say collection is not needed, the check fails at once and no config
        // callback is registered.
        if (!filterNeedCollectGenderPrefer) {
            LogUtils2.infoLogAlt("GenderPreferPopTask", "cancel check, app not need");
            checkCallback.onCheckResult(false);
        } else {
            this.checkCallback = checkCallback;
            // The answer arrives later, through onConfigUpdated.
            BusinessInitHelper.INSTANCE.addConfigCallback(this);
        }
    }

    @Override
    public final String getPopupType() {
        return "GenderPreferPopTask";
    }

    {
        // Type 2 is the required variant: the dialog cannot be cancelled and its close button is
        // hidden.
        this.dialogType = 2;
    }
}
