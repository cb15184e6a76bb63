package app.shortvideo.series.page;

import com.belnevio.read.component.shortvideo.impl.page.CustomSeriesFragmentPagerAdapter;

import java.util.Comparator;

/**
 * 按页面顺序排序
 */
public class PageOrderComparator implements Comparator {

    /**
     * The builder argument is not kept; ordering depends only on PageInfo.order.
     */
    public PageOrderComparator(CustomSeriesFragmentPagerAdapter.FragmentPageBuilder fragmentPageBuilder) {
    }


    @Override
    public int compare(Object obj0, Object obj1) {
        PageInfo left = (PageInfo) obj0;
        PageInfo right = (PageInfo) obj1;
        // Ascending, so the page with the smallest order comes first.
        return left.order - right.order;
    }
}
