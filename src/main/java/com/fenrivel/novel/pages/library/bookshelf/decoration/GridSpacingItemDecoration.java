/*
 * Places the items of a grid by giving each child top, bottom and left offsets. The item width is
 * derived in the constructor from the total width, the side paddings and the column gap.
 * getItemOffsets maps each child to a data position and compares its row with the last row, which
 * is computed from the data count. It then picks padding for the first, middle and last rows.
 * Column offsets treat each cell as one third of totalWidth, and only columns 0 to 2 get any
 * horizontal offset.
 */
package com.fenrivel.novel.pages.library.bookshelf.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import ebooks.reader.mytopia.R;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int totalWidth;
    public final int leftPadding;
    public final int columnGap;
    public final int rightPadding;

    /**
     * item 头部padding
     */
    public final int topPadding;
    public final int verticalSpacing;

    /**
     * item 底部padding
     */
    public final int bottomPadding;
    public final int itemWidth;

    public GridSpacingItemDecoration(
            int spanCount,
            int totalWidth,
            int leftPadding,
            int columnGap,
            int rightPadding,
            int topPadding,
            int verticalSpacing,
            int bottomPadding
    ) {
        this.spanCount = spanCount;
        this.totalWidth = totalWidth;
        this.leftPadding = leftPadding;
        this.columnGap = columnGap;
        this.rightPadding = rightPadding;
        this.topPadding = topPadding;
        this.verticalSpacing = verticalSpacing;
        this.bottomPadding = bottomPadding;

        // Width left for each item once the side paddings and the gaps between columns are
        // removed; e.g. 3 columns, width 360, gap 12 and padding 16 on each side give (360 - 24 -
        // 32) / 3 = 101 (integer division).
        this.itemWidth = (totalWidth - (spanCount - 1) * columnGap - leftPadding - rightPadding) / spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LogUtils2.debugLog("index ->  get item return, view -> %s", view.getClass().getSimpleName());
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || parent.getAdapter() == null) {
            return;
        }
        // Views carrying a tag_holder tag are left without offsets.
        if (view.getTag(R.id.tag_holder) != null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof RecyclerHeaderFooterAdapter) {
            RecyclerHeaderFooterAdapter adapter = (RecyclerHeaderFooterAdapter) parent.getAdapter();
            position = adapter.toDataPosition(position);
        }

        // -1 means there is no usable data position, so nothing is set.
        if (position == -1) {
            return;
        }
        int dataSize = 0;
        int maxRow = 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            dataSize = adapter.getItemCount();
            // A header/footer adapter counts only data items, so headers and footers add no rows
            // to maxRow.
            if (adapter instanceof RecyclerHeaderFooterAdapter) {
                dataSize = ((RecyclerHeaderFooterAdapter) adapter).getDataCount();
            }
            // Index of the last row, based on the data item count. For example, 7 items over
            // 3 columns gives ceil(2.33) - 1 = 2.
            maxRow = (int) Math.ceil((double) dataSize / (double) spanCount) - 1;
        }

        int row = position / spanCount;

        if (row == 0) {
            outRect.top = topPadding;
            // If all data fits in the first row, that row is also the last one and takes
            // bottomPadding.
            if (dataSize <= spanCount) {
                outRect.bottom = bottomPadding;
            } else {
                outRect.bottom = 0;
            }
        } else if (row == maxRow) {
            outRect.top = verticalSpacing / 2;
            outRect.bottom = bottomPadding;
        } else {
            outRect.top = verticalSpacing / 2;
            outRect.bottom = 0;
        }
        int column = position % spanCount;

        // The subtractions treat each cell as starting at totalWidth * column / 3, so the item
        // moves from its cell start to leftPadding + column * (itemWidth + columnGap); with the
        // numbers above, column 1 gets 16 + 101 + 12 - 120 = 9 and column 2 gets 16 + 202 + 24 -
        // 240 = 2. Columns past 2 keep their offsets as passed in.
        switch (column) {
            case 0:
                outRect.left = leftPadding;
                outRect.right = 0;
                break;
            case 1:
                outRect.left = leftPadding + itemWidth + columnGap - totalWidth / 3;
                outRect.right = 0;
                break;
            case 2:
                outRect.left = leftPadding + 2 * itemWidth + 2 * columnGap - totalWidth * 2 / 3;
                outRect.right = 0;
                break;
        }
    }
}
