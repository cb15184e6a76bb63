/*
 * RecyclerView for the single-page end recommendation that declines touch events whenever its
 * content cannot scroll in either vertical direction.
 */
package com.fenrivel.novel.feature.comic.recommend.singlepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndSingleRecyclerView extends RecyclerView {

    public BookEndSingleRecyclerView(Context context) {
        this(context, null, 0);
    }

    public BookEndSingleRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // If the content fits with no vertical scroll either way, super is never called and false
        // goes back to the parent; otherwise normal RecyclerView handling applies.
        return (canScrollVertically(1) || canScrollVertically(-1)) && super.onTouchEvent(motionEvent);
    }

    public BookEndSingleRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNull(context);
    }
}
