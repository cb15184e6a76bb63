/*
 * Forwards each activity lifecycle event to the monitor's activity listeners after logging it, and
 * keeps the monitor's started-activity count and current activity up to date. Foreground and
 * background states come from that count. The start that takes it from zero to one dispatches the
 * foreground state, and the stop that brings it back to zero dispatches the background state, both
 * before the activity listeners hear the event.
 */
package app.lifecycle2;

import android.app.Activity;
import android.os.Bundle;

import app.image.LogUtils2;
import app.image.lifecycle.SimpleActivityLifecycleCallbacks;

public class ActivityCallbacks extends SimpleActivityLifecycleCallbacks {

    public final AppLifecycleMonitor monitor;

    public ActivityCallbacks(AppLifecycleMonitor appLifecycleMonitor) {
        this.monitor = appLifecycleMonitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtils2.infoLogAlt("AppLifecycleMonitor", String.format("%s: onCreate", new Object[]{activity.toString()}));
        // Iterating a synchronized set needs its lock held, and a listener that adds or removes
        // activity listeners from inside this callback would change the set mid-iteration.
        synchronized (monitor.activityListeners) {
            for (AppLifecycleMonitor.ActivityListener activityListener : monitor.activityListeners) {
                activityListener.onCreate(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils2.infoLogAlt("AppLifecycleMonitor", String.format("%s: onDestroy", new Object[]{activity.toString()}));
        // Cleared only if the destroyed activity is still current, so a newer activity set by a
        // later start is kept.
        if (monitor.currentActivity == activity) {
            monitor.currentActivity = null;
        }
        synchronized (monitor.activityListeners) {
            for (AppLifecycleMonitor.ActivityListener activityListener : monitor.activityListeners) {
                activityListener.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils2.infoLogAlt("AppLifecycleMonitor", String.format("%s: onPause", new Object[]{activity.toString()}));
        synchronized (monitor.activityListeners) {
            for (AppLifecycleMonitor.ActivityListener activityListener : monitor.activityListeners) {
                activityListener.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils2.infoLogAlt("AppLifecycleMonitor", String.format("%s: onResume", new Object[]{activity.toString()}));
        synchronized (monitor.activityListeners) {
            for (AppLifecycleMonitor.ActivityListener activityListener : monitor.activityListeners) {
                activityListener.onActivityResume(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils2.infoLogAlt("AppLifecycleMonitor", String.format("%s: onStart", new Object[]{activity.toString()}));
        // The most recently started activity becomes the current one.
        monitor.currentActivity = activity;
        monitor.startedCount++;
        // Example: A starts (count 1, foreground), B starts (2), A stops (1, no dispatch), B stops
        // (0, background).
        if (monitor.startedCount == 1) {
            AppLifecycleMonitor.dispatchForegroundState(monitor, true);
        }
        synchronized (monitor.activityListeners) {
            for (AppLifecycleMonitor.ActivityListener activityListener : monitor.activityListeners) {
                activityListener.onStart(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils2.infoLogAlt("AppLifecycleMonitor", String.format("%s: onStop", new Object[]{activity.toString()}));
        monitor.startedCount--;
        if (monitor.startedCount == 0) {
            AppLifecycleMonitor.dispatchForegroundState(monitor, false);
        }
        synchronized (monitor.activityListeners) {
            for (AppLifecycleMonitor.ActivityListener activityListener : monitor.activityListeners) {
                activityListener.onActivityStopped(activity);
            }
        }
    }
}
