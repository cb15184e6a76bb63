/*
 * Holds the status and progress given to one onProgress call, so the update that later runs on the
 * main thread uses exactly those values.
 */
package app.reader.menu.download;

public final class StatusUpdateRunnable implements Runnable {
    public final DownloadButtonController controller;
    public final int status;
    public final int progress;

    public StatusUpdateRunnable(DownloadButtonController controller, int status, int progress) {
        this.controller = controller;
        this.status = status;
        this.progress = progress;
    }

    @Override
    public final void run() {
        this.controller.updateState(this.status, this.progress);
    }
}
