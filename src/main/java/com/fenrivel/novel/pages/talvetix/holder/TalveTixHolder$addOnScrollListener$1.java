/*
 * Scroll listener that measures a horizontal RecyclerView's offset each time scrolling comes to
 * rest. When the offset has grown far enough, it reports a "right_slide" module click for cell.
 * addScrollListener attaches a new one on each call.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;
import app.talvetix.cell.BaseCellModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TalveTixHolder$addOnScrollListener$1 extends RecyclerView.OnScrollListener {

    @NotNull
    public final TalveTixHolder holder;

    @NotNull
    public final BaseCellModel cell;
    public int lastScrollX;

    public TalveTixHolder$addOnScrollListener$1(RecyclerView recyclerView, TalveTixHolder talveTixHolder, BaseCellModel baseCellModel) {
        this.holder = talveTixHolder;
        this.cell = baseCellModel;
        // The baseline is the offset at the moment the listener is made, so the first comparison
        // is against where the list stood then.
        this.lastScrollX = recyclerView.computeHorizontalScrollOffset();
    }

    // Reports a right slide once the list has scrolled a quarter of its width since the last report.
    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so changes while a drag or fling is in
        // progress are skipped.
        if (newState == 0) {
            int width = recyclerView.getWidth() / 4;
            int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
            int dx = computeHorizontalScrollOffset - this.lastScrollX;
            LogUtils2.debugLogAlt("TalveTixHolder", "onScrollStateChanged: target = " + width + " dx = " + dx);
            // Example: a width of 1080 gives a target of 270, and moving the offset from 0 to 300
            // gives dx 300 and a report. A leftward scroll gives a negative dx and never reports.
            if (dx >= width) {
                TalveTixHolder.reportModuleClick$default(this.holder, this.cell, "right_slide", null, null, null, null, null, null, null, null, null, 0, 4092, null);
                // The baseline moves only after a report, so short scrolls add up over several
                // idle states until together they pass the target.
                this.lastScrollX = computeHorizontalScrollOffset;
            }
        }
    }
}
