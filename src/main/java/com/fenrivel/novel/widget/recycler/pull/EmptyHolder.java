/*
 * Concrete footer holder that overrides the two AbsEmptyHolder callbacks DragToEndRecyclerView
 * drives: onDrag during a leftward drag past the last item, and showPullHint when the hint is
 * shown or hidden. Each override first checks its view argument for null.
 */
package com.fenrivel.novel.widget.recycler.pull;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder extends HorizonDragRvAdapter.AbsEmptyHolder {
    protected EmptyHolder() {
        super((View)null);
    }

    /**
     * @param distance         横向移动的距离
     * @param overThreshold    是否达到阈值
     * @param thresholdChanged 上一次状态和当前状态是否改变
     * @param threshold        阈值
     */
    @Override
    public void onDrag(int distance, View rootView, boolean overThreshold, boolean thresholdChanged, float threshold) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        throw null;
    }

    @Override
    public void showPullHint(View view, boolean show) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (show) {
            throw null;
        }
        throw null;
    }
}
