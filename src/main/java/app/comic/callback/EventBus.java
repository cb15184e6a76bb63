/*
 * Holds a thread-safe listener list and, when built for the main thread, a Handler bound to the
 * main Looper; otherwise the handler stays null.
 */
package app.comic.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.Vector;

public class EventBus<DATA> {
    public final Handler handler;
    public final Vector<EventListener<DATA>> listeners;

    public EventBus(boolean onMainThread) {
        Handler mainHandler = null;
        if (onMainThread) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        this.listeners = new Vector<>();
        this.handler = mainHandler;
    }
}
