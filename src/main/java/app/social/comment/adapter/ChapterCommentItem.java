/*
 * Builds a ChapterCommentHolder for each chapter comment row; every holder it creates shares the
 * one chapter view model and source label stored here.
 */
package app.social.comment.adapter;

import android.view.ViewGroup;

import app.social.comment.model.ChapterCommentModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.holder.ChapterCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterCommentItem extends BaseCommentItem<ChapterCommentModel> {

    public final ChapterCommentViewModel viewModel;
    public final String from;

    public ChapterCommentItem(ChapterCommentViewModel viewModel, String from) {
        // from must be non-null; the check throws at construction rather than when the first row
        // is created.
        Intrinsics.checkNotNullParameter(from, "from");
        this.viewModel = viewModel;
        this.from = from;
    }

    @Override
    public AbsRecyclerViewHolder<ChapterCommentModel> createViewHolder(ViewGroup parent) {
        return new ChapterCommentHolder(parent, viewModel, from);
    }
}
