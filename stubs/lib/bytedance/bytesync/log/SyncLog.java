// Stand-in for lib.bytedance.bytesync.log.SyncLog, the sync SDK's log: lines go to the Android log.
package lib.bytedance.bytesync.log;

import android.util.Log;

public final class SyncLog {
    private static final String TAG = "ByteSync";

    private SyncLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
