/*
 * Dismisses the given TokenDialog when its close icon is clicked, with no other side effects.
 */
package share.token.dialog;

import android.view.View;

public class TokenDialogCloseListener implements View.OnClickListener {
    public final TokenDialog dialog;

    public TokenDialogCloseListener(TokenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
