/*
 * Click handler for the comment area of a comment row. It performs the same steps as
 * CommentDetailClickAction: the same availability checks and the same toast, then it reports the
 * click with area "comment" instead of "detail" and opens the comment detail.
 */
package mypost.adapter;

import app.book.model.ItemDataModel;
import app.feed.model.CommentReplyItem;
import app.feed.model.ItemInfo;
import app.image.ToastUtils;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import ebooks.reader.mytopia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentReplyClickAction extends Lambda implements Function0 {

    public final ItemInfo reviewState;
    public final ItemDataModel book;
    public final CommentViewHolder holder;
    public final CommentReplyItem comment;
    public final int position;

    public CommentReplyClickAction(ItemInfo reviewState, ItemDataModel book, CommentViewHolder holder, CommentReplyItem comment, int position) {
        super(0);
        this.reviewState = reviewState;
        this.book = book;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public Object invoke() {

        // Blocked when the review state is null, its itemId is empty, or its itemStatus is "2" or
        // "3". The book must also exist, have a bookId and not be matched by isStatusThreeOrFour.
        boolean checkState = reviewState == null || reviewState.itemId.length() == 0
                || Intrinsics.areEqual(reviewState.itemStatus, "2") || Intrinsics.areEqual(reviewState.itemStatus, "3");
        if (checkState || book == null || book.bookId.length() == 0 || AppUtilsKt.isStatusThreeOrFour(book.bookStatus)) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
            return Unit.INSTANCE;
        }
        // position is zero-based and the report is one-based, so the first row reports 1.
        holder.reportCommentClick(book, comment.userIdText, comment.commentIdText, position + 1, "comment");
        CommentViewHolder.openDetail(holder, comment);
        return Unit.INSTANCE;
    }
}
