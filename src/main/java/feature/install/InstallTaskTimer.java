/*
 * Times install tasks on a lazily started background HandlerThread. Each task's timer is a delayed
 * message whose what value is the task's hashCode, and when it fires onTaskExpired receives that
 * code. Messages whose what is 1 are watchdog messages. They reach onWatchdogTimeout only when
 * arg1 equals the current timeoutToken.
 */
package feature.install;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.splitinstall.AabInstallTask;

import kotlin.jvm.internal.Intrinsics;

public final class InstallTaskTimer {
    @Nullable
    public Handler handler;
    @Nullable
    public TimeoutListener timeoutListener;
    public int timeoutToken;

    public final void cancelTask(@NonNull AabInstallTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        ensureHandler();

        if (handler != null) {
            // removeMessages matches on what alone, so a task with an equal hashCode is cancelled
            // as well.
            handler.removeMessages(task.hashCode());
        }
    }

    public final void ensureHandler() {
        // Once created, the handler and its thread are reused by every later call.
        if (handler != null)
            return;
        HandlerThread handlerThread = new HandlerThread("aab-delivery-Timer");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // what == 1 为看门狗消息，其余以任务hashCode作为what
                if (msg.what == 1) {
                    // A stale watchdog message, whose token no longer matches timeoutToken, is
                    // dropped silently.
                    if (msg.arg1 == timeoutToken && timeoutListener != null) {
                        timeoutListener.onWatchdogTimeout(msg.arg1);
                    }
                } else {
                    if (timeoutListener != null) {
                        timeoutListener.onTaskExpired(msg.what);
                    }
                }
            }
        };
    }

    /**
     * 开启一项任务超时计时，相同任务（hashCode相同）的旧计时会先被取消
     */
    public final void scheduleTask(@NonNull AabInstallTask waitingTask) {
        Intrinsics.checkNotNullParameter(waitingTask, "task");
        ensureHandler();

        cancelTask(waitingTask);   //同key的先取消
        if (handler != null) {
            // The delay is nextRetryTime minus the current wall-clock time. A time already in the
            // past gives a negative delay, which Handler treats as 0 and delivers at once.
            handler.sendEmptyMessageDelayed(waitingTask.hashCode(), waitingTask.nextRetryTime - System.currentTimeMillis());
        }
    }

    public interface TimeoutListener {
        void onTaskExpired(int taskCode);

        void onWatchdogTimeout(int token);
    }
}
