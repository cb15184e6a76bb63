// Stand-in for the xbridge kit's bridge method contract (app.bridge.kit.core), written from its callers:
// its name and access, and the callback that carries its answer.
package app.bridge.kit.core;

import java.util.Map;

public interface BridgeMethod {
    String getName();

    BridgeAccessType getAccess();

    /** Who may call a method. */
    enum BridgeAccessType {
        PUBLIC,
        PROTECT,
        PRIVATE,
        SECURE
    }

    /** Carries the answer of a call, as the map of its fields. */
    interface FadeTarget {
        void invoke(Map<String, Object> result);
    }
}
