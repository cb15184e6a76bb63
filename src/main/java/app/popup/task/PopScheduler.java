package app.popup.task;

import androidx.annotation.NonNull;

import java.util.PriorityQueue;

import pop.interceptor.PopInterceptor;

/**
 * Queues popups, attaches check listeners to them, and shows the checked head of the queue.
 */
public interface PopScheduler {
    void addInterceptor(@NonNull PopInterceptor popInterceptor);

    void checkQueue();

    @NonNull
    PriorityQueue<PopTask> getQueue();

    void register(@NonNull PopTask popTask);

    void setListener(@NonNull SchedulerListener schedulerListener);

    /** The queued tasks, under the name the store page reads them by. */
    @NonNull
    default PriorityQueue<PopTask> getTaskList() {
        return getQueue();
    }

    /** Sets the listener, under the name the store page calls. */
    default void addListener(@NonNull SchedulerListener schedulerListener) {
        setListener(schedulerListener);
    }

    /**
     * Both callbacks receive the visit count from onLifecycleVisible, after it has been
     * incremented.
     */
    public interface SchedulerListener {
        void onDismissed(int i);

        void onShown(int i);
    }
}
