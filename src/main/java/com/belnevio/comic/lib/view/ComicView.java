/*
 * ScaleView that creates its own ComicRecyclerView, fills itself with it and hands it out through
 * getRecyclerView. While the recycler reports isAnimating2, touches are intercepted here so they
 * never reach it; otherwise ScaleView decides.
 */
package com.belnevio.comic.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ComicView extends ScaleView {
    public final ComicRecyclerView recyclerView;

    public ComicView(Context context) {
        this(context, null, 0);
    }

    public ComicView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ComicView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        recyclerView = new ComicRecyclerView(context, null, 0, 6);
        // The values -1, -1 are MATCH_PARENT for width and height.
        addView(recyclerView, -1, -1);
    }


    public final ComicRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true keeps the gesture at this view while the animation runs.
        if (recyclerView.isAnimating2) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
