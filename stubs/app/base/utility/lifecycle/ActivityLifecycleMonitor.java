// Stand-in for the push SDK's app foreground/background monitor (its shortened package as the app imports it), written from its callers: push registers nothing here, so it is never told of activities and the app counts as in the background since 0.
package app.base.utility.lifecycle;

import java.util.Observable;

public class ActivityLifecycleMonitor extends Observable {
    private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    public long backgroundTime;

    public static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isInBackground() {
        return true;
    }
}
