/*
 * Shows a small spinning loading indicator over short-video content. A ProgressBar child fades in
 * over one second and then rotates endlessly, and one AnimatorSet built in the constructor drives
 * both animations. startLoading starts the set either at once or, under loading style 2, through a
 * handler post 400 ms later. stopLoading cancels any pending post and both animators, then hides
 * the view. Animator listeners switch visibility: the end of the fade-in shows the view and a
 * cancelled rotation hides it, while detaching from the window stops loading and remembers whether
 * it was under way so the next attach can restart it.
 */
package com.belnevio.read.component.shortvideo.impl.ui.loadinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import lorderex.delegate.player.PlayerInfoDelegate;
import app.util.TagLogger;
import app.player.api.CollectionUtils.PlayerUtils;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.impl.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LordeRexLoadingView extends ICustomLoadingView {
    /**
     * Fires when the fade-in ends, and also when stopLoading cancels it, because Android calls
     * onAnimationEnd after onAnimationCancel; this callback is the only place where the view
     * becomes visible.
     */
    public final AnimatorListenerAdapter showListener = new AnimatorListenerAdapter() {
        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            LordeRexLoadingView.this.setVisibility(View.VISIBLE);
        }
    };
    public ProgressBar progressBar;
    /**
     * Both animators are reached only through weak references, so each use checks get() for null
     * before touching them.
     */
    public WeakReference<ObjectAnimator> rotationAnimator;
    public WeakReference<ObjectAnimator> alphaAnimator;
    public AnimatorSet animatorSet;
    /**
     * Bound to the main looper, so the delayed start of loading style 2 runs on the UI thread.
     */
    public final Handler handler;
    public final Runnable resumeRunnable;
    /**
     * Hides the view when the rotation is cancelled; with infinite repeats the rotation never ends
     * on its own, so cancel is its only way out.
     */
    public final AnimatorListenerAdapter hideListener;
    /**
     * Set on detach when loading was pending or started, and consumed by the next attach to
     * restart loading.
     */
    private boolean resumeOnAttach;
    /**
     * Becomes true when a style-2 delayed start is posted and is cleared only by stopLoading; the
     * runnable running does not clear it.
     */
    private boolean startPending;
    public static final TagLogger logger = new TagLogger("LordeRexLoadingView", 3);

    public LordeRexLoadingView(Context context) {
        // Mask 6 sets bits 2 and 4, so the four-argument constructor turns attributeSet into null
        // and defStyleAttr into 0.
        this(context, null, 0, 6);
    }

    public LordeRexLoadingView(Context context, AttributeSet attributeSet) {
        // Mask 4 only defaults defStyleAttr to 0 and keeps the given attributes.
        this(context, attributeSet, 0, 4);
    }

    public LordeRexLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        this.handler = new Handler(Looper.getMainLooper());
        this.hideListener = new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                LordeRexLoadingView.this.setVisibility(View.GONE);
            }
        };
        // Created once so that removeCallbacks can match the same instance that postDelayed
        // queued.
        this.resumeRunnable = () -> resumeAnimatorSet(this);
        this.progressBar = new ProgressBar(getContext());
        this.progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_video_loading));
        ProgressBar progressBar2 = null;
        ProgressBar progressBar3 = this.progressBar;
        if (progressBar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            progressBar3 = null;
        }
        progressBar3.setIndeterminate(true);
        // A 14 dp square, centred in this layout.
        int sizePx = PlayerUtils.dipToPx(getContext(), 14.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sizePx, sizePx);
        layoutParams.gravity = Gravity.CENTER;
        ProgressBar progressBar4 = this.progressBar;
        if (progressBar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            progressBar4 = null;
        }
        addView(progressBar4, layoutParams);
        // Starts hidden; only the fade-in's end callback makes it visible.
        setVisibility(View.GONE);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        this.animatorSet = new AnimatorSet();
        ProgressBar progressBar5 = this.progressBar;
        if (progressBar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            progressBar5 = null;
        }
        // Fades the ProgressBar's alpha from 0 to 1 over 1000 ms, and the show listener is
        // attached to it.
        this.alphaAnimator = new WeakReference<>(ObjectAnimator.ofFloat(progressBar5, "alpha", 0.0f, 1.0f).setDuration(1000L));
        ObjectAnimator fadeIn = this.alphaAnimator.get();
        if (fadeIn != null) {
            fadeIn.addListener(this.showListener);
        }
        ProgressBar progressBar6 = this.progressBar;
        if (progressBar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        } else {
            progressBar2 = progressBar6;
        }
        this.rotationAnimator = new WeakReference<>(ObjectAnimator.ofFloat(progressBar2, "rotation", 0.0f, 360.0f));
        ObjectAnimator rotation = this.rotationAnimator.get();
        // The set is only built when the rotation animator is present; otherwise the set stays
        // empty.
        if (rotation != null) {
            rotation.addListener(this.hideListener);
            rotation.setDuration(800L);
            rotation.setInterpolator(new DecelerateInterpolator());
            // A repeat count of -1 repeats forever and mode 1 restarts each cycle from 0 degrees,
            // so each turn lasts 800 ms and slows toward its end under the decelerate
            // interpolator.
            rotation.setRepeatCount(-1);
            rotation.setRepeatMode(1);
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
                animatorSet = null;
            }
            // the endless rotation runs after the fade-in
            AnimatorSet.Builder builder = animatorSet.play(rotation);
            WeakReference<ObjectAnimator> weakReference3 = this.alphaAnimator;
            if (weakReference3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alphaAnimator");
                weakReference3 = null;
            }
            builder.after(weakReference3.get());
        }
    }

    public LordeRexLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 2 of defaultsMask replaces attributeSet with null and bit 4 replaces defStyleAttr
        // with 0; for example, mask 4 keeps the attributes but uses style 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView
    public void stopLoading() {
        AnimatorSet animatorSet = null;
        // Only loading style 2 posts delayed starts, so only under that style is there a pending
        // post and flag to clear here.
        if (PlayerInfoDelegate.INSTANCE.settings.getLoadingStyle() == 2) {
            this.handler.removeCallbacks(this.resumeRunnable);
            this.startPending = false;
        }
        WeakReference<ObjectAnimator> weakReference = this.alphaAnimator;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphaAnimator");
            weakReference = null;
        }
        ObjectAnimator fadeIn = weakReference.get();
        if (fadeIn != null) {
            fadeIn.cancel();
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
        } else {
            animatorSet = animatorSet2;
        }
        animatorSet.cancel();
        // Cancelling the fade-in above runs its end callback, which sets the view visible, so this
        // final GONE is what leaves the view hidden.
        setVisibility(View.GONE);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView
    public void startLoading() {
        try {
            AnimatorSet animatorSet = this.animatorSet;
            AnimatorSet animatorSet2 = null;
            if (animatorSet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
                animatorSet = null;
            }
            // Any null child animation aborts the start without logging anything.
            for (Animator child : animatorSet.getChildAnimations()) {
                if (child == null) {
                    return;
                }
            }
            AnimatorSet animatorSet3 = this.animatorSet;
            if (animatorSet3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            } else {
                animatorSet2 = animatorSet3;
            }
            // A set that is already running is left alone, so repeated calls do not restart the
            // fade-in.
            if (animatorSet2.isRunning()) {
                return;
            }
            // loading style 2 starts the animation after a short delay
            if (PlayerInfoDelegate.INSTANCE.settings.getLoadingStyle() == 2) {
                // Any earlier pending start is dropped before reposting, so back-to-back calls
                // leave one post, which fires 400 ms after the latest call.
                this.handler.removeCallbacks(this.resumeRunnable);
                this.startPending = true;
                this.handler.postDelayed(this.resumeRunnable, 400L);
                return;
            }
            AnimatorSet animatorSet4 = this.animatorSet;
            if (animatorSet4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
                animatorSet4 = null;
            }
            if (animatorSet4.isRunning()) {
                return;
            }
            AnimatorSet animatorSet5 = this.animatorSet;
            if (animatorSet5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            } else {
                animatorSet2 = animatorSet5;
            }
            animatorSet2.start();
        } catch (Throwable th) {
            logger.log(6, "error message = " + th.getMessage());
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ObjectAnimator alpha = this.alphaAnimator != null ? this.alphaAnimator.get() : null;
        if (alpha != null) {
            // Removing before adding keeps one copy of each listener, including when the
            // constructor's copy is still in place because no detach happened.
            alpha.removeListener(this.showListener);
            alpha.addListener(this.showListener);
        }
        ObjectAnimator rotation = this.rotationAnimator != null ? this.rotationAnimator.get() : null;
        if (rotation != null) {
            rotation.removeListener(this.hideListener);
            rotation.addListener(this.hideListener);
        }
        // Restarts loading that the last detach interrupted; under style 2 the start goes through
        // the 400 ms delay again.
        if (this.resumeOnAttach) {
            this.resumeOnAttach = false;
            startLoading();
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must be read before stopLoading, which clears startPending and cancels the set.
        this.resumeOnAttach = this.startPending || (this.animatorSet != null && this.animatorSet.isStarted());
        // Removed here for every loading style, while stopLoading only removes it under style 2.
        this.handler.removeCallbacks(this.resumeRunnable);
        stopLoading();
        WeakReference<ObjectAnimator> weakReference = this.alphaAnimator;
        WeakReference<ObjectAnimator> weakReference2 = null;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphaAnimator");
            weakReference = null;
        }
        ObjectAnimator fadeIn = weakReference.get();
        if (fadeIn != null) {
            // Removes every listener on the animator, and onAttachedToWindow puts the show and
            // hide listeners back.
            fadeIn.removeAllListeners();
        }
        WeakReference<ObjectAnimator> weakReference3 = this.rotationAnimator;
        if (weakReference3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAnimator");
        } else {
            weakReference2 = weakReference3;
        }
        ObjectAnimator rotation = weakReference2.get();
        if (rotation != null) {
            rotation.removeAllListeners();
        }
    }

    /**
     * Target of the delayed post; it starts the set unless the set is already running, the same
     * guard that startLoading applies.
     */
    public static void resumeAnimatorSet(LordeRexLoadingView view) {
        AnimatorSet animatorSet = view.animatorSet;
        AnimatorSet animatorSet2 = null;
        if (animatorSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            animatorSet = null;
        }
        if (!animatorSet.isRunning()) {
            AnimatorSet animatorSet3 = view.animatorSet;
            if (animatorSet3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            } else {
                animatorSet2 = animatorSet3;
            }
            animatorSet2.start();
        }
    }
}
