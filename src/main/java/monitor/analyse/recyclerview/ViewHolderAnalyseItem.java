/*
 * Analyse item for one recycler view holder. Its name is the holder's class simple name, its view
 * is the holder's itemView, and its nodes are the monitor context's full node set.
 */
package monitor.analyse.recyclerview;

import android.view.View;

import monitor.analyse.AnalyseItem;
import monitor.analyse.MonitorNode;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderAnalyseItem extends AnalyseItem {
    public final AbsMonitorRecyclerViewHolder<?> holder;

    @Override
    public String getName() {
        // Every holder of one class gets the same name, so they are equal as AnalyseItem and share
        // one key in maps of items.
        String simpleName = holder.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
        return simpleName;
    }

    @Override
    public View getItemView() {
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "this@AbsMonitorRecyclerViewHolder.itemView");
        return itemView;
    }
    @Override
    public Set<MonitorNode> createNodes() {
        Set result = new LinkedHashSet();
        // A null holder fails here with a NullPointerException before the context is read.
        Objects.requireNonNull(this.holder);
        result.addAll((Set)this.holder.getMonitorContext().monitorConfig.allNodes.getValue());
        return result;
    }

    @Override
    public AbsMonitorRecyclerViewHolder<?> getHolder() {
        return holder;
    }

    public ViewHolderAnalyseItem(AbsMonitorRecyclerViewHolder<?> holder) {
        this.holder = holder;
    }
}
