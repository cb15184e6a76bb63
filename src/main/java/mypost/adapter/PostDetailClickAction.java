/*
 * Click handler for the detail area of a post row. It does the same as PostCommentClickAction
 * except that the reported click area is "detail": it toasts when the post has no bookInfos, and
 * otherwise reports and opens the post detail.
 */
package mypost.adapter;

import app.feed.model.PostItem;
import app.image.ToastUtils;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.PostViewHolder;
import ebooks.reader.mytopia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostDetailClickAction extends Lambda implements Function0 {
    public final PostItem post;
    public final PostViewHolder holder;
    public final int position;

    public PostDetailClickAction(PostItem post, PostViewHolder holder, int position) {
        super(0);
        this.post = post;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public Object invoke() {

        // With no books attached, neither the click report nor the detail page happens.
        if (this.post.bookInfos.isEmpty()) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
        } else {
            // The report is sent before the detail page opens, with a one-based rank: position 0
            // reports 1.
            this.holder.reportPostClick(this.post.userIdText, this.post.postId, this.position + 1, "detail",
                    this.post.bookIds, this.post.bookCount);
            PostViewHolder.openDetail(this.holder, this.post, this.position);
        }
        return Unit.INSTANCE;
    }
}
