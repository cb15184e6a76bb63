/*
 * Book-mall metric for loading more page content, with both extras maps created empty.
 */
package bookstore.loadmetrics;

public final class PageLoadMoreMetrics extends TalveTixMetrics {
    public PageLoadMoreMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "bookstore_page_load_more";
    }
}
