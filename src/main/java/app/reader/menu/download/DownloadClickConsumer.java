/*
 * Handles a tap on the reader's download button. It first reports a click_reader analytics event,
 * then branches on the controller's lastState. State 0 opens the download dialog, whose callback
 * checks the network, starts a background add-to-shelf and registers the download callback. States
 * 1 to 3 toast that a download is in progress, state 200 shows the repeat-download toast, and any
 * other value is only logged.
 */
package app.reader.menu.download;

import android.content.Context;

import analytics.event.Params;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.image.ToastHelper;
import app.player.callback.AppUtils;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.layout.ReaderViewUtils;
import app.reader.menu.AbstractReaderMenu;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.ui.screen.UiUtils;
import app.widget.scheme.ServiceLocator;

import app.network.NetworkUtils;

import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class DownloadClickConsumer<T> implements Consumer<Object> {
    public final DownloadButtonController presenter;

    public DownloadClickConsumer(DownloadButtonController downloadButtonController) {
        presenter = downloadButtonController;
    }

    @Override
    public final void accept(Object o2) {
        boolean hasDownloadAdPrivilege;
        // The clicked_content value separates a click on a book-detail page model from one made
        // during normal reading.
        String clickContent = presenter.readerClient.pageManager.getCurrentModel() instanceof BookDetailPageLineModel ? "download_book" : "down_load";
        String clickedBookId = presenter.readerClient.bookModel.bookId;
        boolean isNewDetailPage = presenter.readerClient.pageManager.getCurrentModel() instanceof BookDetailPageLineModel;
        Params params = new Params();
        params.put("book_id", clickedBookId);
        params.put("clicked_content", clickContent);
        params.put("genre", BookCategory.NOVEL.getValue());
        if (isNewDetailPage) {
            // The is_new_detail_page key is added only when true; otherwise it is absent from the
            // event rather than sent as 0.
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);

        int i = presenter.lastState;
        if (i == 0) {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            IBookDownload service = ServiceLocator.getService(IBookDownload.class);
            AbstractReaderMenu topLayer = presenter;
            Context context = topLayer.context;
            String bookId = topLayer.readerClient.bookModel.bookId;
            IUserPrivilegeFacade userPrivilegeFacade = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
            // If no IUserPrivilegeFacade is registered, the ad privilege defaults to false.
            hasDownloadAdPrivilege = userPrivilegeFacade != null ? userPrivilegeFacade.hasDownloadAdPrivilege() : false;
            LogUtils2.infoLog("ReaderMenuDownloadLogic", "ReaderMenuDownloadLogic.hasAdPrivilege: hasNewUserPrivilege=" + hasDownloadAdPrivilege);

            // Everything inside this Function0 runs only when the download service invokes it.
            service.showDownloadDialog(context, bookId, hasDownloadAdPrivilege, "reader_rate", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    String bookId;
                    // Without a connection it toasts and returns before touching the shelf or
                    // registering a download callback.
                    if (!NetworkUtils.isNetworkConnected(DownloadClickConsumer.this.presenter.context)) {
                        ToastHelper.showResToast(R.string.toast_dl_Network);
                        return Unit.INSTANCE;
                    }
                    DownloadButtonController downloadButtonController = DownloadClickConsumer.this.presenter;
                    bookId = ReaderViewUtils.getBookProvider(downloadButtonController.readerClient).bookId;
                    ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(downloadButtonController.readerClient).getBookInfo();
                    // NegatePredicate lets only a false result through, so BookshelfAddFunction
                    // runs only for books not yet on the shelf. The work runs on the io scheduler
                    // and its result is delivered on the main thread. Success broadcasts a
                    // progress change, and failure goes to AddBookshelfErrorConsumer in controller
                    // mode. The download registration below does not wait for this chain.
                    BookShelfManager shelfCompanion = BookShelfManager.INSTANCE;
                    // Add the book to the shelf in the background unless it is already there
                    BookShelfManager.getInstance().loadBook(bookId, BookKind.READ).filter(NegatePredicate.INSTANCE).flatMapCompletable(new BookshelfAddFunction<>(bookId, bookInfo)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ProgressBroadcastAction.INSTANCE, new AddBookshelfErrorConsumer<>(downloadButtonController));
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    IBookDownload iBookDownload = ServiceLocator.getService(IBookDownload.class);
                    PageRecorder pageRecorder = AppUtils.getPageRecordFromIntent(UiUtils.getActivity(downloadButtonController.readerClient.context));
                    if (pageRecorder != null) {
                        // When the activity's intent carries a page recorder, detail_type item is
                        // added to its extraInfo before it is passed on; otherwise null is passed.
                        pageRecorder.extraInfo.put("detail_type", "item");
                    } else {
                        pageRecorder = null;
                    }
                    iBookDownload.setDownloadCallback(bookId, pageRecorder);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        if (i == 1 || i == 2 || i == 3) {
            ToastHelper.showResToast(R.string.toast_dl_ing);
            return;
        }
        if (i == 200) {
            ToastHelper.showResToast(R.string.toast_dl_Repeat);
            return;
        }
        LogUtils2.errorLogAlt("ReaderMenuDownloadLogic", "error downloadStatus: " + presenter.lastState);
    }
}
