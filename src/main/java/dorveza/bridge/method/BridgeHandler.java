package dorveza.bridge.method;

import dorveza.bridge.callback.BridgeCallback;

/**
 * Runs the bridge calls of one method for a hybrid page; the answer goes to the callback.
 */
public abstract class BridgeHandler {
    public abstract void invoke(String bridgeName, String params, BridgeCallback callback);

    /** Lets go of what the handler holds once its page is gone. */
    public void release() {
    }
}
