package dorveza.plugin;

import org.json.JSONObject;

/**
 * Implementations must cover page events, page lifecycle and context setup together.
 */
public interface HybridBridge extends PageEventHandler, PageLifecycle, ContextInitializer {
    void sendEvent(String name, JSONObject params);

    Object getHostView();
}
