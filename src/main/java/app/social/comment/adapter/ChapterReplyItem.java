/*
 * Builds a ChapterCommentReplyHolder for each reply row under a chapter comment, passing the
 * shared chapter view model and source label to each one.
 */
package app.social.comment.adapter;

import android.view.ViewGroup;

import app.social.comment.model.ChapterReplyModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.holder.ChapterCommentReplyHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterReplyItem extends BaseCommentItem<ChapterReplyModel> {

    /**
     * Typed as ChapterCommentViewModel, as in ChapterCommentItem, so one instance can serve both
     * comment and reply rows.
     */
    public final ChapterCommentViewModel viewModel;
    public final String from;

    public ChapterReplyItem(ChapterCommentViewModel viewModel, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.viewModel = viewModel;
        this.from = from;
    }

    @Override
    public AbsRecyclerViewHolder<ChapterReplyModel> createViewHolder(ViewGroup parent) {
        return new ChapterCommentReplyHolder(parent, viewModel, from);
    }
}
