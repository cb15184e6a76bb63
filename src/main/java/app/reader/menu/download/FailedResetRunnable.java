/*
 * Resets the button to NOT_STARTED with zero progress; the download listener's onError posts it
 * through runOnMain.
 */
package app.reader.menu.download;

import app.download.model.DownloadStatus;

public final class FailedResetRunnable implements Runnable {
    public final DownloadButtonController controller;

    public FailedResetRunnable(DownloadButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.refreshState(this.controller, DownloadStatus.NOT_STARTED.getValue(),0, 2);
    }
}
