/*
 * Satisfies ISeriesPolarisView without creating or attaching any view. attach only checks that its
 * five arguments are non-null. isDragging always reads false, and the setters keep nothing.
 */
package com.fenrivel.novel.feature.ug.series;

import android.app.Activity;
import android.view.ViewGroup;

import app.task2.PolarisTaskInfo;
import app.task2.TaskMarker;

import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesPolarisViewDImpl implements ISeriesPolarisView {
    @Override
    public void attach(ViewGroup viewParent, Activity activity, ViewGroup.MarginLayoutParams layoutParams, Pair<Float, Float> dpDragTopAndBottomArea, PolarisTaskInfo config) {
        Intrinsics.checkNotNullParameter(viewParent, "viewParent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        Intrinsics.checkNotNullParameter(dpDragTopAndBottomArea, "dpDragTopAndBottomArea");
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override
    public Pair<Integer, Integer> getDragLimitRange() {
        // Both bounds are -1, so callers get the same fixed pair whatever was attached or set
        // before.
        return new Pair<>(-1, -1);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setDraggable(boolean draggable) {
    }

    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public void setCallback(TaskMarker callBack) {
        // A null callback throws even though it is not stored.
        Intrinsics.checkNotNullParameter(callBack, "callBack");
    }

    @Override
    public void setShowing(boolean showing) {
    }
}
