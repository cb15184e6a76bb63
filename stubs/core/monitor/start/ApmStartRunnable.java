// Stand-in for the APM SDK's start task (core.monitor.start.ApmStartRunnable), written from its
// callers: it logs a line; nothing is monitored or uploaded.
package core.monitor.start;

import android.util.Log;

import com.bytedance.apm.internal.ApmDelegate;

public class ApmStartRunnable implements Runnable {
    public final ApmDelegate delegate;

    public ApmStartRunnable(ApmDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Log.i("ApmStartRunnable", "APM stand-in started: nothing is monitored or uploaded");
    }
}
