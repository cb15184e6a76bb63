package app.eventbus;

import app.melveren.adapter.BaseNetworkAdapter;

/**
 * The network event settings: the adapter that answers the engine's questions about the app.
 */
public final class EventBusConfig {
    private static final EventBusConfig INSTANCE = new EventBusConfig();

    public volatile BaseNetworkAdapter depend;

    private EventBusConfig() {
    }

    public static EventBusConfig getInstance() {
        return INSTANCE;
    }
}
