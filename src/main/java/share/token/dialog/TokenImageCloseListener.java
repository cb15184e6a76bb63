/*
 * Dismisses the given TokenImageDialog when its close icon is clicked, and BaseDialog carries out
 * the close itself.
 */
package share.token.dialog;

import android.view.View;

public class TokenImageCloseListener implements View.OnClickListener {
    public final TokenImageDialog dialog;

    public TokenImageCloseListener(TokenImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
