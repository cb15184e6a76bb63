// Stand-in for com.bytedance.hybrid.spark.anim.BottomSheetBehavior (the hybrid container's bottom sheet; handed to material's BottomSheetBehavior), written from its callers.
package com.bytedance.hybrid.spark.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the user may drag the sheet. */
    public boolean getT() {
        return isDraggable();
    }

    public void setT(boolean draggable) {
        setDraggable(draggable);
    }

    /** Told when the sheet's state changes and while it slides. */
    public abstract static class BottomSheetCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    }
}
