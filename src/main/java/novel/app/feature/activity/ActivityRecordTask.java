/*
 * Copies the simple class names of the manager's tracked activities and writes them as one info
 * log line under the "ActivityRecord" tag.
 */
package novel.app.feature.activity;

import android.app.Activity;

import java.util.ArrayList;

import app.activity.ActivityRecordManager;
import app.image.LogUtils2;

/**
 * Records the current activity stack of the ActivityRecordManager in the log.
 */
public final class ActivityRecordTask implements Runnable {
    public final ActivityRecordManager manager;

    public ActivityRecordTask(ActivityRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ArrayList<String> names = new ArrayList<>();
        // The copy is made under the list's lock, and logging happens after the lock is released;
        // an empty list logs "activities: []".
        synchronized (manager.activities) {
            for (Activity activity : manager.activities) {
                names.add(activity.getClass().getSimpleName());
            }
        }
        LogUtils2.infoLogAlt("ActivityRecord", "activities: " + names);
    }
}
