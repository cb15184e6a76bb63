/*
 * Runs when non-main process start times out: logs the reason, then casts the global PushSdk
 * instance to PushInitializer and starts the non-main process.
 */
package app.push.process;

import app.push.PushInitializer;
import app.push.PushSdk;
import app.push.log.Logger2;

public class NonMainProcessStarter implements Runnable {

    /**
     * The service argument is ignored and no field is kept.
     */
    public NonMainProcessStarter(ProcessManagerService service) {
    }

    @Override
    public void run() {
        Logger2.log("NON_MAIN_PROCESS_START_CONTROL", "ProcessManagerService-->startNonMainProcess because timeout");
        ((PushInitializer) PushSdk.instance).startNonMainProcess();
    }
}
