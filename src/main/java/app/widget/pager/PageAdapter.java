package app.widget.pager;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The page source that PagerLayout takes its pages from: the views its owner holds, one a page,
 * in order.
 */
public class PageAdapter implements PagerLayout.PageSource {

    /**
     * Holds the page views; PagerLayout reads page i as pages.get(i).
     */
    public static class Owner {
        public final List<View> pages = new ArrayList<>();
    }

    public final Owner owner;

    public PageAdapter(Owner owner) {
        this.owner = owner;
    }
}
