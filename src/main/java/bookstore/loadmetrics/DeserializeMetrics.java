/*
 * Book-mall metric for the deserialize scene, starting with empty category and metric extras.
 */
package bookstore.loadmetrics;

public final class DeserializeMetrics extends TalveTixMetrics {
    public DeserializeMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "bookstore_deserialize";
    }
}
