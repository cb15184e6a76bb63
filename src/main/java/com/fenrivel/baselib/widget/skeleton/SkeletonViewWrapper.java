/*
 * A full-size frame that holds one SkeletonLoadingView as its child. The constructor builds that
 * view from layoutId, or from layout_skeleton_container when layoutId is null.
 */
package com.fenrivel.baselib.widget.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.baselib.R;

public final class SkeletonViewWrapper extends FrameLayout {
    public SkeletonLoadingView skeletonView;
    /**
     * A null value makes createSkeletonView use the default skeleton container layout.
     */
    public final Integer layoutId;

    public final Integer getLayoutId() {
        return this.layoutId;
    }

    public final SkeletonLoadingView getSkeletonView() {
        return this.skeletonView;
    }

    /**
     * Only swaps the reference; adding or removing the view as a child is left to the caller, as
     * showSkeleton does.
     */
    public final void setSkeletonView(SkeletonLoadingView skeletonLoadingView) {
        this.skeletonView = skeletonLoadingView;
    }

    public final SkeletonLoadingView createSkeletonView(Context context) {
        Integer layoutId = this.layoutId;
        return layoutId != null ? (new SkeletonLoadingView(context, layoutId)) : new SkeletonLoadingView(context, R.layout.layout_skeleton_container);
    }

    public SkeletonViewWrapper(Context context) {
        this(context, null);
    }

    public SkeletonViewWrapper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Constructors without a layoutId pass null, so they use the default layout.
        this(context, attrs, defStyleAttr, null);
    }

    public SkeletonViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr, @Nullable Integer layoutId) {
        super(context, attrs, defStyleAttr);

        this.layoutId = layoutId;
        this.setLayoutParams(new ViewGroup.LayoutParams( -1, -1));
        this.skeletonView = this.createSkeletonView(context);
        this.addView(this.skeletonView);
    }
}
