/*
 * Runnable that logs an Apm init entry; the manager argument is ignored.
 */
package core.monitor;

public class ApmInitTask implements Runnable {
    public ApmInitTask(ApmManager apmManager) {
    }

    @Override
    public void run() {
        EventReporter.log("Apm#init", "Apm init");
    }
}
