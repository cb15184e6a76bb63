/*
 * A shared touch listener that returns false for every event, so touches are never consumed and
 * the view's own handling and click listeners still run.
 */
package app.referral.recommend;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View it, MotionEvent it2) {
        return false;
    }
}
