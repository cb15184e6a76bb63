/*
 * Runs the shared dump-file cleaner over the configured dump directory, only when that directory
 * is set, exists and is a directory.
 */
package npth.hprof;

import npth.monitor.DumpConfig;
import npth.monitor.DumpFileCleaner;

import java.io.File;

public class DumpDirCleanTask implements Runnable {
    public DumpDirCleanTask(DumpState state) {

    }

    @Override
    public void run() {
        try {
            File dir = DumpConfig.getInstance().dumpDir;
            if (dir != null && dir.exists() && dir.isDirectory()) {
                DumpFileCleaner.getInstance().clean(dir);
            }
        } catch (Throwable throwable) {
            // Errors are printed, not rethrown, so a failed clean never propagates out of run.
            throwable.printStackTrace();
        }
    }
}
