/*
 * Click handler that asks the continue-read view's listener to dismiss, doing nothing when no
 * listener is attached.
 */
package app.continueread.popup;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BaseContinueReadView continueReadView;

    public CloseClickListener(BaseContinueReadView baseContinueReadView) {
        this.continueReadView = baseContinueReadView;
    }

    @Override
    public final void onClick(View view) {
        BaseContinueReadView.ContinueReadListener listener = this.continueReadView.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
