/*
 * Hands out one shared MsManager per app id, kept in a process-wide concurrent map and created on
 * first request; a null app id gets null, since the map cannot hold a null key.
 */
package msmanager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives the security module of an app id, one for each.
 */
public final class MsManagerProvider {
    private static final ConcurrentHashMap<String, MsManager> managers = new ConcurrentHashMap<>();

    private MsManagerProvider() {
    }

    public static MsManager get(String appId) {
        if (appId == null) {
            return null;
        }
        MsManager manager = managers.get(appId);
        if (manager == null) {
            MsManager created = new MsManager(appId);
            // Two threads can both build a manager here, but putIfAbsent keeps only the first one
            // stored, and both callers return that same instance.
            manager = managers.putIfAbsent(appId, created);
            if (manager == null) {
                manager = created;
            }
        }
        return manager;
    }
}
