/*
 * Keeps the widget's placement and flags without drawing anything. attach records the parent,
 * activity, config and the given margins and marks the widget shown, and onDestroy drops those
 * references and hides it.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import android.app.Activity;
import android.view.ViewGroup;

import app.task2.PolarisTaskInfo;
import app.task2.TaskMarker;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The series page's watch-task widget state: where it was last placed (top and start margins, so
 * a new layout puts it back there), whether it shows, may be dragged, and its callback.
 */
public final class SeriesPolarisViewImpl implements ISeriesPolarisView {
    private ViewGroup parent;
    private Activity activity;
    private PolarisTaskInfo config;
    private TaskMarker callback;
    /**
     * -1 means no attach has recorded a margin yet. attach overwrites both with the layout params'
     * top and start margins.
     */
    private int lastTop = -1;
    private int lastStart = -1;
    private boolean draggable = true;
    private boolean showing;

    @Override
    public void attach(ViewGroup viewParent, Activity activity, ViewGroup.MarginLayoutParams layoutParams, Pair<Float, Float> dpDragTopAndBottomArea, PolarisTaskInfo config) {
        // Each check throws before any field is assigned, so a refused attach leaves the earlier
        // state as it was.
        Intrinsics.checkNotNullParameter(viewParent, "viewParent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        Intrinsics.checkNotNullParameter(dpDragTopAndBottomArea, "dpDragTopAndBottomArea");
        Intrinsics.checkNotNullParameter(config, "config");
        this.parent = viewParent;
        this.activity = activity;
        this.config = config;
        this.lastTop = layoutParams.topMargin;
        // getMarginStart is the margin on the layout's start side, so in a right-to-left layout
        // this is the right margin.
        this.lastStart = layoutParams.getMarginStart();
        this.showing = true;
    }

    @Override
    public Pair<Integer, Integer> getDragLimitRange() {
        // Gives the last recorded top and start margins, or (-1, -1) before the first attach.
        // onDestroy does not reset them.
        return new Pair<>(lastTop, lastStart);
    }

    @Override
    public boolean isDragging() {
        // No drag is tracked here, so this returns false whatever setDraggable was given.
        return false;
    }

    @Override
    public void onDestroy() {
        // Drops the references to the parent, activity, config and callback, so this object no
        // longer holds the activity after destroy. The recorded margins stay.
        parent = null;
        activity = null;
        config = null;
        callback = null;
        showing = false;
    }

    @Override
    public void setCallback(TaskMarker callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Replaces any earlier callback.
        this.callback = callBack;
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public void setShowing(boolean showing) {
        // SeriesPolarisServiceImpl.hideWidget passes false here, and the next attach sets it back
        // to true.
        this.showing = showing;
    }
}
