/*
 * A plain View with the three standard constructors, each delegating to the three-argument one
 * with null attributes or a zero style as needed; it adds no drawing or behaviour of its own.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SkeletonAlphaChangeView extends View {
    public SkeletonAlphaChangeView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public SkeletonAlphaChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonAlphaChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
