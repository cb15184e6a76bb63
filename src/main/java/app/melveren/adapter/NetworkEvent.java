package app.melveren.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A network quality event; post() hands it to the registered listeners.
 */
public abstract class NetworkEvent {

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public final Object source;

    public final String tag;

    protected NetworkEvent(Object source, String tag) {
        this.source = source;
        this.tag = tag;
    }

    public void post() {
        for (Listener listener : listeners) {
            listener.onEvent(this);
        }
    }

    /**
     * Receives the network events.
     */
    public interface Listener {
        void onEvent(NetworkEvent event);
    }
}
