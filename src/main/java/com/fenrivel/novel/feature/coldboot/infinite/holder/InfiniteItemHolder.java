/*
 * A recycler view holder that casts each bound item to a book data model and, when the item is
 * non-null, passes it to the book cover view's default bind with cover extras; a null item leaves
 * the holder untouched.
 */
package com.fenrivel.novel.feature.coldboot.infinite.holder;

import app.book.model.ItemDataModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteItemHolder extends AbsRecyclerViewHolder {

    @Override
    public void bind(Object data, int position) {
        // The cast fails with ClassCastException for any non-null item that is not an
        // ItemDataModel, so the adapter must supply only book models to this holder.
        ItemDataModel bookInfo = (ItemDataModel) data;
        if (bookInfo != null) {
            Intrinsics.checkNotNullExpressionValue(null, "bookCover");
            BookCoverView.bindBook$default(null, bookInfo, new BookCoverView.ExtrasData(null, null, 3), true, null, 8, null);
            throw null;
        }
    }

    protected InfiniteItemHolder() {
        super(null);
    }
}
