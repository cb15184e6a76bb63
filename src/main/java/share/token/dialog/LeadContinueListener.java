/*
 * Handles the continue button of LeadShareDialog through ThrottledClickListener's
 * onThrottledClick. A click reaches the ShareVideoDialogPresenter behind the dialog's
 * shareCallback. It marks that presenter clicked, runs a video share through VideoShareHelper,
 * notifies the content's event listener, logs a lead_share submit and then dismisses the
 * presenter's dialog. Because clicked is set before the dismiss, LeadShareDialog.dismiss skips its
 * cancel logging and DISMISS event.
 */
package share.token.dialog;

import android.app.Activity;
import android.view.View;

import share.api.callback.ShareEventListener;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ShareTokenType;
import app.share.ui.dialog.ShowStateChecker;
import app.share.ui.dialog.ShowStateChecker.ShowStateListener;
import app.share.util.ShareUtils;
import share.panel.item.ShareContentType;
import share.save.VideoShareHelper;
import share.ui.click.ThrottledClickListener;
import share.ui.dialog.ShareVideoDialogPresenter;
import share.ui.dialog.ShareVideoDialogPresenter.DialogListener;

public class LeadContinueListener extends ThrottledClickListener {
    public final LeadShareDialog dialog;

    public LeadContinueListener(LeadShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        ShowStateListener shareCallback = dialog.shareCallback;
        // Without a shareCallback the click has no effect at all, and the dialog stays open.
        if (shareCallback != null) {
            // The cast assumes the callback is a ShareVideoDialogPresenter.DialogListener; any
            // other ShowStateListener throws ClassCastException here.
            DialogListener dialogListener = (DialogListener) shareCallback;
            // This must happen before the dismiss below, so that LeadShareDialog.dismiss treats
            // this close as a submit rather than a cancel.
            dialogListener.this$0.clicked = true;
            // A false result from shareVideo is reported with code 10014; a true result is not
            // reported here.
            if (!new VideoShareHelper().shareVideo(dialogListener.this$0.shareContent)) {
                ShareLogger.report(10014, dialogListener.this$0.shareContent);
            }
            ShareContent2 shareContent = dialogListener.this$0.shareContent;
            ShareEventListener eventListener = shareContent.eventListener;
            if (eventListener != null) {
                eventListener.onTokenDialogEvent(ShareTokenType.TOKEN_GUIDE, ShareAction.CLICK, ShareContentType.VIDEO, shareContent);
            }
            ShareUtils.logDialogEvent(dialogListener.this$0.shareContent, "lead_share", "submit");
            ShareVideoDialogPresenter presenter = dialogListener.this$0;
            Activity activity = presenter.activityRef.get();
            // Dismissal is skipped while the activity is gone or finishing, and any exception
            // thrown by dismiss is swallowed so the click handler does not throw from it.
            if (activity != null && !activity.isFinishing()) {
                ShowStateChecker presenterDialog = presenter.dialog;
                if (presenterDialog != null && presenterDialog.isShowing()) {
                    try {
                        ((LeadShareDialog) presenter.dialog).dismiss();
                    } catch (Throwable ignored) {}
                }
            }
        }
    }
}
