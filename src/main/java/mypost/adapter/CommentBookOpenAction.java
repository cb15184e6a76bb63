/*
 * Click handler that opens the book a comment belongs to. It first rejects missing, in-review or
 * unavailable items with a toast, and books flagged filteredByPelneFen with a different toast.
 * Only then does it report a click_book event and open the book through AppNavigator, with a
 * PageRecorder that carries the profile/comment context.
 */
package mypost.adapter;

import android.content.Context;
import app.book.model.ItemDataModel;
import app.feed.model.CommentReplyItem;
import app.feed.model.ItemInfo;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import analytics.event.Params;
import com.fenrivel.baselib.base.BaseApplication;
import ebooks.reader.mytopia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentBookOpenAction extends Lambda implements Function0 {
    public final ItemInfo reviewState;
    public final ItemDataModel book;
    public final CommentReplyItem comment;

    public CommentBookOpenAction(ItemInfo reviewState, ItemDataModel book, CommentReplyItem comment) {
        super(0);
        this.reviewState = reviewState;
        this.book = book;
        this.comment = comment;
    }

    @Override
    public Object invoke() {
        // The review state is blocked when it is null, its itemId is empty, or its itemStatus is
        // "2" or "3". Intrinsics.areEqual handles a null itemStatus as simply not equal.
        boolean checkState = reviewState == null || reviewState.itemId.length() == 0
                || Intrinsics.areEqual(reviewState.itemStatus, "2") || Intrinsics.areEqual(reviewState.itemStatus, "3");
        // Any blocked case ends here with the in-review toast: bad review state, null book, empty
        // bookId, or a status accepted by isStatusThreeOrFour. So no event is reported, and
        // nothing below sees a null book.
        if (checkState || book == null || book.bookId.length() == 0 || AppUtilsKt.isStatusThreeOrFour(book.bookStatus)) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
            return Unit.INSTANCE;
        }
        // Flagged books only get the adult-content toast; no click event is reported for them.
        if (book != null && book.filteredByPelneFen) {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        } else {
            final String bookId = book.bookId;
            final String userId = comment.userIdText;
            final String commentId = comment.commentIdText;
            // post_id and book_rank are put explicitly as null alongside the ids of the book, the
            // comment's author and the comment.
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("module_name", "profile");
            params.put("profile_position", "comment");
            params.put("user_id", userId);
            params.put("page_type", "host_page");
            params.put("post_id", null);
            params.put("comment_id", commentId);
            params.put("book_rank", null);
            ReportManager.report("click_book", params);

            // The page recorder repeats the profile/comment context for the opened page but omits
            // book_id, which openBook receives as its own argument.
            PageRecorder pageRecorder = new PageRecorder();
            pageRecorder.params.put("module_name", "profile");
            pageRecorder.params.put("profile_position", "comment");
            pageRecorder.params.put("user_id", comment.userIdText);
            pageRecorder.params.put("page_type", "host_page");
            pageRecorder.params.put("comment_id", comment.commentIdText);
            Context context = BaseApplication.getAppContext();

            // openBook$default is the Kotlin default-arguments bridge. The final int is a bitmask
            // of the parameters left to their defaults, so passing a different set of arguments
            // also needs a new mask. The book goes in as a one-element list.
            AppNavigator.openBook$default(AppNavigator.INSTANCE, context, book.bookId, pageRecorder, null, 0, 0, false, book.genre, null, null, false, AppUtilsKt.singletonListOf(this.book), null, null, null, null, null, null, 259960);
        }
        return Unit.INSTANCE;
    }
}
