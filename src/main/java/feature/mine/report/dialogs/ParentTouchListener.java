/*
 * Shared touch listener that asks the touched view's parent not to intercept touch events, so the
 * view keeps the gesture. When the action equals 1, the parent is allowed to intercept again.
 * Returning false leaves the event to the view's normal handling.
 */
package feature.mine.report.dialogs;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchListener implements View.OnTouchListener {
    public static final ParentTouchListener INSTANCE = new ParentTouchListener();
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v != null) {
            ViewParent parent = v.getParent();

            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }

        }
        if (event != null && 1 == event.getAction() && v != null) {
            ViewParent parent = v.getParent();

            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }

        }
        return false;
    }
}
