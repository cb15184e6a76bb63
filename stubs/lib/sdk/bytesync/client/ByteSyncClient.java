// Stand-in for lib.sdk.bytesync.client.ByteSyncClient, the sync SDK's client, written from its
// callers.
package lib.sdk.bytesync.client;

import lib.sdk.bytesync.ByteSyncRequest;

public interface ByteSyncClient {
    void register(ByteSyncRequest request);
}
