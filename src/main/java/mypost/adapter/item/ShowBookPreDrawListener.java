/*
 * Sends one show_book event for a book shown inside a post, the first time the holder's item view
 * is visible, checking again before each frame. Unlike the post impression listener, the once-only
 * flag is the book's ItemDataModel.exposed, so each book item carries its own reported state,
 * independent of the post's.
 */
package mypost.adapter.item;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.report2.ReportManager;
import app.book.model.ItemDataModel;
import app.feed.model.PostItem;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.BasePostItemViewHolder;

// Reports the book impression once the item becomes visible, then unregisters itself.
public final class ShowBookPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ItemDataModel data;
    public final BasePostItemViewHolder holder;
    public final PostItem post;
    public final int position;

    public ShowBookPreDrawListener(ItemDataModel itemDataModel, BasePostItemViewHolder basePostItemViewHolder, PostItem postItem, int i) {
        this.data = itemDataModel;
        this.holder = basePostItemViewHolder;
        this.post = postItem;
        this.position = i;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.data.exposed) {
            Rect rect = new Rect();
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                // The flag is set before reporting, so a later frame or rebind that reaches this
                // check skips the event.
                this.data.exposed = true;
                // One-based: position 2 gives book_rank 3.
                Integer bookRank = this.position + 1;
                Params params = new Params();
                params.put("book_id", this.data.bookId);
                params.put("module_name", "profile");
                params.put("profile_position", "post");
                params.put("user_id", this.post.userIdText);
                params.put("page_type", "host_page");
                params.put("post_id", this.post.postId);
                params.put("comment_id", null);
                params.put("book_rank", bookRank);
                ReportManager.report("show_book", params);
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            // Already reported by an earlier listener or frame, so only unregistering is left.
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
