package app.core.activity;

import android.app.Activity;

import app.reader.service.ActivityState;

import java.lang.ref.WeakReference;

/**
 * The activity in front, as the app's activity lifecycle tracker records it in ActivityState.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    /** The started activity in front, or null when none is. */
    public static Activity currentActivity() {
        WeakReference<Activity> ref = ActivityState.currentActivity;
        return ref != null ? ref.get() : null;
    }
}
