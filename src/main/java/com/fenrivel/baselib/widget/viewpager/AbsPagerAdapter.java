/*
 * A base ViewPager adapter over the items list that builds page views through createView, fills
 * them through bindView and caches each view by position in viewCache. Because getItemPosition
 * always answers POSITION_NONE, a data change makes the pager destroy and re-instantiate every
 * page, and instantiateItem then reuses or rebuilds the cached view.
 */
package com.fenrivel.baselib.widget.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.image.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPagerAdapter<T> extends PagerAdapter {
    public final SparseArray<View> viewCache = new SparseArray<>();

    public final List<T> items = new ArrayList<>();
    /** items under the name the store page's rank pager fills. */
    public final List<T> dataList = items;

    public abstract View createView(Context context, T item);

    public abstract void bindView(View view, T item, int position);

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // The view is removed from its own parent and stays in viewCache for reuse.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public T getItem(int pos) {
        // Out-of-range positions give null rather than throwing.
        if (pos < 0 ||
                pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View result = viewCache.get(position);
        final T item = getItem(position);
        if (result == null) {
            result = createView(container.getContext(), item);
            viewCache.put(position, result);
        } else {
            // With fewer than three items every call builds and caches a fresh view; with three or
            // more the cached view is only rebound. Example: with two items, instantiating
            // position 1 a second time replaces its cached view.
            if (items.size() < 3) {
                result = createView(container.getContext(), item);
                viewCache.put(position, result);
            }
        }

        bindView(result, getItem(position), position);
        // A failed add, such as a view that still has a parent, is only logged, and the view is
        // still returned.
        try {
            container.addView(result);
        } catch (Exception e) {
            LogUtils2.verboseLog("view_pager", "add view fail");
        }

        return result;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }
}
