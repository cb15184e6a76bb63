/*
 * Runnable whose run does nothing, usable as a no-op task.
 */
package core.monitor;

public class BaseTask implements Runnable {

    @Override
    public void run() {
    }
}
