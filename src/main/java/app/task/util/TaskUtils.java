package app.task.util;

import android.os.Looper;
import android.os.MessageQueue;

import app.rx.main.FallbackObserver;
import app.task.TaskCenterProxy;
import kotlin.jvm.functions.Function0;

/**
 * Task helpers of the shared proxy.
 */
public class TaskUtils {

    /**
     * Runs action, as a task with the given name, once the main thread is next idle.
     */
    public static void postIdleTask(final TaskCenterProxy proxy, final String name, final Function0<?> action) {
        proxy.executeOnMainThread(new FallbackObserver<Object>(name) {
            @Override
            public void onEmpty() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        action.invoke();
                        return false;
                    }
                });
            }
        });
    }
}
