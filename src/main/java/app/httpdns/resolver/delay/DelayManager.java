package app.httpdns.resolver.delay;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the request delay actions, highest priority first (readers walk them under the read lock),
 * and the delay attribute of the traffic control config.
 */
public final class DelayManager {
    public static final String TAG = "DelayManager";

    private static final DelayManager INSTANCE = new DelayManager();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<DelayAction> actions = new CopyOnWriteArrayList<>();
    public volatile Context context;
    public volatile String attr = "";

    public static DelayManager getInstance() {
        return INSTANCE;
    }
}
