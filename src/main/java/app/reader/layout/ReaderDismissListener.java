/*
 * When the share panel is dismissed, clears the activity's skipFocusRestore flag, re-adjusts
 * screen orientation, then posts a Placeholder event on the message bus for subscribers.
 */
package app.reader.layout;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;

import app.feedback.view.SharePanel;
import app.reader.underline2.Placeholder;

public final class ReaderDismissListener implements SharePanel.OnDismissListener {
    public final ReaderActivity activity;

    public ReaderDismissListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // app.feedback.view.SharePanel.OnDismissListener
    public void onDismiss() {
        this.activity.skipFocusRestore = false;
        this.activity.adjustScreenOrientation();
        BusProvider.post(new Placeholder());
    }
}
