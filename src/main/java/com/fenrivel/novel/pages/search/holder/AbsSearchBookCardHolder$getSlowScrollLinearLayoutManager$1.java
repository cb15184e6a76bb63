package com.fenrivel.novel.pages.search.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroller a search holder hands its SlowScrollLinearLayoutManager: a plain
 * LinearSmoothScroller, as AbsMallBookCardHolder.createSlowScrollLayoutManager uses, reused for
 * every smooth scroll of the horizontal list.
 */
public final class AbsSearchBookCardHolder$getSlowScrollLinearLayoutManager$1 extends LinearSmoothScroller {

    public AbsSearchBookCardHolder$getSlowScrollLinearLayoutManager$1(Context context) {
        super(context);
    }
}
