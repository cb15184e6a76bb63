// Stands in for the crash SDK's (npth) cleaner of old heap dumps; written from its callers: no dumps are written here, so it logs a line and deletes nothing.
package npth.monitor;

import android.util.Log;

import java.io.File;

public final class DumpFileCleaner {
    private static final DumpFileCleaner INSTANCE = new DumpFileCleaner();

    public static DumpFileCleaner getInstance() {
        return INSTANCE;
    }

    public void clean(File dir) {
        Log.d("DumpFileCleaner", "clean " + dir);
    }
}
