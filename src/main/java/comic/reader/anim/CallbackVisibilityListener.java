/*
 * Listens to an Animator and, when it ends or is cancelled, sets the view's visibility and passes
 * a flag to the callback. End and cancel run the same branch, so a cancelled animation still
 * leaves the view in its final state, and if the animator reports both, the callback runs twice.
 * Start and repeat only check their argument.
 */
package comic.reader.anim;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackVisibilityListener
        implements Animator.AnimatorListener {
    /**
     * The view whose visibility is set when the animation ends or is cancelled.
     */
    public final View view;
    public final boolean visible;
    /**
     * Called once per end or cancel event, with the same value as the visible field.
     */
    public final Function1<Boolean, Unit> callback;

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int visibility;
        View target = this.view;
        // With visible true the view ends INVISIBLE and the callback gets true. With false it
        // ends VISIBLE and gets false.
        if (this.visible) {
            visibility = View.INVISIBLE;
            this.callback.invoke(true);
        } else {
            visibility = View.VISIBLE;
            this.callback.invoke(false);
        }

        // The callback runs before this line, so it still sees the view's visibility from before
        // the change.
        target.setVisibility(visibility);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int visibility;
        View target = this.view;
        if (this.visible) {
            visibility = View.INVISIBLE;
            this.callback.invoke(true);
        } else {
            visibility = View.VISIBLE;
            this.callback.invoke(false);
        }

        target.setVisibility(visibility);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public CallbackVisibilityListener(View view, boolean visible, Function1<? super Boolean, Unit> callback) {
        this.view = view;
        this.visible = visible;
        // The cast drops the wildcard. A function that accepts any supertype of Boolean also
        // accepts the Boolean values passed to invoke here.
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
