// Stand-in for the xbridge SDK's bridge method contract (app.security.bridge.core), written from its
// callers: only the callback through which an event reaches a listener.
package app.security.bridge.core;

public interface BridgeMethod {
    interface EventCallback {
        void onEvent(String eventName, BridgeParams params);
    }
}
