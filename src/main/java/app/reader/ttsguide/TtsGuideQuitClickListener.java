/*
 * Wraps a quit click. It runs the caller's delegate, reports the click with confirmed false (sent
 * as quit), then dismisses the dialog through realDismiss.
 */
package app.reader.ttsguide;

import android.view.View;

public final class TtsGuideQuitClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final TtsGuideDialog dialog;

    public TtsGuideQuitClickListener(View.OnClickListener delegate, TtsGuideDialog dialog) {
        this.delegate = delegate;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
        TtsGuideDialog.reportClick(dialog, false);
        dialog.realDismiss();
    }
}
