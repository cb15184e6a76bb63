/*
 * Book-mall metric for the first page's extra request scene, with both extras maps created empty.
 */
package bookstore.loadmetrics;

public final class FirstPageMoreRequestMetrics extends TalveTixMetrics {
    public FirstPageMoreRequestMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "bookstore_first_page_more_request";
    }
}
