/*
 * An abstract FrameLayout base for refresh header views. Subclasses implement refresh and reset
 * animations that receive the SuperSwipeRefreshLayout in use, plus callbacks for the pull amount
 * and header scrolling, and a reset hook.
 */
package com.fenrivel.baselib.widget.refresh;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbsRefreshHeaderLayout extends FrameLayout {

    public AbsRefreshHeaderLayout(@NonNull Context context) {
        this(context, null);
    }

    public AbsRefreshHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRefreshHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener may be null, so implementations must check it before reporting animation events
     * to it.
     */
    abstract public void startRefreshAnimation(@NonNull SuperSwipeRefreshLayout layout, @Nullable Animator.AnimatorListener listener);

    abstract public void startResetAnimation(@NonNull SuperSwipeRefreshLayout layout, @Nullable Animator.AnimatorListener listener);

    abstract public void onPullProgress(@NonNull SuperSwipeRefreshLayout layout, int pull);

    abstract public void onHeaderScroll(int x, int y, int progress);

    abstract public void reset();
}
