/*
 * Copies each frame's animated value into the alpha of a TextView; ChatBotAnimationTask pairs it
 * with a 1.0-to-0.0 float animator to fade the chat bot entrance out.
 */
package app.talvetix.discover;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;
    public AlphaUpdateListener(TextView viewParam){
        this.view = viewParam;
    }
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-Float values, such as those from an int animator, are skipped, so the alpha stays as
        // it was.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f = (Float) animatedValue;
        if (f != null) {
            this.view.setAlpha(f.floatValue());
        }

    }
}
