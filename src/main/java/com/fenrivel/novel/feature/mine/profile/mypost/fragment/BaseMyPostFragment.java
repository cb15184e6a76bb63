/*
 * Abstract base for the my-post list fragments: it declares loadData, empties a view cache map
 * when the view is destroyed, and offers a static loadData helper with a defaulted flag.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.fragment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.baselib.base.MBaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseMyPostFragment<T extends ViewDataBinding> extends MBaseFragment<T> {
    public Map<Integer, View> viewCache;

    public BaseMyPostFragment() {
        this.viewCache = new LinkedHashMap();
    }

    public abstract void loadData(boolean isLoadMore);

    /**
     * Bit 1 of mask forces isLoadMore to false, so with mask 1 the passed value is ignored and a
     * first-page load runs.
     */
    public static void loadData$default(BaseMyPostFragment baseMyPostFragment, boolean isLoadMore, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isLoadMore = false;
        }
        baseMyPostFragment.loadData(isLoadMore);
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
