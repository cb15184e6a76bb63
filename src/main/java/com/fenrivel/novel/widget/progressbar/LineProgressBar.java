/*
 * Draws a horizontal progress line by inflating a bar layout into this frame and resizing its
 * inner bar view. setProgress keeps the fraction and sets the inner bar's width from the frame's
 * current width, so it needs the view measured and the inner bar placed in a ConstraintLayout.
 */
package com.fenrivel.novel.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class LineProgressBar extends FrameLayout {
    public LineProgressBar(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Width in dp always added to the inner bar, so progress 0 still shows a stub.
     */
    public float extraWidth = 6.0f;
    /**
     * Padding in dp taken from each side of the frame before scaling.
     */
    public float sidePadding = 1.0f;
    public View innerBar;
    private float progress;

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        // Space the fraction scales: frame width minus both side paddings and the extra width,
        // converted by dpToPx and read at call time.
        int core = getWidth() - AppUtils.dpToPx(getContext(), 2 * sidePadding + extraWidth);

        ConstraintLayout.LayoutParams clParams = null;
        ViewGroup.LayoutParams layoutParamsTmp = null;
        View view = innerBar;
        if (view != null) {
            layoutParamsTmp = view.getLayoutParams();
        }

        if (layoutParamsTmp instanceof ConstraintLayout.LayoutParams) {
            clParams = (ConstraintLayout.LayoutParams) layoutParamsTmp;
        }

        if (clParams != null) {
            // For example, at width 200 px where dpToPx gives 16 for 8 dp and 12 for 6 dp: core
            // 184, so progress 0.5 gives 92 + 12 = 104 px.
            clParams.width = (int) (core * progress + AppUtils.dpToPx(getContext(), extraWidth));
        }
        if (view != null) {
            view.setLayoutParams(clParams);
        }
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LineProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        app.support.generated.util.AppUtils.checkContextAndMap(context, "context");

        // The inner bar must carry the id view_inner_bar for setProgress to resize anything.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_bar, this);
        ConstraintLayout outerBar = (ConstraintLayout) findViewById(R.id.view_outer_bar);
        innerBar = findViewById(R.id.view_inner_bar);
    }
}
