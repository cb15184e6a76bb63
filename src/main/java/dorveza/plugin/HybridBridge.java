package dorveza.plugin;

import org.json.JSONObject;

/**
 * Implementations must cover page events, page lifecycle and context setup together.
 */
public interface HybridBridge extends PageEventHandler, PageLifecycle, ContextInitializer {
    void sendEvent(String name, JSONObject params);

    Object getHostView();

    /**
     * Binds the bridge to the Lynx view being built for containerId from viewBuilder; a bridge
     * that needs no more than the context takes only that.
     */
    default void attach(android.content.Context context, Object viewBuilder, String containerId) {
        initialize(context);
    }
}
