/*
 * Book-mall load metric for the bean copy scene; mask 3 gives it fresh, empty category and metric
 * extras.
 */
package bookstore.loadmetrics;

public final class BeanCopyMetrics extends TalveTixMetrics {
    public BeanCopyMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "bookstore_bean_copy";
    }
}
