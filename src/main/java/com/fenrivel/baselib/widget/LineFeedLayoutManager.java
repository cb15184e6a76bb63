/*
 * Lays out RecyclerView items left to right in rows and starts a new row when the next item would
 * pass the manager's width. It stops placing items once an optional row limit is exceeded. Each
 * onLayoutChildren pass scraps the current views and rebuilds every row from position 0.
 */
package com.fenrivel.baselib.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LineFeedLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Row limit; any value below 1, such as the default -1, means no limit.
     */
    public final int maxLines;

    public LineFeedLayoutManager() {
        this(-1); // 不设置行数限制
    }

    public LineFeedLayoutManager(int lines) {
        super();
        maxLines = lines;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onLayoutChildren(
            RecyclerView.Recycler recycler,
            RecyclerView.State state
    ) {
        super.onLayoutChildren(recycler, state);
        // Scrapping first lets getViewForPosition reuse the old views instead of adding them again
        // on each pass.
        detachAndScrapAttachedViews(recycler);
        // 横向摆放，达到上限后则自动换行，超过最大行数则停止布局
        int right = 0; // 记录当前摆放到哪个位置了,先横摆
        int bottom = 0; // 记录当前一共摆放到哪条线了,纵摆
        int maxHeight = 0; // 记录当前行中的最高的控件
        int lines = 1; // 当前行数，从第一行开始

        int width = getWidth();
        for (int i = 0, count = getItemCount(); i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int cw = getDecoratedMeasuredWidth(child);
            int ch = getDecoratedMeasuredHeight(child);
            // 如果横摆之后，后面已经容不下，则转到下一行，行数+1
            if (right + cw > width) {
                maxHeight = maxHeight == 0 ? ch : maxHeight;
                ++lines;
                // With maxLines 1, that third item is removed and layout returns, so it and every
                // later item stay unplaced.
                if (lines > maxLines && 1 <= maxLines && maxLines < lines) {
                    // 超过最大行数则不再布局
                    removeView(child);
                    return;
                }
                bottom += maxHeight;
                layoutDecorated(child, 0, bottom, cw, bottom + ch);
                right = cw;
                maxHeight = ch;
            } else {
                layoutDecorated(child, right, bottom, right + cw, bottom + ch);
                right += cw;
                maxHeight = maxHeight < ch ? ch : maxHeight;
            }
        }
    }
}
