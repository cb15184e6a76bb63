/*
 * Watches the exit animation of an AnimationBottomDialog. It marks the dialog as animating when
 * the animation starts, clears the mark when it ends, then closes the dialog without animating it
 * again.
 */
package app.shortvideo.dialog;

import android.os.SystemClock;
import android.view.animation.Animation;

import java.util.Objects;

public class DismissAnimationListener implements Animation.AnimationListener {

    public final AnimationBottomDialog dialog;


    public DismissAnimationListener(AnimationBottomDialog dialog) {
        this.dialog = dialog;
    }

    public void onAnimationStart(Animation animation) {
        Objects.requireNonNull(dialog);
        dialog.animating = true;
    }

    public void onAnimationEnd(Animation animation) {
        dialog.animating = false;
        // Posted to the content view's queue so the close runs after the animation callback
        // returns; any exception it throws is printed and swallowed.
        dialog.contentView.post(new Runnable() {
            public void run() {
                try {
                    // the exit animation has finished, so close the dialog without animating again
                    AnimationBottomDialog.dismissWithoutAnimation(dialog);
                    Objects.requireNonNull(dialog);
                    SystemClock.elapsedRealtime();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Objects.requireNonNull(dialog);
                }
            }
        });
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
