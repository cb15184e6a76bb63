/*
 * Dismisses a VideoShareDialog from its close icon; dismiss then counts this as a cancel unless
 * continue was clicked first.
 */
package share.token.dialog;

import android.view.View;

public class VideoDialogCloseListener implements View.OnClickListener {
    public final VideoShareDialog dialog;

    public VideoDialogCloseListener(VideoShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
