/*
 * Contract for a draggable series widget reachable as a SchemeTarget. attach receives a parent, an
 * activity, margin layout params, a float pair for the top and bottom drag area, and a task
 * config. The other methods manage drag limits, dragging state, visibility and a TaskMarker
 * callback.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import android.app.Activity;
import android.view.ViewGroup;

import app.task2.PolarisTaskInfo;
import app.task2.TaskMarker;
import app.widget.scheme.SchemeTarget;

import kotlin.Pair;

public interface ISeriesPolarisView extends SchemeTarget {
    void attach(ViewGroup viewParent, Activity activity, ViewGroup.MarginLayoutParams layoutParams, Pair<Float, Float> dpDragTopAndBottomArea, PolarisTaskInfo config);

    Pair<Integer, Integer> getDragLimitRange();

    boolean isDragging();

    void onDestroy();

    void setCallback(TaskMarker callBack);

    void setDraggable(boolean draggable);

    void setShowing(boolean showing);
}
