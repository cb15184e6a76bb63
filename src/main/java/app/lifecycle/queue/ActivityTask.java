/*
 * Unit of work run by a page task queue and told of page lifecycle events.
 */
package app.lifecycle.queue;

public interface ActivityTask {
    void onResume();

    void onPause();

    void onDestroy();

    boolean isUrgent();

    void start();
}
