/*
 * Holds one named, timed trace point with optional extra data and compares by value: equals and
 * hashCode both use the name, the time and the extra map, with a null map equal to null and
 * hashing as 0.
 */
package app.trace;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TraceNode {
    public final Map<String, Serializable> extraInfo;
    public final long currentTime;
    public final String nodeName;

    // Default-argument constructor: extraInfo is always null here
    public TraceNode(String nodeName, long currentTime, Map map, int mask) {
        // A null nodeName is rejected here, which lets hashCode call nodeName.hashCode without a
        // null test.
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        int defaultMask = mask & 4;
        this.nodeName = nodeName;
        this.currentTime = currentTime;
        this.extraInfo = null;
    }

    public TraceNode(String nodeName, long currentTime, Map<String, ? extends Serializable> extraInfo) {
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        this.nodeName = nodeName;
        this.currentTime = currentTime;
        // The map is stored by reference, with no copy, so later edits to it change this node's
        // equals and hashCode.
        this.extraInfo = (Map<String, Serializable>) extraInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceNode)) {
            return false;
        }
        TraceNode traceNode = (TraceNode) obj;
        return Intrinsics.areEqual(this.nodeName, traceNode.nodeName) && this.currentTime == traceNode.currentTime && Intrinsics.areEqual(this.extraInfo, traceNode.extraInfo);
    }

    @Override
    public int hashCode() {
        // e.g. name "a" (hash 97), time 0 and null extraInfo give (97*31 + 0)*31 + 0 = 93217.
        int i = (((this.nodeName.hashCode() * 31) + Long.hashCode(this.currentTime)) * 31);
        Map<String, Serializable> map = this.extraInfo;
        return i + (map == null ? 0 : map.hashCode());
    }

    @Override
    public String toString() {
        return "TraceNode(nodeName=" + this.nodeName + ", currentTime=" + this.currentTime + ", extraInfo=" + this.extraInfo + ")";
    }
}
