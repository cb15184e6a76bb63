/*
 * Applies each frame of a width animation to the global player view's layout params.
 */
package app.audio.livecatalog;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.audio.global.GlobalPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewResizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final GlobalPlayerView playerView;

    public PlayerViewResizeListener(GlobalPlayerView globalPlayerView) {
        this.playerView = globalPlayerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ViewGroup.LayoutParams layoutParams = this.playerView.getLayoutParams();
        // The animated value must print as a whole number, as an int animator gives. A frame value
        // of 240 sets the width to 240 px.
        layoutParams.width = Integer.parseInt(it.getAnimatedValue().toString());
        // Setting the params again makes the view apply the new width.
        this.playerView.setLayoutParams(layoutParams);
    }
}
