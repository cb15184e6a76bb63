/*
 * LinearLayoutManager that reports its child-view work to the monitoring system. Each override of
 * add, remove, measure and layout wraps the matching super call in a block and passes it, with the
 * child and a node name, to a RecyclerMonitor created lazily for each layout manager. bind, called
 * from AbsMonitorRvAdapter.onAttachedToRecyclerView, stores the RecyclerView and the adapter's
 * context on that same helper, which every wrapped call goes through.
 */
package com.belnevio.fluency.monitor.recyclerview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ssconfig.AppUtilsKt;
import app.fluency.recyclerview.MonitorBinder;
import app.fluency.recyclerview.RecyclerMonitor;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MonitorLinearLayoutManager extends LinearLayoutManager implements MonitorBinder {
    @Override
    public void bind(FluencyMonitorContext monitorContext, RecyclerView recyclerView) {
        // Runs again on each attach, so a later attach replaces both values.
        RecyclerMonitor helper = getMonitorHelper();
        helper.recyclerView = recyclerView;
        helper.monitorContext = monitorContext;
    }

    @Override
    public void addView(View view, int index) {
        // Uses the node name addViewToRv; the base addView happens only when the helper invokes
        // the block.
        getMonitorHelper().monitorView(view, "addViewToRv", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The qualified super call reaches LinearLayoutManager's method from inside the
                // anonymous class; a plain call would recurse into this override.
                MonitorLinearLayoutManager.super.addView(view, index);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        // Measure and layout calls use the overridden method's own name as the node name.
        getMonitorHelper().monitorView(child, "layoutDecoratedWithMargins", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MonitorLinearLayoutManager.super.layoutDecoratedWithMargins(child, left, top, right, bottom);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        getMonitorHelper().monitorView(child, "measureChildWithMargins", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MonitorLinearLayoutManager.super.measureChildWithMargins(child, widthUsed, heightUsed);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void removeView(View view) {
        // Uses the same removeViewFromRv name as removeViewAt, so both removal paths report under
        // one name.
        getMonitorHelper().monitorView(view, "removeViewFromRv", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MonitorLinearLayoutManager.super.removeView(view);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Created on first access with this layout manager, giving one helper per instance.
     */
    public final Lazy<RecyclerMonitor> monitorHelper = AppUtilsKt.lazyUnsafe(new Function0<RecyclerMonitor>() {
        @Override
        public RecyclerMonitor invoke() {
            return new RecyclerMonitor(MonitorLinearLayoutManager.this);
        }
    });

    @Override
    public void removeViewAt(int index) {
        // No View is at hand here, so the child is passed by index through monitorChildAt.
        getMonitorHelper().monitorChildAt(index, "removeViewFromRv", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MonitorLinearLayoutManager.super.removeViewAt(index);
                return Unit.INSTANCE;
            }
        });
    }

    public MonitorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public final RecyclerMonitor getMonitorHelper() {
        return monitorHelper.getValue();
    }
}
