/*
 * An image view that spins endlessly while it can be seen. startSpin cancels any running animator
 * and, only when none is kept, builds a rotation animator from 0 to 359 degrees. That animator
 * lasts spinDuration ms per turn, repeats forever and uses a linear interpolator; startSpin then
 * starts it. Attaching to a window starts the spin, and so does a visibility change that leaves
 * the view and all its ancestors visible. Detaching or becoming hidden cancels the animator and
 * drops it, so the next start rebuilds it with the current spinDuration.
 */
package com.fenrivel.novel.advert.adutils.loadingview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenrivel.novel.advert.adutils.R;

public final class SpinLoadingView extends AppCompatImageView {
    public Animator animator;
    /**
     * Length of one turn in milliseconds; it is 300 unless the spin_duration styleable attribute
     * overrides it.
     */
    private int spinDuration = 300;

    public SpinLoadingView(Context context) {
        this(context, null, 0);
    }

    public SpinLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpinLoadingView, defStyleAttr, 0);

        try {
            this.spinDuration = a.getInt(R.styleable.SpinLoadingView_spin_duration, 300);
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            a.recycle();
        }

    }

    public final void startSpin() {
        Animator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        if (this.animator == null) {
            ObjectAnimator spinAtor = ObjectAnimator.ofFloat(this, "rotation", 0.0F, 359.0F);
            spinAtor.setDuration(this.spinDuration);
            // -1 is ValueAnimator.INFINITE, so the rotation repeats until it is cancelled.
            spinAtor.setRepeatCount(-1);
            spinAtor.setInterpolator(new LinearInterpolator());
            this.animator = spinAtor;
        }

        // Calling startSpin while already spinning cancels and restarts the kept animator, so the
        // rotation starts again from 0 degrees.
        Animator spinAnimator = this.animator;
        if (spinAnimator != null) {
            spinAnimator.start();
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startSpin();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        this.animator = null;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        boolean visible = true;

        // this == null is never true, so a null changedView takes the ancestor walk below.
        if (changedView == null ? this == null : changedView.equals(this)) {
            visible = (visibility == View.VISIBLE);
        } else {
            // Shown only while this view and every ancestor group are visible.
            visible = this.getVisibility() == View.VISIBLE;
            ViewParent viewParent = this.getParent();
            ViewGroup viewParentTemp = null;
            if (viewParent instanceof ViewGroup) {
                viewParentTemp = (ViewGroup) viewParent;
            }
            // The walk stops at the first group that isn't VISIBLE or at a parent that isn't a
            // ViewGroup; for example, a GONE grandparent makes visible false and cancels the spin.
            while (visible && viewParentTemp != null) {
                visible = viewParentTemp.getVisibility() == View.VISIBLE;
                ViewParent parent = viewParentTemp.getParent();
                if (parent instanceof ViewGroup) {
                    viewParentTemp = (ViewGroup) parent;
                } else {
                    viewParentTemp = null;
                }
            }
        }

        if (visible) {
            this.startSpin();
        } else {
            Animator currentAnimator = this.animator;
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }

            // Clearing the field makes the next startSpin build a fresh animator.
            this.animator = null;
        }

    }
}
