/*
 * Supplies a new empty CopyOnWriteArrayList for EventBus's event queue; its snapshot iteration
 * lets enqueueEvent scan while other threads add events.
 */
package b.a.a.b.event;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventQueueFactory extends Lambda implements Function0 {
    public static final EventQueueFactory INSTANCE = new EventQueueFactory();

    public EventQueueFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CopyOnWriteArrayList();
    }
}
