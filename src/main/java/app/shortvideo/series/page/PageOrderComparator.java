/*
 * Sorts PageInfo entries by ascending order, ignoring the builder argument. Example: orders 1 and
 * 3 give 1 - 3 = -2, so order 1 sorts first.
 */
package app.shortvideo.series.page;

import com.belnevio.read.component.shortvideo.impl.page.CustomSeriesFragmentPagerAdapter;

import java.util.Comparator;

/**
 * 按页面顺序排序
 */
public class PageOrderComparator implements Comparator {

    public PageOrderComparator(CustomSeriesFragmentPagerAdapter.FragmentPageBuilder fragmentPageBuilder) {
    }


    @Override
    public int compare(Object first, Object second) {
        // Arguments that are not PageInfo throw ClassCastException.
        PageInfo left = (PageInfo) first;
        PageInfo right = (PageInfo) second;
        return left.order - right.order;
    }
}
