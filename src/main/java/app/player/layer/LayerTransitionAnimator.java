/*
 * Drives the enter and exit animations of three stacked views: a top, a middle and a bottom layer.
 * The constructor builds a show set of six animators that run together over 300 ms, and a dismiss
 * set that mirrors them in reverse. disappear plays the dismiss set only from a fully shown state.
 * When the middle layer is visible it adds a fade of that layer, and it hides the middle layer
 * once the set ends. The set last played replaces dismissAnimator, and its listener is kept so the
 * next call can detach it.
 */
package app.player.layer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.util.SizeConverter;
import app.util.TagLogger;

import kotlin.jvm.internal.Intrinsics;

public final class LayerTransitionAnimator {
    public final View topLayer;
    public final View middleLayer;
    public final View bottomLayer;
    public final TagLogger logger;
    public AnimatorSet showAnimator;
    /**
     * Replaced by disappear with the set it last started, so it may hold the middle fade as well
     * as the six base animators.
     */
    public AnimatorSet dismissAnimator;
    public final ObjectAnimator middleFadeIn;
    public final ObjectAnimator middleFadeOut;
    /**
     * Listener attached on the last disappear call, kept so the next call can detach it before
     * adding a new one.
     */
    private Animator.AnimatorListener dismissEndListener;

    public LayerTransitionAnimator(View topLayer, View middleLayer, View bottomLayer) {
        Intrinsics.checkNotNullParameter(topLayer, "topLayer");
        Intrinsics.checkNotNullParameter(middleLayer, "middleLayer");
        Intrinsics.checkNotNullParameter(bottomLayer, "bottomLayer");
        this.topLayer = topLayer;
        this.middleLayer = middleLayer;
        this.bottomLayer = bottomLayer;
        logger = new TagLogger("FullScreenPlayerAnimation", 3);
        showAnimator = new AnimatorSet();
        dismissAnimator = new AnimatorSet();
        // Each middle fade has three keyframes, so alpha passes 0.25 at the middle keyframe.
        // middleFadeOut is the one disappear uses.
        middleFadeIn = ObjectAnimator.ofFloat(middleLayer, "alpha", new float[]{0.0f, 0.25f, 1.0f});
        middleFadeOut = ObjectAnimator.ofFloat(middleLayer, "alpha", new float[]{1.0f, 0.25f, 0.0f});
        // Top alpha goes 0, 0.25, 0.1, 0.25, 1, a flicker before it settles, while the layer
        // slides down from minus the dpToPxInt(72) offset to its rest position.
        ObjectAnimator objectAnim1 = ObjectAnimator.ofFloat(topLayer, "alpha", new float[]{0.0f, 0.25f, 0.1f, 0.25f, 1.0f});
        ObjectAnimator objectAnim2 = ObjectAnimator.ofFloat(topLayer, "translationY", new float[]{(float) -SizeConverter.dpToPxInt(72), 0.0f});
        ObjectAnimator objectAnim3 = ObjectAnimator.ofFloat(middleLayer, "scaleX", new float[]{0.85f, 1.0f});
        ObjectAnimator objectAnim4 = ObjectAnimator.ofFloat(middleLayer, "scaleY", new float[]{0.85f, 1.0f});
        // The bottom layer starts at 0.25 alpha, not 0, and rises from dpToPxInt(180) below its
        // rest position, while the middle layer grows from 85 percent scale.
        ObjectAnimator objectAnim5 = ObjectAnimator.ofFloat(bottomLayer, "alpha", new float[]{0.25f, 0.1f, 0.25f, 1.0f});
        ObjectAnimator objectAnim6 = ObjectAnimator.ofFloat(bottomLayer, "translationY", new float[]{(float) SizeConverter.dpToPxInt(180), 0.0f});
        showAnimator.playTogether(new Animator[]{objectAnim1, objectAnim2, objectAnim3, objectAnim4, objectAnim5, objectAnim6});
        showAnimator.setDuration(300L);
        ObjectAnimator objectAnim7 = ObjectAnimator.ofFloat(topLayer, "alpha", new float[]{1.0f, 0.25f, 0.1f, 0.25f, 0.0f});
        ObjectAnimator objectAnim8 = ObjectAnimator.ofFloat(topLayer, "translationY", new float[]{0.0f, (float) -SizeConverter.dpToPxInt(72)});
        ObjectAnimator objectAnim9 = ObjectAnimator.ofFloat(middleLayer, "scaleX", new float[]{1.0f, 0.85f});
        ObjectAnimator objectAnim10 = ObjectAnimator.ofFloat(middleLayer, "scaleY", new float[]{1.0f, 0.85f});
        ObjectAnimator objectAnim11 = ObjectAnimator.ofFloat(bottomLayer, "alpha", new float[]{1.0f, 0.25f, 0.1f, 0.25f, 0.0f});
        ObjectAnimator objectAnim12 = ObjectAnimator.ofFloat(bottomLayer, "translationY", new float[]{0.0f, (float) SizeConverter.dpToPxInt(180)});
        // The dismiss set gets no setDuration, so each child keeps its own ObjectAnimator
        // duration.
        dismissAnimator.playTogether(new Animator[]{objectAnim7, objectAnim8, objectAnim9, objectAnim10, objectAnim11, objectAnim12});
    }

    public final void disappear() {
        float topAlpha = topLayer.getAlpha();
        logger.log(4, "disappearAnimation alpha:" + topAlpha);
        // Only a fully opaque top layer counts as shown, so the call does nothing partway through
        // the show or once the layer is already hidden.
        if (topAlpha < 1.0f) {
            return;
        }
        logger.log(4, "disappearAnimation running:" + dismissAnimator.isRunning());
        if (dismissAnimator.isRunning()) {
            return;
        }
        dismissAnimator.cancel();

        // If the middle layer is still visible, a new set plays middleFadeOut together with the
        // dismiss children so everything fades at once. Otherwise the stored dismiss set is
        // reused.
        AnimatorSet targetSet = dismissAnimator;
        if (middleLayer.getAlpha() > 0.0f) {
            targetSet = new AnimatorSet();
            targetSet.playTogether(new Animator[]{middleFadeOut});

            targetSet.playTogether(dismissAnimator.getChildAnimations());
        }

        Animator.AnimatorListener endListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            // Both end overloads hide the middle layer, so it is hidden whichever one the platform
            // calls.
            @Override
            public void onAnimationEnd(Animator animator, boolean reversed) {
                middleLayer.setVisibility(View.GONE);
                logger.log(4, "onAnimationEnd isReverse:" + reversed);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                middleLayer.setVisibility(View.GONE);
                logger.log(4, "onAnimationEnd animation:" + animator);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator, boolean reversed) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
        // When the stored set is replayed, this drops the listener from the previous call so
        // listeners do not pile up on it.
        targetSet.removeListener(dismissEndListener);
        targetSet.addListener(endListener);
        dismissEndListener = endListener;
        targetSet.start();
        // Storing the played set means the next call checks isRunning on it and builds from its
        // children.
        dismissAnimator = targetSet;
    }
}
