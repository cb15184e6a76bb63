// Stand-in for lib.sdk.bytesync.log.ByteSyncLog, the sync SDK's log, written from its callers: it
// writes a line to the Android log.
package lib.sdk.bytesync.log;

import android.util.Log;

public final class ByteSyncLog {
    private ByteSyncLog() {
    }

    public static void log(String message) {
        Log.i("ByteSync", message);
    }
}
