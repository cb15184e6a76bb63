package com.fenrivel.novel.feature.mine.medal;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The medal grid's layout: three medals a row (as MedalWithNameDecoration(3) spaces them). The
 * page's MedalListScrollView scrolls, so the grid itself does not.
 */
public final class MedalListActivity$initRecycler$1 extends GridLayoutManager {
    public MedalListActivity$initRecycler$1(MedalListActivity activity) {
        super(activity, 3);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
