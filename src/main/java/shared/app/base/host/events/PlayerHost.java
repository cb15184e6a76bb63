/*
 * Keeps the host's player event listeners in a copy-on-write list, so it can change while another
 * thread walks it. register skips null and listeners already present; unregister removes one.
 */
package shared.app.base.host.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's player side: its dispatcher keeps the registered event listeners.
 */
public class PlayerHost {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

        public void register(PlayerEventListener listener) {
            // The contains check keeps each listener in once, so one unregister removes it even
            // after repeated registers.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void unregister(PlayerEventListener listener) {
            listeners.remove(listener);
        }
    }
}
