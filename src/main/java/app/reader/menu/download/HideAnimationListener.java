/*
 * Animation listener for hiding the reader menu's bottom card. When the animation starts, it
 * clears the card's background colour, elevation and card background. When the animation ends, it
 * runs the callback and then clears the view's isAnimating flag.
 */
package app.reader.menu.download;

import android.view.animation.Animation;

import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.bookreader.menu.AbsReaderMenuBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final AbsReaderMenuBottomView view;
    public final Function0<Unit> callback;

    public HideAnimationListener(AbsReaderMenuBottomView view, Function0<Unit> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.invoke();
        // The flag is cleared only after the callback, so the callback still sees the view as
        // animating.
        view.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setBackgroundColor(0);
        AbsReaderMenuBottomView menuView = view;
        menuView.setCardElevation(AppUtils.dpToPx(menuView.getContext(), 0.0F) * 1.0F);
        view.setCardBackgroundColor(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
