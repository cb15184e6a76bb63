/*
 * Runnable that displays a queued popup in the manager's current activity. It gives the popup a
 * ShowTaskListener built from the same manager, task and DismissCallback. When no activity is
 * available, show is not called at all.
 */
package app.popup.task;

import android.app.Activity;

public final class ShowTask implements Runnable {
    public final PopSubManager manager;
    public final PopTask popTask;
    public final DismissCallback dismissCallback;

    public ShowTask(PopSubManager manager, PopTask popTask, DismissCallback dismissCallback) {
        this.manager = manager;
        this.popTask = popTask;
        this.dismissCallback = dismissCallback;
    }

    public final void run() {
        Activity currentActivity = this.manager.getCurrentActivity();
        if (currentActivity != null) {
            // The DismissCallback is passed through so that ShowTaskListener can later remove it
            // from ActivityTaskManager.
            this.popTask.show(new ShowTaskListener(this.manager, this.popTask, this.dismissCallback), currentActivity);
        }
    }
}
