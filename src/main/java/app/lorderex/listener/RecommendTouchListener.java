/*
 * Sends every touch on its view to the recommend fragment's onAnimationTouch and returns true, so
 * the view consumes each event and its own onTouchEvent is not called.
 */
package app.lorderex.listener;

import android.view.MotionEvent;
import android.view.View;

import com.belnevio.read.component.shortvideo.impl.v2.LordeRexRecommendFragment;

public final class RecommendTouchListener implements View.OnTouchListener {

    public RecommendTouchListener(LordeRexRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LordeRexRecommendFragment.onAnimationTouch(fragment, view, event);
        return true;
    }

    public final LordeRexRecommendFragment fragment;
}
