/*
 * Tracks whether the app is in the foreground and tells registered ForegroundTask objects when
 * that changes. The constructor reads the framework's private activity records by reflection and
 * sets the shared static flag if any record is not paused. On resume, the flag becomes true and
 * each task's onForeground runs only if the flag was false; all pending timeouts are then
 * cancelled. On pause, each task's timeout is posted on the main-looper handler, and a timeout
 * that fires clears the flag and calls that task's onBackground.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Registered tasks, held in a copy-on-write list so the resume and pause loops can iterate
     * while other code adds or removes tasks.
     */
    public List<ForegroundTask> callbacks;

    /**
     * Static, so every monitor and every task's timeout share this one flag; it starts false.
     */
    public static boolean foreground;
    /**
     * Timeouts are posted to this main-looper handler; its message callback is empty, so only
     * posted runnables do work.
     */
    public static WeakHandler handler = new WeakHandler(Looper.getMainLooper(), new WeakHandler.IHandler() {
        @Override
        public void handleMsg(Message msg) {
        }
    });

    public ForegroundMonitor() {
        callbacks = new CopyOnWriteArrayList<>();
        Activity result = null;
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClazz.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClazz.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Object activities = activitiesField.get(activityThread);
            if (activities == null) {
                // nothing
            } else {
                Map values = (Map) activities;
                for (Object activityRecord : values.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field paused = activityRecordClass.getDeclaredField("paused");
                    paused.setAccessible(true);
                    // The first record whose paused field is false is taken; if its activity field
                    // is null, result stays null and the flag is left alone.
                    if (!paused.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        result = (Activity) activityField.get(activityRecord);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // A reflection failure is only printed, and the flag keeps whatever value it had.
            t.printStackTrace();
        }
        // Only ever sets true: with no unpaused record the static flag keeps its earlier value
        // rather than being reset to false.
        if (result != null) {
            foreground = true;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override public void onActivityStarted(Activity activity) {

    }

    @Override public void onActivityResumed(Activity activity) {
        // Tasks are notified only on a false-to-true change, so back-to-back resumes call
        // onForeground once.
        if (!foreground) {
            foreground = true;
            for (ForegroundTask task : callbacks) {
                task.onForeground();
            }
        }
        // Runs on every resume, cancelling any timeout still pending: with the default 30000 ms
        // delay, pausing and resuming 5 s later means no onBackground runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override public void onActivityPaused(Activity activity) {
        // Example with two tasks, A at 10 s and B at 30 s: resuming 20 s after a pause finds the
        // flag already cleared by A, so both tasks get onForeground and B's pending timeout is
        // cancelled.
        if (foreground) {
            for (ForegroundTask task : callbacks) {
                // Each task schedules its own timeout. Each one that fires clears the flag and runs
                // that task's onBackground.
                handler.removeCallbacks(task.timeoutRunnable);
                // Removing before posting keeps at most one pending timeout per task, and a second
                // pause before any resume restarts that task's delay.
                handler.postDelayed(task.timeoutRunnable, task.delayMillis);
            }
        }
    }

    @Override public void onActivityStopped(Activity activity) {

    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override public void onActivityDestroyed(Activity activity) {

    }

    public static abstract class ForegroundTask {

        /**
         * Milliseconds before this task's timeout fires; 30 * 1000 = 30000, which is 30 seconds.
         */
        public int delayMillis = 30 * 1000;
        /**
         * Writes the outer class's static flag, so the first task to time out marks the app as
         * background for every task.
         */
        public Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                foreground = false;
                onBackground();
            }
        };

        public ForegroundTask() {
        }

        public ForegroundTask(int delayMillis) {
            this.delayMillis = delayMillis;
        }

        public abstract void onForeground();

        public abstract void onBackground();
    }

}
