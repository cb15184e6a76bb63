/*
 * Overlays an animated shimmer on a frame layout's children by drawing a ShimmerDrawable after
 * them in dispatchDraw. setShimmer hands the configuration to the drawable, picks its blend mode,
 * builds a ValueAnimator that drives the drawable through its update listener, and chooses a layer
 * type. The animator starts on attach, or at once if the view is already attached, and is
 * cancelled on detach or by stopShimmer, so the window lifecycle controls it. The drawable's
 * callback is this view, and verifyDrawable accepts it, so its invalidateSelf redraws the layout.
 */
package com.fenrivel.baselib.widget.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shimmer.Shimmer;
import app.shimmer.ShimmerDrawable;

import com.bytedance.baselib.R;

import java.util.Objects;

public final class ShimmerFrameLayout extends FrameLayout {
    public final Paint paint = new Paint();
    public final ShimmerDrawable shimmerDrawable = new ShimmerDrawable();

    /**
     * Checked on every draw; when false the children are drawn without the shimmer.
     */
    public boolean showShimmer = true;
    /** The animator set up by setShimmer; stopShimmer cancels it. */
    public ValueAnimator valueAnimator;

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // Children are drawn first so the shimmer paint's blend mode acts on the pixels they have
        // already put on the canvas.
        super.dispatchDraw(canvas);
        if (showShimmer) {
            shimmerDrawable.draw(canvas);
        }
    }

    public final ShimmerFrameLayout setShimmer(Shimmer shimmer) {
        ShimmerDrawable drawable = this.shimmerDrawable;
        drawable.shimmer = shimmer;
        if (shimmer != null) {
            // DST_IN keeps the children only where the shimmer has alpha; SRC_IN paints the
            // shimmer colour only where the children already drew.
            drawable.shimmerPaint.setXfermode(new PorterDuffXfermode(shimmer.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        drawable.updateShader();
        Shimmer current = drawable.shimmer;
        if (current != null) {
            // The animator is kept so start and stop reach it. One set up earlier is cancelled.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // The range runs past 1 by repeatDelay/animationDuration, and the duration grows by
            // repeatDelay to match; with a duration of 1000 and no delay the animator runs from 0
            // to 1 over 1000 ms.
            ValueAnimator animator = valueAnimator = ValueAnimator.ofFloat(0.0F, current.repeatDelay / current.animationDuration + 1.0F);
            if (animator != null) {
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatMode(current.repeatMode);
                animator.setStartDelay(current.startDelay);
                animator.setRepeatCount(current.repeatCount);
                animator.setDuration(current.animationDuration + current.repeatDelay);
                animator.addUpdateListener(drawable.updateListener);
                // When the view is not yet attached, onAttachedToWindow starts the animator
                // instead.
                if (isAttachedToWindow()) {
                    animator.start();
                }
            }
        }
        drawable.invalidateSelf();

        // A hardware layer gives the blend mode an offscreen target holding only this view's
        // content, so the shimmer blends against the children alone; otherwise any layer is
        // removed.
        if (shimmer != null && shimmer.clipToChildren) {
            setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }

        return this;
    }

    public final Shimmer getShimmer() {
        return shimmerDrawable.shimmer;
    }

    public final void stopShimmer() {
        Objects.requireNonNull(shimmerDrawable);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void setStaticAnimationProgress(float progress) {
        ShimmerDrawable drawable = this.shimmerDrawable;
        // Skips the redraw when the value is unchanged or when both the new and stored values are
        // negative; a value above 1 is stored as 1, so 1.5 becomes 1.0, while a negative value is
        // stored unclamped.
        if (Float.compare(progress, drawable.staticAnimationProgress) != 0 && (!(progress < 0.0F) || !(drawable.staticAnimationProgress < 0.0F))) {
            drawable.staticAnimationProgress = Math.min(progress, 1.0F);
            drawable.invalidateSelf();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // After each layout the drawable covers the whole view from its own origin.
        shimmerDrawable.setBounds(0, 0, width, height);
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Accepting the shimmer drawable lets its invalidateSelf, routed through the callback set
        // in the constructor, redraw this view.
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(shimmerDrawable);
        // Starts the shimmer that setShimmer set up, or restarts the one onDetachedFromWindow stopped.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            Objects.requireNonNull(shimmerDrawable);
        }
    }

    public ShimmerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip their own drawing by default; clearing the flag keeps this view drawn.
        setWillNotDraw(false);
        shimmerDrawable.setCallback(this);

        if (attrs == null) {
            // With no XML attributes the layout uses the default alpha highlight shimmer.
            this.setShimmer((new Shimmer.AlphaHighlightBuilder()).build());
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, 0, 0);

            try {
                Shimmer.Builder builder = null;
                // Only an explicit true for shimmer_colored selects the colour builder; an absent
                // or false value gives the alpha builder.
                if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_colored) && typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)) {
                    builder = new Shimmer.ColorHighlightBuilder();
                } else {
                    builder = new Shimmer.AlphaHighlightBuilder();
                }
                builder = builder.readFrom(typedArray);
                // If readFrom yields null, no shimmer is set and no animator is created.
                if (builder != null) {
                    setShimmer(builder.build());
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws.
                typedArray.recycle();
            }

        }
    }

    public ShimmerFrameLayout(@NonNull Context context) {
        this(context, null);
    }

}
