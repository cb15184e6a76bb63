/*
 * An endless-loop adapter: with two or more items it reports two extra pages, a copy of the last
 * item before the first and a copy of the first after the last, and toRealPosition maps each pager
 * position back to an item index. Views come from createView, are bound by bindView with the item
 * index and are cached in viewCache by pager position. POSITION_NONE makes every page rebuild on a
 * data change.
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

// 无限循环
public abstract class AbsViewPagerAdapter<T> extends PagerAdapter {
    public final List<T> items = new ArrayList<>();

    /**
     * Keyed by pager position, so the two copies at the ends keep views separate from the pages
     * they mirror.
     */
    public final SparseArray<View> viewCache = new SparseArray<>();

    public abstract View createView(Context context, T item);

    public abstract void bindView(View view, T item, int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
            LogUtils2.verboseLog("view_pager", "remove view at position %s", "" + toRealPosition(position));
        }
    }

    public T getItem(int pos) {
        if (pos < 0 ||
                pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }


    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        // Example: three items give five pages, one item gives one page with no copies, and no
        // items give zero.
        return getItemCount() > 1 ? getItemCount() + 2 : getItemCount();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Position 0 maps to the last item, the final pager position to the first item, and the rest
     * shift down by one. Example with three items: positions 0 to 4 map to 2, 0, 1, 2, 0. With one
     * item, position 0 maps to 0.
     */
    public int toRealPosition(int position) {
        if (position == 0) {
            return getItemCount() - 1;
        }

        if (position == getCount() - 1) {
            return 0;
        }
        return position - 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LogUtils2.verboseLog("view_pager", "view position %s", position);
        final int content = toRealPosition(position);
        View result = viewCache.get(position);
        final T item = getItem(content);
        if (result == null) {
            result = createView(container.getContext(), item);
            viewCache.put(position, result);
            LogUtils2.verboseLog("view_pager", "create new view for %s", position);
        } else {
            // With fewer than three items the cached view is replaced by a fresh one on every
            // call; with more it is only rebound.
            if (getItemCount() < 3) {
                result = createView(container.getContext(), item);
                viewCache.put(position, result);
                LogUtils2.verboseLog("view_pager", "create new view for %s,content = %s", position, content);
            }
        }

        // bindView receives the item index, not the pager position.
        bindView(result, getItem(content), content);
        try {
            container.addView(result);
        } catch (Exception e) {
            LogUtils2.verboseLog("view_pager", "add view fail");
        }

        LogUtils2.verboseLog("view_pager", "add view %s", "" + content);

        return result;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }
}
