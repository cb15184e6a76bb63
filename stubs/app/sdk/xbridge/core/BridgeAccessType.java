// Stand-in for the xbridge service SDK's base of a built-in bridge method (its name, who may call
// it, the services bound into it, and the call itself), written from its callers.
package app.sdk.xbridge.core;

import java.util.Map;

import bridgeservice.binding.ServiceBinder;

public abstract class BridgeAccessType {
    /** Who may call a method: ordinal 0 public, 1 protected, 2 private, 3 secure. */
    public enum Access {
        PUBLIC,
        PROTECTED,
        PRIVATE,
        SECURE
    }

    /** The answer of a call, as the map of its fields. */
    public interface ResultCallback {
        void invoke(Map<String, Object> data);
    }

    /** Hears the events a method sends to its page. */
    public interface EventListener {
        void onEvent(String eventName, BridgeParams params);
    }

    public String name;
    public Access access = Access.PRIVATE;
    public ServiceBinder binder;

    public void bind(ServiceBinder binder) {
        this.binder = binder;
    }

    public abstract void call(app.sdk.xbridge.core.protocol.model.web.BridgeMessage message, ResultCallback callback,
            BridgeType type);

    public void release() {
        binder = null;
    }
}
