/*
 * Keeps one process-wide record of activities in two synchronized lists, one for every recorded
 * activity and one for the visible ones, and answers lookups against them. The end of each list is
 * treated as the top: the visible list answers the "front activity" calls, and the full list
 * answers the last, previous, main-page and class lookups. The methods here only read the lists or
 * finish activities; none of them adds or removes entries. isCurrent also decides whether to open
 * the main page before a lone activity closes.
 */
package app.activity;

import android.app.Activity;

import androidx.annotation.Nullable;

import analytics.event.ActivityTracker;

import app.image.LogUtils2;
import app.navigation.AppNavigator;
import app.startup.BusinessInitHelper;
import app.util.AppUtils;
import app.util.ListHelper;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityRecordManager implements ActivityTracker {
    public static final ActivityRecordManager INSTANCE = new ActivityRecordManager();
    /**
     * All recorded activities in list order; getLastActivity and getPreviousActivity read from its
     * end, and getMainActivity and findActivity scan it from the start.
     */
    public final List<Activity> activities = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read only through its last entry, which getActivity, getTopActivity, getCurrentActivity and
     * getTopMainActivity all return or test.
     */
    public final List<Activity> visibleActivities = Collections.synchronizedList(new ArrayList<>());
    /** The activity list under the name the audio sync service reads it by. */
    public final List<Activity> activityRecord = activities;
    /** The activity the global player was last recorded on; the player's exit clears it. */
    public Activity recordActivity;

    public void setRecordActivity(Activity activity) {
        this.recordActivity = activity;
    }

    /**
     * INSTANCE is built eagerly, so the lock only guards a plain read; inst is the same call.
     */
    public static synchronized ActivityRecordManager getInstance() {
        return INSTANCE;
    }

    public static ActivityRecordManager inst() {
        return getInstance();
    }

    /** The activity in front, under the name the global player asks for it by. */
    public Activity getTopActivity() {
        return getActivity();
    }

    /** The activity in front, as getActivity answers it. */
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public Activity getActivity() {
        return getLastVisibleActivity();
    }

    @Override
    public boolean isCurrent(Activity activity) {
        // Answers false at once when a main page is recorded anywhere or the given activity is a
        // splash page; only the remaining case can open the main page.
        if (ActivityRecordManager.getInstance().findActivity(MainFragmentActivity.class) != null) {
            return false;
        } else if (activity instanceof SplashActivity) {
            return false;
        } else {
            int activityCount = activities.size();
            // When this check passes, the count is redone without splash pages, e.g. [Splash,
            // Detail] counts 1 instead of 2; otherwise the raw list size is used.
            if (BusinessInitHelper.INSTANCE.hasPelneFenConfirmed(BaseApplication.getAppContext())) {
                activityCount = 0;

                // 计数，排除SplashActivity
                for (Activity activityAll : activities) {
                    if (!(activityAll instanceof SplashActivity)) {
                        activityCount++;
                    }
                }
            }

            // With at most one counted activity left and the caller not a main page, the main page
            // is opened from it and true is returned; e.g. a single Detail gives true, while two
            // non-splash pages give false.
            if (activityCount <= 1 && !(activity instanceof MainFragmentActivity)) {
                AppNavigator.INSTANCE.openMainActivity(activity, null, true);
                return true;
            } else {
                return false;
            }
        }
    }

    public void exitApp() {
        LogUtils2.infoLogAlt(LogUtils2.TAG, "exit app");

        // Each recorded activity is asked to finish; the lists themselves are left as they are.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public MainFragmentActivity getMainActivity() {
        // Scans from the start of the list, so the earliest recorded main page wins; null when
        // none is recorded.
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity instanceof MainFragmentActivity) {
                return (MainFragmentActivity) activity;
            }
        }
        return null;
    }

    @Nullable
    public Activity getLastActivity() {
        // The empty check comes first, so getAtOffset is never called on an empty list.
        return activities.isEmpty() ? null : ListHelper.getAtOffset(activities, -1);
    }

    @Nullable
    public Activity getLastVisibleActivity() {
        return visibleActivities.isEmpty() ? null : ListHelper.getAtOffset(visibleActivities, -1);
    }

    @Nullable
    public MainFragmentActivity getTopMainActivity() {
        Activity activity = getLastVisibleActivity();
        // Null both when nothing is visible and when the top visible activity is not a main page.
        return activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
    }

    @Nullable
    public Activity getPreviousActivity() {
        // The entry just below the last one, e.g. size 3 gives index 1; fewer than two entries
        // give null.
        return activities.size() < 2 ? null : activities.get(activities.size() - 1 - 1);
    }

    public boolean isComicActivity(Activity activity) {
        // Matches by page name, not by class, so an activity that is not an AbsActivity always
        // answers false.
        return activity instanceof AbsActivity && "Comic_Activity".equals(((AbsActivity) activity).getPageName());
    }

    public void closeOtherAudioActivities(Activity activityI) {
        if (AppUtils.isNullOrEmpty(activities) == false) {
            for (Activity activity : activities) {
                // Finishes each recorded AbsActivity whose page name is the audio-play name,
                // except activityI itself.
                if ((activity instanceof AbsActivity) && (((AbsActivity) activity).getPageName() == "AudioPlay_Activity")) {
                    if (activity != activityI) {
                        activity.finish();
                        LogUtils2.infoLogAlt("ActivityRecordManager", "open new AudioPlayActivity and remove last exist AudioPlayActivity %s", activity);
                    }
                }
            }
        }
    }

    public Activity findActivity(Class className) {
        for (Activity activity : activities) {
            // Exact class comparison, so a subclass does not match; the first match from the start
            // of the list is returned.
            if (activity.getClass() == className) {
                return activity;
            }
        }
        return null;
    }
}
