/*
 * Builds PostCommentHolder views for PostCommentRequest items, passing each one the view model and
 * from string given to the constructor.
 */
package post.holderfactory;

import android.view.ViewGroup;

import app.social.comment.adapter.BaseCommentItem;
import post.model.PostCommentRequest;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostCommentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PostCommentHolderFactory extends BaseCommentItem<PostCommentRequest> {

    public final AbsCommentViewModel viewModel;
    public final String from;

    public PostCommentHolderFactory(AbsCommentViewModel viewModel, String str) {
        // A null from throws as soon as the factory is built, before any holder exists; the view
        // model gets no such check.
        Intrinsics.checkNotNullParameter(str, "from");
        this.viewModel = viewModel;
        this.from = str;
    }

    @Override
    public AbsRecyclerViewHolder<PostCommentRequest> createViewHolder(ViewGroup viewGroup) {
        // Called for each new holder, so every holder from one factory shares the same view model
        // and from value.
        return new PostCommentHolder(viewGroup, this.viewModel, this.from);
    }
}
