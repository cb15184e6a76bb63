/*
 * Category-tab metric for the tab load scene, with both extras maps created empty by mask 3.
 */
package bookstore.loadmetrics;

public final class CategoryTabLoadMetrics extends CategoryMetrics {
    public CategoryTabLoadMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "category_tab_load";
    }
}
