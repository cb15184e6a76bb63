/*
 * Wraps a unit of work as a Callable. call times and logs the run, computes the result with work,
 * then asks the shared proxy's delegate to drop this task's future; whether onResult runs depends
 * on what that lookup returns. Exceptions from work or onResult are logged and swallowed, so call
 * returns null. When the proxy's debug flag is set, they are rethrown to whoever runs call, and
 * the end-of-run log is skipped.
 */
package app.task;

import android.os.SystemClock;

import app.image.LogUtils2;
import app.util2.AppUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class Task2<T> implements Callable<T> {
    public String name;

    public abstract T work();

    public abstract void onResult(T t);

    /**
     * A null name leaves name null, which the log lines then print as "null".
     */
    public Task2(String str) {
        if (str != null) {
            this.name = str;
        }
    }

    @Override
    public final T call() throws Exception {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LogUtils2.debugLogAlt("TaskCenter", AppUtils.newBuilderWithText("start task execute. task=").append(this.name).toString());
        T t = null;
        try {
            t = work();
            // The result is only delivered while the task is still registered and not cancelled
            Future removeFuture = TaskCenterProxy.Holder.instance.delegate.removeFuture(this);
            if (removeFuture != null && removeFuture.isCancelled()) {
                LogUtils2.infoLogAlt("TaskCenter", "task has been cancelled. task=" + this.name);
            } else if (removeFuture != null) {
                onResult(t);
            } else {
                LogUtils2.infoLogAlt("TaskCenter", "task not found. task=" + this.name);
            }
        } catch (Exception e) {
            LogUtils2.errorLogAlt("TaskCenter", AppUtils.appendExceptionMessage(e, AppUtils.newBuilderWithText("task execute exception. ex=")));
            LogUtils2.logCallStack("TaskCenter");
            if (TaskCenterProxy.Holder.instance.debug) {
                throw e;
            }
        }
        if (TaskCenterProxy.Holder.instance.debug) {
            LogUtils2.errorLogAlt("TaskCenter", AppUtils.newBuilderWithText("end task execute. task=").append(this.name).append(", executeTime=").append(SystemClock.elapsedRealtime() - elapsedRealtime).toString());
        }
        return t;
    }
}
