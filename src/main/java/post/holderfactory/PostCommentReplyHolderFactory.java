/*
 * Supplies PostCommentReplyHolder views for PostCommentServiceInfo items, each handed the same
 * view model and from string held by this factory.
 */
package post.holderfactory;

import android.view.ViewGroup;

import app.social.comment.adapter.BaseCommentItem;
import post.model.PostCommentServiceInfo;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostCommentReplyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PostCommentReplyHolderFactory extends BaseCommentItem<PostCommentServiceInfo> {

    public final AbsCommentViewModel viewModel;
    public final String from;

    public PostCommentReplyHolderFactory(AbsCommentViewModel viewModel, String str) {
        // from must not be null, or construction throws; viewModel is stored as given.
        Intrinsics.checkNotNullParameter(str, "from");
        this.viewModel = viewModel;
        this.from = str;
    }

    @Override
    public AbsRecyclerViewHolder<PostCommentServiceInfo> createViewHolder(ViewGroup viewGroup) {
        // Each call makes a new holder, but all of them share this factory's view model and from
        // value.
        return new PostCommentReplyHolder(viewGroup, this.viewModel, this.from);
    }
}
