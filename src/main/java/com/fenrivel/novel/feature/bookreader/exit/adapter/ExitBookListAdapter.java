/*
 * Adapts a list of ItemDataModel books to recycler rows, with header and footer handling inherited
 * from RecyclerHeaderFooterAdapter. onCreateDataViewHolder builds a ViewHolder that inflates one
 * row and looks up its cover, name and description views once. Its bindItem then fills those views
 * from the item and attaches a BookExposureListener to the row's view tree, handing it the item,
 * the holder and the position.
 */
package com.fenrivel.novel.feature.bookreader.exit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.book.model.ItemDataModel;
import reader.exit.recommend.booklist.BookExposureListener;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExitBookListAdapter extends RecyclerHeaderFooterAdapter<ItemDataModel> {
    @Override
    public AbsRecyclerViewHolder<ItemDataModel> onCreateDataViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(parent);
    }

    public static final class ViewHolder extends AbsRecyclerViewHolder {
        public final TextView descView;
        public final BookCoverView coverView;
        public final TextView nameView;

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent is
            // still passed so the row's layout params are resolved against it.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exit_reader_book, parent, false));
            View findViewById = this.itemView.findViewById(R.id.book_cover);
            // Throws a NullPointerException at once if the layout lacks this id, instead of
            // letting a null field surface later in bindItem.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.book_cover)");
            this.coverView = (BookCoverView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.tv_book_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_book_name)");
            this.nameView = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.tv_book_desc);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_book_desc)");
            this.descView = (TextView) findViewById3;
        }

        @Override
        public void bindItem(Object o, int position) {
            ItemDataModel item = (ItemDataModel) o;
            // A null item leaves the views as they were, so a recycled row keeps the previous
            // book's content.
            if (item != null) {
                BookCoverView.loadCover(this.coverView, item.thumbUrl, null, null, 6, null);
                this.nameView.setText(item.bookName);
                this.descView.setText(item.recommendInfo);
                // A new listener is added on each non-null bind and is not removed here.
                this.itemView.getViewTreeObserver().addOnPreDrawListener(new BookExposureListener(item, this, position));
            }
        }
    }
}
