/*
 * Construction throws when eventName is null; no other argument is checked.
 */
package dorveza.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class EventDescriptor {
    public EventDescriptor(String eventName, String name, int flags) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
    }
}
