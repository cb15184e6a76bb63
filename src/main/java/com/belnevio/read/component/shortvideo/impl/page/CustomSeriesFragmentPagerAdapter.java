/*
 * Pager adapter driven by a list of PageInfo entries. Each page's fragment is created by
 * reflection from its class and given its arguments, its width comes from its weight, and its name
 * serves as both page name and fragment tag. Item ids come from an entry's place in originalItems,
 * so a page keeps its id while items is a reordered or reduced list. Changes to the fragment cache
 * are forwarded to an optional PagerCallback, and FragmentPageBuilder collects entries and counts
 * distinct order values.
 */
package com.belnevio.read.component.shortvideo.impl.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.player.api.CollectionUtils;
import app.lorderex.service.LordeRexDebugFlag;
import app.shortvideo.series.page.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CustomSeriesFragmentPagerAdapter extends AbsSeriesFragmentPagerAdapter<Fragment> {

    public PagerCallback callback;

    /**
     * Pages now shown, by position; createFragment and getPageWidth read it without a null check,
     * so it must be set before the pager asks for pages.
     */
    public List<PageInfo> items;

    public List<PageInfo> originalItems;

    public HashMap<String, PageInfo> itemsByName;

    public CustomSeriesFragmentPagerAdapter(FragmentManager fm, int limit) {
        super(fm, limit);
    }

    @Override
    public Fragment createFragment(int position) {
        PageInfo item = items.get(position);
        if (item != null) {

            try {
                // newInstance needs an accessible no-argument constructor; on any failure the
                // trace is printed and null is returned, which makes getItem throw.
                Fragment fragment = item.fragmentClass.newInstance();
                Bundle arguments = item.arguments;
                if (arguments != null && fragment != null) {
                    fragment.setArguments(arguments);
                }
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as changed makes the pager drop and re-instantiate all pages on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void bindFragment(Fragment fragment, int position) {
    }

    @Override
    public long getItemId(int position) {
        if (items != null && originalItems != null) {
            // Example: with originalItems [A, B, C] and items [C, A], position 0 gets id 2 and
            // position 1 gets id 0. An entry missing from originalItems gets -1.
            return originalItems.indexOf(items.get(position));
        }
        return position;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int containerId = container.getId();
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public int indexOfName(String name) {
        int itemCount = items == null ? 0 : items.size();
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.equals(name, items.get(i).pageName)) {
                return i;
            }
        }
        // A name that is not found, or a null list, yields 0, so lookups fall back to the first
        // page.
        return 0;
    }

    @Override
    public float getPageWidth(int position) {
        PageInfo item = null;
        if (position >= 0 && position < items.size()) {
            item = items.get(position);
        }
        // A weight of 0.5 makes the page half the pager's width; a missing entry, or a weight of
        // zero or less, gives full width.
        return item != null && item.weight > 0.0f ? item.weight : 1.0f;
    }

    @Override
    public void onFragmentsChanged(HashMap<Integer, Fragment> fragments) {
        if (callback != null) {
            callback.onFragmentsChanged(fragments);
        }
    }

    public String getItemName(int position) {
        String pageName = "";
        if (position >= 0 && position < items.size()) {
            PageInfo pageInfo = items.get(position);
            pageName = pageInfo.pageName;
        }
        return pageName;
    }

    // The names the series activity and page ask by; a page's tag is its name.

    public String getPageName(int position) {
        return getItemName(position);
    }

    public String getFragmentTag(int position) {
        return getItemName(position);
    }

    public int getPosition(String name) {
        return indexOfName(name);
    }

    public int getPositionByTag(String tag) {
        return indexOfName(tag);
    }

    public Fragment findFragment(int position) {
        return getFragment(position);
    }

    public static class FragmentPageBuilder {

        public List<PageInfo> items = new ArrayList<>();

        public FragmentPageBuilder addPage(Class<? extends Fragment> fragmentClass, String name, int order, float weight, Bundle arguments) {

            // A null class fails here only in debug mode; otherwise it is stored and fails later,
            // when its fragment is created.
            if (fragmentClass == null && LordeRexDebugFlag.debugMode) {
                throw new RuntimeException("can not add a null fragment");
            }

            PageInfo pageInfo = new PageInfo(fragmentClass, name, order, weight, arguments);
            items.add(pageInfo);
            return this;
        }

        public final int build(List<PageInfo> fragmentClassList) {
            return countUniqueIds(fragmentClassList);
        }

        /**
         * Counts distinct order values in the given list, not in the pages added with addPage, and
         * skips null entries. For example, orders 1, 2, 2 give 2, and an empty list gives 0.
         */
        public final int countUniqueIds(List<PageInfo> fragmentClassList) {
            if (CollectionUtils.INSTANCE.isEmptyCollection(fragmentClassList)) {
                return 0;
            }
            HashSet<Integer> ids = new HashSet<>();
            for (PageInfo info : fragmentClassList) {
                if (info == null) {
                    continue;
                }
                ids.add(info.order);
            }
            return ids.size();
        }

    }

    public interface PagerCallback {

        public void onFragmentsChanged(HashMap<Integer, Fragment> fragments);

        void onPageLimit(int limit);

        void onItemsChanged(List<PageInfo> infos);
    }
}
