package app.sdk.crash.runtime;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

/**
 * Watches the main thread's message loop: lastMessageStart is the uptime at which the message
 * being handled now began, -1 while none is.
 */
public class LooperMonitor implements Printer {

    private static volatile LooperMonitor instance;

    public volatile long lastMessageStart = -1L;

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                    Looper.getMainLooper().setMessageLogging(instance);
                }
            }
        }
        return instance;
    }

    @Override
    public void println(String line) {
        if (line == null) {
            return;
        }
        if (line.startsWith(">>>>> Dispatching")) {
            lastMessageStart = SystemClock.uptimeMillis();
        } else if (line.startsWith("<<<<< Finished")) {
            lastMessageStart = -1L;
        }
    }
}
