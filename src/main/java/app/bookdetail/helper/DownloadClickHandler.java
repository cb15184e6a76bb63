/*
 * Reacts to a download trigger on the book detail page; the emitted value itself is ignored. Every
 * trigger first reports a "down_load" status event with the book id, the presenter's switchable
 * flag and the current book's genre. It then branches on the helper's current download status. An
 * idle book opens the download service's dialog, passing the user's ad-privilege flag and a
 * DownloadStartAction for the same helper. An in-progress or repeat state shows a toast. Any other
 * status is logged as an error. A missing presenter or page adapter throws
 * UninitializedPropertyAccessException before anything is reported.
 */
package app.bookdetail.helper;

import android.content.Context;

import app.book.detail.data.BookDetailReporter;
import app.detail.contract.BookEventReporter;
import app.detail.presenter.BookDetailPresenter;
import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.pages.detail.adapter.BookDesPagerAdapterV4;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import java.util.Objects;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DownloadClickHandler implements Consumer<Object> {
    public final DetailDownloadHelper helper;

    public DownloadClickHandler(DetailDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void accept(Object value) {
        BookEventReporter reporter = this.helper.fragment.getReporter();
        String bookId = this.helper.fragment.currentBookId();
        BookDetailPresenter presenter = this.helper.fragment.presenter;
        // The throwUninitializedPropertyAccessException call always throws, so the following throw
        // null is never reached.
        if(presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        } else {
            // Switchability is asked for the presenter's own current book id, not the bookId read
            // from the fragment above.
            boolean switchable = presenter.isSwitchable(presenter.getCurrentBookId());
            BookDesPagerAdapterV4 pageAdapter = this.helper.fragment.pageAdapter;
            if(pageAdapter != null) {
                ApiBookInfo bookInfo = pageAdapter.currentBookInfo();
                // With no current book info, genre is reported as null rather than skipping the
                // report.
                String genre = bookInfo != null?bookInfo.genre:null;
                ((BookDetailReporter)reporter).reportBookStatus(bookId, switchable, "down_load", genre);
                // The report above runs before this switch, so unknown statuses are also reported
                // before being logged.
                switch(this.helper.currentStatus) {
                case 0:
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    IBookDownload download = ServiceLocator.getService(IBookDownload.class);
                    DetailDownloadHelper downloadHelper = this.helper;
                    Context context = downloadHelper.context;
                    String downloadBookId = downloadHelper.fragment.currentBookId();
                    Objects.requireNonNull(this.helper);
                    boolean hasDownloadAdPrivilege = false;
                    // If no IUserPrivilegeFacade service is registered, the privilege flag stays
                    // false and the dialog still opens.
                    IUserPrivilegeFacade facade = (IUserPrivilegeFacade)ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
                    if(facade != null) {
                        hasDownloadAdPrivilege = facade.hasDownloadAdPrivilege();
                    }

                    LogUtils2.infoLog("BookDetailDownloadHelper", AppUtils.concatBoolean("BookDetailDownloadHelper.hasAdPrivilege: hasNewUserPrivilege=", hasDownloadAdPrivilege));
                    // The dialog receives the DownloadStartAction as the action to invoke; this
                    // handler does not start the download itself.
                    download.showDownloadDialog(context, downloadBookId, hasDownloadAdPrivilege, "book_detail_rate", new DownloadStartAction(this.helper));
                    break;
                case 1:
                case 2:
                // Statuses 1, 2 and 3 all share the same in-progress toast.
                case 3:
                    ToastUtils.showResToast(R.string.toast_dl_ing);
                    break;
                case 200:
                    ToastUtils.showResToast(R.string.toast_dl_Repeat);
                    break;
                default:
                    LogUtils2.errorLogAlt("BookDetailDownloadHelper", AppUtils.newBuilderWithText("error downloadStatus: ").append(this.helper.currentStatus).toString());
                }

            } else {
                // This branch is reached only after the presenter check passed, so a null adapter
                // throws here without reporting.
                Intrinsics.throwUninitializedPropertyAccessException("mPageAdapter");
                throw null;
            }
        }
    }
}
