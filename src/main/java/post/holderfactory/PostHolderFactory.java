/*
 * Creates PostHolder views for PostItemModel items, giving each one the view model and from string
 * stored at construction.
 */
package post.holderfactory;

import android.view.ViewGroup;

import app.social.comment.adapter.BaseCommentItem;
import post.model.PostItemModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PostHolderFactory extends BaseCommentItem<PostItemModel> {

    public final AbsCommentViewModel viewModel;
    public final String from;

    public PostHolderFactory(AbsCommentViewModel viewModel, String str) {
        // Construction throws on a null from, so the failure shows up here rather than when a
        // holder is built.
        Intrinsics.checkNotNullParameter(str, "from");
        this.viewModel = viewModel;
        this.from = str;
    }

    @Override
    public AbsRecyclerViewHolder<PostItemModel> createViewHolder(ViewGroup viewGroup) {
        // Called for each new holder; all holders made here share one view model and one from
        // value.
        return new PostHolder(viewGroup, this.viewModel, this.from);
    }
}
