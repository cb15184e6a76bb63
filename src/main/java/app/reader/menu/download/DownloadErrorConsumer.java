/*
 * Error handler for the initial download-status query: any failure shows the button as NOT_STARTED
 * with zero progress, and the throwable is not used.
 */
package app.reader.menu.download;

import app.download.model.DownloadStatus;
import io.reactivex.functions.Consumer;

public final class DownloadErrorConsumer<T> implements Consumer<Throwable> {
    public final DownloadButtonController controller;

    public DownloadErrorConsumer(DownloadButtonController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Throwable throwable) {
        this.controller.refreshState(this.controller, DownloadStatus.NOT_STARTED.getValue(), 0, 2);
    }
}
