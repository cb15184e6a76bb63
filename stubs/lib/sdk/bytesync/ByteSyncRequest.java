// Stand-in for lib.sdk.bytesync.ByteSyncRequest, a business id the host app subscribes to with the
// listeners that want its data, written from its one caller, ElbeRiaInitializer.
package lib.sdk.bytesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ByteSyncRequest {
    public final long bizId;
    public final List<Object> listeners;

    public ByteSyncRequest(long bizId, List<Object> listeners) {
        this.bizId = bizId;
        this.listeners = Collections.unmodifiableList(new ArrayList<>(listeners));
    }

    public static final class Builder {
        public final long bizId;
        public final List<Object> listeners = new ArrayList<>();

        public Builder(long bizId) {
            this.bizId = bizId;
        }

        public ByteSyncRequest build() {
            return new ByteSyncRequest(bizId, listeners);
        }
    }
}
