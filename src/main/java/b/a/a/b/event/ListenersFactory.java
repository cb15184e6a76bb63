/*
 * Supplies a new empty ConcurrentHashMap that EventBus uses to map event names to their listener
 * registrations.
 */
package b.a.a.b.event;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenersFactory extends Lambda implements Function0 {
    public static final ListenersFactory INSTANCE = new ListenersFactory();

    public ListenersFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
