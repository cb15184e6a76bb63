/*
 * Hides the given progress bar when run: the pending-hide flag is cleared, a start time of -1
 * marks it as not shown, and 8 is View.GONE.
 */
package app.widget;

import androidx.core.widget.ContentLoadingProgressBar;

public final class HideProgressTask implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public HideProgressTask(ContentLoadingProgressBar target) {
        progressBar = target;
    }

    public void run() {
        progressBar.mPostedHide = false;
        progressBar.mStartTime = -1L;
        progressBar.setVisibility(8);
    }
}
