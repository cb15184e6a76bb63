/*
 * Lazily creates one started HandlerThread named PushWorker and hands out handlers on its looper.
 * Posted work and every callback handler therefore run one at a time on that single thread.
 */
package app.push.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The push module's background thread, for work that must not hold up the main thread.
 */
public class HandlerFactory {

    private static volatile HandlerFactory instance;

    private final Handler handler;

    private HandlerFactory() {
        HandlerThread thread = new HandlerThread("PushWorker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static HandlerFactory getInstance() {
        // Double-checked locking on the volatile field creates the thread at most once, even when
        // several threads ask for it first at the same time.
        if (instance == null) {
            synchronized (HandlerFactory.class) {
                if (instance == null) {
                    instance = new HandlerFactory();
                }
            }
        }
        return instance;
    }

    public Handler createHandler(Handler.Callback callback) {
        return new Handler(handler.getLooper(), callback);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
