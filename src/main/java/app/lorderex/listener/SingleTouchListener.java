/*
 * Sends every touch on its view to the single fragment's onAnimationTouch and returns true, so the
 * view consumes each event and its onTouchEvent never runs.
 */
package app.lorderex.listener;

import android.view.MotionEvent;
import android.view.View;

import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

public final class SingleTouchListener implements View.OnTouchListener {

    public SingleTouchListener(LordeRexSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LordeRexSingleFragment.onAnimationTouch(fragment, view, event);
        return true;
    }

    public final LordeRexSingleFragment fragment;
}
