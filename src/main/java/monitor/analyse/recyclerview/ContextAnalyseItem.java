/*
 * Analyse item for a scroll listener, named by the listener's name, whose nodes come from its
 * monitor context's configured node set.
 */
package monitor.analyse.recyclerview;

import monitor.analyse.AnalyseItem;
import monitor.analyse.MonitorNode;

import com.belnevio.fluency.monitor.FluencyMonitorContext;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorScrollListener;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ContextAnalyseItem extends AnalyseItem {
    public final AbsMonitorScrollListener holder;

    @Override
    public String getName() {
        return holder.name;
    }

    @Override
    public Set<MonitorNode> createNodes() {
        // A new set on each call, so changes to it never reach the config's shared set. Without a
        // context, or with an empty node set, it stays empty and the item then gets only the
        // default nodes.
        Set<MonitorNode> nodes = new LinkedHashSet<>();
        FluencyMonitorContext ctx = this.holder.monitorContext;
        Collection result = ctx != null ? (Set)ctx.monitorConfig.allNodes.getValue() : null;
        boolean empty = result == null || result.isEmpty();
        if (empty) {
            result = null;
        }

        if (result != null) {
            nodes.addAll(result);
        }

        return nodes;
    }

    public ContextAnalyseItem(AbsMonitorScrollListener ref) {
        this.holder = ref;
    }
}
