/*
 * Animation listener for showing the reader menu's bottom card; it does its work only when the
 * animation ends. It runs the callback, then restores the background colour, sets a 34 dp card
 * elevation and applies a faint black card background. Start and repeat events are ignored.
 */
package app.reader.menu.download;

import android.graphics.Color;
import android.view.animation.Animation;

import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.bookreader.menu.AbsReaderMenuBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAnimationListener implements Animation.AnimationListener {
    public final Function0<Unit> callback;
    public final AbsReaderMenuBottomView view;

    public ShowAnimationListener(Function0<Unit> callback, AbsReaderMenuBottomView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.invoke();
        view.setBackgroundColor(view.getBackgroundColor());
        AbsReaderMenuBottomView menuView = view;
        menuView.setCardElevation(AppUtils.dpToPx(menuView.getContext(), 34.0f) * 1.0f);
        // #0D000000 is black at alpha 0x0D, roughly 5% opacity.
        view.setCardBackgroundColor(Color.parseColor("#0D000000"));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
