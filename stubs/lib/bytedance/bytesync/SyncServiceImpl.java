// Stand-in for lib.bytedance.bytesync.SyncServiceImpl, the sync SDK's service. The maker's sync
// server is not reachable here: event requests are kept by business id, and no event arrives for
// them. Written from its callers.
package lib.bytedance.bytesync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.bytedance.bytesync.api.SyncService;
import lib.bytedance.bytesync.connection.ConnectionChecker;
import lib.bytedance.bytesync.log.SyncLog;

public final class SyncServiceImpl implements SyncService {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final WorkThread workThread = new WorkThread("ByteSync-work");
    public final Map<Long, EventRequest> requests = new ConcurrentHashMap<>();
    public volatile SyncConfiguration params;
    public volatile ConnectionChecker checker;

    @Override
    public void send(EventRequest request) {
        requests.put(request.bizId, request);
        SyncLog.debug("send event request, biz id: " + request.bizId);
    }
}
