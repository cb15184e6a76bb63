/*
 * Click handler for the detail area of a comment row. It applies the same review-state and book
 * checks as CommentBookOpenAction and shows the in-review toast when they fail. Otherwise it
 * reports the click with area "detail" and then opens the comment detail through
 * CommentViewHolder.openDetail.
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

public final class CommentDetailClickAction extends Lambda implements Function0 {
    public final ItemInfo reviewState;
    public final ItemDataModel book;
    public final CommentViewHolder holder;
    public final CommentReplyItem comment;
    public final int position;

    public CommentDetailClickAction(ItemInfo reviewState, ItemDataModel book, CommentViewHolder holder, CommentReplyItem comment, int position) {
        super(0);
        this.reviewState = reviewState;
        this.book = book;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public Object invoke() {

        // This is blocked for a null review state, an empty itemId, or an itemStatus of "2" or
        // "3".
        boolean checkState = reviewState == null || reviewState.itemId.length() == 0
                || Intrinsics.areEqual(reviewState.itemStatus, "2") || Intrinsics.areEqual(reviewState.itemStatus, "3");
        // A failed check returns before both the report and the detail page, so neither happens
        // for unavailable books.
        if (checkState || book == null || book.bookId.length() == 0 || AppUtilsKt.isStatusThreeOrFour(book.bookStatus)) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
            return Unit.INSTANCE;
        }
        // The rank is one-based, so adapter position 0 reports 1. The report is sent before the
        // detail page is opened.
        holder.reportCommentClick(book, comment.userIdText, comment.commentIdText, position + 1, "detail");
        CommentViewHolder.openDetail(holder, comment);
        return Unit.INSTANCE;
    }
}
