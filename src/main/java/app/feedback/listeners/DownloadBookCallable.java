/*
 * Callable that, when run, looks up the IDownload service and returns the task that
 * AppUtils.getDownloadTask$default gives for the stored book id and the dialog's book type.
 */
package app.feedback.listeners;

import app.player.callback.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import java.util.concurrent.Callable;

public final class DownloadBookCallable implements Callable {

    public final String $bookid;

    public final FeedbackAnimationDialog $this_downloadBook;

    public DownloadBookCallable(String $bookid, FeedbackAnimationDialog $this_downloadBook) {
        this.$bookid = $bookid;
        this.$this_downloadBook = $this_downloadBook;
    }

    @Override
    public Object call() {
        // The lookup happens inside call(), so it runs on whatever thread executes the callable,
        // not where it was built.
        IDownload iDownload = ServiceLocator.get(IDownload.class);
        String str = this.$bookid;
        return AppUtils.getDownloadTask$default(iDownload, str, FeedbackAnimationDialog.bookTypeOf(this.$this_downloadBook), false, 4, null);
    }
}
