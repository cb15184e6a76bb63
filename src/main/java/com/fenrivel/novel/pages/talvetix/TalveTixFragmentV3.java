/*
 * Maps the V3 bookstore binding's views to the getters of the search-optimised base fragment. It
 * differs from V2 in that the search container and the banner container are the same llSearchArea
 * view. Every getter returns null while there is no binding.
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

import e.books.reading.apps.databinding.FragmentTalvetixV3Binding;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 书城Fragment V3
 */
public final class TalveTixFragmentV3 extends AbsTalveTixSearchOptFragment<FragmentTalvetixV3Binding> {

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public FixAppBarLayout getAppBarLayout() {
        return binding != null ? binding.appBarLayout : null;
    }

    @Override
    public ViewGroup getSearchContainer() {
        // The same view as getBannerContainer, so changing the search container here also changes
        // the banner area.
        return binding != null ? binding.llSearchArea : null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return binding != null ? binding.llSearchArea : null;
    }

    @Override
    public TextScrollView getScrollTextView() {
        return binding != null ? binding.searchScrollView : null;
    }

    @Override
    public ImageView getSearchIcon() {
        return binding != null ? binding.tabBarSearch : null;
    }

    @Override
    public TabListView getTabListView() {
        return binding != null ? binding.tabListView : null;
    }

    @Override
    public ThreeColorBlockWaterFlowScrollbar getScrollbar() {
        return binding != null ? binding.threeColorBlockScrollbar : null;
    }

    @Override
    public MallViewPager getViewPager() {
        return binding != null ? binding.viewPager : null;
    }

    @Override
    public int getLayoutId() {
        return ebooks.reader.mytopia.R.layout.fragment_talvetix_v3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Views keyed by integer id, emptied by clearViewCache and when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


}
