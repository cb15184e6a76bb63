/*
 * Process-wide static state written by the lifecycle tracker: weak references to the app context
 * and the last resumed activity, plus a count of started activities.
 */
package app.reader.service;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public final class ActivityState {
    public static final ActivityState instance = new ActivityState();
    @Nullable
    public static WeakReference<Context> appContext;
    @Nullable
    public static WeakReference<Activity> currentActivity;
    public static int startedCount;
}
