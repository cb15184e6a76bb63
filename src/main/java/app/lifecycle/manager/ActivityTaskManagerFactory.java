/*
 * Supplier for ActivityTaskManager's lazy holder; each invoke returns a new manager built through
 * the marker constructor.
 */
package app.lifecycle.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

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
