/*
 * Builds a CommentDetailReplyHolder for each reply row on the comment detail page, each sharing
 * the view model given at construction.
 */
package app.social.comment.adapter;

import android.view.ViewGroup;

import app.social.comment.model.CommentDetailReplyModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class CommentDetailReplyItem extends BaseCommentItem<CommentDetailReplyModel> {

    public final AbsCommentViewModel viewModel;

    public CommentDetailReplyItem(AbsCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<CommentDetailReplyModel> createViewHolder(ViewGroup parent) {
        // No source label is passed; the holder gets only the parent view group and the view
        // model.
        return new CommentDetailReplyHolder(parent, viewModel);
    }
}
