package lib.core.event.impl.hub;

import lib.core.event.api.EventListener;

/**
 * Holds the listener that the push module's events go to; none until the host sets one.
 */
public final class EventHub {
    public static final EventHub instance = new EventHub();

    public volatile EventListener listener;
}
