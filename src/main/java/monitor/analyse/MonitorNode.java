/*
 * Describes one watched function: its name, whether it is optional, whether count and maximum are
 * reported, and its abnormal-call threshold in milliseconds. Nodes are equal and hash by funcName
 * alone, so a set of nodes keeps one entry per name, the first one added.
 */
package monitor.analyse;

import kotlin.jvm.internal.Intrinsics;

public class MonitorNode {
    public final long thresholdMillis;
    public final boolean optional;
    public final boolean countEnabled;
    public final boolean maxEnabled;
    public final String funcName;

    public MonitorNode(String funcName, boolean optional, boolean countEnabled, boolean maxEnabled, long thresholdMillis) {
        Intrinsics.checkParameterIsNotNull(funcName, "monitorFuncName");
        this.funcName = funcName;
        this.optional = optional;
        this.countEnabled = countEnabled;
        this.maxEnabled = maxEnabled;
        this.thresholdMillis = thresholdMillis;
    }

    @Override
    public boolean equals(Object obj) {
        MonitorNode other = (obj instanceof MonitorNode) ? (MonitorNode) obj : null;
        return Intrinsics.areEqual(other != null ? other.funcName : null, this.funcName);
    }

    @Override
    public int hashCode() {
        return this.funcName.hashCode();
    }

    // Set bits of mask select default values
    public MonitorNode(String funcName, boolean optional, boolean countEnabled, boolean maxEnabled, long thresholdMillis, int mask) {
        // Bit 2 clears optional, 4 and 8 turn count and max on, and 16 sets the threshold to -1.
        // Example: mask 14 yields a non-optional node with count and max on and the given
        // threshold.
        this(funcName, (mask & 2) != 0 ? false : optional, (mask & 4) != 0 ? true : countEnabled, (mask & 8) != 0 ? true : maxEnabled, (mask & 16) != 0 ? -1L : thresholdMillis);
    }

}
