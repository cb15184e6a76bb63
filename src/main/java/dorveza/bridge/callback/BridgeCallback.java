package dorveza.bridge.callback;

/**
 * The answer to a page's bridge call: its result code, message and data.
 */
public interface BridgeCallback {
    void onResult(int code, String message, Object data);
}
