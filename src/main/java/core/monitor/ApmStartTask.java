/*
 * Runnable that logs an Apm start entry; the manager argument is ignored.
 */
package core.monitor;

public class ApmStartTask implements Runnable {
    public ApmStartTask(ApmManager apmManager) {
    }

    @Override
    public void run() {
        EventReporter.log("Apm#start", "Apm start");
    }
}
