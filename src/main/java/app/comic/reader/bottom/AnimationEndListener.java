/*
 * Adapts an Android animation listener to a Kotlin no-argument function, which runs each time an
 * animation ends.
 */
package app.comic.reader.bottom;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final Function0<Unit> endAction;

    public AnimationEndListener(Function0<Unit> endAction) {
        this.endAction = endAction;
    }

    /**
     * Start and repeat are ignored; only the end of an animation triggers the action.
     */
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.endAction.invoke();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
