package app.bridge.core;

import java.util.Map;

/**
 * Who may call a bridge method; BridgeCallback carries a method's result back to the page.
 */
public enum BridgeAccessType {
    PUBLIC,
    PROTECTED,
    PRIVATE;

    public interface BridgeCallback {
        void invoke(Map<String, Object> result);
    }
}
