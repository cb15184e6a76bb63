/*
 * Category-tab metric for loading more of a category page, with both extras maps created empty.
 */
package bookstore.loadmetrics;

public final class CategoryPageLoadMoreMetrics extends CategoryMetrics {
    public CategoryPageLoadMoreMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "category_page_load_more";
    }
}
