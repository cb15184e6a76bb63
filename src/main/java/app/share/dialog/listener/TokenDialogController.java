/*
 * Connects a recognized-share popup to its content and turns the popup's clicks into a tracking
 * report and, for detail clicks, an opened page. The controller attaches its ClickCallback in the
 * constructor, so the dialog already has its content when show displays it. On a click the
 * callback marks the controller completed, dismisses the dialog, reports the click kind and opens
 * the chosen URL through the app session's host. BaseTokenDialog.dismiss reaches the controller
 * through getController and reads completed to decide whether to report a cancel.
 */
package app.share.dialog.listener;

import android.app.Activity;
import android.text.TextUtils;

import app.share.ui.dialog.ShareDialogHost;
import app.share.api.ShareActionHandler;
import app.share.sdk.lib.core.api.model.ShareClickType;
import app.share.sdk.lib.core.api.model.ShareContent3;
import app.session.AppSession;
import app.share.dialog.token.BaseTokenDialog;
import app.share.util.ShareUtils;

import java.lang.ref.WeakReference;

public class TokenDialogController {
    public ShareContent3 shareContent;
    public ShareDialogHost dialog;
    /**
     * Set true on any click result; read by BaseTokenDialog.dismiss so a dismiss that follows a
     * click reports no cancel.
     */
    public boolean completed = false;
    public ShareDialogHost.AttachListener callback;
    /**
     * Held weakly so the controller does not keep the activity alive; every use checks for null.
     */
    public WeakReference<Activity> activityRef;


    public TokenDialogController(Activity activity, ShareContent3 shareContent, ShareDialogHost dialogHost) {
        this.dialog = dialogHost;
        this.shareContent = shareContent;
        this.activityRef = new WeakReference<>(activity);
        callback = new ClickCallback();
        if (this.dialog != null) {
            // Attaching before show matters because the dialog's onCreate reads the content
            // without a null check.
            this.dialog.attach(this.shareContent, this.callback);
        }
    }

    /**
     * Binds the recognized content to the dialog through a new controller and shows the dialog,
     * unless the activity is finishing.
     */
    public static TokenDialogController show(Activity activity, ShareContent3 shareContent, ShareDialogHost dialogHost) {
        TokenDialogController controller = new TokenDialogController(activity, shareContent, dialogHost);
        // Only a host that is an android.app.Dialog is shown, and only for a live, non-finishing
        // activity; the controller is returned either way.
        if (activity != null && !activity.isFinishing() && dialogHost instanceof android.app.Dialog) {
            ((android.app.Dialog) dialogHost).show();
        }
        return controller;
    }

    // Named so that the dialog can reach this controller when it is dismissed.
    public class ClickCallback implements ShareDialogHost.AttachListener {
        public TokenDialogController getController() {
            return TokenDialogController.this;
        }

        @Override
        public void onClickResult(boolean dismissNow, ShareClickType clickType, ShareContent3 shareContent) {
            // Must come before the dismiss below, because the dialog's dismiss override reads this
            // flag and would otherwise report a cancel.
            completed = true;
            if (dismissNow) {
                Activity activity = TokenDialogController.this.activityRef.get();
                if (activity != null && !activity.isFinishing() && TokenDialogController.this.dialog != null && TokenDialogController.this.dialog.isShowing()) {
                    // The cast assumes the host is a BaseTokenDialog; any failure while dismissing
                    // is swallowed, so the report and navigation below still run.
                    try {
                        ((BaseTokenDialog) (TokenDialogController.this.dialog)).dismiss();
                    } catch (Throwable t) {
                        // ignore failures while dismissing
                    }
                }
            }
            // Only the two detail kinds yield a URL; a close click, for example, leaves it null,
            // so nothing is opened.
            String webviewUrl = null;
            if (clickType == ShareClickType.CLICK_TYPE_DETAIL) {
                webviewUrl = (TokenDialogController.this.shareContent == null ? null : TokenDialogController.this.shareContent.getDetailUrl());
                //埋点
                ShareUtils.reportRecognizePopupClick(TokenDialogController.this.shareContent, "submit");
            } else if (clickType == ShareClickType.CLICK_TYPE_USER_DETAIL) {
                webviewUrl = (TokenDialogController.this.shareContent == null || TokenDialogController.this.shareContent.getShareUser() == null ? null : TokenDialogController.this.shareContent.getShareUser().getDetailUrl());
                //埋点
                ShareUtils.reportRecognizePopupClick(TokenDialogController.this.shareContent, "submit");
            } else if (clickType == ShareClickType.CLICK_TYPE_CLOSE) {
                //关闭
                ShareUtils.reportRecognizePopupClick(TokenDialogController.this.shareContent, "close");
            } else {
                //其他
                ShareUtils.reportRecognizePopupClick(TokenDialogController.this.shareContent, "other");
            }

            // A null or empty URL, as from a missing share user, opens nothing, as does a lost
            // activity or absent host.
            if (!TextUtils.isEmpty(webviewUrl)) {
                Activity activity = TokenDialogController.this.activityRef.get();
                if (activity != null) {
                    ShareActionHandler host = AppSession.instance.host;
                    if (host != null) {
                        host.openUrl(activity, webviewUrl);
                    }
                }
            }
        }
    }
}
