package app.solbevik.crash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the crash module's work in order on its own thread.
 */
public class TaskScheduler {

    public final Handler handler;

    public TaskScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public boolean sendMessage(Message message, long delayMillis) {
        return handler.sendMessageDelayed(message, delayMillis);
    }
}
