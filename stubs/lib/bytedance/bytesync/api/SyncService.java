// Stand-in for lib.bytedance.bytesync.api.SyncService, the sync SDK's service that event requests
// are sent to, written from its callers.
package lib.bytedance.bytesync.api;

import lib.bytedance.bytesync.EventRequest;

public interface SyncService {
    void send(EventRequest request);
}
