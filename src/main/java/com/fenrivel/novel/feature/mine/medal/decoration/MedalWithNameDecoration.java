/*
 * Lays out named medal cards in a grid of spanCount columns with fixed 100dp items, 26dp outer
 * padding and 9dp above and below each item. The constructor reads the screen width once and
 * derives the gap between items, and getItemOffsets then shifts each item according to its column.
 */
package com.fenrivel.novel.feature.mine.medal.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.image.ScreenUtils;

import com.fenrivel.baselib.base.BaseApplication;

public final class MedalWithNameDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int screenWidth;
    public final int verticalSpacing;
    public final int horizontalPadding;
    public final int itemWidth;
    public final int itemSpacing;

    public MedalWithNameDecoration(int spanCount) {
        this.spanCount = spanCount;
        this.screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext());
        this.verticalSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 9f);
        this.horizontalPadding = AppUtils.dpToPx(BaseApplication.getAppContext(), 26f);
        this.itemWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 100f);
        // Spare width after both side paddings and all items, shared among the spanCount - 1 gaps,
        // so spanCount must be at least 2.
        this.itemSpacing = (screenWidth - horizontalPadding * 2 - itemWidth * spanCount) / (spanCount - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        Integer itemCount = adapter.getItemCount();
        if (!(itemCount.intValue() > 0 ? true : false)) {
            itemCount = null;
        }
        if (itemCount == null) {
            return;
        }
        itemCount.intValue();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        outRect.top = verticalSpacing;
        outRect.bottom = verticalSpacing;
        int column = childAdapterPosition % spanCount;
        if (column == 0) {
            outRect.left = horizontalPadding;
            outRect.right = 0;
        } else {
            // If each column starts at column * screenWidth / spanCount, this shift places the
            // item at horizontalPadding + column * (itemWidth + itemSpacing). Example: width 1080,
            // padding 78, item 300 and 3 spans give spacing 12 and a column 1 left of 30, so the
            // item sits at 360 + 30 = 390.
            outRect.left = horizontalPadding + column * (itemWidth + itemSpacing - screenWidth / spanCount);
            outRect.right = 0;
        }
    }
}
