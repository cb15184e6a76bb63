/*
 * Feeds ViewPager2 from a list of fragments that the caller fills after construction. The page
 * count is the list size, and each position gets the fragment already stored at that index rather
 * than a newly made one.
 */
package com.fenrivel.novel.pages.library;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookLibraryTabAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public BookLibraryTabAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments = new ArrayList();
    }

    @Override
    public Fragment createFragment(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
