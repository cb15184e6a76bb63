// Stand-in for the bridge network SDK's main-thread handler, written from its callers.
package bridge.http.core.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
