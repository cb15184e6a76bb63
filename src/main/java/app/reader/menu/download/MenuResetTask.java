/*
 * RxJava completion action that clears the dialog's stored subscription, so the dialog stops
 * holding the finished stream.
 */
package app.reader.menu.download;

import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import io.reactivex.functions.Action;

public final class MenuResetTask implements Action {

    public final ReaderMenuDialog dialog;

    public MenuResetTask(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.setSubscription(null);
    }
}
