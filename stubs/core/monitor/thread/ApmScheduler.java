// Stand-in for the APM SDK's scheduler (core.monitor.thread.ApmScheduler), written from its callers:
// runnables are posted to the main looper; the stand-in queues no timer or delayed tasks of its own.
package core.monitor.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ApmScheduler {
    public volatile boolean started;
    public final List<Runnable> timerTasks = new ArrayList<>();
    public final List<Runnable> delayedTasks = new ArrayList<>();
    public final Runnable timerRunnable = () -> { };
    public final Runnable delayedRunnable = () -> { };
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static final class Holder {
        public static final ApmScheduler INSTANCE = new ApmScheduler();
    }
}
