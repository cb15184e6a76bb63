/*
 * Supplies a new empty ConcurrentHashMap each time it is invoked; EventBus passes INSTANCE to
 * AppUtilsKt.lazyUnsafe for its containers map.
 */
package b.a.a.b.event;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContainersFactory extends Lambda implements Function0 {
    public static final ContainersFactory INSTANCE = new ContainersFactory();

    public ContainersFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
