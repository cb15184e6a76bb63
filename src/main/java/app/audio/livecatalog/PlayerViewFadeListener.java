/*
 * Animator listener that, once a fade of the player view finishes, marks the view as not
 * initialized and hides its book info view. Only onAnimationEnd acts; the other callbacks just
 * check their argument.
 */
package app.audio.livecatalog;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.audio.global.GlobalPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewFadeListener implements Animator.AnimatorListener {
    public final GlobalPlayerView playerView;

    public PlayerViewFadeListener(GlobalPlayerView globalPlayerView) {
        this.playerView = globalPlayerView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The flag is cleared before the null check, so it resets even when there is no book info
        // view to hide.
        this.playerView.initialized = false;
        View view = this.playerView.bookInfoView;
        if (view != null) {
            // The info view takes no layout space. A cancelled animation leaves
            // both untouched.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
