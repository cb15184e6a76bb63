/*
 * Base for one monitored subject whose timings are grouped under its name. Subclasses supply the
 * name and, when they have them, a view, a holder and their own nodes. The base class merges those
 * nodes with the default ones into a lookup keyed by function name. Items with equal names are
 * equal and hash alike, so they act as one key in maps and sets. nodeMap is held in a Lazy, so
 * createNodes is first called when findNode first reads it, not during construction.
 */
package monitor.analyse;

import android.view.View;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AnalyseItem {

    public abstract String getName();
    public View getItemView() {return null;}
    public AbsMonitorRecyclerViewHolder<?> getHolder() {return null;}

    /**
     * Extra category entries for this item's reports, starting as an empty LinkedHashMap built by
     * MapFactory when first read.
     */
    public final Lazy categoryMap = AppUtilsKt.lazyUnsafe(MapFactory.INSTANCE);
    public final Lazy nodeMap;

    public Set<MonitorNode> createNodes() {
        return (Set) EmptySet.INSTANCE;
    }

    public final MonitorNode findNode(String monitorNode) {
        Intrinsics.checkParameterIsNotNull(monitorNode, "monitorNode");
        return ((Map<String, MonitorNode>) this.nodeMap.getValue()).get(monitorNode);
    }

    @Override
    public boolean equals(Object other) {
        AnalyseItem item = ((other instanceof AnalyseItem) ? ((AnalyseItem)other) : null);
        return Intrinsics.areEqual(item != null ? item.getName() : null, this.getName());
    }

   @Override
   public int hashCode() {
        return this.getName().hashCode();
   }

    {
        // Maps each function name to its node: the item's own nodes plus the default ones
        final class NodeMapInitializer extends Lambda implements Function0 {
            NodeMapInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Map m = new LinkedHashMap();
                Set setOfFuncNames = new LinkedHashSet();
                // The item's own nodes go in first. MonitorNode equality is by funcName alone, so
                // a default node with the same name is then skipped and the item's version wins.
                // Defaults added here carry a threshold of -1.
                setOfFuncNames.addAll(AnalyseItem.this.createNodes());
                setOfFuncNames.addAll(NodeFactory.INSTANCE.defaultNodes(-1L));

                MonitorNode node;
                for(Iterator iterator = ((LinkedHashSet)setOfFuncNames).iterator(); iterator.hasNext(); m.put(node.funcName, node)) {
                    node = (MonitorNode)iterator.next();
                }

                return kotlin.collections.MapsKt.toMap(m);
            }
        }
        this.nodeMap = AppUtilsKt.lazyUnsafe(new NodeMapInitializer());
    }
}
