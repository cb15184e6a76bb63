// Stand-in for lib.sdk.bytesync.ByteSyncTaskPool: requests registered before the SDK was set up,
// waiting to be handed to its client, written from its callers.
package lib.sdk.bytesync;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ByteSyncTaskPool {
    public final Tasks tasks = new Tasks();

    public static final class Tasks {
        public final List<ByteSyncRequest> items = new CopyOnWriteArrayList<>();
    }
}
