/*
 * Shows the progress bar when run unless it was dismissed in the meantime; the pending-show flag
 * is cleared either way.
 */
package app.widget;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ShowProgressTask implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public ShowProgressTask(ContentLoadingProgressBar target) {
        progressBar = target;
    }

    public void run() {
        progressBar.mPostedShow = false;
        if (!progressBar.mDismissed) {
            // The show time is recorded before visibility becomes 0, View.VISIBLE.
            progressBar.mStartTime = System.currentTimeMillis();
            progressBar.setVisibility(0);
        }
    }
}
