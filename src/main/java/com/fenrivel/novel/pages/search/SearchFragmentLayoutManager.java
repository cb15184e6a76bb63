/*
 * Vertical linear layout manager for the search list that never scrolls sideways and lets the
 * fragment switch vertical scrolling off through isScrollable.
 */
package com.fenrivel.novel.pages.search;

import android.content.Context;

import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;

public final class SearchFragmentLayoutManager extends SlowScrollLinearLayoutManager {
    public final SearchFragment fragment;

    public SearchFragmentLayoutManager(SearchFragment searchFragment, Context context) {
        super(context, 1, false, null, 5.0f, 0, 40);
        this.fragment = searchFragment;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // onFilterSelected turns this off until the next successful result.
        return this.fragment.isScrollable;
    }
}
