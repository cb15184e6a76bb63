package app.reader.menu.download;

import android.view.View;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import reader.draw.listener.ReaderMenuDialog2;

import io.reactivex.functions.Consumer;

/**
 * Error end of the shelf add chain: logs it and shows the add-to-bookshelf entry again; does
 * nothing more when the menu is not a ReaderMenuDialog or lacks that view.
 */
public final class AddBookshelfErrorConsumer<T> implements Consumer<Throwable> {
    public final DownloadButtonController presenter;

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLog("ReaderMenuDownloadLogic", "add bookshelf fail:" + th.getMessage());

        ReaderMenuDialog2 readerMenuDialog = presenter.menuDialog;
        ReaderMenuDialog dialog = readerMenuDialog instanceof ReaderMenuDialog ? (ReaderMenuDialog) readerMenuDialog : null;
        if (dialog != null) {
            View view = dialog.addBookshelfView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public AddBookshelfErrorConsumer(DownloadButtonController downloadButtonController) {
        presenter = downloadButtonController;
    }
}
