/*
 * Runnable posted when the app enters background. It logs, then runs the manager's expired-file
 * clear on whatever thread executes it.
 */
package disk.clear;

import android.util.Log;

public class BackgroundClearTask implements Runnable {
    public final DiskClearManager manager;

    public BackgroundClearTask(DiskClearManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DiskClearManager.LOG.log(Log.INFO, "start clear when enter background...");
        manager.clearExpiredFiles();
    }
}
