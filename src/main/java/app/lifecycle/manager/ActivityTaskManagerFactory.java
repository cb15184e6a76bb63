package app.lifecycle.manager;

import z.x.b.Function0;
import z.x.c.DefaultConstructorMarker;
import z.x.c.Lambda;

/**
 * Supplier for lazyInstance. Each invoke builds a new manager, so only the lazy holder keeps it
 * single.
 */
public final class ActivityTaskManagerFactory extends Lambda implements Function0 {
    public static final ActivityTaskManagerFactory INSTANCE = new ActivityTaskManagerFactory();

    public ActivityTaskManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ActivityTaskManager((DefaultConstructorMarker) null);
    }
}
