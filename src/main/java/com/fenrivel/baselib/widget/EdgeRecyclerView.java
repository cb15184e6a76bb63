/*
 * Gives a RecyclerView whose four fading edges can each be turned off, all four from XML
 * attributes and left and right also through setters. A disabled edge reports a strength of 0, so
 * no fade is drawn on that side. An enabled edge returns RecyclerView's own strength. A fade shows
 * only when fading edges are enabled on the view in the usual way.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.baselib.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EdgeRecyclerView extends RecyclerView {

    /**
     * All edges start on; the constructor changes only the edges whose attribute is present.
     */
    public boolean topEdgeEnabled = true;
    public boolean bottomEdgeEnabled = true;
    public boolean leftEdgeEnabled = true;
    public boolean rightEdgeEnabled = true;

    public EdgeRecyclerView(@NotNull Context context) {
        this(context, null);
    }

    public EdgeRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With no attributes, as from the one-argument constructor, all four flags stay true.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EdgeRecyclerView);
            if (a.hasValue(R.styleable.EdgeRecyclerView_top_edge_enable)) {
                topEdgeEnabled = a.getBoolean(R.styleable.EdgeRecyclerView_top_edge_enable, topEdgeEnabled);
            }
            if (a.hasValue(R.styleable.EdgeRecyclerView_bottom_edge_enable)) {
                bottomEdgeEnabled = a.getBoolean(R.styleable.EdgeRecyclerView_bottom_edge_enable, bottomEdgeEnabled);
            }
            if (a.hasValue(R.styleable.EdgeRecyclerView_left_edge_enable)) {
                leftEdgeEnabled = a.getBoolean(R.styleable.EdgeRecyclerView_left_edge_enable, leftEdgeEnabled);
            }
            if (a.hasValue(R.styleable.EdgeRecyclerView_right_edge_enable)) {
                rightEdgeEnabled = a.getBoolean(R.styleable.EdgeRecyclerView_right_edge_enable, rightEdgeEnabled);
            }
            a.recycle();
        }
    }

    @Override
    public float getTopFadingEdgeStrength() {
        // Returning 0 hides this edge's fade whatever the scroll position.
        if (!topEdgeEnabled) return 0f;
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        if (!leftEdgeEnabled) return 0f;
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        if (!rightEdgeEnabled) return 0f;
        return super.getRightFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        if (!bottomEdgeEnabled) return 0f;
        return super.getBottomFadingEdgeStrength();
    }

    /**
     * Only stores the flag and requests no redraw, so the change shows at the next draw. Top and
     * bottom have no setter and change only through their public fields.
     */
    public final void setLeftEdgeShowing(boolean enable) {
        leftEdgeEnabled = enable;
    }

    public final void setRightEdgeShowing(boolean enable) {
        rightEdgeEnabled = enable;
    }
}
