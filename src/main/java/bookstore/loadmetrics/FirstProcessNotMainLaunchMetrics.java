/*
 * Book-mall metric for the first_process_not_main_launch scene, with empty category and metric
 * extras.
 */
package bookstore.loadmetrics;

public final class FirstProcessNotMainLaunchMetrics extends TalveTixMetrics {
    public FirstProcessNotMainLaunchMetrics() {
        super(null, null, 3);
    }

    @Override
    public String createScene() {
        return "first_process_not_main_launch";
    }
}
