/*
 * Builds the default node set that item node lookups and the config's node list fall back on, each
 * node carrying the threshold passed in.
 */
package monitor.analyse;

import java.util.Set;

public final class NodeFactory {
    public static final NodeFactory INSTANCE = new NodeFactory();

    // default monitor nodes, mainly about recycleview
    public final Set<MonitorNode> defaultNodes(long timeoutMillis) {
        // Mask 14 makes these five nodes non-optional with count and max on. The two layout nodes
        // stay optional with count and max off, so no count is reported for them.
        return kotlin.collections.SetsKt.setOf(new MonitorNode[]{new MonitorNode("createViewHolder", false, false, false, timeoutMillis, 14),
                                     new MonitorNode("bindHolder",false, false,false, timeoutMillis,14),
                                     new MonitorNode("addViewToRv",false, false,false, timeoutMillis,14),
                                     new MonitorNode("removeViewFromRv",false, false,false, timeoutMillis,14),
                                     new MonitorNode("measureChildWithMargins",true, false,false, timeoutMillis),
                                     new MonitorNode("layoutDecoratedWithMargins",true, false,false, timeoutMillis),
                                     new MonitorNode("rvOnScrolled",false, false,false, timeoutMillis,14)});
    }
}
