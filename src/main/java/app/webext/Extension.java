package app.webext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends one object (a container or a client) with listeners on its events. The extension fills
 * listenerTable in onCreate; a Registrar lets it extend further objects.
 */
public abstract class Extension<T> {
    /** The listeners of this extension by event name, each in order of priority. */
    public final Map<String, List<ListenerEntry>> listenerTable = new LinkedHashMap<>();
    private T extendable;

    /** A listener and its place among the listeners of one event: higher runs first. */
    public static final class ListenerEntry {
        public final Object listener;
        public final int priority;

        public ListenerEntry(Object listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }
    }

    /** Adds extensions to further objects. */
    public interface Registrar {
        <E> void register(E extendable, Extension<E> extension);
    }

    public T getExtendable() {
        return extendable;
    }

    /** Binds this extension to what it extends and lets it register its listeners. */
    public void attach(T extendable, Registrar registrar) {
        this.extendable = extendable;
        onCreate(registrar);
    }

    public abstract void onCreate(Registrar registrar);
}
