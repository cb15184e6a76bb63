/*
 * Process-wide holder of foreground state and of the listener sets that ActivityCallbacks updates
 * from activity events. Foreground means at least one activity has started and not yet stopped, as
 * counted by startedCount. Foreground-state listeners are told of each transition through
 * dispatchForegroundState, and activity listeners receive every lifecycle event. Both sets are
 * synchronized and ignore null listeners, and several methods are aliases for the same add and
 * remove operations.
 */
package app.lifecycle2;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.image.LogUtils2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class AppLifecycleMonitor {

    public interface InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        public static final AppLifecycleMonitor instance = AppLifecycleMonitor.INSTANCE;
    }

    /**
     * The instance under the name its callers reach it by. It is made here rather than in
     * InstanceHolder, so that whichever of the two is read first, both hold the same object.
     */
    public static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor(null);
    public static final AppLifecycleMonitor instance = INSTANCE;

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public interface ActivityListener {
        void onActivityDestroyed(Activity activity);
        void onActivityPaused(Activity activity);
        void onActivityResume(Activity activity);
        void onActivityStopped(Activity activity);
        void onCreate(Activity activity);
        void onStart(Activity activity);
    }

    public interface ForegroundStateListener {
        void onEnterForeground();
        void onEnterBackground();
    }

    /**
     * Iterates over a snapshot made by toArray, which the synchronized set takes under its lock,
     * so listeners may add or remove state listeners while being notified. Notification order
     * follows the HashSet and is unspecified.
     */
    public static void dispatchForegroundState(app.lifecycle2.AppLifecycleMonitor monitor, boolean isForeground) {
        Objects.requireNonNull(monitor);
        LogUtils2.infoLogAlt("AppLifecycleMonitor", "trigger onEnterState ,isForeground = %s", new Object[]{isForeground});
        app.lifecycle2.AppLifecycleMonitor.ForegroundStateListener[] listenerArr = monitor.stateListeners.toArray(new app.lifecycle2.AppLifecycleMonitor.ForegroundStateListener[0]);
        if (listenerArr != null) {
            for (app.lifecycle2.AppLifecycleMonitor.ForegroundStateListener foregroundStateListener : listenerArr) {
                if (foregroundStateListener != null) {
                    if (isForeground) {
                        foregroundStateListener.onEnterForeground();
                    } else {
                        foregroundStateListener.onEnterBackground();
                    }
                }
            }
        }
    }

    public void addActivityListener(ActivityListener activityListener) {
        if (activityListener != null) {
            this.activityListeners.add(activityListener);
        }
    }

    /** addStateListener under the name the global player calls it by. */
    public void addListener(ForegroundStateListener foregroundStateListener) {
        addStateListener(foregroundStateListener);
    }

    /** addStateListener under the name the reader activity calls it by. */
    public void register(ForegroundStateListener foregroundStateListener) {
        addStateListener(foregroundStateListener);
    }

    /** removeStateListener under the name the reader activity calls it by. */
    public void unregister(ForegroundStateListener foregroundStateListener) {
        removeStateListener(foregroundStateListener);
    }

    public void addStateListener(ForegroundStateListener foregroundStateListener) {
        if (foregroundStateListener != null) {
            this.stateListeners.add(foregroundStateListener);
        }
    }

    /**
     * Example: two started activities give a count of 2 and true; after both stop the count is 0
     * and this returns false.
     */
    public boolean isForeground() {
        return this.startedCount >= 1;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    public void removeStateListener(ForegroundStateListener foregroundStateListener) {
        if (foregroundStateListener != null) {
            this.stateListeners.remove(foregroundStateListener);
        }
    }

    /**
     * Instance initializers run inside the constructor, so these sets exist even for INSTANCE,
     * which is created during class initialization above this declaration.
     */
    public final Set<ForegroundStateListener> stateListeners = Collections.synchronizedSet(new HashSet());
    public final Set<ActivityListener> activityListeners = Collections.synchronizedSet(new HashSet());
    public Activity currentActivity = null;
    /**
     * Incremented on each start and decremented on each stop by ActivityCallbacks, without a lock.
     */
    public int startedCount = 0;

    /**
     * The argument is ignored; nothing here links an ActivityCallbacks to this monitor.
     */
    public AppLifecycleMonitor(ActivityCallbacks activityCallbacks) {
    }
}
