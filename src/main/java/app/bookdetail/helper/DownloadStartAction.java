/*
 * Runs after the download dialog's action to start a book download from the detail page. Without a
 * network connection it only shows a toast. Otherwise it may clear the favourite state, reads the
 * page recorder from the hosting activity's intent, and registers it with the download service for
 * the current book id.
 */
package app.bookdetail.helper;

import app.detail.presenter.BookDetailPresenter;
import app.image.ToastUtils;
import app.network.NetworkUtils;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadStartAction extends Lambda implements Function0 {
    public final DetailDownloadHelper helper;

    public DownloadStartAction(DetailDownloadHelper helper) {
        super(0);
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        DetailDownloadHelper downloadHelper = this.helper;
        // The offline branch ends the action, so neither the favourite state nor the download
        // callback is touched.
        if(!NetworkUtils.isNetworkAvailable(downloadHelper.context)) {
            ToastUtils.showResToast(R.string.toast_dl_Network);
        } else {
            BookDetailPresenter presenter = downloadHelper.fragment.presenter;
            if(presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }

            // fillFav(false) is called only when the presenter reports that no add prompt should
            // be shown.
            if(!presenter.shouldShowAddPrompt()) {
                downloadHelper.fragment.fillFav(false);
            }

            ServiceLocator locator = ServiceLocator.INSTANCE;
            IBookDownload download = ServiceLocator.getService(IBookDownload.class);
            String bookId = downloadHelper.fragment.currentBookId();
            // The recorder may be null; it is then passed to setDownloadCallback as null without
            // the extra tag.
            PageRecorder pageRecorder = AppUtils.getPageRecordFromIntent(downloadHelper.fragment.getActivity());
            if(pageRecorder != null) {
                pageRecorder.extraInfo.put("detail_type", "page");
            }

            download.setDownloadCallback(bookId, pageRecorder);
        }

        // Function0 needs a return value, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
