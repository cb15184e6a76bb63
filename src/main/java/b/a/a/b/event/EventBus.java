/*
 * Delivers bridge events to callbacks registered under the event's name and keeps a queue of
 * recently posted events. The queue, the listener map and the containers map are static, created
 * on first use through the factory objects, and shared by every caller. enqueueEvent first prunes
 * events more than five minutes from the current time, then appends the new event, then calls
 * every listener registered for its name with the name and params. Callbacks run synchronously on
 * the posting thread.
 */
package b.a.a.b.event;

import app.settings.ssconfig.AppUtilsKt;
import app.security.bridge.core.BridgeMethod;
import app.security.bridge.core.BridgeParams;

import kotlin.Lazy;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    /**
     * A CopyOnWriteArrayList of Event in posting order, built by EventQueueFactory.
     */
    public static final Lazy eventQueue$delegate = AppUtilsKt.lazyUnsafe(EventQueueFactory.INSTANCE);
    /**
     * Maps an event name to a CopyOnWriteArrayList of ListenerRegistration, as the casts in
     * enqueueEvent require.
     */
    public static final Lazy listeners$delegate = AppUtilsKt.lazyUnsafe(ListenersFactory.INSTANCE);
    public static final Lazy containers$delegate = AppUtilsKt.lazyUnsafe(ContainersFactory.INSTANCE);

    public static final void enqueueEvent(Event event) {
        String name;
        String listenerKey = null;
        // A null event, or one with a null name, is neither queued nor delivered.
        if (event != null) {
            name = event.eventName;
        } else {
            name = null;
        }
        if (name != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stale events are gathered first and removed afterwards. The set orders them with
            // Event.compareTo, which never returns 0, so stale events that share a timestamp are
            // all kept.
            ConcurrentSkipListSet staleEvents = new ConcurrentSkipListSet();
            Iterator it = ((CopyOnWriteArrayList) eventQueue$delegate.getValue()).iterator();
            // Events older than five minutes are dropped from the queue.
            while (it.hasNext()) {
                Event queuedEvent = (Event) it.next();
                // Math.abs also drops events stamped more than five minutes in the future. With
                // now at 1,000,000 and an event at 600,000, the gap of 400,000 exceeds 300,000, so
                // that event is removed.
                if (Math.abs(currentTimeMillis - queuedEvent.timestamp) > ((long) 300000)) {
                    staleEvents.add(queuedEvent);
                }
            }
            Iterator it2 = staleEvents.iterator();
            while (it2.hasNext()) {
                ((CopyOnWriteArrayList) eventQueue$delegate.getValue()).remove((Event) it2.next());
            }
            ((CopyOnWriteArrayList) eventQueue$delegate.getValue()).add(event);
            if (event != null) {
                listenerKey = event.eventName;
            }
            Iterable iterable = (CopyOnWriteArrayList) ((ConcurrentHashMap) listeners$delegate.getValue()).get(listenerKey);
            // When no listener is registered for the name, the event is only queued.
            if (iterable != null) {
                Iterator it3 = iterable.iterator();
                // Iteration works on a snapshot of the CopyOnWriteArrayList, so a callback that
                // changes the registrations does not affect this loop.
                while (it3.hasNext()) {
                    ListenerRegistration listenerRegistration = (ListenerRegistration) it3.next();
                    BridgeMethod.EventCallback callback = listenerRegistration.callback;
                    String eventName = event.eventName;
                    BridgeParams params = event.params;
                    if (callback != null) {
                        callback.onEvent(eventName, params);
                    }
                }
            }
        }
    }
}
