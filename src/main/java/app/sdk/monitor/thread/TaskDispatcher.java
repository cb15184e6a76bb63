package app.sdk.monitor.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitor's worker thread; tasks posted to it run one after another.
 */
public class TaskDispatcher {

    private final Handler handler;

    private TaskDispatcher() {
        HandlerThread thread = new HandlerThread("monitor_dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public static class Holder {
        public static final TaskDispatcher instance = new TaskDispatcher();
    }
}
