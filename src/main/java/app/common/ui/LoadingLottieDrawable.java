/*
 * Lottie drawable that plays a looping loading animation from the common_loading.json asset and
 * pauses or resumes it as its host view and activity come and go. The asset loads asynchronously;
 * once it arrives, the drawable sets itself on the host ImageView and starts playing. Every
 * animation frame runs isAttachedAndVisible and the global-visibility check and pauses when either
 * fails; layoutListener, setVisible and the AttachStateListener registered from setVisible resume
 * it later. The host is whatever View is the drawable's Callback, and above API 23 the visibility
 * check fails while there is none.
 */
package app.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.TaggedLogger;
import app.image.ViewUtils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.AbsActivity;

import java.util.Objects;

/**
 * Lottie loading 视图
 */
public class LoadingLottieDrawable extends LottieDrawable {

    public static final TaggedLogger LOG = new TaggedLogger("LoadingLottieDrawable", 3, false);

    /**
     * When true, frames that find the host not globally visible call pauseAnimation() and bind layoutListener
     * to act once the host shows again.
     */
    public boolean autoReattach = true;

    /**
     * A single listener instance, so the per-frame binding and the self-removal in onGlobalLayout
     * refer to the same object.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        /**
         * Callback method to be invoked when the global layout state or the visibility of views
         * within the view tree changes
         */
        @Override
        public void onGlobalLayout() {
            // Acts only when the host is globally visible and passes the attach check. The
            // listener then unbinds itself, so later layouts do not call resumeAnimation() again.
            if (ViewUtils.isGlobalVisible(getHostView()) && isAttachedAndVisible(LoadingLottieDrawable.this)) {
                resumeAnimation();
                ViewUtils.removeLayoutListener(getHostView(), layoutListener);
            }
        }
    };

    public LoadingLottieDrawable(Context context) {
        LottieTask<LottieComposition> composition = LottieCompositionFactory.fromAsset(context, "common_loading.json");
        composition
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        // INFINITE repeat keeps the loading animation looping until something
                        // pauses it.
                        setRepeatCount(ValueAnimator.INFINITE);
                        setComposition(composition);
                        View hostView = getHostView();
                        if (hostView instanceof ImageView) {
                            ImageView imageView = (ImageView) hostView;
                            // ImageView ignores a second call with the drawable it already holds,
                            // so clearing it first makes the view take the drawable again and
                            // re-read its size after setComposition.
                            imageView.setImageDrawable(null);
                            imageView.setImageDrawable(LoadingLottieDrawable.this);
                        }
                        playAnimation();
                    }
                });
        composition.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable obj) {
                LOG.log(Log.ERROR, "lottie loading error = %s", Log.getStackTraceString(obj));
            }
        });
        // Checked on every frame. pauseAnimation() is called when the attach check fails, and also, with
        // autoReattach, when the host is not globally visible.
        addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isAttachedAndVisible(LoadingLottieDrawable.this)) {
                    pauseAnimation();
                }

                // Both checks can fail in the same frame, in which case pauseAnimation() runs
                // twice; binding the layout listener lets onGlobalLayout resume playback when the
                // host shows again.
                if (autoReattach && !ViewUtils.isGlobalVisible(getHostView())) {
                    pauseAnimation();
                    ViewUtils.bindLayoutListener(getHostView(), layoutListener);
                }
            }
        });
    }

    /**
     * Returns true only when all three hold: the host activity's lifecycleState is 10 or 40 (10
     * when no AbsActivity is found), the drawable has a Callback and isVisible(), and the host and
     * every View ancestor are VISIBLE up to a root that is not a View. On API 23 and below it
     * returns true without checking.
     */
    public static boolean isAttachedAndVisible(LoadingLottieDrawable drawable) {
        Objects.requireNonNull(drawable);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return true;
        }
        // 10 is the default, so a host whose context is not an AbsActivity passes the activity
        // part of the check.
        int callbackState = 10;
        Drawable.Callback callback = drawable.getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getContext() instanceof AbsActivity) {
                AbsActivity activity = (AbsActivity) view.getContext();
                callbackState = activity.lifecycleState;
            }
        }
        boolean activityVisible =
                callbackState == 10 ||
                        callbackState == 40;

        boolean drawableVisible = drawable.getCallback() != null && drawable.isVisible();

        View hostView = drawable.getHostView();
        boolean viewVisibleAndAttached = false;
        // The labelled block lets a hidden ancestor leave both the loop and the if at once,
        // keeping the result false.
        out:
        if (hostView != null) {
            if (hostView.getVisibility() != View.VISIBLE) {
                viewVisibleAndAttached = false;
            } else {
                ViewParent parent = hostView.getParent();
                if (parent != null) {
                    do {
                        if ((parent instanceof View)
                                && ((View) parent).getVisibility() != View.VISIBLE) {
                            viewVisibleAndAttached = false;
                            break out;
                        }
                        // Reaching a non-View parent with no parent of its own, such as the
                        // window's ViewRootImpl, means the chain is attached. Example: a VISIBLE
                        // host inside a VISIBLE FrameLayout whose parent is that root gives true;
                        // if the FrameLayout has no parent, the loop ends at null and the result
                        // stays false.
                        if (parent.getParent() == null && !(parent instanceof View)) {
                            viewVisibleAndAttached = true;
                            break;
                        }

                        parent = parent.getParent();
                    }
                    while (parent != null);
                }
            }
        }
        return viewVisibleAndAttached
                && activityVisible
                && drawableVisible;
    }

    @Nullable
    public final View getHostView() {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            return (View) callback;
        }
        return null;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (visible) {
            resumeAnimation();
        } else {
            pauseAnimation();
        }
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getTag(R.id.drawable_call_back_register) == null) {
                view.setTag(R.id.drawable_call_back_register, Object.class);
                view.addOnAttachStateChangeListener(new AttachStateListener(this));
            }
        }
        // super.setVisible runs last, so isVisible() still reports the previous state while resumeAnimation() or
        // pauseAnimation() run above.
        return super.setVisible(visible, restart);
    }
}
