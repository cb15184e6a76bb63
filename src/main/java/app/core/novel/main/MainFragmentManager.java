package app.core.novel.main;

import app.activity.ActivityRecordManager;

/**
 * Where the store page finds the main activity: the activity records
 * (ActivityRecordManager.getMainActivity).
 */
public final class MainFragmentManager {
    private MainFragmentManager() {
    }

    public static ActivityRecordManager getInstance() {
        return ActivityRecordManager.getInstance();
    }
}
