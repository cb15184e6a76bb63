package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of one horizontal panel row: space between the items, edgeSpace before the first and
 * after the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final int edgeSpace;

    public SpacesItemDecoration(int space, int edgeSpace) {
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.left = position == 0 ? edgeSpace : space;
        outRect.right = position == count - 1 ? edgeSpace : 0;
    }
}
