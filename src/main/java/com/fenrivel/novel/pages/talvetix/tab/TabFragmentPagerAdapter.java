/*
 * Feeds a ViewPager one fragment per tab item in the tabs list, creating each fragment on first
 * request and caching it by tab item. getItem picks the fragment type from the tab scene's ordinal
 * and falls back to a common tab. getFragmentAt and getCurrentFragment only read the cache and
 * never create a fragment. Because getItemPosition reports every item as changed, replacing the
 * tabs and notifying the pager makes it fetch every page again through getItem.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.talvetix.tabscene.TabItem;
import app.channel.ChannelChecker;
import push.util.PushUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.pages.talvetix.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    public final AbsTalveTixFragment<?> talveTixFragment;
    public final MallViewModel mallViewModel;
    public final TabListView tabListView;
    public final ThreeColorBlockWaterFlowScrollbar scrollbar;
    /**
     * Ordered tab items: a tab's index here is its pager position, and getCount is the list's
     * size.
     */
    public final CopyOnWriteArrayList<TabItem> tabs;
    /**
     * Fragments keyed by tab item; equal tab items share one fragment for as long as its entry
     * stays in the map.
     */
    public final ConcurrentHashMap<TabItem, AbsTalveTixTabFragment> tabFragments;
    public boolean ready;
    public final ViewPager viewPager;

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, AbsTalveTixFragment<?> fragment, MallViewModel mallViewModel, ViewPager viewPager, TabListView tabListView, ThreeColorBlockWaterFlowScrollbar scrollbar) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.talveTixFragment = fragment;
        this.mallViewModel = mallViewModel;
        this.viewPager = viewPager;
        this.tabListView = tabListView;
        this.scrollbar = scrollbar;
        this.tabs = new CopyOnWriteArrayList<>();
        this.tabFragments = new ConcurrentHashMap<>();
        this.ready = true;
    }

    @Override
    public AbsTalveTixTabFragment getItem(int position) {
        // getOrNull gives null for a negative or too-large position instead of throwing.
        TabItem tabItem = CollectionsKt.getOrNull(this.tabs, position);
        if (tabItem == null) {
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                // sneakyThrow always throws; the outer throw only lets the compiler see that this
                // branch ends.
                throw sneakyThrow(new IllegalAccessException());
            }
            IEnsure ensure = PushUtils.ensureHandler;
            if (ensure != null) {
                ensure.ensureNotReachHere();
            }
            // Mask 3 has bit 1 set, so this is a common tab with TabScene.Unkown; it is returned
            // without being cached.
            return createCommonTab$default(this, null, null, 3);
        }
        ConcurrentHashMap<TabItem, AbsTalveTixTabFragment> concurrentHashMap = this.tabFragments;
        AbsTalveTixTabFragment cached = concurrentHashMap.get(tabItem);
        if (cached != null) {
            return cached;
        }
        TabScene tabScene = tabItem.getTabScene();
        // Ordinals 1, 2 and 4 get the novel, comic and short-video fragments; every other ordinal
        // gets a common tab for that same scene.
        int ordinal = tabScene.ordinal();
        AbsTalveTixTabFragment createCommonTab;
        if (ordinal == 1) {
            createCommonTab = new TalveTixNovelTabFragment(this.mallViewModel, this.talveTixFragment);
        } else if (ordinal == 2) {
            createCommonTab = new TalveTixComicTabFragment(this.mallViewModel, this.talveTixFragment);
        } else if (ordinal == 4) {
            createCommonTab = new TalveTixShortVideoTabFragment(this.mallViewModel, this.talveTixFragment);
        } else {
            // Mask 2 leaves bit 1 clear (2 & 1 is 0), so the tab's own scene is kept.
            createCommonTab = createCommonTab$default(this, tabScene, null, 2);
        }
        concurrentHashMap.put(tabItem, createCommonTab);
        return createCommonTab;
    }

    @Override
    public int getItemPosition(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // -2 is POSITION_NONE, so after notifyDataSetChanged the pager drops each page and asks
        // for it again.
        return -2;
    }

    @Override
    public long getItemId(int position) {
        // This may create and cache the fragment as a side effect; the id stays the same while
        // that cached fragment does.
        return getItem(position).hashCode();
    }

    public static AbsTalveTixTabFragment createCommonTab$default(TabFragmentPagerAdapter tabFragmentPagerAdapter, TabScene tabScene, String str, int i) {
        // Bit 1 of the mask swaps the scene for TabScene.Unkown; the string argument is never
        // read, and the name passed on is null.
        if ((i & 1) != 0) {
            tabScene = TabScene.Unkown;
        }
        return new TalveTixCommonTabFragment(tabFragmentPagerAdapter.mallViewModel, tabFragmentPagerAdapter.talveTixFragment, tabScene, null);
    }

    public final int getCurrentPosition() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        // Returns -1 when no pager was given, and getFragmentAt turns that into null.
        return -1;
    }

    /**
     * Set while every tab is reset, from resetAllTabs until the next tab list with needReset.
     */
    public boolean tabReset;

    public final boolean isTabReset() {
        return this.tabReset;
    }

    public final void setTabReset(boolean tabReset) {
        this.tabReset = tabReset;
    }

    public final CopyOnWriteArrayList<TabItem> getTabList() {
        return this.tabs;
    }

    public final ConcurrentHashMap<TabItem, AbsTalveTixTabFragment> getFragmentMap() {
        return this.tabFragments;
    }

    public final AbsTalveTixTabFragment getCurrentFragment() {
        return getFragmentAt(getCurrentPosition());
    }

    public final AbsTalveTixTabFragment getFragmentAt(int position) {
        TabItem tabItem;
        // Returns null for an empty list, for a negative or out-of-range position, or for a tab
        // whose fragment getItem has not made yet.
        if (getCount() > 0 && position >= 0 && (tabItem = CollectionsKt.getOrNull(this.tabs, position)) != null) {
            return this.tabFragments.get(tabItem);
        }
        return null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
