/*
 * Holds a named bridge event with its creation time in milliseconds and its params. EventBus
 * compares that time against System.currentTimeMillis to decide whether the event is stale. equals
 * and hashCode use all three fields, while compareTo orders by timestamp alone.
 */
package b.a.a.b.event;

import app.settings.ssconfig.AppUtilsKt;
import app.foundation.base.util.strings.AppUtils;
import app.security.bridge.core.BridgeParams;

import kotlin.jvm.internal.Intrinsics;

public final class Event implements Comparable {
    public final String eventName;
    public final BridgeParams params;
    public final long timestamp;

    public Event(String eventName, long timestamp, BridgeParams params) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be an Event with
        // the same name, the same timestamp and equal params.
        if (this != obj) {
            if (obj instanceof Event) {
                Event event = (Event) obj;
                if (Intrinsics.areEqual(this.eventName, event.eventName)) {
                    if (!(this.timestamp == event.timestamp) || !Intrinsics.areEqual(this.params, event.params)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.eventName;
        int paramsHash = 0;
        int nameHash = name != null ? name.hashCode() : 0;
        long time = this.timestamp;
        // The 64-bit timestamp is folded into 32 bits by xoring its high and low halves, so
        // timestamp 1 gives 1 and the result is (nameHash*31+1)*31 + paramsHash; a null name or
        // null params counts as 0.
        int result = ((nameHash * 31) + ((int) (time ^ (time >>> 32)))) * 31;
        BridgeParams bridgeParams = this.params;
        if (bridgeParams != null) {
            paramsHash = bridgeParams.hashCode();
        }
        return result + paramsHash;
    }

    @Override
    public String toString() {
        return AppUtils.newStringBuilder("Event(eventName=").append(this.eventName).append(", timestamp=").append(this.timestamp).append(", params=")
                .append(this.params).append(")").toString();
    }

    // Never reports equality, so events with the same timestamp are kept apart.
    @Override
    public int compareTo(Object obj) {
        // A non-Event argument throws ClassCastException here.
        Event event = (Event) obj;
        long time = this.timestamp;
        long otherTime = event.timestamp;
        // An earlier timestamp sorts first, so an event at 100 comes before one at 200.
        if (!(time == otherTime)) {
            return AppUtilsKt.compareNullable(Long.valueOf(time), Long.valueOf(otherTime));
        }
        return -1;
    }
}
