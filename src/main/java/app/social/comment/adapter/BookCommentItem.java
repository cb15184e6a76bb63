/*
 * Factory that builds a BookCommentHolder for each book comment row, handing every holder the same
 * view model and source label given at construction.
 */
package app.social.comment.adapter;

import android.view.ViewGroup;

import app.social.comment.model.BookCommentModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BookCommentItem extends BaseCommentItem<BookCommentModel> {

    public final BookCommentViewModel viewModel;
    public final String from;

    public BookCommentItem(BookCommentViewModel viewModel, String from) {
        // Rejects a null source label early, since every holder built later receives it.
        Intrinsics.checkNotNullParameter(from, "from");
        this.viewModel = viewModel;
        this.from = from;
    }

    @Override
    public AbsRecyclerViewHolder<BookCommentModel> createViewHolder(ViewGroup parent) {
        return new BookCommentHolder(parent, viewModel, from);
    }
}
