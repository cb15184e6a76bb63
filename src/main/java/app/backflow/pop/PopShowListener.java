/*
 * Adapts an Android dialog's show event to the popup queue's ShowListener by calling its onShow,
 * whichever dialog fired it.
 */
package app.backflow.pop;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class PopShowListener implements DialogInterface.OnShowListener {
    public final PopTask.ShowListener showCallback;

    @Override
    public final void onShow(DialogInterface it) {
        this.showCallback.onShow();
    }

    public PopShowListener(PopTask.ShowListener showCallback) {
        this.showCallback = showCallback;
    }
}
