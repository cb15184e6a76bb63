/*
 * Recycler adapter that shows a category's books as rows with cover, name, recommendation and
 * summary. Each bind sets a click handler. For books not yet exposed it also sets a pre-draw
 * listener for exposure, kept in a view tag so the next bind of a recycled view can remove it
 * first. The filter field holds the chosen filter label, which the owning fragment keeps in step.
 */
package com.fenrivel.novel.pages.library.category;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.report2.PageRecorder;
import app.book.model.ItemDataModel;
import app.category.ui.BookClickListener;
import app.category.ui.BookExposureListener;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.R;

public final class CategoryBookListAdapter extends RecyclerHeaderFooterAdapter<ItemDataModel> {

    public final String categoryId;
    /**
     * "All" stands for no filter; CategoryDetailListFragment overwrites it when a filter is
     * chosen.
     */
    public String filter = "All";

    public final PageRecorder store;

    public CategoryBookListAdapter(String categoryId, PageRecorder store) {
        this.categoryId = categoryId;
        this.store = store;
    }

    @NonNull
    @Override
    public AbsRecyclerViewHolder<ItemDataModel> onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every data row uses the same holder type, and viewType is not read.
        return new BookViewHolder(parent);
    }

    public final class BookViewHolder extends AbsRecyclerViewHolder<ItemDataModel> {
        public final BookCoverView coverView;
        public final TextView nameView;
        public final TextView infoView;
        public final TextView descView;
        /** The adapter this holder belongs to. */
        public final CategoryBookListAdapter adapter = CategoryBookListAdapter.this;

        public BookViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talvetix_singlebook, parent, false));
            coverView = itemView.findViewById(R.id.book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            infoView = itemView.findViewById(R.id.tv_book_info);
            descView = itemView.findViewById(R.id.tv_book_des);
        }

        @Override
        public void bindData(ItemDataModel dataItem, int position) {
            // A null item binds nothing, so the view keeps what it last showed.
            if (dataItem != null) {
                BookCoverView.bindBook$default(
                        coverView,
                        dataItem,
                        new BookCoverView.ExtrasData("category", null, 2),
                        true,
                        null,
                        8,
                        null
                );
                nameView.setText(dataItem.bookName);
                infoView.setText(dataItem.recommendInfo);
                descView.setText(dataItem.abstractInfo);

                // A new click listener on each bind captures the current item and position.
                itemView.setOnClickListener(new BookClickListener(CategoryBookListAdapter.this, BookViewHolder.this, dataItem, position));

                final String bookId = dataItem.bookId;
                // A recycled view may still carry the exposure listener of its previous item. It
                // is removed and the tag is cleared so it cannot fire for the new item.
                Object obj = itemView.getTag(R.id.item_on_preDraw_listener);
                if (obj instanceof ViewTreeObserver.OnPreDrawListener) {
                    itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) obj);
                    itemView.setTag(R.id.item_on_preDraw_listener, null);
                }
                // Items whose exposed flag is already set get no listener. The new listener is
                // stored in the tag before it is registered, so a later bind or the header/footer
                // cleanup can find and remove it.
                if (!dataItem.exposed) {
                    BookExposureListener listener = new BookExposureListener(dataItem, BookViewHolder.this, BookViewHolder.this, bookId, position);
                    itemView.setTag(R.id.item_on_preDraw_listener, listener);
                    itemView.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            }
        }
    }
}
