package app.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.thread.ThreadPools;
import app.util2.AppUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Default executor. Immediate tasks go to ThreadPools io or background, delayed ones wait on a
 * private HandlerThread, and main-thread ones post to the main looper. Each pool submission stays
 * in futures until Task2.call claims it.
 */
public class TaskCenter implements TaskExecutor {
    /**
     * Concurrent map because pool threads remove entries while callers add them.
     */
    public Map<Task2<?>, Future<?>> futures = new ConcurrentHashMap<>();
    public Handler mainHandler;
    public Handler workHandler;

    public TaskCenter() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread handlerThread = new HandlerThread("TaskCenter");
        // getLooper returns null for a thread that was never started, so start must come first.
        handlerThread.start();
        this.workHandler = new TaskHandler(this, handlerThread.getLooper());
    }

    @Override
    public <T> void execute(FallbackObserver<T> eVar) {
        submitTo(ThreadPools.io, eVar);
    }

    @Override
    public <T> void executeDelayed(FallbackObserver<T> eVar, long j) {
        // what carries the hash code that TaskHandler logs. arg1 2 sends the task to the main
        // thread when the delay expires.
        Message obtainMessage = this.workHandler.obtainMessage(eVar.hashCode());
        obtainMessage.arg1 = 2;
        obtainMessage.obj = eVar;
        this.workHandler.sendMessageDelayed(obtainMessage, j);
    }

    @Override
    public <T> void executeInBackground(FallbackObserver<T> eVar) {
        submit(eVar);
    }

    @Override
    public <T> void executeOnMainThread(final FallbackObserver<T> eVar) {
        // A null task is logged and ignored.
        if (checkTask2(eVar)) {
            // On the main looper the task runs inline instead of being posted behind queued
            // messages.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runTask(eVar);
            } else {
                this.mainHandler.post(new Runnable() {
                    public void run() {
                        TaskCenter.this.runTask(eVar);
                    }
                });
            }
        }
    }

    @Override
    public <T> Future<?> removeFuture(Task2<T> task2) {
        // Returns null for a task that was never submitted through submitTo or was already
        // claimed.
        synchronized (this.futures) {
            if (this.futures.containsKey(task2)) {
                return this.futures.remove(task2);
            }
            return null;
        }
    }

    @Override
    public <T> void executeInBackgroundDelayed(FallbackObserver<T> eVar, long j) {
        Message obtainMessage = this.workHandler.obtainMessage(eVar.hashCode());
        obtainMessage.arg1 = 1;
        obtainMessage.obj = eVar;
        this.workHandler.sendMessageDelayed(obtainMessage, j);
    }

    /**
     * Any exception is swallowed so a failing task cannot break the main looper. Stack traces are
     * printed only in debug mode.
     */
    public final void runTask(FallbackObserver fallbackObserver) {
        try {
            fallbackObserver.call();
        } catch (Exception e) {
            LogUtils2.debugLogAlt("TaskCenter", AppUtils.newBuilderWithText("submitMainThreadTask err:").append(e.toString()).toString());
            if (TaskCenterProxy.Holder.instance.debug) {
                e.printStackTrace();
            }
        }
    }

    public boolean checkTask2(Task2<?> task2) {
        if (task2 == null) {
            LogUtils2.debugLogAlt("TaskCenter", "checkTask() task is null.");
            return false;
        }
        LogUtils2.debugLogAlt("TaskCenter", AppUtils.newBuilderWithText("checkTask() taskname=").append(task2.name).toString());
        return true;
    }

    public final <T> Future<?> submit(Task2<T> task2) {
        return submitTo(ThreadPools.background, task2);
    }

    public final <T> Future<?> submitTo(ExecutorService executorService, Task2<T> task2) {
        if (!checkTask2(task2)) {
            return null;
        }
        Future<?> submit;
        synchronized (this.futures) {
            submit = executorService.submit(task2);
            if (submit != null) {
                // The future is stored under the task so Task2.call can look it up and check for
                // cancellation.
                this.futures.put(task2, submit);
            }
        }
        return submit;
    }
}
