/*
 * Forwards only activity starts and stops to an AppStateTracker, which counts started activities
 * to tell foreground from background; every other callback does nothing.
 */
package player.sdk.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands the activities' starts and stops on to the AppStateTracker.
 */
class ActivityLifecycleTracker(private val tracker: AppStateTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        tracker.onActivityStarted()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    /**
     * The tracker ignores a stop that comes before any start, so its count never goes below zero.
     */
    override fun onActivityStopped(activity: Activity) {
        tracker.onActivityStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
