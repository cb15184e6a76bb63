/*
 * Tracks when the app moves between foreground and background using activity lifecycle callbacks,
 * and keeps the shared activity list current. Creating and destroying activities adds them to and
 * removes them from ActivityStack.activities. Starting and stopping activities adjust a
 * visible-activity counter on the ShareSdkManager singleton, which also holds the inForeground
 * flag and the tokenCheckTasks map. When the count rises from zero and the app was not already in
 * the foreground, a token-check task is scheduled; when the count falls back to zero, any task
 * still queued for that activity class is cancelled. Start and stop handling is skipped when the
 * "enable_token" extra is false or the activity class is disabled in AppSession.
 */
package share.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import app.session.AppSession;
import share.manager.token.ShareSdkManager;
import share.manager.token.TokenCheckIdleHandler;
import share.manager.token.TokenCheckRunnable;
import share.manager.token.TokenChecker;

import java.util.concurrent.ConcurrentHashMap;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleTracker() {
        new ConcurrentHashMap<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // Removing first keeps each activity in the list at most once and moves it to the
            // tail, so the last element is the most recently created one. Exceptions are swallowed
            // so a list failure never breaks activity creation.
            ActivityStack.activities.remove(activity);
            ActivityStack.activities.add(activity);
        } catch (Throwable ignored) {

        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
        ShareSdkManager manager = ShareSdkManager.ManagerHolder.instance;
        // The "enable_token" extra defaults to true, so token handling runs unless the session
        // turns it off.
        if (activity != null && (Boolean) AppSession.Holder.instance.getExtra("enable_token", Boolean.TRUE)) {
            String name = activity.getClass().getName();
            if (!AppSession.Holder.instance.isActivityDisabled(name)) {
                Logger2.debug("ShareSdkManager", "continue" + name);
                // first started activity: the app comes to the foreground, schedule a token check
                if (manager.activityCount <= 0) {
                    // Clamps a counter that has gone negative (for example, a stop seen without a
                    // matching start) back to zero before this start is counted.
                    manager.activityCount = 0;
                    if (!manager.inForeground) {
                        Logger2.debug("ShareSdkManager", "handleAppForeground" + name);
                        // On Android 10 (Q) and above, the check waits until the window's view is
                        // ready instead of running at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                String activityName = activity.getClass().getName();
                                if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                                    TokenCheckRunnable runnable = new TokenCheckRunnable(manager);
                                    // Posting to the decor view runs the check after the view is
                                    // attached. The runnable is stored under the class name so
                                    // onActivityStopped can cancel it.
                                    activity.getWindow().getDecorView().post(runnable);
                                    manager.tokenCheckTasks.put(activityName, runnable);
                                } else {
                                    // With no decor view, the check waits until the main looper's
                                    // queue goes idle.
                                    Looper.getMainLooper().getQueue().addIdleHandler(new TokenCheckIdleHandler(manager));
                                }
                            } catch (Throwable t) {
                                Logger2.error("Logger", t.toString());
                            }
                        } else {
                            ((TokenChecker.CheckerHolder) null).instance.handleToken2();
                        }
                        // Later starts in the same foreground period do not schedule again until a
                        // stop brings the count back to zero.
                        manager.inForeground = true;
                    }
                }
                // Every counted start increments the counter, including the first. For example,
                // two started activities give 2, and one stop leaves 1 without leaving the
                // foreground.
                manager.activityCount++;
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ShareSdkManager manager = ShareSdkManager.ManagerHolder.instance;
        if (activity != null && (Boolean) AppSession.Holder.instance.getExtra("enable_token", Boolean.TRUE)) {
            String name = activity.getClass().getName();
            // last stopped activity: the app goes to the background, drop the pending token check
            if (!AppSession.Holder.instance.isActivityDisabled(name) && --manager.activityCount <= 0) {
                manager.activityCount = 0;
                if (manager.inForeground) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                                String activityName = activity.getClass().getName();
                                // The lookup uses the stopping activity's class name, so a task
                                // posted by a different activity class stays in the map and in the
                                // view's queue.
                                if (manager.tokenCheckTasks.containsKey(activityName)) {
                                    Runnable runnable = manager.tokenCheckTasks.get(activityName);
                                    activity.getWindow().getDecorView().removeCallbacks(runnable);
                                    manager.tokenCheckTasks.remove(activityName);
                                }
                            }
                        } catch (Throwable t) {
                            Logger2.error("Logger", t.toString());
                        }
                    }
                    // Cleared here so that the next start from zero schedules a new check.
                    manager.inForeground = false;
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Mirrors onActivityCreated so the list does not keep destroyed activities.
            ActivityStack.activities.remove(activity);
        } catch (Throwable ignored) {

        }
    }
}
