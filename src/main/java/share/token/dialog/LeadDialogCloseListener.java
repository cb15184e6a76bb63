/*
 * Closes a LeadShareDialog when its close icon is clicked; that dismiss logs a cancel unless the
 * presenter has already recorded a click.
 */
package share.token.dialog;

import android.view.View;

public class LeadDialogCloseListener implements View.OnClickListener {
    public final LeadShareDialog dialog;

    public LeadDialogCloseListener(LeadShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
