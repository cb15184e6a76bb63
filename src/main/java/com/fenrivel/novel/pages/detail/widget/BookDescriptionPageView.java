/*
 * A FrameLayout that tells one listener when its first frame has been drawn. Each constructor
 * chains to the three-argument one. dispatchDraw lets the children draw first, then fires the
 * callback on that first pass only.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BookDescriptionPageView extends FrameLayout {
    /**
     * Starts true and is cleared on the first draw, so later draws never call the listener again.
     */
    public boolean firstFrameDrawn = true;

    public interface FirstFrameListener {
        void onFirstFrame();
    }

    public BookDescriptionPageView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
            if (this.firstFrameDrawn) {
                // The flag is cleared before the callback runs, so a redraw triggered from inside
                // onFirstFrame does not fire it a second time.
                this.firstFrameDrawn = false;
                FirstFrameListener firstFrameListener2 = this.firstFrameListener;
                // If no listener has been set by the first draw, that frame's notification is lost
                // because the flag is already false.
                if (firstFrameListener2 != null) {
                    firstFrameListener2.onFirstFrame();
                }
            }
        } catch (Exception unused) {
        }
    }

    public final void setFirstFrameListener(FirstFrameListener firstFrameListener2) {
        // Null is rejected, so a listener cannot be cleared through this setter.
        Intrinsics.checkNotNullParameter(firstFrameListener2, "listener");
        this.firstFrameListener = firstFrameListener2;
    }

    public BookDescriptionPageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FirstFrameListener firstFrameListener;

    public BookDescriptionPageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        AppUtils.checkContextAndMap(context, "context");
    }
}
