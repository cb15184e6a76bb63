/*
 * While the view is touched, the parent is told not to intercept touch events, so the view
 * receives them itself; the block is lifted again when the action code is 1.
 */
package app.feedback.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptListener implements View.OnTouchListener {
    public static final TouchInterceptListener INSTANCE = new TouchInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        if (motionEvent != null && 1 == motionEvent.getAction() && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
