/*
 * Runs work for RecyclerView items through a per-holder monitor when it can. bind stores the
 * context and the RecyclerView. Until bind is called, and whenever monitoring is disabled, each
 * call just runs its block and returns the block's value. Children are looked up through the
 * layout manager given at construction, while their holders are looked up through the bound
 * RecyclerView.
 */
package app.fluency.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.fluency.monitor.FluencyMonitorContext;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerMonitor implements MonitorBinder {
    public final RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public FluencyMonitorContext monitorContext;

    public RecyclerMonitor(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
    }

    @Override
    public void bind(FluencyMonitorContext monitorContext, RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(monitorContext, "monitorContext");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        this.monitorContext = monitorContext;
    }

    /**
     * Takes the i-th child the layout manager currently holds and hands it to monitorView; a null
     * child makes the block run unmonitored.
     */
    public final <T> T monitorChildAt(int i, String monitorNode, Function0<? extends T> block) {
        Intrinsics.checkParameterIsNotNull(monitorNode, "monitorMonitorNode");
        Intrinsics.checkParameterIsNotNull(block, "block");
        return monitorView(layoutManager.getChildAt(i), monitorNode, block);
    }

    public final <T> T monitorView(View view, String monitorNode, Function0<? extends T> block) {
        Intrinsics.checkParameterIsNotNull(monitorNode, "monitorMonitorNode");
        Intrinsics.checkParameterIsNotNull(block, "block");
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return block.invoke();
        }
        FluencyMonitorContext fluencyMonitorContext = this.monitorContext;
        if (fluencyMonitorContext == null) {
            return block.invoke();
        }
        if (!fluencyMonitorContext.monitorConfig.enabled || view == null) {
            return block.invoke();
        }
        // getChildViewHolder resolves a holder only for a view that is a child of the bound
        // RecyclerView.
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        // Only holders of the monitored base type can wrap the block; any other holder becomes
        // null here, so the block runs plain.
        if (!(childViewHolder instanceof AbsMonitorRecyclerViewHolder)) {
            childViewHolder = null;
        }
        AbsMonitorRecyclerViewHolder<?> monitorableViewHolder = (AbsMonitorRecyclerViewHolder<?>) childViewHolder;
        return monitorableViewHolder != null ? monitorableViewHolder.monitor(monitorNode, block) : block.invoke();
    }
}
