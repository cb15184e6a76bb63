/*
 * Holds the channel's apps by id in one map guarded by the instance lock. setApps replaces the
 * whole set, and getApps hands back a read-only copy, so later changes don't show in a map already
 * returned.
 */
package app.sdk.common.channel.ws;

import android.content.Context;

import com.bytedance.common.wschannel.app.IWsApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the apps registered on a channel for the life of the process.
 */
public class StoredWsAppProvider implements WsAppProvider {

    private final Context context;

    private final Map<Integer, IWsApp> apps = new HashMap<>();

    public StoredWsAppProvider(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Map<Integer, IWsApp> getApps() {
        return Collections.unmodifiableMap(new HashMap<>(apps));
    }

    @Override
    public synchronized void setApps(Map<Integer, IWsApp> map) {
        // A null map leaves no apps at all.
        apps.clear();
        if (map != null) {
            apps.putAll(map);
        }
    }
}
