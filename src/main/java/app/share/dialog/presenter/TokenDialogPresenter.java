/*
 * Binds a token dialog to its share request: the presenter pulls the token info out of the request
 * and hands it to the dialog, together with a listener that points back at the presenter.
 */
package app.share.dialog.presenter;

import android.app.Activity;

import app.share.ui.dialog.ShowingCheckable;
import share.api.model.ShareContent2;
import lib.share.sdk.core.kit.api.model.TokenInfo;
import share.token.dialog.TokenShareDialog;

import java.lang.ref.WeakReference;

public class TokenDialogPresenter {
    public TokenInfo tokenInfo;
    public ShareContent2 shareContent;
    public boolean ready = false;
    /** Set once the copy button was tapped, so the dismiss reports no cancel. */
    public boolean clicked;
    public ShowingCheckable dialog;
    public ShowingCheckable.ShowingListener callback;
    public WeakReference<Activity> activityRef;

    /**
     * shareRequest2 must be non-null, since its tokenData is read unconditionally.
     */
    public TokenDialogPresenter(Activity activity, ShareContent2 shareRequest2, ShowingCheckable showingCheckableDialog) {
        this.dialog = showingCheckableDialog;
        this.shareContent = shareRequest2;
        // tokenData is kept only when it is a TokenInfo; any other type, or null, leaves tokenInfo
        // null.
        this.tokenInfo = shareRequest2.tokenData instanceof TokenInfo ? (TokenInfo) shareRequest2.tokenData : null;
        this.activityRef = new WeakReference<>(activity);

        // The dialog's buttons reach this presenter through its listener.
        callback = new DialogListener(this);
        if (this.dialog != null) {
            // A non-null dialog must be a TokenShareDialog, because its token info and share
            // callback are assigned directly.
            TokenShareDialog tokenDialog = (TokenShareDialog) this.dialog;
            tokenDialog.tokenInfo = this.tokenInfo;
            tokenDialog.shareCallback = this.callback;
        }
    }

    /**
     * The token dialog's listener: the presenter it belongs to.
     */
    public static final class DialogListener implements ShowingCheckable.ShowingListener {
        public final TokenDialogPresenter this$0;

        public DialogListener(TokenDialogPresenter presenter) {
            this.this$0 = presenter;
        }
    }
}
