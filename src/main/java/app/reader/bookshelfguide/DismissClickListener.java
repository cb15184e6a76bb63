/*
 * Closes the guide on a tap without reporting any event, unlike the close and add listeners.
 */
package app.reader.bookshelfguide;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ExitRecommendHelper.CloseCallback callback;

    public DismissClickListener(ExitRecommendHelper.CloseCallback closeCallback) {
        this.callback = closeCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.onClose();
    }
}
