/*
 * Opens the comic download dialog when its item in the share panel is clicked, starting from the
 * chapter the reader is on. The chapter id comes from the header's callback. The dialog built by
 * openComicDownload is stored on the header, read back and then told to hide.
 */
package app.comic.reader.bottom;

import android.content.Context;

import app.comic.event.ProgressData;
import app.comic.reader.data.ComicReaderDataSource;
import app.player.callback.AppUtils;
import app.feedback.view.SharePanel;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.comic.IComic;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogCallback implements SharePanel.OnItemClickListener {

    public final ComicReaderHeader header;
    public final String bookId;

    public DownloadDialogCallback(ComicReaderHeader header, String bookId) {
        this.header = header;
        this.bookId = bookId;
    }

    public void onItemClick() {
        // Stays empty when the callback, its progress data or the progress chapter id is null.
        String chapterId = "";
        ComicReaderDataSource callback = this.header.headerCallback;
        if (callback != null) {
            ProgressData progress = callback.getParams();
            if (progress != null) {
                String currentChapterId = progress.chapterId;
                if (currentChapterId != null) {
                    chapterId = currentChapterId;
                }
            }
        }

        ComicReaderHeader readerHeader = this.header;
        Object comic = ServiceLocator.get(IComic.class);
        Context context = this.header.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        readerHeader.setDownloadDialog(AppUtils.openComicDownload((IComic) comic, context, this.bookId, chapterId, 0, 8, null));
        // onHide runs only when the header's getter returns a dialog after the new one has been
        // set.
        AbsComicDownloadDialog downloadDialog = this.header.getDownloadDialog();
        if (downloadDialog != null) {
            downloadDialog.onHide();
        }
    }
}
