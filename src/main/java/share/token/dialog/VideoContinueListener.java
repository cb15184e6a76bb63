/*
 * Handles the continue button of VideoShareDialog, throttled through ThrottledClickListener. It
 * works through the ShareSaveDialogPresenter behind the dialog's shareCallback. It marks the
 * presenter clicked, opens the share channel, reports with the listener's val$a, notifies the
 * content's event listener, logs a go_share submit and dismisses the presenter's dialog. The
 * clicked flag is set first, which keeps VideoShareDialog.dismiss from counting this close as a
 * cancel.
 */
package share.token.dialog;

import android.app.Activity;
import android.view.View;

import share.api.callback.ShareEventListener;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ShareTokenType;
import app.share.ui.dialog.ShowStatusProvider;
import app.share.ui.dialog.ShowStatusProvider.ShowStatusListener;
import app.share.util.ShareUtils;
import share.panel.item.ShareContentType;
import share.ui.click.ThrottledClickListener;
import share.ui.dialog.ShareSaveDialogPresenter;
import share.ui.dialog.ShareSaveDialogPresenter.DialogListener;
import share.sdk.util.ShareNavigator;

public class VideoContinueListener extends ThrottledClickListener {
    public final VideoShareDialog dialog;

    public VideoContinueListener(VideoShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        ShowStatusListener shareCallback = dialog.shareCallback;
        // Without a shareCallback the click does nothing and the dialog stays open.
        if (shareCallback != null) {
            DialogListener dialogListener = (DialogListener) shareCallback;
            ShareSaveDialogPresenter presenter = dialogListener.this$0;
            presenter.clicked = true;
            Activity activity = presenter.activityRef.get();
            // Opening the channel and the 10000 report both need a live activity; the steps after
            // this block run either way.
            if (activity != null) {
                ShareNavigator.openChannel(activity, dialogListener.this$0.shareContent.channel);
                ShareLogger.report(10000, dialogListener.val$a);
            }
            ShareContent2 shareContent = dialogListener.this$0.shareContent;
            ShareEventListener eventListener = shareContent.eventListener;
            if (eventListener != null) {
                eventListener.onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL, ShareAction.CLICK, ShareContentType.VIDEO, shareContent);
            }
            ShareUtils.logDialogEvent(dialogListener.this$0.shareContent, "go_share", "submit");
            ShareSaveDialogPresenter activePresenter = dialogListener.this$0;
            Activity currentActivity = activePresenter.activityRef.get();
            // The dismiss happens only for a live, non-finishing activity with a showing dialog,
            // and any exception thrown by it is swallowed.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                ShowStatusProvider presenterDialog = activePresenter.dialog;
                if (presenterDialog != null && presenterDialog.isShowing()) {
                    try {
                        ((VideoShareDialog) activePresenter.dialog).dismiss();
                    } catch (Throwable ignored) {}
                }
            }
        }
    }
}
