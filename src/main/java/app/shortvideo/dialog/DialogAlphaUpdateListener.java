/*
 * Update listener for the dismiss ValueAnimator: on each frame it reads the current value, which
 * runs from 1 to 0, and checks that the dialog reference is non-null.
 */
package app.shortvideo.dialog;

import android.animation.ValueAnimator;

import java.util.Objects;

public class DialogAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationBottomDialog dialog;


    public DialogAlphaUpdateListener(AnimationBottomDialog dialog) {
        this.dialog = dialog;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (Float) animation.getAnimatedValue();
        Objects.requireNonNull(dialog);
    }
}
