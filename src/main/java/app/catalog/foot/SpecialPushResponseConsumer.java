/*
 * Handles the server reply to a special push toggle. On a SUCCESS code it inverts the foot's
 * isFollowing and redraws the foot. Turning on checks the shelf, shows a toast, adds the book,
 * reports the change and refreshes user info. Turning off only reports and logs.
 */
package app.catalog.foot;

import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class SpecialPushResponseConsumer<T> implements Consumer<SetSpecialPushResponse> {
    public final CatalogFootCommonView footView;

    public final String bookId;
    public final ApiBookInfo bookInfo;

    public SpecialPushResponseConsumer(CatalogFootCommonView catalogFootCommonView, String str, ApiBookInfo apiBookInfo) {
        this.footView = catalogFootCommonView;
        this.bookId = str;
        this.bookInfo = apiBookInfo;
    }

    @Override
    public void accept(SetSpecialPushResponse setSpecialPushResponse) {
        // Only the code is read from the response, so the new state comes from inverting the
        // current flag; for example, false becomes true after a successful open.
        if (setSpecialPushResponse.code == ApiErrorCode.SUCCESS) {
            CatalogFootCommonView catalogFootCommonView = this.footView;
            catalogFootCommonView.isFollowing = !catalogFootCommonView.isFollowing;
            CatalogFootCommonView.updateFollowState(catalogFootCommonView);
            CatalogFootCommonView catalogFootCommonView2 = this.footView;
            if (catalogFootCommonView2.isFollowing) {
                // Push turned on: also put the book on the user's bookshelf
                String str = this.bookId;
                // Captured by both lambdas below, so each path adds the same book with the same
                // name and thumbnail.
                BookShelfManager shelfManager = BookShelfManager.getInstance();
                AccountManager2 accountManager2 = AccountManager2.INSTANCE;
                ApiBookInfo info = catalogFootCommonView2.apiBookInfo;
                // Checks shelf membership to choose the toast text, then adds the book to the
                // user's shelf. Errors from this check are dropped silently.
                BookShelfManager.getInstance().isInBookshelf(this.bookId, BookKind.READ).observeOn(AndroidSchedulers.mainThread()).subscribe(inShelf -> {
                    // A successful lookup shows the toast first, then adds the book even if it is
                    // already on the shelf; a failed lookup skips the toast but still adds the
                    // book.
                    LibraryToastConsumer.INSTANCE.accept(inShelf);
                    addToShelf(shelfManager, str, info);
                }, throwable -> addToShelf(shelfManager, str, info));
                // Runs without waiting for the async shelf lookup, so listeners may hear of the
                // change before the shelf add finishes.
                CatalogFootCommonView.onSpecialPushChanged(this.footView, this.bookInfo, true);
                LogUtils2.errorLogAlt(LogUtils2.TAG, "openSpecialPushSuccess: " + this.footView.isFollowing, new Object[0]);
                // User info is refreshed only after opening, not after closing.
                AccountDelegate.refreshUserInfo$default(AccountDelegate.INSTANCE, false, null, false, 7);
                return;
            }
            CatalogFootCommonView.onSpecialPushChanged(catalogFootCommonView2, this.bookInfo, false);
            LogUtils2.errorLogAlt(LogUtils2.TAG, "closeSpecialPushSuccess: " + this.footView.isFollowing, new Object[0]);
            return;
        }
        // Any other code leaves isFollowing and the view unchanged.
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.newBuilderWithText("setSpecialPushFailedErrorCode: ").append(setSpecialPushResponse.code).toString(), new Object[0]);
    }

    /**
     * Adds one READ book draft for the current user, with a null name and thumbnail when info is
     * null. On success ReadProgressBroadcast runs on the main thread; on failure the ID is logged.
     */
    private static void addToShelf(BookShelfManager shelfManager, String str, ApiBookInfo info) {
        shelfManager.addBooks(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(new BookHistoryDraft(str, BookKind.READ, info != null ? info.name : null, info != null ? info.thumbUrl : null))).observeOn(AndroidSchedulers.mainThread()).subscribe(ReadProgressBroadcast.INSTANCE, new SpecialPushFailureLogger<>(str));
    }
}
