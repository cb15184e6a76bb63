/*
 * Applies each frame of an int animator as the exact pixel width of a TextView.
 * ChatBotAnimationTask uses it to shrink the chat bot entrance toward AppUtils.dpToPx(24).
 */
package app.talvetix.discover;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;

    public WidthUpdateListener(TextView textView) {
        this.view = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-Integer frames are skipped, so the width stays as it was.
        if (!(animatedValue instanceof Integer)) {
            animatedValue = null;
        }
        Integer num = (Integer) animatedValue;
        if (num != null) {
            this.view.setWidth(num.intValue());
        }

    }
}
