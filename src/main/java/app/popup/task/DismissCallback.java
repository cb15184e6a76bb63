/*
 * Activity task whose only behaviour is running an optional Runnable when started. The other
 * lifecycle hooks do nothing, and it never reports itself as urgent. PopSubManager fills the
 * callback with a ShowTask, so starting this task displays the popup.
 */
package app.popup.task;

import androidx.annotation.Nullable;

import app.lifecycle.queue.ActivityTask;

public final class DismissCallback implements ActivityTask {
    @Nullable
    public Runnable callback;

    @Override
    public void onResume() {
    }

    @Override
    public void start() {
        Runnable runnable = callback;
        // With no callback set, start does nothing.
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isUrgent() {
        return false;
    }
}
