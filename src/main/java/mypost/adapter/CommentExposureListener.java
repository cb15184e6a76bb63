/*
 * Pre-draw listener that reports a comment row's impression once. On each pre-draw, while the
 * comment is not yet exposed, it checks whether the row has a visible area on screen. The first
 * time it does, it marks the comment exposed, reports show_book and impr_comment, and unregisters
 * itself. The exposed flag lives on the CommentReplyItem, so a listener attached again for an
 * already reported comment just removes itself.
 */
package mypost.adapter;

import analytics.event.Params;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import app.book.model.ItemDataModel;
import app.feed.model.CommentReplyItem;
import app.report2.ReportManager;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;

public final class CommentExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommentReplyItem comment;
    public final CommentViewHolder holder;
    public final ItemDataModel book;
    public final int position;

    public CommentExposureListener(CommentReplyItem comment, CommentViewHolder holder, ItemDataModel book, int position) {

        this.comment = comment;
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {

        if (!this.comment.exposed) {
            Rect rect = new Rect();
            // 只在条目可见时上报一次曝光
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                // The flag is set before reporting, so later pre-draws for the same item skip
                // reporting.
                this.comment.exposed = true;
                String userId = this.comment.userIdText;
                String commentId = this.comment.commentIdText;

                Params showParams = new Params();
                showParams.put("book_id", this.book.bookId);
                showParams.put("module_name", "profile");
                showParams.put("profile_position", "comment");
                showParams.put("user_id", userId);
                showParams.put("page_type", "host_page");
                showParams.put("post_id", null);
                showParams.put("comment_id", commentId);
                showParams.put("book_rank", null);
                ReportManager.report("show_book", showParams);

                Params imprParams = new Params();
                imprParams.put("book_id", this.book.bookId);
                imprParams.put("comment_id", this.comment.commentIdText);
                // The rank is one-based: adapter position 2 reports 3.
                imprParams.put("rank", this.position + 1);
                imprParams.put("user_id", this.comment.userIdText);
                imprParams.put("type", "chapter_comment");
                imprParams.put("position", "profile");
                ReportManager.report("impr_comment", imprParams);

                // While the row stays off screen the listener is kept and checks again before the
                // next draw.
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            // The comment was already reported, possibly through another binding, so only the
            // listener is removed.
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Returning true lets the current draw proceed in every case.
        return true;
    }

}
