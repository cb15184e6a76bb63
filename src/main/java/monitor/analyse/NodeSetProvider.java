/*
 * Computes a config's full node set: its own nodes first when present, then the default nodes
 * using the config's timeout. A default is skipped wherever a node with the same funcName is
 * already in the set.
 */
package monitor.analyse;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NodeSetProvider extends Lambda implements Function0 {
    public final MonitorConfig config;

    @Override
    public Object invoke() {
        Set allFuncNames = new LinkedHashSet();
        Set<MonitorNode> set = this.config.nodes;
        if (set != null) {
            allFuncNames.addAll(set);
        }

        allFuncNames.addAll(NodeFactory.INSTANCE.defaultNodes(this.config.timeoutMillis));
        return allFuncNames;
    }

    public NodeSetProvider(MonitorConfig config) {
        super(0);
        this.config = config;
    }
}
