// Stand-in for the websocket channel SDK's progress listener (told how far the channel start has
// got), written from its callers.
package bundled.sdk.platform.ws.listener;

public interface ProgressCallback {
    void onProgress(int progress, long extra);
}
