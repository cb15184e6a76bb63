/*
 * Runs follow-up work when an Android animator finishes: it first invokes the optional callback,
 * then, only when the animate flag was set, asks the holder to scroll the given position into
 * view.
 */
package app.talvetix.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndCallbackListener extends AnimatorListenerAdapter {
    public final boolean $animate;
    public final Function0<Unit> $callback;
    public final int $position;
    public final InfiniteBookHolder this$0;

    public AnimationEndCallbackListener(Function0 callback, boolean animate, InfiniteBookHolder infiniteBookHolder, int position) {
        super();
        this.$callback = callback;
        this.$animate = animate;
        this.this$0 = infiniteBookHolder;
        this.$position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Function0<Unit> callback = this.$callback;
        if (callback != null) {
            callback.invoke();
        }
        // The scroll comes after the callback, so any state the callback changes is already in
        // place when the holder scrolls; with animate false only the callback runs.
        if (this.$animate) {
            this.this$0.scrollIntoView(this.$position);
        }
    }
}
