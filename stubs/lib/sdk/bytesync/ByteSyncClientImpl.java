// Stand-in for lib.sdk.bytesync.ByteSyncClientImpl, the sync SDK's client. The maker's sync service
// does not run here: requests are kept by business id, and no data ever arrives for them.
package lib.sdk.bytesync;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.sdk.bytesync.client.ByteSyncClient;
import lib.sdk.bytesync.log.ByteSyncLog;

public final class ByteSyncClientImpl implements ByteSyncClient {
    public final Application application;
    public final ByteSyncConfig config;
    public final Map<Long, ByteSyncRequest> requests = new ConcurrentHashMap<>();

    public ByteSyncClientImpl(Application application, ByteSyncConfig config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public void register(ByteSyncRequest request) {
        requests.put(request.bizId, request);
        ByteSyncLog.log("register biz " + request.bizId + " (no sync service here)");
    }
}
