/*
 * One shared registry whose copy-on-write list lets callers iterate the adapters while others
 * register.
 */
package app.eventbus;

import app.melveren.adapter.BaseNetworkAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the adapters that receive the network engine's events.
 */
public final class EventBusRegistry {
    private static final EventBusRegistry INSTANCE = new EventBusRegistry();

    public final List<BaseNetworkAdapter> adapters = new CopyOnWriteArrayList<>();

    private EventBusRegistry() {
    }

    public static EventBusRegistry getInstance() {
        return INSTANCE;
    }

    public void register(BaseNetworkAdapter adapter) {
        // Null is ignored, and an adapter already present by equals is not added twice.
        if (adapter != null && !adapters.contains(adapter)) {
            adapters.add(adapter);
        }
    }
}
