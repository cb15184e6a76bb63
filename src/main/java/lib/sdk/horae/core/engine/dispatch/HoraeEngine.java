package lib.sdk.horae.core.engine.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.monitor.LogSink;

/**
 * Stands in for the Horae main-thread scheduling engine (an outside SDK that no registry serves; it
 * sits here, not in stubs/, because its callback is the app's LogSink): holds the state the start-up
 * task sets, and when run on its thread it only logs a line; it reorders no
 * messages.
 */
public class HoraeEngine implements Runnable {
    private static final HoraeEngine INSTANCE = new HoraeEngine();

    public volatile boolean initialized;
    public volatile boolean stopped;
    public volatile LogSink callback;
    public volatile Looper looper;
    public volatile Handler handler;

    public static HoraeEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        Log.i("Horae", "engine started");
    }
}
