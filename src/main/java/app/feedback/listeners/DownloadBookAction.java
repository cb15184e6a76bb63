/*
 * Runs the feedback animation dialog's download step: it checks the download service, shows a
 * toast and stops all downloads when none is active, picks which book id to use, and, when the
 * network is available, starts an asynchronous shelf add for that id and clears its download. The
 * shelf result is handed to ProgressChangeBroadcaster.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import app.player.callback.AppUtils;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.widget.scheme.ServiceLocator;
import app.network.NetworkUtils;

import ebooks.reader.mytopia.R;

/**
 * Zero-argument action that adds the dialog's book to the shelf for reading and clears its
 * download. It returns kotlin.Unit.INSTANCE.
 */
public final class DownloadBookAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FeedbackAnimationDialog dialog;

    public DownloadBookAction(FeedbackAnimationDialog feedbackAnimationDialog) {
        super(0);
        this.dialog = feedbackAnimationDialog;
    }

    @Override
    public Object invoke() {
        // Only this captured dialog supplies bookInfo and the context used for the network check.
        FeedbackAnimationDialog animationDialog = dialog;
        FeedbackAnimationDialog feedbackAnimationDialog = FeedbackAnimationDialog.DEFAULT_INSTANCE;
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        IBookDownload downloadService = ServiceLocator.getService(IBookDownload.class);
        // This value feeds only the log line; the branch below asks the service again.
        boolean isDownloading = downloadService.isDownloading();
        String relatedNovelBookid = null;
        LogUtils2.infoLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.downloadBookInternal: do download tost=" + (isDownloading ? false : true));
        IBookDownload bookDownload = ServiceLocator.getService(IBookDownload.class);
        // stopAll and the toast run only when no download is in progress.
        if (!bookDownload.isDownloading()) {
            bookDownload.stopAll();
            LogUtils2.debugLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.downloadBookInternal: show the novel is automatically updated toast");
            ToastUtils.showResToast(R.string.read_ad_dowload_toast1);
        }
        ApiBookInfo bookInfo = animationDialog.bookInfo;
        if (bookInfo != null) {
            // A genre that fails to parse becomes -1; LIVE_AUDIO books use their related novel id,
            // all others their own id. E.g. genre text abc gives -1 and takes the own-id branch
            // unless LIVE_AUDIO's value is -1.
            if (AppUtils.parseIntOr(bookInfo.genre, -1) == BookCategory.LIVE_AUDIO.getValue()) {
                relatedNovelBookid = bookInfo.relatedNovelBookid;
            } else {
                relatedNovelBookid = bookInfo.id;
            }
            // Without network only an error toast is shown; nothing is added to the shelf and no
            // download is cleared.
            if (!NetworkUtils.isNetworkAvailable(animationDialog.getContext())) {
                ToastUtils.showResToast(R.string.premium_toast_network_error);
            } else if (relatedNovelBookid != null) {
                BookShelfManager bookShelfManager = BookShelfManager.INSTANCE;
                // The shelf add runs on io.reactivex.schedulers.Schedulers.io() and delivers on io.reactivex.android.schedulers.AndroidSchedulers.mainThread(). Errors go to
                // BookShelfAddErrorConsumer.
                BookShelfManager.getInstance().addBook(relatedNovelBookid, BookKind.READ).filter(InvertBooleanPredicate.INSTANCE).flatMapCompletable(new FeedbackBookShelfAddAction<>(relatedNovelBookid, animationDialog)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ProgressChangeBroadcaster.INSTANCE, BookShelfAddErrorConsumer.INSTANCE);
                // Runs right after subscribing, so the download is cleared without waiting for the
                // shelf add to finish.
                AppUtils.clearDownload$default(ServiceLocator.getService(IBookDownload.class), relatedNovelBookid, null, 2, null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
