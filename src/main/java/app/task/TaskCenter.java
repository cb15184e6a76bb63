/*
 * Runs tasks on thread pools, on the main thread, or after a delay. It keeps a map from each
 * pool-submitted task to its future, so Task2.call can remove that future when the work ends.
 * Delayed requests become messages on a private HandlerThread. There TaskHandler later submits the
 * task to the background pool or passes it to executeOnMainThread, according to the code stored in
 * arg1. Main-thread tasks are run directly and are not entered into the map.
 */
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

public class TaskCenter implements TaskExecutor {
    public Map<Task2<?>, Future<?>> futures = new ConcurrentHashMap<>();
    public Handler mainHandler;
    public Handler workHandler;

    public TaskCenter() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread handlerThread = new HandlerThread("TaskCenter");
        handlerThread.start();
        this.workHandler = new TaskHandler(this, handlerThread.getLooper());
    }

    @Override
    public <T> void execute(FallbackObserver<T> task) {
        submitTo(ThreadPools.io, task);
    }

    @Override
    public <T> void executeDelayed(FallbackObserver<T> task, long delay) {
        // The message code is the task's hash, and arg1 = 2 tells TaskHandler to pass the task to
        // executeOnMainThread once the delay has passed on the work thread.
        Message message = this.workHandler.obtainMessage(task.hashCode());
        message.arg1 = 2;
        message.obj = task;
        this.workHandler.sendMessageDelayed(message, delay);
    }

    @Override
    public <T> void executeInBackground(FallbackObserver<T> task) {
        submit(task);
    }

    @Override
    public <T> void executeOnMainThread(final FallbackObserver<T> task) {
        if (checkTask2(task)) {
            // On the main looper already, the task runs synchronously before this method returns;
            // from any other thread it is queued on the main handler.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runTask(task);
            } else {
                this.mainHandler.post(new Runnable() {
                    public void run() {
                        TaskCenter.this.runTask(task);
                    }
                });
            }
        }
    }

    @Override
    public <T> Future<?> removeFuture(Task2<T> task) {
        // This takes the same lock that submitTo holds around its submit and put. A worker's
        // lookup therefore cannot fall between them, so even a task that finishes at once still
        // finds its own future. An absent task yields null.
        synchronized (this.futures) {
            if (this.futures.containsKey(task)) {
                return this.futures.remove(task);
            }
            return null;
        }
    }

    @Override
    public <T> void executeInBackgroundDelayed(FallbackObserver<T> task, long delay) {
        Message message = this.workHandler.obtainMessage(task.hashCode());
        // arg1 = 1 makes TaskHandler submit the task to the background pool once the delay has
        // passed.
        message.arg1 = 1;
        message.obj = task;
        this.workHandler.sendMessageDelayed(message, delay);
    }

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

    public boolean checkTask2(Task2<?> task) {
        if (task == null) {
            LogUtils2.debugLogAlt("TaskCenter", "checkTask() task is null.");
            return false;
        }
        LogUtils2.debugLogAlt("TaskCenter", AppUtils.newBuilderWithText("checkTask() taskname=").append(task.name).toString());
        return true;
    }

    public final <T> Future<?> submit(Task2<T> task) {
        return submitTo(ThreadPools.background, task);
    }

    public final <T> Future<?> submitTo(ExecutorService executorService, Task2<T> task) {
        if (!checkTask2(task)) {
            return null;
        }
        Future<?> future;
        synchronized (this.futures) {
            future = executorService.submit(task);
            if (future != null) {
                this.futures.put(task, future);
            }
        }
        return future;
    }
}
