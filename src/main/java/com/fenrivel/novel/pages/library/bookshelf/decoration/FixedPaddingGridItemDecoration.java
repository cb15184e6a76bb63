/*
 * Computes per-item offsets for a grid of fixed-width items so that columns start at evenly spaced
 * positions between fixed side paddings. The constructors store the measurements and derive
 * columnSpacing and horizontalGap once. getItemOffsets then runs for each laid-out child: it maps
 * the child to a data position and sets top, bottom and left offsets from its row and column.
 * Right offsets are never set.
 */
package com.fenrivel.novel.pages.library.bookshelf.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import ebooks.reader.mytopia.R;

public final class FixedPaddingGridItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int leftPadding;
    public final int totalWidth;
    public final int itemWidth;
    public final int verticalSpacing;
    public final int topPadding;
    public final int rightPadding;

    public final int columnSpacing;
    public final int horizontalGap;

    // Bit 0x40 of defaultMask makes rightPadding fall back to leftPadding
    public FixedPaddingGridItemDecoration(int spanCount, int leftPadding, int totalWidth, int itemWidth, int verticalSpacing, int topPadding, int rightPadding, int defaultMask) {
        this(spanCount, leftPadding, totalWidth, itemWidth, verticalSpacing, topPadding, (defaultMask & 0x40) != 0 ? leftPadding : rightPadding);
    }

    /** rightPadding left out: it falls back to leftPadding (bit 0x40 above). */
    public FixedPaddingGridItemDecoration(int spanCount, int leftPadding, int totalWidth, int itemWidth, int verticalSpacing, int topPadding) {
        this(spanCount, leftPadding, totalWidth, itemWidth, verticalSpacing, topPadding, leftPadding);
    }

    public FixedPaddingGridItemDecoration(int spanCount, int leftPadding, int totalWidth, int itemWidth, int verticalSpacing, int topPadding, int rightPadding) {
        this.spanCount = spanCount;
        this.leftPadding = leftPadding;
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
        this.verticalSpacing = verticalSpacing;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;

        horizontalGap = AppUtils.solveLinearOffset(spanCount, itemWidth, totalWidth, spanCount);
        // Free width left after the items and both side paddings, split over the gaps between
        // columns; e.g. 3 columns of 100 in 360 with 15 on each side give (360 - 300 - 30) / 2 =
        // 15.
        columnSpacing = (totalWidth - itemWidth * spanCount - leftPadding - rightPadding) / (spanCount - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        LogUtils2.debugLog("index ->  get item return, view -> %s", view.getClass().getSimpleName());
        // Only grid layouts with an adapter are decorated; in any other case outRect stays as
        // passed in.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || parent.getAdapter() == null) {
            return;
        }
        // Views carrying a tag_holder tag get no offsets.
        if (view.getTag(R.id.tag_holder) != null) {
            return;
        }

        // With a header/footer adapter the adapter position is converted to a data position, so
        // rows and columns count from the first data item; -1 means there is no usable position.
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof RecyclerHeaderFooterAdapter) {
            RecyclerHeaderFooterAdapter adapter = (RecyclerHeaderFooterAdapter) parent.getAdapter();
            position = adapter.toDataPosition(position);
        }

        if (position == -1) {
            return;
        }

        if (position < spanCount) {
            outRect.top = topPadding;
        } else {
            outRect.top = verticalSpacing / 2;
        }
        // Each row gets half the spacing below and the next row gets half above, so rows after the
        // first sit about verticalSpacing apart, while the first row starts at topPadding.
        outRect.bottom = verticalSpacing / 2;

        int column = position % spanCount;

        // Each column step shifts the left offset by columnSpacing minus horizontalGap, and column
        // 0 gets just leftPadding.
        outRect.left = leftPadding + column * (columnSpacing - horizontalGap);
    }
}
