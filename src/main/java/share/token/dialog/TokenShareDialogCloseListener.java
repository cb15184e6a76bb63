/*
 * Closes a TokenShareDialog from its close icon; the dialog's dismiss logs a cancel while the
 * presenter's clicked flag is false.
 */
package share.token.dialog;

import android.view.View;

public class TokenShareDialogCloseListener implements View.OnClickListener {
    public final TokenShareDialog dialog;

    public TokenShareDialogCloseListener(TokenShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
