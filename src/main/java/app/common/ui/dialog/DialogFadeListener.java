/*
 * Update listener for the mask animator started in AnimationBottomDialog.dismiss(); on each frame
 * it reads the animated float, falling from 1 to 0, and requires a non-null dialog.
 */
package app.common.ui.dialog;

import android.animation.ValueAnimator;

import java.util.Objects;

public class DialogFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationBottomDialog dialog;

    public DialogFadeListener(AnimationBottomDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        Objects.requireNonNull(dialog);
    }
}
