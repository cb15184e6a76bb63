/*
 * A FragmentStateAdapter subclass whose protected constructor passes a null fragment to its base;
 * getItemCount and createFragment both end in throw null.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TalveTixTabAdapter extends FragmentStateAdapter {
    protected TalveTixTabAdapter() {
        super((Fragment) null);
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public Fragment createFragment(int position) {
        throw null;
    }
}
