/*
 * Second step of the resolution dialog's entrance. When the 1 ms jump that pushed the content down
 * by dismissOffset ends, it animates translationY back to 0 while fading alpha from 0 to 1, both
 * over the dialog's animDuration. The other callbacks only check their argument for null.
 */
package app.comic.reader.catalog.list;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.fenrivel.novel.feature.comic.ui.dialog.ComicResolutionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogAnimatorListener implements Animator.AnimatorListener {
    public final ComicResolutionDialog dialog;

    public DialogAnimatorListener(ComicResolutionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Starts from dismissOffset: with a 600 px tall content view, the content rises 600 px to
        // its resting place.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.dialog.contentView, "translationY", this.dialog.dismissOffset, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.dialog.contentView, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // play().with() starts the slide and the fade together, so the content fades in as it
        // rises.
        animatorSet.play(ofFloat).with(ofFloat2);
        animatorSet.setDuration(this.dialog.animDuration);
        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
