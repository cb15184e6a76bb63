/*
 * Builds a ChapterReplyLoadMoreHolder for each load-more row under chapter replies, giving it the
 * stored view model and source label.
 */
package app.social.comment.adapter;

import android.view.ViewGroup;

import app.social.comment.model.LoadMoreModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.holder.ChapterReplyLoadMoreHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterReplyLoadMoreItem extends BaseCommentItem<LoadMoreModel> {

    /**
     * Typed as the abstract AbsCommentViewModel, unlike the chapter comment and reply factories,
     * so an instance of any subclass can be passed.
     */
    public final AbsCommentViewModel viewModel;
    public final String from;

    public ChapterReplyLoadMoreItem(AbsCommentViewModel viewModel, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.viewModel = viewModel;
        this.from = from;
    }

    @Override
    public AbsRecyclerViewHolder<LoadMoreModel> createViewHolder(ViewGroup parent) {
        return new ChapterReplyLoadMoreHolder(parent, viewModel, from);
    }
}
