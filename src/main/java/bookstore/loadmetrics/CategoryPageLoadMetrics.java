/*
 * Category-tab metric for the page load scene, built with mask 3, so both extras maps start empty.
 */
package bookstore.loadmetrics;

public final class CategoryPageLoadMetrics extends CategoryMetrics {
    public CategoryPageLoadMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "category_page_load";
    }
}
