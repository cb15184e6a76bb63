package app.logging;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The thread the log is written on.
 */
public class LogThread {

    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("LogThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
