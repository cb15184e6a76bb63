/*
 * Click handler for the sharing user's info row: it asks the dialog's callback to dismiss and open
 * that user's detail page, and does nothing when no callback is attached.
 */
package app.share.dialog.token;

import android.view.View;

import app.share.sdk.lib.core.api.model.ShareClickType;

public class UserInfoClickListener implements View.OnClickListener {
    public final BaseTokenDialog dialog;

    public UserInfoClickListener(BaseTokenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onClickResult(true, ShareClickType.CLICK_TYPE_USER_DETAIL, dialog.shareContent);
        }
    }
}
