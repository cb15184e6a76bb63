/*
 * Handles the copy button of TokenShareDialog through the TokenDialogPresenter behind the dialog's
 * shareCallback. It marks the presenter clicked, copies the token text to the clipboard, stores it
 * in preferences and opens the share channel. It then reports the event, notifies the content's
 * event listener, logs a go_share submit and dismisses the presenter's dialog. Because clicked is
 * set first, TokenShareDialog.dismiss does not record this close as a cancel.
 */
package share.token.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import share.api.callback.ShareEventListener;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ShareTokenType;
import app.share.ui.dialog.ShowingCheckable;
import app.share.ui.dialog.ShowingCheckable.ShowingListener;
import app.share.util.ShareUtils;
import share.panel.item.ShareContentType;
import app.share.dialog.presenter.TokenDialogPresenter;
import app.share.dialog.presenter.TokenDialogPresenter.DialogListener;
import share.sdk.util.ClipboardUtils;
import share.sdk.util.ShareConfig;
import share.sdk.util.ShareNavigator;

public class TokenShareCopyListener implements View.OnClickListener {
    public final TokenShareDialog dialog;

    public TokenShareCopyListener(TokenShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShowingListener shareCallback = dialog.shareCallback;
        // Without a shareCallback the click is ignored and the dialog stays open.
        if (shareCallback != null) {
            DialogListener dialogListener = (DialogListener) shareCallback;
            TokenDialogPresenter presenter = dialogListener.this$0;
            presenter.clicked = true;
            String token = presenter.tokenInfo.content;
            // An empty or null token skips the copy, the stored value, the channel opening and the
            // 10000 report, but the event, the log and the dismiss below still run.
            if (!TextUtils.isEmpty(token)) {
                TokenDialogPresenter tokenPresenter = dialogListener.this$0;
                Context context = tokenPresenter.activityRef.get();
                // If the activity reference has been cleared, the copy and the channel opening are
                // skipped, yet the 10000 report still fires.
                if (context != null) {
                    ClipboardUtils.copyText(context, "", token);
                    // The copied token is saved under user_copy_content, and apply writes it
                    // asynchronously.
                    SharedPreferences.Editor editor = ShareConfig.getInstance().prefs.edit();
                    editor.putString("user_copy_content", token);
                    editor.apply();
                    ShareNavigator.openChannel(context, tokenPresenter.shareContent.channel);
                }
                ShareLogger.report(10000, dialogListener.this$0.shareContent);
            }
            ShareContent2 shareContent = dialogListener.this$0.shareContent;
            ShareEventListener eventListener = shareContent.eventListener;
            if (eventListener != null) {
                eventListener.onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL, ShareAction.CLICK, ShareContentType.TEXT, shareContent);
            }
            ShareUtils.logDialogEvent(dialogListener.this$0.shareContent, "go_share", "submit");
            TokenDialogPresenter activePresenter = dialogListener.this$0;
            Activity activity = activePresenter.activityRef.get();
            // The dismiss is skipped for a finishing or gone activity, and any exception thrown by
            // it is swallowed.
            if (activity != null && !activity.isFinishing()) {
                ShowingCheckable presenterDialog = activePresenter.dialog;
                if (presenterDialog != null && presenterDialog.isShowing()) {
                    try {
                        ((TokenShareDialog) activePresenter.dialog).dismiss();
                    } catch (Throwable ignored) {}
                }
            }
        }
    }
}
