/*
 * Wraps the privacy-policy update dialog as a pop task. setCheckListener decides whether the
 * dialog should show: it reads the cold versions from the web URL config and the local stored
 * versions into fields, then applies PrivacyPopupManager's rule. show then builds the dialog, and
 * both of its buttons save those cold versions so that later checks fail. Order and priority
 * depend on PopTaskManager's isNewUser. The manager's dialogShown flag is shared with the
 * manager's own dialog path, so whichever path shows the dialog first blocks the other.
 */
package app.privacy;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.common.ui.dialog.ConfirmDialogBuilder;
import app.config4.WebUrlConfig;
import app.lifecycle.queue.ActivityTask;
import app.navigation.AppNavigator;
import app.popup.task.PopTask;
import app.popup.task.ShowTaskListener;
import app.popup.task.PopupPriority;
import app.image.LocalConfig;
import app.image.LogUtils;
import app.player.callback.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pop.PopTaskManager;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreementPopTask implements PopTask {
    /**
     * Holds the value passed to setRegisterTime, which getRegisterTime returns.
     */
    public long delay;
    /**
     * Backs isChecked and setChecked.
     */
    public boolean shown;
    /**
     * Written by setShowing and read by isShown.
     */
    public boolean enabled;
    public ActivityTask callback;
    /**
     * Filled by setCheckListener and later saved by the dialog buttons. If show runs without a
     * prior check, these fields are still 0, and saveVersions skips non-positive values, so
     * nothing is written.
     */
    public long coldPrivacyVersion;
    public long localPrivacyVersion;
    public long coldAgreementVersion;
    public long localAgreementVersion;
    public PopupTracker popupTracker = new PopupTracker();

    @Override // app.popup.task.PopTask
    public ActivityTask getCallback() {
        return this.callback;
    }

    @Override // app.popup.task.PopTask
    public long getRegisterTime() {
        return this.delay;
    }

    @Override // app.popup.task.PopTask
    public boolean isShown() {
        return this.enabled;
    }

    @Override // app.popup.task.PopTask
    public void setCallback(ActivityTask activityTask) {
        this.callback = activityTask;
    }

    @Override // app.popup.task.PopTask
    public void setRegisterTime(long registerTime) {
        this.delay = registerTime;
    }

    @Override // app.popup.task.PopTask
    public void setShowing(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // app.popup.task.PopTask
    public PopupPriority getPriority() {
        PopTaskManager manager = PopTaskManager.getInstance();
        // initInterceptType runs before isNewUser is read. New users get Important and all other
        // users get Force.
        manager.initInterceptType();
        return manager.isNewUser ? PopupPriority.Important : PopupPriority.Force;
    }

    @Override // app.popup.task.PopTask
    public boolean isChecked() {
        return this.shown;
    }

    @Override // app.popup.task.PopTask
    public void setChecked(boolean checked) {
        this.shown = checked;
    }

    @Override // app.popup.task.PopTask
    public void setCheckListener(final PopTask.CheckListener checkCallback) {
        boolean shouldShowPrivacyDialog;
        Intrinsics.checkNotNullParameter(checkCallback, "checkCallback");
        // Cold versions are parsed with 0 as the fallback. Local versions fall back to a fixed
        // default when nothing is stored.
        WebUrlConfig model = WebUrlConfigHolder.getInstance().getWebUrlConfigModel2();
        this.coldPrivacyVersion = AppUtils.parseLongOr(model.getPrivacyVersion(), 0L);
        this.localPrivacyVersion = LocalConfig.getInstance().prefs.getLong("privacy_version", 20220310L);
        this.coldAgreementVersion = AppUtils.parseLongOr(model.getAgreementVersion(), 0L);
        this.localAgreementVersion = LocalConfig.getInstance().prefs.getLong("agreement_version", 20220310L);
        // Example: cold privacy 5 with local 3 gives true, while cold 0, or cold 3 with local 3,
        // gives false. The result is also false once any dialog has been shown.
        shouldShowPrivacyDialog =
                PrivacyPopupManager.getInstance().shouldShowPrivacyDialog(this.coldPrivacyVersion, this.localPrivacyVersion,
                        this.coldAgreementVersion, this.localAgreementVersion);
        if (shouldShowPrivacyDialog) {
            checkCallback.onCheckResult(true);
        } else {
            checkCallback.onCheckResult(false);
        }
    }

    @Override // app.popup.task.PopTask
    public int getOrder() {
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.initInterceptType();
        // This uses the same isNewUser test as getPriority: new users get order 7 and all other
        // users get 3.
        return manager.isNewUser ? 7 : 3;
    }

    @Override // app.popup.task.PopTask
    public String getPopupType() {
        return "PrivacyAgreementPopTask";
    }

    @Override // app.popup.task.PopTask
    public void show(final PopTask.ShowListener showCallback, final Context context) {
        Intrinsics.checkNotNullParameter(showCallback, "showCallback");
        Intrinsics.checkNotNullParameter(context, "context");
        // dialogShown is shared with PrivacyPopupManager's own dialog path. Once either path has
        // shown the dialog, this path reports failure instead.
        if (!PrivacyPopupManager.getInstance().dialogShown) {
            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(context);
            confirmDialogBuilder.setTitle(R.string.policy_change_popup_title);
            confirmDialogBuilder.setMessage(R.string.policy_change_popup_content);
            // Taps outside the dialog do not close it.
            confirmDialogBuilder.canceledOnTouchOutside = false;
            confirmDialogBuilder.setConfirmButton(R.string.policy_change_popup_btn_getit, new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    // Saving makes the local versions equal the cold ones, so the next
                    // shouldShowPrivacyDialog call returns false.
                    PrivacyPopupManager.getInstance().saveVersions(PrivacyAgreementPopTask.this.coldPrivacyVersion,
                            PrivacyAgreementPopTask.this.coldAgreementVersion);
                    PrivacyAgreementPopTask.this.popupTracker.trackClick("discover", "privacy_policy_update", "know");
                }
            });
            confirmDialogBuilder.setCancelButton(R.string.policy_change_popup_btn_check, new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    PrivacyAgreementPopTask.this.popupTracker.trackClick("discover", "privacy_policy_update", "see_all");
                    // Both buttons perform the same save, so either choice marks this version as
                    // seen.
                    AppNavigator.INSTANCE.openAbout(context);
                    PrivacyPopupManager.getInstance().saveVersions(PrivacyAgreementPopTask.this.coldPrivacyVersion,
                            PrivacyAgreementPopTask.this.coldAgreementVersion);
                }
            });
            // Show and dismiss are forwarded to the task's show listener.
            confirmDialogBuilder.showListener = new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public final void onShow(DialogInterface dialogInterface) {
                    showCallback.onShow();
                }
            };
            confirmDialogBuilder.dismissListener = new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public final void onDismiss(DialogInterface dialogInterface) {
                    showCallback.onDismiss();
                }
            };
            confirmDialogBuilder.show();
            // The flag is set right after show(), so a later check in either path treats the
            // dialog as already shown.
            PrivacyPopupManager.getInstance().dialogShown = true;
            // The tab name is fixed to discover here, while the manager's path uses the activity's
            // current tab.
            this.popupTracker.trackShow("discover", "privacy_policy_update");
            LogUtils.i("PrivacyAgreementPopTask", "showPrivacyAgreementDialog");
            return;
        }
        ((ShowTaskListener) showCallback).onShowFail();
    }
}
