package app.share.dialog.presenter;

import android.app.Activity;

import app.share.ui.dialog.ShowingCheckable;
import share.api.model.ShareContent2;
import app.share.sdk.lib.core.api.model.ShareInfo2;
import share.token.dialog.TokenShareDialog;

import java.lang.ref.WeakReference;

/**
 * Hands the request's share info and a listener to a TokenShareDialog.
 */
public class TokenDialogPresenter {
    public ShareInfo2 shareInfo;
    public ShareContent2 request;
    public boolean ready = false;
    public ShowingCheckable dialog;
    public ShowingCheckable.ShowingListener callback;
    public WeakReference<Activity> activityRef;

    public TokenDialogPresenter(Activity activity, ShareContent2 shareRequest2, ShowingCheckable showingCheckableDialog) {
        this.dialog = showingCheckableDialog;
        this.request = shareRequest2;
        // The request is dereferenced here, so it must be non-null.
        this.shareInfo = shareRequest2.shareInfo;
        this.activityRef = new WeakReference<>(activity);

        // Anonymous listener that overrides nothing.
        callback = new ShowingCheckable.ShowingListener() {
        };
        if (this.dialog != null) {
            // The dialog must be a TokenShareDialog, or this cast throws.
            TokenShareDialog tokenDialog = (TokenShareDialog) this.dialog;
            if (this.request != null) {
                tokenDialog.shareInfo = this.request.shareInfo;
            }
            tokenDialog.showingListener = this.callback;
        }
    }


}
