/*
 * Sends one impr_post event per post the first time its row is visible, checking before each frame
 * from the item view's ViewTreeObserver. The exposed flag sits on the PostItem, so it gates the
 * report across rebinds and any other listener for the same post.
 */
package mypost.adapter;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.PostViewHolder;

import analytics.event.Params;
import app.report2.ReportManager;
import app.feed.model.PostItem;

// Reports the post impression once the item becomes visible, then unregisters itself.
public final class ImpressionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int position;
    public final PostItem post;
    public final PostViewHolder holder;

    public ImpressionPreDrawListener(PostItem post, PostViewHolder holder, int position) {
        this.post = post;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        if (!post.exposed) {
            Rect rect = new Rect();
            // While nothing of the view is visible the listener stays registered and tries again
            // before the next frame.
            boolean isVisible = holder.itemView.getGlobalVisibleRect(rect);
            if (isVisible) {
                post.exposed = true;
                Params params = new Params();
                params.put("post_id", post.postId);
                // Rank is one-based: position 0 reports rank 1.
                params.put("rank", position + 1);
                params.put("user_id", post.userIdText);
                params.put("module_name", "profile");
                params.put("book_id", post.bookIds);
                params.put("book_num_real", post.bookCount);
                ReportManager.report("impr_post", params);
                holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // True lets the frame draw; returning false would cancel this draw pass.
        return true;
    }
}
