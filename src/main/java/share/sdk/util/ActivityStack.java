/*
 * Shared list of live activities in creation order, maintained by ActivityLifecycleTracker.
 */
package share.sdk.util;

import android.app.Activity;

import java.util.LinkedList;

public final class ActivityStack {
    public static LinkedList<Activity> activities = new LinkedList<>();
}
