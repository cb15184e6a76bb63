// Stand-in for the xbridge SDK's bridge method contract (app.security.bridge.core), written from its
// callers: its name and access, the callback that carries its answer, and the callback through which
// an event reaches a listener.
package app.security.bridge.core;

import java.util.Locale;
import java.util.Map;

public interface BridgeMethod {
    String getName();

    AccessType getAccess();

    /** Who may call a method; its value is the name in lower case. */
    enum AccessType {
        PUBLIC,
        PROTECT,
        PRIVATE,
        SECURE;

        public String getValue() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /** Carries the answer of a call, as the map of its fields. */
    interface Callback {
        void invoke(Map<String, Object> result);
    }

    interface EventCallback {
        void onEvent(String eventName, BridgeParams params);
    }
}
