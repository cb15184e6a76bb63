/*
 * Supplies PostReplyLoadMoreHolder views for LoadMoreModel items, each bound to the single view
 * model passed in, with no from string.
 */
package post.holderfactory;

import android.view.ViewGroup;

import app.social.comment.adapter.BaseCommentItem;
import app.social.comment.model.LoadMoreModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostReplyLoadMoreHolder;

public final class PostReplyLoadMoreHolderFactory extends BaseCommentItem<LoadMoreModel> {

    public final AbsCommentViewModel viewModel;

    public PostReplyLoadMoreHolderFactory(AbsCommentViewModel viewModel) {
        // viewModel is stored as given, with no null check.
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<LoadMoreModel> createViewHolder(ViewGroup viewGroup) {
        // Each new holder gets the same view model instance, so every load-more row from this
        // factory works against one model.
        return new PostReplyLoadMoreHolder(viewGroup, this.viewModel);
    }
}
