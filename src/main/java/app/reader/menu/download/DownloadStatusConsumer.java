/*
 * Turns the DownloadItem from the initial status query into a state and a percentage for
 * DownloadButtonController.updateState. A null item counts as NOT_STARTED with progress 0.
 */
package app.reader.menu.download;

import app.download.model.DownloadStatus;
import app.reader.download.DownloadItem;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import io.reactivex.functions.Consumer;

public final class DownloadStatusConsumer<T> implements Consumer<DownloadItem> {
    public final String $bookId;
    public final DownloadButtonController controller;

    public DownloadStatusConsumer(String bookId, DownloadButtonController controller) {
        this.$bookId = bookId;
        this.controller = controller;
    }

    @Override
    public void accept(DownloadItem downloadItem) {
        int status = downloadItem != null ? downloadItem.state : DownloadStatus.NOT_STARTED.getValue();
        // State 2 is kept only when IBookDownload confirms the book is downloaded; otherwise the
        // button shows NOT_STARTED.
        if (status == 2) {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            boolean isDownloaded = ServiceLocator.getService(IBookDownload.class).isBookDownloaded(this.$bookId);
            if (!isDownloaded) {
                status = DownloadStatus.NOT_STARTED.getValue();
            }
        }

        int progress = 0;
        if (downloadItem != null) {
            // A zero chapterCount skips the division and leaves progress at 0; otherwise integer
            // division applies, e.g. priority 30 with 120 chapters gives 30 * 100 / 120 = 25.
            boolean hasChapters = downloadItem.chapterCount != 0;
            if (hasChapters) {
                progress = downloadItem.priority * 100 / downloadItem.chapterCount;
            }
        }
        this.controller.updateState(status, progress);
    }
}
