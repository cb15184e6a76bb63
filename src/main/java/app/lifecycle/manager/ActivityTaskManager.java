/*
 * Process-wide holder of a weak map from each activity to its page task queue. getInstance builds
 * the manager lazily through ActivityTaskManagerFactory in synchronized mode. addTask and
 * removeTask forward to the activity's queue and do nothing when the activity is null or has no
 * queue yet.
 */
package app.lifecycle.manager;

import android.app.Activity;

import app.lifecycle.queue.ActivityTask;
import app.lifecycle.queue.PageTaskQueue;
import app.settings.ssconfig.AppUtilsKt;

import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 统管所有 Activity 任务的队列
 */
public final class ActivityTaskManager {

    public static final ActivityTaskManager INSTANCE = null;
    public static final Lazy<ActivityTaskManager> lazyInstance =
            AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, ActivityTaskManagerFactory.INSTANCE);
    /**
     * Weak keys let a destroyed activity be collected even if its entry was not removed.
     * ActivityLifecycleObserver fills and clears this map.
     */
    public final WeakHashMap<Activity, PageTaskQueue> activityQueues = new WeakHashMap<>();

    public ActivityTaskManager() {
    }

    public static ActivityTaskManager getInstance() {
        return lazyInstance.getValue();
    }

    public void addTask(Activity activity, ActivityTask task) {
        PageTaskQueue queue = getQueue(activity);
        if (queue != null) {
            queue.addTask(task);
        }
    }

    public void removeTask(Activity activity, ActivityTask task) {
        PageTaskQueue queue = getQueue(activity);
        if (queue != null) {
            queue.removeTask(task);
        }
    }

    public PageTaskQueue getQueue(Activity activity) {
        if (activity != null) {
            return activityQueues.get(activity);
        }
        return null;
    }

    public ActivityTaskManager(DefaultConstructorMarker marker) {
    }
}
