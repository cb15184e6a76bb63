/*
 * Reacts to the TokenDialog copy button by checking only that its dialog reference is non-null;
 * the click has no other effect.
 */
package share.token.dialog;

import android.view.View;

import java.util.Objects;

public class TokenDialogCopyListener implements View.OnClickListener {
    public final TokenDialog dialog;

    public TokenDialogCopyListener(TokenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(dialog);
    }
}
