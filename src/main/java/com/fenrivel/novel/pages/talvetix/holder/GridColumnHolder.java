/*
 * Renders a BookSection as a grid of book covers capped at rowCount by columnCount, nested inside
 * an outer list. bind shrinks the row count when there are too few books, passes that count to the
 * spacing decoration, and copies the books into the inner adapter. The decoration and the adapter
 * are inner classes that read this holder's columnCount, and the adapter also reads its rowCount.
 * The adapter caps its item count using the configured rowCount, while the decoration uses the
 * shrunk one to decide which row gets no bottom gap.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import app.common.ui.utils.DensityUtils;
import app.core.novel.pages.model.book.Book;
import app.core.novel.pages.model.section.BookSection;
import app.shared.tracking.helper.EventBuilder;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 分成多列的Grid
 */
public final class GridColumnHolder extends TalveTixHolder {

    /**
     * Configured maximum number of rows; a value of zero or less makes the adapter show every
     * book.
     */
    public final int rowCount;
    public final int columnCount;
    public final TextView titleView;
    public final TextView moreTitle;
    public final ImageView moreArrow;
    /**
     * Kept so that bind can update the row count on the decoration already attached to the
     * recycler.
     */
    public GridSpacingItemDecoration itemDecoration;
    public final RecyclerView contentRecycler;
    public final GridViewAdapter gridAdapter;

    /**
     * Replaced by the section's list on each bind; the adapter holds its own copy.
     */
    public List<Book> items = new ArrayList<>();

    public GridColumnHolder(ViewGroup parent, int rowCount, int columnCount) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_talvetix_grid, parent, false), parent);
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.titleView = itemView.findViewById(R.id.tv_title);
        this.moreTitle = itemView.findViewById(R.id.tv_more);
        this.moreArrow = itemView.findViewById(R.id.iv_more);
        this.contentRecycler = itemView.findViewById(R.id.recycle_content);
        this.gridAdapter = new GridViewAdapter();
        // Span count equals columnCount, and refusing vertical scroll lets vertical drags go to
        // the enclosing list.
        final LinearLayoutManager layoutManager = new GridLayoutManager(parent != null ? parent.getContext() : null,
                columnCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setAdapter(gridAdapter);
        contentRecycler.setNestedScrollingEnabled(false);
        // Uses the configured row count until the first bind replaces it.
        itemDecoration = new GridSpacingItemDecoration(rowCount);
        contentRecycler.addItemDecoration(itemDecoration);
    }

    @Override
    public void bind(Object data, int position) {
        BookSection sectionItem = (BookSection) data;
        // A null section, or one whose book list is null, changes nothing, so the title and grid
        // keep what the previous bind showed.
        if (sectionItem != null) {
            List<Book> list = sectionItem.books;
            if (list == null) {
                return;
            }
            this.items = list;

            titleView.setText(sectionItem.title);

            // 确定一下row数量，数据不足时按整行数计算
            int rowCountConverted = rowCount;
            int total = items.size();
            int totalSlotCount = rowCountConverted * columnCount;
            if (totalSlotCount > total) {
                // Rounds up so a partial row counts. With 2 rows, 3 columns and 5 books there
                // are 6 slots for 5 books, so 5 books fill 2 rows. No books give 0.
                rowCountConverted = (total + columnCount - 1) / columnCount;
            }

            // Only the decoration gets the shrunk count; getItemCount still caps at rowCount times
            // columnCount.
            itemDecoration.setRowCount(rowCountConverted);
            gridAdapter.setList(items);

            // The more link and arrow appear only when moreType is 1 and are removed from layout
            // otherwise.
            int visibility = sectionItem.moreType == 1 ? View.VISIBLE : View.GONE;
            moreTitle.setVisibility(visibility);
            moreArrow.setVisibility(visibility);
            String moreLink = sectionItem.moreLink;
            bindMoreLink(moreLink, sectionItem, moreTitle, "ranking_list", "more");

            // Exposure for the section is tagged "six", the same tag the per-item show reports
            // use.
            TalveTixHolder.reportExposure$default(this, sectionItem, "six", null, 4, null);
        }
    }


    public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int rowCount;

        public GridSpacingItemDecoration(int rowCount) {
            this.rowCount = rowCount;
        }

        public final void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkParameterIsNotNull(outRect, "outRect");
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(state, "state");

            // Offsets depend only on the adapter position: its column is position % columnCount
            // and its row is position / columnCount.
            int position = parent.getChildAdapterPosition(view);
            int spans = columnCount - 1;

            int coverWidth = parent.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.common_book_cover_page_width);
            // spans is the number of gaps between columns.
            int childSize = EventBuilder.computeColumnWidth(coverWidth, columnCount, parent.getMeasuredWidth(),
                    spans);

            // Each column gives up the same total width. With 3 columns and a childSize of 30,
            // spacing is 20 and left/right come out as 0/20, 10/10 and 20/0. Integer division
            // truncates, so small sizes can lose a pixel.
            int spacing = childSize * spans / columnCount;
            int left = position % columnCount * (childSize - spacing);
            int right = (position % columnCount == columnCount - 1) ? 0 : (spacing - left);
            // 最后一行不留底部间距
            int bottom = (position / columnCount >= rowCount - 1) ? 0 : DensityUtils.dp2px(parent.getContext(), 15f);

            outRect.set(left, 0, right, bottom);
        }
    }

    public final class GridViewAdapter extends RecyclerView.Adapter {

        public final List<Book> items = new ArrayList<>();

        /**
         * Copies the list, so later changes to the caller's list are not seen, and every visible
         * item is rebound.
         */
        public final void setList(List<Book> newItems) {
            Intrinsics.checkParameterIsNotNull(newItems, "list");
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // With rowCount 2 and 3 columns, 8 books show 6 and 4 books show 4. A rowCount of 0
            // falls back to the book count, so all books show.
            int rowCountConverted = rowCount;
            if (rowCountConverted <= 0) {
                rowCountConverted = items.size();
            }

            // 最多显示 row * column 个
            int totalSlotCount = rowCountConverted * columnCount;
            return totalSlotCount > items.size() ? items.size() : totalSlotCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Each view can be null if the item layout lacks its id, so each one is set only when
            // present.
            TextView nameView = holder.nameView;
            if (nameView != null) {
                nameView.setText(items.get(position).bookName);
            }

            BookCoverView coverView = holder.coverView;
            if (coverView != null) {
                BookCoverView.setCover$default(coverView, items.get(position).coverUrl, null, 2);
            }

            TextView infoView = holder.infoView;
            if (infoView != null) {
                infoView.setText(items.get(position).views);
            }

            GridColumnHolder gridHolder = GridColumnHolder.this;
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            // Reports this item's show against the holder's boundData cast to BookSection, then
            // lets the outer holder bind the item using the same section and position.
            gridHolder.reportItemShow(itemView, items.get(position), (BookSection) boundData,
                    position, items, "six");
            gridHolder.bindItem(holder, items.get(position), (BookSection) boundData, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_book_horizon, parent, false
            );
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new ViewHolder(view);
        }

        /**
         * Views are looked up once per created holder and may be null when item_book_horizon has
         * no matching id.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public BookCoverView coverView;
            public TextView infoView;

            public ViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                nameView = itemView.findViewById(R.id.tv_book_name);
                coverView = itemView.findViewById(R.id.book_cover);
                infoView = itemView.findViewById(R.id.tv_book_info);
            }
        }
    }

}
