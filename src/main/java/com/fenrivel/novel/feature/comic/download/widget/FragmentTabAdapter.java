/*
 * ViewPager2 adapter that serves fragments from a public list the caller fills. The page count is
 * the list size, and each position returns the fragment instance stored at that index.
 */
package com.fenrivel.novel.feature.comic.download.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends FragmentStateAdapter {

    /**
     * getItemCount reads this list directly, so fill it before attaching the adapter, or notify
     * the adapter after changing it.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
