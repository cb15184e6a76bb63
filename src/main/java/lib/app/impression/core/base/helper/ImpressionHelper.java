package lib.app.impression.core.base.helper;

import app.base.impression.view.tracker.AccountCallHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the impressions that are running, so that a page event can end them all at once.
 */
public final class ImpressionHelper {
    private static final Set<AccountCallHelper> running =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ImpressionHelper() {
    }

    public static void add(AccountCallHelper tracker) {
        running.add(tracker);
    }

    public static void remove(AccountCallHelper tracker) {
        running.remove(tracker);
    }

    /** Ends every running impression and adds its time to its tracker. */
    public static void dispatchEvent() {
        ArrayList<AccountCallHelper> trackers;
        synchronized (running) {
            trackers = new ArrayList<>(running);
        }
        for (AccountCallHelper tracker : trackers) {
            tracker.pauseImpression();
        }
    }
}
