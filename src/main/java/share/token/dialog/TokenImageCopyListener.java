/*
 * Listens on the save-and-share button of TokenImageDialog; a click only checks that the dialog
 * reference is non-null and throws NullPointerException otherwise.
 */
package share.token.dialog;

import android.view.View;

import java.util.Objects;

public class TokenImageCopyListener implements View.OnClickListener {
    public final TokenImageDialog dialog;

    public TokenImageCopyListener(TokenImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(dialog);
    }
}
