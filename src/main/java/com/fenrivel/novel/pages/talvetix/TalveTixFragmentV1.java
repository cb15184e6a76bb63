/*
 * Binds the search-options book mall to its data-binding layout, exposing binding fields through
 * the getters the base fragments use and clearing its own view cache when the view is destroyed.
 */
package com.fenrivel.novel.pages.talvetix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrivel.novel.pages.talvetix.widget.MallViewPager;
import com.fenrivel.novel.pages.talvetix.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.databinding.FragmentTalvetixV1Binding;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Concrete book mall bound to fragment_talvetix_v1. Every view getter returns null while binding
 * is null, so callers must check for null.
 */
public final class TalveTixFragmentV1 extends AbsTalveTixSearchOptFragment<FragmentTalvetixV1Binding> {
    /**
     * Emptied by clearFindViewByIdCache and again in onDestroyView.
     */
    public Map<Integer, View> mallViewCache = new LinkedHashMap<>();

    public TalveTixFragmentV1() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talvetix_v1;
    }

    @Override
    public FixAppBarLayout getAppBarLayout() {
        // Read into a local so the null check and field access see the same binding; the base
        // initData and setTabs skip their app bar work when this is null.
        FragmentTalvetixV1Binding bd = this.binding;
        FixAppBarLayout appBarLayout;
        if (bd != null) {
            appBarLayout = bd.appBarLayout;
        } else {
            appBarLayout = null;
        }

        return appBarLayout;
    }

    @Override
    public TextScrollView getScrollTextView() {
        FragmentTalvetixV1Binding bd = this.binding;
        TextScrollView scrollView;
        if (bd != null) {
            scrollView = bd.searchScrollView;
        } else {
            scrollView = null;
        }

        return scrollView;
    }

    @Override
    public ImageView getSearchIcon() {
        FragmentTalvetixV1Binding bd = this.binding;
        ImageView searchIcon;
        if (bd != null) {
            searchIcon = bd.tabBarSearch;
        } else {
            searchIcon = null;
        }

        return searchIcon;
    }

    @Override
    public ViewGroup getBannerContainer() {
        FragmentTalvetixV1Binding bd = this.binding;
        ViewGroup container;
        if (bd != null) {
            // The banner container and the search container below are the same llSearchArea view
            // in this layout.
            container = bd.llSearchArea;
        } else {
            container = null;
        }

        return container;
    }

    @Override
    public ViewGroup getSearchContainer() {
        FragmentTalvetixV1Binding bd = this.binding;
        ViewGroup container;
        if (bd != null) {
            container = bd.llSearchArea;
        } else {
            container = null;
        }

        return container;
    }

    @Override
    public TabListView getTabListView() {
        // The tab list, scrollbar and view pager getters follow the same pattern, each returning
        // one binding field.
        FragmentTalvetixV1Binding bd = this.binding;
        TabListView tabListView;
        if (bd != null) {
            tabListView = bd.tabListView;
        } else {
            tabListView = null;
        }

        return tabListView;
    }

    @Override
    public ThreeColorBlockWaterFlowScrollbar getScrollbar() {
        FragmentTalvetixV1Binding bd = this.binding;
        ThreeColorBlockWaterFlowScrollbar scrollbar;
        if (bd != null) {
            scrollbar = bd.threeColorBlockScrollbar;
        } else {
            scrollbar = null;
        }

        return scrollbar;
    }

    @Override
    public MallViewPager getViewPager() {
        FragmentTalvetixV1Binding bd = this.binding;
        MallViewPager viewPager;
        if (bd != null) {
            viewPager = bd.viewPager;
        } else {
            viewPager = null;
        }

        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // The base onDestroyView calls clearFindViewByIdCache, overridden here, so base state is
        // reset before this cache is emptied.
        super.onDestroyView();
        mallViewCache.clear();
    }

    @Override
    public void clearFindViewByIdCache() {
        // This override empties mallViewCache only and leaves the base findViewCache untouched.
        mallViewCache.clear();
    }
}
