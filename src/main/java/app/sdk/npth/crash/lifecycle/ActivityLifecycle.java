/*
 * Tracks activities through the application's lifecycle callbacks. Created activities are held by
 * weak reference in activityList and removed when they are destroyed. A started-minus-stopped
 * count drives the foreground flag, which resume also sets. register must run before anything is
 * tracked, and only its first call with a non-null application takes effect. Methods that touch
 * the list or the count are synchronized on the instance.
 */
package app.sdk.npth.crash.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the app's live activities and whether one of them is in front.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycle INSTANCE = new ActivityLifecycle();

    public final ArrayList<WeakReference<Activity>> activityList = new ArrayList<>();
    public volatile boolean foreground;
    private int started;
    private boolean registered;

    public static ActivityLifecycle getInstance() {
        return INSTANCE;
    }

    /**
     * The registered flag stops a second registration, which would make every callback run twice.
     */
    public synchronized void register(Application application) {
        if (!registered && application != null) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        // For example, two activities started and one stopped leaves started at 1, so the app
        // still counts as in the foreground.
        started++;
        foreground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The count is clamped at 0 because a stop can arrive for an activity whose start was not
        // counted, such as one started before register ran.
        started = Math.max(0, started - 1);
        foreground = started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Besides the destroyed activity, this pass also drops references whose activity has
        // already been collected.
        Iterator<WeakReference<Activity>> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item == activity) {
                iterator.remove();
            }
        }
    }
}
