// Stand-in for lib.bytedance.bytesync.EventRequest, a business id with the handlers of its events,
// written from its callers.
package lib.bytedance.bytesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventRequest {
    public final long bizId;
    public final List<Object> handlers;

    public EventRequest(long bizId, List<Object> handlers) {
        this.bizId = bizId;
        this.handlers = Collections.unmodifiableList(new ArrayList<>(handlers));
    }

    public static final class Builder {
        public final long bizId;
        public final List<Object> handlers = new ArrayList<>();

        public Builder(long bizId) {
            this.bizId = bizId;
        }

        public EventRequest build() {
            return new EventRequest(bizId, handlers);
        }
    }
}
