/*
 * Creates PostTopCommentHolder views for PostReplyRequest items, passing each the view model and
 * from string held by the factory.
 */
package post.holderfactory;

import android.view.ViewGroup;

import app.social.comment.adapter.BaseCommentItem;
import post.model.PostReplyRequest;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostTopCommentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PostTopCommentHolderFactory extends BaseCommentItem<PostReplyRequest> {

    public final AbsCommentViewModel viewModel;
    public final String from;

    public PostTopCommentHolderFactory(AbsCommentViewModel viewModel, String str) {
        // A null from throws at construction; the view model is not checked.
        Intrinsics.checkNotNullParameter(str, "from");
        this.viewModel = viewModel;
        this.from = str;
    }

    @Override
    public AbsRecyclerViewHolder<PostReplyRequest> createViewHolder(ViewGroup viewGroup) {
        // Called for each new holder, so all holders from one factory share its view model and
        // from value.
        return new PostTopCommentHolder(viewGroup, this.viewModel, this.from);
    }
}
