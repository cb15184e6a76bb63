/*
 * Adds spacing around the cells of a two-column GridLayoutManager list. Cells on the grid edges
 * get the outer margins, and each inner gap is split in half between the two neighbours. Positions
 * are mapped through RecyclerHeaderFooterAdapter when that adapter is in use, and views tagged
 * with tag_holder get no spacing.
 */
package com.fenrivel.novel.speech.page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import lib.core.base.log.Logger2;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToneItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * All six values are pixel offsets written straight into the item rect, and the two spacings
     * are halved between neighbours.
     */
    public final int startMargin;
    public final int columnSpacing;
    public final int endMargin;
    public final int topMargin;
    public final int rowSpacing;
    public final int bottomMargin;

    public ToneItemDecoration(int startMargin, int columnSpacing, int endMargin, int topMargin, int rowSpacing, int bottomMargin) {
        this.startMargin = startMargin;
        this.columnSpacing = columnSpacing;
        this.endMargin = endMargin;
        this.topMargin = topMargin;
        this.rowSpacing = rowSpacing;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerHeaderFooterAdapter recyclerHeaderFooterAdapter;
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Logger2.debug("n", "index ->  get item return, view -> %s", view.getClass().getSimpleName());
        // Any other layout manager, or a missing adapter, leaves the rect at the zero offsets
        // RecyclerView starts with.
        if ((recyclerView.getLayoutManager() instanceof GridLayoutManager) && recyclerView.getAdapter() != null) {
            // Views carrying a tag_holder tag get no spacing from this decoration.
            if (view.getTag(R.id.tag_holder) != null) {
                return;
            }
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            if ((recyclerView.getAdapter() instanceof RecyclerHeaderFooterAdapter) && (recyclerHeaderFooterAdapter = (RecyclerHeaderFooterAdapter) recyclerView.getAdapter()) != null) {
                // Converts the adapter position to a data index, so header items do not shift the
                // row and column parity of data items.
                childAdapterPosition = recyclerHeaderFooterAdapter.toDataPosition(childAdapterPosition);
            }
            // RecyclerView reports -1 for a view that has no adapter position, and such a view
            // gets no offsets.
            if (childAdapterPosition != -1) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Index of the last row in a two-column grid
                int lastRow = 0;
                if (adapter != null) {
                    double itemCount = (double) Integer.valueOf(adapter.getItemCount()).intValue();
                    double columns = 2.0d;
                    Double.isNaN(itemCount);
                    Double.isNaN(columns);
                    // Example: 5 items give ceil(2.5) = 3 rows, so lastRow is 2. An empty adapter
                    // gives -1, which no row index can match.
                    lastRow = ((int) Math.ceil(itemCount / columns)) - 1;
                }
                // Row and column use a fixed divisor of 2, and the layout manager's span count is
                // never read.
                int row = childAdapterPosition / 2;
                // Row 0 is tested first; in a single-row grid it is also the last row, so its
                // bottom gets bottomMargin.
                if (row == 0) {
                    rect.top = this.topMargin;
                    rect.bottom = row == lastRow ? this.bottomMargin : this.rowSpacing / 2;
                } else if (row == lastRow) {
                    rect.top = this.rowSpacing / 2;
                    rect.bottom = this.bottomMargin;
                } else {
                    int spacing = this.rowSpacing;
                    // Integer halving drops the remainder: a rowSpacing of 15 gives 7 above and 7
                    // below, so rows end up 14 pixels apart.
                    rect.top = spacing / 2;
                    rect.bottom = spacing / 2;
                }
                int column = childAdapterPosition % 2;
                // Example: data index 4 in a 5-item list lands in row 2, column 0. It gets
                // startMargin on the left, columnSpacing / 2 on the right, rowSpacing / 2 on top
                // and bottomMargin below.
                if (column != 0) {
                    if (column == 1) {
                        rect.left = this.columnSpacing / 2;
                        rect.right = this.endMargin;
                    }
                } else {
                    rect.left = this.startMargin;
                    rect.right = this.columnSpacing / 2;
                }
            }
        }
    }
}
