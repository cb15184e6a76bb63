/*
 * Builds a CommentDetailHolder for the comment detail row, passing the one view model given at
 * construction.
 */
package app.social.comment.adapter;

import android.view.ViewGroup;

import app.social.comment.model.CommentDetailModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class CommentDetailItem extends BaseCommentItem<CommentDetailModel> {

    /**
     * Unlike the book and chapter factories, this keeps no source label, so the holder receives
     * only the parent and the view model.
     */
    public final AbsCommentViewModel viewModel;

    public CommentDetailItem(AbsCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<CommentDetailModel> createViewHolder(ViewGroup parent) {
        return new CommentDetailHolder(parent, viewModel);
    }
}
