/*
 * Feeds a header/footer recycler adapter with book rows. Each row inflates item_ug_book, shows the
 * cover, name and recommendation text from an ItemDataModel, and registers a pre-draw listener
 * built from the item and its holder.
 */
package com.fenrivel.novel.feature.coldboot.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.book.model.ItemDataModel;
import app.ug.bookdraw.BookItemPreDrawListener;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class UgBookListAdapter extends RecyclerHeaderFooterAdapter<ItemDataModel> {
    @Override
    public AbsRecyclerViewHolder<ItemDataModel> onCreateDataViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets the same holder.
        return new UgBookItemHolder(parent);
    }

    public static final class UgBookItemHolder extends AbsRecyclerViewHolder<ItemDataModel> {
        public final TextView bookNameView;
        public final BookCoverView coverView;
        public final TextView viewCountView;

        public UgBookItemHolder(ViewGroup parent) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ug_book, parent, false));
            // The cover view is optional and checked at bind time, while the name and view count
            // views must exist or the constructor throws.
            this.coverView = (BookCoverView) this.itemView.findViewById(R.id.book_cover_image);
            View findViewById = this.itemView.findViewById(R.id.tv_book_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_book_name)");
            this.bookNameView = (TextView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.tv_views);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_views)");
            this.viewCountView = (TextView) findViewById2;
        }

        @Override
        public void bindData(ItemDataModel item, int i) {
            ItemDataModel find = item;
            if (find == null) {
                // A null item returns before touching the views, so they keep whatever they showed
                // before.
                return;
            }
            BookCoverView bookCoverView = this.coverView;
            if (bookCoverView != null) {
                BookCoverView.bindCover$default(bookCoverView, find.thumbUrl, null, null, 6, null);
            }
            this.bookNameView.setText(find.bookName);
            // The view count text view displays the item's recommendInfo field.
            this.viewCountView.setText(find.recommendInfo);
            // A new listener is added on every bind, to run when the row's view tree is next about
            // to draw.
            this.itemView.getViewTreeObserver().addOnPreDrawListener(new BookItemPreDrawListener(find, this, find));
        }
    }
}
