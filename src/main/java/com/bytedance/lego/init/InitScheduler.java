package com.bytedance.lego.init;

import android.os.Looper;

import app.init.dispatch.ActionDispatcher;
import app.init.dispatch.ActionState;
import app.init.dispatch.IdleTaskStarter;
import app.init.dispatch.TaskQueue;
import app.task.model.TaskCallback;

/**
 * The entry points of the init task scheduler that the app calls; the scheduling itself is the
 * app's own code in app.init.dispatch, which this forwards to.
 */
public final class InitScheduler {
    private InitScheduler() {
    }

    /**
     * Builds the task graph of this process; the application calls it first thing.
     */
    public static void init(boolean isMainProcess) {
        ActionState.instance.init(isMainProcess);
    }

    public static void onPeriodStart(TaskCallback period) {
        ActionState.instance.startPeriod(period);
    }

    /**
     * Returns once every task that the period's end waits for has finished.
     */
    public static void onPeriodEnd(TaskCallback period) {
        ActionState.instance.waitFor(period);
    }

    public static void afterPrivacyPopupWindow() {
        TaskQueue.INSTANCE.dispatchAll();
    }

    /**
     * The first content page shows: the feed-show tasks, then the delay tasks if the privacy popup
     * did not start them; the idle tasks once the main thread is idle.
     */
    public static void onFeedShow() {
        ActionDispatcher.INSTANCE.dispatchAll();
        TaskQueue.INSTANCE.dispatchAll();
        ActionState.mainHandler.post(() -> Looper.myQueue().addIdleHandler(() -> {
            IdleTaskStarter.instance.run();
            return false;
        }));
    }

    public static void startDispatchIdleTask() {
        ActionState.instance.dispatchIdleTasks();
    }
}
