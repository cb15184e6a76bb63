/*
 * Shows a cell's books as a grid of spanCount columns and at most lineCount rows, each book marked
 * with a rank badge. bindData trims the cell's book list, loads it into the inner adapter's books
 * list and refreshes the grid. The adapter then fills each item and hands it to the outer holder's
 * item binding and pre-draw tracking. Item width and the decoration's column offsets both come
 * from LayoutMath.solveLinearOffset over the screen width less both edge paddings, and the
 * decoration's columnSpacing is the same value as the item width. The static sizes are computed
 * once, when the class loads.
 */
package com.fenrivel.novel.pages.talvetix.holder.grid;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.layout.LayoutMath;
import app.player.base.util.callback.AppUtils;
import app.image.ScreenUtils;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.rpc.model.CellViewData;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class GridBookHolder<T extends GridBookHolder.GridBookData> extends AbsMallBookCardHolder<T> {

    /**
     * These are read once at class load, so the application context must exist before this class
     * is first used, and later screen-size changes are not picked up.
     */
    public static final int SCREEN_WIDTH = ScreenUtils.getScreenWidth(BaseApplication.getAppContext());
    public static final int ITEM_GAP = AppUtils.dpToPx(BaseApplication.getAppContext(), 16);
    public static final int ITEM_BOTTOM_SPACING = AppUtils.dpToPx(BaseApplication.getAppContext(), 14);
    public static final int EDGE_PADDING = AppUtils.dpToPx(BaseApplication.getAppContext(), 20);
    public final GridBookItemAdapter itemAdapter;
    public final RecyclerView recycleView;

    public GridBookHolder(ViewGroup parent, int lineCount, int spanCount) {
        super(R.layout.item_talvetix_grid_book, parent);

        // Argument order differs: the adapter takes spanCount then lineCount, the reverse of this
        // constructor.
        itemAdapter =  new GridBookItemAdapter(spanCount, lineCount);
        recycleView = itemView.findViewById(R.id.recycle_content);
        // The grid never scrolls vertically, and nested scrolling is off below, so all rows must
        // fit in the height this view is given.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;  // 完全禁用垂直滚动
            }
        });
        recycleView.setAdapter(itemAdapter);
        // Adds the left edge padding, the column indents and the bottom spacing around each item.
        recycleView.addItemDecoration(new GridBookItemDecoration(spanCount));
        recycleView.setNestedScrollingEnabled(false);
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
    }


    @Override
    public void bindData(T data, int position) {
        super.bindData(data, position);
        List<ItemDataModel> bookList = data.getBookList();

        GridBookItemAdapter adapter = itemAdapter;
        // Clearing before adding keeps a reused holder from showing books of its previous cell.
        adapter.books.clear();
        // Only the range 0 to spanCount * lineCount is requested. For example, 3 columns by 2 rows
        // ask for range 0 to 6, so a 10-book cell shows six.
        List<ItemDataModel> list = AppUtils.subListSafe(bookList, 0, adapter.spanCount * adapter.lineCount);
        Intrinsics.checkNotNullExpressionValue(list, "subListSafe(list, 0, spanCount * lineCount)");
        adapter.books.addAll(list);
        // A full refresh rebinds every item, so rank badges are recomputed from the new positions.
        adapter.notifyDataSetChanged();
    }

    @Override
    public float getTopPaddingDp() {
        return 2;
    }

    @Override
    public String getModuleType() {
        return "ranking_list";
    }

    @Override
    public boolean isInfiniteHolder() {
        return false;
    }


    /**
     * Adds nothing to BookListCell; it bounds the holder's type parameter, and GridBookCellData is
     * its final subclass.
     */
    public static class GridBookData extends BookListCell {

        public GridBookData(CellViewData cell) {
            super(cell);
        }
    }

    public static final class GridBookCellData extends GridBookData {

        public GridBookCellData(CellViewData cell) {
            super(cell);
        }

    }


    public final class GridBookItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Filled only by the outer bindData, and passed whole to bindItemView for every item.
         */
        public final List<ItemDataModel> books;
        public final int spanCount;
        public final int lineCount;

        public GridBookItemAdapter(int spanCount, int lineCount) {
            this.spanCount = spanCount;
            this.lineCount = lineCount;
            books = new ArrayList<>();
        }

        // 布局
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return new GridBookItemHolder(parent, spanCount);
        }

        // 数据绑定
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GridBookItemHolder itemHolder = (GridBookItemHolder) holder;
            Intrinsics.checkNotNullParameter(itemHolder, "holder");

            ItemDataModel bookData;
            // Positions outside the list leave the item unbound, so it keeps whatever it showed
            // last.
            if (position < this.books.size() && position >= 0) {
                bookData = books.get(position);

                Intrinsics.checkNotNullParameter(bookData, "data");
                itemHolder.nameView.setText(bookData.bookName);
                // 设置封面
                BookCoverView coverView = itemHolder.coverView;
                TalveTixHolder.bindCoverView$default(GridBookHolder.this, coverView, bookData, true, false, null, 24, null);
                coverView.updateComicLabel(bookData.isComic(), true, bookData.bookIcon);
                itemHolder.infoView.setText(bookData.firstRecommend);
                // 设置排名背景
                ViewGroup rankContainer = itemHolder.rankBgContainer;
                View rankView = rankContainer.findViewById(R.id.iv_rank_bg);
                Intrinsics.checkNotNullExpressionValue(rankView, "mRankIcon.findViewById(R.id.iv_rank_bg)");
                ImageView rankBgImage = (ImageView) rankView;
                rankView = rankContainer.findViewById(R.id.tv_rank_no);
                Intrinsics.checkNotNullExpressionValue(rankView, "mRankIcon.findViewById(R.id.tv_rank_no)");
                TextView rankNoText = (TextView) rankView;
                // Rank follows adapter position in row-major order. With 3 columns, position 3
                // starts the second row and shows rank 4 on the generic badge in black text, while
                // positions 0 to 2 get their own badges and white text.
                rankBgImage.setImageResource(position != 0 ? (position != 1 ? (position != 2 ? R.drawable.sources_rankings_x : R.drawable.sources_rankings_3) : R.drawable.sources_rankings_2) : R.drawable.sources_rankings_1);
                rankNoText.setText(String.valueOf(position + 1));
                // 设置排名文字颜色
                if (position >= 3) {// num大于等于4的情况是x
                    rankNoText.setTextColor(Color.BLACK);// 黑色
                } else {
                    rankNoText.setTextColor(Color.WHITE);// 白色
                }
                GridBookHolder<T> outerHolder = GridBookHolder.this;
                View itemView = itemHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Object boundData = GridBookHolder.this.boundData;
                Intrinsics.checkNotNullExpressionValue(boundData, "boundData");

                // The outer holder binds the item view with the book, the cell model, the position
                // and the whole book list. Pre-draw tracking is then registered for the same book
                // and position.
                TalveTixHolder.bindItemView$default(outerHolder, itemView, bookData, (BaseCellModel) boundData, position, books, null, null, null, null, 480, null);
                outerHolder = GridBookHolder.this;
                boundData = outerHolder.boundData;
                Intrinsics.checkNotNullExpressionValue(boundData, "boundData");
                TalveTixHolder.bindPreDrawTracking(outerHolder, (RecyclerView.ViewHolder) itemHolder, bookData, (BaseCellModel) boundData, position, null, 16, null);

            }

        }

        @Override
        public int getItemCount() {
            return books.size();
        }

        public final class GridBookItemHolder extends RecyclerView.ViewHolder{
            public final TextView nameView;
            public final BookCoverView coverView;
            public final ViewGroup rankBgContainer;
            public final TextView infoView;
            public final ViewGroup parentView;
            public final ViewGroup container;
            public final int spanCount;

            public GridBookItemHolder(ViewGroup parent, int spanCount) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talvetix_grid_book_item, parent, false));
                Intrinsics.checkNotNullParameter(parent, "parent");

                this.parentView = parent;
                this.spanCount = spanCount;
                this.container = itemView.findViewById(R.id.container);
                this.nameView = itemView.findViewById(R.id.tv_book_name);
                this.coverView = itemView.findViewById(R.id.book_cover);
                this.infoView = itemView.findViewById(R.id.tv_book_info);
                this.rankBgContainer = itemView.findViewById(R.id.rank_bg_container);
                // 设置宽度
                // 计算可用宽度
                final int availableWidth = SCREEN_WIDTH - (EDGE_PADDING * 2);
                // Width is solved from the space between the edge paddings, the spanCount - 1 gaps
                // and the gap size. GridBookItemDecoration makes the same call for columnSpacing.
                int itemWidth = LayoutMath.solveLinearOffset(spanCount - 1, ITEM_GAP, availableWidth, spanCount);
                // 设置容器宽度

                ViewGroup.LayoutParams params = container.getLayoutParams();
                // Only the inner container gets this width, not the item view itself.
                params.width = itemWidth;
                container.setLayoutParams(params);

            }
        }

    }

    public final class GridBookItemDecoration extends RecyclerView.ItemDecoration {

        public final int spanCount;
        public final int columnSpacing;


        public GridBookItemDecoration(int spanCount) {
            this.spanCount = spanCount;
            // 计算可用宽度
            final int availableWidth = SCREEN_WIDTH - (EDGE_PADDING * 2);
            // Same call and arguments as the item width in GridBookItemHolder, so the indents
            // below use the real item width.
            columnSpacing = LayoutMath.solveLinearOffset(spanCount - 1, ITEM_GAP, availableWidth, spanCount);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");

            // With no adapter, or an empty one, the offsets are left as RecyclerView passes them
            // in, all zero.
            Integer count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : null;
            boolean hasItems;
            if (count != null) {
                hasItems = count > 0;
            } else {
                hasItems = false;
            }

            if (hasItems) {
                int position = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                outRect.bottom = ITEM_BOTTOM_SPACING;
                // Column is position % spanCount, e.g. with 3 columns position 5 is column 2 and
                // position 3 is column 0.
                int columnIndex = position % this.spanCount;
                if (columnIndex == 0) {
                    outRect.left = EDGE_PADDING;
                    outRect.right = 0;
                } else {
                    // 计算其他列的左边距
                    final int columnIndentation = columnSpacing + ITEM_GAP - (SCREEN_WIDTH / this.spanCount);
                    // Each later column shifts by columnSpacing + ITEM_GAP minus the span share
                    // SCREEN_WIDTH / spanCount, once per column index. For example, with 3 columns
                    // on a 1080 px screen the share is 360, so column 2 gets EDGE_PADDING plus
                    // twice (columnSpacing + ITEM_GAP - 360).
                    outRect.left = EDGE_PADDING + (columnIndentation * columnIndex);
                    outRect.right = 0;
                }
            }
        }
    }
}
