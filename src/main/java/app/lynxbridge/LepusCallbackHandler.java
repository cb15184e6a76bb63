package app.lynxbridge;

import java.nio.ByteBuffer;

/**
 * Hands an asynchronous bridge call's encoded result back to the script that made the call.
 */
public interface LepusCallbackHandler {
    void invokeCallback(int callbackId, String entryName, ByteBuffer data);
}
