/*
 * Lifecycle callback that keeps ActivityTaskManager's per-activity queues in step with activities.
 * A QueueSubManager is created when an activity is created, told of resume and pause, and on
 * destroy is told, then removed from the map. Activities with no queue in the map get no queue
 * calls. Start, stop and save-state events only check their arguments.
 */
package app.lifecycle.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.queue.PageTaskQueue;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    public final ActivityTaskManager manager;

    public ActivityLifecycleObserver(ActivityTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // An existing queue is kept if creation is reported twice for the same activity.
        if (!manager.activityQueues.containsKey(activity)) {
            manager.activityQueues.put(activity, new QueueSubManager());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (manager.activityQueues.containsKey(activity)) {
            PageTaskQueue pageTaskQueue = manager.activityQueues.get(activity);
            if (pageTaskQueue != null) {
                pageTaskQueue.onResume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (manager.activityQueues.containsKey(activity)) {
            PageTaskQueue pageTaskQueue = manager.activityQueues.get(activity);
            if (pageTaskQueue != null) {
                pageTaskQueue.onPause();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (manager.activityQueues.containsKey(activity)) {
            PageTaskQueue pageTaskQueue = manager.activityQueues.get(activity);
            if (pageTaskQueue != null) {
                pageTaskQueue.onDestroy();
            }
            // Removing the entry on destroy frees it at once instead of waiting for the weak key
            // to be cleared.
            manager.activityQueues.remove(activity);
        }
    }
}
