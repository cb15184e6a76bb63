/*
 * Spaces grid items so each column gets the same total side padding and each inner gap equals
 * spacing, with the outer edges padded too when includeEdge is set.
 */
package com.belnevio.lorviren.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MediaGridDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public MediaGridDecoration(int spanCount, int spacing, boolean includeEdge) {
        super();
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int lanePosition =  position % this.spanCount;
        if (this.includeEdge) {
            // For 3 spans and 12px, the lanes get left/right of 12/4, 8/8 and 4/12. Each inner gap
            // is 4 + 8 = 12, and both outer edges are 12.
            outRect.left = this.spacing - lanePosition * this.spacing / this.spanCount;
            outRect.right = (lanePosition + 1) * this.spacing / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }

            outRect.bottom = this.spacing;
        } else {
            // Without edges, the same lanes get 0/8, 4/4 and 8/0, and only rows after the first
            // get a top gap.
            outRect.left = lanePosition * this.spacing / this.spanCount;
            outRect.right = this.spacing - (lanePosition + 1) * this.spacing / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }

        }
    }
}
