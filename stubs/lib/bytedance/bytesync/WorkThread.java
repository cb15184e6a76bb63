// Stand-in for the sync SDK's background thread (lib.bytedance.bytesync): a HandlerThread started on
// first use, with a handler to post to it.
package lib.bytedance.bytesync;

import android.os.Handler;
import android.os.HandlerThread;

public final class WorkThread extends HandlerThread {
    private Handler handler;

    public WorkThread(String name) {
        super(name);
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            if (!isAlive()) {
                start();
            }
            handler = new Handler(getLooper());
        }
        return handler;
    }
}
