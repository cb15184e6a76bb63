/*
 * Runs tasks on the main thread through MAIN_HANDLER, wrapping each in SafeRunnable so an
 * Exception is logged instead of propagating out of the main looper. post and postDelayed build
 * the message the same way; the static block also starts two named HandlerThreads and logs once
 * when the class loads.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.process.ProcessUtils;
import app.lorderex.service.ShortVideoServices;

public class ThreadUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    static {
        HandlerThread currentThread = new HandlerThread("background_thread_utils");
        currentThread.start();
        new Handler(currentThread.getLooper());
        HandlerThread emergencyThread = new HandlerThread("emergency_thread");
        emergencyThread.setPriority(10);
        emergencyThread.start();
        new Handler(emergencyThread.getLooper());

        LogUtils2.info("ThreadUtil",
                String.format("ThreadUtils 初始化完成, currentProcess = %s，currentThread = %s",
                        ProcessUtils.getCurrentProcessName(ShortVideoServices.getApplication()),
                        Thread.currentThread()));
    }

    public static void post(Runnable task) {
        // The handler runs the SafeRunnable as the message callback; obj keeps the caller's own
        // task, so MAIN_HANDLER.removeCallbacksAndMessages(task) can still find and drop the
        // message.
        Message message = Message.obtain(MAIN_HANDLER, new SafeRunnable(task));
        message.obj = task;
        MAIN_HANDLER.sendMessage(message);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        Message message = Message.obtain(MAIN_HANDLER, new SafeRunnable(task));
        message.obj = task;
        // delayMillis counts from now on the handler's uptime clock.
        MAIN_HANDLER.sendMessageDelayed(message, delayMillis);
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // A null task makes the message a no-op.
            if (task != null) {
                try {
                    task.run();
                } catch (Exception e) {
                    // Passing the text as the argument to "%s" keeps any percent sign in the stack
                    // trace from being read as a format specifier; Errors are not caught and still
                    // propagate.
                    LogUtils2.errorDefault(
                            "%s",
                            String.format(
                                    "fail to execute runnable = %s, error =%s ",
                                    task,
                                    Log.getStackTraceString(e)
                            )
                    );
                }
            }
        }
    }
}
