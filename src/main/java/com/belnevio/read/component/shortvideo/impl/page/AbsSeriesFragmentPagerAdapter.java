/*
 * Fragment pager adapter with a fixed page count that caches each fragment it instantiates, keyed
 * by position. getItem returns the cached fragment or asks the subclass's createFragment, and
 * throws if that returns null. instantiateItem lets the superclass find or create the fragment,
 * then calls bindFragment, stores the result and reports the cache through onFragmentsChanged.
 * notifyDataSetChanged empties the cache first, so the cache is rebuilt as pages are instantiated
 * again.
 */
package com.belnevio.read.component.shortvideo.impl.page;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AbsSeriesFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * Fixed page count returned by getCount; it is also the initial capacity of the cache.
     */
    public final int limit;

    public HashMap<Integer, T> fragments;


    public AbsSeriesFragmentPagerAdapter(FragmentManager fm, int limit) {
        super(fm);
        this.limit = limit;
        // The callback of CustomSeriesFragmentPagerAdapter is notified directly while constructing.
        CustomSeriesFragmentPagerAdapter adapter = (CustomSeriesFragmentPagerAdapter) this;
        CustomSeriesFragmentPagerAdapter.PagerCallback callback = adapter.callback;
        if (callback != null) {
            callback.onPageLimit(limit);
        }
        // A LinkedHashMap keeps the positions in the order their fragments were first stored.
        fragments = new LinkedHashMap<>(limit);
        CustomSeriesFragmentPagerAdapter.PagerCallback changedCallback = adapter.callback;
        if (changedCallback != null) {
            changedCallback.onFragmentsChanged((HashMap) fragments);
        }
    }

    public void onFragmentsChanged(HashMap<Integer, T> fragments) {

    }

    @Nullable
    public T getFragment(int position) {
        // Returns null for an empty cache or an uncached position, such as a page not yet
        // instantiated.
        if (fragments != null && !fragments.isEmpty()) {
            final T fragment = fragments.get(position);
            return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return limit;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        T fragment = getFragment(position);
        if (fragment == null) {
            fragment = createFragment(position);
        }
        if (fragment != null) {
            return fragment;
        }
        throw new UnsupportedOperationException("createFragment(position=" + position + " does not return a Fragment)," + "check the code to be sure that method createFragment has override all position");
    }

    public abstract T createFragment(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        T fragment = (T) obj;
        bindFragment(fragment, position);
        // Storing a position again replaces its entry, so the cache holds at most one fragment per
        // position.
        fragments.put(position, fragment);
        onFragmentsChanged(fragments);
        return obj;
    }

    public abstract void bindFragment(T fragment, int position);

    @Override
    public void notifyDataSetChanged() {
        if (fragments != null) {
            fragments.clear();
            onFragmentsChanged(fragments);
        }
        super.notifyDataSetChanged();
    }
}
