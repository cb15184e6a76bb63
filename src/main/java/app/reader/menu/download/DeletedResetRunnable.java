/*
 * Resets the download button to NOT_STARTED with zero progress; the download listener posts it
 * when the current book is among the ids passed to onBooksUpdated.
 */
package app.reader.menu.download;

import app.download.model.DownloadStatus;

public final class DeletedResetRunnable implements Runnable {
    public final DownloadButtonController controller;

    public DeletedResetRunnable(DownloadButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Mask 2 makes refreshState discard the 0 passed here and use 0 for progress.
        this.controller.refreshState(this.controller, DownloadStatus.NOT_STARTED.getValue(), 0, 2);
    }
}
