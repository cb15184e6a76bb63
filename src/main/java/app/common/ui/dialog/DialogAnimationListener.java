/*
 * Listener for the exit animation started in AnimationBottomDialog.dismiss(): it raises the
 * dialog's animating flag when the animation starts and, when it ends, clears the flag and
 * dismisses the dialog without animation.
 */
package app.common.ui.dialog;

import android.view.animation.Animation;

import java.util.Objects;

public class DialogAnimationListener implements Animation.AnimationListener {

    public final AnimationBottomDialog dialog;

    public DialogAnimationListener(AnimationBottomDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Objects.requireNonNull(dialog);
        dialog.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = false;
        // Posting to the content view defers the dismissal until this animation callback has
        // returned; any exception is printed rather than thrown.
        dialog.contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    AnimationBottomDialog.dismissDirectly(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
