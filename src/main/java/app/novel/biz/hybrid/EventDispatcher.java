/*
 * Keeps a list of receivers and calls each one in turn with an event's four arguments.
 */
package app.novel.biz.hybrid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.novel.biz.hybrid.event.IEventDispatcher;

/** Sends each event to every registered receiver (the open hybrid pages). */
public class EventDispatcher implements IEventDispatcher {
    public interface Receiver {
        void onEvent(String name, Object params, Object extra, Object callback);
    }

    /**
     * A copy-on-write list, so register and unregister may run while a dispatch loops; a receiver
     * added twice gets each event twice.
     */
    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    public void register(Receiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void dispatch(String name, Object params, Object extra, Object callback) {
        // Iterates over a snapshot, so receivers added during a dispatch only get the next event.
        for (Receiver receiver : new ArrayList<>(receivers)) {
            receiver.onEvent(name, params, extra, callback);
        }
    }
}
