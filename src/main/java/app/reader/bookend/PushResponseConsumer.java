/*
 * Handles the server reply to a special-push toggle. On a SUCCESS code it sets the alert icon to
 * the requested state and then branches on the layout's updateAlertOn. When alerts are on, it
 * marks the book as read-kind on the shelf, shows a toast, reports the push permission event and
 * the subscribe click, and refreshes user info. When they are off, it reports the unsubscribe
 * click. Any other code is only logged, leaving the icon unchanged.
 */
package app.reader.bookend;

import app.account.AccountDelegate;
import analytics.event.Params;
import app.book.db.Book;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class PushResponseConsumer<T> implements Consumer {
    public final AbsBookEndRecommendLayout layout;
    public final boolean enable;
    public final Book bookInfo;

    public PushResponseConsumer(AbsBookEndRecommendLayout layout, boolean z, Book book) {
        this.layout = layout;
        // The requested state, captured at click time; it is applied only after the server
        // confirms.
        this.enable = z;
        this.bookInfo = book;
    }

    @Override
    public void accept(Object obj) {
        SetSpecialPushResponse setSpecialPushResponse = (SetSpecialPushResponse) obj;
        if (setSpecialPushResponse.code == ApiErrorCode.SUCCESS) {
            AbsBookEndRecommendLayout layout = this.layout;
            boolean enable = this.enable;
            layout.setUpdateAlertIcon(enable);
            // The branch follows the layout's field as it stands after setUpdateAlertIcon, not the
            // captured enable flag.
            if (this.layout.updateAlertOn) {
                LibraryToastConsumer<Boolean> libraryToastConsumer = LibraryToastConsumer.INSTANCE;
                BookShelfManager bookShelfManager = BookShelfManager.INSTANCE;
                // The toast comes from LibraryToastConsumer once the update emits; errors are
                // ignored.
                BookShelfManager.getInstance().updateBookKind(this.layout.bookId, BookKind.READ).observeOn(AndroidSchedulers.mainThread()).subscribe(libraryToastConsumer, IgnoreErrorConsumer.INSTANCE);

                Params params = new Params();
                params.put("permission_item", "push");
                params.put("position", "open_push_from_update_remind");

                ReportManager.reportEvent("permission_request_succeed", params);

                this.layout.reportSubscribeClick(this.bookInfo, true);
                LogUtils2.errorLogAlt(LogUtils2.TAG, "openSpecialPushSuccess: " + this.layout.updateAlertOn, new Object[0]);
                // The mask 7 makes the first three arguments take their defaults.
                AccountDelegate.refreshUserInfo$default(AccountDelegate.INSTANCE, false, null, false, 7);
                return;
            }
            this.layout.reportSubscribeClick(this.bookInfo, false);
            LogUtils2.errorLogAlt(LogUtils2.TAG, "closeSpecialPushSuccess: " + this.layout.updateAlertOn, new Object[0]);
            return;
        }
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.newBuilderWithText("setSpecialPushFailedErrorCode: ").append(setSpecialPushResponse.code).toString(), new Object[0]);
    }
}
